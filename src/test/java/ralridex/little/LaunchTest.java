/*
 * Checks the splash screen's consent flow. With no stored consent it shows the SecretDialog
 * fragment. Agreeing stores agreeSecretState in the Constant preferences and opens the home
 * screen, while disagreeing exits the process. Once consent is stored, the dialog is skipped and
 * home opens after a delay. setUp resets the static secretState and opens the same preferences
 * file that the tests write and read.
 */
package ralridex.little;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.Permission;
import java.time.Duration;

import app.AppConfig;
import ralridex.little.business.secretDialog.SecretDialog;
import ralridex.little.business.splash.SplashActivity;

/** The launcher asks for consent once, then opens the home screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * A class name string, compared with the component of the started intent.
     */
    private static final String HOME = "ralridex.little.business.main.MainActivity";

    private SharedPreferences prefs;

    @Before
    public void setUp() {
        AppConfig.secretState = 0; // static: outlives the application of the test before
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Constant", Context.MODE_PRIVATE);
    }

    private SecretDialog start(SplashActivity activity) {
        // The fragment is added through posted work, so the looper is drained before looking it up
        // by the tag secret. Null means no dialog was shown.
        shadowOf(Looper.getMainLooper()).idle();
        return (SecretDialog) activity.getSupportFragmentManager().findFragmentByTag("secret");
    }

    @Test
    public void firstStartAsksConsentAndAgreeStoresItAndOpensHome() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        SecretDialog dialog = start(activity);
        assertTrue(dialog.getDialog().isShowing());
        // the two links cover the terms and privacy texts inside the consent text
        Spanned text = (Spanned) dialog.messageText.getText();
        // Exactly two clickable spans, each covering exactly its string resource's text inside the
        // message, in this order.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        assertEquals(activity.getString(R.string.agree_secret_study), text.subSequence(
                text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        assertEquals(activity.getString(R.string.agree_secret), text.subSequence(
                text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());

        // Agreeing must store the flag, start home and finish the splash.
        dialog.getView().findViewById(R.id.dialog_btn_ok).performClick();
        assertTrue(prefs.getBoolean("agreeSecretState", false));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HOME, next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void disagreeEndsTheApp() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        SecretDialog dialog = start(activity);
        // The previous manager is kept and restored in finally, so the replacement does not
        // outlive this test.
        SecurityManager old = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() { // turns System.exit into an exception
            // An empty checkPermission lets every other check pass, so only the exit is refused.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // Cancel calls System.exit, which the manager turns into a SecurityException carrying
            // the status. fail runs only if no exit happens.
            dialog.getView().findViewById(R.id.dialog_btn_cancel).performClick();
            fail("the app should exit");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(old);
        }
        // After the exit attempt the activity is finishing, no consent is stored and no home start
        // is recorded.
        assertTrue(activity.isFinishing());
        assertFalse(prefs.getBoolean("agreeSecretState", false));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void laterStartSkipsTheDialogAndOpensHomeAfterTheDelay() {
        // commit writes synchronously, so the splash reads the stored consent when it is created.
        prefs.edit().putBoolean("agreeSecretState", true).commit();
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(start(activity));
        // At 1400 ms nothing has started yet, but 100 ms later, 1500 ms in all, home has started.
        // This places the delay between those two points.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(HOME, shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
