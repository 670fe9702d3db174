/*
 * Hides the side menu only after its closing animation ends, so the slide stays visible until
 * then. The start and repeat callbacks do nothing.
 */
package home;

import android.view.View;
import android.view.animation.Animation;

import ralridex.little.business.main.MainActivity;

/**
 * Ends the side menu's closing animation: hides the menu container.
 */
public final class MenuAnimationListener implements Animation.AnimationListener {
    public final MainActivity activity;

    public MenuAnimationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.menuContainer.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
