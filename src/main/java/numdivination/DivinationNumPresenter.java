/*
 * The number-divination screen's presenter contract: one request on top of attach and detach.
 */
package numdivination;

import mvp.Presenter;

public interface DivinationNumPresenter extends Presenter {

    /**
     * numbers is the three numbers joined by ";"; the outcome arrives through the view's showResult
     * or showError.
     */
    void requestDivination(String question, String numbers);
}
