/*
 * Declares the HTTP calls the app makes to its back end; Retrofit builds the implementation at
 * runtime from these annotations, and each @Body object is serialized by the converter configured
 * on that Retrofit instance.
 */
package network.api;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import ralridex.little.bean.request.DeleteDivinationResult;
import ralridex.little.bean.request.DeleteUser;
import ralridex.little.bean.request.DivinationResult;
import ralridex.little.bean.request.DivinationResultRandom;
import ralridex.little.bean.request.PhoneCode;
import ralridex.little.bean.request.PhoneVerificationCode;
import ralridex.little.bean.request.RecordDetail;
import ralridex.little.bean.request.SaveDivinationResult;
import ralridex.little.bean.request.SubmitInfo;
import ralridex.little.bean.response.DivinationRecordBean;
import ralridex.little.bean.response.DivinationResultBean;
import ralridex.little.bean.response.HttpResultBean;
import ralridex.little.bean.response.LoginBean;
import ralridex.little.bean.response.VersionBean;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit service for login, user, version, feedback and divination record calls. All are POST,
 * and every call returns an Observable of HttpResultBean.
 */
public interface DivinationApi {

    @POST("/login/phone")
    Observable<HttpResultBean<LoginBean>> loginByPhone(@Body PhoneVerificationCode phoneVerificationCode);

    /**
     * Uses the raw HttpResultBean type, so the payload type is unchecked; logout does the same.
     */
    @POST("/user/delete")
    Observable<HttpResultBean> deleteUser(@Body DeleteUser deleteUser);

    @POST("/version/get")
    Observable<HttpResultBean<VersionBean>> getVersion();

    @POST("/login/logout")
    Observable<HttpResultBean> logout();

    @POST("/sms/send-code")
    Observable<HttpResultBean<Boolean>> sendSmsCode(@Body PhoneCode phoneCode);

    /**
     * Unlike the paths that start with "/", the three divination paths have none, so Retrofit
     * resolves them against the base URL's own path instead of the host root.
     */
    @POST("divination/time")
    Observable<HttpResultBean<DivinationResultBean>> timeDivination(@Body DivinationResult divinationResult);

    @POST("divination/number")
    Observable<HttpResultBean<DivinationResultBean>> numberDivination(@Body DivinationResult divinationResult);

    /**
     * Random casting takes its own request type, while time and number casting share
     * DivinationResult.
     */
    @POST("divination/random")
    Observable<HttpResultBean<DivinationResultBean>> randomDivination(@Body DivinationResultRandom divinationResultRandom);

    @POST("/divination/save")
    Observable<HttpResultBean<Object>> saveResult( @Body SaveDivinationResult saveDivinationResult);

    @POST("/feedback/submit")
    Observable<HttpResultBean<Object>> submitFeedback(@Body SubmitInfo submitInfo);

    @POST("/divination/recordList")
    Observable<HttpResultBean<List<DivinationRecordBean>>> listRecords();

    /**
     * Returns the same DivinationResultBean as the three casting calls, so a saved record's detail
     * and a fresh result share one type.
     */
    @POST("/divination/recordDetail")
    Observable<HttpResultBean<DivinationResultBean>> getRecordDetail(@Body RecordDetail recordDetail);

    @POST("/divination/recordDelete")
    Observable<HttpResultBean<Object>> deleteResult(@Body DeleteDivinationResult deleteDivinationResult);
}
