/*
 * Repeated task that eases a WheelView toward a target offset. Each run moves 10% of the remaining
 * distance, at least 1 px, then posts an invalidate and subtracts the step. The task stops when at
 * most 1 px remains, or when a non-looping wheel would land on or past its first or last item. It
 * then cancels itself and posts SELECTED_CALL_BACK so the handler can report the selection.
 */
package app.wheel.scroll;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

/**
 * @ClassName WheelScrollTask
 * @Description 平滑滚动线程
 * 根据起始滚动位置、终点，采用渐进逼近方式，当滚动位置与终点足够接近时，完成滚动
 */
public final class WheelScrollTask extends TimerTask {

    /**
     * 每次滚动的偏移量
     */
    public int step;
    /**
     * Signed distance to scroll in pixels; positive values increase totalScrollY.
     */
    public final int totalDistance;
    /**
     * 滚动控件
     */
    public final WheelView wheelView;

    public int remaining;

    public WheelScrollTask(WheelView wheelView, int totalDistance) {
        this.wheelView = wheelView;
        this.totalDistance = totalDistance;
        this.remaining = Integer.MAX_VALUE;
        this.step = 0;
    }

    @Override
    public final void run() {
        WheelView wv = this.wheelView;
        // MAX_VALUE marks the first run, when remaining is loaded from totalDistance.
        if (this.remaining == Integer.MAX_VALUE) {
            this.remaining = this.totalDistance;
        }
        // For example, remaining 95 gives a step of 9 and then 86 gives 8. Once remaining drops
        // below 10, the truncated step is 0 and becomes ±1.
        this.step = (int) (remaining * 0.1f);
        if (this.step == 0) {
            if (remaining < 0) {
                step = -1;
            } else {
                step = 1;
            }
        }
        // The task stops before moving once remaining is -1, 0 or 1.
        if (Math.abs(remaining) <= 1) {
            wv.cancelFuture();
            wv.getHandler().sendEmptyMessage(WheelViewHandler.WHEEL_MESSAGE_TYPE_SELECTED_CALL_BACK);
            return;
        }
        wheelView.setTotalScrollY(wv.getTotalScrollY() + this.step);

        if (!wv.isLoop) {
            float itemHeight = wv.getItemHeight();
            float top = (-wv.getInitPosition()) * itemHeight;
            float bottom = (wv.getItemsCount() - 1 - wv.getInitPosition()) * itemHeight;
            if (wv.getTotalScrollY() <= top || wv.getTotalScrollY() >= bottom) {
                // The step is undone, so the wheel never rests on or beyond the first or last
                // item's offset.
                wheelView.setTotalScrollY(wv.getTotalScrollY() - this.step);
                wv.cancelFuture();
                wv.getHandler().sendEmptyMessage(WheelViewHandler.WHEEL_MESSAGE_TYPE_SELECTED_CALL_BACK);
                return;
            }
        }
        wv.getHandler().sendEmptyMessage(WheelViewHandler.WHEEL_MESSAGE_TYPE_INVALIDATE);
        // Reached only when the step was kept, so remaining tracks the distance actually scrolled.
        this.remaining -= step;
    }
}
