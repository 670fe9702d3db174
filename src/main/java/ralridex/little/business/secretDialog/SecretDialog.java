/*
 * Shows the consent dialog used by the splash screen. The agreement text gets two clickable
 * coloured ranges, and each opens a web page in `WebViewActivity`. Agreeing records the consent in
 * `AppConfig.secretState` and in the "Constant" preferences, then moves the splash activity held
 * by the listener on to `MainActivity`. Refusing closes every activity in the task and ends the
 * process. Both `show` and `dismiss` commit while allowing state loss, so they do not depend on
 * the fragment manager's saved state.
 */
package ralridex.little.business.secretDialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.AppConfig;

import java.lang.reflect.Field;
import java.util.Objects;

import ralridex.little.MyApplication;
import ralridex.little.R;
import ralridex.little.business.main.MainActivity;
import ralridex.little.business.splash.SplashActivity;
import ralridex.little.business.webView.WebViewActivity;

public class SecretDialog extends DialogFragment implements View.OnClickListener {

    public TextView messageText;
    public TextView exitButton;
    /**
     * Must be a `SplashActivity.SplashAgreeListener`, because `onClick` casts to that type to
     * reach the activity. When it is null, the buttons only dismiss the dialog.
     */
    public AgreeListener listener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated without a parent; the window's gravity, background and animation are applied
        // later in `onStart`.
        return inflater.inflate(R.layout.dialog_secret, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        messageText = view.findViewById(R.id.message);
        exitButton = view.findViewById(R.id.dialog_btn_cancel);
        view.findViewById(R.id.dialog_btn_ok).setOnClickListener(this);
        exitButton.setOnClickListener(this);

        String string = getString(R.string.agree_agreeMent);
        SpannableStringBuilder spannableString = new SpannableStringBuilder(string);
        /*
        *  设置协议相关
        * */
        int startIndex = string.indexOf(getString(R.string.agree_secret_study));
        // Each span covers six characters from where its phrase starts in the agreement text, so
        // the phrase must occur in that text. For example, a phrase starting at index 10 gets a
        // span from 10 up to 16, end exclusive.
        int endIndex = startIndex + 6;
        // With INCLUSIVE_EXCLUSIVE, text typed at the start of the range would join the span,
        // while text at the end would not.
        spannableString.setSpan(new AgreementSpan(), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        /*
        * 设置隐私政策
        * */
        startIndex = string.indexOf(getString(R.string.agree_secret));
        endIndex = startIndex + 6;
        spannableString.setSpan(new PrivacySpan(), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // Without `LinkMovementMethod`, the `TextView` would not pass taps to the `ClickableSpan`
        // objects.
        messageText.setMovementMethod(LinkMovementMethod.getInstance());
        messageText.setText(spannableString);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Fails fast with an exception if the fragment has no dialog, before the window is
        // touched.
        Objects.requireNonNull(dialog);
        Window window = dialog.getWindow();
        // 设置window背景
        window.setWindowAnimations(R.style.customDialog);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.getAttributes().gravity = Gravity.CENTER;
        // Setting the attributes back pushes the changed gravity to the window; editing the
        // returned object alone does not apply it.
        window.setAttributes(window.getAttributes());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        // 把private的变量强制变成可见
        try {
            // Creates a separate `DialogFragment` and sets its private `mDismissed` and
            // `mShownByMe` flags to false by reflection. This dialog is then added by the
            // transaction below.
            DialogFragment fragment = DialogFragment.class.getConstructor().newInstance();
            Field dismiss = DialogFragment.class.getDeclaredField("mDismissed");
            dismiss.setAccessible(true);
            dismiss.set(fragment, false);
            Field shown = DialogFragment.class.getDeclaredField("mShownByMe");
            shown.setAccessible(true);
            shown.set(fragment, false);
        } catch (Exception e) {
            // Reflection failures are only printed, so showing always goes on to the transaction.
            e.printStackTrace();
        }

        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        // Allowing state loss means the add does not throw if the activity has already saved its
        // state.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        // Every dismissal, including those from the buttons, goes through the state-loss-tolerant
        // path.
        dismissAllowingStateLoss();
    }

    /**
     * Declares no methods; the implementation only carries the splash activity to this dialog.
     */
    public interface AgreeListener {

    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_btn_ok) {
            if (listener != null) {
                // The cast fixes `SplashActivity.SplashAgreeListener` as the only workable
                // listener type.
                SplashActivity activity = ((SplashActivity.SplashAgreeListener) listener).activity;
                // 记录已同意协议，并进入主页
                AppConfig.secretState = 1;
                // `commit` writes synchronously, so the agreement flag is stored before the splash
                // activity finishes.
                SharedPreferences.Editor editor = MyApplication.getInstance()
                        .getSharedPreferences("Constant", Context.MODE_PRIVATE).edit();
                editor.putBoolean("agreeSecretState", true);
                editor.commit();
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            }
            // Runs even without a listener, so the dialog then closes without recording consent.
            dismiss();
        } else if (id == R.id.dialog_btn_cancel) {
            if (listener != null) {
                // 不同意则直接退出应用
                ((SplashActivity.SplashAgreeListener) listener).activity.finishAffinity();
                // After `finishAffinity` closes the task's activities, `System.exit(0)` ends the
                // process, so the app does not stay alive without consent.
                System.exit(0);
            }
            dismiss();
        }
    }


    public final class AgreementSpan extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            // Colours the span text; other paint settings are left as the `TextView` set them.
            ds.setColor(ContextCompat.getColor(requireContext(), R.color.blue2));
        }

        @Override
        public void onClick(@NonNull View view) {
            // Opens the terms page; the privacy span below does the same for the privacy page.
            WebViewActivity.openUrl(getActivity(), "https://app.example/pages/terms.html");
        }
    }

    public final class PrivacySpan extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ContextCompat.getColor(requireContext(), R.color.blue2));
        }

        @Override
        public void onClick(@NonNull View view) {
            WebViewActivity.openUrl(getActivity(), "https://app.example/pages/privacy.html");
        }
    }
}
