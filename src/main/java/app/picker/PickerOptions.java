package app.picker;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;

import pickercallback.DateCallback;
import pickercallback.ItemCallback;

import com.bigkoo.pickerview.R;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

/**
 * 配置信息
 *
 */
public final class PickerOptions
{
    /**
     * 布局id
     */
    public int layoutRes = R.layout.pickerview_time;

    /**
     * 布局父容器
     */
    public ViewGroup decorView;

    /**
     * 选择的类型
     */
    public boolean[] enabledTypes = new boolean[]{true, true, true, false, false, false};

    /**
     * cyclic : 是否循环，true是循环
     */
    public boolean isCyclic = false;

    /**
     * label : 是否显示标签
     */
    public boolean isCenterLabel = false;

    public Calendar selectedDate;

    /**
     * The constructor sets none of the three dates, so they stay null until assigned.
     */
    public Calendar minDate;
    public Calendar maxDate;
    /**
     * Whether the wheels keep within minDate..maxDate.
     */
    public boolean rangeLimited;

    /**
     * 分割线颜色
     */
    public int dividerColor = 0xffd5d5d5;

    /**
     * 选中项文字颜色
     */
    public int themeColor = 0xff2a2a2a;

    /**
     * false: the picker goes onto decorView (by default the activity's content view).
     */
    public boolean dialogMode;

    /**
     * 分割线类型
     */
    public final WheelView.DividerType dividerType = WheelView.DividerType.FILL;

    /**
     * 字体大小
     */
    public final int textSize = 9;

    /**
     * 上下文
     */
    public Context context;

    /**
     * 选择器回调
     */
    public DateCallback timeSelectListener;
    public ItemCallback customListener;

    /**
     * Defaults come only from the field initializers. dividerType and textSize are final and
     * cannot be changed per instance.
     */
    public PickerOptions()
    {
        Typeface typeface = Typeface.MONOSPACE;
    }
}
