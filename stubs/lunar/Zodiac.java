package lunar;

import com.nlf.calendar.util.LunarUtil;

import common.TagBase;

/**
 * Stand-in for the original lunar library's zodiac animal (not served): 鼠 … 猪 by
 * branch, from cn.6tail:lunar.
 */
public final class Zodiac extends TagBase {
    public Zodiac(int index) {
        super(Tables.tail(LunarUtil.SHENGXIAO), index);
    }
}
