package lunar;

import app.tags.TagGroup;

/**
 * Stand-in for the original lunar library's twelve day/hour gods (not served): hands on to the
 * app's TagGroup. getSide() is the 黄道/黑道 side.
 */
public final class TwelveStar {
    public final TagGroup group;

    public TwelveStar(TagGroup group) {
        this.group = group;
    }

    public String getName() {
        return group.getName();
    }

    public Side getSide() {
        return new Side(group.pickGroup().index);
    }

    /** 黄道 (index 0) or 黑道 (index 1). */
    public static final class Side {
        public final int index;

        public Side(int index) {
            this.index = index;
        }
    }
}
