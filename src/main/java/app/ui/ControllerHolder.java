/*
 * Holds a listener and a picker dialog reference for the picker callbacks; the constructor ignores
 * its context.
 */
package app.ui;

import android.content.Context;

import timepicker.PickerDialog;

public final class ControllerHolder {
    public Listener listener;
    public PickerDialog dialog = null;

    public ControllerHolder(Context context) {}

    public interface Listener {}
}
