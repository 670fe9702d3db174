/*
 * Handles the input dialog's two buttons by action code. 0 only dismisses. Any other value passes
 * the entered text, cut to 50 characters, to the confirm listener if one is set, then dismisses.
 */
package app.ui;

import android.view.View;

public final class InputDialogClickListener implements View.OnClickListener {
    public final int action;
    public final InputDialog dialog;

    public InputDialogClickListener(InputDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                dialog.dismiss();
                return;
            default:
                InputDialog.ConfirmListener confirmListener = dialog.listener;
                if (confirmListener != null) {
                    // Relies on onCreate having already set dialog.input.
                    String input = dialog.input.getText().toString();
                    // E.g. 53 characters become the first 50; text of 50 or fewer passes
                    // unchanged.
                    if (input.length() > 50) {
                        input = input.substring(0, 50);
                    }
                    confirmListener.onConfirm(input);
                }
                dialog.dismiss();
                return;
        }
    }
}
