/*
 * A validated clock time attached to a date's lunar pillars. It derives the two-hour period name,
 * the hour's stem-branch pillar, a lazily built LunarTime and a tag group index, and both the
 * conversion and the tag index build on the stem-branch result.
 */
package app.time;

import app.tags.TagGroup;

import common.NamedObject;
import common.TagBase;

import lunar.HeavenlyStem;
import lunar.HourChinese;
import lunar.LunarTime;
import lunar.StemBranch;

import solar.SolarDate;
import calendar.SolarToLunarConverter;

/**
 * 时间
 */
public final class LocalTime extends NamedObject
{
    public final LunarPillars date;

    public final int hour;
    public final int minute;
    public final int second;

    public LocalTime(int year, int month, int day, int hour, int minute, int second)
    {
        // Only the clock fields are checked here. Year, month and day go straight to LunarPillars.
        if (hour < 0 || hour > 23)
            throw new IllegalArgumentException(String.format("illegal hour: %d", hour));
        if (minute < 0 || minute > 59)
            throw new IllegalArgumentException(String.format("illegal minute: %d", minute));
        if (second < 0 || second > 59)
            throw new IllegalArgumentException(String.format("illegal second: %d", second));

        this.date = new LunarPillars(year, month, day);
        this.hour = hour;
        this.minute = minute;
        this.second = second;
    }

    @Override
    public final String getName()
    {
        // Each period starts on an odd hour. For example, hours 1 and 2 give index 1, and hour 0
        // gives 0.
        return new HourChinese((hour + 1) / 2).getName() + "时";
    }

    public StemBranch stemBranch()
    {
        // The %12 folds hour 23 (24/2 = 12) back to index 0, the same period as hour 0.
        int index = (hour + 1) / 2 % 12;
        StemBranch dayPillar = date.stemBranch();
        // From 23:00 on, the hour belongs to the next day's period, so that day's pillar supplies
        // the stem.
        if (hour >= 23)
            dayPillar = dayPillar.next(1);
        // The stem comes from the day stem index mod 5, doubled, plus the period index. For
        // example, day stem 1 and hour 13 give 1*2+7 = 9.
        int stemIndex = dayPillar.stem().index % 5 * 2 + index;
        String name = new HeavenlyStem(stemIndex).getName() + new HourChinese(index).getName();
        return new StemBranch(name);
    }

    public LunarTime lunarDate;
    public SolarToLunarConverter solarDate;

    public LunarTime toLunar()
    {
        // Results are cached in the two public fields. A solarDate already set is reused instead
        // of being recomputed from the date.
        if (lunarDate == null)
        {
            if (solarDate == null)
            {
                SolarDate date = this.date.toSolar();
                solarDate = SolarToLunarConverter.of(date.year(), date.month.value, date.day, hour, minute, second);
            }
            lunarDate = new LunarTime(solarDate);
        }
        return lunarDate;
    }

    public TagGroup getTagGroup()
    {
        TagBase hourBranch = stemBranch().branch();
        LunarTime lunarTime = toLunar();
        // For example, a cycle branch index of 3 and an hour branch index of 5 give (8-3)*2+5 =
        // 15.
        int index = (8 - ((LunarTime) lunarTime.source).cycle.branch().index % 6) * 2 + hourBranch.index;
        return new TagGroup(index);
    }

    @Override
    public String toString()
    {
        // The result is the date's text followed by the hour pillar name and the suffix "时".
        return date + stemBranch().getName() + "时";
    }
}
