package com.necer.painter;

import android.graphics.Canvas;
import android.graphics.RectF;

import java.time.LocalDate;
import java.util.List;

/**
 * Stand-in for NCalendar's cell painter (com.necer, not served): NCalendar hands each cell of its
 * month grid to one of these, with the dates selected so far.
 */
public interface CalendarPainter {
    /** A date outside the range the calendar offers. */
    void onDrawDisableDate(Canvas c, RectF rect, LocalDate localDate);

    /** Today. */
    void onDrawToday(Canvas c, RectF rect, LocalDate localDate, List<LocalDate> selected);

    /** A date of the month shown. */
    void onDrawCurrentMonthOrWeek(Canvas c, RectF rect, LocalDate localDate, List<LocalDate> selected);

    /** A date of the month before or after, filling the grid. */
    void onDrawLastOrNextMonth(Canvas c, RectF rect, LocalDate localDate, List<LocalDate> selected);
}
