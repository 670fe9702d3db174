package lunar;

import common.TagBase;

/**
 * Stand-in for the original lunar library's earthly branch / double hour (not served): 子 … 亥,
 * any index wraps, so 12 is 子 again.
 */
public class HourChinese extends TagBase {
    public HourChinese(int index) {
        super(Tables.ZHI, index);
    }

    public String getBranchName() {
        return getName();
    }
}
