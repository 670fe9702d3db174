package r0;

import com.nlf.calendar.util.LunarUtil;

import java.util.ArrayList;
import java.util.List;

import common.TagBase;
import lunar.Tables;

/**
 * Stand-in for the original lunar library's 宜/忌 (not served, shrunk name): b(d, month branch,
 * day sixty index, 0 宜 / 1 忌) lists a day's activities, looked up by cn.6tail:lunar (its table
 * is private, so d only stands for it).
 */
public final class g_2 extends TagBase {
    public static final Object d = "宜忌";

    public g_2(int index) {
        super(LunarUtil.YI_JI, index);
    }

    public String a() {
        return getName();
    }

    public static ArrayList<g_2> b(Object table, int monthBranch, int day, int type) {
        String month = Tables.JIA_ZI[monthBranch];
        String dayName = Tables.JIA_ZI[day];
        List<String> names = type == 0 ? LunarUtil.getDayYi(month, dayName) : LunarUtil.getDayJi(month, dayName);
        ArrayList<g_2> list = new ArrayList<>();
        for (String name : names) {
            // cn.6tail:lunar writes 无 for an empty list
            if (!"无".equals(name)) list.add(new g_2(Tables.indexOf(LunarUtil.YI_JI, name)));
        }
        return list;
    }
}
