/*
 * Collects a feedback message and a contact string, keeps a live character counter and bold/dimmed
 * styling in step with the inputs, and passes both texts to the FeedBackPresenter when submit is
 * tapped. init looks up the views and attaches the watchers; onClick checks the content before
 * calling the presenter. The presenter answers through showError or onSubmitResult: a success
 * shows the feedBackHint toast and closes the screen, and a failure leaves it open with the
 * message shown.
 */
package ralridex.little.business.feedback;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import mvp.Presenter;

import ralridex.little.R;
import ralridex.little.base.BaseMvpActivity;

import feedback.FeedBackPresenter;
import feedback.FeedBackPresenterImpl;
import feedback.FeedBackView;

import app.oaid.ActivityUtils;

import app.ui.HeaderViews;

public class FeedBackActivity extends BaseMvpActivity implements FeedBackView, View.OnClickListener {

    public TextView countView;
    public EditText contentInput;
    public EditText contactInput;
    public Button submitButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public Presenter createPresenter() {
        return new FeedBackPresenterImpl();
    }


    /**
     * Views are looked up before the watchers are attached, because the watcher bodies use the
     * countView, contentInput and submitButton fields directly.
     */
    @Override
    public void init() {
        new HeaderViews(this).setTitle(getString(R.string.feedBack));
        countView = findViewById(R.id.countView);
        contentInput = findViewById(R.id.contentInput);
        contactInput = findViewById(R.id.contactInput);
        submitButton = findViewById(R.id.submitButton);
        submitButton.setOnClickListener(this);
        contentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length against a fixed 500; for example, 12 typed
                // characters show "12/500". The watcher does not cut the text itself.
                countView.setText(s.length() + "/" + 500);
                // Bold text and a fully opaque button only signal that there is content. The
                // button stays clickable at half alpha, so onClick checks for empty content again.
                if (s.length() > 0) {
                    contentInput.setTypeface(null, Typeface.BOLD);
                    submitButton.setAlpha(1f);
                    // The warning fires on every edit while the length is 500 or more, not only
                    // when the limit is first reached.
                    if (s.length() >= 500) {
                        ActivityUtils.showToast(FeedBackActivity.this, getString(R.string.maxContentLengthTips));
                    }
                } else {
                    contentInput.setTypeface(null, Typeface.NORMAL);
                    submitButton.setAlpha(.5f);
                }
            }
        });

        // The contact field only switches between bold and normal; it has no counter or limit
        // here.
        contactInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    contactInput.setTypeface(null, Typeface.BOLD);
                } else {
                    contactInput.setTypeface(null, Typeface.NORMAL);
                }
            }
        });
    }


    @Override
    public void loadData() {


    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submitButton) {
            String contact = contactInput.getText().toString();
            // Only truly empty content is refused. isEmpty does not trim, so text made only of
            // spaces is still sent. The contact may be empty and is passed as it is.
            if (contentInput.getText().toString().isEmpty()) {
                ActivityUtils.showToast(FeedBackActivity.this, getString(R.string.feedBackContentTips));
            } else {
                ((FeedBackPresenter) presenter).submitFeedback(contentInput.getText().toString(), contact);
            }
        }
    }

    @Override
    public void showError(String msg) {
        // 处理请求错误
        if (TextUtils.isEmpty(msg)) {
            ActivityUtils.showToast(this, getString(R.string.serviceError));
        } else {
            ActivityUtils.showToast(this, msg);
        }
    }

    @Override
    public void onSubmitResult(Boolean success, String message) {
        // On failure the presenter's message is shown unchanged and the screen stays open so the
        // user can resend; only success finishes the activity.
        if (!success) {
            ActivityUtils.showToast(this, message);
            return;
        }

        ActivityUtils.showToast(this, getString(R.string.feedBackHint));
        finish();
    }
}
