package ralridex.little;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ralridex.little.bean.response.VersionBean;
import ralridex.little.business.update.CustomUpdateActivity;
import ralridex.little.business.webView.WebViewActivity;

/** Job 4: the update screen shows the version the home screen stored. */
@RunWith(RobolectricTestRunner.class)
public class UpdateScreenTest {

    @Test
    public void showsTheStoredVersionOpensItsDownloadAndCloses() {
        ((MyApplication) RuntimeEnvironment.getApplication()).version = new Gson().fromJson(
                "{\"needUpdate\":true,\"version\":\"2.1.0\",\"content\":\"修复已知问题\","
                        + "\"downloadUrl\":\"http://127.0.0.1/app.apk\"}", VersionBean.class);
        CustomUpdateActivity activity = Robolectric.buildActivity(CustomUpdateActivity.class).setup().get();
        assertTrue(((TextView) activity.findViewById(R.id.tv_version)).getText().toString().contains("2.1.0"));
        assertEquals("修复已知问题", ((TextView) activity.findViewById(R.id.tv_update_content)).getText().toString());

        activity.findViewById(R.id.tv_update_now).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1/app.apk", next.getStringExtra("url"));
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.tv_not_update).performClick();
        assertTrue(activity.isFinishing());
    }
}
