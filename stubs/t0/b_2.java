package t0;

import com.nlf.calendar.util.LunarUtil;

import common.TagBase;
import lunar.Tables;

/**
 * Stand-in for the original lunar library's 彭祖百忌 of a stem (not served, shrunk name), from
 * cn.6tail:lunar.
 */
public final class b_2 extends TagBase {
    public b_2(int stem) {
        super(Tables.tail(LunarUtil.PENGZU_GAN), stem);
    }
}
