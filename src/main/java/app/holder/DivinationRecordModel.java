/*
 * Holds only api: callers reach the server with DivinationRecordModel.api, without creating a
 * DivinationRecordModel object.
 */
package app.holder;

import network.api.DivinationApi;
import network.api.ServiceLocator;

public final class DivinationRecordModel {
    /**
     * Created once when DivinationRecordModel loads; every caller shares this instance.
     */
    public static final DivinationApi api = ServiceLocator.create();
}
