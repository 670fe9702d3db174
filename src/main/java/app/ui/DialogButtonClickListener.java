/*
 * Routes a ConfirmDialog button click by action code: 0 calls the listener's onCancel and any
 * other value calls onConfirm. The dialog is dismissed either way, even when no listener is set.
 */
package app.ui;

import android.view.View;

import ralridex.little.widget.ConfirmDialog;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final int action;
    public final ConfirmDialog dialog;

    public DialogButtonClickListener(ConfirmDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // The listener is read at click time, so one assigned after the buttons were bound
                // is still called.
                ConfirmDialog.ConfirmListener cancelListener = dialog.listener;
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                dialog.dismiss();
                return;
            default:
                ConfirmDialog.ConfirmListener confirmListener = dialog.listener;
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                dialog.dismiss();
                return;
        }
    }
}
