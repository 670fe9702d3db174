package lunar;

import com.nlf.calendar.util.LunarUtil;

import common.TagBase;

/**
 * Stand-in for the original lunar library's sixty-cycle pair (not served): 甲子 … 癸亥.
 */
public class StemBranch extends TagBase {
    public StemBranch(int index) {
        super(Tables.JIA_ZI, index);
    }

    public StemBranch(String name) {
        this(LunarUtil.getJiaZiIndex(name));
    }

    public HeavenlyStem stem() {
        return new HeavenlyStem(index);
    }

    public HourChinese branch() {
        return new HourChinese(index);
    }

    public StemBranch next(int n) {
        return new StemBranch(index + n);
    }
}
