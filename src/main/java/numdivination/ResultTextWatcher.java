package numdivination;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import ralridex.little.business.divinationnum.DivinationNumActivity;

/**
 * A question with content is bold and shows its clear button; then the submit button's opacity
 * follows all four clear buttons.
 */
public final class ResultTextWatcher implements TextWatcher {
    public final DivinationNumActivity activity;
    public final Button clearButton;
    public final TextView resultView;

    public ResultTextWatcher(DivinationNumActivity activity, Button clearButton, TextView resultView) {
        this.activity = activity;
        this.clearButton = clearButton;
        this.resultView = resultView;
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
        clearButton.setVisibility(filled ? View.VISIBLE : View.INVISIBLE);
        resultView.setTypeface(null, filled ? Typeface.BOLD : Typeface.NORMAL);
        DivinationNumActivity.refreshSubmitAlpha(activity);
    }
}
