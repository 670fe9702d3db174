/*
 * Two string fields set by the caller; either one left unset stays null and, under Gson's default
 * settings, is left out of the JSON.
 */
package ralridex.little.bean.request;

/**
 * Login request: the phone and the SMS code sent to it. Sent as JSON; only the setters are called.
 */
public class PhoneVerificationCode {

    private String phone;
    private String code;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
