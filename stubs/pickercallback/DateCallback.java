package pickercallback;

import java.util.Date;

/**
 * Stand-in for the picker library's time select listener (com.bigkoo), which cannot be had here:
 * told the picked time when the picker is confirmed.
 */
public interface DateCallback {
    /**
     * The picker library's own listener method, onTimeSelect, is also handed a view; this callback
     * gets only the picked date.
     */
    void onDateSelected(Date date);
}
