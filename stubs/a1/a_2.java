package a1;

import app.julian.JulianDay;

import solar.SolarDate;

/**
 * Stand-in for the original lunar library's Julian day (not served, shrunk name): a is the day
 * number, b() its Gregorian date; hands on to the app's JulianDay.
 */
public final class a_2 {
    public final double a;

    public a_2(double a) {
        this.a = a;
    }

    public d1.a_2 b() {
        SolarDate date = new JulianDay(a).toDate();
        return new d1.a_2(date.year(), date.month.value, date.day);
    }
}
