/*
 * A single-field bean; Gson serialises the private code field, so no getter is needed.
 */
package ralridex.little.bean.request;

/**
 * Account deletion request: the SMS code sent to the logged-in phone. Sent as JSON; only the setters are called.
 */
public class DeleteUser {

    private String code;

    public void setCode(String code) {
        this.code = code;
    }
}
