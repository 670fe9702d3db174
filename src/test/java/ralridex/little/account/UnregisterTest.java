/*
 * Tests account deletion end to end against the local server. openAndSendCode logs in through
 * Await and clears the in-memory phone. It follows home's menu into UnregisterActivity, opens its
 * confirm dialog and sends a code; the fields keep home, the started intent, the activity and the
 * dialog for the tests. One test deletes with the right code and checks the server, prefs,
 * AppConfig and home's menu. The other submits a short code and then a wrong code, and the account
 * stays.
 */
package ralridex.little.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.AppConfig;
import app.oaid.PrefsHelper;
import ralridex.little.R;
import ralridex.little.business.main.MainActivity;
import ralridex.little.business.unregister.UnregisterActivity;
import ralridex.little.business.unregister.UnregisterDialog;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class UnregisterTest {
    MainActivity home;
    Intent started;
    UnregisterActivity activity;
    UnregisterDialog dialog;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        AppConfig.token = null;
        AppConfig.phone = null;
    }

    /**
     * Logs in, opens the screen from home's menu, opens the dialog (the stored phone shown) and
     * sends the code to that phone.
     */
    String openAndSendCode(String phone) throws Exception {
        Await.login(phone);
        // The phone is cleared so the dialog's prefilled number must come from the stored prefs,
        // as the check below shows.
        AppConfig.phone = null;
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.img_menu).performClick();
        home.findViewById(R.id.menu_item_withdraw).performClick();
        // The intent builds the activity and is later passed back to home with the result.
        started = shadowOf(home).getNextStartedActivity();
        activity = Robolectric.buildActivity(UnregisterActivity.class, started).setup().get();
        activity.findViewById(R.id.btn_unregister).performClick();
        dialog = activity.confirmDialog;
        assertTrue(dialog.isShowing());
        assertEquals(phone, dialog.phoneEdit.getText().toString());
        dialog.sendCodeText.performClick();
        // sendEnabled turning false marks the code sent and the countdown running.
        Await.until(() -> !dialog.sendEnabled);
        return StubServer.smsCode(phone);
    }

    @Test
    public void deletionWithTheCodeClearsTheLoginAndTheUser() throws Exception {
        String code = openAndSendCode("13700000001");
        dialog.submitButton.performClick();
        // An empty code is refused locally, and the user still exists on the server.
        assertEquals(activity.getString(R.string.unregister_code_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(StubServer.hasUser("13700000001"));

        dialog.codeEdit.setText(code);
        dialog.submitButton.performClick();
        Await.until(activity::isFinishing);
        assertEquals(activity.getString(R.string.unregister_success), ShadowToast.getTextOfLatestToast());
        assertEquals(1001, shadowOf(activity).getResultCode());
        assertFalse(dialog.isShowing());
        // Deletion leaves both prefs reading back as empty.
        assertEquals("", PrefsHelper.getPref("token"));
        assertEquals("", PrefsHelper.getPref("phone"));
        assertFalse(AppConfig.isLoggedIn());
        assertFalse(StubServer.hasUser("13700000001"));

        // home's open menu shows the login row and no phone at once
        assertEquals(View.VISIBLE, home.findViewById(R.id.logged_way).getVisibility());
        // Until the result is delivered, home still shows the login row; receiveResult hands over
        // code 1001 and the menu switches.
        shadowOf(home).receiveResult(started, 1001, shadowOf(activity).getResultIntent());
        assertEquals(View.GONE, home.findViewById(R.id.logged_way).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.logout_way).getVisibility());
    }

    @Test
    public void wrongOrShortCodeKeepsTheAccount() throws Exception {
        String code = openAndSendCode("13700000002");
        // A two-digit code is refused locally; the four-digit wrong code then reaches the server,
        // which answers 验证码错误.
        dialog.codeEdit.setText("12");
        dialog.submitButton.performClick();
        assertEquals(activity.getString(R.string.register_code_incorrect), ShadowToast.getTextOfLatestToast());
        dialog.codeEdit.setText(code.equals("0000") ? "1111" : "0000");
        dialog.submitButton.performClick();
        Await.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertTrue(AppConfig.isLoggedIn());
        assertTrue(StubServer.hasUser("13700000002"));
    }
}
