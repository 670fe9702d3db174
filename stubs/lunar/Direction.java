package lunar;

import common.TagBase;

/**
 * Stand-in for the original lunar library's direction (not served): the nine places
 * in Luo-shu order (坎坤震巽中乾兑艮离), named as cn.6tail:lunar's short directions.
 */
public final class Direction extends TagBase {
    public static final String[] NAMES = {"北", "西南", "东", "东南", "中", "西北", "西", "东北", "南"};

    public Direction(int index) {
        super(NAMES, index);
    }
}
