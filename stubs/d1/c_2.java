package d1;

import com.nlf.calendar.JieQi;
import com.nlf.calendar.util.LunarUtil;

import lunar.Tables;

/**
 * Stand-in for the original lunar library's solar term (not served, shrunk name): b its index with
 * 冬至 as 0, b() the Julian day of its moment.
 */
public final class c_2 {
    public final JieQi term;
    public final int b;

    public c_2(JieQi term) {
        this.term = term;
        this.b = Tables.indexOf(LunarUtil.JIE_QI, term.getName());
    }

    public a1.a_2 b() {
        return new a1.a_2(term.getSolar().getJulianDay());
    }
}
