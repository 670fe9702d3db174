package b1;

import app.tags.TagGroup;
import app.time.LunarPillars;

import lunar.Tables;
import lunar.TwelveStar;
import lunar.TwentyEightStar;

/**
 * Stand-in for the original lunar library's lunar day (not served, shrunk name): a its month, b the
 * day 1..30, a() its name, b() its pillar, c() its pillar set, e() its god of the twelve, f() its
 * mansion; hands on to the app's LunarPillars and cn.6tail:lunar.
 */
public final class a_2 {
    public final LunarPillars pillars;
    public final c_2 a;
    public final int b;

    public a_2(LunarPillars pillars) {
        this.pillars = pillars;
        this.a = new c_2(pillars.year);
        this.b = pillars.day;
    }

    public String a() {
        return pillars.getDateText();
    }

    public c1.c_2 b() {
        return new c1.c_2(pillars.stemBranch().index);
    }

    public c1.d_2 c() {
        return new c1.d_2(pillars.lunar);
    }

    public TwelveStar e() {
        return new TwelveStar(new TagGroup(Tables.indexOf(TagGroup.names, pillars.lunar.getDayTianShen())));
    }

    public TwentyEightStar f() {
        return new TwentyEightStar(pillars.lunar.getXiu());
    }
}
