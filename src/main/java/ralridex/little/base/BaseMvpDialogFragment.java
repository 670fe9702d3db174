/*
 * Adds a presenter to BaseDialogFragment; it is created and attached once the view exists, then
 * detached and cleared in onDestroy.
 */
package ralridex.little.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mvp.Presenter;

public abstract class BaseMvpDialogFragment<T extends Presenter> extends BaseDialogFragment {

    public T presenter;

    public abstract T createPresenter();

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The base call runs init and loadData first, so the presenter is still null during both.
        super.onViewCreated(view, savedInstanceState);
        presenter = createPresenter();
        presenter.attachView(this);
    }

    @Override
    public final void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        super.onDestroy();
    }

}
