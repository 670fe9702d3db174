package lunar;

import com.nlf.calendar.util.LunarUtil;

import common.TagBase;

/**
 * Stand-in for the original lunar library's 彭祖百忌 of a branch (not served), from
 * cn.6tail:lunar.
 */
public final class PengZuBranch extends TagBase {
    public PengZuBranch(int branch) {
        super(Tables.tail(LunarUtil.PENGZU_ZHI), branch);
    }
}
