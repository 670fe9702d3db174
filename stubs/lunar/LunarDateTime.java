package lunar;

import app.time.LocalTime;

/**
 * Stand-in for the original lunar library's lunar date and time (not served): its day, the hour
 * 0..23, its pillar, its pillar set and its god of the twelve; hands on to the app's LocalTime. A
 * negative month is a leap month.
 */
public class LunarDateTime {
    public final LocalTime time;
    public final LunarDay day;
    public final int hour;

    public LunarDateTime(LocalTime time) {
        this.time = time;
        this.day = new LunarDay(time.date);
        this.hour = time.hour;
    }

    public LunarDateTime(int year, int month, int day, int hour, int minute, int second) {
        this(new LocalTime(year, month, day, hour, minute, second));
    }

    /** The double hour: 23:00 and 00:00 are both 子. */
    public HourChinese getHour() {
        return new HourChinese((time.hour + 1) / 2);
    }

    public StemBranch getCycle() {
        return time.stemBranch();
    }

    public LunarTime getPillars() {
        return time.toLunar();
    }

    public TwelveStar getTwelveStar() {
        return new TwelveStar(time.getTagGroup());
    }
}
