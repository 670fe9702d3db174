/*
 * Drives the login screen in two requests, each run on the IO scheduler with its answer handled on
 * the main thread. requestSmsCode asks for a code and starts the countdown once it is sent. login
 * then submits phone and code and, on success, stores the returned token. Both show loading while
 * running and route failures to the view's error methods.
 */
package login;

import app.AppConfig;
import app.event.Event;
import app.holder.LoginModel;
import app.oaid.PrefsHelper;

import base.BaseObserver;

import mainthread.MainThreadSchedulers;

import ralridex.little.bean.request.PhoneCode;
import ralridex.little.bean.request.PhoneVerificationCode;
import ralridex.little.bean.response.HttpResultBean;
import ralridex.little.bean.response.LoginBean;

import schedulers.IoSchedulers;

public final class LoginPresenterImpl extends Event implements LoginPresenter {

    @Override
    public final void onSubscribed() {
    }

    @Override
    public final void requestSmsCode(String phone) {
        PhoneCode phoneCode = new PhoneCode();
        phoneCode.setPhone(phone);
        // Loading shows during the request; a failed call shows an error toast with null text,
        // while a refused one shows the server's message.
        BaseObserver observer = new BaseObserver(view, true, true) {
            @Override
            public final void onError(Throwable e) {
                super.onError(e);
                ((LoginView) view).showErrorToast(null);
            }

            @Override
            public final void onNext(Object o) {
                HttpResultBean bean = (HttpResultBean) o;
                super.onNext(bean);
                // The countdown starts only once the server has sent the code.
                if (bean.getCode() == 0) {
                    ((LoginView) view).startCountDown();
                } else {
                    ((LoginView) view).showErrorToast(bean.getMessage());
                }
            }
        };
        LoginModel.api.sendSmsCode(phoneCode).subscribeOn(IoSchedulers.io)
                .observeOn(MainThreadSchedulers.mainThread()).subscribe(observer);
        subscribe(observer);
    }

    @Override
    public final void login(String phone, String code) {
        PhoneVerificationCode request = new PhoneVerificationCode();
        request.setPhone(phone);
        request.setCode(code);
        BaseObserver observer = new BaseObserver(view, true, true) {
            @Override
            public final void onError(Throwable e) {
                super.onError(e);
                ((LoginView) view).showLoginError(null);
            }

            @Override
            public final void onNext(Object o) {
                HttpResultBean bean = (HttpResultBean) o;
                super.onNext(bean);
                // Any nonzero code is a refusal: its message goes to showLoginError and nothing is
                // stored.
                if (bean.getCode() != 0) {
                    ((LoginView) view).showLoginError(bean.getMessage());
                    return;
                }
                // The token is kept in memory and in the "Constant" preferences, so the login
                // survives a restart; the view stores the phone.
                AppConfig.token = ((LoginBean) bean.getData()).getToken();
                // Written under PrefsHelper's "token" key, the key isLoggedIn reloads from, before
                // the view is told, so the login is already saved when onLoginSuccess runs.
                PrefsHelper.putPref("token", AppConfig.token);
                ((LoginView) view).onLoginSuccess();
            }
        };
        LoginModel.api.loginByPhone(request).subscribeOn(IoSchedulers.io)
                .observeOn(MainThreadSchedulers.mainThread()).subscribe(observer);
        // Kept by the presenter so detaching the view cancels the login while it runs.
        subscribe(observer);
    }
}
