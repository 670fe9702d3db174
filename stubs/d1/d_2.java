package d1;

import calendar.SolarToLunarConverter;

/**
 * Stand-in for the original lunar library's solar time (not served, shrunk name): b(...) makes one,
 * a is its day, c() its lunar hour (the lunar date of this solar day).
 */
public final class d_2 extends SolarToLunarConverter {
    public final a_2 a;

    public d_2(int year, int month, int day, int hour, int minute, int second) {
        super(year, month, day, hour, minute, second);
        this.a = new a_2(year, month, day);
    }

    public static d_2 b(int year, int month, int day, int hour, int minute, int second) {
        return new d_2(year, month, day, hour, minute, second);
    }

    public b1.b_2 c() {
        return new b1.b_2(toLocalTime());
    }
}
