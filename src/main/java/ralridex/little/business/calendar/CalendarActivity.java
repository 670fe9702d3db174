/*
 * Shows a month calendar and, each time the selected date changes, fills a panel of Chinese
 * lunar-calendar readings for that date. init binds every view, installs CalendarPainter to draw
 * the day cells, and registers the change listener. That listener does all the work: it combines
 * the selected date with the current clock time into a LunarDateTime, then derives from it the
 * pillars, daily labels, hour slots and god lists. Every hour-slot view gets a
 * TimeSlotClickListener, and all of them share one list of slot times. timeSlots supplies the
 * clock-range label for the current hour.
 */
package ralridex.little.business.calendar;

import android.view.View;
import android.widget.TextView;

import com.necer.calendar.NCalendar;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.listener.OnCalendarMultipleChangedListener;

import mvp.Presenter;
import app.modes.SelectionMode;
import app.ui.HeaderViews;
import app.julian.JulianDay;
import calendar.SolarToLunarConverter;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ralridex.little.R;
import ralridex.little.base.BaseMvpActivity;
import ralridex.little.widget.CustomHeavenEarthView;

import lunar.Direction;
import lunar.Duty;
import lunar.FetusGod;
import lunar.God;
import lunar.HourChinese;
import lunar.Luck;
import lunar.LunarDateTime;
import lunar.LunarDay;
import lunar.LunarMonth;
import lunar.LunarTime;
import lunar.LunarYear;
import lunar.MansionAnimal;
import lunar.MinorRen;
import lunar.PengZuBranch;
import lunar.PengZuStem;
import lunar.Phenology;
import lunar.SevenStar;
import lunar.Sound;
import lunar.StemBranch;
import lunar.Taboo;
import lunar.Zodiac;
import solar.SolarDate;
import solar.SolarTerm;

public class CalendarActivity extends BaseMvpActivity implements View.OnClickListener {
    public TextView ganZhiText;
    /**
     * Each pillar has a top view and a bottom view, and the change listener gives both the same
     * text.
     */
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
    /**
     * Twelve slot views, filled in order from the times list. The slot matching the current hour
     * is highlighted, and each slot gets its own click listener.
     */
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
    /**
     * Nine views for per-day readings, each filled by a separate lookup in the change listener.
     */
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

    /**
     * Nothing is loaded here, because all content is computed in the date-change listener.
     */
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

        // Title clicks go to onClick, which does nothing.
        titleText.setOnClickListener(this);
        calendarView.setCheckMode(SelectionMode.SINGLE_DEFAULT_CHECKED);
        CalendarPainter myCalendarPainter = new CalendarPainter(this);
        calendarView.setCalendarPainter(myCalendarPainter);
        calendarView.toToday();

        calendarView.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(int year, int month, LocalDate localDate) {
                // Shows the page's year and month, then the selected date in LocalDate's ISO form,
                // such as 2024-03-05.
                titleText.setText(year + "年" + month + "月" + "   " + "当前页面选中 " + localDate);
                LocalDateTime now = LocalDateTime.now();
                // Only year, month and day come from the selected date. The hour, minute and
                // second come from the clock at call time, so the hour pillar and the highlighted
                // slot follow the current time.
                SolarToLunarConverter solarToLunarConverter = SolarToLunarConverter.of(
                        localDate.getYear(),
                        localDate.getMonthValue(),
                        localDate.getDayOfMonth(),
                        now.getHour(),
                        now.getMinute(),
                        now.getSecond());

                LunarDateTime lunarDateTime = solarToLunarConverter.toLunar();
                LunarDay lunarDay = lunarDateTime.day;
                LunarMonth lunarMonth = lunarDay.month;
                LunarYear lunarYear = lunarMonth.year;
                // Year, month and day names joined with no separator.
                ganZhiText.setText(lunarYear.getName() + "" + lunarMonth.getName() + ""
                        + lunarDay.getName());

                yearTopView.setSolarText("年");
                yearTopView.setLunarGanText(lunarYear.getCycle().stem().getName());
                yearTopView.setLunarZhiText(lunarYear.getCycle().branch().getName());
                yearBottomView.setSolarText("年");
                yearBottomView.setLunarGanText(lunarYear.getCycle().stem().getName());
                yearBottomView.setLunarZhiText(lunarYear.getCycle().branch().getName());
                monthTopView.setSolarText("月");
                monthTopView.setLunarGanText(lunarMonth.getCycle().stem().getName());
                monthTopView.setLunarZhiText(lunarMonth.getCycle().branch().getName());
                monthBottomView.setSolarText("月");
                monthBottomView.setLunarGanText(lunarMonth.getCycle().stem().getName());
                monthBottomView.setLunarZhiText(lunarMonth.getCycle().branch().getName());
                dayTopView.setSolarText("日");
                dayTopView.setLunarGanText(lunarDay.getCycle().stem().getName());
                dayTopView.setLunarZhiText(lunarDay.getCycle().branch().getName());
                dayBottomView.setSolarText("日");
                dayBottomView.setLunarGanText(lunarDay.getCycle().stem().getName());
                dayBottomView.setLunarZhiText(lunarDay.getCycle().branch().getName());
                hourTopView.setSolarText("时");
                // The hour pillar is taken from the full date-time, so it reflects the current
                // clock hour, not midnight.
                hourTopView.setLunarGanText(lunarDateTime.getCycle().stem().getName());
                hourTopView.setLunarZhiText(lunarDateTime.getCycle().branch().getName());
                hourBottomView.setSolarText("时");
                hourBottomView.setLunarGanText(lunarDateTime.getCycle().stem().getName());
                hourBottomView.setLunarZhiText(lunarDateTime.getCycle().branch().getName());

                // The start is the month number minus one, mod 6. It then advances by day minus
                // one and wraps by the table length. Java's % keeps the sign of the dividend, so a
                // negative result gets the length added back. Only the parity of the final index
                // picks the Luck label.
                MinorRen startStar = new MinorRen((lunarMonth.number - 1) % 6);
                int starLength = MinorRen.NAMES.length;
                int starIndex = (startStar.index + (lunarDay.day - 1)) % starLength;
                dutyText.setText(new Luck(
                        new MinorRen(starIndex < 0 ? starIndex + starLength : starIndex).index % 2
                ).getName());

                // Adding 6 and wrapping by 12 gives the opposite branch: branch 2 gives 8, and
                // branch 9 gives 15 % 12 = 3. The Zodiac is appended through its toString.
                int chongIndex = (lunarDay.getCycle().branch().index + 6) % 12;
                chongText.setText("冲" + new Zodiac(
                        new HourChinese(chongIndex < 0 ? chongIndex + 12 : chongIndex).index));

                // The branch index mod 4 picks one of four Direction indices: branch 5 gives 1,
                // which selects 2. The Direction is appended through its toString.
                shenText.setText("煞" + new Direction(
                        new int[]{8, 2, 0, 6}[lunarDay.getCycle().branch().index % 4]));

                // Same Taboo.list lookup for both lists. The last argument is 0 for the "宜" list
                // and 1 for the "忌" list.
                LunarTime eventDay = lunarDay.getPillars();
                ArrayList<Taboo> eventList =
                        Taboo.list(
                                Taboo.TABLE,
                                eventDay.month.branch().index,
                                eventDay.cycle.index, 0
                        );
                LunarTime tabooDay = lunarDay.getPillars();
                ArrayList<Taboo> tabooList =
                        Taboo.list(
                                Taboo.TABLE,
                                tabooDay.month.branch().index,
                                tabooDay.cycle.index, 1
                        );
                // Each name is followed by a space. An empty list leaves only the "宜: " or "忌: "
                // prefix.
                StringBuilder event = new StringBuilder();
                StringBuilder taboo = new StringBuilder();
                for (Taboo activityEvent : eventList) {
                    event.append(activityEvent.getName()).append(" ");
                }

                for (Taboo activityTaboo : tabooList) {
                    taboo.append(activityTaboo.getName()).append(" ");
                }

                yiText.setText("宜: " + event);
                jiText.setText("忌: " + taboo);

                // Maps lunarDateTime.hour onto a slot: 0 gives 0, 1 and 2 give 1, and 23 gives 12.
                // For 0..23 the result stays within 0..12, matching the 13 entries of timeSlots.
                int index = (lunarDateTime.hour + 1) / 2;

                // 整合头尾时辰
                final ArrayList<LunarDateTime> times = new ArrayList<>();
                int year1 = lunarMonth.year.year;
                // When lunarMonth.leap is true, the month is passed negated.
                int month1 = lunarMonth.leap
                        ? -lunarMonth.number
                        : lunarMonth.number;
                int day1 = lunarDay.day;
                // Every slot uses the same lunar year, month and day, and only the hour differs.
                // The first entry is hour 0.
                times.add(new LunarDateTime(year1, month1, day1, 0, 0, 0));
                // i steps 0, 2, ..., 22, which adds hours 1, 3, ..., 23. With the hour-0 entry,
                // times holds 13 entries.
                for (int i = 0; i < 24; i += 2) {
                    times.add(new LunarDateTime(year1, month1, day1, i + 1, 0, 0));
                }

                // Views in display order. Position i here pairs with entry i of times.
                List<TextView> timeViews = List.of(
                        hourSlot1Text, hourSlot2Text, hourSlot3Text,
                        hourSlot4Text, hourSlot5Text, hourSlot6Text,
                        hourSlot7Text, hourSlot8Text, hourSlot9Text,
                        hourSlot10Text, hourSlot11Text, hourSlot12Text
                );

                // View i shows times.get(i): view 0 gets hour 0, view 1 gets hour 1, and view 11
                // gets hour 21. Every view's colour is set on each change, so a slot highlighted
                // for an earlier date is reset to white.
                for (int i = 0; i < 12; i++) {
                    final LunarDateTime time = times.get(i);
                    if (i == index) {
                        timeViews.get(i).setTextColor(getColor(R.color.color_ff7575));
                    } else {
                        timeViews.get(i).setTextColor(getColor(R.color.white));
                    }
                    // Four lines: the stem, the branch, a blank line, then the Luck label.
                    timeViews.get(i).setText(time.getCycle().stem() + "" +
                            "\n" +
                            time.getCycle().branch() +
                            "\n" +
                            "" +
                            "\n" +
                            new Luck(time.getTwelveStar().getSide().index).getName()
                    );

                    // Each listener holds the shared times list and its own position, and reads
                    // the slot time when clicked.
                    timeViews.get(i).setOnClickListener(new TimeSlotClickListener(times, i));
                }

                // For hour 14, (14 + 1) / 2 = 7, which picks "13:00 - 14:59". That label sits
                // between the hour pillar and its luck label.
                String timeStr = timeSlots.get(index);
                dateInfoText.setText(lunarDateTime.getCycle().stem().getName() + "" +
                        lunarDateTime.getCycle().branch().getName() +
                        " " +
                        timeStr + " " +
                        new Luck(lunarDateTime.getTwelveStar().getSide().index).getName());

                // Dividing the stem index by 2 maps stems 0..9 onto the five entries 0..4. Stem 7
                // gives 3, which selects 2.
                shenSha1Text.setText(new Direction(new int[]{7, 1, 0, 2, 8}
                        [lunarDay.getCycle().stem().index / 2]).getName());
                // Indexed directly by the stem, so the table holds one entry for each stem 0..9.
                shenSha2Text.setText(new Direction(new int[]{3, 3, 2, 2, 0, 8, 1, 1, 5, 6}
                        [lunarDay.getCycle().stem().index]).getName());
                // The stem index mod 5 selects from five entries, so stems 3 and 8 both select 8.
                shenSha3Text.setText(new Direction(new int[]{7, 5, 1, 8, 3}
                        [lunarDay.getCycle().stem().index % 5]).getName());
                // Also indexed directly by the stem. Stem 4 selects 7.
                shenSha4Text.setText(new Direction(new int[]{1, 1, 6, 5, 7, 0, 8, 7, 2, 3}
                        [lunarDay.getCycle().stem().index]).getName());

                // Halving the day cycle index makes consecutive pairs share a Sound. Cycles 0..59
                // give 0..29, and cycle 13 gives 6.
                shenSha5Text.setText(new Sound(lunarDay.getCycle().index / 2).getName());
                // The twelve-star name, a space, and then the luck label chosen by that star's
                // side index.
                shenSha6Text.setText(lunarDay.getTwelveStar().getName() + " "
                        + new Luck(lunarDay.getTwelveStar().getSide().index).getName());
                SolarDate solarDay = solarToLunarConverter.date;
                SolarDate termDay =
                        new SolarDate(solarDay.year(), solarDay.month.value, solarDay.day);
                // The term's start is turned into a date and then back into a Julian day, so both
                // ends of the difference are Julian day values.
                SolarTerm termInfo = termDay.getTerm();
                SolarDate termStartDay = termInfo.getJulianDay().toDate();
                // The (int) cast applies to the difference before the division by 5. A gap of 7.5
                // days becomes 7, which adds 1.
                JulianDay julianDay = termDay.getJulianDay();
                // termInfo.index times 3, plus the day difference divided by 5 and capped at 2. A
                // difference of 7 adds 1. Differences of 10 or more all add 2.
                shenSha7Text.setText(new Phenology(termInfo.index * 3 + Math.min(2,
                        (int) (julianDay.value - termStartDay.getJulianDay().value) / 5
                )).getName());

                // The 28-entry table is indexed directly by lunarDay.getTwentyEightStar().index, so
                // that value must be within 0..27.
                shenSha8Text.setText(lunarDay.getTwentyEightStar().getName() +
                        new SevenStar(lunarDay.getTwentyEightStar().index % 7 + 4).getName() +
                        new MansionAnimal(lunarDay.getTwentyEightStar().index).getName() +
                        " " +
                        new Luck(new int[]{
                                0, 1, 1, 0, 1, 0, 0, 0, 1, 1,
                                1, 1, 0, 0, 1, 0, 0, 1, 0, 1,
                                0, 0, 1, 1, 1, 0, 1, 0
                        }[lunarDay.getTwentyEightStar().index])
                                .getName()
                );

                // FetusGod is built from the whole LunarDay, and only its name is shown.
                shenSha9Text.setText(new FetusGod(lunarDay).getName());

                LunarTime date = lunarDay.getPillars();
                StemBranch ganZhi = date.month;
                List<God> dayGods = new ArrayList<>();
                // The regex matches ";" followed by the day cycle index as two uppercase hex
                // digits, then captures everything up to the next ";". Cycle index 26 gives the
                // key ";1A".
                Pattern disasterAndPropitious = Pattern.compile(
                        String.format(";%02X(.[^;]*)", date.cycle.index)
                );

                // Shifts the month branch back by 2 and wraps it into 0..11: branch 2 gives 0, and
                // branch 0 gives -2, then 10. The result picks one string from God.MONTH_DAYS.
                int branchIndex = (ganZhi.branch().index - 2) % 12;
                Matcher matcher = disasterAndPropitious.matcher(
                        God.MONTH_DAYS[new HourChinese(
                                branchIndex < 0 ? branchIndex + 12 : branchIndex).index]
                );

                // Only the first match is used. With no match, dayGods stays empty and both
                // fortune texts are set empty.
                if (matcher.find()) {
                    String group = matcher.group(1);
                    // The captured text is read two characters at a time as hex, so "0A1F" adds
                    // gods 10 and 31, in that order.
                    for (int i = 0, j; i < group.length(); i = j) {
                        j = i + 2;
                        final int number = Integer.parseInt(group.substring(i, j), 16);
                        dayGods.add(new God(number));
                    }
                }
                List<God> auspicious = new ArrayList<>();
                List<God> inauspicious = new ArrayList<>();
                StringBuilder goodFortune = new StringBuilder();
                StringBuilder badFortune = new StringBuilder();
                // Each god goes to exactly one column, with one name per line.
                for (God item : dayGods) {
                    // Values below 60 map through Luck(0), and others through Luck(1). Only the "吉"
                    // label counts as good.
                    if ("吉".equals(new Luck(item.index < 60 ? 0 : 1).getName())) {
                        auspicious.add(item);
                        goodFortune.append(item.getName()).append("\n");
                    } else {
                        inauspicious.add(item);
                        badFortune.append(item.getName()).append("\n");
                    }
                }

                goodFortuneText.setText(goodFortune);
                badFortuneText.setText(badFortune);

                LunarTime tabooCycle = lunarDay.getPillars();
                // Difference of the two branch values, passed to Duty and followed by "日".
                fortuneTabooText.setText(new Duty(tabooCycle.cycle.branch().index
                        - tabooCycle.month.branch().index).getName() + "日");

                // The stem and branch PengZu texts go on two lines, each through its toString.
                StemBranch dayCycle = lunarDay.getCycle();
                fortuneElementsText.setText(
                        new PengZuStem(dayCycle.stem().index).toString() +
                                "\n" +
                                new PengZuBranch(dayCycle.branch().index)
                );
            }
        });

        calendarView.setOnCalendarMultipleChangedListener(new OnCalendarMultipleChangedListener() {
        });

    }

    @Override
    public final Presenter createPresenter() {
        return new CalendarPresenter();
    }

    /**
     * Receives the title clicks registered in init, and does nothing.
     */
    @Override
    public void onClick(View view) {

    }

    /**
     * Thirteen clock ranges indexed by (hour + 1) / 2. The first and last ranges cover one hour
     * each, and the rest cover two hours.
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

    /**
     * Built when the activity is constructed, so it exists before any date-change callback reads
     * it.
     */
    public final TimeSlotList timeSlots = new TimeSlotList();
}
