/*
 * Resolves a device id, an OAID and a user agent, caching each in a static field backed by
 * PrefsHelper preferences, so later calls return the cached value without redoing the lookup.
 * getDeviceId walks a fallback chain and persists the first non-empty value under
 * "unique_deviceid". getOaid only reads what OaidCallbackAdapter stored under "unique_oaid", and
 * OaidJsonCallback publishes deviceInfoJson here. documentsDir is computed when the class
 * initializes, so MyApplication.getInstance() must already be available before any member of this
 * class is first used.
 */
package app.oaid;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import app.AppConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

import ralridex.little.MyApplication;

public final class DeviceIds {
    public static String deviceId;
    public static String oaid;
    public static String deviceInfoJson;
    public static String appInfoJson;
    public static String userAgent;

    /**
     * Takes the first of the app-specific external Documents directories; the id file is kept in a
     * subdirectory named after the package.
     */
    public static final String documentsDir = ContextCompat.getExternalFilesDirs(MyApplication.getInstance().getApplicationContext(), Environment.DIRECTORY_DOCUMENTS)[0].getAbsolutePath();

    public static final String fileName = "unique.txt";

    public interface OaidCallback {
    }

    /**
     * Returns null instead of an empty string when the setting is empty, equals one rejected fixed
     * value, or the lookup throws, so getDeviceId can fall through with a single TextUtils.isEmpty
     * check.
     */
    public static String readAndroidId(MyApplication application) {
        try {
            String string = Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (!TextUtils.isEmpty(string) && !"9774d56d682e549c".equals(string))
                return string;

            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Tries, in order: cached value, stored preference, IMEI, Android ID, serial,
    // the id file on external storage, and finally a new random UUID written to that file.
    public static String getDeviceId(MyApplication application) {
        // PrefsHelper.getPref returns "" for a missing key, so an absent preference is treated the
        // same as an empty one.
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }
        if (!TextUtils.isEmpty(PrefsHelper.getPref("unique_deviceid"))) {
            deviceId = PrefsHelper.getPref("unique_deviceid");
            return deviceId;
        }
        String imei;
        // IMEI is only tried up to API 27 (O_MR1); any exception, such as a SecurityException when
        // the phone-state permission is missing, leaves imei null and moves on.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE);
                imei = telephonyManager.getDeviceId();
                if (TextUtils.isEmpty(imei) || "unknown".equals(imei)) {
                    imei = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                imei = null;
            }
        } else {
            imei = null;
        }
        // deviceId is assigned even when the step yields null; each later step overwrites it, so a
        // failed step never leaves a stale value behind.
        deviceId = imei;
        if (!TextUtils.isEmpty(imei)) {
            PrefsHelper.putPref("unique_deviceid", deviceId);
            return deviceId;
        }
        deviceId = readAndroidId(application);
        if (!TextUtils.isEmpty(deviceId)) {
            PrefsHelper.putPref("unique_deviceid", deviceId);
            return deviceId;
        }
        String serialId = Build.SERIAL;
        if (TextUtils.isEmpty(serialId)) {
            serialId = null;
        }
        deviceId = serialId;
        if (!TextUtils.isEmpty(serialId)) {
            PrefsHelper.putPref("unique_deviceid", deviceId);
            return deviceId;
        }
        // Same path the generated id is written to below, so a UUID created by an earlier call is
        // found here when the sources above stay empty.
        File file = new File(documentsDir + File.separator + application.getApplicationContext().getPackageName(), fileName);
        String storedId = null;
        if (file.exists()) {
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = new FileInputStream(file);
                byte[] bytes = new byte[(int) file.length()];
                fileInputStream.read(bytes);
                storedId = new String(bytes);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Read errors are only logged; storedId then stays null and control falls through to
        // generating a new UUID.
        deviceId = storedId;
        if (!TextUtils.isEmpty(storedId)) {
            PrefsHelper.putPref("unique_deviceid", deviceId);
            return deviceId;
        }
        // A random version-4 UUID, 36 characters including hyphens, encoded with the platform
        // default charset to match the String(bytes) decode used when reading.
        String generatedId = UUID.randomUUID().toString();
        FileOutputStream fileOutputStream = null;
        try {
            File dir = new File(documentsDir + File.separator + application.getApplicationContext().getPackageName());
            if (!dir.exists()) {
                dir.mkdir();
            }
            File unique = new File(dir, fileName);
            if (!unique.exists()) {
                unique.createNewFile();
            }
            fileOutputStream = new FileOutputStream(unique);
            fileOutputStream.write(generatedId.getBytes());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Even when writing the file failed, the generated id is still cached and saved to
        // preferences, so later calls in this install return it from the first two checks.
        deviceId = generatedId;
        if (!TextUtils.isEmpty(generatedId)) {
            PrefsHelper.putPref("unique_deviceid", deviceId);
            return deviceId;
        }
        return null;
    }

    /**
     * Returns null whenever AppConfig reports the feature disabled, even if an OAID was cached
     * earlier; otherwise it never fetches an OAID itself.
     */
    public static String getOaid(MyApplication application) {
        if (!AppConfig.getInstance(application).isEnabled()) {
            return null;
        }
        if (!TextUtils.isEmpty(oaid)) {
            return oaid;
        }
        if (!TextUtils.isEmpty(PrefsHelper.getPref("unique_oaid"))) {
            oaid = PrefsHelper.getPref("unique_oaid");
            return oaid;
        }
        return null;
    }

    public static String getUserAgent() {
        if (!TextUtils.isEmpty(userAgent)) {
            return userAgent;
        }
        if (!TextUtils.isEmpty(PrefsHelper.getPref("unique_ua"))) {
            userAgent = PrefsHelper.getPref("unique_ua");
            return userAgent;
        }
        userAgent = System.getProperty("http.agent");
        // An empty or null "http.agent" property is returned without being stored, so the next
        // call tries the property again.
        if (TextUtils.isEmpty(userAgent))
            return userAgent;

        PrefsHelper.putPref("unique_ua", userAgent);
        return userAgent;
    }
}
