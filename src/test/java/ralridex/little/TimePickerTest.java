/*
 * Drives the date-time picker dialog in Robolectric. Each test builds it with fixed options on a
 * fresh activity, attaches its root view to the decor view, moves wheels with synthetic touch
 * events and presses confirm or close. The select listener appends each answer to picked, so the
 * list size shows how many confirms reached it. A null parent afterwards shows the dialog removed
 * its view. Wheel scrolling finishes on another thread, so every drag waits in settle before the
 * next step.
 */
package ralridex.little;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.contrarywind.view.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.picker.PickerOptions;
import app.ui.ControllerHolder;
import app.ui.DialogCallbacks;
import timepicker.PickerDialog;

/** The time picker: wheels, PickerOptions, the cancel and confirm listeners. */
@RunWith(RobolectricTestRunner.class)
public class TimePickerTest {
    /**
     * JUnit makes a new instance per test method, so each test starts with an empty list.
     */
    private final List<Date> picked = new ArrayList<>();
    private PickerDialog picker;

    @Before
    public void setUp() {
        // Month arguments are Calendar's zero-based ones, so 4 here is May.
        showPicker(2024, 4, 10, 8, 30);
    }

    /** Built and shown as DivinationTimeActivity does it. */
    private void showPicker(int year, int month, int day, int hour, int minute) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ControllerHolder holder = new ControllerHolder(activity);
        PickerOptions options = new PickerOptions();
        options.context = activity;
        options.timeSelectListener = picked::add;
        options.selectedDate = date(year, month, day, hour, minute);
        // Range is 1970-01-01 to 2069-06-15 (month 5 is June); rangeLimited keeps the wheels
        // inside it.
        options.minDate = date(1970, 0, 1, 0, 0);
        options.maxDate = date(2069, 5, 15, 0, 0);
        options.rangeLimited = true;
        options.layoutRes = R.layout.widget_pickerview_lunar;
        options.customListener = new DialogCallbacks(holder);
        // Enables the first five of six wheel types and leaves the last off.
        options.enabledTypes = new boolean[]{true, true, true, true, true, false};
        options.themeColor = activity.getResources().getColor(R.color.app_orange);
        picker = new PickerDialog(options);
        // DialogCallbacks is built with the holder before the picker exists, so the holder gets
        // the dialog only here.
        holder.dialog = picker;
        // Adding rootView to the decor view shows the picker; the tests later read getParent to
        // see it removed.
        options.decorView.addView(picker.rootView);
    }

    private static Calendar date(int year, int month, int day, int hour, int minute) {
        Calendar date = Calendar.getInstance();
        // clear resets every field first, so two Calendars built alike give equal Dates, with zero
        // seconds and milliseconds.
        date.clear();
        date.set(year, month, day, hour, minute);
        return date;
    }

    private WheelView wheel(int id) {
        return picker.rootView.findViewById(id);
    }

    /** Touches the wheel, moving it by dy pixels over the given time. */
    private static void drag(WheelView wheel, float dy, long millis) throws InterruptedException {
        long t = SystemClock.uptimeMillis();
        // Five evenly spaced moves run from the down point to the full distance dy.
        int steps = 5;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 300, 0));
        for (int k = 1; k <= steps; k++) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + millis * k / steps, MotionEvent.ACTION_MOVE,
                    0, 300 - dy * k / steps, 0));
        }
        // Drags longer than 100 ms pause 200 ms at the end point before release, others only 10
        // ms, so slow drags end nearly still while the 30 ms year drag ends fast.
        long up = t + millis + (millis > 100 ? 200 : 10);
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, up, MotionEvent.ACTION_MOVE, 0, 300 - dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, up, MotionEvent.ACTION_UP, 0, 300 - dy, 0));
        settle(wheel);
    }

    /** The scroll tasks run on the wheel's own thread and post back to the main looper. */
    private static void settle(WheelView wheel) throws InterruptedException {
        // Stops once six checks in a row find mFuture null, or after 600 rounds; each round sleeps
        // 10 ms for the wheel thread, then runs 50 ms of main-looper time.
        for (int quiet = 0, k = 0; quiet < 6 && k < 600; k++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            quiet = wheel.mFuture == null ? quiet + 1 : 0;
        }
    }

    @Test
    public void wheelsPickTheTimeAndConfirmHandsItOn() throws InterruptedException {
        WheelView hour = wheel(R.id.hour);
        // The expected 10:29 is 8 + 2 and 30 - 1: the 2.4 and -1.4 item-height drags end on whole
        // items.
        drag(hour, 2.4f * hour.getItemHeight(), 600);
        WheelView minute = wheel(R.id.min);
        drag(minute, -1.4f * minute.getItemHeight(), 600);

        picker.rootView.findViewById(R.id.tv_ok).performClick();

        assertEquals(1, picked.size());
        assertEquals(date(2024, 4, 10, 10, 29).getTime(), picked.get(0));
        assertNull(picker.rootView.getParent());
    }

    @Test
    public void cancelClosesWithoutAnswer() {
        picker.rootView.findViewById(R.id.tv_close).performClick();

        assertTrue(picked.isEmpty());
        assertNull(picker.rootView.getParent());
    }

    @Test
    public void flingStopsAtTheLastYearAndTheRangeHoldsMonthAndDay() throws InterruptedException {
        // Starts near the top of the range so a fast six-row fling on the year wheel runs past
        // 2069. The confirmed date is clamped to the maximum's June 15, while 8:30 is kept.
        showPicker(2060, 11, 31, 8, 30);
        WheelView year = wheel(R.id.year);
        drag(year, 6 * year.getItemHeight(), 30);

        picker.rootView.findViewById(R.id.tv_ok).performClick();

        assertEquals(date(2069, 5, 15, 8, 30).getTime(), picked.get(0));
    }
}
