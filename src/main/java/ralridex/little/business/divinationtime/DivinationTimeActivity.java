/*
 * Collects a question and a date-time for time-based divination, submits both through the
 * presenter and opens DivinationResultActivity with the returned bean. init binds views and click
 * handlers, attaches text watchers and seeds currentTime with the current moment. onClick
 * dispatches clear, submit, the time picker, "use now" and text entry. Submit needs non-empty
 * question text; otherwise it opens an InputDialog, whose confirmed value is written back into the
 * question view. The result page is opened without an "isRecord" extra, so it shows its save
 * layout.
 */
package ralridex.little.business.divinationtime;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.oaid.ActivityUtils;

import app.picker.PickerOptions;

import app.ui.DateSelectListener;
import app.ui.HeaderViews;
import app.ui.InputDialog;
import app.ui.ControllerHolder;
import app.ui.DialogCallbacks;

import timepicker.PickerDialog;

import mvp.Presenter;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;

import ralridex.little.R;
import ralridex.little.base.BaseMvpActivity;
import ralridex.little.bean.response.DivinationResultBean;
import ralridex.little.business.divinationresult.DivinationResultActivity;

import timedivination.ButtonStateWatcher;
import timedivination.DivinationTimePresenter;
import timedivination.DivinationTimeView;
import timedivination.TimeDivinationPresenterApi;

public class DivinationTimeActivity extends BaseMvpActivity implements DivinationTimeView
        ,View.OnClickListener {

    /**
     * Kept so that an open dialog can be dismissed before a new one replaces it and when the page
     * is destroyed.
     */
    public InputDialog inputDialog; // 输入弹窗
    public LocalDateTime currentTime;

    public Button clearButton;
    public Button submitButton;
    public Button pickTimeButton;

    public TextView inputText;
    public TextView timeText;
    public TextView nowText;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_divination_time;
    }

    @Override
    public final Presenter createPresenter() {
        return new DivinationTimePresenter();
    }

    @Override
    public final void showError(String msg) {
        if (TextUtils.isEmpty(msg)) {
            ActivityUtils.showToast(this, getString(R.string.request_failed));
        } else {
            ActivityUtils.showToast(this, msg);
        }
    }

    @Override
    public final void onSubmitResult(Boolean success, String message, DivinationResultBean itemData) {
        // On success the bean goes in as "result" with no "isRecord" flag, so the result page's
        // loadData treats it as a new, unsaved result.
        if (!success) {
            ActivityUtils.showToast(this, message);
        } else {
            Intent intent = new Intent(this, DivinationResultActivity.class);
            intent.putExtra("result", itemData);
            startActivity(intent);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // The lint check is suppressed because switching on R.id values needs them to be
        // compile-time constants.
        switch (v.getId()) {
            case R.id.ll_clear:
                clearInput();
                break;
            case R.id.ll_submit:
                String inputData = inputText.getText().toString();
                // Sends currentTime (set in init, by the picker or by "use now"), formatted without
                // padding, for example "yyyy;M;d;H;m". The result page splits this back into five integers. The
                // displayed time text is not parsed.
                if(!TextUtils.isEmpty(inputData)) {
                    ((TimeDivinationPresenterApi) presenter).submitDivination(inputData,
                            currentTime.format(DateTimeFormatter.ofPattern("yyyy;M;d;H;m")));
                } else {
                    ActivityUtils.showToast(this,
                            getString(R.string.number_divination_empty));
                    // With no question text the user gets a toast and then the input dialog, so
                    // they can type right away.
                    showInputDialog();
                }
                break;
            case R.id.tv_choose_time:
            // The choose-time button and the time text both open the same picker.
            case R.id.tv_time: {
                ControllerHolder pickerHolder = new ControllerHolder(this);
                // The picker opens at the current moment, and rangeLimited keeps selection between
                // the bounds set below.
                Calendar selectedDate = Calendar.getInstance();
                Calendar startDate = Calendar.getInstance();
                startDate.set(1970, Calendar.JANUARY, 1);
                Calendar endDate = Calendar.getInstance();
                endDate.set(2069, Calendar.DECEMBER, 31);
                DateSelectListener selectListener = new DateSelectListener(pickerHolder);
                PickerOptions options = new PickerOptions();
                options.context = this;
                options.timeSelectListener = selectListener;
                options.selectedDate = selectedDate;
                options.minDate = startDate;
                options.maxDate = endDate;
                options.rangeLimited = true;
                DialogCallbacks layoutListener = new DialogCallbacks(pickerHolder);
                options.layoutRes = R.layout.widget_pickerview_lunar;
                options.customListener = layoutListener;
                options.enabledTypes = new boolean[]{true, true, true, true, true, false};
                options.dialogMode = false;
                options.themeColor = getResources().getColor(R.color.app_orange);
                PickerDialog pickerDialog = new PickerDialog(options);
                pickerHolder.dialog = pickerDialog;
                // 未显示时挂载到页面根布局并播放进入动画
                if (pickerDialog.rootView.getParent() == null && !pickerDialog.showing) {
                    pickerDialog.showing = true;
                    pickerDialog.options.decorView.addView(pickerDialog.rootView);
                    pickerDialog.contentContainer.startAnimation(pickerDialog.inAnimation);
                    pickerDialog.rootView.requestFocus();
                }
                pickerHolder.listener = new TimeListener();
                break;
            }
            case R.id.tv_use_now:
                // "Use now" resets the submitted time to the current moment, then swaps the
                // visible controls: the picker button appears and the "use now" text hides.
                currentTime = LocalDateTime.now();
                timeText.setText(ActivityUtils.formatDateTime(currentTime));
                pickTimeButton.setVisibility(View.VISIBLE);
                nowText.setVisibility(View.GONE);
                break;
            case R.id.tv_input:
                showInputDialog();
                break;
            default:
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init runs right after the content view is set, so its findViewById calls find this
        // layout's views.
        setContentView(R.layout.activity_divination_time);
        init();
    }

    /***
     * 销毁
     *  1.在页面销毁时判断弹窗是否已经显示如果是则关闭弹窗
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        //弹窗显示及关闭
        if (inputDialog != null && inputDialog.isShowing()) {
            inputDialog.dismiss();
            inputDialog = null;
        }
    }

    @Override
    public final void init() {
        new HeaderViews(this).setTitle(getString(R.string.time_divination_layout));
        inputText = findViewById(R.id.tv_input);
        clearButton = findViewById(R.id.ll_clear);
        timeText = findViewById(R.id.tv_time);
        submitButton = findViewById(R.id.ll_submit);
        pickTimeButton = findViewById(R.id.tv_choose_time);
        nowText = findViewById(R.id.tv_use_now);

        clearButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        timeText.setOnClickListener(this);
        pickTimeButton.setOnClickListener(this);
        nowText.setOnClickListener(this);
        inputText.setOnClickListener(this);

        // The clear button starts hidden and submit starts dimmed but still clickable, so tapping
        // it with no text reaches the empty-input branch in onClick.
        clearButton.setVisibility(View.INVISIBLE);
        submitButton.setAlpha(0.5f);
        submitButton.setClickable(true);
        inputText.addTextChangedListener(new ButtonStateWatcher(this,
                clearButton, inputText));
        timeText.addTextChangedListener(new ButtonStateWatcher(this,
                null, timeText));
        // currentTime starts as now; the picker and "use now" set it again. Submit sends it.
        currentTime = LocalDateTime.now();
        timeText.setText(ActivityUtils.formatDateTime(currentTime));
        nowText.setVisibility(View.GONE);
        if (clearButton.getVisibility() == View.VISIBLE) {
            submitButton.setAlpha(1);
        } else {
            submitButton.setAlpha(0.5f);
        }
    }

    @Override
    public final void loadData() {

    }

    private void clearInput() {
        inputText.setText("");
    }

    /***
     * 弹出输入框弹窗
     * 1.判断是否已经弹出弹窗，如果是则先关闭
     * 2.输入完成后将内容显示到输入框
     */
    public final void showInputDialog() {
        // Any dialog already showing is closed first, so at most one input dialog is open from
        // here.
        if (inputDialog != null && inputDialog.isShowing()) {
            inputDialog.dismiss();
        }
        inputDialog = new InputDialog(this);
        inputDialog.show();
        // The confirmed text replaces the question view's content through onConfirm.
        inputDialog.listener = this::onConfirm;
    }

    private void onConfirm(String value){
        inputText.setText(value);
    }

    public final class TimeListener implements ControllerHolder.Listener {
        public final DivinationTimeActivity outer = DivinationTimeActivity.this;
    }

}
