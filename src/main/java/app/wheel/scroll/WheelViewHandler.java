/*
 * Handler that turns the three message codes posted by WheelFlingTask and WheelScrollTask into
 * WheelView actions: redraw, a smooth scroll after a fling ends, or a delayed selected-item
 * notice. The tasks run on the wheel's executor and only post these codes. The view work therefore
 * runs on the thread of the Looper this Handler is bound to.
 */
package app.wheel.scroll;

import android.os.Handler;
import android.os.Message;

import app.wheel.listener.SelectedItemNotifier;

import com.contrarywind.view.WheelView;

/**
 * @ClassName WheelViewHandler
 */

public final class WheelViewHandler extends Handler {

    /**
     * These codes only need to be distinct, and they must match the values the scroll tasks send.
     */
    public static final int WHEEL_MESSAGE_TYPE_INVALIDATE = 1000;
    public static final int WHEEL_MESSAGE_TYPE_SCROLL_END = 2000;
    public static final int WHEEL_MESSAGE_TYPE_SELECTED_CALL_BACK = 3000;

    public final WheelView wheelView;

    public WheelViewHandler(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final void handleMessage(Message msg) {
        int what = msg.what;
        WheelView wheelView = this.wheelView;
        switch (what) {
            case WHEEL_MESSAGE_TYPE_INVALIDATE: {
                // This redraws the wheel at the totalScrollY the task has just set.
                wheelView.invalidate();
                break;
            }
            case WHEEL_MESSAGE_TYPE_SCROLL_END: {
                // This follows the end of a WheelFlingTask, handing over to the wheel's smooth
                // scroll with ACTION.FLING.
                wheelView.smoothScroll(WheelView.ACTION.FLING);
                break;
            }
            case WHEEL_MESSAGE_TYPE_SELECTED_CALL_BACK: {
                // SelectedItemNotifier dereferences wv.onItemSelectedListener, so the notice is
                // posted only when it is set; it runs 200 ms later.
                if (null != wheelView.onItemSelectedListener) {
                    wheelView.postDelayed(new SelectedItemNotifier(wheelView), 200);
                }
                break;
            }
            // Any other code is ignored.
            default:
        }
    }

}
