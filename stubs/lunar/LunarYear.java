package lunar;

/**
 * Stand-in for the original lunar library's lunar year (not served): getName() "农历甲辰年",
 * getCycle() the year's pillar counted from 正月初一.
 */
public final class LunarYear {
    public final int year;

    public LunarYear(int year) {
        this.year = year;
    }

    public String getName() {
        return "农历" + getCycle() + "年";
    }

    public StemBranch getCycle() {
        return new StemBranch(year - 4);
    }
}
