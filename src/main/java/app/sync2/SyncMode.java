/*
 * Sync kinds ordered by code. SyncManager compares codes so a higher one wins when requests are
 * merged, and code, level and ordinal all hold the same value.
 */
package app.sync2;

import java.util.ArrayList;

public enum SyncMode {
    NONE(0), UPLOAD_ONLY(1), INCREMENTAL(2), ENTIRE(3), FOREGROUND(4);

    public final int code;
    public final int level;

    private SyncMode(int badgeType) {
        code = badgeType;
        level = badgeType;
    }

    /**
     * Returns the constant names in declaration order, NONE first; allTags returns the same list.
     */
    public static ArrayList<String> getNames() {
        ArrayList<String> typeList = new ArrayList<String>();
        for (SyncMode mode : values()) {
            typeList.add(mode.toString());
        }
        return typeList;
    }

    public static ArrayList<String> allTags() {
        return getNames();
    }
}
