package ganzhi;

import app.time.LocalTime;
import app.time.LunarPillars;

import lunar.LunarDateTime;

/**
 * Stand-in for the original lunar library's lunar time (not served), by its other name: the same
 * LunarDateTime, its day read as date.
 */
public class LSTMinuteTime extends LunarDateTime {
    public final LunarPillars date;

    public LSTMinuteTime(LocalTime time) {
        super(time);
        this.date = time.date;
    }
}
