package lunar;

import com.nlf.calendar.util.LunarUtil;

import java.util.ArrayList;
import java.util.List;

import common.TagBase;

/**
 * Stand-in for the original lunar library's 宜/忌 (not served): list(TABLE, month branch,
 * day sixty index, 0 宜 / 1 忌) lists a day's activities, looked up by cn.6tail:lunar (its table
 * is private, so TABLE only stands for it).
 */
public final class Taboo extends TagBase {
    public static final Object TABLE = "宜忌";

    public Taboo(int index) {
        super(LunarUtil.YI_JI, index);
    }

    public static ArrayList<Taboo> list(Object table, int monthBranch, int day, int type) {
        String month = Tables.JIA_ZI[monthBranch];
        String dayName = Tables.JIA_ZI[day];
        List<String> names = type == 0 ? LunarUtil.getDayYi(month, dayName) : LunarUtil.getDayJi(month, dayName);
        ArrayList<Taboo> list = new ArrayList<>();
        for (String name : names) {
            // cn.6tail:lunar writes 无 for an empty list
            if (!"无".equals(name)) list.add(new Taboo(Tables.indexOf(LunarUtil.YI_JI, name)));
        }
        return list;
    }
}
