package pickercallback;

import android.view.View;

/**
 * Stand-in for the picker library's custom layout listener (com.bigkoo), which cannot be had
 * here: given the picker's inflated layout to bind its own buttons.
 */
public interface ItemCallback {
    void customLayout(View v);
}
