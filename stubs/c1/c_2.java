package c1;

import lunar.StemBranch;

/**
 * Stand-in for the original lunar library's sixty-cycle pair (not served, shrunk name): b the index
 * 0..59 (wrapped), a() the name, b() its branch, c() its stem.
 */
public final class c_2 extends StemBranch {
    public final int b;

    public c_2(int index) {
        super(index);
        this.b = this.index;
    }

    public c_2(String name) {
        super(name);
        this.b = this.index;
    }

    public String a() {
        return getName();
    }

    public a_2 b() {
        return new a_2(index);
    }

    public b_2 c() {
        return new b_2(index);
    }
}
