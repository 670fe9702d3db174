/*
 * Reads and writes strings in the private SharedPreferences file "Constant" of the application
 * instance. getPref yields "" for missing keys; putPref uses commit, which writes synchronously
 * and blocks the calling thread.
 */
package app.oaid;

import android.content.Context;
import android.content.SharedPreferences;

import ralridex.little.MyApplication;

public final class PrefsHelper {
    public static String getPref(String key) {
        SharedPreferences sharedP = MyApplication.getInstance().getSharedPreferences("Constant", Context.MODE_PRIVATE);
        return sharedP.getString(key, "");
    }

    public static void putPref(String key, String value) {
        SharedPreferences sharedP = MyApplication.getInstance().getSharedPreferences("Constant", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedP.edit();
        edit.putString(key, value);
        edit.commit();
    }
}
