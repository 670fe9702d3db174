package r0;

import common.TagBase;

/**
 * Stand-in for the original lunar library's luck (not served, shrunk name): 0 吉, 1 凶.
 */
public final class e_2 extends TagBase {
    public e_2(int index) {
        super(new String[]{"吉", "凶"}, index);
    }

    public String a() {
        return getName();
    }
}
