/*
 * Static helpers for screens: a toast that silently skips a missing context or text, two ways of
 * putting content under the status bar, a date-time formatter and the Chinese digits, where
 * chineseDigits.get(7) is "七" and 0 gives "〇".
 */
package app.oaid;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;

public final class ActivityUtils {
    /**
     * The Chinese digits 0 to 9, looked up by a digit's value.
     */
    public static final List<String> chineseDigits =
            Arrays.asList("〇", "一", "二", "三", "四", "五", "六", "七", "八", "九");

    /**
     * An empty or null message shows nothing.
     */
    public static void showToast(Context context, String message) {
        if (context == null || TextUtils.isEmpty(message)) return;
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Lets the content draw under a translucent status bar.
     */
    public static void setTranslucentStatusBar(Activity activity) {
        // The status bar becomes a translucent scrim over the content; setStatusBarTransparent
        // clears this flag again.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /**
     * Lays the content out under a fully transparent status bar.
     */
    public static void setStatusBarTransparent(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag must be off, or the system draws its own scrim and ignores
        // setStatusBarColor.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Without this flag the window does not paint the status bar itself, so the transparent
        // color would have no effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // LAYOUT_FULLSCREEN lets the content extend up under the status bar; LAYOUT_STABLE keeps
        // the insets the same when bars show or hide.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static String formatDateTime(LocalDateTime time) {
        // Zero-padded and 24-hour: four-digit year, month, day, then hours and minutes, with no
        // seconds.
        return time.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }
}
