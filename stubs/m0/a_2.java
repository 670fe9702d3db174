package m0;

import java.time.LocalDate;

/**
 * Stand-in for NCalendar's change listener (com.necer, not served, shrunk name): hears the month
 * shown and the date selected.
 */
public interface a_2 {
    void a(int year, int month, LocalDate localDate);
}
