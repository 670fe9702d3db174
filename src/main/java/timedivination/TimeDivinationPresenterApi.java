/*
 * The time-divination presenter contract: attach and detach from Presenter plus one submit call.
 */
package timedivination;

import mvp.Presenter;

public interface TimeDivinationPresenterApi extends Presenter {

    /**
     * time is "yyyy;M;d;H;m"; the outcome arrives through the view's onSubmitResult or showError.
     */
    void submitDivination(String inputText, String time);
}
