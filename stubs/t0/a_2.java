package t0;

import com.nlf.calendar.util.LunarUtil;

import common.TagBase;
import lunar.Tables;

/**
 * Stand-in for the original lunar library's 彭祖百忌 of a branch (not served, shrunk name), from
 * cn.6tail:lunar.
 */
public final class a_2 extends TagBase {
    public a_2(int branch) {
        super(Tables.tail(LunarUtil.PENGZU_ZHI), branch);
    }
}
