/*
 * Handles a click on one hour slot. It reads the LunarDateTime at its position in the list shared
 * by all slots, takes its pillars, and builds a FetusGod from them.
 */
package ralridex.little.business.calendar;

import android.view.View;

import lunar.FetusGod;
import lunar.LunarDateTime;
import lunar.LunarTime;

import java.util.ArrayList;
import java.util.List;

public final class TimeSlotClickListener implements View.OnClickListener {
    public TimeSlotClickListener(ArrayList<LunarDateTime> items, int position) {
        super();
        this.items = items;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        final LunarDateTime lunarDateTime = items.get(this.position);
        LunarTime pillars = lunarDateTime.getPillars();
        // pillars.source must be a LunarTime, or this cast throws.
        new FetusGod(pillars.year, pillars.month, ((LunarTime) pillars.source).cycle, pillars.cycle)
                .getName();
    }

    /**
     * Every slot's listener receives this same list instance, and position indexes into it at
     * click time.
     */
    public final List<LunarDateTime> items;

    public final int position;
}
