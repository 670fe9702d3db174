package app.tags;

import common.TagBase;

public final class TagGroup extends TagBase {
    public static final String[] names = new String[]{"青龙", "明堂", "天刑", "朱雀", "金匮", "天德", "白虎", "玉堂", "天牢", "玄武", "司命", "勾陈"};

    public TagGroup(int index) {
        super(names, index);
    }

    // Maps each of the twelve names to 黄道 (0) or 黑道 (1).
    public TagPair pickGroup() {
        // The index is already wrapped into 0–11 by TagBase; for example, 2 (天刑) maps to
        // 1, 黑道.
        int pairIndex = new int[]{0, 0, 1, 1, 0, 0, 1, 0, 1, 1, 0, 1}[this.index];
        return new TagPair(pairIndex);
    }
}
