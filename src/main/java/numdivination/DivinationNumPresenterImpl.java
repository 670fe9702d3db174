/*
 * Sends the question and the numbers as one divination request and passes the reply to the number
 * screen. The call is subscribed on the io scheduler with callbacks on the main thread, and the
 * observer is then handed to the inherited subscribe. Network errors reach showError with a null
 * message, while every server reply goes to showResult.
 */
package numdivination;

import app.event.Event;
import app.holder.DivinationNumModel;

import base.BaseObserver;

import mainthread.MainThreadSchedulers;

import ralridex.little.bean.request.DivinationResult;
import ralridex.little.bean.response.DivinationResultBean;
import ralridex.little.bean.response.HttpResultBean;

import schedulers.IoSchedulers;

public final class DivinationNumPresenterImpl extends Event implements DivinationNumPresenter {

    @Override
    public final void onSubscribed() {
    }

    @Override
    public final void requestDivination(String question, String numbers) {
        DivinationResult request = new DivinationResult();
        request.setInputText(question);
        request.setInputParam(numbers);
        BaseObserver observer = new BaseObserver(view, true, true) {
            @Override
            public final void onError(Throwable e) {
                super.onError(e);
                ((DivinationNumView) view).showError(null);
            }

            @Override
            public final void onNext(Object o) {
                HttpResultBean bean = (HttpResultBean) o;
                // The envelope is raw, so getData is cast by hand; a reply without data casts to
                // null, and showResult then gets a null bean.
                super.onNext(bean);
                ((DivinationNumView) view).showResult(bean.getCode() == 0, bean.getMessage(),
                        (DivinationResultBean) bean.getData());
            }
        };
        DivinationNumModel.api.numberDivination(request).subscribeOn(IoSchedulers.io)
                .observeOn(MainThreadSchedulers.mainThread()).subscribe(observer);
        subscribe(observer);
    }
}
