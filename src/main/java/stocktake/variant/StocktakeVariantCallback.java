/*
 * One-argument callback whose behaviour depends on kind, with target and extra holding the objects
 * each branch works on. Kind 0 copies typed text into a form row and its input view, and kind 1
 * posts a tapped variant to the list view model. Kind 2 looks up type qualifiers by index, and any
 * other kind decides whether an annotation counts as a type-use annotation for a type. target and
 * extra are cast to the types each branch expects, so they have to match the kind the callback was
 * created with.
 */
package stocktake.variant;

import kotlin.Unit;

import kotlin.collections.ArraysKt;


import kotlin.jvm.internal.Lambda;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.adapter.InventoryRecyclerAdapter;
import app.databinding.TextInputItemBinding;

import com.norvirix.twics.inventorymanager.model.StocktakeItemInventoryVariant;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.list.StocktakeWorkVariantListViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.TypeEnhancementInfo;
import app.evaluation.LibraryCalls;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers;
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.AbstractSignatureParts;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.PossiblyExternalAnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaAnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext;
import kotlin.reflect.jvm.internal.impl.load.java.AnnotationQualifierApplicabilityType;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;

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
            case 0:
                // The form row stores "" for null, but the input view is given the original obj,
                // which may be null.
                String str = (String) obj;
                if (str == null) {
                    str = "";
                }
                StocktakeInventoryVariantFormData stocktakeInventoryVariantFormData = (StocktakeInventoryVariantFormData) target;
                stocktakeInventoryVariantFormData.getClass();
                // The row is updated before the view, so the row already holds the text when
                // setText runs.
                stocktakeInventoryVariantFormData.value = str;
                ((TextInputItemBinding) extra).input.setText((String) obj);
                return unit;
            case 1:
                // The clicked view is only checked for null. The variant comes from extra, fixed
                // when the callback was created, and is posted to variantList of the adapter's
                // host view model.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((ConstraintLayout) obj, "it");
                StocktakeWorkVariantListViewModel stocktakeWorkVariantListViewModel = (StocktakeWorkVariantListViewModel) ((InventoryRecyclerAdapter) target).host;
                stocktakeWorkVariantListViewModel.getClass();
                StocktakeItemInventoryVariant stocktakeItemInventoryVariant = (StocktakeItemInventoryVariant) extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stocktakeItemInventoryVariant, "data");
                stocktakeWorkVariantListViewModel.variantList.setValue(stocktakeItemInventoryVariant);
                return unit;
            case 2:
                // Lookup order: the enhancement info's map entry for this index, then the default
                // array when 0 <= index <= last index, then NONE. With no map entry and a
                // two-element default array, index 1 gives defaults[1], while 2 or -1 gives NONE.
                int index = ((Number) obj).intValue();
                TypeEnhancementInfo enhancementInfo = (TypeEnhancementInfo) target;
                JavaTypeQualifiers qualifiers;
                if (enhancementInfo != null) {
                    Map map = enhancementInfo.getMap();
                    if (map != null) {
                        // map.get receives a boxed Integer, so the map's keys have to be Integer
                        // for a hit.
                        qualifiers = (JavaTypeQualifiers) map.get(index);
                        if (qualifiers != null) {
                            return qualifiers;
                        }
                    }
                }
                if (index >= 0) {
                    JavaTypeQualifiers[] defaults = (JavaTypeQualifiers[]) extra;
                    if (index <= ArraysKt.getLastIndex(defaults)) {
                        return defaults[index];
                    }
                }
                qualifiers = JavaTypeQualifiers.Companion.getNONE();
                return qualifiers;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "$this$extractNullability");
                // owner is the type read from extra through its getType; parts and its
                // containerContext supply the applicability type and the settings used below.
                KotlinTypeMarker owner = LibraryCalls.callOwn(extra, "getType");
                AbstractSignatureParts parts = (AbstractSignatureParts) target;
                parts.getClass();
                AnnotationDescriptor annotation = (AnnotationDescriptor) obj;
                if (annotation instanceof PossiblyExternalAnnotationDescriptor) {
                    PossiblyExternalAnnotationDescriptor javaAnnotation = (PossiblyExternalAnnotationDescriptor) annotation;
                }
                boolean isJavaAnnotation = annotation instanceof LazyJavaAnnotationDescriptor;
                LazyJavaResolverContext context = LibraryCalls.get(parts, parts.getClass(), "containerContext");
                boolean result;
                // A Java annotation counts at once when it is a newly supported type-use
                // annotation, or when the container applies to type parameter bounds.
                if (isJavaAnnotation) {
                    context.getComponents().getSettings().getClass();
                    if (((LazyJavaAnnotationDescriptor) annotation).isFreshlySupportedTypeUseAnnotation()) {
                        result = true;
                        return result;
                    }
                    AnnotationQualifierApplicabilityType typeParameterBounds = AnnotationQualifierApplicabilityType.TYPE_PARAMETER_BOUNDS;
                    if (parts.getContainerApplicabilityType() == typeParameterBounds) {
                        result = true;
                        return result;
                    }
                }
                // Otherwise the answer is true only for a primitive array type whose annotation's
                // target meta-annotation lists TYPE among its values. A null owner, a non-array
                // type, a missing target or an empty value list all give false.
                result = false;
                if (owner != null) {
                    KotlinType type = (KotlinType) owner;
                    Name name = KotlinBuiltIns.BUILTINS_MODULE_NAME;
                    ClassifierDescriptor descriptor = type.getConstructor().getDeclarationDescriptor();
                    if (descriptor != null && KotlinBuiltIns.getPrimitiveArrayType(descriptor) != null) {
                        context.getComponents().getAnnotationTypeQualifierResolver().getClass();
                        Object argument = LibraryCalls.metaAnnotation(annotation, StandardNames.FqNames.target);
                        if (argument != null) {
                            ArrayList list = LibraryCalls.enumArguments(argument, false);
                            if (!list.isEmpty()) {
                                Iterator iterator = list.iterator();
                                // Look for a "TYPE" entry among the annotation's values
                                do {
                                    // Running out of values without a match returns false.
                                    if (!iterator.hasNext()) {
                                        return result;
                                    }
                                } while (!kotlin.jvm.internal.Intrinsics.areEqual((String) iterator.next(), "TYPE"));
                                context.getComponents().getSettings().getClass();
                                // A match sets the result, and nothing later in this branch turns
                                // it back to false.
                                result = true;
                            }
                        }
                    }
                }
                return result;
        }
    }
}
