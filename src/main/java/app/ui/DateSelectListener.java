/*
 * Handles a date chosen in a picker by showing it on the activity reached through the holder's
 * listener. The date becomes local time, is formatted into the time text and stored as the
 * activity's current time; the pick button is hidden and the now text is shown.
 */
package app.ui;

import android.view.View;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;

import app.oaid.ActivityUtils;
import ralridex.little.business.divinationtime.DivinationTimeActivity;
import pickercallback.DateCallback;

public final class DateSelectListener implements DateCallback {
    public final ControllerHolder controller;

    public DateSelectListener(ControllerHolder controller) {
        this.controller = controller;
    }

    @Override
    public final void onDateSelected(Date date) {
        ControllerHolder.Listener listener = this.controller.listener;
        // With no listener set, the selection is ignored.
        if (listener != null) {
            // The holder's listener must be a DivinationTimeActivity.TimeListener; any other type
            // throws ClassCastException here.
            DivinationTimeActivity.TimeListener target = (DivinationTimeActivity.TimeListener) listener;
            // Converted with the device's default time zone, so one Date gives different
            // wall-clock times in different zones.
            LocalDateTime time = LocalDateTime
                    .ofInstant(date.toInstant(), ZoneId.systemDefault());

            String formatted = ActivityUtils.formatDateTime(time);
            DivinationTimeActivity timeActivity = target.outer;
            timeActivity.timeText.setText(formatted);
            timeActivity.pickTimeButton.setVisibility(View.GONE);
            timeActivity.nowText.setVisibility(View.VISIBLE);
            timeActivity.currentTime = time;
        }
    }
}
