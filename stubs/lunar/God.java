package lunar;

import com.nlf.calendar.util.LunarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the original lunar library's gods, 神煞 (not served). MONTH_DAYS holds one
 * text per month branch counted from 寅 (0 = 寅 … 11 = 丑): for each day of the sixty cycle ";"
 * and its index in two hex digits, then the day's gods, two hex digits each. Gods 0..59 are good
 * (吉神), from 60 on bad (凶煞). Built once from cn.6tail:lunar.
 */
public final class God {
    public static final List<String> NAMES = new ArrayList<>();
    public static final String[] MONTH_DAYS = new String[12];

    static {
        List<String> good = new ArrayList<>();
        List<String> bad = new ArrayList<>();
        List<List<String>> goods = new ArrayList<>();
        List<List<String>> bads = new ArrayList<>();
        for (int month = 0; month < 12; month++) {
            for (int day = 0; day < 60; day++) {
                goods.add(collect(good, LunarUtil.getDayJiShen(month + 1, Tables.JIA_ZI[day])));
                bads.add(collect(bad, LunarUtil.getDayXiongSha(month + 1, Tables.JIA_ZI[day])));
            }
        }
        NAMES.addAll(good);
        NAMES.addAll(bad);
        for (int month = 0; month < 12; month++) {
            StringBuilder text = new StringBuilder();
            for (int day = 0; day < 60; day++) {
                text.append(String.format(";%02X", day));
                for (String name : goods.get(month * 60 + day)) text.append(String.format("%02X", good.indexOf(name)));
                for (String name : bads.get(month * 60 + day)) text.append(String.format("%02X", good.size() + bad.indexOf(name)));
            }
            MONTH_DAYS[month] = text.toString();
        }
    }

    /** Adds the names not seen yet to seen; 无 (none) is left out. */
    private static List<String> collect(List<String> seen, List<String> names) {
        List<String> kept = new ArrayList<>();
        for (String name : names) {
            if ("无".equals(name)) continue;
            if (!seen.contains(name)) seen.add(name);
            kept.add(name);
        }
        return kept;
    }

    public final int index;

    public God(int index) {
        this.index = index;
    }

    public String getName() {
        return NAMES.get(index);
    }
}
