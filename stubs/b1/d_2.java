package b1;

/**
 * Stand-in for the original lunar library's lunar year (not served, shrunk name): a is the year,
 * a() "农历甲辰年", c() the year's pillar counted from 正月初一.
 */
public final class d_2 {
    public final int a;

    public d_2(int a) {
        this.a = a;
    }

    public String a() {
        return "农历" + c() + "年";
    }

    public c1.c_2 c() {
        return new c1.c_2(a - 4);
    }
}
