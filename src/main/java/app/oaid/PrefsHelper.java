package app.oaid;

import android.content.SharedPreferences;

import ralridex.little.MyApplication;

public final class PrefsHelper {
    /**
     * A missing key reads as "", never null, from the private "Constant" preferences.
     */
    public static String getPref(String key) {
        String pref = "Constant";
        SharedPreferences sharedP = MyApplication.getInstance().getSharedPreferences(pref, 0);
        return sharedP.getString(key, "");
    }

    public static void putPref(String key, String value) {
        String pref = "Constant";
        SharedPreferences sharedP = MyApplication.getInstance().getSharedPreferences(pref, 0);
        SharedPreferences.Editor edit = sharedP.edit();
        edit.putString(key, value);
        // commit writes synchronously before returning.
        edit.commit();
    }
}
