/*
 * A plain Dialog with one public slot for its owning fragment, held weakly so the reference alone
 * never keeps the fragment from being collected.
 */
package mvp;

import android.app.Dialog;
import android.content.Context;

import androidx.fragment.app.DialogFragment;

import java.lang.ref.WeakReference;

/**
 * The dialog of a BaseDialogFragment, holding its fragment weakly.
 */
public class OwnedDialog extends Dialog {
    public WeakReference<DialogFragment> fragmentReference;

    public OwnedDialog(Context context) {
        super(context);
    }
}
