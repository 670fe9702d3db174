package lunar;

import app.time.HeavenlyStemBranch;

import common.NamedObject;

/**
 * Stand-in for the original lunar library's lunar month (not served): its year, the month 1..12,
 * whether it is a leap month, getCycle() its pillar; hands on to the app's HeavenlyStemBranch.
 */
public class LunarMonth extends NamedObject {
    public final HeavenlyStemBranch month;
    public final LunarYear year;
    public final int number;
    public final boolean leap;

    public LunarMonth(HeavenlyStemBranch month) {
        this.month = month;
        this.year = new LunarYear(month.year);
        this.number = month.month;
        this.leap = month.leap;
    }

    @Override
    public String getName() {
        return month.getName();
    }

    public StemBranch getCycle() {
        return month.stemBranch();
    }
}
