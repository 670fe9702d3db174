/*
 * Collects a question and three numbers for a number-based divination, hands them to the
 * presenter, and opens the result screen on success. The question is typed in an InputDialog and
 * copied into resultView when the user confirms. Each of the four text views has a clear button,
 * and init gives that button to the view's text watcher; refreshSubmitAlpha reads those buttons'
 * visibility to dim or brighten submit. onClick routes every tap by view id, and on submit checks
 * the question first, then the three numbers, before calling requestDivination. The presenter
 * answers through showError or showResult.
 */
package ralridex.little.business.divinationnum;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.oaid.ActivityUtils;
import app.ui.HeaderViews;
import app.ui.InputDialog;

import mvp.Presenter;

import numdivination.DivinationNumPresenter;
import numdivination.DivinationNumPresenterImpl;
import numdivination.DivinationNumView;
import numdivination.InputTextWatcher;
import numdivination.ResultTextWatcher;

import ralridex.little.R;
import ralridex.little.base.BaseMvpActivity;
import ralridex.little.bean.response.DivinationResultBean;
import ralridex.little.business.divinationresult.DivinationResultActivity;

/**
 * The class is both the view the presenter calls back (showError, showResult) and the single click
 * listener for every clickable view, so new clickable views need a case in onClick.
 */
public class DivinationNumActivity extends BaseMvpActivity implements DivinationNumView, View.OnClickListener {

    /**
     * Holds the question from the input dialog; tapping it reopens the dialog, and its text is
     * what submit sends.
     */
    public TextView resultView;

    /**
     * Each number field is paired in init with the clear button of the same position and its own
     * InputTextWatcher.
     */
    public EditText firstInput;
    public EditText secondInput;
    public EditText thirdInput;

    public Button clearResultButton;
    public Button clearFirstButton;
    public Button clearSecondButton;
    public Button clearThirdButton;

    public Button submitButton;

    /**
     * The latest dialog made by showResultDialog; null until the first tap, and set back to null
     * in onDestroy only if it was still showing.
     */
    public InputDialog inputDialog;

    // The submit button is fully opaque only while all four clear buttons are shown.
    public static void refreshSubmitAlpha(DivinationNumActivity activity) {
        // One clear button that is INVISIBLE or GONE is enough for the 0.5 alpha; alpha only dims
        // the button, it stays clickable either way.
        if (activity.clearResultButton.getVisibility() == View.VISIBLE
                && activity.clearFirstButton.getVisibility() == View.VISIBLE
                && activity.clearSecondButton.getVisibility() == View.VISIBLE
                && activity.clearThirdButton.getVisibility() == View.VISIBLE) {
            activity.submitButton.setAlpha(1.0f);
        } else {
            activity.submitButton.setAlpha(0.5f);
        }
    }

    @Override
    public final void showError(String msg) {
        // A null or empty message falls back to the generic divination_error string, so the toast
        // is never blank.
        if (TextUtils.isEmpty(msg)) {
            ActivityUtils.showToast(this, getString(R.string.divination_error));
        } else {
            ActivityUtils.showToast(this, msg);
        }
    }

    @Override
    public final void showResult(Boolean success, String errorMessage, DivinationResultBean resultBean) {
        // On failure only the message is toasted and no screen is opened.
        if (!success) {
            ActivityUtils.showToast(this, errorMessage);
            return;
        }
        Intent intent = new Intent(this, DivinationResultActivity.class);
        // The bean travels to the result screen under the key "result".
        intent.putExtra("result", resultBean);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // Any id not listed here falls through and does nothing.
        switch (view.getId()) {
            case R.id.result_text:
                showResultDialog();
                break;
            case R.id.clear_result_button:
                // setText("") fires the text watchers attached in init, so clearing updates the
                // clear button and submit alpha just as typing does.
                resultView.setText("");
                break;
            case R.id.clear_first_button:
                firstInput.setText("");
                break;
            case R.id.clear_second_button:
                secondInput.setText("");
                break;
            case R.id.clear_third_button:
                thirdInput.setText("");
                break;
            case R.id.submit_button:
                // The question is checked before the numbers, so a missing question reopens the
                // dialog even when numbers are also missing.
                String question = resultView.getText().toString();
                if (TextUtils.isEmpty(question)) {
                    ActivityUtils.showToast(this, getString(R.string.question_hint));
                    showResultDialog();
                    return;
                }
                // The three strings are joined with semicolons for the presenter, e.g. 3, 15 and 7
                // become "3;15;7"; they are passed as typed, with no numeric check here.
                String firstNumber = firstInput.getText().toString();
                String secondNumber = secondInput.getText().toString();
                String thirdNumber = thirdInput.getText().toString();
                // All three fields must be non-empty; one empty field stops the request with the
                // number hint.
                if (TextUtils.isEmpty(firstNumber) || TextUtils.isEmpty(secondNumber) || TextUtils.isEmpty(thirdNumber)) {
                    ActivityUtils.showToast(this, getString(R.string.divination_num_hint));
                    return;
                }
                ((DivinationNumPresenter) presenter).requestDivination(question, firstNumber + ";" + secondNumber + ";" + thirdNumber);
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, since init looks up every view with findViewById.
        setContentView(R.layout.activity_divination_num);
        init();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A dialog left showing when the activity is destroyed would leak its window, so it is
        // dismissed first.
        if (inputDialog != null && inputDialog.isShowing()) {
            inputDialog.dismiss();
            inputDialog = null;
        }
    }

    @Override
    public final Presenter createPresenter() {
        // The base class stores this as presenter, which onClick casts to DivinationNumPresenter,
        // so the two types must match.
        return new DivinationNumPresenterImpl();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_divination_num;
    }

    @Override
    public final void loadData() {
    }

    @Override
    public final void init() {
        HeaderViews headerViews = new HeaderViews(this);
        headerViews.setTitle(getString(R.string.divination_num_header_title));
        resultView = findViewById(R.id.result_text);
        firstInput = findViewById(R.id.first_num_input);
        secondInput = findViewById(R.id.second_num_input);
        thirdInput = findViewById(R.id.third_num_input);
        clearResultButton = findViewById(R.id.clear_result_button);
        clearFirstButton = findViewById(R.id.clear_first_button);
        clearSecondButton = findViewById(R.id.clear_second_button);
        clearThirdButton = findViewById(R.id.clear_third_button);
        submitButton = findViewById(R.id.submit_button);
        clearResultButton.setOnClickListener(this);
        clearFirstButton.setOnClickListener(this);
        clearSecondButton.setOnClickListener(this);
        clearThirdButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        resultView.setOnClickListener(this);
        // Clear buttons start INVISIBLE, keeping their space in the layout, and submit starts at
        // 0.5, the same state refreshSubmitAlpha gives when no clear button is shown.
        clearResultButton.setVisibility(View.INVISIBLE);
        clearFirstButton.setVisibility(View.INVISIBLE);
        clearSecondButton.setVisibility(View.INVISIBLE);
        clearThirdButton.setVisibility(View.INVISIBLE);
        submitButton.setAlpha(0.5f);
        // Submit stays clickable while dimmed, so tapping it early produces the hint toasts
        // instead of nothing.
        submitButton.setClickable(true);
        resultView.addTextChangedListener(new ResultTextWatcher(this, clearResultButton, resultView));
        firstInput.addTextChangedListener(new InputTextWatcher(this, clearFirstButton, firstInput));
        secondInput.addTextChangedListener(new InputTextWatcher(this, clearSecondButton, secondInput));
        thirdInput.addTextChangedListener(new InputTextWatcher(this, clearThirdButton, thirdInput));
    }

    /**
     * A dialog that is still showing is dismissed before a new one replaces it, so inputDialog
     * refers to a single dialog.
     */
    public final void showResultDialog() {
        if (inputDialog != null && inputDialog.isShowing()) {
            inputDialog.dismiss();
        }
        // A new dialog is built on every call rather than reusing the old one.
        inputDialog = new InputDialog(this);
        inputDialog.show();
        // The listener is set after show; the confirmed text lands in resultView and runs its
        // ResultTextWatcher.
        inputDialog.listener = new InputDialog.ConfirmListener() {
            @Override
            public void onConfirm(String result) {
                resultView.setText(result);
            }
        };
    }
}
