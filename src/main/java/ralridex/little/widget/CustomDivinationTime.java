/*
 * Shows the current solar date, a lunar date line and a two-digit clock, all refreshed once a
 * second. A Runnable made in initViews redraws the five texts from LocalDateTime.now(), converting
 * the date through SolarToLunarConverter. It then reposts itself on the shared handler one second
 * later. Attaching restarts that loop and detaching stops it, and the public setters write to the
 * same texts the loop overwrites.
 */
package ralridex.little.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import ralridex.little.R;

import app.time.HeavenlyStemBranch;
import lunar.LunarDateTime;
import app.time.LunarPillars;

import calendar.SolarToLunarConverter;

import app.oaid.ActivityUtils;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class CustomDivinationTime extends FrameLayout {

    /**
     * Created in initViews on the constructing thread's Looper, so the view must be built on a
     * thread that has one, such as the main thread.
     */
    public Handler handler;
    public Runnable ticker;
    public CustomDivinationTime(Context context) {
        super(context);
        initViews(context);
    }

    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.custom_divination_time, this, true);

        solarText = findViewById(R.id.solarText);
        lunarText = findViewById(R.id.lunarText);
        lunarHourText = findViewById(R.id.lunarHourText);
        lunarMinuteText = findViewById(R.id.lunarMinuteText);
        lunarSecondText = findViewById(R.id.lunarSecondText);

        // 每秒刷新一次
        handler = new Handler();
        // Each run reads the clock once into now, so the solar text, the lunar text and the clock
        // all show the same instant.
        ticker = new Runnable() {
            @Override
            public void run() {
                LocalDateTime now = LocalDateTime.now();
                // 显示公历
                solarText.setText(now.format(DateTimeFormatter.ofPattern("yyyy年MM月dd日")));
                // 显示阴历-年月
                LunarDateTime lunarDateTime = SolarToLunarConverter.fromSolar(
                        now.getYear(),
                        now.getMonthValue(),
                        now.getDayOfMonth(),
                        now.getHour(),
                        now.getMinute(),
                        now.getSecond()
                ).toLunar();
                LunarPillars lunarDay = lunarDateTime.day.date;
                HeavenlyStemBranch lunarMonth = lunarDay.month;

                StringBuilder sb = new StringBuilder();
                String yearString = String.valueOf(now.getYear());
                // Each digit of the solar year, not the lunar one, is looked up in chineseDigits,
                // e.g. 2024 appends the names for 2, 0, 2, 4. The list needs entries for 0–9.
                for (int i = 0; i < yearString.length(); i++) {
                    int digit = Integer.parseInt(String.valueOf(yearString.charAt(i)));
                    sb.append(ActivityUtils.chineseDigits.get(digit));
                }
                sb.append("年");
                // The line is built as the year digits, then 年, the month name, the day text, a
                // space, the hour branch name and finally 时.
                sb.append(lunarMonth.getName()).append(lunarDay.getDateText()).append(" ");
                sb.append(lunarDateTime.getHour().getBranchName()).append("时");
                lunarText.setText(sb.toString());

                // 显示时分秒
                lunarHourText.setText(String.format("%02d", now.getHour()));
                // %02d pads to two digits, so minute 5 shows as "05". The hour is the 24-hour
                // value, 0 to 23.
                lunarMinuteText.setText(String.format("%02d", now.getMinute()));
                lunarSecondText.setText(String.format("%02d", now.getSecond()));

                // Reposting this runnable is what makes the loop, which runs until removeCallbacks
                // drops the pending post.
                handler.postDelayed(this, 1000);
            }
        };
        // The first tick is queued right after construction, so the texts fill on the next pass of
        // the message loop, even before the view is attached.
        handler.postDelayed(ticker, ZERO);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Ticks again after a detach; a tick already queued is replaced, not doubled.
        handler.removeCallbacks(ticker);
        handler.post(ticker);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The ticker reposts itself, so without this it would keep the view and its context alive.
        handler.removeCallbacks(ticker);
        super.onDetachedFromWindow();
    }

    private static final int ZERO = 0;
    public TextView solarText;
    public TextView lunarText;
    public TextView lunarHourText;
    public TextView lunarMinuteText;
    public TextView lunarSecondText;
    public CustomDivinationTime(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * While the ticker runs, text set through this setter or the four below is replaced at the
     * next tick, within one second.
     */
    public void setSolarText(String text) {
        solarText.setText(text);
    }

    public void setLunarText(String text) {
        lunarText.setText(text);
    }

    public void setLunarHourText(String hour) {
        lunarHourText.setText(hour);
    }

    public void setLunarMinuteText(String minute) {
        lunarMinuteText.setText(minute);
    }

    public void setLunarSecondText(String second) {
        lunarSecondText.setText(second);
    }
}
