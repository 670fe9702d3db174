/*
 * Shows a web page whose address arrives in the "url" intent extra, in a WebView set up for
 * scripts, DOM storage, zoom gestures and fit-to-width pages. openUrl builds the launching intent.
 * init then reads the extras, decides whether the title bar is shown and loads the page.
 */
package ralridex.little.business.webView;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import ralridex.little.R;
import ralridex.little.base.BaseActivity;

import webclient.ProgressChromeClient;
import webclient.BasicWebViewClient;

import app.ui.HeaderViews;

public class WebViewActivity extends BaseActivity {

    @Override
    public final void init() {
        // This is created before the url check, so headerViews is set even when init returns
        // early, while webView and progressBar stay null.
        headerViews = new HeaderViews(this);
        String url = getIntent().getStringExtra("url");
        if (url == null) {
            return;
        }
        boolean hideTitle = getIntent().getBooleanExtra("hideTitle", false);
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBar);
        // A url containing "login" always shows the title bar, whatever hideTitle says. Otherwise
        // hideTitle true hides it, and false leaves the layout's own visibility.
        if (url.contains("login")) {
            headerViews.titleBar.setVisibility(View.VISIBLE);
        } else if (hideTitle) {
            headerViews.titleBar.setVisibility(View.GONE);
        }
        // Overview mode with a wide viewport scales the page to the screen width. Zoom still works
        // by gesture, because the built-in controls are turned off below.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.loadUrl(url);
        webView.setWebChromeClient(new ProgressChromeClient(this));
        webView.setWebViewClient(new BasicWebViewClient());
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_web_view;
    }

    public static void openUrl(Context context, String url) {
        // Only "url" is put here, so init reads hideTitle as its default, false.
        Intent target = new Intent(context, WebViewActivity.class).putExtra("url", url);
        context.startActivity(target);
    }

    public WebView webView;
    public HeaderViews headerViews;
    public ProgressBar progressBar;
}
