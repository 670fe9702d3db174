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
        // The ranges are inclusive. Second 60 and hour 24 are rejected.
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
        // This groups hours in pairs: 0 gives 0, 1 and 2 give 1, 21 and 22 give 11.
        return new HourChinese((hour + 1) / 2).getName() + "时";
    }

    public StemBranch stemBranch()
    {
        // The modulo folds hour 23 into period 0, the same period as hour 0.
        int index = (hour + 1) / 2 % 12;
        StemBranch c = date.stemBranch();
        // From 23:00 the period belongs to the next day, so the day pillar moves forward one.
        if (hour >= 23)
            c = c.next(1);
        // Example: day stem index 7, period 3 gives 7 % 5 * 2 + 3 = 7.
        int heavenly = c.stem().index % 5 * 2 + index;
        String si = new HeavenlyStem(heavenly).getName() + new HourChinese(index).getName();
        return new StemBranch(si);
    }

    public LunarTime lunarDate;
    public SolarToLunarConverter solarDate;

    public LunarTime toLunar()
    {
        // Both conversions are cached in public fields. A value assigned from outside is returned
        // unchanged.
        if (lunarDate == null)
        {
            if (solarDate == null)
            {
                SolarDate date = this.date.toSolar();
                solarDate = SolarToLunarConverter.of(date.year(), date.month.value, date.day, hour, minute, second);
            }
            SolarToLunarConverter solar = this.solarDate;
            lunarDate = new LunarTime(solar);
        }
        return lunarDate;
    }

    public TagGroup getTagGroup()
    {
        TagBase x = stemBranch().branch();
        LunarTime y = toLunar();
        // Example: cycle branch index 9 and hour branch index 4 give (8 - 9 % 6) * 2 + 4 = 14.
        int xz = (8 - ((LunarTime) y.source).cycle.branch().index % 6) * 2 + x.index;
        return new TagGroup(xz);
    }

    @Override
    public String toString()
    {
        return date + stemBranch().getName() + "时";
    }
}
