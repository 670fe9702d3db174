/*
 * Presenter for the calendar screen, and its onSubscribed does nothing.
 */
package ralridex.little.business.calendar;

import app.event.Event;

public final class CalendarPresenter extends Event {
    @Override
    public final void onSubscribed() {

    }
}
