package lunar;

import common.TagBase;

/**
 * Stand-in for the original lunar library's heavenly stem (not served): 甲 … 癸, any index wraps.
 */
public class HeavenlyStem extends TagBase {
    public HeavenlyStem(int index) {
        super(Tables.GAN, index);
    }
}
