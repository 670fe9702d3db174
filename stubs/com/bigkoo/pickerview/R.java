package com.bigkoo.pickerview;

/**
 * Stand-in for the picker library's resource table (com.bigkoo.pickerview), which cannot be had
 * here: its time picker layout is the app's own picker layout.
 */
public final class R {
    public static final class layout {
        public static final int pickerview_time = ralridex.little.R.layout.widget_pickerview_lunar;
    }
}
