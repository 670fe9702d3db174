/*
 * Binds a presenter to BaseFragment. init, which runs in onCreateView, creates and attaches it,
 * and onDestroyView detaches and clears it before the base resets the lazy-load flags.
 */
package ralridex.little.base;

import mvp.Presenter;

public abstract class BaseMvpFragment<T extends Presenter> extends BaseFragment {

    public T presenter;

    public abstract T createPresenter();

    @Override
    public final void init() {
        presenter = createPresenter();
        presenter.attachView(this);
    }

    @Override
    public final void onDestroyView() {
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        super.onDestroyView();
    }

}
