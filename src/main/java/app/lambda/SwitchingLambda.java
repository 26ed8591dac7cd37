/*
 * Bundles many unrelated one-argument callbacks into one Function1 class. The constructor stores a
 * captured receiver and an integer id, and invoke switches on the id to one body that casts the
 * receiver and the argument to the types that body needs. The bodies include error handlers that
 * clear a busy flag and pass on a Throwable, list, zoom and preference updates for screens, Kotlin
 * reflection metadata deserialization and type-parameter erasure, and Compose graphics-layer,
 * border, click, scroll and pointer work. Private library members are reached by name through
 * LibraryCalls, and SwitchingLambdaLibrary supplies the packed-value and drawing helpers. Any
 * throwable raised in a body leaves invoke unchecked through rethrowUnchecked.
 */
package app.lambda;

import androidx.camera.core.ZoomState;

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.VersionRequirementTable;

import kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser;

import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.ReusableGraphicsLayerScope;

import androidx.compose.ui.graphics.vector.VNode;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import kotlin.reflect.jvm.internal.impl.types.ErasureTypeAttributes;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;

import androidx.compose.foundation.ScrollState;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import androidx.compose.runtime.ParcelableSnapshotMutableIntState;

import androidx.compose.foundation.gestures.ScrollingLogic;
import androidx.compose.foundation.contextmenu.ContextMenuState;

import com.google.android.material.button.MaterialButton;
import com.norvirix.twics.inventorymanager.InventoryManagerApplication;
import com.norvirix.twics.inventorymanager.ui.loadingcheckscan.list.GalreViaScanListActivity;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsViewModel;
import com.norvirix.twics.inventorymanager.ui.cysavel.settings.CysaVelSettingActivity;
import com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsViewModel;

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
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
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.foundation.BorderModifierNode;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.draw.DrawResult;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.ui.graphics.drawscope.Fill;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.ErasureProjectionComputer;
import kotlin.reflect.jvm.internal.impl.types.TypeParameterErasureOptions;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution;
import kotlin.reflect.jvm.internal.impl.types.TypeUtils;
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;
import kotlin.collections.MapsKt;
import androidx.compose.foundation.gestures.ContentInViewNode;
import androidx.compose.ui.layout.LayoutCoordinates;
import kotlinx.coroutines.CancellableContinuation;
import androidx.compose.ui.graphics.BlendModeColorFilter;
import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.CanvasKt;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.RoundRect;
import androidx.compose.ui.geometry.RoundRectKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntSizeKt;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.internal.Ref;
// One Function1 body per id; receiver is the value captured by that body.
public final class SwitchingLambda extends Lambda<Object> implements Function1<Object, Object> {
    /**
     * Selects the body that invoke runs. Ids 0 through 28 each have their own case; any other
     * value, negative included, falls to the default case, which returns the receiver.
     */
    public final int id;
    /**
     * Captured object the chosen body works on. Its required type depends on id, and a receiver of
     * the wrong type fails with ClassCastException only when invoke runs, not when the object is
     * built.
     */
    public final Object receiver;

    /**
     * Passing 1 to the Lambda superclass records an arity of one argument, matching Function1.
     * Nothing here checks that receiver suits id.
     */
    public SwitchingLambda(Object receiver, int id) {
        super(1);
        this.id = id;
        this.receiver = receiver;
    }

    /**
     * Each call runs exactly one case. Bodies with no useful result return Unit.INSTANCE; the rest
     * return a computed value, the receiver, or null.
     */
    @Override
    public final Object invoke(Object obj) {
        // Some bodies rethrow a Throwable from a finally-style cleanup; it is passed on unchecked.
        try {
            switch (this.id) {
                case 0:
                    // Case 0 only checks that the module argument is non-null and then ignores it,
                    // so every module yields the same captured KotlinType.
                    Intrinsics.checkNotNullParameter((ModuleDescriptor) obj, "it");
                    return (KotlinType) this.receiver;
                case 1: {
                    // Cases 1, 5 and 7 share one shape: reject a null throwable, turn the owning
                    // view model's busy flag off, then hand the error to that view model's
                    // handleError. Because busy is cleared first, it is already false even if
                    // handleError itself throws.
                    Throwable err = (Throwable) obj;
                    Intrinsics.checkNotNull(err);
                    MultiRoleHandler multiRoleHandler = (MultiRoleHandler) this.receiver;
                    // The getClass call throws NullPointerException on a null handler before its
                    // target field is read.
                    multiRoleHandler.getClass();
                    // The handler's target field must hold a GalviDorListViewModel, or the cast
                    // fails.
                    GalviDorListViewModel viewModel = (GalviDorListViewModel) multiRoleHandler.target;
                    viewModel.busy.setValue(Boolean.FALSE);
                    viewModel.handleError(err);
                    return Unit.INSTANCE;
                }
                case 2: {
                    // Cases 2, 6 and 8 only null-check the throwable and pass it unchanged to the
                    // receiver's own error callback.
                    Throwable err = (Throwable) obj;
                    Intrinsics.checkNotNull(err);
                    ((BillListCallback) this.receiver).onError(err);
                    return Unit.INSTANCE;
                }
                case 3: {
                    // Case 3 copies graphics-layer properties from the receiver node onto the
                    // reusable layer scope. Each value is read from the node by its getter name
                    // through LibraryCalls.callOwn.
                    ReusableGraphicsLayerScope layerScope = (ReusableGraphicsLayerScope) obj;
                    Object node = this.receiver;
                    // Scale, alpha, shadow elevation, transform origin, shape and the two shadow
                    // colors are assigned unconditionally and do not touch the mutated-fields mask
                    // here.
                    layerScope.setScaleX(LibraryCalls.callOwn(node, "getScaleX"));
                    layerScope.setScaleY(LibraryCalls.callOwn(node, "getScaleY"));
                    layerScope.setAlpha(LibraryCalls.callOwn(node, "getAlpha"));
                    // For translation, rotation, camera distance, clip and compositing strategy, a
                    // flag is ORed into the mutated-fields mask and the value set only when it
                    // differs from the scope's current one. An unchanged value leaves both the
                    // mask and the field as they were.
                    float translationX = LibraryCalls.callOwn(node, "getTranslationX");
                    // The comparison uses float !=, so a NaN value always counts as changed and
                    // always sets its flag.
                    if (layerScope.getTranslationX() != translationX) {
                        layerScope.setMutatedFields$ui_release(layerScope.getMutatedFields$ui_release() | 8);
                        layerScope.setTranslationX(translationX);
                    }
                    float translationY = LibraryCalls.callOwn(node, "getTranslationY");
                    if (layerScope.getTranslationY() != translationY) {
                        layerScope.setMutatedFields$ui_release(layerScope.getMutatedFields$ui_release() | 16);
                        layerScope.setTranslationY(translationY);
                    }
                    layerScope.setShadowElevation(LibraryCalls.callOwn(node, "getShadowElevation"));
                    float rotationX = LibraryCalls.callOwn(node, "getRotationX");
                    if (layerScope.getRotationX() != rotationX) {
                        layerScope.setMutatedFields$ui_release(layerScope.getMutatedFields$ui_release() | 256);
                        layerScope.setRotationX(rotationX);
                    }
                    float rotationY = LibraryCalls.callOwn(node, "getRotationY");
                    if (layerScope.getRotationY() != rotationY) {
                        layerScope.setMutatedFields$ui_release(layerScope.getMutatedFields$ui_release() | 512);
                        layerScope.setRotationY(rotationY);
                    }
                    float rotationZ = LibraryCalls.callOwn(node, "getRotationZ");
                    if (layerScope.getRotationZ() != rotationZ) {
                        layerScope.setMutatedFields$ui_release(layerScope.getMutatedFields$ui_release() | 1024);
                        layerScope.setRotationZ(rotationZ);
                    }
                    float cameraDistance = LibraryCalls.callOwn(node, "getCameraDistance");
                    if (layerScope.getCameraDistance() != cameraDistance) {
                        layerScope.setMutatedFields$ui_release(layerScope.getMutatedFields$ui_release() | 2048);
                        layerScope.setCameraDistance(cameraDistance);
                    }
                    // Transform origin and the shadow colors use accessors whose names carry a
                    // suffix after a dash; they are called through LibraryCalls by those exact
                    // strings, which must match the library's member names.
                    LibraryCalls.call(layerScope, ReusableGraphicsLayerScope.class, "setTransformOrigin-__ExYCQ", LibraryCalls.callOwn(node, "getTransformOrigin-SzJe1aQ"));
                    layerScope.setShape(LibraryCalls.callOwn(node, "getShape"));
                    boolean clip = LibraryCalls.callOwn(node, "getClip");
                    if (layerScope.getClip() != clip) {
                        layerScope.setMutatedFields$ui_release(layerScope.getMutatedFields$ui_release() | 16384);
                        layerScope.setClip(clip);
                    }
                    if (!Intrinsics.areEqual((Object) null, (Object) null)) {
                        layerScope.setMutatedFields$ui_release(layerScope.getMutatedFields$ui_release() | 131072);
                    }
                    LibraryCalls.call(layerScope, ReusableGraphicsLayerScope.class, "setAmbientShadowColor-8_81llA", LibraryCalls.callOwn(node, "getAmbientShadowColor-0d7_KjU"));
                    LibraryCalls.call(layerScope, ReusableGraphicsLayerScope.class, "setSpotShadowColor-8_81llA", LibraryCalls.callOwn(node, "getSpotShadowColor-0d7_KjU"));
                    // Compositing strategy is handled as an int; the scope's current value is
                    // fetched by name and cast to int before the comparison.
                    int compositingStrategy = LibraryCalls.callOwn(node, "getCompositingStrategy--NrFUSI");
                    if ((int) LibraryCalls.call(layerScope, ReusableGraphicsLayerScope.class, "getCompositingStrategy--NrFUSI") != compositingStrategy) {
                        layerScope.setMutatedFields$ui_release(layerScope.getMutatedFields$ui_release() | 32768);
                        LibraryCalls.call(layerScope, ReusableGraphicsLayerScope.class, "setCompositingStrategy-aDBOjCE", compositingStrategy);
                    }
                    return Unit.INSTANCE;
                }
                case 4: {
                    // Case 4 replaces the list shown by the scan list activity's adapter. An unset
                    // adapter throws the uninitialized-property exception rather than a
                    // NullPointerException, and the throw null after it is never reached because
                    // that helper always throws.
                    List inventories = (List) obj;
                    GalreViaScanListActivity galreViaScanListActivity = (GalreViaScanListActivity) this.receiver;
                    InventoryRecyclerAdapter inventoryAdapter = galreViaScanListActivity.adapter;
                    if (inventoryAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // The null check on the incoming list runs only after the adapter is confirmed
                    // to be set.
                    Intrinsics.checkNotNull(inventories);
                    // The list object is assigned to the field directly, so the adapter holds the
                    // same list the caller passed in.
                    inventoryAdapter.items = inventories;
                    Adapter baseAdapter = galreViaScanListActivity.adapter;
                    if (baseAdapter != null) {
                        // The adapter is notified without item ranges, so the whole list is
                        // treated as changed. The adapter field is read a second time and checked
                        // again before this call.
                        baseAdapter.notifyDataSetChanged();
                        return Unit.INSTANCE;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                case 5: {
                    Throwable err = (Throwable) obj;
                    Intrinsics.checkNotNull(err);
                    // The holder's target field must hold a CysaVelDetailsViewModel; its busy flag
                    // is cleared before handleError runs.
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
                    // The state object's viewModel field must hold a ReceivingDetailsViewModel;
                    // the same busy-then-handleError order applies.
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
                    // Case 9 first marks the tint for the updated vector node on the group, then
                    // forwards that same node to the group's invalidate listener. With no listener
                    // set, the update is only marked.
                    VNode update = (VNode) obj;
                    androidx.compose.ui.graphics.vector.GroupComponent node = (androidx.compose.ui.graphics.vector.GroupComponent) this.receiver;
                    LibraryCalls.call(node, androidx.compose.ui.graphics.vector.GroupComponent.class, "markTintForVNode", update);
                    Function1 function1 = node.getInvalidateListener$ui_release();
                    if (function1 != null) {
                        function1.invoke(update);
                    }
                    return Unit.INSTANCE;
                }
                case 10: {
                    // Case 10 looks up a deserialized package fragment for the given package name
                    // on the provider, calling findPackage by name.
                    FqName fqName = (FqName) obj;
                    Intrinsics.checkNotNullParameter(fqName, "fqName");
                    AbstractDeserializedPackageFragmentProvider provider = (AbstractDeserializedPackageFragmentProvider) this.receiver;
                    DeserializedPackageFragment fragment = LibraryCalls.call(provider, AbstractDeserializedPackageFragmentProvider.class, "findPackage", fqName);
                    // A fragment found for the name is initialized with the provider's components
                    // before it is returned. Unset components throw the uninitialized-property
                    // exception; when no fragment exists the result is null.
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
                    // Case 11 turns a lookup key into a class descriptor, first through the
                    // fictitious class factories, then from serialized class data.
                    Object key = obj;
                    Intrinsics.checkNotNullParameter(key, "key");
                    ClassDeserializer deserializer = (ClassDeserializer) this.receiver;
                    deserializer.getClass();
                    DeserializationComponents components = LibraryCalls.get(deserializer, ClassDeserializer.class, "components");
                    // The loop tries each fictitious class factory in order and returns the first
                    // non-null class one creates. Only when all of them return null, or there are
                    // none, does control reach the class-data path.
                    Iterator iterator = components.getFictitiousClassDescriptorFactories().iterator();
                    ClassDescriptor found;
                    do {
                        boolean hasNext = iterator.hasNext();
                        // The class id is read on each pass; it feeds both the factories and the
                        // fallback below.
                        ClassId classId = LibraryCalls.callOwn(key, "getClassId");
                        if (!hasNext) {
                            // Black-listed ids are never deserialized and yield null. Otherwise
                            // class data carried in the key is used first, and the components'
                            // class data finder is asked only when the key has none; if both are
                            // null the result is null.
                            if (!ClassDeserializer.Companion.getBLACK_LIST().contains(classId)) {
                                ClassData classData = LibraryCalls.callOwn(key, "getClassData");
                                if (classData != null || (classData = components.getClassDataFinder().findClassData(classId)) != null) {
                                    // A null outer class id marks a top-level class, whose context
                                    // comes from its package; a nested class instead reuses the
                                    // context of its outer class.
                                    ClassId outerClassId = classId.getOuterClassId();
                                    NameResolver nameResolver = classData.component1();
                                    ProtoBuf.Class classProto = classData.component2();
                                    BinaryVersion metadataVersion = classData.component3();
                                    DeserializationContext outerContext;
                                    if (outerClassId == null) {
                                        FqName packageFqName = classId.getPackageFqName();
                                        Intrinsics.checkNotNullExpressionValue(packageFqName, "getPackageFqName(...)");
                                        // Scans the package fragments for this package name. The
                                        // loop stops on the first fragment that is not a
                                        // deserialized one, accepting it as is, or on the first
                                        // deserialized fragment whose member scope lists the
                                        // class's short name; if none qualifies, candidate ends as
                                        // null.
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
                                            if (!(descriptor instanceof DeserializedPackageFragment)) {
                                                break;
                                            }
                                            fragment = (DeserializedPackageFragment) descriptor;
                                            shortClassName = classId.getShortClassName();
                                            Intrinsics.checkNotNullExpressionValue(shortClassName, "getShortClassName(...)");
                                            fragment.getClass();
                                        } while (!((DeserializedMemberScope) fragment.getMemberScope()).getClassNames$deserialization().contains(shortClassName));
                                        PackageFragmentDescriptor packageFragment = (PackageFragmentDescriptor) candidate;
                                        // No matching fragment means the class cannot be placed in
                                        // any package, so null is returned instead of a
                                        // descriptor.
                                        if (packageFragment == null) {
                                            return null;
                                        }
                                        // The new context is backed by the class proto's own type
                                        // table and version requirement table.
                                        ProtoBuf.TypeTable typeTableProto = classProto.getTypeTable();
                                        Intrinsics.checkNotNullExpressionValue(typeTableProto, "getTypeTable(...)");
                                        TypeTable typeTable = new TypeTable(typeTableProto);
                                        VersionRequirementTable emptyRequirements = VersionRequirementTable.Companion.getEMPTY();
                                        ProtoBuf.VersionRequirementTable requirementTableProto = classProto.getVersionRequirementTable();
                                        Intrinsics.checkNotNullExpressionValue(requirementTableProto, "getVersionRequirementTable(...)");
                                        VersionRequirementTable requirementTable = VersionRequirementTable.Companion.create(requirementTableProto);
                                        // The context is built from the matching fragment plus the
                                        // resolver and metadata version taken from the class data.
                                        outerContext = components.createContext(packageFragment, nameResolver, typeTable, requirementTable,
                                                metadataVersion, null);
                                    } else {
                                        // The outer class is requested from the same deserializer
                                        // first. A nested class yields null when the outer
                                        // descriptor is not a deserialized one, or when it
                                        // declares no nested class with this short name.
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
                                        // A nested class reuses the outer descriptor's
                                        // deserialization context as its own outer context.
                                        outerContext = outerDescriptor.getC();
                                    }
                                    SourceElement sourceElement = classData.component4();
                                    // The descriptor is built over the chosen context with the
                                    // resolver, proto, metadata version and source element all
                                    // taken from the same class data.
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
                    // Case 12 only null-checks the class id. The receiver's containerSource, read
                    // by field name, is returned when set and SourceElement.NO_SOURCE otherwise,
                    // so the result is never null.
                    Intrinsics.checkNotNullParameter((ClassId) obj, "it");
                    Object source = LibraryCalls.get(this.receiver, DeserializedPackageFragmentImpl.class, "containerSource");
                    return source == null ? SourceElement.NO_SOURCE : source;
                }
                case 13:
                    // Case 13 compares by identity: the receiver itself is shown as the text
                    // (this) instead of its own string form, and any other value goes through
                    // String.valueOf, which renders null as null.
                    return obj == this.receiver ? "(this)" : String.valueOf(obj);
                case 14: {
                    // Case 14 tracks the camera zoom ratio on the scanning fragment.
                    ZoomState cameraInfo = (ZoomState) obj;
                    BarcodeScanningFragment barcodeScanningFragment = (BarcodeScanningFragment) this.receiver;
                    // Both ratios are truncated to int before comparing, so the event is logged
                    // only when the whole-number part changes. Moving from 1.4 to 1.9 logs
                    // nothing, while 1.9 to 2.1 logs a level of 2 formatted with %d.
                    if (((int) barcodeScanningFragment.currentZoomRatio) != ((int) cameraInfo.getZoomRatio())) {
                        InventoryManagerApplication.instance.logGeneralEventWithOptions("バーコードスキャン画面", "ズームレベルを変更", new String[]{String.format("ズームレベル : %d", Arrays.copyOf(new Object[]{Integer.valueOf((int) cameraInfo.getZoomRatio())}, 1))});
                    }
                    // The full float ratio is stored on every call, logged or not, so the next
                    // comparison truncates the latest exact value.
                    barcodeScanningFragment.currentZoomRatio = cameraInfo.getZoomRatio();
                    return Unit.INSTANCE;
                }
                case 15:
                    // Case 15 checks that the clicked button is non-null and ignores it otherwise.
                    Intrinsics.checkNotNullParameter((MaterialButton) obj, "it");
                    // Each click creates a fresh single-thread executor, runs one DispatchRunnable
                    // built from the adapter and 0 on it, and calls shutdown at once. Shutdown
                    // still lets the queued task run to the end and then ends the thread, so no
                    // executor outlives the click.
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    executor.execute(new DispatchRunnable((RecordListAdapter) this.receiver, 0));
                    executor.shutdown();
                    return Unit.INSTANCE;
                case 16: {
                    // Case 16 clamps a four-component animation vector and converts it to a color
                    // in the receiver's color space.
                    androidx.compose.animation.core.AnimationVector4D color = (androidx.compose.animation.core.AnimationVector4D) obj;
                    float upperLimit = 1.0F;
                    float alpha = 0.0F;
                    // Component two is clamped to 0..1, components three and four to -0.5..0.5,
                    // and component one to 0..1, then they are passed in the order two, three,
                    // four, one. For example v1 -0.1, v2 1.2, v3 -0.7, v4 0.3 becomes 1.0, -0.5,
                    // 0.3, 0.0.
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
                    // The fourth component reuses atLeastMin and blueYellow as its bounds:
                    // atLeastMin keeps -0.5 unless the raw value is not below it, and blueYellow
                    // keeps 0.5 unless that result is not above it. Because each test is negated,
                    // a NaN input passes through every clamp in this case unchanged.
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
                    // The receiver supplies the target color space, and the result of
                    // ComposeBridge.oklabColor is returned without further change.
                    Object converted = ComposeBridge.oklabColor(lightness, greenRed, blueYellow, !(alpha > 1.0F) ? alpha : upperLimit,
                            (androidx.compose.ui.graphics.colorspace.ColorSpace) this.receiver);
                    return converted;
                }
                case 17: {
                    // Case 17 stores the switch's new state under a fixed preference key, using
                    // the settings activity as the context. A null Boolean is rejected before
                    // unboxing.
                    Boolean checked = (Boolean) obj;
                    Intrinsics.checkNotNull(checked);
                    boolean isDisplayed = checked;
                    SharedPreferences.Editor editor = AppPreferences.getPreferences((CysaVelSettingActivity) this.receiver).edit();
                    editor.putBoolean("SP_KEY_IS_DISPLAY_TOTAL_AMOUNT_ON_PACKING_SLIPS", isDisplayed);
                    // apply updates the in-memory preferences at once and writes to storage in the
                    // background, so no success or failure is reported here.
                    editor.apply();
                    return Unit.INSTANCE;
                }
                case 18: {
                    // Case 18 computes a type constructor's supertypes for the supertypes holder
                    // passed in and stores the cycle-free result back into it.
                    Object supertypes = obj;
                    Intrinsics.checkNotNullParameter(supertypes, "supertypes");
                    AbstractTypeConstructor typeConstructor = (AbstractTypeConstructor) this.receiver;
                    ((Object) LibraryCalls.call(typeConstructor, AbstractTypeConstructor.class, "getSupertypeLoopChecker")).getClass();
                    // getAllSupertypes is read by name from the holder; the result must be
                    // non-null.
                    Collection superTypes = LibraryCalls.callOwn(supertypes, "getAllSupertypes");
                    Intrinsics.checkNotNullParameter(superTypes, "superTypes");
                    // When no supertypes were found, the constructor's default supertype is used
                    // as a one-item list, or an empty list when that default is null.
                    if (superTypes.isEmpty()) {
                        KotlinType defaultSupertype = LibraryCalls.call(typeConstructor, AbstractTypeConstructor.class, "defaultSupertypeIfEmpty");
                        List defaults = defaultSupertype != null ? CollectionsKt.listOf(defaultSupertype) : null;
                        superTypes = (Collection) (defaults == null ? CollectionsKt.emptyList() : defaults);
                    }
                    // A collection that is already a List is passed on as is; any other collection
                    // is copied into a list first.
                    List list = superTypes instanceof List ? (List) superTypes : null;
                    // Cycles are removed by processSupertypesWithoutCycles, and its result, which
                    // must be non-null, is written back through setSupertypesWithoutCycles.
                    List refined = LibraryCalls.call(typeConstructor, AbstractTypeConstructor.class, "processSupertypesWithoutCycles", list == null ? CollectionsKt.toList((Iterable) superTypes) : list);
                    Intrinsics.checkNotNullParameter(refined, "<set-?>");
                    LibraryCalls.callOwn(supertypes, "setSupertypesWithoutCycles", refined);
                    return Unit.INSTANCE;
                }
                case 19: {
                    kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner kotlinTypeRefiner = (kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner) obj;
                    Intrinsics.checkNotNullParameter(kotlinTypeRefiner, "kotlinTypeRefiner");
                    // Case 19 refines the intersection type constructor with the given non-null
                    // refiner and returns a type created from the refined constructor.
                    return ((kotlin.reflect.jvm.internal.impl.types.IntersectionTypeConstructor) this.receiver).refine(kotlinTypeRefiner).createType();
                }
                case 20: {
                    Object key = obj;
                    // Case 20 computes the erased upper bound of the type parameter held in the
                    // key, using the key's erasure attributes.
                    TypeParameterDescriptor typeParameter = LibraryCalls.callOwn(key, "getTypeParameter");
                    TypeParameterUpperBoundEraser eraser = (TypeParameterUpperBoundEraser) this.receiver;
                    eraser.getClass();
                    ErasureTypeAttributes attributes = LibraryCalls.callOwn(key, "getTypeAttr");
                    Set visited = attributes.getVisitedTypeParameters();
                    KotlinType erasedType;
                    // A type parameter already in the visited set is not expanded again; the
                    // eraser's default type for these attributes is returned, which keeps a
                    // self-referencing bound from recursing forever.
                    if (visited != null && visited.contains(typeParameter.getOriginal())) {
                        erasedType = LibraryCalls.call(eraser, TypeParameterUpperBoundEraser.class, "getDefaultType", attributes);
                    } else {
                        SimpleType defaultType = typeParameter.getDefaultType();
                        Intrinsics.checkNotNullExpressionValue(defaultType, "getDefaultType(...)");
                        // Collects the type parameters reached from this parameter's default type,
                        // given the visited set, in first-seen order; the LinkedHashSet drops
                        // duplicates.
                        LinkedHashSet parameters = new LinkedHashSet<>();
                        parameters.addAll(TypeUtilsKt.extractTypeParametersFromUpperBounds(defaultType, visited));
                        // The map is sized from the set's size with a floor of 16, so for a
                        // handful of parameters a capacity of 16 is used.
                        int mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(parameters, 10));
                        int capacity = mapCapacity >= 16 ? mapCapacity : 16;
                        Map substitution = new LinkedHashMap<>(capacity);
                        for (TypeParameterDescriptor parameter : (LinkedHashSet<TypeParameterDescriptor>) parameters) {
                            TypeProjection projection;
                            // Parameters already visited become star projections. Each other
                            // parameter gets its own erased upper bound, computed with the current
                            // parameter added to the visited set, then a projection from the
                            // eraser's projection computer.
                            if (visited != null && visited.contains(parameter)) {
                                projection = TypeUtils.makeStarProjection(parameter, attributes);
                            } else {
                                KotlinType upperBound = eraser.getErasedUpperBound(parameter, attributes.withNewVisitedTypeParameter(typeParameter));
                                ErasureProjectionComputer projectionComputer = LibraryCalls.get(eraser, TypeParameterUpperBoundEraser.class, "projectionComputer");
                                projection = projectionComputer.computeProjection(parameter, attributes, eraser, upperBound);
                            }
                            substitution.put(parameter.getTypeConstructor(), projection);
                        }
                        // The substitutor replaces each collected parameter's type constructor
                        // with its projection and is then applied to this parameter's declared
                        // upper bounds.
                        TypeSubstitutor substitutor = TypeSubstitutor
                                .create(TypeConstructorSubstitution.Companion.createByConstructorsMap(substitution, false));
                        List upperBounds = typeParameter.getUpperBounds();
                        Intrinsics.checkNotNullExpressionValue(upperBounds, "getUpperBounds(...)");
                        Set erasedBounds = LibraryCalls.call(eraser, TypeParameterUpperBoundEraser.class, "substituteErasedUpperBounds", substitutor, upperBounds, attributes);
                        // A non-empty result must hold exactly one bound, or
                        // IllegalArgumentException is thrown; an empty result falls back to the
                        // default type for these attributes.
                        if (!erasedBounds.isEmpty()) {
                            ((TypeParameterErasureOptions) LibraryCalls.get(eraser, TypeParameterUpperBoundEraser.class, "options")).getClass();
                            if (erasedBounds.size() != 1) {
                                throw new IllegalArgumentException("Should only be one computed upper bound if no need to intersect all bounds".toString());
                            }
                            erasedType = (KotlinType) CollectionsKt.single(erasedBounds);
                        } else {
                            erasedType = LibraryCalls.call(eraser, TypeParameterUpperBoundEraser.class, "getDefaultType", attributes);
                        }
                    }
                    return erasedType;
                }
                case 21: {
                    // Case 21 builds the cached drawing for a border: it derives a stroke width in
                    // pixels, picks a strategy from the outline of the node's shape, and returns
                    // the DrawResult that draws the content plus the border.
                    CacheDrawScope cacheScope = (CacheDrawScope) obj;
                    BorderModifierNode borderNode = (BorderModifierNode) this.receiver;
                    float strokeWidthPx = 1.0F;
                    int configMatches = 0;
                    float widthDp = LibraryCalls.get(borderNode, BorderModifierNode.class, "width");
                    DrawResult drawResult;
                    // A border is drawn only when density times width is non-negative and the
                    // smaller side of the area is positive; otherwise only the content is drawn.
                    if (cacheScope.getDensity() * widthDp >= 0.0F && SwitchingLambdaLibrary.minDimension(SwitchingLambdaLibrary.size(cacheScope)) > 0.0F) {
                        // A width of exactly zero keeps the one-pixel default; any other width
                        // becomes ceil(density × width). With density 2.0 and width 1.5 the stroke
                        // is ceil(3.0) = 3 pixels.
                        if (Float.compare(widthDp, 0.0F) != 0) {
                            float currentWidth = widthDp;
                            strokeWidthPx = (float) Math.ceil(cacheScope.getDensity() * currentWidth);
                        }
                        float minDimension = SwitchingLambdaLibrary.minDimension(SwitchingLambdaLibrary.size(cacheScope));
                        float two = 2;
                        // The stroke is capped at half the smaller side, rounded up. For a 100 ×
                        // 40 area and a 3-pixel stroke: strokeWidth = min(3, ceil(20)) = 3,
                        // halfStroke = 1.5, topLeft = (1.5, 1.5) and borderSize = 97 × 37, which
                        // keeps a centered stroke inside the bounds.
                        float strokeWidth = Math.min(strokeWidthPx, (float) Math.ceil(minDimension / two));
                        float halfStroke = strokeWidth / two;
                        long topLeft = SwitchingLambdaLibrary.offsetBits(halfStroke, halfStroke);
                        long borderSize = SwitchingLambdaLibrary.sizeBits(SwitchingLambdaLibrary.width(SwitchingLambdaLibrary.size(cacheScope)) - strokeWidth,
                                SwitchingLambdaLibrary.height(SwitchingLambdaLibrary.size(cacheScope)) - strokeWidth);
                        float doubleStroke = strokeWidth * two;
                        boolean fillArea;
                        // fillArea is set when two strokes exceed the smaller side. On a
                        // 41-pixel-high area a large stroke is capped at ceil(20.5) = 21 and
                        // doubled to 42, which is over 41, so several branches below fill instead
                        // of drawing a ring.
                        if (doubleStroke > SwitchingLambdaLibrary.minDimension(SwitchingLambdaLibrary.size(cacheScope))) {
                            fillArea = true;
                        } else {
                            fillArea = false;
                        }
                        Outline outline = SwitchingLambdaLibrary.createOutline(borderNode.getShape(), cacheScope);
                        // A generic outline that needs a ring is rendered into a cached bitmap; a
                        // filled generic outline instead goes to drawGenericBorder$1 with the
                        // outline and brush.
                        if (outline instanceof Outline.Generic) {
                            Brush brush = borderNode.getBrush();
                            Outline.Generic genericOutline = (Outline.Generic) outline;
                            if (!fillArea) {
                                int bitmapConfig;
                                BlendModeColorFilter colorFilter;
                                // A solid-color brush gets a blend-mode color filter with mode 5,
                                // built natively on API 29 and above and from a
                                // PorterDuffColorFilter below it, and asks for bitmap config 1.
                                // Any other brush asks for config 0 and gets no filter.
                                if (brush instanceof SolidColor) {
                                    long color = SwitchingLambdaLibrary.colorBits((SolidColor) brush);
                                    ColorFilter filter;
                                    if (Build.VERSION.SDK_INT >= 29) {
                                        filter = SwitchingLambdaLibrary.nativeBlendModeFilter(color, 5);
                                    } else {
                                        int argb = SwitchingLambdaLibrary.toArgb(color);
                                        PorterDuff.Mode mode = SwitchingLambdaLibrary.porterDuffMode(5);
                                        filter = new PorterDuffColorFilter(argb, mode);
                                    }
                                    colorFilter = SwitchingLambdaLibrary.blendModeColorFilter(color, 5, filter);
                                    bitmapConfig = 1;
                                } else {
                                    bitmapConfig = 0;
                                    colorFilter = null;
                                }
                                Path outlinePath = genericOutline.getPath();
                                Rect pathBounds = outlinePath.getBounds();
                                // The node's border cache and its border path are created on first
                                // use and kept, so later calls reset and refill the same Path
                                // object.
                                if (LibraryCalls.get(borderNode, BorderModifierNode.class, "borderCache") == null) {
                                    LibraryCalls.set(borderNode, BorderModifierNode.class, "borderCache", LibraryCalls.construct("androidx.compose.foundation.BorderCache"));
                                }
                                Object cache = LibraryCalls.get(borderNode, BorderModifierNode.class, "borderCache");
                                Intrinsics.checkNotNull(cache);
                                Path borderPath = LibraryCalls.get(cache, cache.getClass(), "borderPath");
                                if (borderPath == null) {
                                    borderPath = AndroidPath_androidKt.Path();
                                    LibraryCalls.set(cache, cache.getClass(), "borderPath", borderPath);
                                }
                                AndroidPath androidPath = (AndroidPath) borderPath;
                                androidPath.reset();
                                // The border path is the outline's bounding rectangle, combined in
                                // place with the outline path through op code 0.
                                borderPath.addRect(pathBounds, Path.Direction.CounterClockwise);
                                SwitchingLambdaLibrary.op(androidPath, androidPath, outlinePath, 0);
                                Ref.ObjectRef<ImageBitmap> bitmapRef = new Ref.ObjectRef<>();
                                // The bitmap size rounds the path bounds up to whole pixels:
                                // bounds of 99.2 × 40.6 give a 100 × 41 bitmap.
                                long bitmapSize = IntSizeKt.IntSize((int) (float) Math.ceil(pathBounds.getWidth()),
                                        (int) (float) Math.ceil(pathBounds.getHeight()));
                                Object borderCache = LibraryCalls.get(borderNode, BorderModifierNode.class, "borderCache");
                                Intrinsics.checkNotNull(borderCache);
                                ImageBitmap imageBitmap = LibraryCalls.get(borderCache, borderCache.getClass(), "imageBitmap");
                                Canvas canvas = LibraryCalls.get(borderCache, borderCache.getClass(), "canvas");
                                Integer currentConfig;
                                if (imageBitmap != null) {
                                    int config = SwitchingLambdaLibrary.config(imageBitmap);
                                    currentConfig = config;
                                } else {
                                    currentConfig = null;
                                }
                                // configMatches becomes 1 when the cached bitmap's config is 0 or
                                // equals the requested config; it stays 0 when there is no cached
                                // bitmap or the configs differ. A cached config-0 bitmap therefore
                                // serves either request, while a config-1 bitmap serves only
                                // config 1.
                                if (currentConfig == null ? true : currentConfig != 0) {
                                    Integer existingConfig;
                                    if (imageBitmap != null) {
                                        int config = SwitchingLambdaLibrary.config(imageBitmap);
                                        existingConfig = config;
                                    } else {
                                        existingConfig = null;
                                    }
                                    if ((!(existingConfig instanceof Integer) || bitmapConfig != existingConfig ? 0 : 1) != 0) {
                                        configMatches = 1;
                                    }
                                } else {
                                    configMatches = 1;
                                }
                                // Reuse the cached bitmap when it is large enough and of a matching config.
                                prepareBitmap: {
                                    // The cached bitmap and canvas are kept only when both exist,
                                    // the drawing area's width and height fit inside the bitmap,
                                    // and configMatches is set. Otherwise a new bitmap of
                                    // bitmapSize and a canvas over it replace the cached pair.
                                    if (imageBitmap != null && canvas != null) {
                                        float cacheWidth = SwitchingLambdaLibrary.width(SwitchingLambdaLibrary.size(cacheScope));
                                        Bitmap bitmap = AndroidImageBitmap_androidKt.asAndroidBitmap(imageBitmap);
                                        if (!(cacheWidth > bitmap.getWidth()) && !(SwitchingLambdaLibrary.height(SwitchingLambdaLibrary.size(cacheScope)) > bitmap.getHeight())
                                                && configMatches != 0) {
                                            break prepareBitmap;
                                        }
                                    }
                                    // bitmapSize holds the width in its high 32 bits and the
                                    // height in its low 32 bits, which the shift and the mask take
                                    // apart.
                                    imageBitmap = SwitchingLambdaLibrary.imageBitmap((int) (bitmapSize >> 32), (int) (bitmapSize & 0xffffffffL), bitmapConfig);
                                    LibraryCalls.set(borderCache, borderCache.getClass(), "imageBitmap", imageBitmap);
                                    canvas = CanvasKt.Canvas(imageBitmap);
                                    LibraryCalls.set(borderCache, borderCache.getClass(), "canvas", canvas);
                                }
                                // The cache's CanvasDrawScope is also created once and reused by
                                // later calls.
                                CanvasDrawScope drawScope = LibraryCalls.get(borderCache, borderCache.getClass(), "canvasDrawScope");
                                if (drawScope == null) {
                                    drawScope = new CanvasDrawScope();
                                    LibraryCalls.set(borderCache, borderCache.getClass(), "canvasDrawScope", drawScope);
                                }
                                long drawSize = SwitchingLambdaLibrary.toSize(bitmapSize);
                                LayoutDirection layoutDirection = cacheScope.getLayoutDirection();
                                CanvasDrawScope.DrawParams drawParams = drawScope.getDrawParams();
                                // The draw parameters' current density, layout direction, canvas
                                // and size are saved and restored after drawing; meanwhile they
                                // point at the cache scope's density and direction, the bitmap
                                // canvas and the bitmap size.
                                Density previousDensity = drawParams.getDensity();
                                LayoutDirection previousLayoutDirection = drawParams.getLayoutDirection();
                                Canvas previousCanvas = drawParams.getCanvas();
                                long previousSize = SwitchingLambdaLibrary.size(drawParams);
                                drawParams.setDensity(cacheScope);
                                drawParams.setLayoutDirection(layoutDirection);
                                drawParams.setCanvas(canvas);
                                SwitchingLambdaLibrary.setSize(drawParams, drawSize);
                                canvas.save();
                                // The bitmap is cleared over the whole draw size first, so nothing
                                // from an earlier drawing on a reused bitmap remains.
                                SwitchingLambdaLibrary.clearRect(drawScope, drawSize);
                                // Translating by minus the bounds' left and top moves the path's
                                // top-left corner to the bitmap origin; bounds starting at (-2,
                                // -3) give a shift of (2, 3). Every exit below, normal or by
                                // exception, translates back by the same amounts.
                                float translateX = -pathBounds.getLeft();
                                float translateY = -pathBounds.getTop();
                                DrawContext drawContext = drawScope.getDrawContext();
                                drawContext.getTransform().translate(translateX, translateY);
                                float scaleX;
                                float scaleY;
                                long pivot;
                                long savedSize;
                                Throwable failure;
                                try {
                                    // The outline is stroked at twice the stroke width; since the
                                    // stroke is centered on the path, strokeWidth of it lies on
                                    // each side of the outline.
                                    SwitchingLambdaLibrary.drawPath(drawScope, genericOutline.getPath(), brush, 0.0F, SwitchingLambdaLibrary.stroke(doubleStroke), 52);
                                    float drawWidth = SwitchingLambdaLibrary.width(SwitchingLambdaLibrary.size(drawScope));
                                    float onePixel = 1;
                                    // The scale factors grow the drawing by one pixel in each
                                    // dimension about the center: a 100-pixel-wide bitmap gives
                                    // scaleX = 101 / 100 = 1.01.
                                    scaleX = (drawWidth + onePixel) / SwitchingLambdaLibrary.width(SwitchingLambdaLibrary.size(drawScope));
                                    scaleY = (SwitchingLambdaLibrary.height(SwitchingLambdaLibrary.size(drawScope)) + onePixel) / SwitchingLambdaLibrary.height(SwitchingLambdaLibrary.size(drawScope));
                                    pivot = SwitchingLambdaLibrary.center(drawScope);
                                    savedSize = SwitchingLambdaLibrary.size(drawContext);
                                    // This canvas save is matched by a restore both on the failure
                                    // path and on the normal path below, each of which also puts
                                    // the saved size back.
                                    drawContext.getCanvas().save();
                                } catch (Throwable drawError) {
                                    failure = drawError;
                                    drawContext.getTransform().translate(-translateX, -translateY);
                                    throw failure;
                                }
                                try {
                                    // The border path is then filled with the brush, scaled about
                                    // the center, over the stroked outline.
                                    SwitchingLambdaLibrary.scale(drawContext.getTransform(), scaleX, scaleY, pivot);
                                    SwitchingLambdaLibrary.drawPath(drawScope, borderPath, brush, 0.0F, null, 28);
                                } catch (Throwable drawError) {
                                    // On a drawing failure the canvas is restored and the size put
                                    // back before the error is rethrown. The inner catch also
                                    // catches that rethrow, so the translation is undone and the
                                    // same error still propagates.
                                    try {
                                        drawContext.getCanvas().restore();
                                        SwitchingLambdaLibrary.setSize(drawContext, savedSize);
                                        throw drawError;
                                    } catch (Throwable restoreError) {
                                        failure = restoreError;
                                        drawContext.getTransform().translate(-translateX, -translateY);
                                        throw failure;
                                    }
                                }
                                try {
                                    drawContext.getCanvas().restore();
                                    SwitchingLambdaLibrary.setSize(drawContext, savedSize);
                                } catch (Throwable restoreError) {
                                    failure = restoreError;
                                    drawContext.getTransform().translate(-translateX, -translateY);
                                    throw failure;
                                }
                                // After a successful draw the translation is undone, the bitmap
                                // canvas restored, and the saved draw parameters put back.
                                drawContext.getTransform().translate(-translateX, -translateY);
                                canvas.restore();
                                drawParams.setDensity(previousDensity);
                                drawParams.setLayoutDirection(previousLayoutDirection);
                                drawParams.setCanvas(previousCanvas);
                                SwitchingLambdaLibrary.setSize(drawParams, previousSize);
                                // The finished bitmap is prepared for drawing and handed through
                                // bitmapRef to drawGenericBorder$3, together with the path bounds,
                                // bitmap size and the color filter, which is null for a non-solid
                                // brush.
                                imageBitmap.prepareToDraw();
                                bitmapRef.element = imageBitmap;
                                return cacheScope.onDrawWithContent(LibraryCalls.construct("androidx.compose.foundation.BorderModifierNode$drawGenericBorder$3", pathBounds, bitmapRef, bitmapSize, colorFilter));
                            }
                            drawResult = cacheScope.onDrawWithContent(LibraryCalls.construct("androidx.compose.foundation.BorderModifierNode$drawGenericBorder$1", genericOutline, brush));
                        } else if (outline instanceof Outline.Rounded) {
                            Brush brush = borderNode.getBrush();
                            RoundRect roundRect = ((Outline.Rounded) outline).getRoundRect();
                            // A round rect with all corners alike is drawn directly by
                            // drawRoundRectBorder$1, which gets fillArea, the brush, the first
                            // corner's radius, half stroke, stroke width, topLeft, borderSize and
                            // a stroke style.
                            if (RoundRectKt.isSimple(roundRect)) {
                                long cornerRadius = SwitchingLambdaLibrary.cornerRadius(roundRect, 0);
                                Stroke stroke = SwitchingLambdaLibrary.stroke(strokeWidth);
                                drawResult = cacheScope.onDrawWithContent(LibraryCalls.construct("androidx.compose.foundation.BorderModifierNode$drawRoundRectBorder$1", fillArea, brush, cornerRadius, halfStroke, strokeWidth, topLeft,
                                        borderSize, stroke));
                            } else {
                                // Round rects with differing corners reuse the node's cached
                                // border path, which is reset and refilled with the round rect.
                                if (LibraryCalls.get(borderNode, BorderModifierNode.class, "borderCache") == null) {
                                    LibraryCalls.set(borderNode, BorderModifierNode.class, "borderCache", LibraryCalls.construct("androidx.compose.foundation.BorderCache"));
                                }
                                Object cache = LibraryCalls.get(borderNode, BorderModifierNode.class, "borderCache");
                                Intrinsics.checkNotNull(cache);
                                Path borderPath = LibraryCalls.get(cache, cache.getClass(), "borderPath");
                                if (borderPath == null) {
                                    borderPath = AndroidPath_androidKt.Path();
                                    LibraryCalls.set(cache, cache.getClass(), "borderPath", borderPath);
                                }
                                AndroidPath androidPath = (AndroidPath) borderPath;
                                androidPath.reset();
                                androidPath.addRoundRect(roundRect, Path.Direction.CounterClockwise);
                                if (!fillArea) {
                                    Path insetPath = AndroidPath_androidKt.Path();
                                    // When not filling, an inner round rect spanning from
                                    // (strokeWidth, strokeWidth) to width and height minus
                                    // strokeWidth is built, each corner radius passed through
                                    // shrink with the stroke width, and combined with the outer
                                    // path through op code 0. For a 100 × 40 rect and a 3-pixel
                                    // stroke, the inner rect spans (3, 3) to (97, 37).
                                    float insetRight = roundRect.getWidth() - strokeWidth;
                                    float insetBottom = roundRect.getHeight() - strokeWidth;
                                    long topLeftRadius = SwitchingLambdaLibrary.shrink(strokeWidth, SwitchingLambdaLibrary.cornerRadius(roundRect, 0));
                                    long topRightRadius = SwitchingLambdaLibrary.shrink(strokeWidth, SwitchingLambdaLibrary.cornerRadius(roundRect, 1));
                                    long bottomLeftRadius = SwitchingLambdaLibrary.shrink(strokeWidth, SwitchingLambdaLibrary.cornerRadius(roundRect, 3));
                                    long bottomRightRadius = SwitchingLambdaLibrary.shrink(strokeWidth, SwitchingLambdaLibrary.cornerRadius(roundRect, 2));
                                    SwitchingLambdaLibrary.addRoundRect(insetPath, SwitchingLambdaLibrary.roundRect(strokeWidth, strokeWidth, insetRight, insetBottom, topLeftRadius,
                                            topRightRadius, bottomRightRadius, bottomLeftRadius));
                                    SwitchingLambdaLibrary.op(androidPath, androidPath, insetPath, 0);
                                }
                                // The finished path is drawn with the brush by
                                // drawRoundRectBorder$2, with the content drawn as well.
                                drawResult = cacheScope.onDrawWithContent(LibraryCalls.construct("androidx.compose.foundation.BorderModifierNode$drawRoundRectBorder$2", androidPath, brush));
                            }
                        } else {
                            // Only Rectangle remains; any other Outline subtype throws
                            // NoWhenBranchMatchedException.
                            if (!(outline instanceof Outline.Rectangle)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            Brush brush = borderNode.getBrush();
                            // A ring rectangle is stroked at topLeft with borderSize, so the whole
                            // stroke stays inside; a filled one covers the full size from the
                            // origin. With a 100 × 40 area and a 3-pixel stroke the stroked
                            // rectangle is 97 × 37 at (1.5, 1.5), its outer edge landing on 0 and
                            // 100.
                            long rectTopLeft = fillArea ? 0L : topLeft;
                            long rectSize = fillArea ? SwitchingLambdaLibrary.size(cacheScope) : borderSize;
                            DrawStyle style = fillArea ? Fill.INSTANCE : SwitchingLambdaLibrary.stroke(strokeWidth);
                            drawResult = SwitchingLambdaLibrary.drawRect(cacheScope, brush, rectTopLeft, rectSize, style);
                        }
                    } else {
                        drawResult = SwitchingLambdaLibrary.drawContentOnly(cacheScope);
                    }
                    return drawResult;
                }
                case 22: {
                    // Case 22 ignores the tap offset; onClick runs only while the node reports
                    // itself enabled, so a tap on a disabled node does nothing.
                    Object offset = obj;
                    androidx.compose.foundation.AbstractClickableNode clickableNode = (androidx.compose.foundation.AbstractClickableNode) this.receiver;
                    if ((Boolean) LibraryCalls.call(clickableNode, androidx.compose.foundation.AbstractClickableNode.class, "getEnabled")) {
                        ((Function0) LibraryCalls.call(clickableNode, androidx.compose.foundation.AbstractClickableNode.class, "getOnClick")).invoke();
                    }
                    return Unit.INSTANCE;
                }
                case 23: {
                    // Case 23 applies a scroll delta to the scroll state and returns how much of
                    // it was used.
                    float delta = ((Number) obj).floatValue();
                    ScrollState scrollState = (ScrollState) this.receiver;
                    float target = scrollState.getValue() + delta + (float) LibraryCalls.get(scrollState, ScrollState.class, "accumulator");
                    float clamped = kotlin.ranges.RangesKt.coerceIn(target, 0.0F, (float) scrollState.getMaxValue());
                    // hitBound is 1 when clamping changed the target, that is, when the scroll ran
                    // into 0 or the maximum value.
                    int hitBound = (target == clamped ? 1 : 0) ^ 1;
                    androidx.compose.runtime.MutableIntState position = LibraryCalls.get(scrollState, ScrollState.class, "value$delegate");
                    // Only the whole-pixel part of the consumed distance moves the position; the
                    // fraction stays in accumulator for the next call. From position 10 with delta
                    // 5.4 and accumulator 0.3: target 15.7, consumed 5.7, position 16, accumulator
                    // -0.3, and the full 5.4 is reported. With a maximum of 12, clamped is 12,
                    // consumed 2, and 2 is returned instead.
                    float consumed = clamped - position.getIntValue();
                    int rounded = Math.round(consumed);
                    position.setIntValue(position.getIntValue() + rounded);
                    LibraryCalls.set(scrollState, ScrollState.class, "accumulator", consumed - rounded);
                    return hitBound != 0 ? consumed : delta;
                }
                case 24: {
                    // Case 24 unpacks the argument into an offset and sets the context menu state
                    // to the open status that SwitchingLambdaLibrary builds for that offset.
                    long offset = SwitchingLambdaLibrary.packedOffset(obj);
                    ContextMenuState.Status press = SwitchingLambdaLibrary.contextMenuOpen(offset);
                    ((ContextMenuState) this.receiver).setStatus(press);
                    return Unit.INSTANCE;
                }
                case 25: {
                    // Case 25 cancels any pending pointer continuation with the given cause, then
                    // clears the field either way, so a later call finds null and does nothing.
                    Throwable cause = (Throwable) obj;
                    Object owner = this.receiver;
                    CancellableContinuation continuation = LibraryCalls.get(owner, owner.getClass(), "pointerAwaiter");
                    if (continuation != null) {
                        continuation.cancel(cause);
                    }
                    LibraryCalls.set(owner, owner.getClass(), "pointerAwaiter", null);
                    return Unit.INSTANCE;
                }
                // Case 26 forwards the new layout coordinates to the receiver's contentInViewNode,
                // read by field name.
                case 26:
                    ((ContentInViewNode) LibraryCalls.get(this.receiver, this.receiver.getClass(), "contentInViewNode")).onFocusBoundsChanged((LayoutCoordinates) obj);
                    return Unit.INSTANCE;
                case 27: {
                    // Case 27 scrolls through ScrollingLogic's performScroll with its outer state
                    // scope and the latest scroll source, both read by field name, and returns the
                    // offset that call yields, wrapped again as an object.
                    long offset = SwitchingLambdaLibrary.packedOffset(obj);
                    ScrollingLogic state = (ScrollingLogic) this.receiver;
                    long adjusted = LibraryCalls.call(state, ScrollingLogic.class, "performScroll-3eAAhYA", LibraryCalls.get(state, ScrollingLogic.class, "outerStateScope"), offset, LibraryCalls.get(state, ScrollingLogic.class, "latestScrollSource"));
                    return SwitchingLambdaLibrary.offset(adjusted);
                }
                case 28: {
                    // Case 28 filters the place list by a search query; a null query is rejected.
                    String query = (String) obj;
                    Intrinsics.checkNotNull(query);
                    PlaceSettingViewModel viewModel4 = (PlaceSettingViewModel) this.receiver;
                    viewModel4.getClass();
                    ArrayList<FieldItem> all = viewModel4.items;
                    androidx.lifecycle.MutableLiveData placesState = viewModel4.placesState;
                    // When the query is blank, all items are shown and editing is turned
                    // back on.
                    if (StringsKt.isBlank(query)) {
                        placesState.setValue(all);
                        viewModel4.canEdit = true;
                    } else {
                        ArrayList arrayList = new ArrayList();
                        for (FieldItem fieldItem : all) {
                            // Matching is a case-insensitive substring test on the title: the
                            // query ab keeps Cab and ABC but drops Bat.
                            if (StringsKt.contains(fieldItem.title, query, true)) {
                                arrayList.add(fieldItem);
                            }
                        }
                        // The filtered result is a new ArrayList rather than the original items,
                        // and editing stays off while a filter is applied.
                        placesState.setValue(arrayList);
                        viewModel4.canEdit = false;
                    }
                    return Unit.INSTANCE;
                }
                // For any other id the argument must be a Number, or the cast throws
                // ClassCastException; its value is discarded and the receiver is returned.
                default:
                    ((Number) obj).intValue();
                    return this.receiver;
            }
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves through rethrowUnchecked; the throw in front
            // only marks that the branch ends, since the call itself always throws.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Casting to the type parameter T, which the call site infers as RuntimeException, lets any
     * Throwable be thrown without a throws clause. The cast is unchecked, so the original object
     * is thrown unchanged and nothing is ever returned.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
