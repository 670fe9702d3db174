package lunar;

import com.nlf.calendar.util.LunarUtil;

import common.TagBase;

/**
 * Stand-in for the original lunar library's sound, 纳音 (not served): 30 names, one
 * for each pair of the sixty cycle (index = sixty-cycle index / 2), from cn.6tail:lunar.
 */
public final class Sound extends TagBase {
    public static final String[] NAMES = new String[30];

    static {
        for (int i = 0; i < 30; i++) NAMES[i] = LunarUtil.NAYIN.get(Tables.JIA_ZI[i * 2]);
    }

    public Sound(int index) {
        super(NAMES, index);
    }
}
