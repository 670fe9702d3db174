/*
 * What the number screen must show once a request ends: an error, or the reply's flag, message and
 * result.
 */
package numdivination;

import mvp.ProgressView;

import ralridex.little.bean.response.DivinationResultBean;

public interface DivinationNumView extends ProgressView {

    void showError(String msg);

    /**
     * success is true only when the response code is 0.
     */
    void showResult(Boolean success, String message, DivinationResultBean resultBean);
}
