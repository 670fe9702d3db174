/*
 * Item-picker callback that, once given the picker's custom layout, attaches cancel and confirm
 * click listeners to two of its views.
 */
package app.ui;

import android.view.View;

import pickercallback.ItemCallback;
import ralridex.little.R;

public final class DialogCallbacks implements ItemCallback {
    public final ControllerHolder controller;

    public DialogCallbacks(ControllerHolder controller) {
        this.controller = controller;
    }

    /**
     * Binds the picker layout's cancel and confirm buttons.
     */
    @Override
    public final void customLayout(View v) {
        // Each listener receives this callback object, which gives it access to the controller.
        v.findViewById(R.id.tv_close).setOnClickListener(new PickerCancelListener(this));
        v.findViewById(R.id.tv_ok).setOnClickListener(new PickerConfirmListener(this));
    }
}
