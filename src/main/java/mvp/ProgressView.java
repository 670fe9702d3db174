/*
 * The least a screen implements so presenters can show progress and short messages on it.
 */
package mvp;

/**
 * What every screen offers its presenter: a loading indicator and short messages.
 */
public interface ProgressView {

    void showLoading();

    void dismissLoading();

    void showToast(String s);
}
