/*
 * Adds bold-when-filled styling to the number-field watcher for the question text.
 */
package numdivination;

import android.graphics.Typeface;
import android.text.Editable;
import android.widget.Button;
import android.widget.TextView;

import ralridex.little.business.divinationnum.DivinationNumActivity;

/**
 * A question with content is bold and, as a number field, shows its clear button; then the submit
 * button's opacity follows all four clear buttons.
 */
public final class ResultTextWatcher extends InputTextWatcher {

    public ResultTextWatcher(DivinationNumActivity activity, Button clearButton, TextView resultView) {
        super(activity, clearButton, resultView);
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Styling comes first, then super updates the clear button and the submit opacity; with a
        // null typeface Android uses its default typeface in the given style.
        input.setTypeface(null, editable.length() > 0 ? Typeface.BOLD : Typeface.NORMAL);
        super.afterTextChanged(editable);
    }
}
