package oaid;

import android.content.Context;

import callback.ResultListener;

/**
 * Stand-in for the OAID device service (a vendor device identifier service that cannot be had
 * here): it reports the service as not supported and answers every request as unavailable.
 */
public final class OaidHelper {
    private static final OaidHelper INSTANCE = new OaidHelper();

    public static OaidHelper getInstance(Context context) {
        return INSTANCE;
    }

    public boolean isSupported() {
        return false;
    }

    public void loadOaid(ResultListener listener) {
        listener.onOaidUnavailable();
    }
}
