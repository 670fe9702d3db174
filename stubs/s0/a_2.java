package s0;

import c1.c_2;

/**
 * Stand-in for the original lunar library's fetus god, 胎神 (not served, shrunk name). Of a lunar
 * day, a() is where the day's fetus god sits (cn.6tail:lunar); of four pillars (year, month, day,
 * hour), a() is the eight characters.
 */
public final class a_2 {
    private final String text;

    public a_2(b1.a_2 day) {
        this.text = day.pillars.lunar.getDayPositionTai();
    }

    public a_2(c_2 year, c_2 month, c_2 day, c_2 hour) {
        this.text = year + " " + month + " " + day + " " + hour;
    }

    public String a() {
        return text;
    }
}
