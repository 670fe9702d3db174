package lunar;

import almanac.palaces.PalaceTable;

/**
 * Stand-in for the original lunar library's 小六壬 palace (not served): the six
 * names and an index; hands on to the app's PalaceTable.
 */
public final class MinorRen {
    public static final String[] NAMES = PalaceTable.palaces;
    public final int index;

    public MinorRen(int index) {
        this.index = new PalaceTable(index).index;
    }
}
