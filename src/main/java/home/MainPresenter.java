/*
 * Its one call, requestVersion, reports only a successful answer to the view.
 */
package home;

import mvp.Presenter;

/**
 * The home screen's presenter: asks the server for the newest version.
 */
public interface MainPresenter extends Presenter {

    void requestVersion();
}
