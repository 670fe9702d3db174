/*
 * Two-name TagBase over 黄道 and 黑道; TagGroup.pickGroup creates it with index 0 or 1.
 */
package app.tags;

import common.TagBase;

public final class TagPair extends TagBase {
    public static final String[] names = new String[]{"黄道", "黑道"};

    public TagPair(int index) {
        super(names, index);
    }
}
