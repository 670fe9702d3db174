package lunar;

import common.TagBase;

/**
 * Stand-in for the original lunar library's 28 lunar mansions (not served): its index is its place
 * from 角 (0) to 轸 (27).
 */
public final class TwentyEightStar extends TagBase {
    public TwentyEightStar(String name) {
        super(Tables.XIU, Tables.indexOf(Tables.XIU, name));
    }
}
