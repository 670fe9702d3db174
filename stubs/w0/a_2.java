package w0;

import com.nlf.calendar.util.LunarUtil;

import common.TagBase;
import lunar.Tables;

/**
 * Stand-in for the original lunar library's seven luminaries, 七曜 (not served, shrunk name):
 * 日月火水木金土, any index wraps; named through cn.6tail:lunar's mansion table (房 is 日).
 */
public final class a_2 extends TagBase {
    public static final String[] NAMES = new String[7];

    static {
        for (int i = 0; i < 7; i++) NAMES[i] = LunarUtil.ZHENG.get(Tables.XIU[(i + 3) % 7]);
    }

    public a_2(int index) {
        super(NAMES, index);
    }

    public String a() {
        return getName();
    }
}
