/*
 * Shows one divination result passed in the intent extra "result" and lets the user save or delete
 * that record through the presenter. loadData reads the bean and maps its type to a
 * DivinationType. It then picks the date to show (parsed from the input parameter for time
 * divination, the creation timestamp otherwise), converts that date to lunar text and fills the
 * palace, line, chant and combine views. loadData uses the views bound in init, so init must run
 * first. Save and delete ask for confirmation in a ConfirmDialog and pass the record id to the
 * presenter, which reports back through onSaveResult and onDeleteResult.
 */
package ralridex.little.business.divinationresult;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import lunar.LunarDateTime;
import lunar.LunarDay;
import lunar.LunarMonth;

import app.AppConfig;

import calendar.SolarToLunarConverter;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import ralridex.little.R;
import ralridex.little.base.BaseMvpActivity;
import ralridex.little.bean.response.DivinationResultBean;
import ralridex.little.business.login.LoginActivity;
import ralridex.little.widget.ConfirmDialog;
import ralridex.little.widget.CustomDivinationResultInfo;

import app.divination.result.DivinationResultPresenter;
import app.divination.result.DivinationResultPresenterImpl;
import app.divination.result.DivinationResultView;

import divination.DivinationType;

import app.oaid.ActivityUtils;

import app.ui.HeaderViews;

import mvp.Presenter;

public class DivinationResultActivity extends BaseMvpActivity implements DivinationResultView, View.OnClickListener {
    public TextView resultTitle;
    public TextView chantTitle;
    public TextView chantContent;
    public TextView combineContent;
    public LinearLayout combineLayout;
    public TextView secondaryButton;
    public TextView saveButton;
    public ImageView deleteImage;
    /**
     * Set in loadData from the intent; its record id is what save and delete send to the
     * presenter.
     */
    public DivinationResultBean result;
    public CustomDivinationResultInfo resultInfo;
    public TextView contentLine1;
    public TextView contentLine2;
    public TextView contentLine3;
    public TextView contentLine4;
    public TextView contentLine5;
    public TextView contentLine6;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_divination_result;
    }

    @Override
    public final Presenter createPresenter() {
        return new DivinationResultPresenterImpl();
    }

    @Override
    public final void showError(String msg) {
        // A null or empty message falls back to the generic request_failed string, so the user
        // always sees some toast.
        if (TextUtils.isEmpty(msg)) {
            ActivityUtils.showToast(this, getString(R.string.request_failed));
        } else {
            ActivityUtils.showToast(this, msg);
        }
    }

    @Override
    public final void onSaveResult(Boolean success, String message) {
        // On success the page reports RESULT_OK and closes, so the screen that started it can
        // react to the saved record; on failure it stays open and shows the presenter's message.
        if (success) {
            ActivityUtils.showToast(this, getString(R.string.save_divination_result_success));
            setResult(RESULT_OK);
            finish();
        } else {
            ActivityUtils.showToast(this, message);
        }
    }

    @Override
    public final void onDeleteResult(Boolean success, String message) {
        if (success) {
            ActivityUtils.showToast(this, getString(R.string.delete_record_success));
            // After a delete, save and secondary are hidden while the delete image stays visible;
            // the page is not closed.
            saveButton.setVisibility(View.GONE);
            secondaryButton.setVisibility(View.GONE);
        } else {
            ActivityUtils.showToast(this, message);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_record) {
            // Saving needs a logged-in user; otherwise the login page opens and nothing is saved.
            if (AppConfig.isLoggedIn()) {
                //展示提示弹窗
                ConfirmDialog dialog = new ConfirmDialog(this, getString(R.string.save_divination_record_layout));
                dialog.show();
                dialog.listener = new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        ((DivinationResultPresenter) presenter).saveDivinationResult(result.getRecordId());
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                };
            } else {
                startActivity(new Intent(this, LoginActivity.class));
            }
        } else if(id == R.id.ll_delete_record) {
            //展示提示弹窗
            ConfirmDialog dialog = new ConfirmDialog(this, getString(R.string.delete_divination_record_layout));
            dialog.show();
            dialog.listener = new ConfirmDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    // Unlike save, the dialog is dismissed before the request is sent; the outcome
                    // comes back through onDeleteResult.
                    dialog.dismiss();
                    ((DivinationResultPresenter) presenter).deleteDivinationResult(result.getRecordId());
                }

                @Override
                public void onCancel() {
                    dialog.dismiss();
                }
            };
        }
    }

    @Override
    public final void init() {
        resultInfo = findViewById(R.id.result_info);
        resultTitle = findViewById(R.id.tv_answer_title);
        contentLine1 = findViewById(R.id.content_line1);
        contentLine2 = findViewById(R.id.content_line2);
        contentLine3 = findViewById(R.id.content_line3);
        contentLine4 = findViewById(R.id.content_line4);
        contentLine5 = findViewById(R.id.content_line5);
        contentLine6 = findViewById(R.id.content_line6);
        chantTitle = findViewById(R.id.tv_phrase_title);
        chantContent = findViewById(R.id.tv_phrase_content);
        // Bound only as a local; this view is never filled in loadData.
        TextView answerContent = findViewById(R.id.tv_answer_content);
        combineContent = findViewById(R.id.tv_combine_content);
        combineLayout = findViewById(R.id.ll_combine_layout);
        saveButton = findViewById(R.id.ll_record);
        deleteImage = findViewById(R.id.ll_delete_record);
        secondaryButton = findViewById(R.id.ll_secondary_divination);
        // Starts INVISIBLE so it keeps its layout space; loadData may switch it to GONE for stored
        // records.
        secondaryButton.setVisibility(View.INVISIBLE);
        saveButton.setOnClickListener(this);
        deleteImage.setOnClickListener(this);
    }

    @Override
    public final void loadData() {
        // False by default. When true the page shows the delete image and hides save and
        // secondary; when false it shows save and leaves secondary invisible.
        boolean isRecordFlag = getIntent().getBooleanExtra("isRecord", false);
        result = getIntent().getParcelableExtra("result");
        // The bean's type is 1-based while values() is 0-based, so type 1 selects index 0 and type
        // 3 selects index 2; a type outside the enum's range throws when indexing.
        int type = (int) (result.getType() - 1L);
        deleteImage.setVisibility(isRecordFlag ? View.VISIBLE : View.GONE);
        saveButton.setVisibility(isRecordFlag ? View.GONE : View.VISIBLE);
        secondaryButton.setVisibility(isRecordFlag ? View.GONE : View.INVISIBLE);
        DivinationType divinationType = DivinationType.values()[type];
        HeaderViews headerViews = new HeaderViews(this);
        headerViews.setTitle(getResources().getString(R.string.divination_result_title));
        LocalDateTime localDateTime = null;
        String numberValue = "";
        if (divinationType == DivinationType.TIME_DIVINATION) {
            // Five integers separated by ";" in year, month, day, hour, minute order, as
            // DivinationTimeActivity formats them with "yyyy;M;d;H;m"; seconds become 0.
            String[] value = result.getInputParam().split(";");
            localDateTime = LocalDateTime.of(Integer.parseInt(value[0]), Integer.parseInt(value[1])
                    , Integer.parseInt(value[2]), Integer.parseInt(value[3]), Integer.parseInt(value[4]));

        } else if (divinationType == DivinationType.NUMBER_DIVINATION) {
            // Number input is shown comma-separated, so "3;8;1" displays as "3,8,1". The date
            // shown is the record's creation time in the device's zone.
            numberValue = result.getInputParam().replace(";", ",");
            localDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(result.getCreatedTime()), ZoneId.systemDefault());
        } else if (divinationType == DivinationType.RANDOM_DIVINATION) {
            localDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(result.getCreatedTime()), ZoneId.systemDefault());
        }
        // resultName carries the month, day and hour palace names joined by ";"; fewer than three
        // parts makes the index reads below throw.
        String[] value = result.getResultName().split(";");
        String question = result.getInputText();
        String monthPalace = value[0];
        String dayPalace = value[1];
        String hourPalace = value[2];
        // Layout per type: time shows only the top block; number shows middle and bottom, where
        // the bottom holds the numbers; random shows only the middle block.
        if (divinationType == DivinationType.TIME_DIVINATION) {
            resultInfo.topLayout.setVisibility(View.VISIBLE);
            resultInfo.middleLayout.setVisibility(View.GONE);
            resultInfo.bottomLayout.setVisibility(View.GONE);
            resultInfo.remarkText.setText(resultInfo.getResources().getString(R.string.time_divination_layout));
            resultInfo.yearText.setText(resultInfo.getResources().getString(R.string.divination_time));
        } else if (divinationType == DivinationType.NUMBER_DIVINATION) {
            resultInfo.topLayout.setVisibility(View.GONE);
            resultInfo.middleLayout.setVisibility(View.VISIBLE);
            resultInfo.bottomLayout.setVisibility(View.VISIBLE);
            resultInfo.extraText.setText(resultInfo.getResources().getString(R.string.divination_type_number));
            resultInfo.footerText.setText(numberValue);
            resultInfo.yearText.setText(resultInfo.getResources().getString(R.string.divination_create_time));
        } else if (divinationType == DivinationType.RANDOM_DIVINATION) {
            resultInfo.topLayout.setVisibility(View.GONE);
            resultInfo.middleLayout.setVisibility(View.VISIBLE);
            resultInfo.bottomLayout.setVisibility(View.GONE);
            resultInfo.extraText.setText(resultInfo.getResources().getString(R.string.divination_type_random));
            resultInfo.yearText.setText(resultInfo.getResources().getString(R.string.divination_create_time));
        }
        resultInfo.resultText.setText(question);
        // Each of the three types sets localDateTime above, and the converter takes its solar
        // fields and returns the lunar date, day, month and hour used for the text.
        LunarDateTime lunarDateTime = SolarToLunarConverter.fromSolar(localDateTime.getYear(),
                localDateTime.getMonthValue(), localDateTime.getDayOfMonth(), localDateTime.getHour(),
                localDateTime.getMinute(), localDateTime.getSecond()).toLunar();
        LunarDay lunarDay = lunarDateTime.day;
        LunarMonth lunarMonth = lunarDay.month;
        // 年份逐位转换为中文数字
        StringBuilder yearBuilder = new StringBuilder();
        // Each digit of the year indexes chineseDigits, so year 2024 looks up indices 2, 0, 2 and
        // 4 in turn.
        String yearText = String.valueOf(localDateTime.getYear());
        for (int index = 0; index < yearText.length(); index++) {
            int digit = Integer.parseInt(String.valueOf(yearText.charAt(index)));
            yearBuilder.append(ActivityUtils.chineseDigits.get(digit));
        }
        // The lunar line joins the converted year digits, a year suffix, the lunar month and day
        // names and the hour's branch name, followed by the fixed literal suffix.
        resultInfo.lunarDateText.setText(yearBuilder + "\u5e74" + lunarMonth.getName() + lunarDay.getName() + " "
                + lunarDateTime.getHour().getBranchName() + "\u65f6 \u519c\u5386");
        resultInfo.solarDateText.setText(localDateTime.format(
                DateTimeFormatter.ofPattern("yyyy\u5e74MM\u6708dd\u65e5 HH:mm:ss \u516c\u5386")));
        resultInfo.setResultText(resultInfo.monthText, monthPalace);
        resultInfo.setResultText(resultInfo.dayText, dayPalace);
        resultInfo.setResultText(resultInfo.hourText, hourPalace);

        resultTitle.setText(result.getResultTitle());
        String resultContent = result.getResultContent();
        // The regex "\\\\n" matches the two characters backslash and n inside the text, not a real
        // newline. At least six parts are required, and each line has its own label string
        // (line_one to line_six) removed.
        String[] contentArray = resultContent.split("\\\\n");
        contentLine1.setText(contentArray[0].replace(getResources().getString(R.string.line_one), ""));
        contentLine2.setText(contentArray[1].replace(getResources().getString(R.string.line_two), ""));
        contentLine3.setText(contentArray[2].replace(getResources().getString(R.string.line_three), ""));
        contentLine4.setText(contentArray[3].replace(getResources().getString(R.string.line_four), ""));
        contentLine5.setText(contentArray[4].replace(getResources().getString(R.string.line_five), ""));
        contentLine6.setText(contentArray[5].replace(getResources().getString(R.string.line_six), ""));

        // The title drops literal "\r\n" text, while the content turns each literal "\n" into a
        // real line break.
        chantTitle.setText(result.getChantTitle().replace("\\r\\n", ""));
        chantContent.setText(result.getChantContent().replace("\\n", "\n"));
        // Only null hides the combine section; an empty string still shows it, with no text.
        if (result.getCombineContent() == null) {
            combineLayout.setVisibility(View.GONE);
        } else {
            combineLayout.setVisibility(View.VISIBLE);
            combineContent.setText(result.getCombineContent());
        }
    }
}
