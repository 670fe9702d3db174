/*
 * Looks up an activity's header views by id when constructed and lets callers set the title text.
 * Clicking the container runs a BackClickListener built with code 2 and this holder.
 */
package app.ui;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import clicklistener.BackClickListener;
import ralridex.little.R;

public final class HeaderViews {
    public final Activity activity;
    public LinearLayout container;
    public TextView titleView;
    public RelativeLayout titleBar;

    public HeaderViews(Activity activity) {
        this.activity = activity;

        // These ids must exist in the activity's current layout. Otherwise findViewById returns
        // null and the setOnClickListener call below throws.
        this.titleBar = this.activity.findViewById(R.id.view_header);
        this.container = this.activity.findViewById(R.id.ib);
        TextView backButton = this.activity.findViewById(R.id.back);
        this.titleView = this.activity.findViewById(R.id.title);
        TextView rightIcon = this.activity.findViewById(R.id.back2);
        TextView adView = this.activity.findViewById(R.id.adView);
        this.container.setOnClickListener(new BackClickListener(2, this));
    }

    /**
     * Relies on the constructor having found the title view.
     */
    public final void setTitle(String title) {
        this.titleView.setText(title);
    }
}
