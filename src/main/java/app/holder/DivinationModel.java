/*
 * Static holder that gives callers the DivinationApi as DivinationModel.api, with no instance of
 * the class needed.
 */
package app.holder;

import network.api.DivinationApi;
import network.api.ServiceLocator;

public final class DivinationModel {
    /**
     * Created once when DivinationModel loads; every caller shares this instance.
     */
    public static final DivinationApi api = ServiceLocator.create();
}
