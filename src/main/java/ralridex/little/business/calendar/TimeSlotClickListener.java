package ralridex.little.business.calendar;

import android.view.View;

import c1.d_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Bound to one hour slot. It reads the entry at its position from the list captured when the slot
 * was last refreshed.
 */
public final class TimeSlotClickListener implements View.OnClickListener {
    public TimeSlotClickListener(ArrayList<b1.b_2> items, int position) {
        super();
        this.items = items;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        final b1.b_2 localTime = items.get(this.position);
        d_2 lunarDate = localTime.c();
        // lunarDate.c must be a d_2, or this cast throws.
        new s0.a_2(lunarDate.c(), lunarDate.b(), ((d_2) lunarDate.c).b, lunarDate.b).a();
    }

    public final List<b1.b_2> items;

    public final int position;
}
