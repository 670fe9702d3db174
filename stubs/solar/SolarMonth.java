package solar;

/**
 * Stand-in for the original lunar library's solar month (not served): a year and its month 1..12.
 */
public class SolarMonth {
    public final int year;
    public final int value;

    public SolarMonth(int year, int value) {
        this.year = year;
        this.value = value;
    }
}
