/*
 * Defers a fragment's data load until the fragment is first visible. Visibility can come from a
 * pager's user-visible hint, from show and hide, or from the first activity creation. viewCreated,
 * lazyLoaded and needLazyLoad are shared by the three paths so the load runs once per view, and
 * onDestroyView resets them so a recreated view loads again. Saved bundles also have child
 * fragment state removed.
 */
package ralridex.little.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BaseLazyFragment extends Fragment {

    public boolean viewCreated = false;
    public boolean lazyLoaded = false;
    public boolean needLazyLoad = true;

    public abstract void lazyLoad();

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        viewCreated = true;
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Example: a pager page created offscreen gets a false hint, so onActivityCreated skips
        // it. When the user swipes to it, the hint turns true with the view present and not yet
        // loaded, so it loads.
        if (getUserVisibleHint() && !isHidden() && !lazyLoaded && viewCreated) {
            lazyLoad();
            this.lazyLoaded = true;
            needLazyLoad = false;
        }
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && !isResumed()) {
            return;
        }
        // Each path sets both flags, so whichever loads first stops the other.
        if (!hidden && needLazyLoad) {
            lazyLoad();
            needLazyLoad = false;
            lazyLoaded = true;
        }
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Drop saved child fragment state so it is not restored
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:support:fragments");
        }
        super.onActivityCreated(savedInstanceState);
        // A child inside a hidden or offscreen parent does not load here and waits for a later
        // hint or show.
        if (getUserVisibleHint() && !isHidden()) {
            Fragment parentFragment = getParentFragment();
            if (parentFragment != null) {
                boolean parentVisible = parentFragment.getUserVisibleHint() &&
                        !parentFragment.isHidden();
                if (!parentVisible)
                    return;
            }
            lazyLoad();
            lazyLoaded = true;
            if (needLazyLoad)
                needLazyLoad = false;
        }
    }

    @Override
    public void onDestroyView() {
        needLazyLoad = true;
        lazyLoaded = false;
        viewCreated = false;
        super.onDestroyView();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.remove("android:support:fragments");
        }
    }

}
