/*
 * Builds a dimmed full-screen frame around the inflated layout and fills six wheels from the
 * selected date. Moving any wheel refills every later wheel, so a change of month also resets the
 * day count for that month.
 */
package timepicker;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import app.picker.PickerOptions;

import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import ralridex.little.R;

/**
 * Stand-in for the time picker view of the picker library (com.bigkoo), which cannot be had here.
 * Inflates options.layoutRes, lets options.customListener bind its buttons, and shows year, month,
 * day, hour, minute and second wheels as options.enabledTypes asks; confirm() hands the picked time
 * to options.timeSelectListener. With rangeLimited the wheels keep within minDate..maxDate (year,
 * month, day).
 */
public final class PickerDialog {
    private static final int[] IDS = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    public final PickerOptions options;
    public final ViewGroup rootView;
    public final ViewGroup contentContainer;
    public final Animation inAnimation;
    public boolean showing;

    private final WheelView[] wheels = new WheelView[6];
    /**
     * The value of each wheel's first item.
     */
    private final int[] low = new int[6];

    public PickerDialog(PickerOptions options) {
        this.options = options;
        if (!options.dialogMode && options.decorView == null) {
            options.decorView = ((Activity) options.context).findViewById(android.R.id.content);
        }
        rootView = new FrameLayout(options.context);
        rootView.setBackgroundColor(0x60000000);
        rootView.setClickable(true);
        contentContainer = new FrameLayout(options.context);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM));
        View layout = LayoutInflater.from(options.context).inflate(options.layoutRes, contentContainer, true);
        if (options.customListener != null) {
            options.customListener.customLayout(layout);
        }
        inAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        inAnimation.setDuration(300);

        Calendar selected = options.selectedDate != null ? options.selectedDate : Calendar.getInstance();
        int[] values = new int[6];
        for (int k = 0; k < 6; k++) {
            final int next = k + 1;
            wheels[k] = layout.findViewById(IDS[k]);
            wheels[k].setVisibility(options.enabledTypes[k] ? View.VISIBLE : View.GONE);
            wheels[k].isLoop = options.isCyclic;
            wheels[k].setColors(options.themeColor, options.dividerColor);
            wheels[k].onItemSelectedListener = index -> refresh(next, values());
            values[k] = selected.get(FIELDS[k]) + (k == 1 ? 1 : 0);
        }
        refresh(0, values);
    }

    /**
     * Refills the wheels from index {@code from} on, keeping each value within its new range.
     */
    private void refresh(int from, int[] values) {
        for (int k = from; k < 6; k++) {
            int lo = k == 0 ? 1900 : k == 1 || k == 2 ? 1 : 0;
            int hi = k == 0 ? 2100 : k == 1 ? 12 : k == 3 ? 23 : 59;
            if (k == 2) {
                Calendar month = Calendar.getInstance();
                month.set(values[0], values[1] - 1, 1);
                hi = month.getActualMaximum(Calendar.DAY_OF_MONTH);
            }
            if (options.rangeLimited && k < 3) {
                if (sameUpTo(options.minDate, values, k)) {
                    lo = Math.max(lo, options.minDate.get(FIELDS[k]) + (k == 1 ? 1 : 0));
                }
                if (sameUpTo(options.maxDate, values, k)) {
                    hi = Math.min(hi, options.maxDate.get(FIELDS[k]) + (k == 1 ? 1 : 0));
                }
            }
            values[k] = Math.max(lo, Math.min(hi, values[k]));
            List<String> items = new ArrayList<>();
            for (int v = lo; v <= hi; v++) {
                items.add(v + LABELS[k]);
            }
            low[k] = lo;
            wheels[k].setItems(items, values[k] - lo);
        }
    }

    /**
     * Whether the wheels before index k show the same values as the date.
     */
    private static boolean sameUpTo(Calendar date, int[] values, int k) {
        for (int m = 0; m < k; m++) {
            if (date.get(FIELDS[m]) + (m == 1 ? 1 : 0) != values[m]) {
                return false;
            }
        }
        return true;
    }

    private int[] values() {
        int[] values = new int[6];
        for (int k = 0; k < 6; k++) {
            values[k] = low[k] + wheels[k].getCurrentItem();
        }
        return values;
    }

    /**
     * Hands the time on the wheels to options.timeSelectListener.
     */
    public void confirm() {
        int[] v = values();
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(v[0], v[1] - 1, v[2], v[3], v[4], v[5]);
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onDateSelected(date.getTime());
        }
    }

    /**
     * Takes the picker off the screen.
     */
    public void close() {
        // The view is removed at once, with no exit animation, unlike the library's dismiss, which
        // plays an out animation before the view is removed.
        showing = false;
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }
}
