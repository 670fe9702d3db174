package app.wheel.listener;

import com.contrarywind.view.WheelView;

/**
 * @ClassName SelectedItemNotifier
 * @Description 完成滚动后，回调通知监听器，将当前滚轮所选择的内容回调给监听器
 */
public final class SelectedItemNotifier implements Runnable {

    /**
     * 滚动控件
     */
    public final WheelView wheelView;

    public SelectedItemNotifier(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final void run() {
        WheelView wv = wheelView;
        // Reports the item that is current when this runs, not when it was posted;
        // wv.onItemSelectedListener must be non-null.
        wv.onItemSelectedListener.onItemSelected(wv.getCurrentItem());
    }

}
