package b1;

import app.time.LocalTime;

import lunar.TwelveStar;

/**
 * Stand-in for the original lunar library's lunar hour (not served, shrunk name): a its day, b the
 * hour 0..23, b() its pillar, c() its pillar set, d() its god of the twelve; hands on to the app's
 * LocalTime. A negative month is a leap month.
 */
public final class b_2 {
    public final LocalTime time;
    public final a_2 a;
    public final int b;

    public b_2(LocalTime time) {
        this.time = time;
        this.a = new a_2(time.date);
        this.b = time.hour;
    }

    public b_2(int year, int month, int day, int hour, int minute, int second) {
        this(new LocalTime(year, month, day, hour, minute, second));
    }

    public c1.c_2 b() {
        return new c1.c_2(time.stemBranch().index);
    }

    public c1.d_2 c() {
        time.toLunar();
        return new c1.d_2(time.solarDate);
    }

    public TwelveStar d() {
        return new TwelveStar(time.getTagGroup());
    }
}
