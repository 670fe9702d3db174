package n0;

import android.graphics.Canvas;
import android.graphics.RectF;

import java.time.LocalDate;
import java.util.List;

/**
 * Stand-in for NCalendar's cell painter (com.necer, not served, shrunk name): NCalendar hands each
 * cell of its month grid to one of these, with the dates selected so far.
 */
public interface a_2 {
    /** A date outside the range the calendar offers. */
    void a(Canvas c, RectF rect, LocalDate localDate);

    /** Today. */
    void b(Canvas c, RectF rect, LocalDate localDate, List<LocalDate> selected);

    /** A date of the month shown. */
    void c(Canvas c, RectF rect, LocalDate localDate, List<LocalDate> selected);

    /** A date of the month before or after, filling the grid. */
    void d(Canvas c, RectF rect, LocalDate localDate, List<LocalDate> selected);
}
