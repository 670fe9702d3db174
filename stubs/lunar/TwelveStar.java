package lunar;

import app.tags.TagGroup;

/**
 * Stand-in for the original lunar library's twelve day/hour gods (not served, reached as
 * b1.a_2.e() and b1.b_2.d()): hands on to the app's TagGroup. a() is the name, b() the 黄道/黑道
 * side.
 */
public final class TwelveStar {
    public final TagGroup group;

    public TwelveStar(TagGroup group) {
        this.group = group;
    }

    public String a() {
        return group.getName();
    }

    public Side b() {
        return new Side(group.pickGroup().index);
    }

    /** 黄道 (b = 0) or 黑道 (b = 1). */
    public static final class Side {
        public final int b;

        public Side(int b) {
            this.b = b;
        }
    }
}
