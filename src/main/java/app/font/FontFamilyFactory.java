/*
 * Resolves Android typefaces from a family name, a text style and a style int, and also acts as a
 * kind-selected value supplier and a no-op recycler. createTypeface is the base: it gives
 * Typeface.DEFAULT when i equals 0 under FontStyle and textStyle is TextStyle.NORMAL with no
 * family name. Otherwise it builds a platform style through MainExecutors.toTypefaceStyle.
 * resolveTypeface turns the weight class into a sans-serif variant name and falls back to plain
 * sans-serif when that variant is indistinguishable from the default.
 */
package app.font;

import android.graphics.Typeface;

import com.google.android.gms.internal.measurement.zzmz;
import com.google.android.gms.internal.measurement.zzne;
import com.google.android.gms.internal.measurement.zznl;
import com.google.android.gms.internal.measurement.zzou;
import com.google.android.gms.internal.measurement.zzpg;
import com.google.android.gms.internal.measurement.zzpn;
import com.google.android.gms.internal.measurement.zzps;

import D.TypeRegistry;
import kotlin.jvm.internal.Intrinsics;
import q6.MainExecutors;
import t4.ObjectRecycler;
import u1.FontFamilyName;
import u1.FontStyle;
import u1.TextStyle;
import u1.TypefaceProvider;
import x.Feature;

public final class FontFamilyFactory implements ConfirmDialogFragment, ObjectRecycler, TypefaceProvider {
    public final int kind;

    public FontFamilyFactory(int i) {
        this.kind = i;
    }

    /**
     * Registers Feature with the registry; kind 10 reaches the default branch of get().
     */
    public FontFamilyFactory(TypeRegistry typeRegistry) {
        this.kind = 10;
        typeRegistry.register(Feature.class);
    }

    // Normal weight and style without a family name map to the platform default typeface
    public static Typeface createTypeface(String str, TextStyle textStyle, int i) {
        if (FontStyle.areEqual(i, 0) && Intrinsics.areEqual(textStyle, TextStyle.NORMAL)) {
            if (str == null || str.length() == 0) {
                Typeface typeface = Typeface.DEFAULT;
                return typeface;
            }
        }
        // An empty or null family name produces the default typeface for the computed style
        // instead of a named one.
        int style = MainExecutors.toTypefaceStyle(textStyle, i);
        return (str == null || str.length() == 0) ? Typeface.defaultFromStyle(style) : Typeface.create(str, style);
    }

    /**
     * Releasing does nothing, so released objects keep their state.
     */
    @Override
    public void release(Object obj) {
    }

    /**
     * Passing no family sends the call down the default or defaultFromStyle path of
     * createTypeface.
     */
    @Override
    public final Typeface createDefaultTypeface(TextStyle textStyle, int i) {
        return createTypeface(null, textStyle, i);
    }

    @Override
    public final Typeface resolveTypeface(FontFamilyName fontFamilyName, TextStyle textStyle, int i) {
        String str;
        // The weight class (weight / 100) selects the family name suffix
        int i2 = textStyle.weight / 100;
        // Examples: weight 300 gives 3 and "sans-serif-light"; 700 gives 7, which matches no range
        // and uses plain "sans-serif"; 1000 gives 10 and "sans-serif-black". Integer division
        // makes -50 give 0, which maps to "thin".
        if (i2 >= 0 && i2 < 2) {
            str = "sans-serif-thin";
        } else if (2 <= i2 && i2 < 4) {
            str = "sans-serif-light";
        } else if (i2 == 4) {
            str = "sans-serif";
        } else if (i2 == 5) {
            str = "sans-serif-medium";
        } else if (8 <= i2 && i2 < 11) {
            str = "sans-serif-black";
        } else {
            str = "sans-serif";
        }
        // Every branch above sets a non-empty name, so a candidate is always created here.
        Typeface candidate = str.length() == 0 ? null : createTypeface(str, textStyle, i);
        if (candidate != null) {
            Typeface typeface = candidate;
            // A candidate equal to the default typeface in the same style, or to the no-family
            // result, means the platform offered no distinct variant, so it is dropped.
            if (Intrinsics.areEqual(typeface, Typeface.create(Typeface.DEFAULT, MainExecutors.toTypefaceStyle(textStyle, i))) || Intrinsics.areEqual(typeface, createTypeface(null, textStyle, i))) {
                candidate = null;
            }
        }
        if (candidate != null) {
            return candidate;
        }
        // Plain sans-serif is the final choice whenever no distinct variant was found.
        Typeface fallback = createTypeface("sans-serif", textStyle, i);
        return fallback;
    }

    // Supplies the value selected by kind
    @Override
    public Object get() {
        // Kinds 0 to 5 are explicit; any other kind, including the 10 set by the registry
        // constructor, reaches the default branch.
        switch (this.kind) {
            case 0:
                return zzmz.zzv();
            case 1:
                return zzps.zzb();
            case 2:
                return zzpn.zzc();
            case 3:
                return zzou.zzc();
            case 4:
                return zzpg.zze();
            case 5:
                return zznl.zzb();
            default:
                return zzne.zzb();
        }
    }
}
