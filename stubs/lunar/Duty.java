package lunar;

import com.nlf.calendar.util.LunarUtil;

import common.TagBase;

/**
 * Stand-in for the original lunar library's duty, 建除十二值 (not served): index = day
 * branch minus month branch, wrapped; names from cn.6tail:lunar.
 */
public final class Duty extends TagBase {
    public Duty(int index) {
        super(Tables.tail(LunarUtil.ZHI_XING), index);
    }
}
