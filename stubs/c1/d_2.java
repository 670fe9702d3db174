package c1;

import com.nlf.calendar.Lunar;

import calendar.SolarToLunarConverter;
import lunar.LunarTime;
import lunar.StemBranch;

/**
 * Stand-in for the original lunar library's pillar set (not served, shrunk name): b its own pillar
 * (hour or day), b() the month's, c() the year's; of an hour, c is the day's set (a d_2).
 */
public final class d_2 extends LunarTime {
    public final c_2 b;
    public final Object c;

    public d_2(SolarToLunarConverter time) {
        super(time);
        this.b = (c_2) cycle;
        this.c = source;
    }

    /** The pillars of a lunar day. */
    public d_2(Lunar lunar) {
        this(lunar, lunar.getDayInGanZhi());
    }

    private d_2(Lunar lunar, String day) {
        super(lunar, day);
        this.b = (c_2) cycle;
        this.c = null;
    }

    @Override
    protected StemBranch pillar(String name) {
        return new c_2(name);
    }

    @Override
    protected LunarTime day(Lunar lunar, String day) {
        return new d_2(lunar, day);
    }

    public c_2 b() {
        return (c_2) month;
    }

    public c_2 c() {
        return (c_2) year;
    }
}
