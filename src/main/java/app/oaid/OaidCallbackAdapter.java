package app.oaid;

import callback.ResultListener;

public final class OaidCallbackAdapter implements ResultListener {
    public final DeviceIds.OaidCallback callback;

    public OaidCallbackAdapter(OaidJsonCallback callback) {
        this.callback = callback;
    }

    public final void onOaidLoaded(String string) {
        // Set the static first, because putOaidAndSave reads it back through getOaid.
        DeviceIds.oaid = string;
        PrefsHelper.putPref("unique_oaid", string);
        ((OaidJsonCallback) this.callback).putOaidAndSave();
    }

    /**
     * Still writes the JSON, just without an OAID.
     */
    public final void onOaidUnavailable() {
        ((OaidJsonCallback) this.callback).putOaidAndSave();
    }
}
