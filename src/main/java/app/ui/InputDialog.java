/*
 * Full-width text input dialog anchored to the bottom of the screen, with a counter out of 50 and
 * two buttons. onCreate inflates the layout, stores the views in public fields and adds a watcher
 * that restyles the input and confirm button as the text changes. The two buttons get
 * InputDialogClickListener with actions 0 and 1. The caller sets the confirm listener through the
 * public field; it receives the text when confirm is pressed.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import ralridex.little.R;

public final class InputDialog extends Dialog {
    public EditText input;
    public TextView counter;
    public ImageView clearButton;
    public Button confirmButton;
    public InputDialog.ConfirmListener listener;

    public InputDialog(@NonNull Context context) {
        super(context, R.style.AppDialog);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_input_dialog);

        // Sizing is skipped when getWindow returns null. Otherwise the dialog spans the screen
        // width, wraps its content height and sits at the bottom.
        if (this.getWindow() != null) {
            this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getWindow().setGravity(Gravity.BOTTOM);
        }

        // These fields are set only here, so they stay null until onCreate runs, which Dialog does
        // on first show. InputDialogClickListener reads input through them.
        this.input = findViewById(R.id.input);
        this.counter = findViewById(R.id.counter);
        this.clearButton = findViewById(R.id.clearButton);
        this.confirmButton = findViewById(R.id.confirmButton);

        input.addTextChangedListener(new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public final void afterTextChanged(Editable s) {
                // Shows the current length over 50, e.g. 12/50. The watcher itself does not cap
                // the length; the text is cut to 50 characters on confirm.
                counter.setText(s.length() + "/50");
                // Non-empty text is bold and the confirm button fully opaque. Empty text goes back
                // to normal weight and half opacity; the button's enabled state is not changed.
                if (s.length() > 0) {
                    input.setTypeface(null, android.graphics.Typeface.BOLD);
                    confirmButton.setAlpha(1.0f);
                    // The toast fires on every change while the length is 50 or more, e.g. at 50
                    // and again at 51.
                    if (s.length() >= 50) {
                        Toast.makeText(getContext(), getContext().getString(R.string.pro_limit), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    input.setTypeface(null, android.graphics.Typeface.NORMAL);
                    confirmButton.setAlpha(0.5f);
                }
            }
        });

        clearButton.setOnClickListener(new InputDialogClickListener(this, 0));
        confirmButton.setOnClickListener(new InputDialogClickListener(this, 1));
    }

    /**
     * Receives the entered text, at most 50 characters, when confirm is clicked.
     */
    public interface ConfirmListener {
        void onConfirm(String input);
    }
}
