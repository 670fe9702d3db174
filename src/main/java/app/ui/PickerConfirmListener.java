/*
 * Confirm button of a picker dialog: through the host's controller it lets the dialog commit the
 * choice, then dismisses it.
 */
package app.ui;

import android.view.View;

public final class PickerConfirmListener implements View.OnClickListener {
    public final DialogCallbacks host;

    public PickerConfirmListener(DialogCallbacks host) {
        this.host = host;
    }

    /**
     * Confirm runs before close; controller.dialog must be assigned first, as it starts null.
     */
    @Override
    public final void onClick(View v) {
        host.controller.dialog.confirm();
        host.controller.dialog.close();
    }
}
