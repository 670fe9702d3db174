package lunar;

import app.time.HeavenlyStemBranch;

import common.NamedObject;

/**
 * Stand-in for the original lunar library's lunar month (not served): hands on to the app's
 * HeavenlyStemBranch.
 */
public class LunarMonth extends NamedObject {
    public final HeavenlyStemBranch month;

    public LunarMonth(HeavenlyStemBranch month) {
        this.month = month;
    }

    @Override
    public String getName() {
        return month.getName();
    }
}
