package solar;

import com.nlf.calendar.JieQi;
import com.nlf.calendar.util.LunarUtil;

import app.julian.JulianDay;

import lunar.Tables;

/**
 * Stand-in for the original lunar library's solar term (not served): its index with 冬至 as 0 and
 * the Julian day of its moment.
 */
public final class SolarTerm {
    public final JieQi term;
    public final int index;

    public SolarTerm(JieQi term) {
        this.term = term;
        this.index = Tables.indexOf(LunarUtil.JIE_QI, term.getName());
    }

    public JulianDay getJulianDay() {
        return new JulianDay(term.getSolar().getJulianDay());
    }
}
