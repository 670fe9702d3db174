package r0;

import com.nlf.calendar.util.LunarUtil;

import lunar.Tables;

/**
 * Stand-in for the original lunar library's mansion beast (not served, shrunk name): the beast of
 * mansion i (角 = 0 gives 蛟), from cn.6tail:lunar.
 */
public final class a_2 {
    public final int b;

    public a_2(int index) {
        this.b = (index % 28 + 28) % 28;
    }

    public String a() {
        return LunarUtil.ANIMAL.get(Tables.XIU[b]);
    }
}
