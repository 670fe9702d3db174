/*
 * Shows the launch screen and chooses the next step from the stored consent state. With consent
 * state 1, it waits 1500 ms and then replaces itself with `MainActivity`. Otherwise it shows a
 * non-cancelable `SecretDialog` whose listener holds this activity, and that dialog does the
 * navigation. `onDestroy` drops the pending delayed start.
 */
package ralridex.little.business.splash;

import android.content.Intent;
import android.os.Handler;

import app.AppConfig;

import ralridex.little.R;
import ralridex.little.base.BaseActivity;
import ralridex.little.business.main.MainActivity;
import ralridex.little.business.secretDialog.SecretDialog;

import app.oaid.ActivityUtils;

/*
* APP首启动页
* */
public class SplashActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Created only on the consent path; it stays null when the dialog is shown, which `onDestroy`
     * checks for.
     */
    public Handler handler;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public final void init() {
        ActivityUtils.setTranslucentStatusBar(this);

        // 已同意过协议则延时进入主页，否则弹出协议窗口
        if (AppConfig.getSecretState() == 1) {
            handler = new Handler();
            // The main screen opens after 1500 ms, and `finish` removes the splash screen from the
            // back stack.
            handler.postDelayed(() -> {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
            }, 1500);
        } else {
            SecretDialog secretDialog = new SecretDialog();
            secretDialog.listener = new SplashAgreeListener(this);
            // Not cancelable, so back and outside taps cannot close it; only its two buttons can.
            secretDialog.setCancelable(false);
            secretDialog.show(getSupportFragmentManager(), "secret");
        }
    }

    @Override
    protected void onDestroy() {
        // Leaving during the delay must not still open the home screen.
        if (handler != null) handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 弹窗的选择
     */
    public static class SplashAgreeListener implements SecretDialog.AgreeListener {
        /**
         * Read by `SecretDialog.onClick` to start the main screen or close the task.
         */
        public final SplashActivity activity;

        protected SplashAgreeListener(SplashActivity activity) {
            this.activity = activity;
        }
    }
}
