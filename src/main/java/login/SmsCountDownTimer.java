/*
 * Each constructor sets exactly one of the two hosts. sendView and onFinish choose between them by
 * whether loginActivity is null.
 */
package login;

import android.os.CountDownTimer;
import android.widget.TextView;

import ralridex.little.R;
import ralridex.little.business.login.LoginActivity;
import ralridex.little.business.unregister.UnregisterDialog;

/**
 * The 60 second wait after an SMS code was sent, on the login screen or in the account deletion
 * dialog: the send button shows the seconds left, and sending is allowed again at the end.
 */
public final class SmsCountDownTimer extends CountDownTimer {
    public final LoginActivity loginActivity;
    public final UnregisterDialog unregisterDialog;

    public SmsCountDownTimer(LoginActivity activity) {
        // 60 000 ms in all, ticking every 1 000 ms.
        super(60000, 1000);
        this.loginActivity = activity;
        this.unregisterDialog = null;
    }

    public SmsCountDownTimer(UnregisterDialog dialog) {
        super(60000, 1000);
        this.loginActivity = null;
        this.unregisterDialog = dialog;
    }

    public final TextView sendView() {
        return loginActivity != null ? loginActivity.getCodeButton : unregisterDialog.sendCodeText;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        TextView view = sendView();
        // Rounds up: 59 400 ms left gives (59 400 + 999) / 1000 = 60, and 1 ms gives 1, so the
        // label never shows 0 before onFinish.
        view.setText(view.getContext().getString(R.string.count_down, (millisUntilFinished + 999) / 1000));
    }

    @Override
    public final void onFinish() {
        if (loginActivity != null) {
            loginActivity.getCodeButton.setText(R.string.getCode);
            // Restoring the label and the flag together reenables sending on the screen that
            // started the timer.
            loginActivity.canSendCode = true;
        } else {
            unregisterDialog.sendCodeText.setText(R.string.unregister_send_code);
            unregisterDialog.sendEnabled = true;
        }
    }
}
