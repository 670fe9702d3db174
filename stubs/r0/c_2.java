package r0;

import com.nlf.calendar.util.LunarUtil;

import common.TagBase;
import lunar.Tables;

/**
 * Stand-in for the original lunar library's duty, 建除十二值 (not served, shrunk name): index = day
 * branch minus month branch, wrapped; names from cn.6tail:lunar.
 */
public final class c_2 extends TagBase {
    public c_2(int index) {
        super(Tables.tail(LunarUtil.ZHI_XING), index);
    }

    public String a() {
        return getName();
    }
}
