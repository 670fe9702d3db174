package ralridex.little.business.calendar;

import android.view.View;
import android.widget.TextView;

import com.necer.calendar.NCalendar;

import mvp.Presenter;
import app.modes.SelectionMode;
import app.ui.HeaderViews;
import d1.d_2;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ralridex.little.R;
import ralridex.little.base.BaseMvpActivity;
import ralridex.little.widget.CustomHeavenEarthView;

import r0.e_2;
import r0.f_2;
import r0.g_2;
import r0.i_2;

/**
 * Perpetual calendar screen. Every date change rebuilds all pillars, hour slots and almanac fields
 * from that date, so nothing carries over from the previous selection.
 */
public class CalendarActivity extends BaseMvpActivity implements View.OnClickListener {
    public TextView ganZhiText;
    public CustomHeavenEarthView yearTopView;
    public CustomHeavenEarthView monthTopView;
    public CustomHeavenEarthView dayTopView;
    public CustomHeavenEarthView hourTopView;
    public CustomHeavenEarthView yearBottomView;
    public CustomHeavenEarthView monthBottomView;
    public CustomHeavenEarthView dayBottomView;
    public CustomHeavenEarthView hourBottomView;
    public TextView titleText;
    public NCalendar calendarView;
    public TextView dutyText;
    public TextView chongText;
    public TextView shenText;
    public TextView yiText;
    public TextView jiText;
    public TextView dateInfoText;
    public TextView hourSlot1Text;
    public TextView hourSlot2Text;
    public TextView hourSlot3Text;
    public TextView hourSlot4Text;
    public TextView hourSlot5Text;
    public TextView hourSlot6Text;
    public TextView hourSlot7Text;
    public TextView hourSlot8Text;
    public TextView hourSlot9Text;
    public TextView hourSlot10Text;
    public TextView hourSlot11Text;
    public TextView hourSlot12Text;
    public TextView shenSha1Text;
    public TextView shenSha2Text;
    public TextView shenSha3Text;
    public TextView shenSha4Text;
    public TextView shenSha5Text;
    public TextView shenSha6Text;
    public TextView shenSha7Text;
    public TextView shenSha8Text;
    public TextView shenSha9Text;
    public TextView goodFortuneText;
    public TextView fortuneElementsText;
    public TextView fortuneTabooText;
    public TextView badFortuneText;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_calender;
    }

    @Override
    public final void loadData() {

    }

    @Override
    public final void init() {
        ganZhiText = findViewById(R.id.gan_zhi_text);
        yearTopView = findViewById(R.id.year_top_view);
        monthTopView = findViewById(R.id.month_top_view);
        dayTopView = findViewById(R.id.day_top_view);
        hourTopView = findViewById(R.id.hour_top_view);
        yearBottomView = findViewById(R.id.year_bottom_view);
        monthBottomView = findViewById(R.id.month_bottom_view);
        dayBottomView = findViewById(R.id.day_bottom_view);
        hourBottomView = findViewById(R.id.hour_bottom_view);
        titleText = findViewById(R.id.title_date_text);
        calendarView = findViewById(R.id.calendar_view);
        dutyText = findViewById(R.id.duty_text);
        chongText = findViewById(R.id.chong_text);
        shenText = findViewById(R.id.shen_text);
        yiText = findViewById(R.id.yi_text);
        jiText = findViewById(R.id.ji_text);
        dateInfoText = findViewById(R.id.date_info_text);
        hourSlot1Text = findViewById(R.id.hour_slot_1);
        hourSlot2Text = findViewById(R.id.hour_slot_2);
        hourSlot3Text = findViewById(R.id.hour_slot_3);
        hourSlot4Text = findViewById(R.id.hour_slot_4);
        hourSlot5Text = findViewById(R.id.hour_slot_5);
        hourSlot6Text = findViewById(R.id.hour_slot_6);
        hourSlot7Text = findViewById(R.id.hour_slot_7);
        hourSlot8Text = findViewById(R.id.hour_slot_8);
        hourSlot9Text = findViewById(R.id.hour_slot_9);
        hourSlot10Text = findViewById(R.id.hour_slot_10);
        hourSlot11Text = findViewById(R.id.hour_slot_11);
        hourSlot12Text = findViewById(R.id.hour_slot_12);
        shenSha1Text = findViewById(R.id.shen_sha_1);
        shenSha2Text = findViewById(R.id.shen_sha_2);
        shenSha3Text = findViewById(R.id.shen_sha_3);
        shenSha4Text = findViewById(R.id.shen_sha_4);
        shenSha5Text = findViewById(R.id.shen_sha_5);
        shenSha6Text = findViewById(R.id.shen_sha_6);
        shenSha7Text = findViewById(R.id.shen_sha_7);
        shenSha8Text = findViewById(R.id.shen_sha_8);
        shenSha9Text = findViewById(R.id.shen_sha_9);
        goodFortuneText = findViewById(R.id.fortune_good_text);
        fortuneElementsText = findViewById(R.id.fortune_elements_text);
        fortuneTabooText = findViewById(R.id.fortune_taboo_text);
        badFortuneText = findViewById(R.id.fortune_bad_text);

        HeaderViews headerViews = new HeaderViews(this);
        headerViews.setTitle("万年历");

        titleText.setOnClickListener(this);
        // Single check mode, so the change listener below receives exactly one LocalDate.
        calendarView.setCheckMode(SelectionMode.SINGLE_DEFAULT_CHECKED);
        CalendarPainter myCalendarPainter = new CalendarPainter(this);
        calendarView.setCalendarPainter(myCalendarPainter);
        calendarView.c.f();

        // Every field set below is overwritten on each call. Any new field must also be set here,
        // or it will show the previous date's value.
        calendarView.setOnCalendarChangedListener(new m0.a_2() {
            @Override
            public void a(int year, int month, LocalDate localDate) {
                titleText.setText(year + "年" + month + "月" + "   " + "当前页面选中 " + localDate);
                // The selected date is combined with the current clock time, so the hour pillar
                // and highlighted slot follow "now", not midnight of the chosen day.
                LocalDateTime now = LocalDateTime.now();
                d_2 solarToLunarConverter = d_2.b(
                        localDate.getYear(),
                        localDate.getMonthValue(),
                        localDate.getDayOfMonth(),
                        now.getHour(),
                        now.getMinute(),
                        now.getSecond());

                b1.b_2 localTime = solarToLunarConverter.c();
                b1.a_2 detail = localTime.a;
                b1.c_2 lunarMonth = detail.a;
                b1.d_2 lunarYear = lunarMonth.a;
                ganZhiText.setText(lunarYear.a() + "" + lunarMonth.a() + "" + detail.a());

                // Top and bottom views of each pillar get identical text. Keep the two in step
                // when changing either.
                yearTopView.setSolarText("年");
                yearTopView.setLunarGanText(lunarYear.c().c().a());
                yearTopView.setLunarZhiText(lunarYear.c().b().a());
                yearBottomView.setSolarText("年");
                yearBottomView.setLunarGanText(lunarYear.c().c().a());
                yearBottomView.setLunarZhiText(lunarYear.c().b().a());
                monthTopView.setSolarText("月");
                monthTopView.setLunarGanText(lunarMonth.c().c().a());
                monthTopView.setLunarZhiText(lunarMonth.c().b().a());
                monthBottomView.setSolarText("月");
                monthBottomView.setLunarGanText(lunarMonth.c().c().a());
                monthBottomView.setLunarZhiText(lunarMonth.c().b().a());
                dayTopView.setSolarText("日");
                dayTopView.setLunarGanText(detail.b().c().a());
                dayTopView.setLunarZhiText(detail.b().b().a());
                dayBottomView.setSolarText("日");
                dayBottomView.setLunarGanText(detail.b().c().a());
                dayBottomView.setLunarZhiText(detail.b().b().a());
                hourTopView.setSolarText("时");
                hourTopView.setLunarGanText(localTime.b().c().a());
                hourTopView.setLunarZhiText(localTime.b().b().a());
                hourBottomView.setSolarText("时");
                hourBottomView.setLunarGanText(localTime.b().c().a());
                hourBottomView.setLunarZhiText(localTime.b().b().a());

                // The start is the month number minus one, mod 6. It then advances by day minus
                // one and wraps by the table length. Java's % keeps the sign of the dividend, so a
                // negative result gets the length added back. Only the parity of the final b picks
                // the e_2 label.
                v0.a_2 startStar = new v0.a_2((lunarMonth.b - 1) % 6);
                int starLength = v0.a_2.c.length;
                int starIndex = (startStar.b + (detail.b - 1)) % starLength;
                dutyText.setText(new e_2(
                        new v0.a_2(starIndex < 0 ? starIndex + starLength : starIndex).b % 2
                ).a());

                int oppositeIndex = (detail.b().b().b + 6) % 12;
                new c1.a_2(oppositeIndex < 0 ? oppositeIndex + 12 : oppositeIndex);
                // The opposite branch is six steps round the 12-cycle. For example, branch 8 gives
                // (8 + 6) % 12 = 2.
                int chongIndex = (detail.b().b().b + 6) % 12;
                chongText.setText("冲" + new i_2(
                        new c1.a_2(chongIndex < 0 ? chongIndex + 12 : chongIndex).b));

                // The branch mod 4 picks from four entries. For example, branch 5 gives 5 % 4 = 1,
                // which is 2. Any non-negative branch stays within 0..3.
                shenText.setText("煞" + new r0.b_2(
                        new int[]{8, 2, 0, 6}[detail.b().b().b % 4]));

                // Same g_2.b lookup for both lists. The last argument is 0 for the "宜" list and 1
                // for the "忌" list.
                c1.d_2 eventDay = detail.c();
                ArrayList<g_2> eventList =
                        g_2.b(
                                g_2.d,
                                eventDay.b().b().b,
                                eventDay.b.b, 0
                        );
                c1.d_2 tabooDay = detail.c();
                ArrayList<g_2> tabooList =
                        g_2.b(
                                g_2.d,
                                tabooDay.b().b().b,
                                tabooDay.b.b, 1
                        );
                // Each entry is followed by a space. An empty list leaves only the "宜: " or "忌: "
                // prefix.
                StringBuilder event = new StringBuilder();
                StringBuilder taboo = new StringBuilder();
                for (g_2 activityEvent : eventList) {
                    event.append(activityEvent.a()).append(" ");
                }

                for (g_2 activityTaboo : tabooList) {
                    taboo.append(activityTaboo.a()).append(" ");
                }

                yiText.setText("宜: " + event);
                jiText.setText("忌: " + taboo);

                // Maps localTime.b onto a slot: 0 gives 0, 1 and 2 give 1, and 23 gives 12. For
                // 0..23 the result stays within 0..12, matching the 13 entries of timeSlots.
                int index = (localTime.b + 1) / 2;

                // 整合头尾时辰
                final ArrayList<b1.b_2> times = new ArrayList<>();
                int year1 = lunarMonth.a.a;
                // When lunarMonth.c is true, the month is passed negated.
                int month1 = lunarMonth.c
                        ? -lunarMonth.b
                        : lunarMonth.b;
                int day1 = detail.b;
                times.add(new b1.b_2(year1, month1, day1, 0, 0, 0));
                // Adds hours 1, 3, 5 … 23 after the hour-0 entry, giving 13 entries in total. Only
                // the first 12 are bound to views.
                for (int i = 0; i < 24; i += 2) {
                    int day2 = detail.b;
                    times.add(new b1.b_2(year1, month1, day2, i + 1, 0, 0));
                }

                List<TextView> timeViews = List.of(
                        hourSlot1Text, hourSlot2Text, hourSlot3Text,
                        hourSlot4Text, hourSlot5Text, hourSlot6Text,
                        hourSlot7Text, hourSlot8Text, hourSlot9Text,
                        hourSlot10Text, hourSlot11Text, hourSlot12Text
                );

                // Only the slot equal to index is drawn in the accent colour, and all others are
                // reset to white. The reset is needed because views keep their colour from the
                // previous date.
                for (int i = 0; i < 12; i++) {
                    final b1.b_2 time = times.get(i);
                    if (i == index) {
                        timeViews.get(i).setTextColor(getColor(R.color.color_ff7575));
                    } else {
                        timeViews.get(i).setTextColor(getColor(R.color.white));
                    }
                    // Four lines: c(), b(), a blank line, then the e_2 label.
                    timeViews.get(i).setText(time.b().c() + "" +
                            "\n" +
                            time.b().b() +
                            "\n" +
                            "" +
                            "\n" +
                            new e_2(time.d().b().b).a()
                    );

                    // Each listener holds this call's times list and its own position.
                    timeViews.get(i).setOnClickListener(new TimeSlotClickListener(times, i));
                }

                // Index 0 and index 12 both come from the double hour that straddles midnight, so
                // they get separate labels.
                String timeStr = timeSlots.get(index);
                dateInfoText.setText(localTime.b().c().a() + "" +
                        localTime.b().b().a() +
                        " " +
                        timeStr + " " +
                        new e_2(localTime.d().b().b).a());

                // The stem (0..9) halved selects one of five entries.
                shenSha1Text.setText(new r0.b_2(new int[]{7, 1, 0, 2, 8}
                        [detail.b().c().b / 2]).a());
                // Indexed directly by stem, so the table must have ten entries.
                shenSha2Text.setText(new r0.b_2(new int[]{3, 3, 2, 2, 0, 8, 1, 1, 5, 6}
                        [detail.b().c().b]).a());
                // Stem mod 5 selects one of five entries.
                shenSha3Text.setText(new r0.b_2(new int[]{7, 5, 1, 8, 3}
                        [detail.b().c().b % 5]).a());
                shenSha4Text.setText(new r0.b_2(new int[]{1, 1, 6, 5, 7, 0, 8, 7, 2, 3}
                        [detail.b().c().b]).a());

                shenSha5Text.setText(new f_2(detail.b().b / 2).a());
                shenSha6Text.setText(detail.e().a() + " " + new e_2(detail.e().b().b).a());
                d1.a_2 solarDay = solarToLunarConverter.a;
                d1.a_2 termDay = new d1.a_2(solarDay.e(), solarDay.a.b, solarDay.b);
                d1.c_2 termInfo = termDay.d();
                d1.a_2 termStartDay = termInfo.b().b();
                a1.a_2 julianDay = termDay.b();
                // termInfo.b times 3, plus the .a difference divided by 5 and capped at 2. A
                // difference of 7 adds 1. Differences of 10 or more all add 2.
                shenSha7Text.setText(new u0.a_2(termInfo.b * 3 + Math.min(2,
                        (int) (julianDay.a - termStartDay.b().a) / 5
                )).a());

                // The 28-entry table is indexed directly by detail.f().b, so that value must be
                // within 0..27.
                shenSha8Text.setText(detail.f().a() +
                        new w0.a_2(detail.f().b % 7 + 4).a() +
                        new r0.a_2(detail.f().b).a() +
                        " " +
                        new e_2(new int[]{
                                0, 1, 1, 0, 1, 0, 0, 0, 1, 1,
                                1, 1, 0, 0, 1, 0, 0, 1, 0, 1,
                                0, 0, 1, 1, 1, 0, 1, 0
                        }[detail.f().b])
                                .a()
                );

                shenSha9Text.setText(new s0.a_2(detail).a());

                c1.d_2 date = detail.c();
                c1.c_2 ganZhi = date.b();
                List<r0.d_2> halAuspicious = new ArrayList<>();
                // The day value becomes two uppercase hex digits after ';'. For example, 26 gives
                // ";1A(.[^;]*)". The group captures the text that follows.
                Pattern disasterAndPropitious = Pattern.compile(
                        String.format(";%02X(.[^;]*)", date.b.b)
                );

                // Shifts the branch back two on the 12-cycle and wraps it non-negative. For
                // example, 1 gives -1, which becomes 11.
                int branchIndex = (ganZhi.b().b - 2) % 12;
                Matcher matcher = disasterAndPropitious.matcher(
                        r0.d_2.d[new c1.a_2(
                                branchIndex < 0 ? branchIndex + 12 : branchIndex).b]
                );

                // With no match, both lists stay empty and the two views are cleared. The captured
                // group is read two hex characters at a time, so it needs an even length, or
                // substring throws.
                if (matcher.find()) {
                    String group = matcher.group(1);
                    for (int i = 0, j; i < group.length(); i = j) {
                        j = i + 2;
                        final int number = Integer.parseInt(group.substring(i, j), 16);
                        halAuspicious.add(new r0.d_2(number));
                    }
                }
                List<r0.d_2> auspicious = new ArrayList<>();
                List<r0.d_2> inauspicious = new ArrayList<>();
                StringBuilder goodFortune = new StringBuilder();
                StringBuilder badFortune = new StringBuilder();
                for (r0.d_2 item : halAuspicious) {
                    // Values below 60 map through e_2(0), and others through e_2(1). Only the "吉"
                    // label counts as good.
                    if ("吉".equals(new e_2(item.b < 60 ? 0 : 1).a())) {
                        auspicious.add(item);
                        goodFortune.append(item.a()).append("\n");
                    } else {
                        inauspicious.add(item);
                        badFortune.append(item.a()).append("\n");
                    }
                }

                goodFortuneText.setText(goodFortune);
                badFortuneText.setText(badFortune);

                c1.d_2 tabooCycle = detail.c();
                // Difference of the two branch values, passed to r0.c_2 and followed by "日".
                fortuneTabooText.setText(new r0.c_2(tabooCycle.b.b().b
                        - tabooCycle.b().b().b).a() + "日");

                c1.c_2 dayCycle = detail.b();
                fortuneElementsText.setText(
                        new t0.b_2(dayCycle.c().b).toString() +
                                "\n" +
                                new t0.a_2(dayCycle.b().b)
                );
            }
        });

        // Empty listener; multiple-selection changes are ignored.
        calendarView.setOnCalendarMultipleChangedListener(new m0.b_2() {
        });

    }

    @Override
    public final Presenter createPresenter() {
        return new CalendarPresenter();
    }

    /**
     * Receives taps on titleText. The empty body means tapping the title does nothing.
     */
    @Override
    public void onClick(View view) {

    }

    /**
     * 13 labels in slot-index order. The first and last split the double hour around midnight, and
     * the others cover two hours each. Reordering them breaks the lookup by index.
     */
    static class TimeSlotList extends ArrayList<String> {
        {
            add("00:00 - 00:59");
            add("01:00 - 02:59");
            add("03:00 - 04:59");
            add("05:00 - 06:59");
            add("07:00 - 08:59");
            add("09:00 - 10:59");
            add("11:00 - 12:59");
            add("13:00 - 14:59");
            add("15:00 - 16:59");
            add("17:00 - 18:59");
            add("19:00 - 20:59");
            add("21:00 - 22:59");
            add("23:00 - 23:59");
        }
    }

    public final TimeSlotList timeSlots = new TimeSlotList();
}
