package app.ui;

import android.view.View;

public final class PresenterClickListener implements View.OnClickListener {
    public final DialogCallbacks host;

    public PresenterClickListener(DialogCallbacks host) {
        this.host = host;
    }

    /**
     * Confirm runs before close; controller.dialog must be assigned first, as it starts null.
     */
    @Override
    public final void onClick(View v) {
        DialogCallbacks host = this.host;
        host.controller.dialog.confirm();
        host.controller.dialog.close();
    }
}
