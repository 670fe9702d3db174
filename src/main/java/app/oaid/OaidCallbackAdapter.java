/*
 * Forwards OAID results into OaidJsonCallback, storing a loaded OAID in DeviceIds.oaid and
 * preferences first so the getOaid call inside putOaidAndSave sees it; when unavailable, the JSON
 * is still published with whatever was cached before.
 */
package app.oaid;

import callback.ResultListener;

public final class OaidCallbackAdapter implements ResultListener {
    public final OaidJsonCallback callback;

    public OaidCallbackAdapter(OaidJsonCallback callback) {
        this.callback = callback;
    }

    public final void onOaidLoaded(String oaid) {
        DeviceIds.oaid = oaid;
        PrefsHelper.putPref("unique_oaid", oaid);
        this.callback.putOaidAndSave();
    }

    public final void onOaidUnavailable() {
        this.callback.putOaidAndSave();
    }
}
