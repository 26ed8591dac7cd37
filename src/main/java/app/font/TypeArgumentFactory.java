/*
 * Computes the projection used when a type parameter is replaced by its erased upper bound, and
 * also supplies kind-selected values, plain string pairs and a recycler that clears lists.
 * computeProjection chooses between out, invariant and star projections. The choice depends on the
 * attribute's flexibility, the parameter's variance and whether the bound's constructor has type
 * parameters.
 */
package app.font;

import com.google.android.gms.internal.measurement.zzmz;
import com.google.android.gms.internal.measurement.zznf;
import com.google.android.gms.internal.measurement.zzoc;
import com.google.android.gms.internal.measurement.zzoj;
import com.google.android.gms.internal.measurement.zzpg;

import java.util.Collection;
import java.util.List;

import Oc.DescriptorUtils;
import Yc.SimpleType;
import Yc.SimpleTypeProjection;
import Yc.SupertypeRef;
import Yc.TypeProjection;
import Yc.TypeProjections;
import Yc.Variance;
import ic.TypeParameter;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import app.trie.PairFactory;
import app.trie.StringPair;
import t4.ObjectRecycler;
import wc.TypeAttr;
import wc.TypeFlexibility;
import app.dispatch6.SyncStatusBinding;

public final class TypeArgumentFactory implements ConfirmDialogFragment, PairFactory, ObjectRecycler {
    public final int kind;

    public TypeArgumentFactory(int i) {
        this.kind = i;
    }

    // Projects a type parameter onto its erased upper bound
    public static TypeProjection computeProjection(TypeParameter typeParameter, TypeAttr typeAttr, SyncStatusBinding typeParameterUpperBoundEraser, SupertypeRef erasedUpperBound) {
        Intrinsics.checkNotNullParameter(typeAttr, "typeAttr");
        Intrinsics.checkNotNullParameter(typeParameterUpperBoundEraser, "typeParameterUpperBoundEraser");
        Intrinsics.checkNotNullParameter(erasedUpperBound, "erasedUpperBound");
        if (!(typeAttr instanceof TypeAttr)) {
            Variance variance = Variance.OUT_VARIANCE;
            return new SimpleTypeProjection(erasedUpperBound, variance);
        }
        // Non-raw attributes are copied with INFLEXIBLE flexibility, so only raw attributes keep
        // their own flexibility for the choice below.
        if (!typeAttr.isRaw) {
            typeAttr = TypeAttr.copyWith(typeAttr, TypeFlexibility.INFLEXIBLE, false, null, null, 61);
        }
        // Ordinals 0 and 1 share the variance-based path, ordinal 2 gives an invariant projection
        // of the bound, and any other ordinal throws NoWhenBranchMatchedException.
        int ordinal = typeAttr.flexibility.ordinal();
        if (ordinal != 0 && ordinal != 1) {
            if (ordinal == 2) {
                Variance invariant = Variance.INVARIANT;
                return new SimpleTypeProjection(erasedUpperBound, invariant);
            }
            throw new NoWhenBranchMatchedException();
        }
        // A parameter that cannot appear in out position is projected invariantly onto the
        // built-in Any type rather than onto its bound.
        if (!typeParameter.getVariance().allowsOutPosition) {
            Variance invariant = Variance.INVARIANT;
            SimpleType anyType = DescriptorUtils.getBuiltIns(typeParameter).getAnyType();
            return new SimpleTypeProjection(anyType, invariant);
        }
        List parameters = erasedUpperBound.getConstructor().getParameters();
        Intrinsics.checkNotNullExpressionValue(parameters, "getParameters(...)");
        // A bound whose constructor has parameters is out-projected; a bound without parameters
        // falls back to a star projection of the parameter.
        if (!((Collection) parameters).isEmpty()) {
            Variance outVariance = Variance.OUT_VARIANCE;
            return new SimpleTypeProjection(erasedUpperBound, outVariance);
        }
        return TypeProjections.starProjection(typeParameter, typeAttr);
    }

    @Override
    public StringPair createPair(String str, String str2) {
        return new StringPair(str, str2);
    }

    /**
     * Clears the list so it can be reused; anything that is not a List fails with
     * ClassCastException.
     */
    @Override
    public void release(Object obj) {
        ((List) obj).clear();
    }

    @Override
    public Object get() {
        // Kinds 1 and 3 are cast to int before boxing, and any kind other than 0 to 4 reaches the
        // default branch.
        switch (this.kind) {
            case 0:
                return zzoc.zzc();
            case 1:
                return (int) zznf.zza();
            case 2:
                return zzmz.zzat();
            case 3:
                return (int) zzmz.zzah();
            case 4:
                return zzpg.zzi();
            default:
                return zzoj.zzb();
        }
    }
}
