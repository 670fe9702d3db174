package com.necer.listener;

/**
 * Stand-in for NCalendar's multiple-selection listener (com.necer, not served). The stand-in
 * calendar selects one date at a time, so nothing is ever reported to it.
 */
public interface OnCalendarMultipleChangedListener {
}
