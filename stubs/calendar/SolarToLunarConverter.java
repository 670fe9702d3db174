package calendar;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import app.time.LocalTime;

import lunar.LunarDateTime;
import solar.SolarDate;

/**
 * Stand-in for the original lunar library's solar time (not served; also called
 * solar.SolarToLunarConverter): a Gregorian date and time, turned into its lunar date and time by
 * cn.6tail:lunar.
 */
public class SolarToLunarConverter {
    public final Solar solar;
    public final SolarDate date;
    public final int hour;
    public final int minute;
    public final int second;

    public SolarToLunarConverter(int year, int month, int day, int hour, int minute, int second) {
        this.solar = Solar.fromYmdHms(year, month, day, hour, minute, second);
        this.date = new SolarDate(year, month, day);
        this.hour = hour;
        this.minute = minute;
        this.second = second;
    }

    public static SolarToLunarConverter of(int year, int month, int day, int hour, int minute, int second) {
        return new SolarToLunarConverter(year, month, day, hour, minute, second);
    }

    public static SolarToLunarConverter fromSolar(int year, int month, int day, int hour, int minute, int second) {
        return of(year, month, day, hour, minute, second);
    }

    /** The lunar date of this solar day (no move to the next day at 23:00) with this time. */
    public LocalTime toLocalTime() {
        Lunar lunar = solar.getLunar();
        return new LocalTime(lunar.getYear(), lunar.getMonth(), lunar.getDay(), hour, minute, second);
    }

    public LunarDateTime toLunar() {
        return new LunarDateTime(toLocalTime());
    }
}
