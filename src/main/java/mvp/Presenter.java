package mvp;

/**
 * A screen's presenter, typed by the view it serves: the screen attaches itself after creating
 * it and detaches when destroyed.
 */
public interface Presenter<V extends ProgressView> {

    void attachView(ProgressView view);

    void detachView();
}
