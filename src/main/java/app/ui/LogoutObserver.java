/*
 * Observer for the response to a logout request, where a result code of 0 counts as success.
 * Success shows a toast and swaps the side menu from its logged-in layout to its logged-out one.
 * It also clears the token and phone from AppConfig and from the Constant shared preferences. Any
 * other code shows the server's message as a toast. On an error the stack trace is printed and
 * dispose is called, leaving the menu and stored values untouched.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import app.AppConfig;
import ralridex.little.MyApplication;
import ralridex.little.R;
import ralridex.little.bean.response.HttpResultBean;
import ralridex.little.widget.CustomSideMenu;
import base.BaseObserver;

public final class LogoutObserver extends BaseObserver {
    public final CustomSideMenu menu;

    public LogoutObserver(CustomSideMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void onComplete() {}

    @Override
    public final void onError(Throwable e) {
        e.printStackTrace();
        this.dispose();
    }

    @Override
    public final void onNext(Object o) {
        // Every emitted item must be an HttpResultBean; anything else throws ClassCastException.
        HttpResultBean res = (HttpResultBean) o;
        boolean success = res.getCode() == 0;
        String message = res.getMessage();
        if (success) {
            CustomSideMenu menu = this.menu;
            Toast.makeText(menu.getContext(),
                    menu.getContext().getResources().getString(R.string.logout_success),
                    Toast.LENGTH_SHORT).show();

            // The login row takes the place of the logged-in row.
            menu.loggedInLayout.setVisibility(View.GONE);
            menu.loggedOutLayout.setVisibility(View.VISIBLE);

            // Clear auth token
            AppConfig.token = null;
            // Both the in-memory value and the stored key are cleared, so the logout still holds
            // after a restart.
            SharedPreferences.Editor tokenEditor = MyApplication.getInstance()
                    .getSharedPreferences("Constant", Context.MODE_PRIVATE).edit();
            tokenEditor.remove("token");
            // commit writes synchronously on the calling thread before the method continues.
            tokenEditor.commit();

            // Clear phone
            AppConfig.phone = null;
            // A second editor on the same Constant file, so the two removals are committed one
            // after the other.
            SharedPreferences.Editor phoneEditor = MyApplication.getInstance()
                    .getSharedPreferences("Constant", Context.MODE_PRIVATE).edit();
            phoneEditor.remove("phone");
            phoneEditor.commit();
        } else {
            Toast.makeText(this.menu.getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
