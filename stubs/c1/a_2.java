package c1;

import lunar.HourChinese;

/**
 * Stand-in for the original lunar library's earthly branch (not served, shrunk name): b the index
 * 0..11 (wrapped), a() the name.
 */
public final class a_2 extends HourChinese {
    public final int b;

    public a_2(int index) {
        super(index);
        this.b = this.index;
    }

    public String a() {
        return getName();
    }
}
