/*
 * A side menu panel that switches between a logged-in row and a login row and sends each tapped
 * item to a screen, a web page, a toast or a logout request. One onClick handles every registered
 * view by its id. Login state is read from AppConfig.isLoggedIn() at each tap. Items that need a
 * login go through loginLauncher, which the owner must assign beforehand. Confirmed logouts
 * subscribe a LogoutObserver that is kept in disposables.
 */
package ralridex.little.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import app.AppConfig;
import app.oaid.PrefsHelper;

import scheduler.SchedulerProvider;

import io.reactivex.rxjava3.core.Observable;

import disposables.DisposableGroup;

import endpoint.ApiEndpoints;

import network.api.ServiceLocator;

import app.ui.LogoutObserver;

import ralridex.little.MyApplication;
import ralridex.little.R;
import ralridex.little.business.aboutus.AboutUsActivity;
import ralridex.little.business.feedback.FeedBackActivity;
import ralridex.little.business.login.LoginActivity;
import ralridex.little.business.unregister.UnregisterActivity;
import ralridex.little.business.update.CustomUpdateActivity;
import ralridex.little.business.webView.WebViewActivity;

public class CustomSideMenu extends LinearLayout implements View.OnClickListener{
    public CustomSideMenu(Context context) {
        super(context);
        initViews(context);
    }

    public final void initViews(Context context) {
        // The layout is attached to this view. The six menu icons are then looked up and all set
        // to GONE.
        LayoutInflater.from(context).inflate(R.layout.custom_side_menu, this, true);
        icon1 = findViewById(R.id.menu_icon_1);
        icon2 = findViewById(R.id.menu_icon_2);
        icon3 = findViewById(R.id.menu_icon_3);
        icon4 = findViewById(R.id.menu_icon_4);
        icon5 = findViewById(R.id.menu_icon_5);
        icon6 = findViewById(R.id.menu_icon_6);
        icon1.setVisibility(GONE);
        icon2.setVisibility(GONE);
        icon3.setVisibility(GONE);
        icon4.setVisibility(GONE);
        icon5.setVisibility(GONE);
        icon6.setVisibility(GONE);

        // This class is the click listener for every item registered here, so a new item needs
        // both a registration and a branch for its id in onClick.
        findViewById(R.id.menu_tab_about).setOnClickListener(this);
        findViewById(R.id.menu_tab_mess).setOnClickListener(this);

        loggedInLayout = findViewById(R.id.logged_way);
        loggedOutLayout = findViewById(R.id.logout_way);
        phoneText = findViewById(R.id.menu_phone);
        updateBadge = findViewById(R.id.update_badge);

        findViewById(R.id.menu_tab_check).setOnClickListener(this);
        findViewById(R.id.term_of_service).setOnClickListener(this);
        findViewById(R.id.privacy_policy).setOnClickListener(this);
        findViewById(R.id.menu_item_withdraw).setOnClickListener(this);

        loggedInLayout.setOnClickListener(this);
        loggedOutLayout.setOnClickListener(this);
    }

    /**
     * 根据用户登录状态，设置相应layout的是否可见
     */
    public final void updateLoginState() {
        // Reads the login state from AppConfig only and leaves the phone text unchanged, unlike
        // setPhone.
        if (AppConfig.isLoggedIn()) {
            loggedInLayout.setVisibility(View.VISIBLE);
            loggedOutLayout.setVisibility(View.GONE);
        } else {
            loggedInLayout.setVisibility(View.GONE);
            loggedOutLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示手机号，并按登录状态显示退出登录行或登录行
     */
    public final void setPhone(String phone, boolean loggedIn) {
        phoneText.setText(phone);
        // Exactly one of the two rows is visible. loggedIn true shows the logged_way row, whose
        // tap asks to confirm logout, and false shows the logout_way row, whose tap opens login.
        loggedInLayout.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        loggedOutLayout.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
    }

    /**
     * 菜单打开时按保存的登录状态刷新
     */
    public final void update() {
        // The phone comes from the saved "phone" preference and the login state from AppConfig.
        setPhone(PrefsHelper.getPref("phone"), AppConfig.isLoggedIn());
    }

    @Override
    public final void onClick(View v) {
        int itemId = v.getId();
        if (itemId == R.id.menu_tab_about) {
            getContext().startActivity(new Intent(getContext(), AboutUsActivity.class));
        } else if (itemId == R.id.menu_tab_mess) {
            // Logged-out users go through loginLauncher rather than startActivity, so the result
            // returns to whoever registered the launcher. If loginLauncher is null here, the call
            // throws.
            if (AppConfig.isLoggedIn()) {
                Intent intent = new Intent(getContext(), FeedBackActivity.class);
                getContext().startActivity(intent);
            } else {
                Intent intent = new Intent(getContext(), LoginActivity.class);
                loginLauncher.launch(intent);
            }
        } else if (itemId == R.id.menu_tab_check) {
            // A missing version object and one that needs no update both show the same up-to-date
            // toast. Only getNeedUpdate() returning true opens CustomUpdateActivity.
            if (MyApplication.getInstance().version != null) {
                boolean needUpdate = MyApplication.getInstance().version.getNeedUpdate();
                if (needUpdate) {
                    Intent intent = new Intent(getContext(), CustomUpdateActivity.class);
                    getContext().startActivity(intent);
                } else {
                    Toast.makeText(getContext(), getContext().getResources()
                            .getString(R.string.activity_menu_up_to_date), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getContext(), getContext().getResources()
                        .getString(R.string.activity_menu_up_to_date), Toast.LENGTH_SHORT).show();
            }
        } else if (itemId == R.id.logged_way) {
            // The confirmation text comes from a string resource. The dialog is shown first and
            // its listener is assigned just after.
            ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), getContext().getString(R.string.view_confirm_logout));
            confirmDialog.show();
            confirmDialog.listener = new ConfirmDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    // The logout call reports to a LogoutObserver holding this menu. The observer
                    // is then kept in disposables, which is created with argument 0 on the first
                    // logout.
                    Observable call = ServiceLocator.getInstance().getClient().getService(ApiEndpoints.USER)
                            .newCall(SchedulerProvider.get());
                    LogoutObserver logoutObserver = new LogoutObserver(CustomSideMenu.this);
                    call.subscribe(logoutObserver);
                    if (disposables == null) {
                        disposables = new DisposableGroup(0);
                    }
                    disposables.add(logoutObserver);
                    // The dialog closes without waiting for the request, and the outcome goes only
                    // to logoutObserver.
                    confirmDialog.dismiss();
                }

                @Override
                public void onCancel() {
                    // Cancel only closes the dialog, and no request is sent.
                    confirmDialog.dismiss();
                }
            };

        } else if (itemId == R.id.logout_way) {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            loginLauncher.launch(intent);
        } else if (itemId == R.id.term_of_service) {
            // Both legal pages open in WebViewActivity without a hideTitle extra, so the title bar
            // keeps the visibility its layout sets.
            WebViewActivity.openUrl(getContext(), "https://site.example/pages/terms.html");
        } else if (itemId == R.id.privacy_policy) {
            WebViewActivity.openUrl(getContext(), "https://site.example/pages/privacy.html");
        } else if (itemId == R.id.menu_item_withdraw) {
            // Both targets go through loginLauncher, so an unregister result also returns to the
            // launcher's owner. For example, when logged out, tapping withdraw opens LoginActivity
            // instead of UnregisterActivity.
            Intent intent = AppConfig.isLoggedIn() ? new Intent(getContext(), UnregisterActivity.class)
                    : new Intent(getContext(), LoginActivity.class);
            loginLauncher.launch(intent);
        }
    }

    public ImageView icon1;
    public ImageView icon2;
    public ImageView icon3;
    public ImageView icon4;
    public ImageView icon5;
    public ImageView icon6;
    /**
     * Null until the first confirmed logout. Later logouts add their observers to the same group.
     */
    public DisposableGroup disposables;
    /**
     * Assigned from outside this class. launch is called on it directly, so it must be set before
     * the message, login or withdraw items are tapped.
     */
    public ActivityResultLauncher<Intent> loginLauncher;
    public LinearLayout loggedInLayout;
    public LinearLayout loggedOutLayout;
    public TextView phoneText;
    public ImageView updateBadge;

    public CustomSideMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }
}
