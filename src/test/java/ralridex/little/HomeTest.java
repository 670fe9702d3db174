/*
 * Checks the home screen against the stub server. It covers where each entry and menu row leads
 * with and without a login, how the side menu opens and closes, and how the version check reacts
 * to a newer or an equal version. It also checks that logout clears the login both in AppConfig
 * and on the server. setUp reports version 1.0 as the latest and logs out, so each test starts
 * with no login and no update. home() builds MainActivity and drains the main looper.
 */
package ralridex.little;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.AppConfig;
import app.holder.FeedBackModel;
import ralridex.little.account.Await;
import ralridex.little.bean.request.SubmitInfo;
import ralridex.little.business.aboutus.AboutUsActivity;
import ralridex.little.business.calendar.CalendarActivity;
import ralridex.little.business.divinationnum.DivinationNumActivity;
import ralridex.little.business.divinationrandom.DivinationRandomActivity;
import ralridex.little.business.divinationrecord.DivinationRecordActivity;
import ralridex.little.business.divinationtime.DivinationTimeActivity;
import ralridex.little.business.feedback.FeedBackActivity;
import ralridex.little.business.login.LoginActivity;
import ralridex.little.business.main.MainActivity;
import ralridex.little.business.update.CustomUpdateActivity;
import server.StubServer;

/** The home screen, its side menu, the version check and logout. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        // Tests that need an update replace this before home() is built.
        StubServer.setLatestVersion("1.0", "");
        AppConfig.logOut();
    }

    private static MainActivity home() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the tasks MainActivity posted during setup before the test starts clicking.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String opened(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // getNextStartedActivity removes the intent it returns, so each call sees only the start
        // caused by its own click.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeOpensEachScreenAndLoginWhereOneIsNeeded() throws Exception {
        MainActivity activity = home();
        assertEquals(CalendarActivity.class.getName(), opened(activity, R.id.ll_calendar));
        // Records, feedback and the logout row need a login, so while logged out they open
        // LoginActivity.
        assertEquals(LoginActivity.class.getName(), opened(activity, R.id.ll_record));
        assertEquals(DivinationTimeActivity.class.getName(), opened(activity, R.id.btn_divination_time));
        assertEquals(DivinationNumActivity.class.getName(), opened(activity, R.id.btn_divination_number));
        assertEquals(DivinationRandomActivity.class.getName(), opened(activity, R.id.btn_divination_random));
        assertEquals(LoginActivity.class.getName(), opened(activity, R.id.menu_tab_mess));
        assertEquals(LoginActivity.class.getName(), opened(activity, R.id.menu_item_withdraw));
        assertEquals(AboutUsActivity.class.getName(), opened(activity, R.id.menu_tab_about));

        // After login, the same entries open their own screens.
        Await.login("13700000001");
        assertEquals(DivinationRecordActivity.class.getName(), opened(activity, R.id.ll_record));
        assertEquals(FeedBackActivity.class.getName(), opened(activity, R.id.menu_tab_mess));
    }

    @Test
    public void menuOpensByButtonAndClosesByMaskAndBackKey() {
        MainActivity activity = home();
        View container = activity.findViewById(R.id.menu_container);
        // The menu stays hidden until img_menu is tapped.
        assertEquals(View.GONE, container.getVisibility());
        activity.findViewById(R.id.img_menu).performClick();
        assertEquals(View.VISIBLE, container.getVisibility());
        // logged out: the menu offers the login row
        assertEquals(View.VISIBLE, activity.findViewById(R.id.logout_way).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.logged_way).getVisibility());

        activity.findViewById(R.id.mask_view).performClick();
        // The close completes only through posted work, so a second of looper time is given before
        // checking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, container.getVisibility());

        activity.findViewById(R.id.img_menu).performClick();
        // While the menu is open, back closes it and leaves the activity running. Only a second
        // back press finishes it.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, container.getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void newerVersionOpensTheUpdateScreenAndTheMenuBadge() throws Exception {
        // Set before home() so that the check run at startup sees 2.0.
        StubServer.setLatestVersion("2.0", "修复了一些问题");
        MainActivity activity = home();
        // The check is asynchronous. The application's version field is set once the reply
        // arrives.
        Await.until(() -> MyApplication.getInstance().version != null);
        assertEquals(CustomUpdateActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.img_menu).performClick();
        // The badge marks the pending update, and the check row opens the update screen again.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.update_badge).getVisibility());
        assertEquals(CustomUpdateActivity.class.getName(), opened(activity, R.id.menu_tab_check));
    }

    @Test
    public void upToDateCheckSaysSo() throws Exception {
        MainActivity activity = home();
        Await.until(() -> MyApplication.getInstance().version != null);
        activity.findViewById(R.id.img_menu).performClick();
        // With setUp's 1.0 as the latest version there is no badge. The check row shows the
        // up-to-date toast instead of opening a screen.
        assertEquals(View.GONE, activity.findViewById(R.id.update_badge).getVisibility());
        activity.findViewById(R.id.menu_tab_check).performClick();
        assertEquals(activity.getString(R.string.activity_menu_up_to_date), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void confirmedLogoutClearsTheLoginInTheAppAndOnTheServer() throws Exception {
        Await.login("13700000002");
        MainActivity activity = home();
        activity.findViewById(R.id.img_menu).performClick();
        // Logged in, the menu shows logged_way with the phone number used to log in.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.logged_way).getVisibility());
        assertEquals("13700000002", ((android.widget.TextView) activity.findViewById(R.id.menu_phone)).getText().toString());

        activity.findViewById(R.id.logged_way).performClick();
        // Logout takes effect only through the confirm dialog's confirm button.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        // Logout is asynchronous, so the test waits until AppConfig no longer reports a login.
        Await.until(() -> !AppConfig.isLoggedIn());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.logout_way).getVisibility());
        SubmitInfo info = new SubmitInfo();
        info.setContent("退出后");
        // A feedback call after logout must get 401, so the login no longer counts on the server
        // either.
        assertEquals(401, FeedBackModel.api.submitFeedback(info).blockingFirst().getCode());
    }
}
