/*
 * What the time screen must show once a request ends: an error, or the reply's flag, message and
 * result.
 */
package timedivination;

import mvp.ProgressView;

import ralridex.little.bean.response.DivinationResultBean;

public interface DivinationTimeView extends ProgressView {

    void showError(String msg);

    /**
     * success is true only when the response code is 0.
     */
    void onSubmitResult(Boolean success, String message, DivinationResultBean itemData);
}
