package app.lunar

/**
 * Keys are (Gregorian month, day of month), and each date maps to one short label.
 */
object SolarFestivals {
    val solarFestivals: HashMap<Pair<Int, Int>, String> = hashMapOf(
          Pair(1, 1) to "元旦",// 元旦节
        Pair(2, 14) to "情人节",// 情人节
        Pair(3, 8) to "妇女节",// 联合国妇女节
        Pair(3, 12) to "植树节",// 中国植树节
        Pair(3, 15) to "消费者",// 国际消费者权益日
        Pair(4, 1) to "愚人节",// 愚人节
        Pair(5, 1) to "劳动节",// 劳动节
        Pair(5, 4) to "青年节",// 中国青年节
        Pair(6, 1) to "儿童节",// 国际儿童节
        Pair(7, 1) to "建党节",// 中国共产党建党节
        Pair(8, 1) to "建军节",// 中国人民解放军建军节
        Pair(9, 10) to "教师节",// 教师节
        Pair(10, 1) to "国庆节"// 中国国庆节
    )
}
