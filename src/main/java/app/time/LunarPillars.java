/*
 * One day of the lunar calendar, backed by a lunar-java Lunar object for the day's stem-branch,
 * Chinese date text and Gregorian date. The month is kept separately as a HeavenlyStemBranch built
 * from the same signed month.
 */
package app.time;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import common.NamedObject;

import lunar.StemBranch;

import solar.SolarDate;

/**
 * 农历日（负数月份为闰月）
 */
public class LunarPillars extends NamedObject
{
    // The day's lunar month.
    public final HeavenlyStemBranch month;
    public final int day;
    public final Lunar lunar;

    public LunarPillars(int year, int month, int day)
    {
        // Lunar.fromYmd reads a negative month as the leap month, the same sign rule
        // HeavenlyStemBranch uses, so both fields agree.
        this.lunar = Lunar.fromYmd(year, month, day);
        this.month = new HeavenlyStemBranch(year, month);
        this.day = day;
    }

    public StemBranch stemBranch()
    {
        return new StemBranch(lunar.getDayInGanZhi());
    }

    public SolarDate toSolar()
    {
        Solar solar = lunar.getSolar();
        return new SolarDate(solar.getYear(), solar.getMonth(), solar.getDay());
    }

    public String getDateText()
    {
        return lunar.getDayInChinese();
    }

    @Override
    public String getName()
    {
        return getDateText();
    }

    @Override
    public String toString()
    {
        // Year by stem and branch, then the month name and the day text, e.g. 农历甲子年正月初一.
        return "农历" + lunar.getYearInGanZhi() + "年" + month.getName() + getDateText();
    }
}
