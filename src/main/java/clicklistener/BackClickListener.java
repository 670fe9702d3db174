/*
 * Finishing header.activity ends that screen, and the activity below it on the back stack comes to
 * the front.
 */
package clicklistener;

import android.view.View;

import app.ui.HeaderViews;

/**
 * Click on the header's back area: closes the screen that holds the header.
 */
public final class BackClickListener implements View.OnClickListener {
    public final int type;
    public final HeaderViews header;

    public BackClickListener(int type, HeaderViews header) {
        this.type = type;
        this.header = header;
    }

    @Override
    public void onClick(View v) {
        header.activity.finish();
    }
}
