/*
 * Modal dialog that asks the user to accept the user agreement and privacy policy, with both names
 * in its hint text turned into coloured links that open WebViewActivity. LoginActivity creates it,
 * shows it and then sets listener. Confirm and cancel each run the matching ConfirmAction method
 * through LoginConfirmListenerAdapter and then close the dialog. show and dismiss both use
 * state-loss-tolerant calls, so they do not throw when used after the host has saved its state.
 */
package ralridex.little.business.loginConfirm;

import android.app.Dialog;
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
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.lang.reflect.Field;
import java.util.Objects;

import ralridex.little.R;
import ralridex.little.business.login.LoginConfirmListenerAdapter;
import ralridex.little.business.webView.WebViewActivity;

public class LoginConfirmDialog extends DialogFragment implements View.OnClickListener {


    public TextView contentView;
    public TextView cancelButton;
    /**
     * Must be a LoginConfirmListenerAdapter, because onClick casts it; ConfirmListener itself has
     * no methods. When it is null, both buttons only dismiss.
     */
    public ConfirmListener listener;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout parameters from the layout file are
        // not resolved against a container.
        return inflater.inflate(R.layout.login_confirm_view, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onStart() {
        super.onStart();
        // The window is adjusted in onStart, when the dialog's window exists. requireNonNull
        // throws if there is no dialog. The transparent background lets the layout's own
        // background show, and gravity centres the dialog.
        Objects.requireNonNull(getDialog()).getWindow().setWindowAnimations(R.style.widepopup_window);
        Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams attributes = getDialog().getWindow()
                .getAttributes();
        attributes.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(attributes);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentView = view.findViewById(R.id.content_text);
        cancelButton = view.findViewById(R.id.cancel_button);
        TextView confirmButton = view.findViewById(R.id.confirm_button);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        String content = getString(R.string.loginConfirmHint);
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(content);


        // 添加可点击的 ClickableSpan
        ClickableSpan clickableSpan1 = new TermsSpan();
        // The link start is found by searching the hint for the userAgreement string, and the span
        // length is fixed at 6 characters. The resource text must therefore appear in the hint and
        // be 6 characters long; if it is absent, indexOf returns -1 and setSpan rejects the range.
        int startIndex = content.indexOf(getString(R.string.userAgreement));
        spannableBuilder.setSpan(clickableSpan1, startIndex, startIndex + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan2 = new PrivacySpan();
        int startIndex2 = content.indexOf(getString(R.string.privacyPolicy));
        // Same rule for privacyPolicy: it must occur in the hint, and the link covers exactly 6
        // characters from where it is found.
        spannableBuilder.setSpan(clickableSpan2, startIndex2, startIndex2 + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置 TextView 的 MovementMethod
        contentView.setMovementMethod(LinkMovementMethod.getInstance());

        // 将 SpannableStringBuilder 设置给 TextView
        contentView.setText(spannableBuilder);

    }

    public final class TermsSpan extends ClickableSpan {
        // 点击事件的处理逻辑
        @Override
        public void onClick(View widget) {
            WebViewActivity.openUrl(getActivity(), "https://app.example/pages/terms.html");
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Only the colour is set and super is not called, so the link text is drawn without
            // the default underline.
            ds.setColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
        }
    }

    public final class PrivacySpan extends ClickableSpan {
        // 点击事件的处理逻辑
        @Override
        public void onClick(View widget) {
            WebViewActivity.openUrl(getActivity(), "https://app.example/pages/privacy.html");

        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        try {
            DialogFragment df = DialogFragment.class.getConstructor().newInstance();

            // 通过反射修改mDismissed和mShownByMe的值
            Field dismiss = DialogFragment.class.getDeclaredField("mDismissed");
            dismiss.setAccessible(true);
            dismiss.set(df, false);

            Field shown = DialogFragment.class.getDeclaredField("mShownByMe");
            shown.setAccessible(true);
            shown.set(df, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The fragment is added through its own transaction committed with
        // commitAllowingStateLoss, so showing after onSaveInstanceState does not throw. The commit
        // runs later, so onViewCreated happens after show returns, which is why a listener set
        // right after show is in place when a button is clicked.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        // Every close, including both button paths, goes through dismissAllowingStateLoss.
        dismissAllowingStateLoss();
    }


    @Override
    public void onClick(View v) {
        // The action runs before the dialog is dismissed; in the login flow onConfirm sends the
        // request and marks the agreement as accepted.
        if (v.getId() == R.id.confirm_button) {
            if (listener != null) {
                ((LoginConfirmListenerAdapter) listener).action.onConfirm();
            }
            dismiss();
        } else if (v.getId() == R.id.cancel_button) {
            if (listener != null) {
                ((LoginConfirmListenerAdapter) listener).action.onCancel();
            }
            dismiss();
        }
    }

    /**
     * Empty marker type; the dialog reaches the action only through the
     * LoginConfirmListenerAdapter cast in onClick.
     */
    public interface ConfirmListener {
    }

}
