/*
 * Presenter contract with a single call that starts a divination request for input text.
 */
package app.divination;

import mvp.Presenter;

public interface DivinationPresenter extends Presenter {

    void requestDivination(String inputText);
}
