/*
 * showError gets null for a failed call; onSubmitResult reports the server's answer.
 */
package feedback;

import mvp.ProgressView;

/**
 * The feedback screen as its presenter sees it.
 */
public interface FeedBackView extends ProgressView {

    void showError(String msg);

    void onSubmitResult(Boolean success, String message);
}
