package v0;

import almanac.palaces.PalaceTable;

/**
 * Stand-in for the original lunar library's 小六壬 palace (not served, shrunk name): c the six
 * names, b the index; hands on to the app's PalaceTable.
 */
public final class a_2 {
    public static final String[] c = PalaceTable.palaces;
    public final int b;

    public a_2(int index) {
        this.b = new PalaceTable(index).index;
    }
}
