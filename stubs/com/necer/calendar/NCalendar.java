package com.necer.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;

import app.modes.SelectionMode;

import com.necer.listener.OnCalendarChangedListener;
import com.necer.listener.OnCalendarMultipleChangedListener;
import com.necer.painter.CalendarPainter;

/**
 * Stand-in for NCalendar (com.necer, not served): a month grid of six weeks from Sunday, each cell
 * drawn by the painter. A tap selects a day (a day of the month before or after turns to that
 * month), a swipe sideways turns the month; each selection is told to the change listener with the
 * month shown. Dates from 1900 to 2100 can be chosen.
 */
public class NCalendar extends View {
    private static final LocalDate FIRST = LocalDate.of(1900, 1, 31);
    private static final LocalDate LAST = LocalDate.of(2100, 12, 31);

    private SelectionMode checkMode = SelectionMode.SINGLE_DEFAULT_CHECKED;
    private CalendarPainter painter;
    private OnCalendarChangedListener listener;
    private YearMonth month = YearMonth.now();
    private final List<LocalDate> selected = new ArrayList<>();
    private float downX;

    public NCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        toToday();
    }

    /** Turns back to today's month. */
    public void toToday() {
        show(YearMonth.now());
    }

    public void setCheckMode(SelectionMode checkMode) {
        this.checkMode = checkMode;
    }

    public void setCalendarPainter(CalendarPainter painter) {
        this.painter = painter;
        invalidate();
    }

    /** The listener hears the current selection at once. */
    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        this.listener = listener;
        notifyChanged();
    }

    /**
     * The listener is dropped here and never told anything, unlike com.necer's NCalendar, which
     * keeps it and reports multiple selections to it.
     */
    public void setOnCalendarMultipleChangedListener(OnCalendarMultipleChangedListener listener) {
    }

    /** Shows a month; with SINGLE_DEFAULT_CHECKED its first day (today in today's month) is selected. */
    private void show(YearMonth shown) {
        month = shown;
        LocalDate today = LocalDate.now();
        if (checkMode == SelectionMode.SINGLE_DEFAULT_CHECKED) {
            select(YearMonth.from(today).equals(shown) ? today : shown.atDay(1));
        } else {
            invalidate();
        }
    }

    private void select(LocalDate date) {
        if (date.isBefore(FIRST) || date.isAfter(LAST)) return;
        month = YearMonth.from(date);
        selected.clear();
        selected.add(date);
        invalidate();
        notifyChanged();
    }

    private void notifyChanged() {
        if (listener != null && !selected.isEmpty()) {
            listener.onCalendarChange(month.getYear(), month.getMonthValue(), selected.get(0));
        }
    }

    private LocalDate firstCell() {
        LocalDate first = month.atDay(1);
        return first.minusDays(first.getDayOfWeek().getValue() % 7);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int rowHeight = (int) (56 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(width, rowHeight * 6);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (painter == null) return;
        float cellWidth = getWidth() / 7f;
        float cellHeight = getHeight() / 6f;
        LocalDate date = firstCell();
        LocalDate today = LocalDate.now();
        for (int i = 0; i < 42; i++, date = date.plusDays(1)) {
            RectF rect = new RectF(i % 7 * cellWidth, i / 7 * cellHeight,
                    (i % 7 + 1) * cellWidth, (i / 7 + 1) * cellHeight);
            if (date.isBefore(FIRST) || date.isAfter(LAST)) {
                painter.onDrawDisableDate(canvas, rect, date);
            } else if (date.equals(today)) {
                painter.onDrawToday(canvas, rect, date, selected);
            } else if (YearMonth.from(date).equals(month)) {
                painter.onDrawCurrentMonthOrWeek(canvas, rect, date, selected);
            } else {
                painter.onDrawLastOrNextMonth(canvas, rect, date, selected);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            if (Math.abs(dx) > getWidth() / 4f) {
                show(month.plusMonths(dx < 0 ? 1 : -1));
            } else {
                int column = Math.min(6, (int) (event.getX() * 7 / getWidth()));
                int row = Math.min(5, (int) (event.getY() * 6 / getHeight()));
                select(firstCell().plusDays(row * 7 + column));
            }
            performClick();
        }
        return true;
    }
}
