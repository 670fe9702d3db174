/*
 * Inflates a result card layout into this LinearLayout and keeps its text rows and three sections
 * in public fields for callers to fill. setResultText writes one of those texts and colours it by
 * matching the text against six fixed result names.
 */
package ralridex.little.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ralridex.little.R;

public class CustomDivinationResultInfo extends LinearLayout {

    public CustomDivinationResultInfo(Context context) {
        super(context);
        // Both constructors run initViews, so every field is assigned before the view is handed
        // out.
        initViews(context);
    }

    public final void initViews(Context context) {
        // With attachToRoot true, the inflated views become children of this layout, which is why
        // the findViewById calls on this view below find them.
        LayoutInflater.from(context).inflate(R.layout.custom_divination_result_item, this, true);

        yearText = findViewById(R.id.yearText);
        monthText = findViewById(R.id.monthText);
        dayText = findViewById(R.id.dayText);
        hourText = findViewById(R.id.hourText);
        solarDateText = findViewById(R.id.solarDate);
        lunarDateText = findViewById(R.id.lunarDate);
        resultText = findViewById(R.id.resultText);
        remarkText = findViewById(R.id.remarkText);
        extraText = findViewById(R.id.extraText);
        topLayout = findViewById(R.id.topLayout);
        middleLayout = findViewById(R.id.middleLayout);
        bottomLayout = findViewById(R.id.bottomLayout);
        footerText = findViewById(R.id.footerText);
    }

    /**
     * 设置文本，并按结果设置文字颜色
     */
    public final void setResultText(TextView tv, String text) {
        // text must not be null: setText runs first, then the switch on a null string throws
        // NullPointerException. Text that matches none of the six cases keeps the colour tv
        // already had. For example, a view set to the first name turns green, and if it is later
        // set to any other text it stays green.
        tv.setText(text);
        switch (text) {
            case "大安":
                tv.setTextColor(ContextCompat.getColor(getContext(), R.color.lunar_calendar_green));
                break;
            case "留连":
                tv.setTextColor(ContextCompat.getColor(getContext(), R.color.lunar_calendar_purple));
                break;
            case "速喜":
                tv.setTextColor(ContextCompat.getColor(getContext(), R.color.lunar_calendar_red));
                break;
            case "赤口":
                tv.setTextColor(ContextCompat.getColor(getContext(), R.color.lunar_calendar_blue));
                break;
            case "小吉":
                tv.setTextColor(ContextCompat.getColor(getContext(), R.color.lunar_calendar_yellow));
                break;
            case "空亡":
                tv.setTextColor(ContextCompat.getColor(getContext(), R.color.lunar_calendar_grey));
                break;
        }

    }

    /**
     * Used when the view is inflated from XML, and runs the same initViews as the one-argument
     * constructor.
     */
    public CustomDivinationResultInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public RelativeLayout topLayout;
    public RelativeLayout middleLayout;
    public RelativeLayout bottomLayout;
    public TextView yearText;
    public TextView monthText;
    public TextView dayText;
    public TextView hourText;
    public TextView solarDateText;
    public TextView lunarDateText;
    public TextView resultText;
    public TextView remarkText;
    public TextView extraText;

    public TextView footerText;


}
