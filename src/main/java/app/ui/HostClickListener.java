package app.ui;

import android.view.View;

public final class HostClickListener implements View.OnClickListener {
    public final DialogCallbacks host;

    public HostClickListener(DialogCallbacks host) {
        this.host = host;
    }

    /**
     * Closes without confirming; controller.dialog must already be non-null.
     */
    @Override
    public final void onClick(View v) {
        DialogCallbacks host = this.host;
        host.controller.dialog.close();
    }
}
