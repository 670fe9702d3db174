/*
 * Adds headers to each request passing through this OkHttp interceptor: a millisecond timestamp,
 * an app-info JSON, a device-info JSON when AppConfig.getPrivacyMode() returns 1, and a Bearer
 * Authorization header when AppConfig.isLoggedIn() is true. The two JSON strings are built on the
 * first request that finds them empty and kept in the static fields DeviceIds.appInfoJson and
 * DeviceIds.deviceInfoJson, so later requests reuse them. The token is cached the same way in
 * AppConfig.token, loaded from the token preference.
 */
package network.api;

import android.os.Build;
import android.text.TextUtils;

import app.AppConfig;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import ralridex.little.MyApplication;
import ralridex.little.R;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.oaid.DeviceIds;
import app.oaid.OaidCallbackAdapter;
import app.oaid.OaidJsonCallback;
import app.oaid.PrefsHelper;

// 应用头部拦截器
public final class AppHeaderInterceptor implements Interceptor {
    /**
     * Uses header() throughout, which replaces any existing value with the same name on the
     * incoming request rather than adding a second one.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        // 获取请求对象
        Request request = chain.request();
        // 获取请求建造者
        Request.Builder builder = request.newBuilder();
        // Keeps the original method and body on the copy, so the request sent on is the same call
        // with extra headers.
        builder.method(request.method(), request.body());
        // 添加一个时间戳到请求头中
        builder.header("x-ts", String.valueOf(System.currentTimeMillis()));
        // 如果应用头信息是空
        if (TextUtils.isEmpty(DeviceIds.appInfoJson)) {
            // 新建应用信息 JSON 对象
            JSONObject appInfoJson = new JSONObject();
            // Every value except appName is a fixed literal; the finally block caches whatever was
            // put even if a JSONException stops part way, and since the string of an empty object,
            // "{}", is not empty, the object is not rebuilt on later requests.
            try {
                // 关联键和安卓应用版本号
                appInfoJson.put("versionCode", String.valueOf(1));
                // 关联键和安卓应用版本名
                appInfoJson.put("versionName", "1.0");
                // 包名
                appInfoJson.put("packageName", "ralridex.little");
                // 关联键和内部版本代码
                appInfoJson.put("internalVersionCode", String.valueOf(1));
                // 渠道名称
                appInfoJson.put("channel", "xiaomi");
                // 获取应用名
                String appName = MyApplication.getInstance().getString(R.string.app_name);
                try {
                    // URL 编码
                    appName = URLEncoder.encode(appName, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    // If encoding fails, the appName key is still written, but empty.
                    appName = "";
                }
                // 关联键和应用名
                appInfoJson.put("appName", appName);
            } catch (JSONException e) {

            } finally {
                // 应用头信息是 JSON 字符串
                DeviceIds.appInfoJson = appInfoJson.toString();
            }
        }
        // 请求的头部中添加应用信息
        builder.header("x-app-info", DeviceIds.appInfoJson);
        // 如果应用隐私模式是 1
        if (AppConfig.getPrivacyMode() == 1) {
            // 如果设备信息内容是空
            if (TextUtils.isEmpty(DeviceIds.deviceInfoJson)) {
                // 新建设备信息 JSON 对象
                JSONObject allDeviceJson = new JSONObject();
                // The finally block caches the object as it stands when this try ends; when the
                // OAID has to be loaded through the callback, that load may not have finished by
                // then, so the cached string need not contain an oaid key.
                try {
                    // 获取应用中的设备唯一识别号
                    String deviceIdStr = DeviceIds.getDeviceId(MyApplication.getInstance());
                    // 和源设备识别号关联
                    allDeviceJson.put("deviceId", deviceIdStr);
                    // 获取应用中的安卓识别号
                    String androidIdStr = DeviceIds.readAndroidId(MyApplication.getInstance());
                    // 和安卓识别号关联
                    allDeviceJson.put("androidId", androidIdStr);
                    // 和用户代理关联
                    allDeviceJson.put("ua", DeviceIds.getUserAgent());
                    // 制造商
                    String manufacturer = Build.MANUFACTURER;
                    // 生产厂家名称
                    allDeviceJson.put("manufacturer", manufacturer);
                    // 获取开放匿名设备标识符
                    String oaidStr = DeviceIds.getOaid(MyApplication.getInstance());
                    // 返回是空则回调
                    if (TextUtils.isEmpty(oaidStr)) {
                        // 获取应用程序上下文
                        MyApplication applicationContext = MyApplication.getInstance();
                        // 定义 OAID（开放匿名设备标识符）回调
                        OaidJsonCallback allDeviceOaidCallback = new OaidJsonCallback(allDeviceJson);
                        // 如果不支持当前设备
                        if (!AppConfig.getOaidHelper(applicationContext).isSupported()) {
                            // 直接处理回调
                            allDeviceOaidCallback.putOaidAndSave();
                        }
                        // 新建 OAID 回调适配器
                        OaidCallbackAdapter allDeviceSdkOaidCallbackAdapter = new OaidCallbackAdapter(allDeviceOaidCallback);
                        // 从设备中获取 OAID
                        AppConfig.getOaidHelper(applicationContext).loadOaid(allDeviceSdkOaidCallbackAdapter);
                    } else {
                        // When DeviceIds already holds an OAID, it goes straight into the JSON and
                        // no OAID helper is consulted.
                        allDeviceJson.put("oaid", oaidStr);
                    }
                } catch (JSONException e) {

                } finally {
                    // 设置设备信息 JSON 字符串内容
                    DeviceIds.deviceInfoJson = allDeviceJson.toString();
                }
            }
            // 请求的头部中添加设备信息
            builder.header("x-device-info", DeviceIds.deviceInfoJson);
        }
        // 如果是登陆模式
        if (AppConfig.isLoggedIn()) {
            // 用户令牌
            String token = "Bearer ";
            // 如果用户令牌是空
            if (TextUtils.isEmpty(AppConfig.token)) {
                // 获取用户令牌
                AppConfig.token = PrefsHelper.getPref("token");
            }
            // 和令牌关联
            token += AppConfig.token;
            // The token is read from preferences only when the in-memory value is empty. A token
            // abc is sent as "Bearer abc".
            builder.header("Authorization", token);
        }
        // 继续执行构建后的请求
        return chain.proceed(builder.build());
    }
}
