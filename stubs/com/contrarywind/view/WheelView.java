/*
 * A vertical text wheel whose drags change totalScrollY, with the row shown read back as
 * initPosition plus the rounded number of row heights scrolled; on release, smoothScroll schedules
 * WheelScrollTask every 10 ms on the view's own single-thread executor, and getHandler() hands
 * WheelViewHandler to those tasks.
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.wheel.gesture.WheelGestureListener;
import app.wheel.scroll.WheelScrollTask;
import app.wheel.scroll.WheelViewHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the wheel view of the picker library (com.contrarywind), which cannot be had here.
 * A vertical wheel of text items: dragging moves it, a fling runs WheelFlingTask and the end of
 * either snaps to the nearest item with WheelScrollTask; WheelViewHandler then reports the item.
 */
public class WheelView extends View {

    public enum DividerType { FILL, WRAP }

    /**
     * What ended the movement that smoothScroll(ACTION) settles.
     */
    public enum ACTION { CLICK, FLING, DAGGLE }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    /**
     * Told the selected item once a scroll has settled.
     */
    public OnItemSelectedListener onItemSelectedListener;
    /**
     * Runs the scroll and fling tasks; mFuture is the one running.
     */
    public final ScheduledExecutorService mExecutor = Executors.newSingleThreadScheduledExecutor();
    public volatile ScheduledFuture<?> mFuture;
    /**
     * Cyclic: the wheel runs round without ends.
     */
    public boolean isLoop;

    private final WheelViewHandler handler = new WheelViewHandler(this);
    private final GestureDetector gestureDetector;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> items = new ArrayList<>();
    private volatile float totalScrollY;
    private int initPosition;
    private int centerColor = 0xff2a2a2a;
    private int dividerColor = 0xffd5d5d5;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new WheelGestureListener(this));
        gestureDetector.setIsLongpressEnabled(false);
        setTextSize(18);
    }

    public final void setItems(List<String> items, int current) {
        cancelFuture();
        this.items = items;
        this.initPosition = current;
        this.totalScrollY = 0;
        invalidate();
    }

    public final void setTextSize(float sp) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                getResources().getDisplayMetrics()));
        requestLayout();
    }

    public final void setColors(int centerColor, int dividerColor) {
        this.centerColor = centerColor;
        this.dividerColor = dividerColor;
    }

    /**
     * Stops the running scroll or fling.
     */
    public final void cancelFuture() {
        if (mFuture != null && !mFuture.isCancelled()) {
            mFuture.cancel(false);
            mFuture = null;
        }
    }

    /**
     * Snaps to the nearest item.
     */
    public final void smoothScroll(ACTION action) {
        cancelFuture();
        float h = getItemHeight();
        int offset = (int) (((totalScrollY % h) + h) % h);
        offset = offset > h / 2 ? (int) (h - offset) : -offset;
        mFuture = mExecutor.scheduleWithFixedDelay(new WheelScrollTask(this, offset), 0, 10, TimeUnit.MILLISECONDS);
    }

    public final int getCurrentItem() {
        int count = items.size();
        if (count == 0) {
            return 0;
        }
        int index = initPosition + Math.round(totalScrollY / getItemHeight());
        return isLoop ? ((index % count) + count) % count : Math.max(0, Math.min(count - 1, index));
    }

    @Override
    public final Handler getHandler() {
        return handler;
    }

    public final float getTotalScrollY() {
        return totalScrollY;
    }

    public final void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    public final float getItemHeight() {
        return paint.getTextSize() * 2f;
    }

    public final int getInitPosition() {
        return initPosition;
    }

    public final int getItemsCount() {
        return items.size();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                totalScrollY += lastY - event.getY();
                lastY = event.getY();
                if (!isLoop) {
                    float h = getItemHeight();
                    totalScrollY = Math.max(-initPosition * h,
                            Math.min((items.size() - 1 - initPosition) * h, totalScrollY));
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                smoothScroll(ACTION.DAGGLE);
                break;
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                (int) (getItemHeight() * 7));
    }

    /**
     * Draws seven flat rows, each in one fixed colour, between two straight divider lines, unlike
     * the library's wheel, which draws its items bent as on a turning drum.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int count = items.size();
        if (count == 0) {
            return;
        }
        float h = getItemHeight();
        float center = getHeight() / 2f;
        float shift = totalScrollY - Math.round(totalScrollY / h) * h;
        int current = initPosition + Math.round(totalScrollY / h);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int k = -3; k <= 3; k++) {
            int index = current + k;
            if (isLoop) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            // The rows off the centre always use this fixed grey, unlike the library, where that
            // colour can be set.
            paint.setColor(k == 0 ? centerColor : 0xffa8a8a8);
            float y = center + k * h - shift - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(items.get(index), getWidth() / 2f, y, paint);
        }
        paint.setColor(dividerColor);
        canvas.drawLine(0, center - h / 2, getWidth(), center - h / 2, paint);
        canvas.drawLine(0, center + h / 2, getWidth(), center + h / 2, paint);
    }
}
