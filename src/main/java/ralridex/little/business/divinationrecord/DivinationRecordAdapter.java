/*
 * Binds DivinationRecordBean entries to ItemDivinationRecord rows: the input text as title, a
 * label chosen from the numeric type, and the creation time as local date and time. The records
 * list belongs to the adapter but is filled from outside by DivinationRecordActivity.showRecords,
 * which clears it, adds the new items and calls notifyDataSetChanged. Each bound row gets a click
 * listener built from the adapter and the row's position.
 */
package ralridex.little.business.divinationrecord;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;

import ralridex.little.MyApplication;
import ralridex.little.R;
import ralridex.little.bean.response.DivinationRecordBean;
import ralridex.little.widget.ItemDivinationRecord;

import app.divination.record.DivinationRecordClickListener;

public class DivinationRecordAdapter extends RecyclerView.Adapter {

    /**
     * Mutated directly by the activity; callers must call notifyDataSetChanged after changing it.
     */
    public final ArrayList<DivinationRecordBean> records = new ArrayList<>();
    public final RecordClickListener listener;

    public DivinationRecordAdapter(RecordClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return records.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns ItemDivinationRecord.
        ItemDivinationRecord recordItem = (ItemDivinationRecord) holder;
        DivinationRecordBean record = records.get(position);
        recordItem.titleText.setText(record.getInputText());
        int type = record.getType();
        TextView typeView = recordItem.valueText;
        // Types 1, 2 and 3 pick a label; any other value leaves valueText untouched.
        if (type == 1) {
            typeView.setText(MyApplication.getInstance().getResources().getString(R.string.divination_type_one_title));
        } else if (type == 2) {
            typeView.setText(MyApplication.getInstance().getResources().getString(R.string.divination_num_header_title));
        } else if (type == 3) {
            typeView.setText(MyApplication.getInstance().getResources().getString(R.string.divination_random_header_title));
        }
        // createdTime is epoch milliseconds read in the device's zone, e.g. 0 in a UTC zone gives
        // year 1970, month 01, day 01 at 00:00:00, with the pattern's literal characters between
        // the parts.
        String createdTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(record.getCreatedTime()), ZoneId.systemDefault())
                .format(DateTimeFormatter.ofPattern("yyyy\u5e74MM\u6708dd\u65e5 HH:mm:ss"));
        recordItem.detailText.setText(createdTime);
        // A new listener is made on every bind, holding the position at bind time.
        recordItem.itemView.setOnClickListener(new DivinationRecordClickListener(this, position));
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches item views itself.
        View view = layoutInflater.inflate(R.layout.item_divination_record, parent, false);
        return new ItemDivinationRecord(view);
    }

    public interface RecordClickListener {
    }

}
