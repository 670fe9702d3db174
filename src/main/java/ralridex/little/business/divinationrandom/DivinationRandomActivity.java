/*
 * Collects a single question for a random divination, sends it to the presenter, and opens the
 * result screen when the presenter reports success. Tapping resultView opens an InputDialog whose
 * confirmed text is written back into resultView. A text watcher on resultView then shows or hides
 * the clear button, bolds or unbolds the text, and sets submit's alpha from the clear button's
 * visibility. Submitting an empty question shows a hint and reopens the dialog instead of calling
 * the presenter.
 */
package ralridex.little.business.divinationrandom;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.oaid.ActivityUtils;
import app.ui.HeaderViews;
import app.ui.InputDialog;

import mvp.Presenter;

import app.divination.DivinationPresenter;
import app.divination.DivinationPresenterImpl;
import app.divination.DivinationView;

import ralridex.little.R;
import ralridex.little.base.BaseMvpActivity;
import ralridex.little.bean.response.DivinationResultBean;
import ralridex.little.business.divinationresult.DivinationResultActivity;

/**
 * Acts as both the presenter's view callbacks and the one click listener for the question text,
 * the clear button and submit.
 */
public class DivinationRandomActivity extends BaseMvpActivity implements DivinationView, View.OnClickListener {

    public TextView resultView;
    public Button clearButton;
    public Button submitButton;

    /**
     * Latest dialog from showResultDialog; null before the first one and reset to null in
     * onDestroy only when it was still showing.
     */
    public InputDialog inputDialog;

    @Override
    public final void showError(String msg) {
        // A null or empty message is replaced by the generic divination_error string.
        if (TextUtils.isEmpty(msg)) {
            ActivityUtils.showToast(this, getString(R.string.divination_error));
        } else {
            ActivityUtils.showToast(this, msg);
        }
    }

    @Override
    public final void showResult(Boolean success, String msg, DivinationResultBean result) {
        // Failure shows the message and stops, leaving the user on this screen.
        if (!success) {
            ActivityUtils.showToast(this, msg);
            return;
        }
        Intent intent = new Intent(this, DivinationResultActivity.class);
        // The result screen receives the bean under the key "result".
        intent.putExtra("result", result);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // Ids without a case are ignored.
        switch (view.getId()) {
            case R.id.random_result_text:
                showResultDialog();
                break;
            case R.id.clear_button:
                // Setting empty text runs the watcher below, which hides the clear button and dims
                // submit again.
                resultView.setText("");
                break;
            case R.id.random_submit_button:
                String question = resultView.getText().toString();
                // An empty question does not reach the presenter; the dialog opens again so the
                // user can type one.
                if (TextUtils.isEmpty(question)) {
                    ActivityUtils.showToast(this, getString(R.string.question_hint));
                    showResultDialog();
                    return;
                }
                ((DivinationPresenter) presenter).requestDivination(question);
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before init, which finds the views in this layout.
        setContentView(R.layout.activity_divination_random);
        init();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dismissing a dialog that is still up stops it from leaking its window once the activity
        // is gone.
        if (inputDialog != null && inputDialog.isShowing()) {
            inputDialog.dismiss();
            inputDialog = null;
        }
    }

    @Override
    public final Presenter createPresenter() {
        // Must be a DivinationPresenter, because onClick casts the base class's presenter field to
        // that type.
        return new DivinationPresenterImpl();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_divination_random;
    }

    @Override
    public final void loadData() {
    }

    @Override
    public final void init() {
        HeaderViews headerViews = new HeaderViews(this);
        headerViews.setTitle(getString(R.string.divination_random_header_title));
        resultView = findViewById(R.id.random_result_text);
        clearButton = findViewById(R.id.clear_button);
        submitButton = findViewById(R.id.random_submit_button);
        clearButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        resultView.setOnClickListener(this);
        // Starting state: no text, so the clear button is hidden and submit is at half alpha, the
        // same as the watcher's empty branch.
        clearButton.setVisibility(View.INVISIBLE);
        submitButton.setAlpha(0.5f);
        // Submit stays clickable while dimmed so an early tap gives the question hint.
        submitButton.setClickable(true);
        resultView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty text, e.g. one character, shows the clear button and bolds the
                // question; zero length hides it and sets normal weight.
                if (editable.length() > 0) {
                    clearButton.setVisibility(View.VISIBLE);
                    resultView.setTypeface(null, Typeface.BOLD);
                } else {
                    clearButton.setVisibility(View.INVISIBLE);
                    resultView.setTypeface(null, Typeface.NORMAL);
                }
                // Submit alpha follows the clear button, so it is 1.0 exactly when the question is
                // non-empty.
                if (clearButton.getVisibility() == View.VISIBLE) {
                    submitButton.setAlpha(1.0f);
                } else {
                    submitButton.setAlpha(0.5f);
                }
            }
        });
    }

    public final void showResultDialog() {
        // A dialog still showing is dismissed first, so only one input dialog is kept in
        // inputDialog.
        if (inputDialog != null && inputDialog.isShowing()) {
            inputDialog.dismiss();
        }
        // A fresh dialog is created on each call.
        inputDialog = new InputDialog(this);
        inputDialog.show();
        // Confirmed text goes into resultView, which fires the watcher above.
        inputDialog.listener = new InputDialog.ConfirmListener() {
            @Override
            public void onConfirm(String result) {
                resultView.setText(result);
            }
        };
    }
}
