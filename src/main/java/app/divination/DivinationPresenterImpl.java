/*
 * Sends the input text to the divination API on an IO thread and delivers the response to
 * DivinationView on the main thread. The model instance is created in onSubscribed, but requests
 * go through the static DivinationModel.api field. Each request builds its own observer.
 */
package app.divination;

import app.event.Event;

import app.holder.DivinationModel;

import io.reactivex.rxjava3.core.Observable;

import base.BaseObserver;

import mainthread.MainThreadSchedulers;

import schedulers.IoSchedulers;

import ralridex.little.bean.request.DivinationResultRandom;
import ralridex.little.bean.response.DivinationResultBean;
import ralridex.little.bean.response.HttpResultBean;

public final class DivinationPresenterImpl extends Event implements DivinationPresenter {

    public DivinationModel model;

    @Override
    public final void onSubscribed() {
        this.model = new DivinationModel();
    }

    @Override
    public final void requestDivination(String inputText) {
        DivinationResultRandom random = new DivinationResultRandom();
        random.setInputText(inputText);
        // observeOn moves the callbacks to the main thread, so the view methods below run there.
        Observable observable =
                DivinationModel.api.randomDivination(random).subscribeOn(IoSchedulers.io).observeOn(MainThreadSchedulers.mainThread());
        BaseObserver subscriber = new BaseObserver(this.view, true, true) {

            @Override
            public final void onError(Throwable e) {
                // Base handling runs first; the view then gets showError with null, not the
                // exception text.
                super.onError(e);
                ((DivinationView) DivinationPresenterImpl.this.view).showError(null);
            }

            @Override
            public final void onNext(Object o) {
                HttpResultBean httpResultBean = (HttpResultBean) o;
                // Only code 0 counts as success, but the message and data are passed on in every
                // case. For example, code 3 gives showResult(false, message, data).
                super.onNext(httpResultBean);
                ((DivinationView) DivinationPresenterImpl.this.view).showResult(httpResultBean.getCode() == 0, httpResultBean.getMessage(),
                        (DivinationResultBean) httpResultBean.getData());
            }
        };
        observable.subscribe(subscriber);
        // The observer is also registered through the subscribe method inherited from Event.
        subscribe(subscriber);
    }

}
