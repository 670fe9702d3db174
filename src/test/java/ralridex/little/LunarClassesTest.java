/*
 * Checks the app's LunarDate, JulianDay and LocalTime against the lunar library's Lunar and Solar
 * results for the same moments. Each test builds the app object and the library's counterpart side
 * by side and compares them field by field. It then adds fixed expected strings and edge cases: a
 * 29-day last month, a leap month, double hours that cross midnight, Julian-calendar days and
 * out-of-range arguments. The tests share only the DAYS array and need no order.
 */
package ralridex.little;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import org.junit.Test;

import java.time.LocalDate;

import app.julian.JulianDay;
import app.lunar.LunarDate;
import app.time.LocalTime;
import calendar.SolarToLunarConverter;

/** LunarDate, JulianDay and LocalTime through their public calls, against cn.6tail:lunar. */
public class LunarClassesTest {
    /**
     * The sample days; the names array in the first test is indexed in the same order, so a day
     * added here needs its expected name too.
     */
    private static final LocalDate[] DAYS = {LocalDate.of(2024, 2, 10), LocalDate.of(2023, 3, 22), LocalDate.of(2025, 1, 29)};

    /**
     * Builds the library's lunar day for a Gregorian date, passing the month as LocalDate gives it
     * (1 to 12).
     */
    private static Lunar lunar(LocalDate d) {
        return Solar.fromYmd(d.getYear(), d.getMonthValue(), d.getDayOfMonth()).getLunar();
    }

    @Test
    public void lunarDateConvertsNamesFestivalsAndTerms() {
        // names[i] is the expected toString of DAYS[i]; index 1 falls on the first day of a leap
        // second month.
        String[] names = {"甲辰龙年 正月初一", "癸卯兔年 闰二月初一", "乙巳蛇年 正月初一"};
        for (int i = 0; i < DAYS.length; i++) {
            LunarDate date = new LunarDate(DAYS[i]);
            Lunar l = lunar(DAYS[i]);
            assertEquals(l.getYear(), date.getLunarYear());
            // The library marks a leap month with a negative month number, so a negative getMonth
            // is what getLeap must report as true.
            assertEquals(l.getMonth() < 0, date.getLeap());
            // a leap month is held as the month after it
            assertEquals(Math.abs(l.getMonth()) + (l.getMonth() < 0 ? 1 : 0), date.getLunarMonth());
            assertEquals(l.getDay(), date.getLunarDay());
            assertEquals(l.getDayInChinese(), date.getLunarDayName());
            assertEquals(names[i], date.toString());
        }
        // DAYS[1] is a leap month's first day, and the null there shows no festival is reported on
        // it.
        assertEquals("春节", new LunarDate(DAYS[0]).getFestivalName());
        assertNull(new LunarDate(DAYS[1]).getFestivalName());
        // 腊月 of 甲辰 has 29 days: its last day is still 除夕
        assertEquals(29, lunar(LocalDate.of(2025, 1, 28)).getDay());
        assertEquals("除夕", new LunarDate(LocalDate.of(2025, 1, 28)).getFestivalName());
        assertEquals("二十", new LunarDate(LocalDate.of(2024, 2, 29)).getLunarDayName());
        assertEquals("十月", new LunarDate(LocalDate.of(2024, 11, 1)).getLunarMonthName());
        // day 7 of 乙巳's leap sixth month is not 七夕
        assertEquals(-6, lunar(LocalDate.of(2025, 7, 31)).getMonth());
        assertEquals(7, lunar(LocalDate.of(2025, 7, 31)).getDay());
        assertNull(new LunarDate(LocalDate.of(2025, 7, 31)).getFestivalName());
        // Term days and DAYS[0] are compared alike, so the app must match the library on a day
        // between terms as well.
        for (LocalDate d : new LocalDate[]{LocalDate.of(2024, 2, 4), LocalDate.of(2023, 3, 21), LocalDate.of(2024, 12, 21), DAYS[0]}) {
            assertEquals(lunar(d).getJieQi(), new LunarDate(d).getSolarTermName());
        }
        // The constructor runs inside the lambda too, so the test does not tell whether it or
        // getSolarTermName throws for 1899.
        assertThrows(IllegalArgumentException.class, () -> new LunarDate(LocalDate.of(1899, 12, 1)).getSolarTermName());
    }

    @Test
    public void julianDayGivesTheDateAndTime() {
        for (LocalDate d : DAYS) {
            // The library's Julian day for 12:30:15 on each sample day; the fractional part
            // carries the time of day.
            double jd = Solar.fromYmdHms(d.getYear(), d.getMonthValue(), d.getDayOfMonth(), 12, 30, 15).getJulianDay();
            SolarToLunarConverter time = new JulianDay(jd).toDateTime();
            // toDateTime returns a SolarToLunarConverter whose date fields, the month through
            // month.value, are rebuilt into a LocalDate for comparison.
            assertEquals(d, LocalDate.of(time.date.year(), time.date.month.value, time.date.day));
            // The fields are joined without padding, so this only matches because all three are
            // two-digit values.
            assertEquals("12:30:15", time.hour + ":" + time.minute + ":" + time.second);
            assertEquals(d.getDayOfMonth(), new JulianDay(jd).toDate().day);
            // getName must equal Java's default string form of the same double.
            assertEquals("" + jd, new JulianDay(jd).getName());
        }
        // before 1582-10-15 the Julian calendar applies
        for (double jd : new double[]{2299160.5, 2299159.5, 2415020.5}) {
            SolarToLunarConverter time = new JulianDay(jd).toDateTime();
            // The format pads year, month and day to match the library's toYmd text.
            assertEquals(Solar.fromJulianDay(jd).toYmd(), String.format("%04d-%02d-%02d", time.date.year(), time.date.month.value, time.date.day));
        }
        // 10:59:59.7 rounds up through the seconds, minutes and hours
        double jd = Solar.fromYmdHms(2024, 2, 10, 10, 59, 59).getJulianDay() + 0.7 / 86400;
        SolarToLunarConverter time = new JulianDay(jd).toDateTime();
        // The carry stops at the hour, so the day stays 10.
        assertEquals("10 11:0:0", time.date.day + " " + time.hour + ":" + time.minute + ":" + time.second);
    }

    @Test
    public void localTimeGivesTheDoubleHourItsPillarAndGod() {
        for (LocalDate d : DAYS) {
            Lunar day = lunar(d);
            for (int hour = 0; hour < 24; hour++) {
                // The lunar year, month and day are passed on unchanged, so DAYS[1] gives month -2
                // to both the library and LocalTime.
                Lunar l = Lunar.fromYmdHms(day.getYear(), day.getMonth(), day.getDay(), hour, 0, 0);
                LocalTime time = new LocalTime(day.getYear(), day.getMonth(), day.getDay(), hour, 0, 0);
                // All 24 hours are checked, so every two-hour boundary is covered.
                assertEquals(l.getTimeZhi() + "时", time.getName());
                // from 23:00 the stem follows the next day
                assertEquals(l.getTimeInGanZhi(), time.stemBranch().getName());
                assertEquals(l.getTimeTianShen(), time.getTagGroup().getName());
                assertEquals(l.getTimeTianShenType(), time.getTagGroup().pickGroup().getName());
            }
        }
        // Month -2 is 癸卯's leap second month, and 10:00 falls in the 巳 double hour.
        LocalTime time = new LocalTime(2023, -2, 1, 10, 0, 0);
        assertEquals("农历癸卯年闰二月初一己巳时", time.toString());
        // assertSame requires the lunar result to be kept after the first call, not rebuilt.
        assertSame(time.toLunar(), time.toLunar());
        // Hour 24, minute 60 and second 60 are each rejected; the loop above reaches hour 23.
        assertThrows(IllegalArgumentException.class, () -> new LocalTime(2024, 1, 1, 24, 0, 0));
        assertThrows(IllegalArgumentException.class, () -> new LocalTime(2024, 1, 1, 0, 60, 0));
        assertThrows(IllegalArgumentException.class, () -> new LocalTime(2024, 1, 1, 0, 0, 60));
    }
}
