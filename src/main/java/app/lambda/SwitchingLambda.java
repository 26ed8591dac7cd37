package app.lambda;

import androidx.camera.core.ZoomState;

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.VersionRequirementTable;

import Hb.G_2;

import P0.B_2;
import P0.H_2;
import P0.I_2;
import P0.K_2;
import P0.N_2;

import androidx.compose.ui.graphics.vector.VNode;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import Yc.M_2;
import Yc.O_2;
import Yc.P_2;

import androidx.compose.foundation.ScrollState;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import androidx.compose.runtime.ParcelableSnapshotMutableIntState;

import b0.A0_2;
import b0.r0_2;

import com.google.android.material.button.MaterialButton;
import com.norvirix.twics.inventorymanager.InventoryManagerApplication;
import com.norvirix.twics.inventorymanager.ui.loadingcheckscan.list.GalreViaScanListActivity;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsViewModel;
import com.norvirix.twics.inventorymanager.ui.cysavel.settings.CysaVelSettingActivity;
import com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsViewModel;

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import ic.V_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

import kotlin.NoWhenBranchMatchedException;

import app.billing2.ActivityHolder;
import app.ui.dispatch.DispatchRunnable;
import app.barcodescanning.BarcodeScanningFragment;
import app.dispatch5.MultiRoleHandler;
import app.inventory.bravifen.RecordListAdapter;
import app.adapter.InventoryRecyclerAdapter;
import app.cysavel.PagedListCallback;
import app.cysavel.PagedLoadListener;
import app.place.PlaceSettingViewModel;
import app.device.FieldItem;
import state.InventoryAddState;
import inventory.sync.BillListCallback;
import galvidor.list.GalviDorListViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import stocktake.ui.ComposeBridge;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AbstractDeserializedPackageFragmentProvider;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializedPackageFragment;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationComponents;
import app.evaluation.LibraryCalls;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.AbstractTypeConstructor;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDeserializer;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationContext;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedMemberScope;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderKt;
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.ClassDescriptorFactory;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.VersionRequirementTable;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializedPackageFragmentImpl;
import preferences.AppPreferences;
// One Function1 body per id; receiver is the value captured by that body.
public final class SwitchingLambda extends Lambda<Object> implements Function1<Object, Object> {
    public final int id;
    public final Object receiver;

    public SwitchingLambda(Object receiver, int id) {
        super(1);
        this.id = id;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object obj) {
        // Some bodies rethrow a Throwable from a finally-style cleanup; it is passed on unchecked.
        try {
            switch (this.id) {
                case 0:
                    Intrinsics.checkNotNullParameter((ModuleDescriptor) obj, "it");
                    return (KotlinType) this.receiver;
                case 1: {
                    Throwable err = (Throwable) obj;
                    Intrinsics.checkNotNull(err);
                    MultiRoleHandler multiRoleHandler = (MultiRoleHandler) this.receiver;
                    multiRoleHandler.getClass();
                    GalviDorListViewModel viewModel = (GalviDorListViewModel) multiRoleHandler.target;
                    // busy goes false before the error is handled, so the indicator clears even
                    // when handling throws.
                    viewModel.busy.setValue(Boolean.FALSE);
                    viewModel.handleError(err);
                    return Unit.INSTANCE;
                }
                case 2: {
                    Throwable err = (Throwable) obj;
                    Intrinsics.checkNotNull(err);
                    ((BillListCallback) this.receiver).onError(err);
                    return Unit.INSTANCE;
                }
                case 3: {
                    K_2 layerScope = (K_2) obj;
                    N_2 node = (N_2) this.receiver;
                    layerScope.c(node.j0);
                    layerScope.f(node.k0);
                    layerScope.a(node.l0);
                    float translationX = node.m0;
                    // Every property whose value changes sets its own bit in W, so only changed
                    // values are marked.
                    if (layerScope.a0 != translationX) {
                        layerScope.W |= 8;
                        layerScope.a0 = translationX;
                    }
                    float translationY = node.n0;
                    if (layerScope.b0 != translationY) {
                        layerScope.W |= 16;
                        layerScope.b0 = translationY;
                    }
                    layerScope.h(node.o0);
                    float rotationX = node.p0;
                    if (layerScope.f0 != rotationX) {
                        layerScope.W |= 256;
                        layerScope.f0 = rotationX;
                    }
                    float rotationY = node.q0;
                    if (layerScope.g0 != rotationY) {
                        layerScope.W |= 512;
                        layerScope.g0 = rotationY;
                    }
                    float rotationZ = node.r0;
                    if (layerScope.h0 != rotationZ) {
                        layerScope.W |= 1024;
                        layerScope.h0 = rotationZ;
                    }
                    float cameraDistance = node.s0;
                    if (layerScope.i0 != cameraDistance) {
                        layerScope.W |= 2048;
                        layerScope.i0 = cameraDistance;
                    }
                    layerScope.n(node.t0);
                    layerScope.i(node.u0);
                    boolean clip = node.v0;
                    if (layerScope.l0 != clip) {
                        layerScope.W |= 16384;
                        layerScope.l0 = clip;
                    }
                    // Both sides are null, so this comparison is always equal and bit 131072 is
                    // never set.
                    if (!Intrinsics.areEqual((Object) null, (Object) null)) {
                        layerScope.W |= 131072;
                    }
                    layerScope.b(node.w0);
                    layerScope.k(node.x0);
                    int compositingStrategy = node.y0;
                    // The strategy is compared through I_2.q, and its change sets bit 32768.
                    if (!I_2.q(layerScope.m0, compositingStrategy)) {
                        layerScope.W |= 32768;
                        layerScope.m0 = compositingStrategy;
                    }
                    return Unit.INSTANCE;
                }
                case 4: {
                    List inventories = (List) obj;
                    GalreViaScanListActivity galreViaScanListActivity = (GalreViaScanListActivity) this.receiver;
                    InventoryRecyclerAdapter inventoryAdapter = galreViaScanListActivity.adapter;
                    // A missing adapter throws through Intrinsics.n; the list is set first, then
                    // the adapter is told to refresh.
                    if (inventoryAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    Intrinsics.checkNotNull(inventories);
                    inventoryAdapter.items = inventories;
                    Adapter baseAdapter = galreViaScanListActivity.adapter;
                    if (baseAdapter != null) {
                        baseAdapter.notifyDataSetChanged();
                        return Unit.INSTANCE;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                case 5: {
                    Throwable err = (Throwable) obj;
                    Intrinsics.checkNotNull(err);
                    ActivityHolder activityHolder = (ActivityHolder) this.receiver;
                    activityHolder.getClass();
                    CysaVelDetailsViewModel viewModel2 = (CysaVelDetailsViewModel) activityHolder.target;
                    viewModel2.busy.setValue(Boolean.FALSE);
                    viewModel2.handleError(err);
                    return Unit.INSTANCE;
                }
                case 6: {
                    Throwable err = (Throwable) obj;
                    Intrinsics.checkNotNull(err);
                    ((PagedListCallback) this.receiver).onListError(err);
                    return Unit.INSTANCE;
                }
                case 7: {
                    Throwable err = (Throwable) obj;
                    Intrinsics.checkNotNull(err);
                    InventoryAddState inventoryAddState = (InventoryAddState) this.receiver;
                    inventoryAddState.getClass();
                    ReceivingDetailsViewModel viewModel3 = (ReceivingDetailsViewModel) inventoryAddState.viewModel;
                    viewModel3.busy.setValue(Boolean.FALSE);
                    viewModel3.handleError(err);
                    return Unit.INSTANCE;
                }
                case 8: {
                    Throwable err = (Throwable) obj;
                    Intrinsics.checkNotNull(err);
                    ((PagedLoadListener) this.receiver).onError(err);
                    return Unit.INSTANCE;
                }
                case 9: {
                    VNode update = (VNode) obj;
                    androidx.compose.ui.graphics.vector.GroupComponent node = (androidx.compose.ui.graphics.vector.GroupComponent) this.receiver;
                    // The node gets the update first; the extra listener i, if set, is called
                    // after.
                    LibraryCalls.call(node, androidx.compose.ui.graphics.vector.GroupComponent.class, "markTintForVNode", update);
                    Function1 function1 = node.getInvalidateListener$ui_release();
                    if (function1 != null) {
                        function1.invoke(update);
                    }
                    return Unit.INSTANCE;
                }
                case 10: {
                    FqName fqName = (FqName) obj;
                    Intrinsics.checkNotNullParameter(fqName, "fqName");
                    AbstractDeserializedPackageFragmentProvider provider = (AbstractDeserializedPackageFragmentProvider) this.receiver;
                    // When no fragment is found the result is null; a found fragment first gets
                    // the components, which must be set.
                    DeserializedPackageFragment fragment = LibraryCalls.call(provider, AbstractDeserializedPackageFragmentProvider.class, "findPackage", fqName);
                    if (fragment != null) {
                        DeserializationComponents components = LibraryCalls.get(provider, AbstractDeserializedPackageFragmentProvider.class, "components");
                        if (components == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("components");
                            throw null;
                        }
                        fragment.initialize(components);
                    } else {
                        fragment = null;
                    }
                    return fragment;
                }
                case 11: {
                    Object key = obj;
                    Intrinsics.checkNotNullParameter(key, "key");
                    ClassDeserializer deserializer = (ClassDeserializer) this.receiver;
                    deserializer.getClass();
                    DeserializationComponents components = LibraryCalls.get(deserializer, ClassDeserializer.class, "components");
                    Iterator iterator = components.getFictitiousClassDescriptorFactories().iterator();
                    ClassDescriptor found;
                    // Class finders in components.j_2 are asked in order; the first result that is
                    // not null is returned.
                    do {
                        boolean hasNext = iterator.hasNext();
                        ClassId classId = LibraryCalls.callOwn(key, "getClassId");
                        if (!hasNext) {
                            // Ids in Uc.g_2.c are never deserialized here and give null.
                            if (!ClassDeserializer.Companion.getBLACK_LIST().contains(classId)) {
                                ClassData classData = LibraryCalls.callOwn(key, "getClassData");
                                // Class data given with the key is used first; only without it is
                                // components.d asked.
                                if (classData != null || (classData = components.getClassDataFinder().findClassData(classId)) != null) {
                                    ClassId outerClassId = classId.getOuterClassId();
                                    NameResolver nameResolver = classData.component1();
                                    ProtoBuf.Class classProto = classData.component2();
                                    BinaryVersion metadataVersion = classData.component3();
                                    DeserializationContext outerContext;
                                    // A top-level class needs a package fragment whose member
                                    // names include its short name; with none, the result is null.
                                    if (outerClassId == null) {
                                        FqName packageFqName = classId.getPackageFqName();
                                        Intrinsics.checkNotNullExpressionValue(packageFqName, "getPackageFqName(...)");
                                        Iterator fragments = PackageFragmentProviderKt.packageFragments(components.getPackageFragmentProvider(), packageFqName).iterator();
                                        Object candidate;
                                        DeserializedPackageFragment fragment;
                                        Name shortClassName;
                                        do {
                                            if (!fragments.hasNext()) {
                                                candidate = null;
                                                break;
                                            }
                                            candidate = fragments.next();
                                            PackageFragmentDescriptor descriptor = (PackageFragmentDescriptor) candidate;
                                            // A fragment that is not a Vc.c_2 ends the search and
                                            // is accepted as it is, without a name check.
                                            if (!(descriptor instanceof DeserializedPackageFragment)) {
                                                break;
                                            }
                                            fragment = (DeserializedPackageFragment) descriptor;
                                            shortClassName = classId.getShortClassName();
                                            Intrinsics.checkNotNullExpressionValue(shortClassName, "getShortClassName(...)");
                                            fragment.getClass();
                                        } while (!((DeserializedMemberScope) fragment.getMemberScope()).getClassNames$deserialization().contains(shortClassName));
                                        PackageFragmentDescriptor packageFragment = (PackageFragmentDescriptor) candidate;
                                        if (packageFragment == null) {
                                            return null;
                                        }
                                        ProtoBuf.TypeTable typeTableProto = classProto.getTypeTable();
                                        Intrinsics.checkNotNullExpressionValue(typeTableProto, "getTypeTable(...)");
                                        TypeTable typeTable = new TypeTable(typeTableProto);
                                        VersionRequirementTable emptyRequirements = VersionRequirementTable.Companion.getEMPTY();
                                        ProtoBuf.VersionRequirementTable requirementTableProto = classProto.getVersionRequirementTable();
                                        Intrinsics.checkNotNullExpressionValue(requirementTableProto, "getVersionRequirementTable(...)");
                                        VersionRequirementTable requirementTable = VersionRequirementTable.Companion.create(requirementTableProto);
                                        outerContext = components.createContext(packageFragment, nameResolver, typeTable, requirementTable,
                                                metadataVersion, null);
                                    } else {
                                        // A nested class gets its context from the outer class
                                        // descriptor, found through the same deserializer; null
                                        // when the outer is missing or lacks the name.
                                        ClassDescriptor outerClass = deserializer.deserializeClass(outerClassId, null);
                                        DeserializedClassDescriptor outerDescriptor;
                                        if (outerClass instanceof DeserializedClassDescriptor) {
                                            outerDescriptor = (DeserializedClassDescriptor) outerClass;
                                        } else {
                                            outerDescriptor = null;
                                        }
                                        if (outerDescriptor == null) {
                                            return null;
                                        }
                                        Name shortClassName = classId.getShortClassName();
                                        Intrinsics.checkNotNullExpressionValue(shortClassName, "getShortClassName(...)");
                                        if (!outerDescriptor.hasNestedClass$deserialization(shortClassName)) {
                                            return null;
                                        }
                                        outerContext = outerDescriptor.getC();
                                    }
                                    SourceElement sourceElement = classData.component4();
                                    return new DeserializedClassDescriptor(outerContext, classProto, nameResolver, metadataVersion, sourceElement);
                                }
                            }
                            found = null;
                            return found;
                        }
                        found = ((ClassDescriptorFactory) iterator.next()).createClass(classId);
                    } while (found == null);
                    return found;
                }
                case 12: {
                    Intrinsics.checkNotNullParameter((ClassId) obj, "it");
                    Object source = LibraryCalls.get(this.receiver, DeserializedPackageFragmentImpl.class, "containerSource");
                    return source == null ? SourceElement.NO_SOURCE : source;
                }
                case 13:
                    // Writes "(this)" for the receiver itself, which stops a self-reference from
                    // looping while printing.
                    return obj == this.receiver ? "(this)" : String.valueOf(obj);
                case 14: {
                    ZoomState cameraInfo = (ZoomState) obj;
                    BarcodeScanningFragment barcodeScanningFragment = (BarcodeScanningFragment) this.receiver;
                    // Zoom ratios are compared by integer part, so the event is logged only when
                    // that part changes, for example from 1.9 to 2.3.
                    if (((int) barcodeScanningFragment.currentZoomRatio) != ((int) cameraInfo.getZoomRatio())) {
                        InventoryManagerApplication.instance.logGeneralEventWithOptions("バーコードスキャン画面", "ズームレベルを変更", new String[]{String.format("ズームレベル : %d", Arrays.copyOf(new Object[]{Integer.valueOf((int) cameraInfo.getZoomRatio())}, 1))});
                    }
                    // The stored ratio is updated on every call, logged or not, so the next
                    // comparison uses the latest value.
                    barcodeScanningFragment.currentZoomRatio = cameraInfo.getZoomRatio();
                    return Unit.INSTANCE;
                }
                case 15:
                    Intrinsics.checkNotNullParameter((MaterialButton) obj, "it");
                    // Each click starts a new single-thread executor for one DispatchRunnable.
                    Executors.newSingleThreadExecutor().execute(new DispatchRunnable((RecordListAdapter) this.receiver, 0));
                    return Unit.INSTANCE;
                case 16: {
                    androidx.compose.animation.core.AnimationVector4D color = (androidx.compose.animation.core.AnimationVector4D) obj;
                    float upperLimit = 1.0F;
                    float alpha = 0.0F;
                    // Each channel is clamped before conversion: b to 0..1, c and d to -0.5..0.5,
                    // a to 0..1.
                    float lightness = color.getV2();
                    if (lightness < 0.0F) {
                        lightness = 0.0F;
                    }
                    if (lightness > 1.0F) {
                        lightness = 1.0F;
                    }
                    float greenRed = color.getV3();
                    float atLeastMin = -0.5F;
                    if (greenRed < -0.5F) {
                        greenRed = -0.5F;
                    }
                    float blueYellow = 0.5F;
                    if (greenRed > 0.5F) {
                        greenRed = 0.5F;
                    }
                    float rawBlueYellow = color.getV4();
                    if (!(rawBlueYellow < -0.5F)) {
                        atLeastMin = rawBlueYellow;
                    }
                    if (!(atLeastMin > 0.5F)) {
                        blueYellow = atLeastMin;
                    }
                    float rawAlpha = color.getV1();
                    if (!(rawAlpha < 0.0F)) {
                        alpha = rawAlpha;
                    }
                    // The clamped components go into color space Q0.d_2.t and are then converted
                    // to the receiver's color space.
                    Object converted = ComposeBridge.oklabColor(lightness, greenRed, blueYellow, !(alpha > 1.0F) ? alpha : upperLimit,
                            (androidx.compose.ui.graphics.colorspace.ColorSpace) this.receiver);
                    return converted;
                }
                case 17: {
                    Boolean checked = (Boolean) obj;
                    Intrinsics.checkNotNull(checked);
                    boolean isDisplayed = checked;
                    SharedPreferences.Editor editor = AppPreferences.getPreferences((CysaVelSettingActivity) this.receiver).edit();
                    // apply() saves in the background, so the value is not yet on disk when this
                    // returns.
                    editor.putBoolean("SP_KEY_IS_DISPLAY_TOTAL_AMOUNT_ON_PACKING_SLIPS", isDisplayed);
                    editor.apply();
                    return Unit.INSTANCE;
                }
                case 18: {
                    Object supertypes = obj;
                    Intrinsics.checkNotNullParameter(supertypes, "supertypes");
                    AbstractTypeConstructor typeConstructor = (AbstractTypeConstructor) this.receiver;
                    ((Object) LibraryCalls.call(typeConstructor, AbstractTypeConstructor.class, "getSupertypeLoopChecker")).getClass();
                    Collection superTypes = LibraryCalls.callOwn(supertypes, "getAllSupertypes");
                    Intrinsics.checkNotNullParameter(superTypes, "superTypes");
                    // An empty list is replaced by the one default from c(), or by Hb.x_2.W when
                    // c() gives none.
                    if (superTypes.isEmpty()) {
                        KotlinType defaultSupertype = LibraryCalls.call(typeConstructor, AbstractTypeConstructor.class, "defaultSupertypeIfEmpty");
                        List defaults = defaultSupertype != null ? CollectionsKt.listOf(defaultSupertype) : null;
                        superTypes = (Collection) (defaults == null ? CollectionsKt.emptyList() : defaults);
                    }
                    // A non-List collection is copied by Hb.p_2.Q0 before refinement; a List is
                    // passed on as it is.
                    List list = superTypes instanceof List ? (List) superTypes : null;
                    List refined = LibraryCalls.call(typeConstructor, AbstractTypeConstructor.class, "processSupertypesWithoutCycles", list == null ? CollectionsKt.toList((Iterable) superTypes) : list);
                    Intrinsics.checkNotNullParameter(refined, "<set-?>");
                    LibraryCalls.callOwn(supertypes, "setSupertypesWithoutCycles", refined);
                    return Unit.INSTANCE;
                }
                case 19: {
                    kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner kotlinTypeRefiner = (kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner) obj;
                    Intrinsics.checkNotNullParameter(kotlinTypeRefiner, "kotlinTypeRefiner");
                    return ((kotlin.reflect.jvm.internal.impl.types.IntersectionTypeConstructor) this.receiver).refine(kotlinTypeRefiner).createType();
                }
                case 20: {
                    O_2 key = (O_2) obj;
                    V_2 typeParameter = key.a;
                    y3.g_2 eraser = (y3.g_2) this.receiver;
                    eraser.getClass();
                    wc.a_2 attributes = key.b;
                    Set visited = attributes.e;
                    Yc.v_2 erasedType;
                    // A parameter already in the visited set is not expanded again and maps to
                    // s(attributes), so recursive bounds end.
                    if (visited != null && visited.contains(typeParameter.a())) {
                        erasedType = eraser.s(attributes);
                    } else {
                        Yc.z defaultType = typeParameter.o();
                        Intrinsics.checkNotNullExpressionValue(defaultType, "getDefaultType(...)");
                        LinkedHashSet parameters = new LinkedHashSet<>();
                        S7.c_2.s(defaultType, defaultType, parameters, visited);
                        int mapCapacity = Hb.E_2.h0(Hb.r_2.Z(parameters));
                        // The map starts with capacity at least 16.
                        int capacity = mapCapacity >= 16 ? mapCapacity : 16;
                        Map substitution = new LinkedHashMap<>(capacity);
                        for (V_2 parameter : (LinkedHashSet<V_2>) parameters) {
                            P_2 projection;
                            if (visited != null && visited.contains(parameter)) {
                                projection = Yc.X_2.l(parameter, attributes);
                            } else {
                                Set currentVisited = attributes.e;
                                Yc.v_2 upperBound = eraser.t(parameter,
                                        wc.a_2.a(attributes, null, false,
                                                currentVisited != null ? G_2.R0(currentVisited, typeParameter) : a.a_2.A0(typeParameter),
                                                null, 47));
                                ((p5.y_2) eraser.W).getClass();
                                projection = p5.y_2.c(parameter, attributes, eraser, upperBound);
                            }
                            substitution.put(parameter.A(), projection);
                        }
                        kotlin.reflect.jvm.internal.impl.types.a_2 substitutor = kotlin.reflect.jvm.internal.impl.types.a_2
                                .e(new M_2(substitution, false));
                        List upperBounds = typeParameter.getUpperBounds();
                        Intrinsics.checkNotNullExpressionValue(upperBounds, "getUpperBounds(...)");
                        Ib.g_2 erasedBounds = eraser.A(substitutor, upperBounds, attributes);
                        if (!erasedBounds.W.isEmpty()) {
                            ((Yc.d_2) eraser.X).getClass();
                            // A result that is not empty must hold exactly one bound, or an
                            // IllegalArgumentException is thrown.
                            if (erasedBounds.W.e0 != 1) {
                                throw new IllegalArgumentException("Should only be one computed upper bound if no need to intersect all bounds".toString());
                            }
                            erasedType = (Yc.v_2) Hb.p_2.G0(erasedBounds);
                        } else {
                            erasedType = eraser.s(attributes);
                        }
                    }
                    return erasedType;
                }
                case 21: {
                    M0.c_2 cacheScope = (M0.c_2) obj;
                    Z.u_2 borderNode = (Z.u_2) this.receiver;
                    float strokeWidthPx = 1.0F;
                    int configMatches = 0;
                    float widthDp = borderNode.m0;
                    E9.g_2 drawResult;
                    // A border is drawn only when the width in pixels is not negative and the
                    // smaller side of the area is above zero; otherwise Z.q_2.X is used.
                    if (cacheScope.getDensity() * widthDp >= 0.0F && O0.f_2.c(cacheScope.W.d()) > 0.0F) {
                        // A width that B1.e_2.a reports as zero keeps the 1 px hairline; any other
                        // width is density times width, rounded up.
                        if (!B1.e_2.a(borderNode.m0, 0.0F)) {
                            float currentWidth = borderNode.m0;
                            strokeWidthPx = (float) Math.ceil(cacheScope.getDensity() * currentWidth);
                        }
                        float minDimension = O0.f_2.c(cacheScope.W.d());
                        float two = 2;
                        // The stroke is at most half the smaller side, rounded up: with a 10 px
                        // side a 7 px stroke becomes 5.
                        float strokeWidth = Math.min(strokeWidthPx, (float) Math.ceil(minDimension / two));
                        float halfStroke = strokeWidth / two;
                        long topLeft = E.n_2.b(halfStroke, halfStroke);
                        long borderSize = O.e_2.c(O0.f_2.d(cacheScope.W.d()) - strokeWidth,
                                O0.f_2.b(cacheScope.W.d()) - strokeWidth);
                        float doubleStroke = strokeWidth * two;
                        boolean fillArea;
                        // When two strokes cover more than the smaller side, fillArea fills the
                        // area rather than drawing a ring.
                        if (doubleStroke > O0.f_2.c(cacheScope.W.d())) {
                            fillArea = true;
                        } else {
                            fillArea = false;
                        }
                        P0.G_2 outline = borderNode.o0.b(cacheScope.W.d(), cacheScope.W.getLayoutDirection(), cacheScope);
                        if (outline instanceof P0.D_2) {
                            P0.o_2 brush = borderNode.n0;
                            P0.D_2 genericOutline = (P0.D_2) outline;
                            if (!fillArea) {
                                int bitmapConfig;
                                P0.l_2 colorFilter;
                                if (brush instanceof P0.O_2) {
                                    long color = ((P0.O_2) brush).a;
                                    ColorFilter filter;
                                    // On SDK 29 and later the filter comes from P0.m_2; older
                                    // releases build a PorterDuffColorFilter from the ARGB int and
                                    // mode 5.
                                    if (Build.VERSION.SDK_INT >= 29) {
                                        filter = P0.m_2.a.a(color, 5);
                                    } else {
                                        int argb = I_2.D(color);
                                        PorterDuff.Mode mode = I_2.G(5);
                                        filter = new PorterDuffColorFilter(argb, mode);
                                    }
                                    colorFilter = new P0.l_2(color, 5, filter);
                                    // A solid color brush gets config 1 with a color filter set to
                                    // it; any other brush uses config 0 and no filter.
                                    bitmapConfig = 1;
                                } else {
                                    bitmapConfig = 0;
                                    colorFilter = null;
                                }
                                H_2 outlinePath = genericOutline.a;
                                O0.d_2 pathBounds = ((P0.i) outlinePath).c();
                                if (borderNode.l0 == null) {
                                    borderNode.l0 = new Z.p_2();
                                }
                                Z.p_2 cache = borderNode.l0;
                                Intrinsics.checkNotNull(cache);
                                H_2 borderPath = cache.d;
                                if (borderPath == null) {
                                    borderPath = I_2.h();
                                    cache.d = borderPath;
                                }
                                P0.i androidPath = (P0.i) borderPath;
                                androidPath.e();
                                H_2.b(borderPath, pathBounds);
                                androidPath.d(androidPath, outlinePath, 0);
                                Ub.x_2 bitmapRef = new Ub.x_2();
                                long bitmapSize = a.a_2.a((int) (float) Math.ceil(pathBounds.d()),
                                        (int) (float) Math.ceil(pathBounds.c()));
                                Z.p_2 borderCache = borderNode.l0;
                                Intrinsics.checkNotNull(borderCache);
                                P0.g_2 imageBitmap = borderCache.a;
                                P0.q_2 canvas = borderCache.b;
                                B_2 currentConfig;
                                if (imageBitmap != null) {
                                    int config = imageBitmap.a();
                                    currentConfig = new B_2(config);
                                } else {
                                    currentConfig = null;
                                }
                                // configMatches becomes 1 when there is no cached bitmap, when its
                                // config is not 0, or when the cached config equals the wanted
                                // one.
                                if (currentConfig == null ? true : !B_2.a(currentConfig.a, 0)) {
                                    B_2 existingConfig;
                                    if (imageBitmap != null) {
                                        int config = imageBitmap.a();
                                        existingConfig = new B_2(config);
                                    } else {
                                        existingConfig = null;
                                    }
                                    if ((!(existingConfig instanceof B_2) || bitmapConfig != existingConfig.a ? 0 : 1) != 0) {
                                        configMatches = 1;
                                    }
                                } else {
                                    configMatches = 1;
                                }
                                // Reuse the cached bitmap when it is large enough and of a matching config.
                                prepareBitmap: {
                                    if (imageBitmap != null && canvas != null) {
                                        float cacheWidth = O0.f_2.d(cacheScope.W.d());
                                        Bitmap bitmap = imageBitmap.a;
                                        if (!(cacheWidth > bitmap.getWidth()) && !(O0.f_2.b(cacheScope.W.d()) > bitmap.getHeight())
                                                && configMatches != 0) {
                                            // Leaving the block keeps the cached bitmap and
                                            // canvas; they are replaced only when missing, too
                                            // small in either dimension, or of another config.
                                            break prepareBitmap;
                                        }
                                    }
                                    // bitmapSize packs width in the high 32 bits and height in the
                                    // low 32, so a 40 by 12 size unpacks to 40 and 12 here.
                                    imageBitmap = I_2.f((int) (bitmapSize >> 32), (int) (bitmapSize & 0xffffffffL), bitmapConfig);
                                    borderCache.a = imageBitmap;
                                    canvas = I_2.a(imageBitmap);
                                    borderCache.b = canvas;
                                }
                                R0.b_2 drawScope = borderCache.c;
                                if (drawScope == null) {
                                    drawScope = new R0.b_2();
                                    borderCache.c = drawScope;
                                }
                                long drawSize = a.a_2.O0(bitmapSize);
                                B1.k_2 layoutDirection = cacheScope.W.getLayoutDirection();
                                R0.a_2 drawParams = drawScope.W;
                                B1.b_2 previousDensity = drawParams.a;
                                B1.k_2 previousLayoutDirection = drawParams.b;
                                P0.q_2 previousCanvas = drawParams.c;
                                long previousSize = drawParams.d;
                                // The draw scope's density, direction, canvas and size are swapped
                                // for the bitmap ones and restored once drawing ends.
                                drawParams.a = cacheScope;
                                drawParams.b = layoutDirection;
                                drawParams.c = canvas;
                                drawParams.d = drawSize;
                                // Each canvas.h() here pairs with canvas.r() further down, so the
                                // canvas ends in the state it had before.
                                canvas.h();
                                R0.d_2.h0(0.0F, 58, P0.t_2.b, drawSize, drawScope);
                                // Shifting by minus the path bounds origin puts the outline's top
                                // left at 0,0 inside the bitmap; the same translate is reversed on
                                // every exit path below.
                                float translateX = -pathBounds.a;
                                float translateY = -pathBounds.b;
                                y3.k_2 drawContext = drawScope.X;
                                ((MultiRoleHandler) drawContext.X).translate(translateX, translateY);
                                float scaleX;
                                float scaleY;
                                long pivot;
                                long savedSize;
                                Throwable failure;
                                try {
                                    R0.d_2.b0(drawScope, genericOutline.a, brush, 0.0F, new R0.h_2(doubleStroke, 0.0F, 0, 0, 30), 52);
                                    float drawWidth = O0.f_2.d(drawScope.d());
                                    float onePixel = 1;
                                    // Scale grows each dimension by one pixel around the center;
                                    // with a 100 px wide bitmap scaleX is 101 / 100 = 1.01.
                                    scaleX = (drawWidth + onePixel) / O0.f_2.d(drawScope.d());
                                    scaleY = (O0.f_2.b(drawScope.d()) + onePixel) / O0.f_2.b(drawScope.d());
                                    pivot = drawScope.i0();
                                    savedSize = drawContext.x();
                                    drawContext.r().h();
                                } catch (Throwable drawError) {
                                    // A failure before scaling undoes only the translate, because
                                    // no save has been made on the context canvas yet.
                                    failure = drawError;
                                    ((MultiRoleHandler) drawContext.X).translate(-translateX, -translateY);
                                    throw failure;
                                }
                                try {
                                    ((MultiRoleHandler) drawContext.X).scale(scaleX, scaleY, pivot);
                                    R0.d_2.b0(drawScope, borderPath, brush, 0.0F, null, 28);
                                } catch (Throwable drawError) {
                                    // The saved layer and size are restored before the error goes
                                    // on; if the restore fails too, the translate is still undone.
                                    try {
                                        drawContext.r().r();
                                        drawContext.L(savedSize);
                                        throw drawError;
                                    } catch (Throwable restoreError) {
                                        failure = restoreError;
                                        ((MultiRoleHandler) drawContext.X).translate(-translateX, -translateY);
                                        throw failure;
                                    }
                                }
                                try {
                                    drawContext.r().r();
                                    drawContext.L(savedSize);
                                } catch (Throwable restoreError) {
                                    failure = restoreError;
                                    ((MultiRoleHandler) drawContext.X).translate(-translateX, -translateY);
                                    throw failure;
                                }
                                ((MultiRoleHandler) drawContext.X).translate(-translateX, -translateY);
                                canvas.r();
                                drawParams.a = previousDensity;
                                drawParams.b = previousLayoutDirection;
                                drawParams.c = previousCanvas;
                                drawParams.d = previousSize;
                                imageBitmap.a.prepareToDraw();
                                bitmapRef.W = imageBitmap;
                                // bitmapRef holds the prepared bitmap so the draw callback can
                                // blit it with the path bounds, size and color filter.
                                return cacheScope.a(new Z.s_2(pathBounds, bitmapRef, bitmapSize, colorFilter));
                            }
                            drawResult = cacheScope.a(new Wc.j(6, genericOutline, brush));
                        } else if (outline instanceof P0.F_2) {
                            P0.o_2 brush = borderNode.n0;
                            O0.e_2 roundRect = ((P0.F_2) outline).a;
                            // G7.l_2.p decides whether the rounded rect goes through the direct
                            // Z.t_2 draw; other rounded rects are drawn as paths.
                            if (G7.l_2.p(roundRect)) {
                                long cornerRadius = roundRect.e;
                                R0.h_2 stroke = new R0.h_2(strokeWidth, 0.0F, 0, 0, 30);
                                drawResult = cacheScope.a(new Z.t_2(fillArea, brush, cornerRadius, halfStroke, strokeWidth, topLeft,
                                        borderSize, stroke));
                            } else {
                                if (borderNode.l0 == null) {
                                    borderNode.l0 = new Z.p_2();
                                }
                                Z.p_2 cache = borderNode.l0;
                                Intrinsics.checkNotNull(cache);
                                H_2 borderPath = cache.d;
                                if (borderPath == null) {
                                    borderPath = I_2.h();
                                    cache.d = borderPath;
                                }
                                P0.i androidPath = (P0.i) borderPath;
                                androidPath.e();
                                H_2.a(androidPath, roundRect);
                                // Outside of fill mode, the inner rect, inset by the stroke with
                                // radii passed through F.i.R, is combined with the outer path
                                // using op 0.
                                if (!fillArea) {
                                    P0.i insetPath = I_2.h();
                                    float insetRight = roundRect.b() - strokeWidth;
                                    float insetBottom = roundRect.a() - strokeWidth;
                                    long topLeftRadius = F.i.R(strokeWidth, roundRect.e);
                                    long topRightRadius = F.i.R(strokeWidth, roundRect.f);
                                    long bottomLeftRadius = F.i.R(strokeWidth, roundRect.h);
                                    long bottomRightRadius = F.i.R(strokeWidth, roundRect.g);
                                    H_2.a(insetPath, new O0.e_2(strokeWidth, strokeWidth, insetRight, insetBottom, topLeftRadius,
                                            topRightRadius, bottomRightRadius, bottomLeftRadius));
                                    androidPath.d(androidPath, insetPath, 0);
                                }
                                drawResult = cacheScope.a(new Wc.j(7, androidPath, brush));
                            }
                        } else {
                            // Only these three outline kinds exist; any other kind throws, as a
                            // Kotlin when with no branch does.
                            if (!(outline instanceof P0.E_2)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            P0.o_2 brush = borderNode.n0;
                            long rectTopLeft = fillArea ? 0L : topLeft;
                            long rectSize = fillArea ? cacheScope.W.d() : borderSize;
                            R0.e_2 style = fillArea ? R0.g_2.a : new R0.h_2(strokeWidth, 0.0F, 0, 0, 30);
                            drawResult = cacheScope.a(new Z.r_2(brush, rectTopLeft, rectSize, style));
                        }
                    } else {
                        drawResult = cacheScope.a(Z.q_2.X);
                    }
                    return drawResult;
                }
                case 22: {
                    Object offset = obj;
                    androidx.compose.foundation.AbstractClickableNode clickableNode = (androidx.compose.foundation.AbstractClickableNode) this.receiver;
                    // The click action runs only when p0 is true; the offset is not used.
                    if ((Boolean) LibraryCalls.call(clickableNode, androidx.compose.foundation.AbstractClickableNode.class, "getEnabled")) {
                        ((Function0) LibraryCalls.call(clickableNode, androidx.compose.foundation.AbstractClickableNode.class, "getOnClick")).invoke();
                    }
                    return Unit.INSTANCE;
                }
                case 23: {
                    float delta = ((Number) obj).floatValue();
                    ScrollState scrollState = (ScrollState) this.receiver;
                    // The target adds the leftover fraction from earlier calls, so sub-pixel
                    // deltas pile up until they make a whole pixel.
                    float target = scrollState.getValue() + delta + (float) LibraryCalls.get(scrollState, ScrollState.class, "accumulator");
                    float clamped = kotlin.ranges.RangesKt.coerceIn(target, 0.0F, (float) scrollState.getMaxValue());
                    // hitBound is 1 when clamping changed the target, that is, the scroll reached
                    // 0 or the maximum.
                    int hitBound = (target == clamped ? 1 : 0) ^ 1;
                    androidx.compose.runtime.MutableIntState position = LibraryCalls.get(scrollState, ScrollState.class, "value$delegate");
                    float consumed = clamped - position.getIntValue();
                    int rounded = Math.round(consumed);
                    position.setIntValue(position.getIntValue() + rounded);
                    // The rounding remainder is kept for later calls: consuming 2.6 moves 3 px and
                    // stores -0.4.
                    LibraryCalls.set(scrollState, ScrollState.class, "accumulator", consumed - rounded);
                    // At a bound only the clamped amount is reported as consumed; otherwise the
                    // whole delta counts, the remainder included.
                    return hitBound != 0 ? consumed : delta;
                }
                case 24: {
                    long offset = ((O0.c_2) obj).a;
                    a0.m_2 press = new a0.m_2(offset);
                    ((a0.o_2) this.receiver).a.setValue(press);
                    return Unit.INSTANCE;
                }
                case 25: {
                    Throwable cause = (Throwable) obj;
                    a1.B_2 owner = (a1.B_2) this.receiver;
                    md.f_2 continuation = owner.Y;
                    if (continuation != null) {
                        // The continuation is resumed with the cause only if set, then cleared so
                        // it cannot be resumed twice.
                        continuation.s(cause);
                    }
                    owner.Y = null;
                    return Unit.INSTANCE;
                }
                case 26:
                    ((r0_2) this.receiver).A0.o0 = (e1.r_2) obj;
                    return Unit.INSTANCE;
                case 27: {
                    long offset = ((O0.c_2) obj).a;
                    A0_2 state = (A0_2) this.receiver;
                    // The offset is adjusted through the state's h and g values and returned
                    // wrapped again.
                    long adjusted = A0_2.a(state, state.h, offset, state.g);
                    return new O0.c_2(adjusted);
                }
                case 28: {
                    String query = (String) obj;
                    Intrinsics.checkNotNull(query);
                    PlaceSettingViewModel viewModel4 = (PlaceSettingViewModel) this.receiver;
                    viewModel4.getClass();
                    ArrayList<FieldItem> all = viewModel4.items;
                    androidx.lifecycle.MutableLiveData placesState = viewModel4.placesState;
                    // When kd.q_2.T accepts the query, all items are shown and canEdit stays as it
                    // was.
                    if (StringsKt.isBlank(query)) {
                        placesState.setValue(all);
                    } else {
                        ArrayList arrayList = new ArrayList();
                        for (FieldItem fieldItem : all) {
                            // Items match when the title contains the query, with case ignored; a
                            // filtered list turns editing off.
                            if (StringsKt.contains(fieldItem.title, query, true)) {
                                arrayList.add(fieldItem);
                            }
                        }
                        placesState.setValue(arrayList);
                        viewModel4.canEdit = false;
                    }
                    return Unit.INSTANCE;
                }
                // For any other id the argument must be a Number and the receiver is returned
                // unchanged.
                default:
                    ((Number) obj).intValue();
                    return this.receiver;
            }
        } catch (Throwable thrown) {
            // Any Throwable from a case, checked or not, leaves unchanged and unwrapped; the
            // generic cast lets a checked exception pass without a throws clause.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Never returns normally; the RuntimeException return type only lets callers write "throw
     * rethrowUnchecked(t)" so the compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at run time and the
        // original object is thrown as is.
        throw (T) thrown;
    }
}
