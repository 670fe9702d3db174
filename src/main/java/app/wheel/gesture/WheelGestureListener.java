/*
 * Starts inertial scrolling when a fling is detected. It cancels any task the wheel has scheduled,
 * then schedules a WheelFlingTask on the wheel's executor to run at once and every 5 ms after
 * that. The handle is stored in mFuture, so a later cancelFuture can stop it.
 */
package app.wheel.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.wheel.scroll.WheelFlingTask;

import com.contrarywind.view.WheelView;

import java.util.concurrent.TimeUnit;

/**
 * @ClassName WheelGestureListener
 * @Description 手势事件监听器
 * 当滚轮开始滑动时，会触发onFling()方法执行惯性滚动线程，惯性滚动以某个速度开始，最后逐渐减速到0结束
 */

public final class WheelGestureListener extends GestureDetector.SimpleOnGestureListener  {

    /**
     * 滚轮控件
     */
    public final WheelView wheelView;

    public WheelGestureListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        WheelView wv = this.wheelView;
        wv.cancelFuture();
        // Only the vertical velocity is passed on, and a horizontal fling starts the task with its
        // vertical part.
        wv.mFuture = wv.mExecutor.scheduleWithFixedDelay(new WheelFlingTask(wv, velocityY), 0L, 5L, TimeUnit.MILLISECONDS);
        // Returning true consumes the fling.
        return true;
    }

}
