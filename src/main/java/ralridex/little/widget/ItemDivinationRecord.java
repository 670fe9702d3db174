/*
 * Holds the three text views of one record row. They are looked up once when the holder is made,
 * so an adapter can rebind them without searching the row again.
 */
package ralridex.little.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ralridex.little.R;

public class ItemDivinationRecord extends RecyclerView.ViewHolder {

    public final TextView titleText;
    public final TextView valueText;
    public final TextView detailText;

    public ItemDivinationRecord(@NonNull View itemView) {
        super(itemView);
        titleText = itemView.findViewById(R.id.textView);
        valueText = itemView.findViewById(R.id.textView2);
        detailText = itemView.findViewById(R.id.textView3);

    }
}
