package network.api;

import g1.g_2;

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
 * and every call returns g_2 wrapping HttpResultBean.
 */
public interface DivinationApi {

    @POST("/login/phone")
    g_2<HttpResultBean<LoginBean>> loginByPhone(@Body PhoneVerificationCode phoneVerificationCode);

    @POST("/user/delete")
    g_2<HttpResultBean> deleteUser(@Body DeleteUser deleteUser);

    /**
     * Sent with no body; the server decides the result from headers alone.
     */
    @POST("/version/get")
    g_2<HttpResultBean<VersionBean>> getVersion();

    @POST("/login/logout")
    g_2<HttpResultBean> logout();

    @POST("/sms/send-code")
    g_2<HttpResultBean<Boolean>> sendSmsCode(@Body PhoneCode phoneCode);

    /**
     * These three paths have no leading slash, so Retrofit resolves them against the base URL's
     * path instead of the host root like the others.
     */
    @POST("divination/time")
    g_2<HttpResultBean<DivinationResultBean>> timeDivination(@Body DivinationResult divinationResult);

    @POST("divination/number")
    g_2<HttpResultBean<DivinationResultBean>> numberDivination(@Body DivinationResult divinationResult);

    @POST("divination/random")
    g_2<HttpResultBean<DivinationResultBean>> randomDivination(@Body DivinationResultRandom divinationResultRandom);

    @POST("/divination/save")
    g_2<HttpResultBean<Object>> saveRecord( @Body SaveDivinationResult saveDivinationResult);

    @POST("/feedback/submit")
    g_2<HttpResultBean<Object>> submitFeedback(@Body SubmitInfo submitInfo);

    @POST("/divination/recordList")
    g_2<HttpResultBean<List<DivinationRecordBean>>> listRecords();

    @POST("/divination/recordDetail")
    g_2<HttpResultBean<DivinationResultBean>> getRecordDetail(@Body RecordDetail recordDetail);

    /**
     * The request bean identifies the record to delete; the response payload is untyped Object.
     */
    @POST("/divination/recordDelete")
    g_2<HttpResultBean<Object>> deleteRecord(@Body DeleteDivinationResult deleteDivinationResult);
}
