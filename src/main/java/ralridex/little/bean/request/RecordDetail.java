/*
 * A long recordId that is never set is sent as 0, because primitives have no null.
 */
package ralridex.little.bean.request;

/**
 * Asks for one saved record. Sent as JSON; only the setters are called.
 */
public class RecordDetail {

    private long recordId;

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }
}
