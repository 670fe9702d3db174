package lunar;

import com.nlf.calendar.Lunar;

import calendar.SolarToLunarConverter;

/**
 * Stand-in for the original lunar library's pillar set (not served), computed by cn.6tail:lunar.
 * Of an hour: its own pillar is the hour's, month and year switch at the exact term moment, and
 * source is the day (23:00 already counts as the next day). Of a day: the day's pillar, month and
 * year switching on the term's day and 立春; no source.
 */
public class LunarTime {
    public final StemBranch cycle;
    public final StemBranch month;
    public final StemBranch year;
    public final Object source;

    public LunarTime(SolarToLunarConverter time) {
        Lunar lunar = time.solar.getLunar();
        cycle = new StemBranch(lunar.getTimeInGanZhi());
        month = new StemBranch(lunar.getMonthInGanZhiExact());
        year = new StemBranch(lunar.getYearInGanZhiExact());
        source = new LunarTime(lunar, lunar.getDayInGanZhiExact());
    }

    /** The pillars of a lunar day. */
    public LunarTime(Lunar lunar) {
        this(lunar, lunar.getDayInGanZhi());
    }

    private LunarTime(Lunar lunar, String day) {
        cycle = new StemBranch(day);
        month = new StemBranch(lunar.getMonthInGanZhi());
        year = new StemBranch(lunar.getYearInGanZhiByLiChun());
        source = null;
    }
}
