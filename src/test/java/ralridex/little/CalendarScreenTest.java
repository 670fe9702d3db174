/*
 * Robolectric checks of the calendar screen and the live clock widget, comparing what the views
 * show with values computed here from the lunar library. The first test pages the calendar with
 * simulated swipes, taps the chosen days and checks every almanac field through checkAlmanac. The
 * second test checks the clock's texts and that its ticker is queued only while the clock is
 * attached. The helpers at the end read back drawn strings and build the touch gestures.
 */
package ralridex.little;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.LunarUtil;
import com.necer.calendar.NCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.oaid.ActivityUtils;
import ralridex.little.business.calendar.CalendarActivity;
import ralridex.little.widget.CustomDivinationTime;

/** The perpetual calendar, and the live solar/lunar clock. Expected values from cn.6tail:lunar. */
@RunWith(RobolectricTestRunner.class)
public class CalendarScreenTest {

    @Test
    public void calendarShowsTodaysMonthAndFillsTheAlmanacOfAChosenDay() {
        CalendarActivity activity = Robolectric.buildActivity(CalendarActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        NCalendar calendar = activity.calendarView;
        LocalDate today = LocalDate.now();
        // LocalDate prints in ISO form, year, month and day joined by dashes, and the title must
        // end in that form.
        assertTrue(activity.titleText.getText().toString().endsWith("当前页面选中 " + today));

        // every day of today's month is drawn with its number and its lunar day name
        List<String> drawn = drawnTexts(calendar);
        // Walks from the 1st until the month changes, so month lengths and leap years need no
        // table.
        for (LocalDate d = today.withDayOfMonth(1); d.getMonth() == today.getMonth(); d = d.plusDays(1)) {
            assertTrue(drawn.contains(String.valueOf(d.getDayOfMonth())));
            assertTrue(drawn.contains(Solar.fromYmd(d.getYear(), d.getMonthValue(), d.getDayOfMonth()).getLunar().getDayInChinese()));
        }

        YearMonth shown = YearMonth.from(today);
        // names and days are parallel arrays: names[k] is the header expected for days[k], each
        // day the first of a lunar month, and one of them a leap month.
        String[] names = {"农历甲辰年正月初一", "农历癸卯年闰二月初一", "农历乙巳年正月初一"};
        LocalDate[] days = {LocalDate.of(2024, 2, 10), LocalDate.of(2023, 3, 22), LocalDate.of(2025, 1, 29)};
        for (int k = 0; k < days.length; k++) {
            LocalDate day = days[k];
            // shown tracks the page the calendar should be on, since each swipe is assumed to turn
            // exactly one month: a rightward drag goes back and a leftward drag goes forward.
            for (; shown.isAfter(YearMonth.from(day)); shown = shown.minusMonths(1)) swipe(calendar, 0.1f, 0.9f);
            for (; shown.isBefore(YearMonth.from(day)); shown = shown.plusMonths(1)) swipe(calendar, 0.9f, 0.1f);
            // The hour is read on both sides of the tap, so the hour-pillar check still passes if
            // the clock crosses an hour boundary during it.
            int before = LocalDateTime.now().getHour();
            tap(calendar, day);
            int after = LocalDateTime.now().getHour();
            assertTrue(activity.titleText.getText().toString().endsWith("当前页面选中 " + day));
            checkAlmanac(activity, day, names[k], before, after);
        }
    }

    private static void checkAlmanac(CalendarActivity a, LocalDate day, String name, int before, int after) {
        Lunar l = Solar.fromYmd(day.getYear(), day.getMonthValue(), day.getDayOfMonth()).getLunar();
        // For the month pillar below, each lunar year moves the index by 12 and each month by 1;
        // floorMod keeps the index within 0..59, and Math.abs is needed because getMonth is
        // negative for a leap month.
        assertEquals(name, text(a.ganZhiText));
        // year from 正月初一; month counted by lunar months (a leap month shares its month's pillar)
        String month = LunarUtil.JIA_ZI[Math.floorMod(l.getYear() * 12 + Math.abs(l.getMonth()) - 47, 60)];
        String[] pillars = {l.getYearInGanZhi(), month, l.getDayInGanZhi()};
        ralridex.little.widget.CustomHeavenEarthView[][] views = {{a.yearTopView, a.yearBottomView},
                {a.monthTopView, a.monthBottomView}, {a.dayTopView, a.dayBottomView}, {a.hourTopView, a.hourBottomView}};
        for (int i = 0; i < 4; i++) {
            for (ralridex.little.widget.CustomHeavenEarthView v : views[i]) {
                String pillar = text(v.lunarGanText) + text(v.lunarZhiText);
                assertEquals("年月日时".substring(i, i + 1), text(v.solarText));
                // The hour pillar depends on the time of the tap, so the pillar for either the
                // hour before or the hour after is accepted.
                if (i < 3) assertEquals(pillars[i], pillar);
                else assertTrue(pillar.equals(hour(l, before).getTimeInGanZhi()) || pillar.equals(hour(l, after).getTimeInGanZhi()));
            }
        }
        TextView[] slots = {a.hourSlot1Text, a.hourSlot2Text, a.hourSlot3Text, a.hourSlot4Text, a.hourSlot5Text,
                a.hourSlot6Text, a.hourSlot7Text, a.hourSlot8Text, a.hourSlot9Text, a.hourSlot10Text, a.hourSlot11Text, a.hourSlot12Text};
        for (int i = 0; i < 12; i++) {
            // Slot 0 samples hour 0 and every later slot i samples hour 2i - 1, one sample inside
            // each two-hour period; for example, slot 6 samples hour 11.
            Lunar h = hour(l, i == 0 ? 0 : i * 2 - 1);
            assertEquals(h.getTimeGan() + "\n" + h.getTimeZhi() + "\n\n" + h.getTimeTianShenLuck(), text(slots[i]));
        }
        assertEquals("宜: " + join(l.getDayYi(), " "), text(a.yiText));
        assertEquals("忌: " + join(l.getDayJi(), " "), text(a.jiText));
        assertEquals("冲" + l.getDayChongShengXiao(), text(a.chongText));
        assertEquals("煞" + l.getDaySha(), text(a.shenText));
        // 小六壬 palace from month and day: 大安, 速喜, 小吉 (even places of 六曜) are 吉
        assertEquals(Arrays.asList(LunarUtil.LIU_YAO).indexOf(l.getLiuYao()) % 2 == 0 ? "吉" : "凶", text(a.dutyText));
        String[] shenSha = {place(l.getDayPositionCaiDesc()), place(l.getDayPositionFuDesc(1)),
                place(l.getDayPositionXiDesc()), place(l.getDayPositionYangGuiDesc()), l.getDayNaYin(),
                l.getDayTianShen() + " " + l.getDayTianShenLuck(), l.getWuHou(),
                l.getXiu() + l.getZheng() + l.getAnimal() + " " + l.getXiuLuck(), l.getDayPositionTai()};
        TextView[] rows = {a.shenSha1Text, a.shenSha2Text, a.shenSha3Text, a.shenSha4Text, a.shenSha5Text,
                a.shenSha6Text, a.shenSha7Text, a.shenSha8Text, a.shenSha9Text};
        for (int i = 0; i < 9; i++) assertEquals(shenSha[i], text(rows[i]));
        // gods of the day in its 节 month (1 = 寅)
        int termMonth = Arrays.asList(LunarUtil.MONTH_ZHI).indexOf(l.getMonthZhi());
        assertEquals(join(LunarUtil.getDayJiShen(termMonth, l.getDayInGanZhi()), "\n"), text(a.goodFortuneText));
        assertEquals(join(LunarUtil.getDayXiongSha(termMonth, l.getDayInGanZhi()), "\n"), text(a.badFortuneText));
        assertEquals(l.getZhiXing() + "日", text(a.fortuneTabooText));
        assertEquals(l.getPengZuGan() + "\n" + l.getPengZuZhi(), text(a.fortuneElementsText));
    }

    @Test
    public void divinationTimeShowsTheCurrentSolarAndLunarTime() {
        CustomDivinationTime clock = new CustomDivinationTime(RuntimeEnvironment.getApplication());
        // Idling the main looper before reading lets any work posted during construction run
        // first.
        shadowOf(Looper.getMainLooper()).idle();
        LocalDateTime now = LocalDateTime.now();
        assertEquals(now.format(DateTimeFormatter.ofPattern("yyyy年MM月dd日")), text(clock.solarText));
        // The expected lunar date is taken at the current hour with minute and second zero, since
        // only the hour's branch is compared.
        Lunar l = Solar.fromYmdHms(now.getYear(), now.getMonthValue(), now.getDayOfMonth(), now.getHour(), 0, 0).getLunar();
        StringBuilder year = new StringBuilder();
        // Each decimal digit of the year indexes chineseDigits, so the year is spelled digit by
        // digit rather than as one number.
        for (char c : String.valueOf(now.getYear()).toCharArray()) year.append(ActivityUtils.chineseDigits.get(c - '0'));
        // Month 1 is spelled 正, other months come from NUMBER by absolute value, and a negative
        // month gets the 闰 prefix.
        String month = (l.getMonth() < 0 ? "闰" : "") + (Math.abs(l.getMonth()) == 1 ? "正" : LunarUtil.NUMBER[Math.abs(l.getMonth())]) + "月";
        assertEquals(year + "年" + month + l.getDayInChinese() + " " + l.getTimeZhi() + "时", text(clock.lunarText));
        assertEquals(String.format("%02d", now.getHour()), text(clock.lunarHourText));
        // Only the two-digit shape of the seconds is checked, because their value changes while
        // the test runs.
        assertTrue(text(clock.lunarSecondText).matches("\\d\\d"));

        // taken off its screen the clock stops ticking; put back it ticks again
        ViewGroup content = Robolectric.buildActivity(Activity.class).setup().get().findViewById(android.R.id.content);
        content.addView(clock);
        content.removeView(clock);
        assertFalse(clock.handler.hasCallbacks(clock.ticker));
        content.addView(clock);
        assertTrue(clock.handler.hasCallbacks(clock.ticker));
    }

    /**
     * Rebuilds the same lunar year, month (its sign included) and day at the given hour, with
     * minute and second zero.
     */
    private static Lunar hour(Lunar l, int hour) {
        return Lunar.fromYmdHms(l.getYear(), l.getMonth(), l.getDay(), hour, 0, 0);
    }

    /**
     * Removes every 正 and 宫 character wherever it appears; for example, "正东" becomes "东".
     */
    private static String place(String desc) {
        return desc.replaceAll("[正宫]", "");
    }

    /**
     * Drops 无 and appends the separator after every other name, so a non-empty result always ends
     * with it; for example, [a, 无, b] with " " gives "a b ", and an all-无 list gives "".
     */
    private static String join(List<String> names, String after) {
        StringBuilder sb = new StringBuilder();
        for (String n : names) if (!"无".equals(n)) sb.append(n).append(after);
        return sb.toString();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * Draws the view onto a fresh bitmap of its size and returns every string the shadow canvas
     * recorded, in drawing order; the view must already be laid out, because createBitmap throws
     * on a zero width or height.
     */
    private static List<String> drawnTexts(View view) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        ShadowCanvas shadow = shadowOf(canvas);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < shadow.getTextHistoryCount(); i++) texts.add(shadow.getDrawnTextEvent(i).text);
        return texts;
    }

    private static void swipe(View view, float from, float to) {
        // A horizontal drag across the vertical middle, with from and to given as fractions of the
        // width; for example, 0.1 to 0.9 on a 700-pixel view drags from x = 70 to x = 630.
        touch(view, view.getWidth() * from, view.getHeight() / 2f, view.getWidth() * to);
    }

    private static void tap(View view, LocalDate day) {
        LocalDate first = day.withDayOfMonth(1);
        // getValue runs from 1 for Monday to 7 for Sunday, so % 7 makes Sunday 0 and the grid
        // starts on the Sunday on or before the 1st of the month. cell is the day's index in a
        // grid of 7 columns and 6 rows, and the + 0.5 below aims at the middle of that cell. For
        // example, if the 1st is a Wednesday, the grid starts three days earlier, so the 10th is
        // cell 12: column 5, row 1.
        int cell = (int) ChronoUnit.DAYS.between(first.minusDays(first.getDayOfWeek().getValue() % 7), day);
        float x = (cell % 7 + 0.5f) * view.getWidth() / 7;
        touch(view, x, (cell / 7 + 0.5f) * view.getHeight() / 6, x);
    }

    /**
     * Down and up share one down time, are 100 ms apart and have the same y, so an equal x makes a
     * tap and a different x a drag; idling the main looper then runs whatever the gesture posted.
     */
    private static void touch(View view, float x, float y, float upX) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, upX, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
