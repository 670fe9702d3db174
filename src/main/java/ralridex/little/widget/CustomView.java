/*
 * Inflates a one-text row layout into this LinearLayout, and setContent writes to that single
 * text. The one- and two-argument constructors chain to the three-argument one, so the layout is
 * inflated exactly once whichever constructor is used.
 */
package ralridex.little.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import ralridex.little.R;

public class CustomView extends LinearLayout {

    public CustomView(Context context) {
        this(context, null);
    }

    public void setContent(String content) {
        contentText.setText(content);
    }

    public CustomView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 加载布局文件并附加到当前视图
        LayoutInflater.from(context).inflate(R.layout.interval_time_item, this, true);
        contentText = findViewById(R.id.time_text);
    }

    public TextView contentText;


}
