package d1;

import com.nlf.calendar.Solar;

import solar.SolarDate;

/**
 * Stand-in for the original lunar library's solar day (not served, shrunk name): e() the year, a
 * the month, b the day, b() its Julian day at 00:00, d() the solar term in force that day.
 */
public final class a_2 extends SolarDate {
    public final b_2 a;
    public final int b;

    public a_2(int year, int month, int day) {
        super(year, month, day);
        this.a = new b_2(month);
        this.b = day;
    }

    public int e() {
        return year();
    }

    public a1.a_2 b() {
        return new a1.a_2(Solar.fromYmd(year(), a.b, b).getJulianDay());
    }

    public c_2 d() {
        return new c_2(Solar.fromYmd(year(), a.b, b).getLunar().getPrevJieQi(true));
    }
}
