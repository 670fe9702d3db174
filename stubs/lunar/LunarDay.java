package lunar;

import app.tags.TagGroup;
import app.time.LunarPillars;

import common.NamedObject;

/**
 * Stand-in for the original lunar library's lunar day (not served): its month, the day 1..30, its
 * pillar, its pillar set, its god of the twelve and its mansion; hands on to the app's
 * LunarPillars and cn.6tail:lunar.
 */
public class LunarDay extends NamedObject {
    public final LunarPillars date;
    public final LunarMonth month;
    public final int day;

    public LunarDay(LunarPillars date) {
        this.date = date;
        this.month = new LunarMonth(date.month);
        this.day = date.day;
    }

    @Override
    public String getName() {
        return date.getDateText();
    }

    public StemBranch getCycle() {
        return date.stemBranch();
    }

    public LunarTime getPillars() {
        return new LunarTime(date.lunar);
    }

    public TwelveStar getTwelveStar() {
        return new TwelveStar(new TagGroup(Tables.indexOf(TagGroup.names, date.lunar.getDayTianShen())));
    }

    public TwentyEightStar getTwentyEightStar() {
        return new TwentyEightStar(date.lunar.getXiu());
    }
}
