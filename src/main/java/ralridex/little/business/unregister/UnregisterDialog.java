/*
 * Collects the phone and SMS code for account removal. The phone is filled from `AppConfig` or the
 * stored preference and locked, and two text watchers mirror the fields into `phone` and `code`.
 * After each change, `updateButtonState` enables submit only when the phone has 11 characters and
 * a code is present. Send code and submit reach the presenter through the `UnregisterActivity`
 * held by the listener. That activity in turn sets `sendEnabled` and starts `countDownTimer` after
 * a code is sent.
 */
package ralridex.little.business.unregister;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.AppConfig;

import ralridex.little.R;
import ralridex.little.bean.request.PhoneCode;

import account.UnregisterPresenter;
import login.SmsCountDownTimer;

import app.oaid.ActivityUtils;
import app.oaid.PrefsHelper;

/**
 * 自定义双输入框注册账号注销弹窗
 */
public final class UnregisterDialog extends Dialog implements View.OnClickListener {

    public EditText phoneEdit, codeEdit;

    public TextView sendCodeText;
    public Button submitButton;

    /**
     * Mirrors of the two fields, updated by the watchers; `code` stays null until the code field
     * first changes.
     */
    public String phone, code;
    public DialogActionListener listener;
    public SmsCountDownTimer countDownTimer;
    /**
     * Set to false by `UnregisterActivity` after a successful send; while false, taps on send code
     * do nothing.
     */
    public boolean sendEnabled = true;

    public UnregisterDialog(@NonNull Context context) {
        super(context, R.style.customDialog);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_unregister_custom);

        phoneEdit = findViewById(R.id.dialog_custom_phone);
        codeEdit = findViewById(R.id.dialog_custom_code);
        sendCodeText = findViewById(R.id.dialog_custom_text_send_code);
        // Fills `AppConfig.phone` from preferences when it is empty, so later readers of
        // `AppConfig` also see the stored number.
        if(TextUtils.isEmpty(AppConfig.phone)){
            AppConfig.phone=PrefsHelper.getPref("phone");
        }
        phone = AppConfig.phone;
        phoneEdit.setText(phone);
        // The watchers are attached only after this `setText`, so bold is set here by hand; the
        // submit button stays disabled because no code exists yet.
        if (!TextUtils.isEmpty(phone)) {
            phoneEdit.setTypeface(null, Typeface.BOLD);
        }

        Button cancelBtn = findViewById(R.id.dialog_custom_btn_cancel);
        submitButton = findViewById(R.id.dialog_custom_btn_submit);

        cancelBtn.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        sendCodeText.setText(R.string.unregister_send_code);
        sendCodeText.setOnClickListener(this);

        // Submit starts dimmed and unclickable until `updateButtonState` finds both values valid.
        submitButton.setAlpha(.6f);
        submitButton.setClickable(false);

        // 验证码倒计时
        countDownTimer = new SmsCountDownTimer(this);

        // 设置监听
        phoneEdit.setEnabled(false);
        // The phone field is disabled, so this watcher reacts only to changes made in code.
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                phone = s.toString();
                if (phone.length() > 0) {
                    phoneEdit.setTypeface(null, Typeface.BOLD);
                } else {
                    phoneEdit.setTypeface(null, Typeface.NORMAL);
                }
                updateButtonState(UnregisterDialog.this);
            }
        });

        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                code = s.toString();
                // Bold marks a non-empty field and normal weight an empty one, the same as for the
                // phone.
                if (code.length() > 0) {
                    codeEdit.setTypeface(null, Typeface.BOLD);
                } else {
                    codeEdit.setTypeface(null, Typeface.NORMAL);
                }
                updateButtonState(UnregisterDialog.this);
            }
        });
    }

    /**
     * Enables submit only for a phone of exactly 11 characters plus a non-empty code. An
     * 11-character phone with code "1" enables it, and a 10-character phone disables it whatever
     * the code. Length alone is checked here; the four-character minimum is enforced in `onClick`.
     */
    public static void updateButtonState(UnregisterDialog dialog) {
        boolean enabled = !TextUtils.isEmpty(dialog.phone) && dialog.phone.length() == 11
                && !TextUtils.isEmpty(dialog.code);
        if (enabled) {
            dialog.submitButton.setAlpha(1f);
            dialog.submitButton.setClickable(true);
        } else {
            dialog.submitButton.setAlpha(.6f);
            dialog.submitButton.setClickable(false);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_custom_btn_cancel) {
            dismiss();
        } else if (id == R.id.dialog_custom_text_send_code) {
            // Ignores taps while a previous send is counting down.
            if (!sendEnabled) {
                return;
            }
            // Sends only for an 11-character phone; anything else shows the incorrect-phone toast.
            if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                if (listener != null) {
                    // The cast requires an `UnregisterActivity.UnregisterDialogListener`; with no
                    // listener, a valid tap does nothing.
                    UnregisterActivity activity = ((UnregisterActivity.UnregisterDialogListener) listener).activity;
                    PhoneCode phoneCode = new PhoneCode();
                    phoneCode.setPhone(phone);
                    ((UnregisterPresenter) activity.presenter).sendCode(phoneCode);
                }
            } else {
                Toast.makeText(getContext(), getContext().getString(R.string.register_phone_incorrect), Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.dialog_custom_btn_submit) {
            if (listener != null) {
                UnregisterActivity activity = ((UnregisterActivity.UnregisterDialogListener) listener).activity;
                // Empty code shows one message, and fewer than four characters shows another. For
                // example, "123" is rejected and "1234" goes to the presenter. Only the code is
                // passed to the presenter, not the phone.
                if (TextUtils.isEmpty(code)) {
                    ActivityUtils.showToast(activity, activity.getString(R.string.unregister_code_empty));
                } else if (code.length() < 4) {
                    ActivityUtils.showToast(activity, activity.getString(R.string.register_code_incorrect));
                } else {
                    ((UnregisterPresenter) activity.presenter).unregister(code);
                }
            }
        }
    }

    /**
     * 定义一个接口用于和 Activity 通信
     */
    public interface DialogActionListener {
    }
}
