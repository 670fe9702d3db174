/*
 * Wraps content and contact in a SubmitInfo, sends it on the IO scheduler and reports back on the
 * main thread. The view gets onSubmitResult with success when the server code is 0 and the
 * server's message, or showError(null) when the call fails.
 */
package feedback;

import app.event.Event;
import app.holder.FeedBackModel;

import base.BaseObserver;

import mainthread.MainThreadSchedulers;

import ralridex.little.bean.request.SubmitInfo;
import ralridex.little.bean.response.HttpResultBean;

import schedulers.IoSchedulers;

public final class FeedBackPresenterImpl extends Event implements FeedBackPresenter {

    @Override
    public final void onSubscribed() {
    }

    @Override
    public final void submitFeedback(String content, String contact) {
        SubmitInfo info = new SubmitInfo();
        info.setContent(content);
        info.setContact(contact);
        // Both flags true: loading shows while the request runs and is dismissed before either
        // view callback.
        BaseObserver observer = new BaseObserver(view, true, true) {
            @Override
            public final void onError(Throwable e) {
                super.onError(e);
                ((FeedBackView) view).showError(null);
            }

            @Override
            public final void onNext(Object o) {
                HttpResultBean bean = (HttpResultBean) o;
                super.onNext(bean);
                ((FeedBackView) view).onSubmitResult(bean.getCode() == 0, bean.getMessage());
            }
        };
        FeedBackModel.api.submitFeedback(info).subscribeOn(IoSchedulers.io)
                .observeOn(MainThreadSchedulers.mainThread()).subscribe(observer);
        // Kept by the presenter, so detaching the view cancels a request still running.
        subscribe(observer);
    }
}
