/*
 * Fills its two texts from the stored VersionBean in init and sends both buttons through one click
 * handler.
 */
package ralridex.little.business.update;

import android.view.View;
import android.widget.TextView;

import ralridex.little.MyApplication;
import ralridex.little.R;
import ralridex.little.base.BaseActivity;
import ralridex.little.bean.response.VersionBean;
import ralridex.little.business.webView.WebViewActivity;

/**
 * Update screen: shows the version the home screen stored on MyApplication. "Update now" opens
 * the download address in the web page screen; "not now" closes this screen.
 */
public class CustomUpdateActivity extends BaseActivity implements View.OnClickListener {

    public VersionBean version;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_update_app;
    }

    @Override
    public final void init() {
        // The bean is read once here; this screen keeps its own reference, so a later change to
        // the application's field does not reach it.
        version = MyApplication.getInstance().version;
        TextView versionText = findViewById(R.id.tv_version);
        TextView contentText = findViewById(R.id.tv_update_content);
        // update_version is a format string, and the version name fills its placeholder.
        versionText.setText(getString(R.string.update_version, version.getVersion()));
        contentText.setText(version.getContent());

        findViewById(R.id.tv_update_now).setOnClickListener(this);
        findViewById(R.id.tv_not_update).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Unlike "not now", this branch does not call finish, so the update screen stays behind
        // the opened page.
        if (v.getId() == R.id.tv_update_now) { // 立即更新
            WebViewActivity.openUrl(this, version.getDownloadUrl());
        } else if (v.getId() == R.id.tv_not_update) { // 暂不更新
            finish();
        }
    }
}
