package solar;

import com.nlf.calendar.Solar;

import app.julian.JulianDay;

/**
 * Stand-in for the original lunar library's solar day (not served): a Gregorian date, its Julian
 * day at 00:00 and the solar term in force that day.
 */
public class SolarDate {
    public final SolarMonth month;
    public final int day;

    public SolarDate(int year, int month, int day) {
        this.month = new SolarMonth(year, month);
        this.day = day;
    }

    public int year() {
        return month.year;
    }

    public JulianDay getJulianDay() {
        return new JulianDay(Solar.fromYmd(year(), month.value, day).getJulianDay());
    }

    public SolarTerm getTerm() {
        return new SolarTerm(Solar.fromYmd(year(), month.value, day).getLunar().getPrevJieQi(true));
    }
}
