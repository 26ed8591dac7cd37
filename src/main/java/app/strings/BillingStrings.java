package app.strings;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Small string and view helpers the list adapters call (R8 outlines): the parent's inflater and
 * the joined heading text.
 */
public final class BillingStrings {

    private BillingStrings() {
    }

    /** The inflater of the parent's context; name is the parameter name reported when parent is null. */
    public static LayoutInflater inflaterOf(ViewGroup parent, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, name);
        return LayoutInflater.from(parent.getContext());
    }

    /** [inflaterOf] under the name app/stocktake3/StocktakeWorkListAdapter calls. */
    public static LayoutInflater inflaterFor(ViewGroup parent, String name) {
        return inflaterOf(parent, name);
    }

    /** first + separator + second (a null part is written as "null", as string concatenation does). */
    /** A bundle holding one string (the action sheet's EXTRA_TITLE). */
    public static android.os.Bundle bundleOf(String key, String value) {
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /** first followed by second (the split request's key and field suffix). */
    public static String concat(String first, String second) {
        return first + second;
    }

    /** first followed by second (a request key and its field suffix). */
    public static String join(String first, String second) {
        return first + second;
    }

    public static String join(String first, String separator, String second) {
        return first + separator + second;
    }
}
