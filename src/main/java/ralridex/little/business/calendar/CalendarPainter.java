/*
 * Draws each day cell of the calendar: a rounded shape behind selected dates, the Gregorian day
 * number, and below it two lines of lunar text converted at midnight of that date. The three
 * onDraw callbacks differ only in how they call the shared helpers drawBackground, drawDayNumber
 * and drawSolarAndLunar, passing flags for selection, full or faded alpha, and highlight colours.
 * Both Paint objects are shared across every call, so each helper sets its own size, colour, style
 * and alpha before drawing.
 */
package ralridex.little.business.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import calendar.SolarToLunarConverter;
import lunar.LunarDateTime;
import lunar.LunarDay;

import java.time.LocalDate;
import java.util.List;

/**
 * 自定义日历
 */
public final class CalendarPainter implements com.necer.painter.CalendarPainter {
    /**
     * Used only to read the display density for dp conversions.
     */
    public final Context context;
    public final Paint textPaint;
    /**
     * Shared paint for selection shapes. Its style is set on each use, either STROKE or
     * FILL_AND_STROKE.
     */
    public final Paint circlePaint;
    /**
     * Corner radius of every selection shape, in pixels.
     */
    public final float radius;

    public CalendarPainter(final Context context) {
        this.context = context;

        this.textPaint = new Paint();
        this.textPaint.setAntiAlias(true);
        this.textPaint.setDither(true);
        this.textPaint.setTextAlign(Paint.Align.CENTER);

        this.circlePaint = new Paint();
        this.circlePaint.setAntiAlias(true);
        this.circlePaint.setDither(true);
        this.circlePaint.setTextAlign(Paint.Align.CENTER);

        // At density 3 this is 60 pixels.
        this.radius = dpToPx(context, 20f);
        this.circlePaint.setColor(Color.parseColor("#ff7575"));
    }

    /**
     * Multiplies by density and truncates toward zero: 10 dp at density 2.75 is 27.5, returned as
     * 27.
     */
    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale);
    }

    /**
     * Disabled dates draw nothing.
     */
    @Override
    public void onDrawDisableDate(final Canvas c, final RectF rect, final LocalDate localDate) {
    }

    @Override
    public void onDrawToday(
            final Canvas c,
            final RectF rect,
            final LocalDate localDate,
            final List<LocalDate> mSelectedDateList
    ) {
        // A selected date gets a filled shape at full alpha. Its text then uses the highlight
        // colours: white when selected, the accent colour otherwise.
        drawBackground(c, rect, localDate, true, mSelectedDateList);
        drawDayNumber(c, rect, localDate, mSelectedDateList.contains(localDate), true, true);
        drawSolarAndLunar(c, rect, localDate, mSelectedDateList.contains(localDate), true, true);
    }

    @Override
    public void onDrawCurrentMonthOrWeek(
            final Canvas c,
            final RectF rect,
            final LocalDate localDate,
            final List<LocalDate> list
    ) {
        // Alpha is reset to 255 because drawBackground may have left 100 on this shared paint.
        Paint paint = this.circlePaint;
        paint.setAlpha(255);

        // Selected dates here get only an outline, and the text stays black because isChecked is
        // false.
        if (list.contains(localDate)) {
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            float left = rect.centerX();
            float top = rect.centerY();
            float width = rect.right - rect.left;
            float height = rect.bottom - rect.top;
            // Half the shorter side, capped at 30 dp, gives a square centred in the cell. A 50 ×
            // 40 dp cell yields 20 dp.
            float radius = Math.min(height, width) / 2;
            float maxRadius = dpToPx(this.context, 30f);
            radius = radius > maxRadius ? maxRadius : radius;
            RectF roundRect
                    = new RectF(left - radius, top - radius, left + radius, top + radius);

            // The corners use the 20 dp field, not the local radius, so a square with a 20 dp half
            // side is drawn as a circle.
            c.drawRoundRect(roundRect, this.radius, this.radius, paint);
        }

        drawDayNumber(c, rect, localDate, list.contains(localDate), true, false);
        drawSolarAndLunar(c, rect, localDate, list.contains(localDate), true, false);
    }

    @Override
    public void onDrawLastOrNextMonth(
            final Canvas c,
            final RectF rect,
            final LocalDate localDate,
            final List<LocalDate> mSelectedDateList
    ) {
        // Passes isSelect as false, so a selected date here gets its filled shape at alpha 100,
        // and its text is black at alpha 100.
        drawBackground(c, rect, localDate, false, mSelectedDateList);
        drawDayNumber(c, rect, localDate, mSelectedDateList.contains(localDate), false, false);
        drawSolarAndLunar(c, rect, localDate, mSelectedDateList.contains(localDate), false, false);
    }

    public final void drawSolarAndLunar(
            final Canvas c,
            final RectF rect,
            final LocalDate localDate,
            final boolean isSelect,
            final boolean clickable,
            final boolean isChecked
    ) {
        Paint paint = this.textPaint;
        // The size is set on every call because drawDayNumber uses the same paint at 16 dp.
        paint.setTextSize(dpToPx(this.context, 10f));
        if (isChecked) {
            // A selected, checked cell gets white text over the filled shape.
            int textColor = isSelect ? Color.WHITE : Color.parseColor("#ff7575");
            paint.setColor(textColor);
        } else {
            paint.setColor(Color.BLACK);
        }

        // Alpha must come after setColor, because setColor replaces alpha with the colour's own
        // value. A value of 100 fades the text.
        paint.setAlpha(clickable ? 255 : 100);
        // Converted at 00:00:00, so the lunar text depends only on the date.
        final SolarToLunarConverter solarToLunarConverter =
                SolarToLunarConverter.of(localDate.getYear(),
                        localDate.getMonthValue(), localDate.getDayOfMonth(), 0, 0, 0);
        final LunarDateTime lunarDateTime = solarToLunarConverter.toLunar();
        final LunarDay lunarDay = lunarDateTime.day;

        // First line is the lunar day's name. Second line is the stem and branch of its pillar.
        String dayName = lunarDay.getName();
        String cycleName = lunarDay.getCycle().stem().getName()
                + lunarDay.getCycle().branch().getName();

        float x = rect.centerX();
        final Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        final float h = fontMetrics.descent - fontMetrics.ascent;
        final float margin = dpToPx(this.context, 12f);
        // The two lines sit margin and 2 × margin below the top of a text-height box centred on
        // the cell, plus 5 pixels. At density 3 the margin is 36 pixels.
        float top = rect.centerY() - h / 2;
        c.drawText(dayName, x, top + margin + 5f, paint);
        c.drawText(cycleName, x, top + margin * 2 + 5f, paint);
    }

    public final void drawBackground(
            final Canvas c,
            final RectF rect,
            final LocalDate localDate,
            final boolean isSelect,
            final List<LocalDate> mSelectedDateList
    ) {
        final Paint circlePaint = this.circlePaint;
        // Alpha is set before the check, so it stays on the paint even when nothing is drawn.
        circlePaint.setAlpha(isSelect ? 255 : 100);

        // The shape's size and corners follow the same rules as in onDrawCurrentMonthOrWeek, but
        // the shape is filled.
        if (mSelectedDateList.contains(localDate)) {
            circlePaint.setAntiAlias(true);
            circlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
            float left = rect.centerX();
            float top = rect.centerY();
            float width = rect.right - rect.left;
            float height = rect.bottom - rect.top;
            float radius = Math.min(height, width) / 2;
            float maxRadius = dpToPx(this.context, 30f);
            radius = radius > maxRadius ? maxRadius : radius;
            RectF roundRect =
                    new RectF(left - radius, top - radius, left + radius, top + radius);
            c.drawRoundRect(roundRect, this.radius, this.radius, circlePaint);
        }
    }

    public final void drawDayNumber(
            final Canvas c,
            final RectF rect,
            final LocalDate localDate,
            final boolean isSelect,
            final boolean clickable,
            final boolean isChecked
    ) {
        final Paint paint = this.textPaint;
        paint.setTextSize(dpToPx(this.context, 16f));

        if (isChecked) {
            final int textColor = isSelect ? Color.WHITE : Color.parseColor("#ff7575");
            paint.setColor(textColor);
        } else {
            paint.setColor(Color.BLACK);
        }

        paint.setAlpha(clickable ? 255 : 100);
        final Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        final float h = fontMetrics.descent - fontMetrics.ascent;

        // The baseline sits a quarter of the text height above the centre, which leaves the lower
        // half for the two lunar lines.
        final float y = rect.centerY() - h / 4;
        c.drawText(localDate.getDayOfMonth() + "", rect.centerX(), y, paint);
    }

}
