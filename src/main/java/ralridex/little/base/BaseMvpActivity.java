/*
 * Adds a presenter to BaseActivity. In onCreate the base sets the layout and runs init, then the
 * presenter is created and attached and loadData is called. onDestroy detaches the presenter and
 * drops the reference.
 */
package ralridex.little.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import mvp.Presenter;

public abstract class BaseMvpActivity<T extends Presenter> extends BaseActivity {

    public T presenter;

    public abstract T createPresenter();

    public abstract void loadData();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        presenter.attachView(this);
        loadData();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        super.onDestroy();
    }

}
