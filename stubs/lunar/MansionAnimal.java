package lunar;

import com.nlf.calendar.util.LunarUtil;

/**
 * Stand-in for the original lunar library's mansion beast (not served): the beast of
 * mansion i (角 = 0 gives 蛟), from cn.6tail:lunar.
 */
public final class MansionAnimal {
    public final int index;

    public MansionAnimal(int index) {
        this.index = (index % 28 + 28) % 28;
    }

    public String getName() {
        return LunarUtil.ANIMAL.get(Tables.XIU[index]);
    }
}
