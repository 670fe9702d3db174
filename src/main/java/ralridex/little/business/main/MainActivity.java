/*
 * Runs the home screen: it moves the layout below the translucent status bar, wires the entry
 * buttons to their activities and opens or closes an animated side menu. The `menuOpen` flag is
 * the single source of truth for the menu, and both the menu button and the back key go through
 * `toggleMenu`. When `loadData` runs, the presenter requests the version, and the result arrives
 * in `onVersionLoaded`. That method stores the version on the application object, where
 * `toggleMenu` later reads it to show or hide the update badge. Results from pages launched by the
 * side menu arrive in the launcher registered in `init`.
 */
package ralridex.little.business.main;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.activity.result.contract.ActivityResultContracts;

import app.AppConfig;

import mvp.Presenter;

import ralridex.little.MyApplication;
import ralridex.little.R;
import ralridex.little.base.BaseMvpActivity;
import ralridex.little.bean.response.VersionBean;
import ralridex.little.business.calendar.CalendarActivity;
import ralridex.little.business.divinationnum.DivinationNumActivity;
import ralridex.little.business.divinationrandom.DivinationRandomActivity;
import ralridex.little.business.divinationrecord.DivinationRecordActivity;
import ralridex.little.business.divinationtime.DivinationTimeActivity;
import ralridex.little.business.login.LoginActivity;
import ralridex.little.business.update.CustomUpdateActivity;
import ralridex.little.widget.CustomSideMenu;

import home.MainPresenter;
import home.MainView;
import home.MenuAnimationListener;
import home.MainPresenterImpl;

import app.oaid.ActivityUtils;

public class MainActivity extends BaseMvpActivity implements MainView, View.OnClickListener {

    /**
     * Fallback for the "type" extra when a result intent does not carry it, so such a result never
     * counts as type 2.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Flipped at the end of every `toggleMenu` call; `onBackPressed` reads it to decide whether
     * back closes the menu or leaves the screen.
     */
    public boolean menuOpen = false;
    public FrameLayout menuContainer;
    public View maskView;
    public FrameLayout contentLayer;
    public CustomSideMenu sideMenu;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public final Presenter createPresenter() {
        return new MainPresenterImpl();
    }

    @Override
    public final void init() {
        ActivityUtils.setTranslucentStatusBar(this);

        LinearLayout layout = findViewById(R.id.mainLinear);
        int statusBarHeight = 0;
        // Looks up the platform status bar height by name; when the resource is absent the id is 0
        // and the margin stays 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        // The top margin moves the main layout below the translucent status bar set above.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, statusBarHeight, 0, 0);
        layout.setLayoutParams(layoutParams);

        // 主功能区/侧滑菜单按钮
        findViewById(R.id.img_menu).setOnClickListener(this);
        // 日历入口
        findViewById(R.id.ll_calendar).setOnClickListener(this);
        // Tapping the record entry opens the record list when logged in, or the login page
        // otherwise; see `onClick`.
        findViewById(R.id.ll_record).setOnClickListener(this);
        // 排盘入口
        findViewById(R.id.btn_divination_time).setOnClickListener(this);
        findViewById(R.id.btn_divination_number).setOnClickListener(this);
        findViewById(R.id.btn_divination_random).setOnClickListener(this);

        // 侧滑菜单
        menuContainer = findViewById(R.id.menu_container);
        maskView = findViewById(R.id.mask_view);
        contentLayer = findViewById(R.id.rl_content_layer);
        sideMenu = findViewById(R.id.side_menu);
        maskView.setOnClickListener(this);

        // 侧滑菜单所启动页面的结果回调
        sideMenu.loginLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    // Ignores results with no data or an empty "phone" extra, so a cancelled page
                    // changes nothing in the side menu.
                    Intent intent = result.getData();
                    if (intent == null || TextUtils.isEmpty(intent.getStringExtra("phone"))) {
                        return;
                    }

                    String phone = intent.getStringExtra("phone");
                    // Type 2 is the value `UnregisterActivity` puts on its result after removing
                    // an account, so the side menu logs out. Any other type, including the
                    // missing-type default of 0, is treated as a login with the returned phone.
                    if (intent.getIntExtra("type", DEFAULT_VALUE) == 2) {
                        AppConfig.logOut();
                        sideMenu.updateLoginState();
                    } else {
                        sideMenu.setPhone(phone, true);
                    }
                });
    }

    @Override
    public final void hideLoading() {

    }

    /**
     * Only starts the request; the answer comes back in `onVersionLoaded`.
     */
    @Override
    public final void loadData() {
        // 请求当前的版本号
        ((MainPresenter) presenter).requestVersion();
    }

    @Override
    public final void onVersionLoaded(VersionBean versionBean) {

        // A null result returns early and leaves any version stored earlier untouched.
        if (versionBean == null) {
            return;
        }

        // Kept on the application object so `toggleMenu` can decide the update badge each time the
        // menu opens.
        MyApplication.getInstance().version = versionBean;
        if (versionBean.getNeedUpdate()) {
            startActivity(new Intent(MainActivity.this, CustomUpdateActivity.class));
        }
    }

    @Override
    public void onClick(View view) {
        // The mask and the menu button share one handler, so tapping the dimmed area closes an
        // open menu.
        if (view.getId() == R.id.img_menu || view.getId() == R.id.mask_view) {
            toggleMenu();
        } else if (view.getId() == R.id.ll_calendar) {
            startActivity(new Intent(MainActivity.this, CalendarActivity.class));
        } else if (view.getId() == R.id.ll_record) { // 点击记录功能
            // The record list needs a login; without one, the login page opens instead.
            if (AppConfig.isLoggedIn()) {
                startActivity(new Intent(MainActivity.this, DivinationRecordActivity.class));
            } else {
                startActivity(new Intent(MainActivity.this, LoginActivity.class));
            }
        } else if (view.getId() == R.id.btn_divination_time) { // 时间起卦
            startActivity(new Intent(MainActivity.this, DivinationTimeActivity.class));
        } else if (view.getId() == R.id.btn_divination_number) { // 手动输入起卦
            startActivity(new Intent(MainActivity.this, DivinationNumActivity.class));
        } else if (view.getId() == R.id.btn_divination_random) { // 随机数起卦
            startActivity(new Intent(MainActivity.this, DivinationRandomActivity.class));
        }
    }

    public final void toggleMenu() {
        if (menuOpen) { // 关闭菜单
            // Closing animates the content back and fades the mask. This method does not change
            // `menuContainer` visibility; the content animation carries a `MenuAnimationListener`
            // built with this activity.
            Animation contentOut = AnimationUtils.loadAnimation(this, R.anim.menu_out);
            contentOut.setAnimationListener(new MenuAnimationListener(this));
            contentLayer.startAnimation(contentOut);

            Animation maskOut = AnimationUtils.loadAnimation(this, R.anim.mask_out);
            maskView.startAnimation(maskOut);
        } else { // 展开菜单
            Animation contentIn = AnimationUtils.loadAnimation(this, R.anim.menu_in);
            contentLayer.startAnimation(contentIn);

            // The container is made visible while the content slides, so the menu shows behind it
            // during the animation.
            menuContainer.setVisibility(View.VISIBLE);

            Animation maskIn = AnimationUtils.loadAnimation(this, R.anim.mask_in);
            maskView.startAnimation(maskIn);

            // 有新版本时显示更新提示
            if (MyApplication.getInstance().version != null) {
                // The badge shows only when a stored version says an update is needed; with no
                // stored version it stays hidden.
                sideMenu.updateBadge.setVisibility(
                        MyApplication.getInstance().version.getNeedUpdate() ? View.VISIBLE : View.GONE);
            } else {
                sideMenu.updateBadge.setVisibility(View.GONE);
            }
            // Refreshes the side menu on every opening, not only once.
            sideMenu.update();
        }
        // The flag flips as soon as the animations start, not when they end, so a second tap
        // during an animation runs the opposite branch.
        menuOpen = !menuOpen;
    }

    @Override
    public final void onBackPressed() {
        // Back closes an open menu first; only a second back press reaches the default behaviour.
        if (menuOpen) {
            toggleMenu();
        } else {
            super.onBackPressed();
        }
    }
}
