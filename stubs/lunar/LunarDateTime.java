package lunar;

import app.time.LocalTime;

/**
 * Stand-in for the original lunar library's lunar date and time (not served): hands on to the
 * app's LocalTime.
 */
public class LunarDateTime {
    public final LocalTime time;
    public final LunarDay day;

    public LunarDateTime(LocalTime time) {
        this.time = time;
        this.day = new LunarDay(time.date);
    }

    /** The double hour: 23:00 and 00:00 are both 子. */
    public HourChinese getHour() {
        return new HourChinese((time.hour + 1) / 2);
    }
}
