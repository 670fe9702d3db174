package c1;

import lunar.HeavenlyStem;

/**
 * Stand-in for the original lunar library's heavenly stem (not served, shrunk name): b the index
 * 0..9 (wrapped), a() the name.
 */
public final class b_2 extends HeavenlyStem {
    public final int b;

    public b_2(int index) {
        super(index);
        this.b = this.index;
    }

    public String a() {
        return getName();
    }
}
