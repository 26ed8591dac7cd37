/*
 * A sparse map from int keys to lists of strings, given one short type name.
 */
package app.database;

import android.util.SparseArray;

import java.util.ArrayList;

public final class SparseValues extends SparseArray<ArrayList<String>> {
}
