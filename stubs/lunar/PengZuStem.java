package lunar;

import com.nlf.calendar.util.LunarUtil;

import common.TagBase;

/**
 * Stand-in for the original lunar library's 彭祖百忌 of a stem (not served), from
 * cn.6tail:lunar.
 */
public final class PengZuStem extends TagBase {
    public PengZuStem(int stem) {
        super(Tables.tail(LunarUtil.PENGZU_GAN), stem);
    }
}
