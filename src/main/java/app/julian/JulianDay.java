/*
 * Holds a Julian day value and converts it to a calendar date plus time of day by splitting it
 * into whole days and a fraction. Only the hour, minute and second use the fraction.
 */
package app.julian;

import common.NamedObject;
import solar.SolarDate;
import calendar.SolarToLunarConverter;

/**
 * 儒略日
 */
public final class JulianDay extends NamedObject
{
    public final double value;

    public JulianDay(double value) {
        this.value = value;
    }

    @Override
    public final String getName() {
        return "" + this.value;
    }

    public SolarDate toDate() {
        return this.toDateTime().date;
    }

    public SolarToLunarConverter toDateTime() {
        int I = (int) (this.value + 0.5);
        double F = this.value + 0.5 - I;
        if (I >= 2299161) {
            int G = (int) ((I - 1867216.25) / 36524.25);
            I = I + 1 + G - (int) (G / 4.0);
        }
        double B = I + 1524;
        int C = (int) ((B - 122.1) / 365.25);
        int D = (int) (365.25 * C);
        int E = (int) ((B - D) / 30.601);
        int day = (int) (B - D - (int) (30.601 * E));
        int month, year;
        if (E > 13) {
            month = E - 13;
            year = C - 4715;
        } else {
            month = E - 1;
            year = C - 4716;
        }
        double hh = F * 24;
        int hour = (int) hh;
        double ii = (hh - hour) * 60;
        int minute = (int) ii;
        int second = (int) Math.round((ii - minute) * 60);
        // If rounding pushes the seconds to 60, the carry moves up through minute and hour, and
        // finally adds one to day.
        if (second > 59) {
            second -= 60;
            minute++;
        }
        if (minute > 59) {
            minute -= 60;
            ++hour;
        }
        if (hour > 23) {
            hour -= 24;
            ++day;
        }
        return SolarToLunarConverter.of(year, month, day, hour, minute, second);
    }
}
