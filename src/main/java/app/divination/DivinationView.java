/*
 * Divination screen contract: it shows a result with a success flag and message, or an error.
 */
package app.divination;

import mvp.ProgressView;

import ralridex.little.bean.response.DivinationResultBean;

public interface DivinationView extends ProgressView {

    void showResult(Boolean success, String message, DivinationResultBean result);

    void showError(String err);
}
