package r0;

import com.nlf.calendar.util.LunarUtil;

import common.TagBase;
import lunar.Tables;

/**
 * Stand-in for the original lunar library's zodiac animal (not served, shrunk name): 鼠 … 猪 by
 * branch, from cn.6tail:lunar.
 */
public final class i_2 extends TagBase {
    public i_2(int index) {
        super(Tables.tail(LunarUtil.SHENGXIAO), index);
    }
}
