/*
 * Base for dialogs pinned to the bottom of the screen. onCreateDialog builds an OwnedDialog that
 * points back at the fragment, and onCreateView inflates getLayoutId. onViewCreated runs init and
 * then loadData. onStart makes the window transparent, full width and bottom-aligned with the
 * BottomDialog animation. show and dismiss both take state-loss-tolerant paths, and loading and
 * toast calls go through the host activity with one lazily built LoadingDialog.
 */
package ralridex.little.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import mvp.ProgressView;
import ralridex.little.R;
import mvp.OwnedDialog;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Objects;

import app.oaid.ActivityUtils;

import app.ui.LoadingDialog;

public abstract class BaseDialogFragment extends DialogFragment implements ProgressView {

    public LoadingDialog loadingDialog;

    public abstract int getLayoutId();

    public abstract void init();

    public abstract void loadData();

    @Override
    public final void dismiss() {
        // Every dismiss goes through dismissAllowingStateLoss, so it avoids the
        // IllegalStateException a plain dismiss raises once the host state is saved.
        dismissAllowingStateLoss();
    }

    @Override
    public final void dismissLoading() {
        // After detaching there is no activity; a finishing one still lets its dialog go.
        if (getActivity() != null && !getActivity().isDestroyed()) {
            if (loadingDialog != null && loadingDialog.isShowing())
                loadingDialog.dismiss();
        }
    }

    @Override
    public final void showLoading() {
        if (!getActivity().isFinishing()) {
            if (loadingDialog != null) {
                if (!loadingDialog.isShowing())
                    loadingDialog.show();
            } else {
                loadingDialog = LoadingDialog.create(getActivity());
                loadingDialog.show();
            }
        }
    }

    @Override
    public final void showToast(String s) {
        ActivityUtils.showToast(getActivity(), s);
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        OwnedDialog ownedDialog = new OwnedDialog(getActivity());
        // A weak reference lets the dialog reach its fragment without keeping the fragment
        // reachable.
        ownedDialog.fragmentReference = new WeakReference<>(this);
        return ownedDialog;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        // With a null parent the root's layout params are not applied; the width is set in onStart
        // instead.
        return inflater.inflate(getLayoutId(), null);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // requireNonNull throws if this fragment has no dialog, for example when it is used as an
        // ordinary fragment.
        Window window = Objects.requireNonNull(getDialog()).getWindow();
        // The transparent window background lets the layout draw its own shape and corners.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.BottomDialog);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        // The width is the full display width in pixels, so on a 1080-pixel-wide screen the dialog
        // spans all 1080 pixels along the bottom edge.
        attributes.width = getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(attributes);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        loadData();
    }

    @Override
    public final void show(@NonNull FragmentManager fm, String tag) {

        // Clears DialogFragment's private dismissal flags via reflection on a fresh instance
        try {
            Class<DialogFragment> clas = DialogFragment.class;
            Constructor<DialogFragment> c = clas.getConstructor();
            DialogFragment dialogFragment = c.newInstance();
            Field dismissed = clas.getDeclaredField("mDismissed");
            Field shownByMe = clas.getDeclaredField("mShownByMe");
            dismissed.setAccessible(true);
            shownByMe.setAccessible(true);
            dismissed.set(dialogFragment, false);
            shownByMe.set(dialogFragment, false);
        } catch (Exception e) {
            // A reflection failure is only printed; the fragment is still added below.
            e.printStackTrace();
        }

        FragmentTransaction ft = fm.beginTransaction();
        // The fragment is added with no container because its view lives in the dialog.
        // commitAllowingStateLoss lets this run after state is saved, but the add may be lost when
        // that state is restored.
        ft.add(this, tag);
        ft.commitAllowingStateLoss();

    }

}
