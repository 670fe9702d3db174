package lunar;

import com.nlf.calendar.util.LunarUtil;

import common.TagBase;

/**
 * Stand-in for the original lunar library's seven luminaries, 七曜 (not served):
 * 日月火水木金土, any index wraps; named through cn.6tail:lunar's mansion table (房 is 日).
 */
public final class SevenStar extends TagBase {
    public static final String[] NAMES = new String[7];

    static {
        for (int i = 0; i < 7; i++) NAMES[i] = LunarUtil.ZHENG.get(Tables.XIU[(i + 3) % 7]);
    }

    public SevenStar(int index) {
        super(NAMES, index);
    }
}
