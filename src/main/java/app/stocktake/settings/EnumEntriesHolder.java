package app.stocktake.settings;

import enums.MainExecutors;

import entries.EnumEntries;

import app.scan.ScanMethod;

public abstract class EnumEntriesHolder {
    /**
     * Built once at class load from ScanMethod.values(), so entries follow declaration order.
     */
    public static final EnumEntries entries = MainExecutors.toEnumEntries(ScanMethod.values());
}
