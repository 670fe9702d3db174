/*
 * Base screen that sets the content view from getLayoutId, then calls init, and answers the
 * ProgressView calls for its subclasses. One LoadingDialog is built on the first showLoading and
 * reused after that. dismissLoading closes it, and showToast hands the text and this activity to
 * ActivityUtils.
 */
package ralridex.little.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import mvp.ProgressView;

import app.oaid.ActivityUtils;

import app.ui.LoadingDialog;

public abstract class BaseActivity extends AppCompatActivity implements ProgressView {

    public LoadingDialog loadingDialog;

    public abstract int getLayoutId();

    public abstract void init();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before init so that init can already look up views.
        setContentView(getLayoutId());
        init();
    }

    @Override
    public final void dismissLoading() {
        // A finishing activity still closes its dialog, so the window does not leak at destroy.
        if (!isDestroyed()) {
            if (loadingDialog != null && loadingDialog.isShowing())
                loadingDialog.dismiss();
        }
    }

    @Override
    public final void showLoading() {
        // No dialog is shown once the activity is finishing, since its window is on its way out.
        if (!isFinishing()) {
            if (loadingDialog != null) {
                if (!loadingDialog.isShowing())
                    loadingDialog.show();
            } else {
                loadingDialog = LoadingDialog.create(this);
                loadingDialog.show();
            }
        }
    }

    @Override
    public final void showToast(String s) {
        ActivityUtils.showToast(this, s);
    }

}
