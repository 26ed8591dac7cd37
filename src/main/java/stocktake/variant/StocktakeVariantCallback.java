package stocktake.variant;

import kotlin.Unit;

import Hb.l_2;


import kotlin.jvm.internal.Lambda;

import Yc.v_2;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.HostHolder;
import app.databinding.VariantFormItemBinding;

import com.norvirix.twics.inventorymanager.model.StocktakeItemInventoryVariant;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.list.StocktakeWorkVariantListViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import zc.o_2;

/**
 * Callback for several variant screens; kind sets how target and extra are cast.
 */
public final class StocktakeVariantCallback extends Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object target;
    public final Object extra;

    public StocktakeVariantCallback(int kind, Object target, Object extra) {
        super(1);
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        Object extra = this.extra;
        switch (this.kind) {
            // Kind 0: the form value gets "" for null input, but the text field is given the raw
            // value, null included.
            case 0:
                String str = (String) obj;
                if (str == null) {
                    str = "";
                }
                StocktakeInventoryVariantFormData stocktakeInventoryVariantFormData = (StocktakeInventoryVariantFormData) target;
                stocktakeInventoryVariantFormData.getClass();
                stocktakeInventoryVariantFormData.value = str;
                ((VariantFormItemBinding) extra).input.setText((String) obj);
                return unit;
            // Kind 1: a tap publishes the variant in extra to the list view model.
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((ConstraintLayout) obj, "it");
                StocktakeWorkVariantListViewModel stocktakeWorkVariantListViewModel = (StocktakeWorkVariantListViewModel) ((HostHolder) target).host;
                stocktakeWorkVariantListViewModel.getClass();
                StocktakeItemInventoryVariant stocktakeItemInventoryVariant = (StocktakeItemInventoryVariant) extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stocktakeItemInventoryVariant, "data");
                stocktakeWorkVariantListViewModel.variantList.k(stocktakeItemInventoryVariant);
                return unit;
            // Kind 2: per-index qualifiers come from the map, else the default array when the
            // index is in range, else the fallback d_2.e.
            case 2:
                int index = ((Number) obj).intValue();
                o_2 enhancementInfo = (o_2) target;
                zc.d_2 qualifiers;
                if (enhancementInfo != null) {
                    Map map = enhancementInfo.a;
                    if (map != null) {
                        qualifiers = (zc.d_2) map.get(index);
                        if (qualifiers != null) {
                            return qualifiers;
                        }
                    }
                }
                if (index >= 0) {
                    zc.d_2[] defaults = (zc.d_2[]) extra;
                    // E0 is taken as the last valid index of the array, so the index must be at
                    // most it.
                    if (index <= l_2.E0(defaults)) {
                        return defaults[index];
                    }
                }
                qualifiers = zc.d_2.e;
                return qualifiers;
            // Default kind: decides whether a nullability annotation applies, returning true for
            // the case being checked.
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "$this$extractNullability");
                bd.d_2 owner = ((zc.a_2) extra).a;
                b3.a_2 parts = (b3.a_2) target;
                parts.getClass();
                jc.b_2 annotation = (jc.b_2) obj;
                if (annotation instanceof tc.g_2) {
                    tc.g_2 javaAnnotation = (tc.g_2) annotation;
                }
                boolean isJavaAnnotation = annotation instanceof vc.f_2;
                Ac.f_2 context = (Ac.f_2) parts.d;
                boolean result;
                if (isJavaAnnotation) {
                    ((uc.a_2) context.X).t.getClass();
                    if (((vc.f_2) annotation).g) {
                        result = true;
                        return result;
                    }
                    rc.a_2 typeParameterBounds = rc.a_2.TYPE_PARAMETER_BOUNDS;
                    // An annotation applied in the type-parameter-bounds context counts without
                    // further checks.
                    if ((rc.a_2) parts.e == typeParameterBounds) {
                        result = true;
                        return result;
                    }
                }
                result = false;
                if (owner != null) {
                    v_2 type = (v_2) owner;
                    Hc.f_2 name = fc.h_2.e;
                    ic.h_2 descriptor = type.S().k();
                    if (descriptor != null && fc.h_2.r(descriptor) != null) {
                        ((uc.a_2) context.X).q.getClass();
                        Object argument = rc.c_2.c(annotation, fc.m_2.t);
                        if (argument != null) {
                            ArrayList list = rc.c_2.a(argument, false);
                            if (!list.isEmpty()) {
                                Iterator iterator = list.iterator();
                                // Look for a "TYPE" entry among the annotation's values
                                do {
                                    if (!iterator.hasNext()) {
                                        return result;
                                    }
                                } while (!kotlin.jvm.internal.Intrinsics.areEqual((String) iterator.next(), "TYPE"));
                                ((uc.a_2) context.X).t.getClass();
                                result = true;
                            }
                        }
                    }
                }
                return result;
        }
    }
}
