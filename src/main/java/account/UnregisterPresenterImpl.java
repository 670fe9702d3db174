/*
 * Both of the deletion screen's server calls go through call, which builds one observer per
 * request. The observer shows loading, dismisses it, then reports to UnregisterView, and the
 * deletion flag picks between the deletion and the code callbacks.
 */
package account;

import app.event.Event;
import app.holder.UnregisterModel;

import base.BaseObserver;

import io.reactivex.rxjava3.core.Observable;

import mainthread.MainThreadSchedulers;

import ralridex.little.bean.request.DeleteUser;
import ralridex.little.bean.request.PhoneCode;
import ralridex.little.bean.response.HttpResultBean;

import schedulers.IoSchedulers;

public final class UnregisterPresenterImpl extends Event implements UnregisterPresenter {

    @Override
    public final void onSubscribed() {
    }

    @Override
    public final void sendCode(PhoneCode phoneCode) {
        // false sends the answer to onSendCodeResult; unregister passes true for
        // onUnregisterResult.
        call(UnregisterModel.api.sendSmsCode(phoneCode), false);
    }

    @Override
    public final void unregister(String code) {
        DeleteUser request = new DeleteUser();
        request.setCode(code);
        call(UnregisterModel.api.deleteUser(request), true);
    }

    /**
     * Runs one call and hands its answer to the view: the deletion's or the code's result.
     */
    public final void call(Observable<? extends HttpResultBean> observable, final boolean deletion) {
        // Inside this observer, view is BaseObserver's own field, taken when call ran, so the
        // answer goes to that view.
        BaseObserver observer = new BaseObserver(view, true, true) {
            @Override
            public final void onError(Throwable e) {
                super.onError(e);
                ((UnregisterView) view).onError(null);
            }

            @Override
            public final void onNext(Object o) {
                HttpResultBean bean = (HttpResultBean) o;
                super.onNext(bean);
                // Success means the server's code is 0; any other code still arrives as a result,
                // with the server's message.
                if (deletion) {
                    ((UnregisterView) view).onUnregisterResult(bean.getCode() == 0, bean.getMessage());
                } else {
                    ((UnregisterView) view).onSendCodeResult(bean.getCode() == 0, bean.getMessage());
                }
            }
        };
        // The request runs on the IO scheduler and the callbacks come back on the main thread,
        // where the view may be touched.
        observable.subscribeOn(IoSchedulers.io).observeOn(MainThreadSchedulers.mainThread()).subscribe(observer);
        subscribe(observer);
    }
}
