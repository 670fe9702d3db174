/*
 * Starts StubServer and launches the app's launcher activity in Robolectric. It then draws the
 * activity's window, and any dialog still showing, into one bitmap and prints every visible text.
 * Only in the native-graphics run does it write that bitmap as a PNG. AppTexts runs the same
 * inherited test under legacy graphics, and the class check near the end is what skips the file
 * there.
 */
package ralridex.little;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * Not a unit test (surefire's name patterns skip it): ShowApp runs it to start the launcher activity
 * against the stand-in server, print its texts and draw it (and a dialog over it) into a PNG with
 * Robolectric's native graphics. File: system property shot.file.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppScreenshot {
    /** The same start in Robolectric's default graphics, for machines where the native runtime does not load. */
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public static class AppTexts extends AppScreenshot {
    }

    @Test
    public void launcherActivity() throws Exception {
        server.StubServer.start(); // the app's calls go to the stand-in back end
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
        // The launcher class is found by name; asSubclass throws ClassCastException at once if the
        // manifest names something that is not an Activity.
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        // Runs the tasks that setup posted to the main looper before anything is measured.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        View root = activity.getWindow().getDecorView();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // The xxhdpi qualifier means density 3, so the 360 by 640 dp screen is 1080 by 1920
        // pixels.
        int w = dm.widthPixels, h = dm.heightPixels;
        // The decor view is measured and laid out by hand at exactly the screen size, so the
        // drawing does not wait for a real window pass.
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        // A dialog shown over the screen (the consent dialog on a first start) has its own window.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View dialogRoot = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
        if (dialogRoot != null) {
            // Alpha 0x99 is 153 of 255, about 60 percent black, which dims the screen under the
            // dialog.
            canvas.drawColor(0x99000000);
            // AT_MOST lets the dialog wrap its content, up to the size of the screen.
            dialogRoot.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST));
            int dw = dialogRoot.getMeasuredWidth(), dh = dialogRoot.getMeasuredHeight();
            dialogRoot.layout(0, 0, dw, dh);
            // Shifts the canvas by half the leftover space to centre the dialog; for example, a
            // dialog 900 pixels wide on a 1080-pixel screen is drawn from x = 90.
            canvas.translate((w - dw) / 2f, (h - dh) / 2f);
            dialogRoot.draw(canvas);
        }

        System.out.println("texts on " + cls.getSimpleName() + ":");
        printTexts(root);
        if (dialogRoot != null) {
            System.out.println("texts on its dialog:");
            printTexts(dialogRoot);
        }
        if (getClass() != AppScreenshot.class) return; // AppTexts: no native graphics, no picture

        File out = new File(System.getProperty("shot.file", "target/screenshot.png"));
        out.getParentFile().mkdirs();
        try (OutputStream o = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        System.out.println("screenshot of " + cls.getName() + " (" + w + "x" + h + ") -> " + out.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // Anything but VISIBLE, meaning INVISIBLE or GONE, returns here and skips the whole
        // subtree, so texts under a hidden parent are never printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) System.out.println("  " + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
