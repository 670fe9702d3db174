/*
 * Ties one number field to its clear button and to the screen's submit opacity, recomputed after
 * every edit.
 */
package numdivination;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import ralridex.little.business.divinationnum.DivinationNumActivity;

/**
 * A number field with content shows its clear button; then the submit button's opacity follows
 * all four clear buttons.
 */
public class InputTextWatcher implements TextWatcher {
    public final DivinationNumActivity activity;
    public final Button clearButton;
    public final TextView input;

    public InputTextWatcher(DivinationNumActivity activity, Button clearButton, TextView input) {
        this.activity = activity;
        this.clearButton = clearButton;
        this.input = input;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // INVISIBLE rather than GONE keeps the button's space, so the row does not shift as text
        // comes and goes.
        clearButton.setVisibility(editable.length() > 0 ? View.VISIBLE : View.INVISIBLE);
        // Runs after the visibility change because the submit opacity is computed from the clear
        // buttons' visibility.
        DivinationNumActivity.refreshSubmitAlpha(activity);
    }
}
