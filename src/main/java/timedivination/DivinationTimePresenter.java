/*
 * Sends the question and its time as one divination request and passes the reply to the time
 * screen. The call is subscribed on the io scheduler and observed on the main thread, and the
 * observer is then handed to the inherited subscribe. Network errors reach showError with a null
 * message, while every server reply goes to onSubmitResult.
 */
package timedivination;

import app.event.Event;
import app.holder.DivinationTimeModel;

import base.BaseObserver;

import mainthread.MainThreadSchedulers;

import ralridex.little.bean.request.DivinationResult;
import ralridex.little.bean.response.DivinationResultBean;
import ralridex.little.bean.response.HttpResultBean;

import schedulers.IoSchedulers;

public final class DivinationTimePresenter extends Event implements TimeDivinationPresenterApi {

    @Override
    public final void onSubscribed() {
    }

    @Override
    public final void submitDivination(String inputText, String time) {
        DivinationResult request = new DivinationResult();
        request.setInputText(inputText);
        request.setInputParam(time);
        BaseObserver observer = new BaseObserver(view, true, true) {
            @Override
            public final void onError(Throwable e) {
                super.onError(e);
                ((DivinationTimeView) view).showError(null);
            }

            @Override
            public final void onNext(Object o) {
                HttpResultBean bean = (HttpResultBean) o;
                // The envelope is raw, so the data is cast by hand; a reply without data casts to
                // null, and onSubmitResult must accept a null bean.
                super.onNext(bean);
                ((DivinationTimeView) view).onSubmitResult(bean.getCode() == 0, bean.getMessage(),
                        (DivinationResultBean) bean.getData());
            }
        };
        DivinationTimeModel.api.timeDivination(request).subscribeOn(IoSchedulers.io)
                .observeOn(MainThreadSchedulers.mainThread()).subscribe(observer);
        subscribe(observer);
    }
}
