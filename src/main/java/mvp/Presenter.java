/*
 * Two calls bracket a presenter's use of its screen: attach first, detach last.
 */
package mvp;

/**
 * A screen's presenter: the screen attaches itself after creating it and detaches when destroyed.
 */
public interface Presenter {

    void attachView(ProgressView view);

    void detachView();
}
