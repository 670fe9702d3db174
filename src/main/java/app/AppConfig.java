/*
 * Keeps app-wide state in static fields, cached from preferences when first needed. getSecretState
 * reads the privacy consent, and isEnabled and getPrivacyMode pass it on. isLoggedIn refills the
 * login token through PrefsHelper, and logOut wipes token and phone both in memory and in the
 * "Constant" file. getInstance hands out one shared object whose only method, isEnabled, reads the
 * same static state. The rest is read-only calendar data: the stem, branch and solar-term names
 * and a per-year solar-term table.
 */
package app;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.oaid.PrefsHelper;
import oaid.OaidHelper;
import ralridex.little.MyApplication;

/**
 * App-wide state: the consent choice and the login (token and phone), both kept in the private
 * "Constant" preferences and cached here, and the lunar calendar tables.
 */
public final class AppConfig {
    // 1 once the user agreed to the privacy terms
    public static int secretState;
    /**
     * The login token; null or empty means logged out, and isLoggedIn reloads it from
     * PrefsHelper's "token" entry whenever it finds it so. LoginPresenterImpl sets it after a
     * successful login.
     */
    public static String token;
    /**
     * Cleared with the token by logOut, which also removes its "phone" entry from the preferences.
     */
    public static String phone;

    /**
     * Created lazily by getInstance and then shared for the life of the process.
     */
    private static AppConfig instance;

    /**
     * Private, so getInstance is the only way to get an object.
     */
    private AppConfig() {
    }

    /**
     * synchronized so two threads calling at once cannot each create an instance; the context is
     * not stored and does not affect the result.
     */
    public static synchronized AppConfig getInstance(Context context) {
        if (instance == null) instance = new AppConfig();
        return instance;
    }

    /**
     * Device identifiers are read only after the user agreed to the privacy terms.
     */
    public boolean isEnabled() {
        // True only once getSecretState has seen consent, either already cached in secretState or
        // stored under "agreeSecretState".
        return getSecretState() == 1;
    }

    public static int getSecretState() {
        // A missing "agreeSecretState" entry counts as false and leaves secretState as it was.
        // Once secretState is 1 the preferences are no longer read, so it stays 1 for the rest of
        // the process even if the stored entry later turns false; nothing here sets it back to 0.
        if (secretState != 1 && preferences().getBoolean("agreeSecretState", false)) secretState = 1;
        return secretState;
    }

    public static int getPrivacyMode() {
        // Same value as getSecretState: 1 after consent, otherwise whatever secretState holds, 0
        // by default.
        return getSecretState();
    }

    public static boolean isLoggedIn() {
        // TextUtils.isEmpty treats null and "" alike, so both a fresh process and a cleared token
        // trigger the reload; while logged out, every call reads the preference again.
        if (TextUtils.isEmpty(token)) token = PrefsHelper.getPref("token");
        return !TextUtils.isEmpty(token);
    }

    public static void logOut() {
        token = null;
        phone = null;
        // Memory is cleared first, then both keys go in one edit. commit writes synchronously, so
        // the entries are gone from the "Constant" file by the time logOut returns; its boolean
        // result is not checked.
        preferences().edit().remove("token").remove("phone").commit();
    }

    public static OaidHelper getOaidHelper(Context context) {
        return OaidHelper.getInstance(context);
    }

    private static SharedPreferences preferences() {
        // Looked up again on every call through the application instance, so static code can use
        // it without a Context; MODE_PRIVATE keeps the file to this app.
        return MyApplication.getInstance().getSharedPreferences("Constant", Context.MODE_PRIVATE);
    }

    /**
     * Ten stems and twelve branches make the 60-term cycle. The n-th pair, with n from 0 to 59, is
     * heavenlyStems[n % 10] with earthlyBranches[n % 12], so n = 0 gives 甲子 and n = 10 gives 甲戌.
     */
    public static final String[] heavenlyStems = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    /**
     * Twelve branches starting from 子; paired with the ten stems, the pairs repeat only after
     * lcm(10, 12) = 60 steps.
     */
    public static final String[] earthlyBranches = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    /**
     * Twenty-four terms in calendar order from January's 小寒, two per Gregorian month: indices 2k
     * and 2k+1 belong to month k+1, so 2 and 3 (立春, 雨水) fall in February. This order matches the 6
     * × 4 term days of one solarTermInfo row, and a row is found as year − 1900, so 1901 is row 1.
     */
    public static final String[] solarTermNames = {"小寒", "大寒", "立春", "雨水", "惊蛰", "春分", "清明", "谷雨",
            "立夏", "小满", "芒种", "夏至", "小暑", "大暑", "立秋", "处暑", "白露", "秋分", "寒露", "霜降", "立冬",
            "小雪", "大雪", "冬至"};

    /**
     * One string a year from 1900 to 2100: six groups of five hex digits, one group for every two
     * months, giving the days of their four solar terms.
     */
    public static final String[] solarTermInfo = {
            "9778397bd097c36b0b6fc9274c91aa", "97b6b97bd19801ec9210c965cc920e", "97bcf97c3598082c95f8c965cc920f",
            "97bd0b06bdb0722c965ce1cfcc920f", "b027097bd097c36b0b6fc9274c91aa", "97b6b97bd19801ec9210c965cc920e",
            "97bcf97c359801ec95f8c965cc920f", "97bd0b06bdb0722c965ce1cfcc920f", "b027097bd097c36b0b6fc9274c91aa",
            "97b6b97bd19801ec9210c965cc920e", "97bcf97c359801ec95f8c965cc920f", "97bd0b06bdb0722c965ce1cfcc920f",
            "b027097bd097c36b0b6fc9274c8dc2", "9778397bd19801ec9210c9274c920e", "97b6b97bd19801ec95f8c965cc920f",
            "97bd09801d98082c95f8e1cfcc920f", "97bd097bd097c36b0b6fc9210c8dc2", "9778397bd197c36c9210c9274c920e",
            "97b6b97bd19801ec95f8c965cc920e", "97bd09801d98082c95f8e1cfcc920f", "97bd097bd097c36b0b6fc9210c8dc2",
            "9778397bd097c36c9210c9274c91aa", "97b6b97bd19801ec95f8c965cc920e", "97bcf97c3598082c95f8e1cfcc920f",
            "97bd097bd097c36b0b6fc9210c8dc2", "9778397bd097c36c9210c9274c91aa", "97b6b97bd19801ec9210c965cc920e",
            "97bcf97c3598082c95f8e1cfcc920f", "97bd097bd097c36b0b6fc920fb0722", "9778397bd097c36b0b6fc9274c91aa",
            "97b6b97bd19801ec9210c965cc920e", "97bcf97c3598082c95f8c965cc920f", "97bd097bd097c35b0b6fc920fb0722",
            "9778397bd097c36b0b6fc9274c91aa", "97b6b97bd19801ec9210c965cc920e", "97bcf97c359801ec95f8c965cc920f",
            "97bd097bd097c35b0b6fc920fb0722", "9778397bd097c36b0b6fc9274c91aa", "97b6b97bd19801ec9210c965cc920e",
            "97bcf97c359801ec95f8c965cc920f", "97bd097bd097c35b0b6fc920fb0722", "9778397bd097c36b0b6fc9274c91aa",
            "97b6b97bd19801ec9210c965cc920e", "97bcf97c359801ec95f8c965cc920f", "97bd097bd07f595b0b6fc920fb0722",
            "9778397bd097c36b0b6fc9210c8dc2", "9778397bd19801ec9210c9274c920e", "97b6b97bd19801ec95f8c965cc920f",
            "97bd07f5307f595b0b0bc920fb0722", "7f0e397bd097c36b0b6fc9210c8dc2", "9778397bd097c36c9210c9274c920e",
            "97b6b97bd19801ec95f8c965cc920f", "97bd07f5307f595b0b0bc920fb0722", "7f0e397bd097c36b0b6fc9210c8dc2",
            "9778397bd097c36c9210c9274c91aa", "97b6b97bd19801ec9210c965cc920e", "97bd07f1487f595b0b0bc920fb0722",
            "7f0e397bd097c36b0b6fc9210c8dc2", "9778397bd097c36b0b6fc9274c91aa", "97b6b97bd19801ec9210c965cc920e",
            "97bcf7f1487f595b0b0bb0b6fb0722", "7f0e397bd097c35b0b6fc920fb0722", "9778397bd097c36b0b6fc9274c91aa",
            "97b6b97bd19801ec9210c965cc920e", "97bcf7f1487f595b0b0bb0b6fb0722", "7f0e397bd097c35b0b6fc920fb0722",
            "9778397bd097c36b0b6fc9274c91aa", "97b6b97bd19801ec9210c965cc920e", "97bcf7f1487f531b0b0bb0b6fb0722",
            "7f0e397bd097c35b0b6fc920fb0722", "9778397bd097c36b0b6fc9274c91aa", "97b6b97bd19801ec9210c965cc920e",
            "97bcf7f1487f531b0b0bb0b6fb0722", "7f0e397bd07f595b0b6fc920fb0722", "9778397bd097c36b0b6fc9274c91aa",
            "97b6b97bd19801ec9210c9274c920e", "97bcf7f0e47f531b0b0bb0b6fb0722", "7f0e397bd07f595b0b0bc920fb0722",
            "9778397bd097c36b0b6fc9210c91aa", "9778397bd197c36c9210c9274c920e", "97bcf7f0e47f531b0b0bb0b6fb0722",
            "7f0e397bd07f595b0b0bc920fb0722", "9778397bd097c36b0b6fc9210c8dc2", "9778397bd097c36c9210c9274c920e",
            "97b6b7f0e47f531b0723b0b6fb0722", "7f0e37f5307f595b0b0bc920fb0722", "7f0e397bd097c36b0b6fc9210c8dc2",
            "9778397bd097c36b0b70c9274c91aa", "97b6b7f0e47f531b0723b0b6fb0721", "7f0e37f1487f595b0b0bb0b6fb0722",
            "7f0e397bd097c35b0b6fc9210c8dc2", "9778397bd097c36b0b6fc9274c91aa", "97b6b7f0e47f531b0723b0b6fb0721",
            "7f0e27f1487f595b0b0bb0b6fb0722", "7f0e397bd097c35b0b6fc920fb0722", "9778397bd097c36b0b6fc9274c91aa",
            "97b6b7f0e47f531b0723b0b6fb0721", "7f0e27f1487f531b0b0bb0b6fb0722", "7f0e397bd097c35b0b6fc920fb0722",
            "9778397bd097c36b0b6fc9274c91aa", "97b6b7f0e47f531b0723b0b6fb0721", "7f0e27f1487f531b0b0bb0b6fb0722",
            "7f0e397bd097c35b0b6fc920fb0722", "9778397bd097c36b0b6fc9274c91aa", "97b6b7f0e47f531b0723b0b6fb0721",
            "7f0e27f1487f531b0b0bb0b6fb0722", "7f0e397bd07f595b0b0bc920fb0722", "9778397bd097c36b0b6fc9274c91aa",
            "97b6b7f0e47f531b0723b0787b0721", "7f0e27f0e47f531b0b0bb0b6fb0722", "7f0e397bd07f595b0b0bc920fb0722",
            "9778397bd097c36b0b6fc9210c91aa", "97b6b7f0e47f149b0723b0787b0721", "7f0e27f0e47f531b0723b0b6fb0722",
            "7f0e397bd07f595b0b0bc920fb0722", "9778397bd097c36b0b6fc9210c8dc2", "977837f0e37f149b0723b0787b0721",
            "7f07e7f0e47f531b0723b0b6fb0722", "7f0e37f5307f595b0b0bc920fb0722", "7f0e397bd097c35b0b6fc9210c8dc2",
            "977837f0e37f14998082b0787b0721", "7f07e7f0e47f531b0723b0b6fb0721", "7f0e37f1487f595b0b0bb0b6fb0722",
            "7f0e397bd097c35b0b6fc9210c8dc2", "977837f0e37f14998082b0787b06bd", "7f07e7f0e47f531b0723b0b6fb0721",
            "7f0e27f1487f531b0b0bb0b6fb0722", "7f0e397bd097c35b0b6fc920fb0722", "977837f0e37f14998082b0787b06bd",
            "7f07e7f0e47f531b0723b0b6fb0721", "7f0e27f1487f531b0b0bb0b6fb0722", "7f0e397bd097c35b0b6fc920fb0722",
            "977837f0e37f14998082b0787b06bd", "7f07e7f0e47f531b0723b0b6fb0721", "7f0e27f1487f531b0b0bb0b6fb0722",
            "7f0e397bd07f595b0b0bc920fb0722", "977837f0e37f14998082b0787b06bd", "7f07e7f0e47f531b0723b0b6fb0721",
            "7f0e27f1487f531b0b0bb0b6fb0722", "7f0e397bd07f595b0b0bc920fb0722", "977837f0e37f14998082b0787b06bd",
            "7f07e7f0e47f149b0723b0787b0721", "7f0e27f0e47f531b0b0bb0b6fb0722", "7f0e397bd07f595b0b0bc920fb0722",
            "977837f0e37f14998082b0723b06bd", "7f07e7f0e37f149b0723b0787b0721", "7f0e27f0e47f531b0723b0b6fb0722",
            "7f0e397bd07f595b0b0bc920fb0722", "977837f0e37f14898082b0723b02d5", "7ec967f0e37f14998082b0787b0721",
            "7f07e7f0e47f531b0723b0b6fb0722", "7f0e37f1487f595b0b0bb0b6fb0722", "7f0e37f0e37f14898082b0723b02d5",
            "7ec967f0e37f14998082b0787b0721", "7f07e7f0e47f531b0723b0b6fb0722", "7f0e37f1487f531b0b0bb0b6fb0722",
            "7f0e37f0e37f14898082b0723b02d5", "7ec967f0e37f14998082b0787b06bd", "7f07e7f0e47f531b0723b0b6fb0721",
            "7f0e37f1487f531b0b0bb0b6fb0722", "7f0e37f0e37f14898082b072297c35", "7ec967f0e37f14998082b0787b06bd",
            "7f07e7f0e47f531b0723b0b6fb0721", "7f0e27f1487f531b0b0bb0b6fb0722", "7f0e37f0e37f14898082b072297c35",
            "7ec967f0e37f14998082b0787b06bd", "7f07e7f0e47f531b0723b0b6fb0721", "7f0e27f1487f531b0b0bb0b6fb0722",
            "7f0e37f0e366aa89801eb072297c35", "7ec967f0e37f14998082b0787b06bd", "7f07e7f0e47f149b0723b0787b0721",
            "7f0e27f1487f531b0b0bb0b6fb0722", "7f0e37f0e366aa89801eb072297c35", "7ec967f0e37f14998082b0723b06bd",
            "7f07e7f0e47f149b0723b0787b0721", "7f0e27f0e47f531b0723b0b6fb0722", "7f0e37f0e366aa89801eb072297c35",
            "7ec967f0e37f14998082b0723b06bd", "7f07e7f0e37f14998083b0787b0721", "7f0e27f0e47f531b0723b0b6fb0722",
            "7f0e37f0e366aa89801eb072297c35", "7ec967f0e37f14898082b0723b02d5", "7f07e7f0e37f14998082b0787b0721",
            "7f07e7f0e47f531b0723b0b6fb0722", "7f0e36665b66aa89801e9808297c35", "665f67f0e37f14898082b0723b02d5",
            "7ec967f0e37f14998082b0787b0721", "7f07e7f0e47f531b0723b0b6fb0722", "7f0e36665b66a449801e9808297c35",
            "665f67f0e37f14898082b0723b02d5", "7ec967f0e37f14998082b0787b06bd", "7f07e7f0e47f531b0723b0b6fb0721",
            "7f0e36665b66a449801e9808297c35", "665f67f0e37f14898082b072297c35", "7ec967f0e37f14998082b0787b06bd",
            "7f07e7f0e47f531b0723b0b6fb0721", "7f0e26665b66a449801e9808297c35", "665f67f0e37f1489801eb072297c35",
            "7ec967f0e37f14998082b0787b06bd", "7f07e7f0e47f531b0723b0b6fb0721", "7f0e27f1487f531b0b0bb0b6fb0722"
    };
}
