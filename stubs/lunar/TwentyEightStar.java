package lunar;

import common.TagBase;

/**
 * Stand-in for the original lunar library's 28 lunar mansions (not served, reached as
 * b1.a_2.f()): a() is the name, b its place from 角 (0) to 轸 (27).
 */
public final class TwentyEightStar extends TagBase {
    public final int b;

    public TwentyEightStar(String name) {
        super(Tables.XIU, Tables.indexOf(Tables.XIU, name));
        this.b = index;
    }

    public String a() {
        return getName();
    }
}
