/*
 * DivinationNumModel.api is the DivinationApi for callers that go through this holder; nothing
 * else is stored.
 */
package app.holder;

import network.api.DivinationApi;
import network.api.ServiceLocator;

public final class DivinationNumModel {
    /**
     * Created once when DivinationNumModel loads; every caller shares this instance.
     */
    public static final DivinationApi api = ServiceLocator.create();
}
