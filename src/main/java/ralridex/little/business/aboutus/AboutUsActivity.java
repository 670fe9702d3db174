/*
 * Shows the about screen: sets the header title, makes the about, terms and privacy texts open
 * their pages in WebViewActivity when clicked, and shows a fixed version label.
 */
package ralridex.little.business.aboutus;

import android.view.View;
import android.widget.TextView;

import app.ui.HeaderViews;
import ralridex.little.R;
import ralridex.little.base.BaseActivity;
import ralridex.little.business.webView.WebViewActivity;

public class AboutUsActivity extends BaseActivity implements View.OnClickListener {

    public TextView aboutText;
    public TextView termsText;
    public TextView privacyText;
    public TextView versionText;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public final void init() {
        HeaderViews headerViews = new HeaderViews(this);
        headerViews.setTitle(getString(R.string.main_about));

        aboutText = findViewById(R.id.about_text);
        termsText = findViewById(R.id.terms_text);
        privacyText = findViewById(R.id.privacy_text);
        versionText = findViewById(R.id.version_text);
        aboutText.setOnClickListener(this);
        termsText.setOnClickListener(this);
        privacyText.setOnClickListener(this);
        // The version is a fixed literal and is not read from the installed package.
        versionText.setText("V1.0");
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id. versionText has no click listener, so only the three linked
        // texts arrive here.
        switch (v.getId()) {
            case R.id.terms_text:
                WebViewActivity.openUrl(this, "https://calendar-app.example/pages/terms.html");
                break;
            case R.id.privacy_text:
                WebViewActivity.openUrl(this, "https://calendar-app.example/pages/privacy.html");
                break;
            case R.id.about_text:
                WebViewActivity.openUrl(this, "https://calendar-app.example/pages/about.html");
                break;
            default:
                break;
        }
    }
}
