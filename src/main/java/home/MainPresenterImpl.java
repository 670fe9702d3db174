/*
 * Runs the version check as a quiet background request whose only visible effect is
 * onVersionLoaded on success.
 */
package home;

import app.event.Event;
import app.holder.MainModel;

import base.BaseObserver;

import mainthread.MainThreadSchedulers;

import ralridex.little.bean.response.HttpResultBean;
import ralridex.little.bean.response.VersionBean;

import schedulers.IoSchedulers;

public final class MainPresenterImpl extends Event implements MainPresenter {

    @Override
    public final void onSubscribed() {
    }

    /**
     * Asks /version/get quietly, without the loading dialog; a failed or refused answer hands the
     * view nothing.
     */
    @Override
    public final void requestVersion() {
        // Both flags false, so the view's loading is never shown or dismissed; onError only prints
        // the trace.
        BaseObserver observer = new BaseObserver(view, false, false) {
            @Override
            public final void onNext(Object o) {
                HttpResultBean bean = (HttpResultBean) o;
                // A nonzero code drops the answer; on 0 the data is cast to VersionBean, so it
                // must hold one.
                if (bean.getCode() == 0) {
                    ((MainView) view).onVersionLoaded((VersionBean) bean.getData());
                }
            }
        };
        MainModel.api.getVersion().subscribeOn(IoSchedulers.io)
                .observeOn(MainThreadSchedulers.mainThread()).subscribe(observer);
        subscribe(observer);
    }
}
