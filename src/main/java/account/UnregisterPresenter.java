/*
 * unregister expects the code that an earlier sendCode had texted to the phone.
 */
package account;

import ralridex.little.bean.request.PhoneCode;

/**
 * Sends the SMS code to the logged-in phone and deletes the account with it.
 */
public interface UnregisterPresenter {

    void sendCode(PhoneCode phoneCode);

    void unregister(String code);
}
