package app.lunar

/**
 * Keys are (lunar month, lunar day). (12, 30) is also reached on the 29th of a 29-day twelfth
 * month.
 */
object LunarFestivals {
    val lunarFestivals: HashMap<Pair<Int, Int>, String> = hashMapOf(
        Pair(1, 1) to "春节",// 春节 农历正月初一
        Pair(1, 15) to "元宵节",//元宵节 农历一月十五
        Pair(5, 5) to "端午节",//端午节 农历五月初五
        Pair(7, 7) to "七夕",//七夕 农历七月初七
        Pair(7, 15) to "中元节",//中元节 农历七月十五
        Pair(8, 15) to "中秋节",//中秋节 农历八月十五
        Pair(9, 9) to "重阳节",//重阳节 农历九月初九
        Pair(10, 15) to "下元节",// 下元节
        Pair(12, 8) to "腊八节",//腊八节 农历腊月初八
        Pair(12, 23) to "小年",// 小年
        Pair(12, 30) to "除夕"//除夕 农历腊月三十
    )
}
