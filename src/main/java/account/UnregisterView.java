/*
 * Each result carries success, true when the server code was 0, plus the server's message.
 */
package account;

import mvp.ProgressView;

/**
 * The account deletion screen as its presenter sees it.
 */
public interface UnregisterView extends ProgressView {

    void onError(String err);

    void onUnregisterResult(Boolean success, String msg);

    void onSendCodeResult(Boolean success, String msg);
}
