/*
 * Checks WebViewActivity, which loads the url extra, and the about screen that launches it.
 * Robolectric loads no pages, so the first test calls the WebView's chrome client with a title and
 * full progress by hand. It then reads the header title and the progress bar. The second test
 * compares the header with and without the hideTitle extra. The third clicks each about row and
 * reads the next started intent.
 */
package ralridex.little;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ralridex.little.business.aboutus.AboutUsActivity;
import ralridex.little.business.webView.WebViewActivity;

/** The web page screen and the about screen. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Test
    public void webPageLoadsItsUrlAndShowsThePageTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", "https://calendar-app.example/pages/about.html");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        // The shadow records the url that loadUrl was last called with.
        assertEquals("https://calendar-app.example/pages/about.html", shadowOf(webView).getLastLoadedUrl());

        // Called as WebView would after loading, this is how the page title reaches the title
        // view.
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "关于");
        assertEquals("关于", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        // Progress 100 must hide the progress bar.
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());

        activity.findViewById(R.id.ib).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loginPageShowsTheHeaderAndHideTitleHidesIt() {
        Intent login = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", "https://calendar-app.example/pages/login.html");
        // With only the url extra the header stays visible; adding hideTitle true hides it.
        assertEquals(View.VISIBLE, Robolectric.buildActivity(WebViewActivity.class, login).setup().get()
                .findViewById(R.id.view_header).getVisibility());
        Intent hidden = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", "https://calendar-app.example/pages/about.html").putExtra("hideTitle", true);
        assertEquals(View.GONE, Robolectric.buildActivity(WebViewActivity.class, hidden).setup().get()
                .findViewById(R.id.view_header).getVisibility());
    }

    @Test
    public void aboutShowsTheVersionAndOpensItsThreePages() {
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // The version row is expected to read V1.0.
        assertEquals("V1.0", ((TextView) activity.findViewById(R.id.version_text)).getText().toString());
        // rows and pages are parallel arrays: row i must open the page named at index i.
        int[] rows = {R.id.terms_text, R.id.privacy_text, R.id.about_text};
        String[] pages = {"terms", "privacy", "about"};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("https://calendar-app.example/pages/" + pages[i] + ".html", next.getStringExtra("url"));
        }
    }
}
