/*
 * Helpers shared by the account tests. until polls a condition while running the main looper.
 * login signs a phone in directly through the api and stores the token and phone where the app
 * reads a login.
 */
package ralridex.little.account;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import app.AppConfig;
import app.holder.LoginModel;
import app.oaid.PrefsHelper;
import ralridex.little.bean.request.PhoneCode;
import ralridex.little.bean.request.PhoneVerificationCode;
import server.StubServer;

/**
 * Waits for the app's calls to the stand-in server, whose answers arrive on the main looper.
 */
public final class Await {

    /**
     * Polls up to 250 times, about five seconds of sleeping, then idles once more and asserts, so
     * a condition still false fails the calling test instead of returning.
     */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Logs a phone in through the app's api and stores the login as the login screen does.
     */
    public static String login(String phone) {
        PhoneCode phoneCode = new PhoneCode();
        phoneCode.setPhone(phone);
        // blockingFirst waits on the test thread, so the code exists on the server before smsCode
        // reads it.
        LoginModel.api.sendSmsCode(phoneCode).blockingFirst();
        PhoneVerificationCode request = new PhoneVerificationCode();
        request.setPhone(phone);
        request.setCode(StubServer.smsCode(phone));
        // Both the in-memory fields and the stored prefs are set, since the tests check a login
        // through either.
        AppConfig.token = LoginModel.api.loginByPhone(request).blockingFirst().getData().getToken();
        AppConfig.phone = phone;
        PrefsHelper.putPref("token", AppConfig.token);
        PrefsHelper.putPref("phone", phone);
        return AppConfig.token;
    }
}
