/*
 * Builds a centered loading dialog that cannot be cancelled, with a spinner and a hidden message
 * view. Callers should get it through create, since the constructor alone leaves the content view
 * and messageView unset.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import ralridex.little.R;

public final class LoadingDialog extends Dialog {
    public TextView messageView;

    public LoadingDialog(Context context) {
        super(context, R.style.NoAlphaDialog);
    }

    public static LoadingDialog create(Context context) {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.setTitle("");
        dialog.setContentView(R.layout.loading_dialog);
        dialog.messageView = dialog.findViewById(R.id.message);
        ProgressBar spinner = dialog.findViewById(R.id.spinning);
        // The message starts hidden; messageView is public, so callers can fill it in and show it.
        dialog.messageView.setVisibility(View.GONE);
        // Neither a back press nor a touch outside closes it, so the caller must dismiss it in
        // code.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Gravity is written into the window's attributes object; setAttributes below then applies
        // it together with the dim amount.
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        WindowManager.LayoutParams attrs = dialog.getWindow().getAttributes();
        // A light dim on the 0-to-1 scale for whatever is behind the dialog.
        attrs.dimAmount = 0.2f;
        dialog.getWindow().setAttributes(attrs);
        return dialog;
    }
}
