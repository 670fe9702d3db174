/*
 * Passes the six palace names, in fixed order, with an index to TagBase.
 */
package almanac.palaces;

import common.TagBase;

// 六宫表
public final class PalaceTable extends TagBase {
    public static final String[] palaces =
            {"大安", "留连", "速喜", "赤口", "小吉", "空亡"};

    public PalaceTable(int palaceIndex) {
        super(palaces, palaceIndex);
    }
}
