package app.runnables;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

/**
 * Small string, bundle and inflater helpers that R8 outlined from several callers: the RFID
 * command builder and reply check of app/dispatch6/ConnectionState, the form-key builder of
 * app/evaluation/DispatchTask, the action-sheet arguments of inventory/move/InventoryMoveCallback
 * and the row inflater of app/stock/selection/StockListAdapter.
 */
public final class BillingStrings {

    private BillingStrings() {
    }

    /** first followed by second (a null part is written as "null", as string concatenation does). */
    public static String join(String first, String second) {
        return first + second;
    }

    /** The same as join: first followed by second. */
    public static String concat(String first, String second) {
        return first + second;
    }

    /**
     * The reply code text that the SP1 reader sends for result number code (1-based, as
     * app.listeners.IndexedKeys.candidates lists them): the result's 0-based position as two
     * decimal digits, "00" for the first (success). The SDK's own table is not in this tree; the
     * reply codes of the reader protocol are taken to be these two-digit numbers.
     */
    public static String codeText(int code) {
        return String.format(java.util.Locale.US, "%02d", code - 1);
    }

    /** A bundle holding one string argument under key. */
    public static Bundle bundleOf(String key, String value) {
        final Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /** The inflater of the parent's context; name is the parameter name reported when parent is null. */
    public static LayoutInflater inflaterFrom(ViewGroup parent, String name) {
        Intrinsics.checkNotNullParameter(parent, name);
        return LayoutInflater.from(parent.getContext());
    }

    /** R8's outlined concatenation of two texts around a separator ("列:値"). */
    public static String joinWith(String first, String separator, String second) {
        return first + separator + second;
    }
}
