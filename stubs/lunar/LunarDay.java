package lunar;

import app.time.LunarPillars;

import common.NamedObject;

/**
 * Stand-in for the original lunar library's lunar day (not served): hands on to the app's
 * LunarPillars.
 */
public class LunarDay extends NamedObject {
    public final LunarPillars date;
    public final LunarMonth month;

    public LunarDay(LunarPillars date) {
        this.date = date;
        this.month = new LunarMonth(date.year);
    }

    @Override
    public String getName() {
        return date.getDateText();
    }
}
