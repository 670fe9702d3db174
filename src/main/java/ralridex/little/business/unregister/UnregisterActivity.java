/*
 * Drives account removal. The button shows an `UnregisterDialog` whose listener gives the dialog
 * this activity's presenter. Sending a code and submitting go to the presenter, whose answers
 * return through `onSendCodeResult` and `onUnregisterResult`. A successful removal clears the
 * token and phone from `AppConfig` and from the "Constant" preferences, then finishes with result
 * code 1001.
 */
package ralridex.little.business.unregister;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import app.AppConfig;

import mvp.Presenter;

import ralridex.little.MyApplication;
import ralridex.little.R;
import ralridex.little.base.BaseMvpActivity;

import account.UnregisterView;
import account.UnregisterPresenterImpl;

import app.oaid.ActivityUtils;
import app.ui.HeaderViews;

/*
* 账号注销弹框与内容主界面
* */
public class UnregisterActivity extends BaseMvpActivity implements UnregisterView, View.OnClickListener {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Created on the first tap and reused afterwards, so the entered values and countdown state
     * carry over between showings.
     */
    public UnregisterDialog confirmDialog;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_unregister;
    }

    @Override
    public final Presenter createPresenter() {
        return new UnregisterPresenterImpl();
    }

    @Override
    public final void init() {
        new HeaderViews(this).setTitle(getString(R.string.unregister_title));
        Button btn = findViewById(R.id.btn_unregister);
        btn.setOnClickListener(this);
    }

    @Override
    public final void loadData() {

    }

    @Override
    public final void onError(String err) {
        // An empty error message falls back to the generic network error text.
        if (!TextUtils.isEmpty(err)) {
            ActivityUtils.showToast(this, err);
        } else {
            ActivityUtils.showToast(this, getString(R.string.error_network));
        }
    }

    @Override
    public final void onUnregisterResult(Boolean success, String msg) {
        // On failure the server message is shown and the dialog stays open for another try.
        if (!success) {
            ActivityUtils.showToast(this, msg);
        } else {
            ActivityUtils.showToast(this, getString(R.string.unregister_success));
            if (confirmDialog != null && confirmDialog.isShowing()) {
                confirmDialog.dismiss();
            }
            // Built before `AppConfig.phone` is cleared, so the result still carries the removed
            // number.
            Intent removed = new Intent().putExtra("phone", AppConfig.phone).putExtra("type", 2);
            AppConfig.token = null;

            SharedPreferences prefs = MyApplication.getInstance()
                    .getSharedPreferences("Constant", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            // The token and phone removals are committed synchronously, each with its own editor,
            // before the result is set.
            editor.remove("token");
            editor.commit();

            AppConfig.phone = null;
            SharedPreferences prefs2 = MyApplication.getInstance()
                    .getSharedPreferences("Constant", MODE_PRIVATE);
            SharedPreferences.Editor editor2 = prefs2.edit();
            editor2.remove("phone");
            editor2.commit();

            // Result code 1001, with the removed phone and type 2, tells the page that started this
            // one that the account was removed.
            setResult(1001, removed);
            finish();
        }
    }

    @Override
    public final void onSendCodeResult(Boolean success, String msg) {
        if (!success) {
            ActivityUtils.showToast(this, msg);
        } else {
            // The dialog exists here, because a code request is only sent from it. Clearing
            // `sendEnabled` blocks repeat sends while the countdown runs.
            confirmDialog.sendEnabled = false;
            confirmDialog.countDownTimer.start();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_unregister) {
            if (confirmDialog == null) {
                confirmDialog = new UnregisterDialog(UnregisterActivity.this);
            } else {
                // A repeat tap dismisses and reshows the same dialog instead of creating a new
                // one.
                confirmDialog.dismiss();
            }
            confirmDialog.show();
            // Setting the listener after `show` still works, because the dialog reads it only when
            // a button is clicked.
            confirmDialog.listener = new UnregisterDialogListener(UnregisterActivity.this);
        }
    }

    /**
     * Declares nothing itself; it carries this activity so the dialog can reach the presenter.
     */
    public static class UnregisterDialogListener implements UnregisterDialog.DialogActionListener {
        public final UnregisterActivity activity;

        protected UnregisterDialogListener(UnregisterActivity activity) {
            this.activity = activity;
        }
    }
}
