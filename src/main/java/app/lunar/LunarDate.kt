/*
 * Converts a Gregorian date into a Chinese lunar date using per-year bit masks from LunarTable.
 * The init block subtracts whole lunar years, then whole months, from the day offset and stores
 * the result once. The name, festival and toString getters then format those stored fields. Solar
 * terms come separately from the Gregorian fields via AppConfig.
 */
package app.lunar

import app.AppConfig
import java.time.LocalDate

class LunarDate(date: LocalDate) {

    val numerals = arrayOf("一", "二", "三", "四", "五", "六", "七", "八", "九", "十")
    val monthNames = arrayOf("正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊")
    val zodiacAnimals = arrayOf("鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪")

    val year: Int = date.year
    val month: Int = date.monthValue
    val day: Int = date.dayOfMonth
    val lunarYear: Int
    val lunarMonth: Int
    val lunarDay: Int
    val leap: Boolean

    init {
        val base = LunarTable.baseEpochDay
        var monthDays: Int
        // Day offset from the table's start; the loops below consume whole years, then whole
        // months, leaving the zero-based day within the month.
        var offset = (date.toEpochDay() - base).toInt()
        var i = 1900
        while (i <= LunarTable.maxYear) {
            val daysInYear = daysOfYear(i)
            if (offset < daysInYear) break else offset -= daysInYear
            i++
        }
        lunarYear = i
        i -= 1900
        val leapMonth = (LunarTable.lunarInfo[i] and 0xfL).toInt()
        var j = 1
        // 是否已经经过闰月，之后的月份要往前错一位
        var passedLeap = false
        while (j < 13) {
            // A leap month comes right after its regular month, so slot leapMonth + 1 is the leap
            // month. After it, passedLeap shifts the bit lookup back by one. With leapMonth 4, slot
            // 5 is leap 4 and slot 6 reads the bit for month 5.
            if (leapMonth > 0 && j == leapMonth + 1) {
                passedLeap = true
                monthDays = leapDays(lunarYear)
            } else {
                // The low four bits of a year's entry name its leap month, or 0 for none. Month
                // j's length is bit 0x10000 shr j, so month 1 reads 0x8000 and month 12 reads
                // 0x10; a set bit means 30 days.
                monthDays = if ((LunarTable.lunarInfo[i] and (0x10000 shr (if (passedLeap) j - 1 else j)).toLong()) != 0L) 30 else 29
            }
            if (offset < monthDays) break else offset -= monthDays
            j++
        }
        leap = leapMonth > 0 && j == leapMonth + 1
        // For the leap slot, lunarMonth stays at leapMonth + 1 and lunarMonthName subtracts one.
        // With leapMonth 4, slot 5 gives lunarMonth 5 and leap true, shown as 闰四月.
        lunarMonth = if (passedLeap && !leap) j - 1 else j
        lunarDay = offset + 1
    }

    /** 农历某年某个非闰月的天数 */
    private fun daysOfMonth(year: Int, month: Int): Int {
        return if ((LunarTable.lunarInfo[year - 1900] and (0x10000 shr month).toLong()) != 0L) 30 else 29
    }

    /** 农历某年闰月的天数，没有闰月时为0 */
    private fun leapDays(year: Int): Int {
        if (leapMonth(year) != 0) {
            return if ((LunarTable.lunarInfo[year - 1900] and 0x10000L) != 0L) 30 else 29
        } else return 0
    }

    /** 农历某年闰哪个月，没有闰月时为0 */
    private fun leapMonth(year: Int): Int {
        return (LunarTable.lunarInfo[year - 1900] and 0xFL).toInt()
    }

    val lunarDayName: String
        get() {
            val tensPrefixes = arrayOf("初", "十", "廿", "卅")
            // Takes the units digit as an index into numerals, with a multiple of ten mapping to
            // index 9 (十). Day 21 gives 廿 plus 一, and day 3 gives 初三.
            val dayInMonth = when (lunarDay % 10) {
                0 -> 9
                else -> lunarDay % 10 - 1
            }
            return when {
                lunarDay > 30 -> ""
                // Round days are special-cased because the general rule would give 十十, 廿十 and 卅十.
                lunarDay == 10 -> "初十"
                lunarDay == 20 -> "二十"
                lunarDay == 30 -> "三十"
                else -> tensPrefixes[lunarDay / 10] + numerals[dayInMonth]
            }
        }

    val lunarMonthName: String
        get() {
            val month = lunarMonth - if (leap) 1 else 0
            return "${if (leap) "闰" else ""}${monthNames[month - 1]}月"
        }

    /** 农历某年的总天数 */
    private fun daysOfYear(year: Int): Int {
        // Starts from twelve 29-day months (12 × 29 = 348) and adds one day for each set month
        // bit, 0x8000 down to 0x10. The leap month's days are added at the end.
        var result = 348
        var i = 0x8000
        while (i > 0x8) {
            // 32768 -> 8
            if ((LunarTable.lunarInfo[year - 1900] and i.toLong()) != 0L) result++
            i = i ushr 1
        }
        return result + leapDays(year)
    }

    val festivalName: String?
        get() {
            var month = lunarMonth
            var day = lunarDay
            // In a 29-day twelfth month, day 29 is the last day, so it is moved to 30 to match the
            // 除夕 entry keyed at (12, 30).
            if (12 == month && 29 == day && daysOfMonth(lunarYear, lunarMonth) == 29) {
                day += 1
            }

            // A leap month holds no festival; its lunarMonth would name the next month's.
            return if (leap) null else LunarFestivals.lunarFestivals[Pair(month, day)]
        }

    val solarTermName: String
        get() {
            val date = LocalDate.of(year, month, day)
            require(date.year in 1900..2100) { "只支持1900-2100之间的日期获取节气" }
            // 每两个月共用一段5位十六进制数据，解出四个节气的日期
            val index = (date.monthValue + 1) / 2 - 1
            // Each pair of months shares five hex digits. They are parsed and printed in decimal,
            // then cut into four day numbers of 1, 2, 1 and 2 digits.
            val termInfo = AppConfig.solarTermInfo[date.year - 1900].substring(index * 5, (index + 1) * 5).toInt(16).toString()
            val termDays = arrayOf(
                termInfo.substring(0, 1),
                termInfo.substring(1, 3),
                termInfo.substring(3, 4),
                termInfo.substring(4, 6)
            )
            // Odd months use the first two days of the pair, even months the last two. March reads
            // names 4 and 5; April reads names 6 and 7.
            val start = if ((date.monthValue and 1) != 1) 2 else 0
            return when (date.dayOfMonth) {
                termDays[start].toInt() -> AppConfig.solarTermNames[index * 4 + start]
                termDays[start + 1].toInt() -> AppConfig.solarTermNames[index * 4 + start + 1]
                else -> ""
            }
        }

    override fun toString(): String {
        // Stem and branch names are indexed by the years since 1900 plus a fixed shift, modulo 10
        // and 12. The zodiac uses the unshifted count modulo 12.
        return "${AppConfig.heavenlyStems[(lunarYear - 1900 + 36) % 10] + AppConfig.earthlyBranches[(lunarYear - 1900 + 36) % 12]}${ if (lunarYear < 1900) null else zodiacAnimals[(lunarYear - 1900) % zodiacAnimals.size] }年 ${lunarMonthName}$lunarDayName"
    }

}
