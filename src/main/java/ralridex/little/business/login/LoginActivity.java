/*
 * Phone login screen: the user enters a phone number and an SMS code, and the login button counts
 * as enabled only when the number has 11 characters and the code has 4. Text watchers copy each
 * input into the phone and verifyCode fields and call updateLoginButton. Both the code request and
 * the login go through requireAgreement, which shows LoginConfirmDialog until the user has
 * accepted once. After that, the agreed flag and the checkbox let later actions run at once. On
 * success the phone is stored in AppConfig and in preferences and returned to the caller with the
 * result.
 */
package ralridex.little.business.login;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.AppConfig;

import mvp.Presenter;

import ralridex.little.R;
import ralridex.little.base.BaseMvpActivity;
import ralridex.little.business.loginConfirm.LoginConfirmDialog;
import ralridex.little.business.webView.WebViewActivity;

import login.LoginPresenter;
import login.LoginPresenterImpl;
import login.LoginView;
import login.SmsCountDownTimer;

import app.oaid.ActivityUtils;
import app.oaid.PrefsHelper;

public class LoginActivity extends BaseMvpActivity implements LoginView, View.OnClickListener {

    public TextView phoneInput;
    public TextView codeInput;
    public ImageView closeButton;
    public TextView loginButton;
    public TextView getCodeButton;
    public CheckBox agreeCheckBox;
    public TextView privacyLink;
    /**
     * Recomputed only by updateLoginButton; onClick reads it to decide whether a login tap does
     * anything.
     */
    public boolean loginEnabled = false;
    /**
     * Cleared by startCountDown; while it is false, taps on the get-code button are ignored
     * without feedback.
     */
    public boolean canSendCode = true;
    /**
     * Set by the checkbox or by confirming the dialog; once true, requireAgreement runs actions
     * without showing the dialog.
     */
    public boolean agreed = false;
    public TextView termsLink;
    public SmsCountDownTimer countDownTimer;
    public static final int defaultValue = 0;
    public String phone;
    public String verifyCode;
    public LoginConfirmDialog confirmDialog;


    @Override
    public int getLayoutId() {
        return R.layout.activity_login;

    }

    @Override
    public Presenter createPresenter() {
        return new LoginPresenterImpl();
    }


    @Override
    public void init() {
        ActivityUtils.setStatusBarTransparent(this);
        LinearLayout layoutToAdjust = findViewById(R.id.llContent);
        // The status bar height is read from the system dimension resource. If that resource is
        // not found, the id is 0 and the top margin stays 0.
        int statusBarId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = 0;
        if (statusBarId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(statusBarId);
        }
        // New FrameLayout params replace whatever llContent had, so any margins from the layout
        // file are dropped. Only the top margin is set, which pushes the content below the now
        // transparent status bar.
        ViewGroup.MarginLayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.setMargins(0, statusBarHeight, 0, 0);
        layoutToAdjust.setLayoutParams(lp);
        loginButton = findViewById(R.id.loginButton);
        // Called as soon as loginButton exists. phone and verifyCode are still null at this point,
        // so the button starts dimmed at 0.6.
        updateLoginButton();
        getCodeButton = findViewById(R.id.getCode);
        getCodeButton.setText(R.string.getCode);
        phoneInput = findViewById(R.id.phoneInput);
        codeInput = findViewById(R.id.codeInput);
        closeButton = findViewById(R.id.closeButton);
        termsLink = findViewById(R.id.termsLink);
        agreeCheckBox = findViewById(R.id.agreeCheckBox);
        privacyLink = findViewById(R.id.privacyLink);

        loginButton.setOnClickListener(this);
        getCodeButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        termsLink.setOnClickListener(this);
        agreeCheckBox.setOnClickListener(this);
        privacyLink.setOnClickListener(this);


        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The field mirrors the input on every edit; onClick and updateLoginButton read
                // the field, not the view.
                phone = s.toString();
                updateLoginButton();

                if (s.length() > 0) {
                    phoneInput.setTypeface(null, Typeface.BOLD);
                } else {
                    phoneInput.setTypeface(null, Typeface.NORMAL);
                }
            }
        });
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                verifyCode = s.toString();
                updateLoginButton();
                if (s.length() > 0) {
                    codeInput.setTypeface(null, Typeface.BOLD);
                } else {
                    codeInput.setTypeface(null, Typeface.NORMAL);
                }
            }
        });
        // Created after the views are set up; it is started only from startCountDown.
        countDownTimer = new SmsCountDownTimer(this);


    }

    @Override
    public void onDestroy() {
        // The timer is cancelled before super.onDestroy so it cannot keep ticking for a destroyed
        // screen. The null check covers an activity whose init never ran.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // 处理点击事件
        int viewId = v.getId();
        if (viewId == R.id.loginButton) {
            // A tap while the inputs are incomplete does nothing and shows no message.
            if (loginEnabled) {
                // The login request is made only in onConfirm. Confirming also sets agreed and
                // ticks the box, so the next action skips the dialog. Cancelling changes nothing,
                // so the dialog appears again on the next tap.
                requireAgreement(new ConfirmAction() {
                    @Override
                    public void onConfirm() {
                        ((LoginPresenter) presenter).login(phone, verifyCode);
                        agreed = true;
                        agreeCheckBox.setChecked(true);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }

        } else if (viewId == R.id.getCode) {
            if (!canSendCode) return;
            // The phone must be exactly 11 characters; for example, a 10-character entry shows the
            // emptyPhoneNumber toast and no code is requested.
            if (!TextUtils.isEmpty(phone) && phone.length() == 11) {

                requireAgreement(new ConfirmAction() {
                    @Override
                    public void onConfirm() {
                        ((LoginPresenter) presenter).requestSmsCode(phone);
                        agreed = true;
                        agreeCheckBox.setChecked(true);
                    }

                    @Override
                    public void onCancel() {

                    }
                });

            } else {
                ActivityUtils.showToast(this, getString(R.string.emptyPhoneNumber));
            }


        } else if (viewId == R.id.closeButton) {
            finish();
        } else if (viewId == R.id.termsLink) {
            WebViewActivity.openUrl(this, "https://app.example/pages/terms.html");
        } else if (viewId == R.id.agreeCheckBox) {
            // The checkbox sets agreed both ways, so unticking it brings the dialog back for the
            // next action.
            agreed = agreeCheckBox.isChecked();
        } else if (viewId == R.id.privacyLink) {
            WebViewActivity.openUrl(this, "https://app.example/pages/privacy.html");
        }
    }


    /**
     * The rule needs both lengths to match exactly; for example, an 11-character phone with a
     * 3-character code leaves loginEnabled false and the alpha at 0.6. The alpha is only visual,
     * and onClick enforces the flag.
     */
    public void updateLoginButton() {
        loginEnabled = !TextUtils.isEmpty(phone)
                && phone.length() == 11
                && !TextUtils.isEmpty(verifyCode)
                && verifyCode.length() == 4;
        if (loginEnabled) {
            loginButton.setAlpha(1f);
        } else {
            loginButton.setAlpha(.6f);
        }
    }

    @Override
    public void loadData() {


    }

    @Override
    public void startCountDown() {
        // Further code requests are blocked before the timer starts, so a second tap during the
        // countdown is ignored.
        canSendCode = false;
        countDownTimer.start();
    }

    /**
     * Callback run by LoginConfirmDialog through LoginConfirmListenerAdapter when its confirm or
     * cancel button is pressed.
     */
    public interface ConfirmAction {
        void onConfirm();

        void onCancel();
    }

    /**
     * A new dialog is created each time. Its listener is assigned after show, which works because
     * show only queues a fragment transaction and the dialog reads listener when a button is
     * clicked. Making it non-cancelable means only the two buttons can close it.
     */
    public void requireAgreement(ConfirmAction action) {
        if (!agreed) {
            confirmDialog = new LoginConfirmDialog();
            confirmDialog.show(getSupportFragmentManager(), "secret");
            confirmDialog.listener = new LoginConfirmListenerAdapter(action);
            confirmDialog.setCancelable(false);
        } else {
            action.onConfirm();
        }
    }

    @Override
    public void onLoginSuccess() {
        // The phone is read again from the view rather than the field; after the watcher has run,
        // both hold the same text.
        phone = phoneInput.getText().toString();
        // The caller receives result code 1001 with the phone number under the "phone" extra.
        setResult(1001, new Intent().putExtra("phone", phone));
        AppConfig.phone = phone;
        // The number is kept in memory in AppConfig.phone and saved under the "phone" preference
        // before the screen closes.
        PrefsHelper.putPref("phone", phone);
        finish();

    }



    @Override
    public void showLoginError(String text) {
        // 处理请求错误
        if (TextUtils.isEmpty(text)) {
            // A null or empty text falls back to the serviceError string, as in showErrorToast
            // below.
            ActivityUtils.showToast(this, getString(R.string.serviceError));
        } else {
            ActivityUtils.showToast(this, text);
        }
    }


    @Override
    public void showErrorToast(String text) {
        // 处理请求错误
        if (TextUtils.isEmpty(text)) {
            ActivityUtils.showToast(this, getString(R.string.serviceError));
        } else {
            ActivityUtils.showToast(this, text);
        }
    }

}
