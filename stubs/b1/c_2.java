package b1;

import app.time.HeavenlyStemBranch;

/**
 * Stand-in for the original lunar library's lunar month (not served, shrunk name): a its year, b
 * the month 1..12, c whether it is a leap month, a() its name, c() its pillar; hands on to the
 * app's HeavenlyStemBranch.
 */
public final class c_2 {
    public final HeavenlyStemBranch month;
    public final d_2 a;
    public final int b;
    public final boolean c;

    public c_2(HeavenlyStemBranch month) {
        this.month = month;
        this.a = new d_2(month.year);
        this.b = month.month;
        this.c = month.leap;
    }

    public String a() {
        return month.getName();
    }

    public c1.c_2 c() {
        return new c1.c_2(month.stemBranch().index);
    }
}
