/*
 * Carries only the id of the record to delete; Gson writes the private field directly.
 */
package ralridex.little.bean.request;

/**
 * Deletes one of the user's saved records. Sent as JSON; only the setters are called.
 */
public class DeleteDivinationResult {

    private long recordId;

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }
}
