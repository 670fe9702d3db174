package lunar;

import common.TagBase;

/**
 * Stand-in for the original lunar library's luck (not served): 0 吉, 1 凶.
 */
public final class Luck extends TagBase {
    public Luck(int index) {
        super(new String[]{"吉", "凶"}, index);
    }
}
