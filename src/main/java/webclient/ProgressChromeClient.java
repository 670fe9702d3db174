/*
 * Forwards the WebView's load progress and page title to fields of the owning WebViewActivity;
 * progressBar and headerViews must be set before loading starts.
 */
package webclient;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import ralridex.little.business.webView.WebViewActivity;

/**
 * Drives the page screen's progress bar, and shows the page's title in its header.
 */
public final class ProgressChromeClient extends WebChromeClient {
    public final WebViewActivity activity;

    public ProgressChromeClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.progressBar.setProgress(newProgress);
        // Progress runs from 0 to 100; the bar hides at 100 and shows again when a new load
        // reports less.
        activity.progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        activity.headerViews.setTitle(title);
    }
}
