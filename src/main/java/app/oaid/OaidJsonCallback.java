/*
 * Writes the current OAID into the wrapped JSON object under "oaid" and publishes the object's
 * string form to DeviceIds.deviceInfoJson.
 */
package app.oaid;

import ralridex.little.MyApplication;

import org.json.JSONException;
import org.json.JSONObject;

public final class OaidJsonCallback implements DeviceIds.OaidCallback {
    public final JSONObject jsonObj;

    public OaidJsonCallback(JSONObject obj) {
        this.jsonObj = obj;
    }

    public final void putOaidAndSave() {
        try {
            jsonObj.put("oaid", DeviceIds.getOaid(MyApplication.getInstance()));
        } catch (JSONException ignored) {
            // ignored
        } finally {
            // Runs in finally so deviceInfoJson is refreshed even if put fails; with org.json,
            // putting a null OAID removes the "oaid" key.
            DeviceIds.deviceInfoJson = jsonObj.toString();
        }
    }
}
