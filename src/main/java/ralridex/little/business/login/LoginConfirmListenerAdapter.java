/*
 * Carries a LoginActivity.ConfirmAction to LoginConfirmDialog, which casts its listener back to
 * this class to run the action.
 */
package ralridex.little.business.login;

import ralridex.little.business.loginConfirm.LoginConfirmDialog;

public final class LoginConfirmListenerAdapter implements LoginConfirmDialog.ConfirmListener {
    public final LoginActivity.ConfirmAction action;

    public LoginConfirmListenerAdapter(LoginActivity.ConfirmAction action) {
        this.action = action;
    }
}
