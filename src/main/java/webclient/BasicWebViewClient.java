/*
 * Loads every requested address into the same WebView; returning true marks the load as handled
 * here.
 */
package webclient;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Opens every link inside the page screen itself.
 */
public final class BasicWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
