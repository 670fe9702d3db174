/*
 * Reaches the dialog through host.controller only when clicked, so the listener can be built
 * before the dialog exists.
 */
package app.ui;

import android.view.View;

public final class PickerCancelListener implements View.OnClickListener {
    public final DialogCallbacks host;

    public PickerCancelListener(DialogCallbacks host) {
        this.host = host;
    }

    /**
     * Closes without confirming; controller.dialog must already be non-null.
     */
    @Override
    public final void onClick(View v) {
        host.controller.dialog.close();
    }
}
