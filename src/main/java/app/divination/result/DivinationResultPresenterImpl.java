/*
 * Presenter for the divination result screen that sends save and delete requests for a record id
 * and passes each reply to the view. Each method builds a request bean and calls
 * DivinationResultModel.api. The call runs on the IO scheduler and is observed on the main thread.
 * A BaseObserver built on this.view subscribes to it, and the same observer is also handed to the
 * inherited subscribe method. onSubscribed replaces the model field, but both requests go through
 * the static api rather than through that field.
 */
package app.divination.result;

import app.event.Event;
import app.holder.DivinationResultModel;

import base.BaseObserver;

import ralridex.little.bean.request.DeleteDivinationResult;
import ralridex.little.bean.request.SaveDivinationResult;
import ralridex.little.bean.response.HttpResultBean;

import mainthread.MainThreadSchedulers;

import io.reactivex.rxjava3.core.Observable;

import schedulers.IoSchedulers;

/**
 *
 * @ClassName DivinationResultPresenterImpl
 * @Description 卦象结果页面的Presenter方法接口的实现类
 */

public final class DivinationResultPresenterImpl extends Event implements DivinationResultPresenter {

    public DivinationResultModel model;

    @Override
    public final void saveDivinationResult(long recordId) {
        SaveDivinationResult request = new SaveDivinationResult();
        request.setRecordId(recordId);
        // Because api is static, this call does not depend on onSubscribed having set model.
        Observable observable = DivinationResultModel.api.saveResult(request)
                .subscribeOn(IoSchedulers.io)
                .observeOn(MainThreadSchedulers.mainThread());
        // this.view must hold a DivinationResultView for the casts below.
        BaseObserver subscriber = new BaseObserver(this.view, true, true) {
            @Override
            public final void onError(Throwable e) {
                // BaseObserver's own error handling runs first. The view then gets showError with
                // a null message, so it must accept null.
                super.onError(e);
                ((DivinationResultView) DivinationResultPresenterImpl.this.view).showError(null);
            }

            @Override
            public final void onNext(Object value) {
                HttpResultBean bean = (HttpResultBean) value;
                super.onNext(bean);
                ((DivinationResultView) DivinationResultPresenterImpl.this.view).onSaveResult(bean.getCode() == 0, bean.getMessage());
            }
        };
        // Subscribing starts the request. The next line passes the same observer to the inherited
        // subscribe.
        observable.subscribe(subscriber);
        subscribe(subscriber);
    }

    @Override
    public final void deleteDivinationResult(long recordId) {
        DeleteDivinationResult request = new DeleteDivinationResult();
        request.setRecordId(recordId);
        Observable observable = DivinationResultModel.api.deleteResult(request)
                .subscribeOn(IoSchedulers.io)
                .observeOn(MainThreadSchedulers.mainThread());
        // This observer is built with both flags false, unlike the save observer, which uses true,
        // true.
        BaseObserver subscriber = new BaseObserver(this.view, false, false) {
            @Override
            public final void onError(Throwable e) {
                // A delete error reaches only BaseObserver's handling; the view gets no specific
                // callback.
                super.onError(e);
            }

            @Override
            public final void onNext(Object value) {
                HttpResultBean bean = (HttpResultBean) value;
                super.onNext(bean);
                ((DivinationResultView) DivinationResultPresenterImpl.this.view).onDeleteResult(bean.getCode() == 0, bean.getMessage());
            }
        };
        observable.subscribe(subscriber);
        subscribe(subscriber);
    }

    @Override
    public final void onSubscribed() {
        // A new DivinationResultModel replaces any earlier one on each subscription.
        model = new DivinationResultModel();
    }

}
