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
        cycle = pillar(lunar.getTimeInGanZhi());
        month = pillar(lunar.getMonthInGanZhiExact());
        year = pillar(lunar.getYearInGanZhiExact());
        source = day(lunar, lunar.getDayInGanZhiExact());
    }

    protected LunarTime(Lunar lunar, String day) {
        cycle = pillar(day);
        month = pillar(lunar.getMonthInGanZhi());
        year = pillar(lunar.getYearInGanZhiByLiChun());
        source = null;
    }

    protected StemBranch pillar(String name) {
        return new StemBranch(name);
    }

    protected LunarTime day(Lunar lunar, String day) {
        return new LunarTime(lunar, day);
    }
}
