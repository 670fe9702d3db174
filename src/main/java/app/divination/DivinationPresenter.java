package app.divination;

import base.Presenter;

public interface DivinationPresenter extends Presenter<DivinationView> {

    /**
     * The outcome arrives later through the view's showResult or showError.
     */
    void requestDivination(String inputText);
}
