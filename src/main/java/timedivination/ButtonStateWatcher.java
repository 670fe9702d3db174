/*
 * One watcher class serves several texts of the time-divination screen. Each instance restyles its
 * own text and, if it has one, its own clear button after every edit, then refreshes the submit
 * button's opacity from the activity's clearButton field.
 */
package timedivination;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import ralridex.little.business.divinationtime.DivinationTimeActivity;

/**
 * Text with content is bold and shows its clear button (when it has one); submit is opaque only
 * while the question's clear button is shown.
 */
public final class ButtonStateWatcher implements TextWatcher {
    public final DivinationTimeActivity activity;
    public final Button clearButton;
    public final TextView textView;

    public ButtonStateWatcher(DivinationTimeActivity activity, Button clearButton, TextView textView) {
        this.activity = activity;
        this.clearButton = clearButton;
        this.textView = textView;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        boolean filled = editable.length() > 0;
        // A null clear button is allowed for texts without one; for those only the typeface and
        // the submit opacity change.
        if (clearButton != null) {
            clearButton.setVisibility(filled ? View.VISIBLE : View.INVISIBLE);
        }
        textView.setTypeface(null, filled ? Typeface.BOLD : Typeface.NORMAL);
        // Alpha 0.5 only dims the button: setAlpha does not disable it, so it still receives
        // clicks.
        activity.submitButton.setAlpha(activity.clearButton.getVisibility() == View.VISIBLE ? 1.0f : 0.5f);
    }
}
