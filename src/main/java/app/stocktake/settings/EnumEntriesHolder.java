/*
 * Exposes the ScanMethod constants as a Kotlin EnumEntries list, built once when the class loads.
 */
package app.stocktake.settings;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import app.scan.ScanMethod;

public abstract class EnumEntriesHolder {
    public static final EnumEntries entries = EnumEntriesKt.enumEntries(ScanMethod.values());
}
