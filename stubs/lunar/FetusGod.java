package lunar;

/**
 * Stand-in for the original lunar library's fetus god, 胎神 (not served). Of a lunar day, getName()
 * is where the day's fetus god sits (cn.6tail:lunar); of four pillars (year, month, day, hour),
 * getName() is the eight characters.
 */
public final class FetusGod {
    private final String text;

    public FetusGod(LunarDay day) {
        this.text = day.date.lunar.getDayPositionTai();
    }

    public FetusGod(StemBranch year, StemBranch month, StemBranch day, StemBranch hour) {
        this.text = year + " " + month + " " + day + " " + hour;
    }

    public String getName() {
        return text;
    }
}
