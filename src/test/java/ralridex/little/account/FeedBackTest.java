/*
 * Tests the feedback screen against the local server; setUp starts it and clears the in-memory
 * login before each test. One test logs in first. It checks that an empty submission is refused
 * locally, while a filled one is stored on the server and closes the screen. The other submits
 * without a login and expects the server's refusal toast, an open screen and no stored entry.
 */
package ralridex.little.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.AppConfig;
import ralridex.little.R;
import ralridex.little.business.feedback.FeedBackActivity;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FeedBackTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        AppConfig.token = null;
        AppConfig.phone = null;
    }

    @Test
    public void feedbackWithContentIsKeptAndEmptyIsRefused() throws Exception {
        Await.login("13900000001");
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // Counted before submitting, since the server's list may hold entries from earlier tests.
        int kept = StubServer.feedback().size();
        activity.submitButton.performClick();
        // Empty content is refused with a toast before anything is sent.
        assertEquals(activity.getString(R.string.feedBackContentTips), ShadowToast.getTextOfLatestToast());

        activity.contentInput.setText("起卦后希望能分享结果");
        // The ten typed characters give 10 against the 500 limit.
        assertEquals("10/500", activity.countView.getText().toString());
        activity.contactInput.setText("13900000001");
        activity.submitButton.performClick();
        // The success toast and the stored entry are only checked once the screen has finished.
        Await.until(activity::isFinishing);
        assertEquals(activity.getString(R.string.feedBackHint), ShadowToast.getTextOfLatestToast());
        assertEquals(kept + 1, StubServer.feedback().size());
        assertTrue(StubServer.feedback().contains("起卦后希望能分享结果"));
    }

    @Test
    public void feedbackWithoutLoginIsRefusedByTheServer() throws Exception {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        activity.contentInput.setText("没有登录");
        activity.submitButton.performClick();
        Await.until(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertFalse(StubServer.feedback().contains("没有登录"));
    }
}
