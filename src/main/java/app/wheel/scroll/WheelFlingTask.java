/*
 * Repeated task that advances a WheelView by a decaying velocity, one step per run. The first run
 * clamps the fling velocity to ±2000. Each run then subtracts velocity/100 from totalScrollY,
 * moves the velocity 20 toward zero and posts an invalidate message. On a non-looping wheel,
 * reaching the first or last item pins the scroll there. Once |velocity| ≤ 20, the task cancels
 * itself and posts SCROLL_END for the handler.
 */
package app.wheel.scroll;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

/**
 * @ClassName WheelFlingTask
 * @Description 惯性滚动线程，当滚轮开始滑动时会完成惯性滚动线程，并判断是否到了边界
 */
public final class WheelFlingTask extends TimerTask {

    /**
     * 滚轮控件
     */
    public final WheelView wheelView;

    public float velocity;

    public final float initialVelocity;

    public WheelFlingTask(WheelView wheelView, float velocityY) {
        this.wheelView = wheelView;
        this.initialVelocity = velocityY;
        // 赋初始值成最大值
        this.velocity = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {
        WheelView wv = this.wheelView;
        // MAX_VALUE marks the first run. For example, an initialVelocity of -3500 becomes -2000
        // here, and 800 stays 800.
        if (velocity == Integer.MAX_VALUE) {
            if (Math.abs(initialVelocity) > 2000) {
                this.velocity = (initialVelocity > 0) ? 2000 : -2000;
            } else {
                this.velocity = initialVelocity;
            }
        }
        // A fling of 2000 that hits no bound reaches 20 on its 100th run and stops there, about
        // 500 ms in.
        if (Math.abs(this.velocity) >= 0 && Math.abs(this.velocity) <= 20) {
            wv.cancelFuture();
            wv.getHandler().sendEmptyMessage(WheelViewHandler.WHEEL_MESSAGE_TYPE_SCROLL_END);
            return;
        }
        // The cast truncates. A velocity of 1980 moves 19 px, and any |velocity| below 100 moves 0
        // px while it keeps decaying.
        int totalY = (int) (this.velocity / 100f);
        wheelView.setTotalScrollY(wv.getTotalScrollY() - totalY);
        if (!wv.isLoop) {
            float itemHeight = wv.getItemHeight();
            // top and bottom are the offsets of the first and last item. For example, itemHeight
            // 50, initPosition 2 and 10 items give top -100 and bottom 350.
            float top = (-wv.getInitPosition()) * itemHeight;
            float bottom = (wv.getItemsCount() - 1 - wv.getInitPosition()) * itemHeight;
            // Within a quarter item of a bound, the bound moves to the position held before this
            // step, so the step just made counts as reaching it.
            if (wv.getTotalScrollY() - itemHeight * 0.25 < top) {
                top = wv.getTotalScrollY() + totalY;
            } else if (wv.getTotalScrollY() + itemHeight * 0.25 > bottom) {
                bottom = wv.getTotalScrollY() + totalY;
            }
            if (wv.getTotalScrollY() <= top) {
                // After the decrement below, 40 becomes 20, so the next run ends the fling and
                // snaps.
                this.velocity = 40;
                wheelView.setTotalScrollY((int) top);
            } else if (wv.getTotalScrollY() >= bottom) {
                wheelView.setTotalScrollY((int) bottom);
                this.velocity = -40;
            }
        }
        if (this.velocity < 0) {
            this.velocity += 20;
        } else {
            this.velocity -= 20;
        }
        wv.getHandler().sendEmptyMessage(WheelViewHandler.WHEEL_MESSAGE_TYPE_INVALIDATE);
    }
}
