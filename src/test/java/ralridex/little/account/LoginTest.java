/*
 * Drives LoginActivity against the local server; setUp starts it, clears the in-memory login and
 * builds a fresh activity. sendCode types a number, taps send and agrees in the consent dialog. It
 * waits until canSendCode turns false, which marks the countdown running, then reads the code the
 * server issued. The tests cover a short number, an empty and a wrong code, a login kept in prefs,
 * and the end of the 60-second countdown.
 */
package ralridex.little.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.AppConfig;
import app.oaid.PrefsHelper;
import ralridex.little.R;
import ralridex.little.business.login.LoginActivity;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        AppConfig.token = null;
        AppConfig.phone = null;
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Types the phone, sends the code (agreeing in the consent dialog) and waits for the countdown.
     */
    String sendCode(String phone) throws Exception {
        activity.phoneInput.setText(phone);
        activity.getCodeButton.performClick();
        // Idling lets the consent dialog show before its confirm button is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        activity.confirmDialog.requireView().findViewById(R.id.confirm_button).performClick();
        Await.until(() -> !activity.canSendCode);
        return StubServer.smsCode(phone);
    }

    @Test
    public void logsInWithTheSentCodeAndKeepsTheLogin() throws Exception {
        // A seven-digit number is refused with the empty-phone message, and the null from smsCode
        // shows no code was issued.
        activity.phoneInput.setText("1380000");
        activity.getCodeButton.performClick();
        assertEquals(activity.getString(R.string.emptyPhoneNumber), ShadowToast.getTextOfLatestToast());
        assertNull(StubServer.smsCode("1380000"));

        String code = sendCode("13800000001");
        assertNotNull(code);
        // Right after sending, the button shows the countdown text for 60.
        assertEquals(activity.getString(R.string.count_down, 60), activity.getCodeButton.getText().toString());
        // an empty code does not log in
        activity.loginButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppConfig.isLoggedIn());

        activity.codeInput.setText(code);
        activity.loginButton.performClick();
        Await.until(activity::isFinishing);
        // The screen sets result code 1001 before finishing.
        assertEquals(1001, shadowOf(activity).getResultCode());
        assertEquals("13800000001", PrefsHelper.getPref("phone"));
        String token = PrefsHelper.getPref("token");
        assertFalse(token.isEmpty());
        // after a restart the stored login is read back
        AppConfig.token = null;
        // With the token field null, isLoggedIn must read the stored prefs and set AppConfig.token
        // again, as the next line checks.
        assertTrue(AppConfig.isLoggedIn());
        assertEquals(token, AppConfig.token);
    }

    @Test
    public void wrongCodeIsRefusedByTheServer() throws Exception {
        String code = sendCode("13800000002");
        // Picks a code certain to differ from the sent one: 1111 if the server's code is 0000,
        // otherwise 0000.
        activity.codeInput.setText(code.equals("0000") ? "1111" : "0000");
        activity.loginButton.performClick();
        Await.until(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertFalse(AppConfig.isLoggedIn());
    }

    @Test
    public void countdownEndAllowsSendingAgain() throws Exception {
        sendCode("13800000003");
        // 61 seconds of looper time passes the 60-second countdown by one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(activity.canSendCode);
        assertEquals(activity.getString(R.string.getCode), activity.getCodeButton.getText().toString());
    }
}
