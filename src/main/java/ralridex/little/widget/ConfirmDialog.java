/*
 * Shows a centred, animated dialog with the message given at construction and two buttons. Their
 * clicks go to DialogButtonClickListener together with this dialog. Views are looked up in
 * onCreate, so they exist only once the dialog is shown. Callers assign the public listener field,
 * as CustomSideMenu does right after show().
 */
package ralridex.little.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ralridex.little.R;

import app.ui.DialogButtonClickListener;

import java.util.Objects;

/**
 * Centred confirm/cancel dialog showing a fixed message. The buttons hand off to
 * DialogButtonClickListener with 1 for confirm and 0 for cancel.
 */
public final class ConfirmDialog extends Dialog {

    public ConfirmDialog(@NonNull Context context, String message) {
        super(context);
        this.message = message;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.confirm_dialog);

        Window window = getWindow();
        // requireNonNull fails at once with NullPointerException if the dialog has no window,
        // before any window attribute is touched.
        Objects.requireNonNull(window).setWindowAnimations(R.style.WindowAnimationStyle);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // The attributes object is written back so that the CENTER gravity takes effect.
        window.setAttributes(layoutParams);

        // 确定按钮
        Button btnConfirm = findViewById(R.id.btnConfirm);

        // 取消按钮
        Button btnCancel = findViewById(R.id.btnCancel);

        // 消息内容
        TextView textView = findViewById(R.id.message_content);
        textView.setText(message);

        btnConfirm.setOnClickListener(new DialogButtonClickListener(this, 1));

        btnCancel.setOnClickListener(new DialogButtonClickListener(this, 0));
    }


    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }

    public ConfirmListener listener;

    /**
     * Final and set only in the constructor, so the shown text cannot change after the dialog is
     * created.
     */
    public final String message;
}
