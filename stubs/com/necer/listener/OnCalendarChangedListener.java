package com.necer.listener;

import java.time.LocalDate;

/**
 * Stand-in for NCalendar's change listener (com.necer, not served): hears the month shown and the
 * date selected.
 */
public interface OnCalendarChangedListener {
    void onCalendarChange(int year, int month, LocalDate localDate);
}
