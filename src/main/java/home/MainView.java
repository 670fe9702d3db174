/*
 * onVersionLoaded is called on the main thread, only for answers with code 0.
 */
package home;

import mvp.ProgressView;

import ralridex.little.bean.response.VersionBean;

/**
 * What the home screen offers its presenter: the version the server reported.
 */
public interface MainView extends ProgressView {

    void onVersionLoaded(VersionBean versionBean);

    void hideLoading();
}
