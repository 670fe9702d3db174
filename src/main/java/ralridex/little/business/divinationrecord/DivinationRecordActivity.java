/*
 * Lists past divination records and reopens any of them on the result screen. The presenter
 * delivers the records to showRecords, which switches between the empty views and the RecyclerView
 * and refills the adapter's list in reverse of the received order. showResult opens
 * DivinationResultActivity through resultLauncher with isRecord set to true. When that screen
 * returns, the launcher's callback calls loadData, so the list is fetched again from the
 * presenter.
 */
package ralridex.little.business.divinationrecord;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.oaid.ActivityUtils;
import app.ui.HeaderViews;

import mvp.Presenter;

import java.util.Collections;
import java.util.List;

import ralridex.little.R;
import ralridex.little.base.BaseMvpActivity;
import ralridex.little.bean.response.DivinationRecordBean;
import ralridex.little.bean.response.DivinationResultBean;
import ralridex.little.business.divinationresult.DivinationResultActivity;

import app.divination.record.DivinationRecordPresenter;
import recorddivination.DivinationRecordPresenterImpl;
import app.divination.record.DivinationRecordView;

/**
 * Unlike the two divination screens, onCreate here does no setContentView or init of its own;
 * layout comes from getLayoutId.
 */
public class DivinationRecordActivity extends BaseMvpActivity implements DivinationRecordView, View.OnClickListener {

    public static final int DEFAULT_VALUE;

    public TextView emptyTitle;
    public ImageView emptyImage;

    public RecyclerView recordList;

    /**
     * Built in init; showRecords replaces its records list directly.
     */
    public DivinationRecordAdapter recordAdapter;

    /**
     * Set in init. AndroidX requires registerForActivityResult to run before the activity
     * reaches STARTED.
     */
    public ActivityResultLauncher<Intent> resultLauncher;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final Presenter createPresenter() {
        return new DivinationRecordPresenterImpl();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_divination_record;
    }

    @Override
    public final void init() {
        HeaderViews headerViews = new HeaderViews(this);
        headerViews.setTitle(getString(R.string.divination_header_title));
        emptyTitle = findViewById(R.id.empty_title);
        emptyImage = findViewById(R.id.empty_image);
        recordList = findViewById(R.id.record_list);
        recordList.setLayoutManager(new LinearLayoutManager(this));
        // RecordListener carries a reference back to this activity for the adapter.
        recordAdapter = new DivinationRecordAdapter(new RecordListener());
        recordList.setAdapter(recordAdapter);
        // Reload the records when coming back from the result screen.
        resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> loadData());
    }

    @Override
    public final void loadData() {
        ((DivinationRecordPresenter) presenter).loadRecords();
    }

    @Override
    public final void showRecords(List<DivinationRecordBean> recordBeans) {
        // Null and empty are treated alike: the list is hidden and the adapter keeps whatever
        // records it had before.
        if (recordBeans == null || recordBeans.isEmpty()) {
            emptyTitle.setVisibility(View.GONE);
            emptyImage.setVisibility(View.VISIBLE);
            recordList.setVisibility(View.GONE);
        } else {
            emptyTitle.setVisibility(View.VISIBLE);
            emptyImage.setVisibility(View.GONE);
            recordList.setVisibility(View.VISIBLE);
            // Reverses the caller's list in place before copying, so records [a, b, c] are shown
            // as c, b, a.
            Collections.reverse(recordBeans);
            // Clearing before addAll replaces the old entries rather than appending duplicates on
            // each reload.
            recordAdapter.records.clear();
            recordAdapter.records.addAll(recordBeans);
            recordAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void showError(String msg) {
        if (TextUtils.isEmpty(msg)) {
            ActivityUtils.showToast(this, getString(R.string.divination_error));
        } else {
            ActivityUtils.showToast(this, msg);
        }
    }

    @Override
    public final void showMessage(String msg) {
        // A null or empty message falls back to divination_error.
        String message = TextUtils.isEmpty(msg) ? getString(R.string.divination_error) : msg;
        ActivityUtils.showToast(this, message);
    }

    @Override
    public final void showResult(Boolean success, String msg, DivinationResultBean result) {
        if (!success) {
            ActivityUtils.showToast(this, msg);
            return;
        }
        Intent intent = new Intent(this, DivinationResultActivity.class);
        intent.putExtra("result", result);
        // isRecord marks a result opened from history rather than from a new request.
        intent.putExtra("isRecord", true);
        // Launching through resultLauncher, not startActivity, is what makes the list reload on
        // return.
        resultLauncher.launch(intent);
    }

    @Override
    public void onClick(View view) {

    }

    public final class RecordListener implements DivinationRecordAdapter.RecordClickListener {
        /**
         * Exposes the enclosing activity to whatever uses this listener.
         */
        public final DivinationRecordActivity activity = DivinationRecordActivity.this;
    }
}
