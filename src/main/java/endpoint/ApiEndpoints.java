/*
 * Each constant carries the call it makes, so a caller picks an endpoint and runs
 * constant.call(api) without branching; USER's call is the logout request.
 */
package endpoint;

import io.reactivex.rxjava3.core.Observable;

import network.api.DivinationApi;
import ralridex.little.bean.response.HttpResultBean;

/**
 * The endpoints a call can be made on without a request body, each with the call it makes.
 */
public enum ApiEndpoints {
    /**
     * The user's session: its call ends the login (/login/logout).
     */
    USER {
        @Override
        public Observable<HttpResultBean> call(DivinationApi api) {
            return api.logout();
        }
    };

    public abstract Observable<HttpResultBean> call(DivinationApi api);
}
