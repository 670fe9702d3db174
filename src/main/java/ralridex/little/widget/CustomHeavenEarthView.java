/*
 * Inflates a display layout into this LinearLayout and exposes one solar text and two lunar texts,
 * written through the setters or the public fields. Both constructors call initViews, so the
 * fields are set before any setter can run.
 */
package ralridex.little.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import ralridex.little.R;

public class CustomHeavenEarthView extends LinearLayout {

    public CustomHeavenEarthView(Context context) {
        super(context);
        initViews(context);
    }

    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.fragment_divination_heaven_earth_display, this, true);

        // solar_ganzhi feeds solarText, while gan_text and zhi_text feed the two lunar fields. The
        // setters below write only to these views.
        solarText = findViewById(R.id.solar_ganzhi);
        lunarGanText = findViewById(R.id.gan_text);
        lunarZhiText = findViewById(R.id.zhi_text);
    }

    public TextView solarText;
    public TextView lunarGanText;
    public TextView lunarZhiText;

    public CustomHeavenEarthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }
    public void setLunarGanText(String ganText) {
        lunarGanText.setText(ganText);
    }

    public void setLunarZhiText(String text) {
        lunarZhiText.setText(text);
    }

    public void setSolarText(String text) {
        solarText.setText(text);
    }
}
