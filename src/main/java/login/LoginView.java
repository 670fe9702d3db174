/*
 * startCountDown follows a sent code; onLoginSuccess comes after the token is stored.
 */
package login;

import mvp.ProgressView;

/**
 * The login screen as its presenter sees it.
 */
public interface LoginView extends ProgressView {

    void startCountDown();

    void onLoginSuccess();

    void showLoginError(String text);

    void showErrorToast(String text);
}
