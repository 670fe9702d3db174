package lunar;

import com.nlf.calendar.I18n;
import com.nlf.calendar.util.LunarUtil;

import java.util.Arrays;

/**
 * Stand-in helper for the original lunar library (not served): the name lists of cn.6tail:lunar,
 * read once its texts are set up, without its empty first entries.
 */
public final class Tables {
    static {
        I18n.init();
    }

    public static final String[] GAN = tail(LunarUtil.GAN);
    public static final String[] ZHI = tail(LunarUtil.ZHI);
    public static final String[] JIA_ZI = LunarUtil.JIA_ZI;
    public static final String[] NUMBER = LunarUtil.NUMBER;
    // 二十八宿 from 角 on; cn.6tail:lunar keeps them only in maps
    public static final String[] XIU = "角亢氐房心尾箕斗牛女虚危室壁奎娄胃昴毕觜参井鬼柳星张翼轸".split("");

    private Tables() {
    }

    public static String[] tail(String[] names) {
        return Arrays.copyOfRange(names, 1, names.length);
    }

    /** Position of a name in a list, as TagBase indexes count. */
    public static int indexOf(String[] names, String name) {
        return Arrays.asList(names).indexOf(name);
    }
}
