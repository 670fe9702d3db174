/*
 * Checks that each of the confirm dialog's two buttons closes the dialog and calls the matching
 * listener method exactly once. The calls are recorded in order in a shared buffer, so a single
 * final comparison checks both clicks.
 */
package ralridex.little;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ralridex.little.widget.ConfirmDialog;

/** The confirm dialog of the result screen's save and delete. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogTest {
    /**
     * Shared by both dialogs in the test, so its final content gives the order and the number of
     * callbacks across the two clicks.
     */
    private final StringBuilder calls = new StringBuilder();

    private ConfirmDialog show(Activity activity) {
        ConfirmDialog dialog = new ConfirmDialog(activity, "保存这次起卦结果？");
        dialog.show();
        // The listener is assigned after show(). The final assertion therefore holds only if the
        // buttons read it when clicked, not when the dialog is shown.
        dialog.listener = new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                calls.append("confirm;");
            }

            @Override
            public void onCancel() {
                calls.append("cancel;");
            }
        };
        return dialog;
    }

    @Test
    public void confirmButtonConfirmsAndCancelButtonCancels() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConfirmDialog confirmed = show(activity);
        confirmed.findViewById(R.id.btnConfirm).performClick();
        assertFalse(confirmed.isShowing());

        ConfirmDialog cancelled = show(activity);
        cancelled.findViewById(R.id.btnCancel).performClick();
        assertFalse(cancelled.isShowing());

        // One entry per dialog, in click order. A missing, doubled or swapped callback changes
        // this string.
        assertEquals("confirm;cancel;", calls.toString());
    }
}
