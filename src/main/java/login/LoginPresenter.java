/*
 * login expects the code that requestSmsCode caused to be texted to that phone.
 */
package login;

/**
 * Sends the SMS code and logs in with it.
 */
public interface LoginPresenter {

    void requestSmsCode(String phone);

    void login(String phone, String code);
}
