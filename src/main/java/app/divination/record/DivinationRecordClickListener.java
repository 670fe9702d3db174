/*
 * Click handler bound to one list position. On click it looks up that record's id and asks the
 * activity's presenter to open it.
 */
package app.divination.record;

import android.view.View;

import ralridex.little.business.divinationrecord.DivinationRecordActivity;
import ralridex.little.business.divinationrecord.DivinationRecordAdapter;

/**
 * @ClassName DivinationRecordClickListener
 * 起卦记录点击监听器
 */

public final class DivinationRecordClickListener implements View.OnClickListener {

    public final DivinationRecordAdapter adapter;
    public final int position;

    public DivinationRecordClickListener(DivinationRecordAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        DivinationRecordAdapter.RecordClickListener listener = adapter.listener;
        // When no listener is set, the click does nothing.
        if (null != listener) {
            // The cast assumes the listener is a DivinationRecordActivity.RecordListener, and any
            // other implementation throws ClassCastException.
            DivinationRecordActivity activity = ((DivinationRecordActivity.RecordListener) listener).activity;
            // The id comes from the activity's recordAdapter list at the position captured when
            // the listener was created.
            long recordId = activity.recordAdapter.records.get(position).getRecordId();
            ((DivinationRecordPresenter) activity.presenter).openRecord(recordId);
        }
    }

}
