/*
 * Starts the local server with a latest version, clears the application's stored version and opens
 * the home screen, which fetches the version and starts the update screen. The test opens that
 * started intent as CustomUpdateActivity. It checks the shown version and notes, the intent behind
 * the update button and the close button.
 */
package ralridex.little;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ralridex.little.account.Await;
import ralridex.little.business.main.MainActivity;
import ralridex.little.business.update.CustomUpdateActivity;
import ralridex.little.business.webView.WebViewActivity;
import server.StubServer;

/** The update screen shows the version the home screen stored. */
@RunWith(RobolectricTestRunner.class)
public class UpdateScreenTest {

    @Test
    public void showsTheStoredVersionOpensItsDownloadAndCloses() throws Exception {
        String baseUrl = StubServer.start();
        StubServer.setLatestVersion("1.1", "修复已知问题");
        // Cleared so the wait below only passes on the value the home screen stores in this run.
        MyApplication.getInstance().version = null;
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Await.until(() -> MyApplication.getInstance().version != null);
        // Home's next started activity is taken as the update screen's intent and reused to build
        // it.
        Intent update = shadowOf(home).getNextStartedActivity();
        CustomUpdateActivity activity = Robolectric.buildActivity(CustomUpdateActivity.class, update).setup().get();
        assertTrue(((TextView) activity.findViewById(R.id.tv_version)).getText().toString().contains("1.1"));
        assertEquals("修复已知问题", ((TextView) activity.findViewById(R.id.tv_update_content)).getText().toString());

        activity.findViewById(R.id.tv_update_now).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // The download url is built from the server's base url and the version.
        assertEquals(baseUrl + "download/little-1.1.apk", next.getStringExtra("url"));
        // Opening the download leaves the screen open; only the not-update button finishes it.
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.tv_not_update).performClick();
        assertTrue(activity.isFinishing());
    }
}
