/*
 * Fragment base that ties layout inflation and loading feedback to the lazy-load rules of
 * BaseLazyFragment. onAttach caches the host activity, and onCreateView inflates getLayoutId and
 * calls init. lazyLoad forwards to loadData, so data is fetched only when the parent class decides
 * the page is visible. showLoading and dismissLoading share one LoadingDialog built on first use.
 */
package ralridex.little.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mvp.ProgressView;

import app.ui.LoadingDialog;

public abstract class BaseFragment extends BaseLazyFragment implements ProgressView {

    public Activity activity;
    public LoadingDialog loadingDialog;

    public abstract int getLayoutId();

    public abstract void init();

    public abstract void loadData();

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the attaching context to be an Activity; any other context throws
        // ClassCastException.
        this.activity = (Activity) context;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        // init() runs before the view is returned, so it cannot reach this fragment's views.
        View inflate = inflater.inflate(getLayoutId(), container, false);
        init();
        return inflate;
    }

    @Override
    public final void lazyLoad() {
        loadData();
    }

    @Override
    public final void dismissLoading() {
        // This uses the activity cached in onAttach, so it must not be called before attach.
        if (!activity.isFinishing()) {
            if (loadingDialog != null && loadingDialog.isShowing())
                loadingDialog.dismiss();
        }
    }

    @Override
    public final void showLoading() {
        if (!activity.isFinishing()) {
            if (loadingDialog != null) {
                if (!loadingDialog.isShowing())
                    loadingDialog.show();
            } else {
                loadingDialog = LoadingDialog.create(activity);
                loadingDialog.show();
            }
        }
    }

}
