package server;

import com.google.gson.JsonObject;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

/**
 * Stand-in for the back end's divination (part of the stand-in server, see StubServer): 小六壬
 * counts three times round the six palaces, starting from 大安. The first count gives the first
 * palace, the second goes on from it, the third from the second; the last palace is the answer.
 * Its texts are its own.
 */
public final class SixPalaces {
    public static final String[] NAMES = {"大安", "留连", "速喜", "赤口", "小吉", "空亡"};
    static final String[] SUMMARY = {"安稳顺当，宜守不宜急", "事有拖延，需耐心等待", "喜讯将至，宜早行动",
            "口舌是非，言行宜慎", "小有收获，得人相助", "事多落空，不宜妄动"};
    static final String[] PLACE = {"属木，在东方", "属水，在北方", "属火，在南方", "属金，在西方", "属木，在东南",
            "属土，在中央"};
    // the six content lines, each led by the label the result screen takes off (line_one..line_six)
    static final String[][] LINES = {
            {"运势：安稳顺当，稳中有进", "财运：收入平稳，不宜冒进", "感情：关系和睦，彼此安心",
                    "事业：按部就班，渐有起色", "身体：没有大碍，注意作息", "寻人：人在近处，不久可见"},
            {"运势：事多拖延，耐心等待", "财运：钱款迟到，暂缓投入", "感情：心意未明，多些沟通",
                    "事业：进展缓慢，多做准备", "身体：小病缠身，慢慢调养", "寻人：一时难见，过些日子再寻"},
            {"运势：喜事临门，宜早行动", "财运：近日有进账", "感情：好消息近在眼前",
                    "事业：机会就在眼前，抓紧去做", "身体：精神好转", "寻人：往南面找，很快能见"},
            {"运势：口舌是非，言行宜慎", "财运：防范破财，合同看清", "感情：容易拌嘴，多加体谅",
                    "事业：容易起争执，少说多做", "身体：当心上火和外伤", "寻人：在西面，相见要费些周折"},
            {"运势：小有收获，得人相助", "财运：小有进账", "感情：相处融洽",
                    "事业：有人帮忙，渐入佳境", "身体：逐渐康复", "寻人：问问身边的人"},
            {"运势：事多落空，暂且观望", "财运：求财不得，守住本钱", "感情：缘分尚浅，不必强求",
                    "事业：计划难成，不宜妄动", "身体：留意体虚乏力", "寻人：难以寻见"}};

    /**
     * The three palaces counted with the three numbers (each counted from 1).
     */
    public static int[] count(int first, int second, int third) {
        int p1 = Math.floorMod(first - 1, 6);
        int p2 = Math.floorMod(p1 + second - 1, 6);
        int p3 = Math.floorMod(p2 + third - 1, 6);
        return new int[]{p1, p2, p3};
    }

    /**
     * For a time: the lunar month, the lunar day and the double hour (子 = 1).
     */
    public static int[] countTime(int year, int month, int day, int hour, int minute) {
        Lunar lunar = Solar.fromYmdHms(year, month, day, hour, minute, 0).getLunar();
        return count(Math.abs(lunar.getMonth()), lunar.getDay(), lunar.getTimeZhiIndex() + 1);
    }

    /**
     * The result fields of the three palaces; content and chant lines are joined by a literal
     * backslash-n, as the result screen splits them.
     */
    public static JsonObject describe(int[] palaces) {
        int last = palaces[2];
        JsonObject result = new JsonObject();
        result.addProperty("resultName", NAMES[palaces[0]] + ";" + NAMES[palaces[1]] + ";" + NAMES[last]);
        result.addProperty("resultTitle", NAMES[last] + "：" + SUMMARY[last]);
        result.addProperty("resultContent", String.join("\\n", LINES[last]));
        result.addProperty("chantTitle", NAMES[last] + "歌");
        result.addProperty("chantContent", NAMES[last] + "当头看，五行" + PLACE[last] + "。\\n" + SUMMARY[last] + "。");
        result.addProperty("combineContent", "起于" + NAMES[palaces[0]] + "，经过" + NAMES[palaces[1]] + "，落在"
                + NAMES[last] + "：先" + SUMMARY[palaces[0]] + "，后" + SUMMARY[last] + "。");
        return result;
    }
}
