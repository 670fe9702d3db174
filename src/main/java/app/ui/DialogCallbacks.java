package app.ui;

import pickercallback.ItemCallback;

/**
 * Carries the ControllerHolder so click listeners can reach its dialog.
 */
public final class DialogCallbacks implements ItemCallback {
    public final ControllerHolder controller;

    public DialogCallbacks(ControllerHolder controller) {
        this.controller = controller;
    }
}
