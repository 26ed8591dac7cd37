package app.database;

import android.util.SparseArray;

/**
 * Raw SparseArray subclass keyed by int; values are unchecked and need casting.
 */
public final class SparseValues extends SparseArray {
}
