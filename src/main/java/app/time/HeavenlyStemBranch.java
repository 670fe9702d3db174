/*
 * A lunar month of one year: the signed month splits into number and leap flag, for its Chinese
 * name and month pillar.
 */
package app.time;

import common.NamedObject;

import lunar.StemBranch;
import lunar.Tables;

/**
 * 农历月（负数月份为闰月）
 */
public class HeavenlyStemBranch extends NamedObject
{
    public final int year;
    public final int month;
    public final boolean leap;

    public HeavenlyStemBranch(int year, int month)
    {
        this.year = year;
        // A negative month such as -3 is stored as 3 with leap set; the sign is the only leap
        // marker.
        this.month = Math.abs(month);
        this.leap = month < 0;
    }

    @Override
    public String getName()
    {
        // 正月, 二月 … 十二月; a leap month is written 闰二月.
        return (leap ? "闰" : "") + (month == 1 ? "正" : Tables.NUMBER[month]) + "月";
    }

    public StemBranch stemBranch()
    {
        // Counted month by month from 甲子 (the month pillars repeat every five years); a leap
        // month shares the pillar of the month it follows.
        return new StemBranch(year * 12 + month - 47);
    }
}
