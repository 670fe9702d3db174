/*
 * Same shape as RecordDetail and DeleteDivinationResult: a single long id, 0 unless set.
 */
package ralridex.little.bean.request;

/**
 * Saves a divination result, named by its record id, to the user's records. Sent as JSON; only the setters are called.
 */
public class SaveDivinationResult {

    private long recordId;

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }
}
