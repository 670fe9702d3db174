package solar;

/**
 * Stand-in for the original lunar library's solar day (not served): a Gregorian date.
 */
public class SolarDate {
    public final SolarMonth month;
    public final int day;

    public SolarDate(int year, int month, int day) {
        this.month = new SolarMonth(year, month);
        this.day = day;
    }

    public int year() {
        return month.year;
    }
}
