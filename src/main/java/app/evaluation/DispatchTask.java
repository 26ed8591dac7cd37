/*
 * Runs one of many zero-argument bodies, picked by `index`, against a single `target` object, so
 * one `Function0` class can serve many lazy values and callbacks. `invoke` goes through
 * `invokeKind`, whose switch casts `target` to the type each case needs. The switch hands the
 * larger bodies to the private helpers `superClassMembers`, `submitBraviFen` and
 * `collectMemberNames`, and the class path case uses `zipHex` and `keepClasspathPath`. Library
 * members are read, written and called by name through `LibraryCalls`. Any `Throwable` raised
 * inside the switch reaches the caller unchanged through `sneakyThrow`, checked exceptions
 * included.
 */
package app.evaluation;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

import androidx.compose.runtime.snapshots.SnapshotStateObserver;
import androidx.compose.runtime.collection.MutableVector;
import androidx.collection.MutableScatterSet;

import okio.BufferedSource;
import okio.ZipFileSystem;
import okio.FileHandle;
import okio.Okio;
import okio.FileSystem;
import okio.Path;
import okio.internal.ZipEntry;
import okio.internal.ZipFilesKt;
import kotlin.Pair;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import androidx.compose.ui.graphics.vector.VectorPainter;

import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.Variance;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;
import androidx.room.SharedSQLiteStatement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;

import androidx.compose.runtime.ParcelableSnapshotMutableIntState;
import androidx.compose.ui.window.PopupLayout;
import androidx.lifecycle.LiveData;

import api.ApiRequestHelper;
import app.binding.AccountFeature;
import app.device.AppUtils;
import variant.InputHost;
import app.listeners.IndexedKeys;
import app.runnables.BillingStrings;
import app.utils.SyncScheduler;
import binding.BinderSource;
import callbacks.IndexedCallback;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.ResolutionScope;
import handlers.ModelCallback;
import inventory.sync.ConfigRepository;
import inventory.sync.SettingsRepository;
import inventory.sync.SyncRunner;
import preferences.AppPreferences;

import com.norvirix.twics.inventorymanager.InventoryManagerApplication;
import com.norvirix.twics.inventorymanager.data.room_database.TwicsRoomDatabase;
import com.norvirix.twics.inventorymanager.model.LoadingStock;
import com.norvirix.twics.inventorymanager.model.PackingSlip;
import com.norvirix.twics.inventorymanager.model.PackingSlipItem;
import com.norvirix.twics.inventorymanager.model.PackingSlipStatus;
import com.norvirix.twics.inventorymanager.model.CysaVel;
import com.norvirix.twics.inventorymanager.model.PurchaseStatus;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.model.UnitSnapshot;
import com.norvirix.twics.inventorymanager.model.VariantAttribute;
import com.norvirix.twics.inventorymanager.model.VariantAttributeItem;
import com.norvirix.twics.inventorymanager.ui.inventories.show.InventoryShowActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.filter.InventoryVariantFilterActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.input.InventoryVariantInputActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.select.SelectInventoryVariantItemActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.scan_select.InventoryVariantVelroBexActivity;
import com.norvirix.twics.inventorymanager.ui.bravifen.confirm.BraviFenConfirmActivity;
import com.norvirix.twics.inventorymanager.ui.bravifen.confirm.BraviFenConfirmViewModel;
import com.norvirix.twics.inventorymanager.ui.login.SamlLoginActivity;

import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.OverridingStrategy;
import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationContext;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.Reflection;
import kotlin.math.MathKt;
import kotlin.io.CloseableKt;
import androidx.exifinterface.media.ExifInterface;
import coil.decode.BitmapFactoryDecoder;
import coil.decode.DecodeResult;
import coil.decode.ExifData;
import coil.decode.ExifOrientationPolicy;
import coil.decode.ExifUtils;
import coil.decode.ExifUtilsKt;
import coil.decode.ImageSource;
import coil.decode.ResourceMetadata;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.resolve.constants.IntegerLiteralTypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutionKt;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererImpl;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptionsImpl;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.SubstitutingScope;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDeserializer;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializedPackageFragmentImpl;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedMemberScope;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.core.content.IntentCompat;
import com.norvirix.twics.inventorymanager.ui.login.CryptUtil;

/**
 * Shared no-argument callback; {@code index} selects which body runs for {@code target}.
 */
public final class DispatchTask<R> extends kotlin.jvm.internal.Lambda<R> implements kotlin.jvm.functions.Function0<R> {
    /**
     * Chooses the body run by `invokeKind`. Values 0 to 28 each have their own case, and any other
     * value falls to the default branch, which treats `target` as a `DeserializedMemberScope`.
     */
    public final int index;
    /**
     * The object the chosen body works on. Each case casts it to its own type, so pairing an index
     * with the wrong kind of target fails with a `ClassCastException` only when `invoke` runs, not
     * at construction.
     */
    public final Object target;

    public DispatchTask(Object target, int index) {
        // Arity 0 passed to `Lambda` matches the `Function0` contract this class implements.
        super(0);
        this.index = index;
        this.target = target;
    }

    /**
     * Builds the member list of a `GivenFunctionsMemberScope`: its declared functions, followed by
     * fake overrides generated from the callable members of every supertype of the containing
     * class. Supertype members are grouped first by name and then by function or non-function, and
     * each group is handed to `OverridingUtil` once.
     */
    private final Object superClassMembers() {
        GivenFunctionsMemberScope scope = (GivenFunctionsMemberScope) target;
        // Computed once and used twice: to pick same-named declared functions for each group, and
        // as the head of the returned list.
        List declared = LibraryCalls.call(scope, GivenFunctionsMemberScope.class, "computeDeclaredFunctions");
        Collection declaredCollection = (Collection) declared;
        // Receives the generated overrides. It is passed only to the strategy built further down,
        // and nothing else in this method adds to it, so overrides reach the return value only
        // through that strategy.
        ArrayList result = new ArrayList<>(3);
        Collection supertypes = ((ClassDescriptor) LibraryCalls.call(scope, GivenFunctionsMemberScope.class, "getContainingClass")).getTypeConstructor().getSupertypes();
        ArrayList members = new ArrayList<>();
        for (KotlinType supertype : (Iterable<KotlinType>) supertypes) {
            // Every descriptor each supertype's member scope contributes is gathered here, classes
            // and other non-callables included. The next loop keeps only
            // `CallableMemberDescriptor` instances.
            CollectionsKt.addAll(members, (Iterable) LibraryCalls.contributedDescriptors(supertype.getMemberScope()));
        }
        ArrayList callables = new ArrayList<>();
        for (Object member : members) {
            if (member instanceof CallableMemberDescriptor) {
                callables.add(member);
            }
        }
        // A `LinkedHashMap` keeps names in first-seen order, so groups are processed in a stable
        // order. Example: supertype members foo, bar, foo give the groups foo:[foo, foo] and
        // bar:[bar], visited foo first.
        LinkedHashMap byName = new LinkedHashMap<>();
        for (Object member : callables) {
            Name name = ((CallableMemberDescriptor) member).getName();
            Object group = byName.get(name);
            if (group == null) {
                group = new ArrayList<>();
                byName.put(name, group);
            }
            ((List) group).add(member);
        }
        for (Map.Entry entry : (Set<Map.Entry>) byName.entrySet()) {
            Name name = (Name) entry.getKey();
            Iterable group = (Iterable) entry.getValue();
            // Split each name group into functions and properties.
            LinkedHashMap byKind = new LinkedHashMap<>();
            for (Object member : group) {
                // The boxed `Boolean` is the map key, so each name yields at most two groups:
                // `true` for `FunctionDescriptor` members and `false` for every other callable,
                // such as properties.
                Boolean isFunction = member instanceof FunctionDescriptor;
                Object kindGroup = byKind.get(isFunction);
                if (kindGroup == null) {
                    kindGroup = new ArrayList<>();
                    byKind.put(isFunction, kindGroup);
                }
                ((List) kindGroup).add(member);
            }
            for (Map.Entry kindEntry : (Set<Map.Entry>) byKind.entrySet()) {
                boolean isFunction = (Boolean) kindEntry.getKey();
                List fromSupertypes = (List) kindEntry.getValue();
                // The shared default `OverridingUtil` instance is used for every group, with no
                // per-class configuration.
                OverridingUtil overridingUtil = OverridingUtil.DEFAULT;
                Collection declaredOfKind;
                // Only function groups are matched against declared members of the same name, and
                // every declared member must cast to u_2. Property groups get CollectionsKt.emptyList() in place of
                // declared members.
                if (isFunction) {
                    // Linear scan of all declared functions for each function group. Cost grows
                    // with declared functions times distinct supertype function names.
                    ArrayList matching = new ArrayList<>();
                    for (Object declaredMember : (Iterable) declared) {
                        if (Intrinsics.areEqual(((FunctionDescriptor) declaredMember).getName(), name)) {
                            matching.add(declaredMember);
                        }
                    }
                    declaredOfKind = matching;
                } else {
                    declaredOfKind = (Collection) CollectionsKt.emptyList();
                }
                // A fresh instance of the library's own nested strategy class is created per group
                // by name, given `result` and the scope. This ties every group's output to the
                // same list.
                OverridingStrategy strategy = LibraryCalls.construct(GivenFunctionsMemberScope.class.getName() + "$createFakeOverrides$4", result, scope);
                // The containing class is looked up again for each group rather than cached. It is
                // the same call as the supertype lookup above.
                overridingUtil.generateOverridesInFunctionGroup(name, fromSupertypes, declaredOfKind, (ClassDescriptor) LibraryCalls.call(scope, GivenFunctionsMemberScope.class, "getContainingClass"), strategy);
            }
        }
        // Declared functions come first, then the collected overrides. `compact` is applied only
        // to the overrides list.
        return CollectionsKt.plus(declaredCollection, (Iterable) kotlin.reflect.jvm.internal.impl.utils.CollectionsKt.compact(result));
    }

    /**
     * Handles the confirm action of the inbound/outbound screen. It saves the user's choices to
     * preferences, may record the stocks that would drop to zero, and then either submits a
     * purchase or packing slip to the server or applies each loading stock locally and finishes
     * loading. Returns `Unit`.
     */
    private final Object submitBraviFen() {
        BraviFenConfirmActivity activity = (BraviFenConfirmActivity) target;
        BraviFenConfirmViewModel viewModel = (BraviFenConfirmViewModel) activity.getViewModel();
        boolean isPurchase = viewModel.isPurchase;
        LiveData statusText = viewModel.statusText;
        LiveData createData = viewModel.createData;
        // The purchase flag decides which preference keys are written. Only the non-purchase
        // branch also stores the delete-when-zero choice.
        if (isPurchase) {
            // `areEqual` against `TRUE` treats a null `LiveData` value as false, so an unset
            // checkbox is saved as false.
            boolean createPurchaseData = Intrinsics.areEqual(createData.getValue(), Boolean.TRUE);
            SharedPreferences.Editor editor = AppPreferences.getPreferences(activity).edit();
            editor.putBoolean("SP_KEY_LAST_PURCHASE_CREATE_DATA", createPurchaseData);
            editor.apply();
            // The status is shown as display text. It is mapped back to its enum through the
            // companion and stored as the enum's value, not as the text.
            String statusValue = PurchaseStatus.Companion.getFromDisplayString(activity, (String) statusText.getValue()).getValue();
            SharedPreferences.Editor statusEditor = AppPreferences.getPreferences(activity).edit();
            statusEditor.putString("SP_KEY_LAST_PURCHASE_STATUS_VALUE", statusValue);
            statusEditor.apply();
        } else {
            Object createDataValue = createData.getValue();
            Boolean trueValue = Boolean.TRUE;
            boolean createPackingSlipData = Intrinsics.areEqual(createDataValue, trueValue);
            SharedPreferences.Editor editor = AppPreferences.getPreferences(activity).edit();
            editor.putBoolean("SP_KEY_LAST_PACKING_SLIP_CREATE_DATA", createPackingSlipData);
            editor.apply();
            String statusValue = PackingSlipStatus.Companion.getFromDisplayString(activity, (String) statusText.getValue()).getValue();
            SharedPreferences.Editor statusEditor = AppPreferences.getPreferences(activity).edit();
            statusEditor.putString("SP_KEY_LAST_DELIVER_STATUS_VALUE", statusValue);
            statusEditor.apply();
            // Like the create flag, a null value here is stored as false.
            boolean deleteStockWhenQuantityZero = Intrinsics.areEqual(viewModel.deleteStockByQuantityZero.getValue(), trueValue);
            SharedPreferences.Editor deleteEditor = AppPreferences.getPreferences(activity).edit();
            deleteEditor.putBoolean("SP_KEY_IS_CHECKED_DELETE_STOCK_BY_QUANTITY_ZERO", deleteStockWhenQuantityZero);
            deleteEditor.apply();
        }
        // All three checks must hold: outbound flow, delete-when-zero turned on, and deletion not
        // yet confirmed. `deleteConfirmed` must be exactly `FALSE`, so a null value skips this
        // block.
        if (!activity.isInbound
                && Intrinsics.areEqual(((BraviFenConfirmViewModel) activity.getViewModel()).deleteStockByQuantityZero.getValue(), Boolean.TRUE)
                && Intrinsics.areEqual(((BraviFenConfirmViewModel) activity.getViewModel()).deleteConfirmed.getValue(), Boolean.FALSE)) {
            // Collects the stocks whose quantity would be zero once applied, and replaces the
            // activity's list with them. An empty list is still assigned when no stock qualifies.
            ArrayList zeroStocks = new ArrayList<>();
            for (LoadingStock loadingItem : (ArrayList<LoadingStock>) activity.loadingStocks) {
                if (loadingItem.isZeroQuantityAfterApply()) {
                    zeroStocks.add(loadingItem);
                }
            }
            activity.zeroQuantityStocks = zeroStocks;
        }
        // Create-data on means a server request is built. Any other value, null included, takes
        // the local apply branch at the end.
        if (Intrinsics.areEqual(((BraviFenConfirmViewModel) activity.getViewModel()).createData.getValue(), Boolean.TRUE)) {
            BraviFenConfirmViewModel mViewModel = (BraviFenConfirmViewModel) activity.getViewModel();
            if (mViewModel.isPurchase) {
                // The customer name is remembered per flow, purchase or packing slip, before the
                // request is built.
                String customerName = mViewModel.getCustomerName();
                SharedPreferences.Editor editor = AppPreferences.getPreferences(activity).edit();
                editor.putString("SP_KEY_LAST_PURCHASE_CUSTOMER_NAME", customerName);
                editor.apply();
            } else {
                String customerName = mViewModel.getCustomerName();
                SharedPreferences.Editor editor = AppPreferences.getPreferences(activity).edit();
                editor.putString("SP_KEY_LAST_PACKING_SLIP_CUSTOMER_NAME", customerName);
                editor.apply();
            }
            // Inbound sends a purchase as flat multipart fields. Outbound builds a `PackingSlip`
            // object and sends it through the packing slip repository.
            if (activity.isInbound) {
                BraviFenConfirmViewModel builder = (BraviFenConfirmViewModel) activity.getViewModel();
                ArrayList mLoadingStocks = activity.loadingStocks;
                // When validation fails, nothing is sent and `loading` is not set. The
                // auto-conversion logging after this branch still runs.
                if (builder.validate()) {
                    int size = mLoadingStocks.size();
                    // Insertion order is kept, so parts go out in the order they are added here.
                    // The capacity is only a sizing hint from the stock count.
                    LinkedHashMap fields = new LinkedHashMap<>(size);
                    fields.put("purchase[customer_name]", ApiRequestHelper.createPart(builder.getCustomerName()));
                    String num = builder.num.getValue();
                    // `num` is sent only when non-null and non-empty. `memo` is always sent, as an
                    // empty string when null.
                    if (num != null && num.length() > 0) {
                        fields.put("purchase[num]", ApiRequestHelper.createPart(num));
                    }
                    String memo = builder.memo.getValue();
                    fields.put("purchase[memo]", ApiRequestHelper.createPart(memo == null ? "" : memo));
                    // The `etc` part is added only when the view model is in purchase mode.
                    if (builder.isPurchase) {
                        String etc = builder.getEtc().getValue();
                        fields.put("purchase[etc]", ApiRequestHelper.createPart(etc == null ? "" : etc));
                    }
                    PurchaseStatus.Companion companion = PurchaseStatus.Companion;
                    Context context = InventoryManagerApplication.appContext;
                    PurchaseStatus status = companion.getFromDisplayString(context, builder.statusText.getValue());
                    PurchaseStatus purchased = PurchaseStatus.PURCHASED;
                    // A status other than `PURCHASED` sends its own value, falling back to
                    // `NONE`'s value when that is null. `PURCHASED` also asks for inventory
                    // history and sends a purchase date.
                    if (status != purchased) {
                        String value = status.getValue();
                        if (value == null) {
                            value = PurchaseStatus.NONE.getValue();
                            Intrinsics.checkNotNull(value);
                        }
                        fields.put("purchase[status]", ApiRequestHelper.createPart(value));
                    } else {
                        // Only a purchase already marked `PURCHASED` sends
                        // `create_inventory_history` = "1".
                        fields.put("create_inventory_history", ApiRequestHelper.createPart("1"));
                        String value = purchased.getValue();
                        Intrinsics.checkNotNull(value);
                        fields.put("purchase[status]", ApiRequestHelper.createPart(value));
                        String purchaseDate = builder.purchaseDate.getValue();
                        if (purchaseDate == null) {
                            // With no date picked, the current date from `AppUtils` is sent.
                            purchaseDate = AppUtils.currentDate();
                        }
                        Intrinsics.checkNotNull(purchaseDate);
                        fields.put("purchase[purchase_date]", ApiRequestHelper.createPart(purchaseDate));
                    }
                    // Read once before the loop. Together with the status, it decides whether
                    // per-item estimated dates are sent.
                    boolean isPurchased = builder.featureChecker.isEnabled(AccountFeature.ExpectedPurchaseDate);
                    int stockCount = mLoadingStocks.size();
                    for (int i = 0; i < stockCount; i++) {
                        LoadingStock loadingItem = (LoadingStock) mLoadingStocks.get(i);
                        // The per-item key prefix built from `i`. Every part for item `i`, its
                        // variants and their items included, is nested under this same prefix.
                        String name = IndexedKeys.indexedKey(i, "purchase[purchase_items_attributes][", "]");
                        String key = BillingStrings.concat(name, "[common_id]");
                        String commonId = loadingItem.mStock.getCommonId();
                        fields.put(key, ApiRequestHelper.createPart(commonId));
                        BigDecimal quantity;
                        // Purchase mode sends the amount as is, and other modes send it negated.
                        // Example: an amount of 5 becomes -5.
                        if (builder.isPurchase) {
                            quantity = loadingItem.mAmount;
                        } else {
                            quantity = loadingItem.mAmount.negate();
                        }
                        Boolean quantitySummary = loadingItem.isQuantitySummary();
                        // In quantity-summary mode the amount is in the larger unit and is
                        // converted to base units. Example: 3 boxes with a factor of 12 send 36.
                        if (quantitySummary) {
                            quantity = quantity.multiply(loadingItem.mStock.getQuantityAutoConversionByUnitFactor());
                        }
                        fields.put(BillingStrings.concat(name, "[quantity]"),
                                ApiRequestHelper.createPart(AppUtils.formatQuantityForRails(quantity)));
                        String title = loadingItem.mStock.getTitle();
                        if (title == null) {
                            title = "";
                        }
                        fields.put(name + "[title]", ApiRequestHelper.createPart(title));
                        String unit = loadingItem.mStock.getUnit();
                        if (unit == null) {
                            unit = "";
                        }
                        fields.put(name + "[unit]", ApiRequestHelper.createPart(unit));
                        // A unit price on any variant replaces the stock's own unit price.
                        boolean hasVariantUnitPrice = false;
                        List<VariantAttribute> mVariantAttributes = loadingItem.mVariantAttributes;
                        if (mVariantAttributes != null) {
                            for (VariantAttribute attribute : mVariantAttributes) {
                                if (attribute.isUnitPriceSet()) {
                                    hasVariantUnitPrice = true;
                                    break;
                                }
                            }
                        }
                        // `toPlainString` writes the `BigDecimal` without exponent notation.
                        // Example: 1E+3 is sent as 1000.
                        if (!hasVariantUnitPrice && loadingItem.mUnitPrice != null) {
                            String unitPriceKey = BillingStrings.concat(name, "[unit_price]");
                            BigDecimal mUnitPrice = loadingItem.mUnitPrice;
                            Intrinsics.checkNotNull(mUnitPrice);
                            fields.put(unitPriceKey, ApiRequestHelper.createPart(mUnitPrice.toPlainString()));
                        }
                        // Estimated dates are sent only when the account feature is on, the
                        // purchase is not yet `PURCHASED`, and the item's date is non-empty.
                        if (isPurchased && status != PurchaseStatus.PURCHASED) {
                            String estimatedDate = loadingItem.mEstimatedPurchaseDeliveryDate;
                            if (estimatedDate != null && estimatedDate.length() > 0) {
                                String dateKey = BillingStrings.concat(name, "[estimated_purchase_date]");
                                String deliveryDate = loadingItem.mEstimatedPurchaseDeliveryDate;
                                Intrinsics.checkNotNull(deliveryDate);
                                fields.put(dateKey, ApiRequestHelper.createPart(deliveryDate));
                            }
                        }
                        Boolean quantitySummary2 = loadingItem.isQuantitySummary();
                        // In summary mode a unit snapshot records the piece name, box name and
                        // factor used for the conversion above. Null names become empty strings.
                        if (quantitySummary2) {
                            String pieceName = loadingItem.mStock.getUnit();
                            if (pieceName == null) {
                                pieceName = "";
                            }
                            fields.put(BillingStrings.concat(name, "[unit_snapshot][piece_name]"),
                                    ApiRequestHelper.createPart(pieceName));
                            String boxName = loadingItem.mStock.getQuantityAutoConversionByUnitName();
                            if (boxName == null) {
                                boxName = "";
                            }
                            fields.put(name + "[unit_snapshot][box_name]", ApiRequestHelper.createPart(boxName));
                            String factor = AppUtils.formatQuantityForRails(loadingItem.mStock.getQuantityAutoConversionByUnitFactor());
                            fields.put(name + "[unit_snapshot][factor]", ApiRequestHelper.createPart(factor));
                        }
                        List<VariantAttribute> variantAttributes = loadingItem.mVariantAttributes;
                        if (variantAttributes != null) {
                            // Counts variants by position for their keys. The negative check
                            // catches int overflow of the counter and throws through
                            // `throwIndexOverflow`.
                            int attributeIndex = 0;
                            for (VariantAttribute attribute : variantAttributes) {
                                int nextIndex = attributeIndex + 1;
                                if (attributeIndex < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                // Example: the first variant of an item gets the prefix name +
                                // "[variants_attributes][0]", and the second gets [1].
                                String value = name + "[variants_attributes][" + attributeIndex + "]";
                                fields.put(BillingStrings.concat(value, "[inventory_id]"),
                                        ApiRequestHelper.createPart(String.valueOf(attribute.getInventoryId())));
                                fields.put(value + "[quantity]",
                                        ApiRequestHelper.createPart(AppUtils.formatQuantityForRails(attribute.getQuantity())));
                                String code = attribute.getCode();
                                if (code == null) {
                                    code = "";
                                }
                                fields.put(value + "[code]", ApiRequestHelper.createPart(code));
                                String attributeUnit = attribute.getUnit();
                                if (attributeUnit == null) {
                                    attributeUnit = "";
                                }
                                fields.put(value + "[unit]", ApiRequestHelper.createPart(attributeUnit));
                                // A variant price is sent only when set. This is the same
                                // condition that suppressed the item-level price above.
                                if (attribute.getUnitPrice() != null) {
                                    String unitPriceKey = BillingStrings.concat(value, "[unit_price]");
                                    String unitPrice = AppUtils.formatQuantityForRails(attribute.getUnitPrice());
                                    fields.put(unitPriceKey, ApiRequestHelper.createPart(unitPrice));
                                }
                                Boolean attributeQuantitySummary = loadingItem.isQuantitySummary();
                                // Each variant repeats the item's unit snapshot, taken from the
                                // parent stock rather than the variant.
                                if (attributeQuantitySummary) {
                                    String pieceName = loadingItem.mStock.getUnit();
                                    if (pieceName == null) {
                                        pieceName = "";
                                    }
                                    fields.put(BillingStrings.concat(value, "[unit_snapshot][piece_name]"),
                                            ApiRequestHelper.createPart(pieceName));
                                    String boxName = loadingItem.mStock.getQuantityAutoConversionByUnitName();
                                    if (boxName == null) {
                                        boxName = "";
                                    }
                                    fields.put(value + "[unit_snapshot][box_name]", ApiRequestHelper.createPart(boxName));
                                    String factor = AppUtils.formatQuantityForRails(loadingItem.mStock.getQuantityAutoConversionByUnitFactor());
                                    fields.put(value + "[unit_snapshot][factor]", ApiRequestHelper.createPart(factor));
                                }
                                Map<Long, VariantAttributeItem> items = attribute.getItems();
                                // Both the map and its values are null-checked. A variant without
                                // items adds no item parts.
                                if (items != null) {
                                    Collection<VariantAttributeItem> itemValues = items.values();
                                    if (itemValues != null) {
                                        for (VariantAttributeItem item : itemValues) {
                                            // Item keys use the item's id, not its position.
                                            // Example: id 42 gives the prefix value +
                                            // "[items][42]".
                                            String itemKey = value + "[items][" + item.getId() + "]";
                                            fields.put(BillingStrings.concat(itemKey, "[id]"),
                                                    ApiRequestHelper.createPart(String.valueOf(item.getId())));
                                            String itemValue = item.getValue();
                                            if (itemValue == null) {
                                                itemValue = "";
                                            }
                                            fields.put(itemKey + "[value]", ApiRequestHelper.createPart(itemValue));
                                        }
                                    }
                                }
                                attributeIndex = nextIndex;
                            }
                        }
                    }
                    // `loading` is set before the request starts. The callback gets the view model
                    // and the stock list for handling the reply.
                    builder.loading.setValue(Boolean.TRUE);
                    IndexedCallback callback = new IndexedCallback(10, builder, mLoadingStocks);
                    builder.purchaseRepository.createPurchase(fields, callback);
                }
            } else {
                // Outbound: the packing slip is built as model objects and sent only if validation
                // passes, which is checked after building.
                BraviFenConfirmViewModel mViewModel2 = (BraviFenConfirmViewModel) activity.getViewModel();
                ArrayList mLoadingStocks = activity.loadingStocks;
                PackingSlipStatus.Companion companion = PackingSlipStatus.Companion;
                Context context = InventoryManagerApplication.appContext;
                PackingSlipStatus status = companion.getFromDisplayString(context, mViewModel2.statusText.getValue());
                PackingSlipStatus delivered = PackingSlipStatus.DELIVERED;
                Integer createGalviDor;
                String deliveryDate;
                // Only a `DELIVERED` slip gets the create flag 1 and a delivery date, taken from
                // `purchaseDate` or else the current date. Other statuses leave both null.
                if (status == delivered) {
                    createGalviDor = 1;
                    String purchaseDate = mViewModel2.purchaseDate.getValue();
                    deliveryDate = purchaseDate == null ? AppUtils.currentDate() : purchaseDate;
                } else {
                    createGalviDor = null;
                    deliveryDate = null;
                }
                // Per-item estimated dates are sent only when the feature is on and the slip is
                // not yet delivered.
                boolean sendEstimatedDate = mViewModel2.featureChecker.isEnabled(AccountFeature.ExpectedDeliveryDate)
                        && status != delivered;
                // Items are keyed by their position as a string: "0", "1", and so on, in stock
                // list order.
                Map packingItems = new LinkedHashMap<>();
                Iterator iterator = mLoadingStocks.iterator();
                int itemIndex = 0;
                while (iterator.hasNext()) {
                    int nextIndex = itemIndex + 1;
                    LoadingStock loadingItem = (LoadingStock) iterator.next();
                    BigDecimal quantity;
                    // Same sign rule as the purchase path: the amount is negated unless in
                    // purchase mode.
                    if (mViewModel2.isPurchase) {
                        quantity = loadingItem.mAmount;
                    } else {
                        quantity = loadingItem.mAmount.negate();
                    }
                    // A unit price on any variant replaces the stock's own unit price.
                    boolean hasVariantUnitPrice = false;
                    List<VariantAttribute> mVariantAttributes = loadingItem.mVariantAttributes;
                    if (mVariantAttributes != null) {
                        for (VariantAttribute attribute : mVariantAttributes) {
                            if (attribute.isUnitPriceSet()) {
                                hasVariantUnitPrice = true;
                                break;
                            }
                        }
                    }
                    String commonId = loadingItem.mStock.getCommonId();
                    String title = loadingItem.mStock.getTitle();
                    String itemTitle = title == null ? "" : title;
                    String unit = loadingItem.mStock.getUnit();
                    String itemUnit = unit == null ? "" : unit;
                    BigDecimal mUnitPrice;
                    Double unitPrice;
                    // The unit price goes to the item as a `Double` and stays null when any
                    // variant has a price or the stock has none.
                    if (!hasVariantUnitPrice && (mUnitPrice = loadingItem.mUnitPrice) != null) {
                        unitPrice = mUnitPrice.doubleValue();
                    } else {
                        unitPrice = null;
                    }
                    String estimatedDate = sendEstimatedDate ? loadingItem.mEstimatedPurchaseDeliveryDate : null;
                    PackingSlipItem packingSlipItem = new PackingSlipItem(null, commonId, null, estimatedDate, null, null,
                            quantity, null, itemTitle, itemUnit, unitPrice, null, null, null, 14517, null);
                    Boolean quantitySummary = loadingItem.isQuantitySummary();
                    // In summary mode the quantity is converted to base units, and a
                    // `UnitSnapshot` is attached in which a null factor is stored as zero and a
                    // null box name as "".
                    if (quantitySummary) {
                        packingSlipItem.setQuantity(quantity.multiply(loadingItem.mStock.getQuantityAutoConversionByUnitFactor()));
                        String pieceName = loadingItem.mStock.getUnit();
                        String boxName = loadingItem.mStock.getQuantityAutoConversionByUnitName();
                        if (boxName == null) {
                            boxName = "";
                        }
                        BigDecimal factor = loadingItem.mStock.getQuantityAutoConversionByUnitFactor();
                        if (factor == null) {
                            factor = BigDecimal.ZERO;
                        }
                        Intrinsics.checkNotNull(factor);
                        packingSlipItem.setUnitSnapshot(new UnitSnapshot(pieceName, boxName, factor));
                    }
                    List variantAttributes = loadingItem.mVariantAttributes;
                    // A stock with no variant list sends CollectionsKt.emptyList() instead.
                    if (variantAttributes == null) {
                        variantAttributes = CollectionsKt.emptyList();
                    }
                    // Variant attributes are attached as they are, not flattened into fields as on
                    // the purchase path.
                    packingSlipItem.setVariantsAttributes(variantAttributes);
                    packingItems.put(String.valueOf(itemIndex), packingSlipItem);
                    itemIndex = nextIndex;
                }
                Map<String, String> customFields = new LinkedHashMap<>();
                Object customFieldsEnabled = mViewModel2.customFieldsEnabled.getValue();
                // A null `customFieldsEnabled` throws here instead of being read as false.
                Intrinsics.checkNotNull(customFieldsEnabled);
                if ((Boolean) customFieldsEnabled) {
                    Iterator valueIterator = mViewModel2.customFieldValues.iterator();
                    while (valueIterator.hasNext()) {
                        // All maps in `customFieldValues` are merged in order. A later map's value
                        // replaces an earlier one with the same key.
                        for (Map.Entry entry : (Set<Map.Entry>) ((Map) valueIterator.next()).entrySet()) {
                            customFields.put((String) entry.getKey(), (String) entry.getValue());
                        }
                    }
                }
                String memo = mViewModel2.memo.getValue();
                String num = mViewModel2.num.getValue();
                String customerName = mViewModel2.getCustomerName();
                String statusValue = status.getValue();
                PackingSlip slip = new PackingSlip(null, null, null, null, null, null, customerName, null, null, num,
                        deliveryDate, statusValue, null, memo, null, null, packingItems, null, null, null, null, 2019775,
                        null);
                // The slip, the create flag (null unless delivered) and the merged custom fields
                // travel together in one request object.
                CysaVel slips = new CysaVel(slip, createGalviDor, customFields);
                // Validation runs only after the whole slip is built. On failure nothing is sent
                // and `loading` stays unchanged.
                if (mViewModel2.validate()) {
                    mViewModel2.loading.setValue(Boolean.TRUE);
                    ModelCallback callback = new ModelCallback(mViewModel2, 12);
                    mViewModel2.packingSlipRepository.createPackingSlip(slips, callback);
                }
            }
            // After either request path, one analytics event is logged for each stock with an
            // auto-conversion unit. The label depends on whether it was entered in summary or base
            // units.
            for (LoadingStock loadingItem : (ArrayList<LoadingStock>) activity.loadingStocks) {
                if (loadingItem.mStock.isAutoConversionUnitEnabled()) {
                    String category = activity.isInbound ? "入庫登録" : "出庫登録";
                    Boolean quantitySummary = loadingItem.isQuantitySummary();
                    String label = quantitySummary.booleanValue() ? "まとめ単位" : "基本単位";
                    InventoryManagerApplication.instance.logEvent(category, "単位換算のある在庫データの登録", label, null);
                }
            }
        } else {
            // Without a server record, each loading stock is applied locally, one completion event
            // is logged for the direction, and `finishLoading` ends the screen's loading state.
            if (activity.isInbound) {
                for (LoadingStock loadingItem : (ArrayList<LoadingStock>) activity.loadingStocks) {
                    loadingItem.apply(activity);
                }
                InventoryManagerApplication.instance.logEvent("入庫完了", "入庫済", "入庫データ作成なし", null);
            } else {
                for (LoadingStock loadingItem : (ArrayList<LoadingStock>) activity.loadingStocks) {
                    loadingItem.apply(activity);
                }
                InventoryManagerApplication.instance.logEvent("出庫完了", "出庫済", "出庫データ作成なし", null);
            }
            activity.finishLoading();
        }
        return Unit.INSTANCE;
    }

    /**
     * Collects names for a `DeserializedClassDescriptor` held in `Z` of the target. Names come
     * from every supertype's properties and simple functions, plus the function and property names
     * of the class's own proto, resolved through the descriptor's name resolver.
     */
    private final Object collectMemberNames() {
        g7.q_2 holder = (g7.q_2) target;
        HashSet set = new HashSet<>();
        DeserializedClassDescriptor descriptor = (DeserializedClassDescriptor) holder.Z;
        Iterator supertypes = ((Collection) descriptor.getTypeConstructor().getSupertypes()).iterator();
        while (supertypes.hasNext()) {
            for (DeclarationDescriptor member : (Collection<DeclarationDescriptor>) LibraryCalls.contributedDescriptors(
                    ((KotlinType) supertypes.next()).getMemberScope())) {
                // Only properties and simple functions count. Classes, constructors and other
                // descriptors from supertype scopes are skipped.
                if (!(member instanceof PropertyDescriptor) && !(member instanceof SimpleFunctionDescriptor)) {
                    continue;
                }
                set.add(member.getName());
            }
        }
        ProtoBuf.Class classProto = descriptor.getClassProto();
        List functions = classProto.getFunctionList();
        DeserializationContext context = descriptor.getC();
        for (Object function : (Iterable) functions) {
            // Proto members store a name index, not text. `SyncScheduler.getName` turns it into a
            // name using the deserialization context's resolver.
            set.add(SyncScheduler.getName(context.getNameResolver(), ((ProtoBuf.Function) function).getName()));
        }
        List properties = classProto.getPropertyList();
        for (ProtoBuf.Property property : (List<ProtoBuf.Property>) properties) {
            set.add(SyncScheduler.getName(context.getNameResolver(), property.getName()));
        }
        // The set is a `HashSet`, so a name found both in a supertype and in the proto appears
        // once.
        return SetsKt.plus(set, (Iterable) set);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final R invoke() {
        // The kind's result, typed as the caller's lazy or property expects it.
        return (R) invokeKind();
    }

    /**
     * Runs the body picked by `index`. Each case returns its own result type, and `Unit.INSTANCE`
     * stands in for bodies with no value. Every `Throwable` is caught once at the end and rethrown
     * unchanged.
     */
    private Object invokeKind() {
        try {
            switch (index) {
                case 0:
                    // Wraps the target in a new `ModelBinder`. No other work is done.
                    return new ModelBinder((BinderSource) target);
                case 1:
                    ((InventoryShowActivity) target).getOnBackPressedDispatcher().onBackPressed();
                    return Unit.INSTANCE;
                case 2: {
                    // Decodes an image in up to three passes over one buffered source: a
                    // bounds-only peek, an optional EXIF peek, then the full decode. It then
                    // rotates or flips the bitmap when EXIF asks for it, and returns a drawable
                    // marked as sampled when it was downsampled or scaled.
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    BitmapFactoryDecoder decoder = (BitmapFactoryDecoder) target;
                    ImageSource imageSource = LibraryCalls.get(decoder, BitmapFactoryDecoder.class, "source");
                    okio.Source source = imageSource.source();
                    // The original source is wrapped. After each read pass the wrapper is asked
                    // for an exception through `getException`, and any one found is rethrown, so
                    // read errors are reported even when `BitmapFactory` itself returns quietly.
                    okio.ForwardingSource safeSource = LibraryCalls.construct(BitmapFactoryDecoder.class.getName() + "$ExceptionCatchingSource", source);
                    BufferedSource bufferedSource = Okio.buffer(safeSource);
                    // First pass reads only the bounds from a peek of the source.
                    options.inJustDecodeBounds = true;
                    // `peek` reads ahead without consuming `bufferedSource`, so the full decode
                    // later still starts at the first byte.
                    BufferedSource boundsSource = bufferedSource.peek();
                    BitmapFactory.decodeStream(boundsSource.inputStream(), null, options);
                    Exception boundsError = LibraryCalls.callOwn(safeSource, "getException");
                    if (boundsError != null) {
                        throw boundsError;
                    }
                    options.inJustDecodeBounds = false;
                    String outMimeType = options.outMimeType;
                    // Orientation policy by ordinal: 0 skips EXIF, 1 reads it only when `supports`
                    // allows the mime type under `RESPECT_PERFORMANCE`, and 2 reads it for every
                    // image. Any other ordinal throws `NoWhenBranchMatchedException`.
                    int policy = ((Enum) LibraryCalls.get(decoder, BitmapFactoryDecoder.class, "exifOrientationPolicy")).ordinal();
                    ExifData exifData;
                    readExif: {
                        if (policy != 0) {
                            if (policy != 1) {
                                if (policy != 2) {
                                    throw new NoWhenBranchMatchedException();
                                }
                            } else if (!ExifUtilsKt.supports(ExifOrientationPolicy.RESPECT_PERFORMANCE, outMimeType)) {
                                exifData = ExifData.NONE;
                                break readExif;
                            }
                            BufferedSource exifSource = bufferedSource.peek();
                            java.io.InputStream exifStream = exifSource.inputStream();
                            java.io.InputStream exifInput = LibraryCalls.construct("coil.decode.ExifInterfaceInputStream", exifStream);
                            ExifInterface exif = new ExifInterface(exifInput);
                            // A missing Orientation tag defaults to 1, which means neither flipped
                            // nor rotated.
                            int orientation = exif.getAttributeInt("Orientation", 1);
                            // Uses the standard EXIF orientation values: 2, 4, 5 and 7 are
                            // mirrored, 3 and 4 rotate 180, 5 and 8 rotate 270, 6 and 7 rotate 90.
                            // Example: orientation 7 gives flipped with 90 degrees.
                            boolean flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5;
                            int rotation;
                            switch (exif.getAttributeInt("Orientation", 1)) {
                                case 3:
                                case 4:
                                    rotation = 180;
                                    break;
                                case 5:
                                case 8:
                                    rotation = 270;
                                    break;
                                case 6:
                                case 7:
                                    rotation = 90;
                                    break;
                                default:
                                    rotation = 0;
                                    break;
                            }
                            exifData = new ExifData(flipped, rotation);
                        } else {
                            exifData = ExifData.NONE;
                        }
                    }
                    // Checked again because the EXIF pass also read from the wrapped source.
                    Exception exifError = LibraryCalls.callOwn(safeSource, "getException");
                    if (exifError != null) {
                        throw exifError;
                    }
                    options.inMutable = false;
                    coil.request.Options decodeOptions = LibraryCalls.get(decoder, BitmapFactoryDecoder.class, "options");
                    ColorSpace colorSpace = decodeOptions.getColorSpace();
                    if (colorSpace != null) {
                        options.inPreferredColorSpace = colorSpace;
                    }
                    options.inPremultiplied = decodeOptions.getPremultipliedAlpha();
                    int rotationDegrees = exifData.getRotationDegrees();
                    Bitmap.Config config = decodeOptions.getConfig();
                    boolean isFlipped = exifData.isFlipped();
                    // When a flip or rotation will be drawn later, a null or `HARDWARE` config is
                    // replaced by `ARGB_8888` for the first decode.
                    if ((isFlipped || rotationDegrees > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                        config = Bitmap.Config.ARGB_8888;
                    }
                    // `RGB_565` is used only when the request allows it, the chosen config is
                    // `ARGB_8888`, and the bounds pass reported a JPEG.
                    if (decodeOptions.getAllowRgb565() && config == Bitmap.Config.ARGB_8888
                            && Intrinsics.areEqual(options.outMimeType, "image/jpeg")) {
                        config = Bitmap.Config.RGB_565;
                    }
                    Bitmap.Config outConfig = options.outConfig;
                    Bitmap.Config halfFloatConfig = Bitmap.Config.RGBA_F16;
                    // An image that reported `RGBA_F16` in the bounds pass keeps that config
                    // unless `HARDWARE` was requested.
                    options.inPreferredConfig = outConfig == halfFloatConfig && config != Bitmap.Config.HARDWARE
                            ? halfFloatConfig : config;
                    ImageSource.Metadata metadata = imageSource.getMetadata();
                    boolean isResource = metadata instanceof ResourceMetadata;
                    Context context = decodeOptions.getContext();
                    coil.size.Size size = decodeOptions.getSize();
                    // A resource at original size is left to `BitmapFactory` density scaling, from
                    // the resource density to the display density, with no sampling.
                    if (isResource && Intrinsics.areEqual(size, coil.size.Size.ORIGINAL)) {
                        options.inSampleSize = 1;
                        options.inScaled = true;
                        options.inDensity = ((ResourceMetadata) metadata).getDensity();
                        options.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
                    } else {
                        int outWidth = options.outWidth;
                        if (outWidth > 0) {
                            int outHeight = options.outHeight;
                            if (outHeight > 0) {
                                int srcWidth;
                                int srcHeight;
                                // For 90 or 270 degrees the source sides are swapped, so they are
                                // compared with the target in displayed orientation. Example:
                                // 4000x3000 rotated 90 is treated as 3000x4000.
                                if (rotationDegrees != 90 && rotationDegrees != 270) {
                                    srcWidth = outWidth;
                                    srcHeight = outHeight;
                                } else {
                                    srcWidth = outHeight;
                                    srcHeight = outWidth;
                                }
                                coil.size.Size originalSize = coil.size.Size.ORIGINAL;
                                boolean isOriginal = Intrinsics.areEqual(size, originalSize);
                                coil.size.Scale scale = decodeOptions.getScale();
                                int dstWidth;
                                if (isOriginal) {
                                    dstWidth = srcWidth;
                                } else {
                                    dstWidth = LibraryCalls.callStatic("coil.util.-Utils", "toPx", size.getWidth(), scale);
                                }
                                int dstHeight;
                                if (Intrinsics.areEqual(size, originalSize)) {
                                    dstHeight = srcHeight;
                                } else {
                                    dstHeight = LibraryCalls.callStatic("coil.util.-Utils", "toPx", size.getHeight(), scale);
                                }
                                // Each axis takes the largest power of two not above the integer
                                // side ratio. Example: source 4000x3000 and target 1000x1000 give
                                // 4 and highestOneBit(3) = 2.
                                int widthSample = Integer.highestOneBit(srcWidth / dstWidth);
                                int heightSample = Integer.highestOneBit(srcHeight / dstHeight);
                                int scaleMode = scale.ordinal();
                                int sampleSize;
                                // Scale ordinal 0 takes the smaller sample and ordinal 1 the
                                // larger. The example above gives 2 or 4, and any other ordinal
                                // throws.
                                if (scaleMode != 0) {
                                    if (scaleMode != 1) {
                                        throw new NoWhenBranchMatchedException();
                                    }
                                    sampleSize = Math.max(widthSample, heightSample);
                                } else {
                                    sampleSize = Math.min(widthSample, heightSample);
                                }
                                // A source smaller than the target gives a ratio of 0 and
                                // highestOneBit(0) = 0, so the sample is raised to 1.
                                if (sampleSize < 1) {
                                    sampleSize = 1;
                                }
                                options.inSampleSize = sampleSize;
                                double sample = sampleSize;
                                // The remaining scale after sampling. Example: sample 2 gives
                                // 1000/(4000/2) = 0.5 and 1000/(3000/2) ≈ 0.667, and ordinal 0
                                // keeps the larger value, ordinal 1 the smaller.
                                double widthPercent = dstWidth / (srcWidth / sample);
                                double heightPercent = dstHeight / (srcHeight / sample);
                                int scaleMode2 = scale.ordinal();
                                double multiplier;
                                if (scaleMode2 != 0) {
                                    if (scaleMode2 != 1) {
                                        throw new NoWhenBranchMatchedException();
                                    }
                                    multiplier = Math.min(widthPercent, heightPercent);
                                } else {
                                    multiplier = Math.max(widthPercent, heightPercent);
                                }
                                // When inexact sizes are allowed, upscaling is dropped and
                                // downscaling kept.
                                if (decodeOptions.getAllowInexactSize() && multiplier > 1.0) {
                                    multiplier = 1.0;
                                }
                                // The multiplier becomes a density ratio using `Integer.MAX_VALUE`
                                // as the fixed side. Example: 0.5 sets `inDensity` = MAX and
                                // `inTargetDensity` = round(MAX × 0.5), while 2.0 sets `inDensity`
                                // = round(MAX / 2) and the target to MAX.
                                options.inScaled = !(multiplier == 1.0);
                                if (options.inScaled) {
                                    if (multiplier > 1.0) {
                                        options.inDensity = MathKt.roundToInt(Integer.MAX_VALUE / multiplier);
                                        options.inTargetDensity = Integer.MAX_VALUE;
                                    } else {
                                        options.inDensity = Integer.MAX_VALUE;
                                        options.inTargetDensity = MathKt.roundToInt(Integer.MAX_VALUE * multiplier);
                                    }
                                }
                            } else {
                                // Bounds of zero or less mean the size is unknown, so the image is
                                // decoded at full size without scaling.
                                options.inSampleSize = 1;
                                options.inScaled = false;
                            }
                        } else {
                            options.inSampleSize = 1;
                            options.inScaled = false;
                        }
                    }
                    Bitmap bitmap;
                    try {
                        // The full decode reads the real stream. `bufferedSource` is closed on
                        // both the success and failure paths, and on failure the close error is
                        // attached to the original one.
                        bitmap = BitmapFactory.decodeStream(bufferedSource.inputStream(), null, options);
                    } catch (Throwable error) {
                        CloseableKt.closeFinally(bufferedSource, error);
                        throw error;
                    }
                    CloseableKt.closeFinally(bufferedSource, null);
                    Exception decodeError = LibraryCalls.callOwn(safeSource, "getException");
                    if (decodeError != null) {
                        throw decodeError;
                    }
                    // A null bitmap with no stored read exception is reported as an
                    // `IllegalStateException` with the library's message.
                    if (bitmap == null) {
                        String message = "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format."
                                .toString();
                        throw new IllegalStateException(message);
                    }
                    // The bitmap is tagged with the display density, so drawing it does not
                    // rescale it by density again.
                    bitmap.setDensity(context.getResources().getDisplayMetrics().densityDpi);
                    if (isFlipped || rotationDegrees > 0) {
                        Matrix matrix = new Matrix();
                        // The mirror is applied first and the rotation second, both about the
                        // centre. Example: 400x300 rotated 90 maps to left 50, top -50, so the
                        // translate below moves it by (-50, 50) into view.
                        float centerX = bitmap.getWidth() / 2.0F;
                        float centerY = bitmap.getHeight() / 2.0F;
                        if (isFlipped) {
                            matrix.postScale(-1.0F, 1.0F, centerX, centerY);
                        }
                        if (rotationDegrees > 0) {
                            matrix.postRotate(rotationDegrees, centerX, centerY);
                        }
                        float width = bitmap.getWidth();
                        float height = bitmap.getHeight();
                        RectF bounds = new RectF(0.0F, 0.0F, width, height);
                        matrix.mapRect(bounds);
                        float left = bounds.left;
                        if (left != 0.0F || bounds.top != 0.0F) {
                            matrix.postTranslate(-left, -bounds.top);
                        }
                        Bitmap transformed;
                        // For 90 and 270 degrees the new bitmap has swapped sides. A bitmap
                        // without a config gets `ARGB_8888`.
                        if (rotationDegrees == 90 || rotationDegrees == 270) {
                            int bitmapHeight = bitmap.getHeight();
                            int bitmapWidth = bitmap.getWidth();
                            Bitmap.Config bitmapConfig = bitmap.getConfig();
                            transformed = Bitmap.createBitmap(bitmapHeight, bitmapWidth,
                                    bitmapConfig == null ? Bitmap.Config.ARGB_8888 : bitmapConfig);
                        } else {
                            int bitmapWidth = bitmap.getWidth();
                            int bitmapHeight = bitmap.getHeight();
                            Bitmap.Config bitmapConfig = bitmap.getConfig();
                            transformed = Bitmap.createBitmap(bitmapWidth, bitmapHeight,
                                    bitmapConfig == null ? Bitmap.Config.ARGB_8888 : bitmapConfig);
                        }
                        new Canvas(transformed).drawBitmap(bitmap, matrix, (android.graphics.Paint) LibraryCalls.get(null, ExifUtils.class, "PAINT"));
                        // The source bitmap is recycled only after it has been drawn onto
                        // `transformed`.
                        bitmap.recycle();
                        bitmap = transformed;
                    }
                    Resources resources = context.getResources();
                    BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
                    // Reported as sampled when any downsampling or density scaling was asked of
                    // `BitmapFactory`.
                    boolean isSampled = options.inSampleSize > 1 || options.inScaled;
                    return new DecodeResult(drawable, isSampled);
                }
                case 3: {
                    // Reloads the `Stock` passed in the intent. A missing or wrongly typed extra
                    // makes `checkNotNull` throw.
                    Activity activity = (InventoryVariantFilterActivity) target;
                    Intent intent = activity.getIntent();
                    Serializable serializable = IntentCompat.getSerializableExtra(intent, "EXTRA_STOCK", Stock.class);
                    Intrinsics.checkNotNull(serializable);
                    return ((Stock) serializable).reload(activity);
                }
                case 4: {
                    // Saves the node's current value with its `saver`. A value still null is
                    // rejected with `IllegalArgumentException` before the saver is called.
                    SaverScope node = (SaverScope) target;
                    Saver owner = LibraryCalls.get(node, node.getClass(), "saver");
                    Object value = LibraryCalls.get(node, node.getClass(), "value");
                    if (value == null) {
                        String message = "Value should be initialized".toString();
                        throw new IllegalArgumentException(message);
                    }
                    return owner.save(node, value);
                }
                case 5: {
                    PopupLayout layout = (PopupLayout) target;
                    LayoutCoordinates coordinates = LibraryCalls.call(layout, PopupLayout.class, "getParentLayoutCoordinates");
                    // True only when the parent coordinates exist and are attached and the popup
                    // content size is known, so the popup can be positioned.
                    return (coordinates != null && coordinates.isAttached() ? coordinates : null) != null
                            && LibraryCalls.call(layout, PopupLayout.class, "getPopupContentSize-bOM6tXw") != null;
                }
                case 6: {
                    Intent intent = ((InventoryVariantInputActivity) target).getIntent();
                    // Copies the parcelable list into a read-only list. A missing extra yields an
                    // empty list instead of null.
                    ArrayList list = IntentCompat.getParcelableArrayListExtra(intent, "variant_attributes", VariantAttribute.class);
                    return list != null ? CollectionsKt.toList(list) : CollectionsKt.emptyList();
                }
                case 7:
                    // Sends change notifications for every observed scope: each element in a
                    // scope's `invalidated` set is passed to that scope's `onChanged`. The pass
                    // repeats while `drainChanges` reports more work.
                    do {
                        SnapshotStateObserver observer = (SnapshotStateObserver) target;
                        // The lock on `observedScopeMaps` is held for the whole pass. The
                        // `sendingNotifications` flag makes a nested call during notification skip
                        // the inner pass instead of reentering it.
                        synchronized ((MutableVector) LibraryCalls.get(observer, SnapshotStateObserver.class, "observedScopeMaps")) {
                            if (!(Boolean) LibraryCalls.get(observer, SnapshotStateObserver.class, "sendingNotifications")) {
                                LibraryCalls.set(observer, SnapshotStateObserver.class, "sendingNotifications", true);
                                try {
                                    MutableVector scopes = LibraryCalls.get(observer, SnapshotStateObserver.class, "observedScopeMaps");
                                    int scopeCount = scopes.getSize();
                                    if (scopeCount > 0) {
                                        Object[] content = scopes.getContent();
                                        int scopeIndex = 0;
                                        do {
                                            Object scope = content[scopeIndex];
                                            MutableScatterSet changed = LibraryCalls.get(scope, scope.getClass(), "invalidated");
                                            Object[] elements = changed.elements;
                                            long[] metadata = changed.metadata;
                                            int lastGroup = metadata.length - 2;
                                            if (lastGroup >= 0) {
                                                int group = 0;
                                                while (true) {
                                                    long slot = metadata[group];
                                                    // Only groups holding at least one full slot are scanned.
                                                    if ((~slot << 7 & slot & 0x8080808080808080L) != 0x8080808080808080L) {
                                                        // Earlier groups scan 8 slots and the last group 7.
                                                        // Example: group == lastGroup gives ~0 >>> 31 = 1,
                                                        // so 8 - 1 = 7. A count other than 8 also ends the
                                                        // scan after that group.
                                                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                                        for (int slotIndex = 0; slotIndex < slotCount; slotIndex++) {
                                                            // A full slot has its low byte below 128. Its
                                                            // element index is group × 8 + slot, so group 2,
                                                            // slot 3 reads `elements[19]`.
                                                            if ((slot & 0xffL) < 128L) {
                                                                Object element = elements[(group << 3) + slotIndex];
                                                                ((kotlin.jvm.functions.Function1) LibraryCalls.get(scope, scope.getClass(), "onChanged")).invoke(element);
                                                            }
                                                            slot >>= 8;
                                                        }
                                                        if (slotCount != 8) {
                                                            break;
                                                        }
                                                    }
                                                    if (group == lastGroup) {
                                                        break;
                                                    }
                                                    group++;
                                                }
                                            }
                                            // Each scope's set is cleared after its callbacks, so
                                            // the next drain starts from fresh invalidations only.
                                            changed.clear();
                                        } while (++scopeIndex < scopeCount);
                                    }
                                } finally {
                                    // The flag is reset in `finally`, so an exception from
                                    // `onChanged` does not leave later calls skipping
                                    // notification.
                                    LibraryCalls.set(observer, SnapshotStateObserver.class, "sendingNotifications", false);
                                }
                            }
                        }
                    } while ((Boolean) LibraryCalls.call(target, SnapshotStateObserver.class, "drainChanges"));
                    return Unit.INSTANCE;
                case 8:
                    // Returns an iterator over the target array in index order.
                    return ArrayIteratorKt.iterator((Object[]) target);
                case 9:
                    return ((Iterable) target).iterator();
                case 10: {
                    // Lists class path roots as (file system, path) pairs: file-protocol
                    // directories first, then each jar found through its manifest, opened as a
                    // `ZipFileSystem` rooted at "/".
                    ClassLoader loader = (ClassLoader) target;
                    Enumeration<URL> resources = loader.getResources("");
                    Iterable directoryUrls = Collections.list(resources);
                    ArrayList directoryRoots = new ArrayList<>();
                    for (URL url : (Iterable<URL>) directoryUrls) {
                        Pair root;
                        // Only `file:` URLs become directory roots. Every other protocol is
                        // dropped here.
                        if (!Intrinsics.areEqual(url.getProtocol(), "file")) {
                            root = null;
                        } else {
                            FileSystem fileSystem = FileSystem.SYSTEM;
                            URI uri = url.toURI();
                            Path path = Path.get(new File(uri));
                            root = new Pair(fileSystem, path);
                        }
                        if (root != null) {
                            directoryRoots.add(root);
                        }
                    }
                    Enumeration<URL> manifests = loader.getResources("META-INF/MANIFEST.MF");
                    Iterable manifestUrls = Collections.list(manifests);
                    ArrayList jarRoots = new ArrayList<>();
                    for (URL url : (Iterable<URL>) manifestUrls) {
                        String urlString = url.toString();
                        Pair root = null;
                        // Only manifests inside `jar:file:` URLs are used, and a URL without `!`
                        // is skipped.
                        if (StringsKt.startsWith(urlString, "jar:file:", false)) {
                            int separatorIndex = urlString.lastIndexOf("!");
                            if (separatorIndex != -1) {
                                // Drops the leading "jar:" and the part from the last "!".
                                // Example: "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" gives
                                // "file:/a/b.jar".
                                String jarPath = urlString.substring(4, separatorIndex);
                                URI uri = URI.create(jarPath);
                                Path zipPath = Path.get(new File(uri));
                                FileSystem fileSystem = FileSystem.SYSTEM;
                                FileHandle fileHandle = fileSystem.openReadOnly(zipPath);
                                ZipFileSystem zipFileSystem;
                                try {
                                    // The fields read from the record below total 22 bytes
                                    // (4+2+2+2+2+4+4+2), so a shorter file is rejected before any
                                    // read.
                                    long scanOffset = fileHandle.size() - 22;
                                    if (scanOffset < 0L) {
                                        String message = "not a zip: size=" + fileHandle.size();
                                        throw new IOException(message);
                                    }
                                    // The comment length is a 16-bit unsigned value, so the record
                                    // cannot start more than 65535 bytes before the last possible
                                    // position. The scan stops 65536 bytes back, or at offset 0.
                                    long stopOffset = Math.max(scanOffset - 65536L, 0L);
                                    Object record = null;
                                    int commentLength = 0;
                                    // The archive comment follows the record; the zip file system keeps it.
                                    String comment = null;
                                    // Scan backwards for the end of central directory record.
                                    while (true) {
                                        BufferedSource eocdSource = Okio.buffer(fileHandle.source(scanOffset));
                                        boolean found;
                                        try {
                                            // The little-endian int at `scanOffset` is compared
                                            // with the fixed record signature. On a match the
                                            // remaining fields and the comment are read from the
                                            // same source.
                                            found = eocdSource.readIntLe() == 101010256;
                                            if (found) {
                                                int diskNumber = eocdSource.readShortLe() & 0xffff;
                                                int centralDirectoryDisk = eocdSource.readShortLe() & 0xffff;
                                                long entryCount = eocdSource.readShortLe() & 0xffff;
                                                // The two entry-count fields must match and both
                                                // disk numbers must be 0, otherwise the archive is
                                                // rejected as spanned.
                                                if (entryCount != (eocdSource.readShortLe() & 0xffff) || diskNumber != 0
                                                        || centralDirectoryDisk != 0) {
                                                    throw new IOException("unsupported zip: spanned");
                                                }
                                                eocdSource.skip(4L);
                                                // Masked to read the 32-bit offset as unsigned, so
                                                // offsets above 2 GiB stay positive.
                                                long centralDirectoryOffset = eocdSource.readIntLe() & 0xffffffffL;
                                                commentLength = eocdSource.readShortLe() & 0xffff;
                                                record = LibraryCalls.construct("okio.internal.EocdRecord", entryCount, centralDirectoryOffset, commentLength);
                                                comment = eocdSource.readUtf8(commentLength);
                                            }
                                        } catch (Throwable error) {
                                            eocdSource.close();
                                            throw error;
                                        }
                                        eocdSource.close();
                                        if (found) {
                                            break;
                                        }
                                        // Steps back one byte per attempt, so an archive comment
                                        // of n bytes costs n extra reads.
                                        scanOffset += -1L;
                                        if (scanOffset < stopOffset) {
                                            throw new IOException("not a zip: end of central directory signature not found");
                                        }
                                    }
                                    // A zip64 locator just before the record replaces its counts and offset.
                                    long locatorOffset = scanOffset - 20;
                                    if (locatorOffset > 0L) {
                                        BufferedSource locator = Okio.buffer(fileHandle.source(locatorOffset));
                                        try {
                                            // A matching locator signature points to a larger
                                            // record. Its counts and offset replace the ones read
                                            // above, while the comment length is kept.
                                            if (locator.readIntLe() == 117853008) {
                                                int centralDirectoryDisk = locator.readIntLe();
                                                long zip64Offset = locator.readLongLe();
                                                // The total disk count must be 1 and the directory
                                                // disk 0, otherwise the archive counts as spanned.
                                                if (locator.readIntLe() != 1 || centralDirectoryDisk != 0) {
                                                    throw new IOException("unsupported zip: spanned");
                                                }
                                                BufferedSource zip64Source = Okio.buffer(fileHandle.source(zip64Offset));
                                                try {
                                                    int signature = zip64Source.readIntLe();
                                                    if (signature != 101075792) {
                                                        String message = "bad zip: expected " + zipHex(101075792)
                                                                + " but was " + zipHex(signature);
                                                        throw new IOException(message);
                                                    }
                                                    zip64Source.skip(12L);
                                                    int diskNumber = zip64Source.readIntLe();
                                                    int startDisk = zip64Source.readIntLe();
                                                    long entryCount = zip64Source.readLongLe();
                                                    // Same rules as the small record: matching entry
                                                    // counts and zero disk numbers, read here as 64-bit
                                                    // and 32-bit fields.
                                                    if (entryCount != zip64Source.readLongLe() || diskNumber != 0 || startDisk != 0) {
                                                        throw new IOException("unsupported zip: spanned");
                                                    }
                                                    zip64Source.skip(8L);
                                                    long centralDirectoryOffset = zip64Source.readLongLe();
                                                    record = LibraryCalls.construct("okio.internal.EocdRecord", entryCount, centralDirectoryOffset, commentLength);
                                                } catch (Throwable error) {
                                                    CloseableKt.closeFinally(zip64Source, error);
                                                    throw error;
                                                }
                                                CloseableKt.closeFinally(zip64Source, null);
                                            }
                                        } catch (Throwable error) {
                                            CloseableKt.closeFinally(locator, error);
                                            throw error;
                                        }
                                        CloseableKt.closeFinally(locator, null);
                                    }
                                    long centralDirectoryOffset = LibraryCalls.callOwn(record, "getCentralDirectoryOffset");
                                    ArrayList entryList = new ArrayList<>();
                                    BufferedSource centralDirectory = Okio.buffer(fileHandle.source(centralDirectoryOffset));
                                    try {
                                        long entryCount = LibraryCalls.callOwn(record, "getEntryCount");
                                        for (long entryIndex = 0L; entryIndex < entryCount; entryIndex += 1L) {
                                            ZipEntry entry = ZipFilesKt.readEntry(centralDirectory);
                                            // An entry whose local header is not before the
                                            // central directory is rejected, and the whole archive
                                            // fails.
                                            if (entry.getOffset() >= centralDirectoryOffset) {
                                                throw new IOException("bad zip: local file header offset >= central directory offset");
                                            }
                                            // Only entries `keepClasspathPath` accepts are
                                            // indexed, so the resulting file system shows just
                                            // those paths.
                                            if (keepClasspathPath(entry.getCanonicalPath())) {
                                                entryList.add(entry);
                                            }
                                        }
                                    } catch (Throwable error) {
                                        CloseableKt.closeFinally(centralDirectory, error);
                                        throw error;
                                    }
                                    CloseableKt.closeFinally(centralDirectory, null);
                                    LinkedHashMap entries = LibraryCalls.callStatic("okio.internal.ZipFilesKt", "buildIndex", entryList);
                                    zipFileSystem = new ZipFileSystem(zipPath, fileSystem, entries, comment);
                                } catch (Throwable error) {
                                    // The file handle is closed on both paths. The `ZipFileSystem`
                                    // gets the path and the system file system to open the archive
                                    // again, not this handle.
                                    CloseableKt.closeFinally(fileHandle, error);
                                    throw error;
                                }
                                CloseableKt.closeFinally(fileHandle, null);
                                root = new Pair(zipFileSystem, Path.get("/"));
                            }
                        }
                        if (root != null) {
                            jarRoots.add(root);
                        }
                    }
                    // Directory roots come first and jar roots after, each group in the class
                    // loader's resource order.
                    return CollectionsKt.plus((Collection) directoryRoots, (Iterable) jarRoots);
                }
                case 11: {
                    // A missing extra yields an empty list instead of null.
                    ArrayList<String> stringArrayListExtra = ((SelectInventoryVariantItemActivity) target).getIntent()
                            .getStringArrayListExtra("EX_VARIANT_ITEM_VALUES");
                    return stringArrayListExtra != null ? kotlin.collections.CollectionsKt.toList(stringArrayListExtra) : kotlin.collections.CollectionsKt.emptyList();
                }
                case 12: {
                    // Makes a copy of the renderer's options with two more type annotation classes
                    // excluded, locks the copy, and returns a new renderer built on it. The
                    // original options are left unchanged.
                    DescriptorRendererImpl renderer = (DescriptorRendererImpl) target;
                    DescriptorRendererOptionsImpl properties = renderer.getOptions();
                    DescriptorRendererOptionsImpl copy = new DescriptorRendererOptionsImpl();
                    Field[] declaredFields = DescriptorRendererOptionsImpl.class.getDeclaredFields();
                    // Copy every non-static observable property into the new options.
                    for (Field field : declaredFields) {
                        // Bit 8 is `Modifier.STATIC`, so only instance fields are copied.
                        if ((field.getModifiers() & 8) == 0) {
                            field.setAccessible(true);
                            Object fieldValue = field.get(properties);
                            ObservableProperty property;
                            if (fieldValue instanceof ObservableProperty) {
                                property = (ObservableProperty) fieldValue;
                            } else {
                                property = null;
                            }
                            if (property != null) {
                                String name = field.getName();
                                StringsKt.startsWith(name, "is", false);
                                KClass kClass = Reflection.getOrCreateKotlinClass(DescriptorRendererOptionsImpl.class);
                                field.getName();
                                StringBuilder builder = new StringBuilder("get");
                                String capitalized = field.getName();
                                if (capitalized.length() > 0) {
                                    char first = Character.toUpperCase(capitalized.charAt(0));
                                    String rest = capitalized.substring(1);
                                    capitalized = first + rest;
                                }
                                builder.append(capitalized);
                                kClass.getSimpleName();
                                Object initialValue = LibraryCalls.get(property, ObservableProperty.class, "value");
                                // Each option field gets a new vetoable property holding the
                                // current value, owned by `copy`, so changes to the copy do not
                                // reach the original options.
                                field.set(copy, LibraryCalls.construct(DescriptorRendererOptionsImpl.class.getName() + "$property$$inlined$vetoable$1", initialValue, copy));
                            }
                        }
                    }
                    // Adds the extension-function-type and context-function-type-parameters names
                    // to whatever exclusions were copied.
                    copy.setExcludedTypeAnnotationClasses(SetsKt.plus(copy.getExcludedTypeAnnotationClasses(), (Iterable) CollectionsKt.listOf(new FqName[]{StandardNames.FqNames.extensionFunctionType, StandardNames.FqNames.contextFunctionTypeParams})));
                    // Locked only after every change above, so the returned renderer's options are
                    // set once.
                    copy.lock();
                    return new DescriptorRendererImpl(copy);
                }
                case 13: {
                    String stringExtra = ((InventoryVariantVelroBexActivity) target).getIntent()
                            .getStringExtra("EXTRA_CODE");
                    return stringExtra == null ? "" : stringExtra;
                }
                case 14: {
                    // Returns the projection's type as is, with no substitution.
                    KotlinType type = ((TypeProjection) target).getType();
                    return type;
                }
                case 15: {
                    // Supertypes of an integer literal type: `Comparable` with an in-projection of
                    // the literal's own type, plus `Number` when `Int`, `Long`, `Byte` or `Short`
                    // is a possible type. Example: possible types {Int} give [Comparable<in T>,
                    // Number].
                    KotlinType[] supertypes = new KotlinType[1];
                    IntegerLiteralTypeConstructor constructor = (IntegerLiteralTypeConstructor) target;
                    SimpleType comparableType = ((ModuleDescriptor) LibraryCalls.get(constructor, IntegerLiteralTypeConstructor.class, "module")).getBuiltIns().getComparable().getDefaultType();
                    Variance variance = Variance.IN_VARIANCE;
                    KotlinType selfType = LibraryCalls.get(constructor, IntegerLiteralTypeConstructor.class, "type");
                    supertypes[0] = TypeSubstitutionKt.replace(comparableType, CollectionsKt.listOf(new TypeProjectionImpl(variance, selfType)), comparableType.getAttributes());
                    Collection result = CollectionsKt.mutableListOf(supertypes);
                    ModuleDescriptor module = LibraryCalls.get(constructor, IntegerLiteralTypeConstructor.class, "module");
                    KotlinBuiltIns builtIns = module.getBuiltIns();
                    SimpleType intType = builtIns.getIntType();
                    if (intType == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    KotlinBuiltIns longBuiltIns = module.getBuiltIns();
                    SimpleType longType = longBuiltIns.getLongType();
                    if (longType == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    KotlinBuiltIns byteBuiltIns = module.getBuiltIns();
                    SimpleType byteType = byteBuiltIns.getByteType();
                    if (byteType == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    KotlinBuiltIns shortBuiltIns = module.getBuiltIns();
                    SimpleType shortType = shortBuiltIns.getShortType();
                    if (shortType == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    Iterable primitives = (Iterable) (Collection) CollectionsKt.listOf(new SimpleType[]{intType, longType, byteType, shortType});
                    // Integer literals that may be any of these types are also Numbers.
                    if (!(primitives instanceof Collection) || !((Collection) primitives).isEmpty()) {
                        Iterator iterator = primitives.iterator();
                        KotlinType type;
                        do {
                            if (!iterator.hasNext()) {
                                return result;
                            }
                            type = (KotlinType) iterator.next();
                        } while (!constructor.getPossibleTypes().contains(type));
                        SimpleType numberType = module.getBuiltIns().getNumberType();
                        if (numberType == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        result.add(numberType);
                        return result;
                    }
                    return result;
                }
                case 16: {
                    // Cases 16 to 19 share one pattern: fetch the database for the target's
                    // context and return one DAO from it, or null when no database is returned.
                    TwicsRoomDatabase database = SyncScheduler.getDatabase(((SettingsRepository) target).context);
                    return database != null ? database.getInventoryDaoSet() : null;
                }
                case 17: {
                    TwicsRoomDatabase database = SyncScheduler.getDatabase(((InputHost) target).getContext());
                    return database != null ? database.getInventoryMasterVariantFilterDao() : null;
                }
                case 18: {
                    TwicsRoomDatabase database = SyncScheduler.getDatabase(((ConfigRepository) target).context);
                    return database != null ? database.getInventoryMasterVariantSettingItemDao() : null;
                }
                case 19: {
                    TwicsRoomDatabase database = SyncScheduler.getDatabase(((SyncRunner) target).context);
                    return database != null ? database.getVariantSummaryDao() : null;
                }
                case 20:
                    return superClassMembers();
                case 21: {
                    SubstitutingScope scope = (SubstitutingScope) target;
                    // Returns the descriptors the substituting scope contributes, as
                    // `LibraryCalls` reports them.
                    return LibraryCalls.contributedDescriptors(scope);
                }
                case 22: {
                    TypeSubstitution typeConstructor = ((TypeSubstitutor) target).getSubstitution();
                    // Builds a new substitutor from the same substitution. The target itself is
                    // not returned.
                    return TypeSubstitutor.create(typeConstructor);
                }
                case 23:
                    return submitBraviFen();
                case 24:
                    // Delegates to `CryptUtil` with the login activity and returns its verifier.
                    return CryptUtil.getLoginVerifier((SamlLoginActivity) target);
                case 25: {
                    VectorPainter state = (VectorPainter) target;
                    // Bumps the invalidate counter only when it equals the draw count, so repeated
                    // invalidations before the next draw count once. Example: draw 3 and counter 3
                    // give 4, and a second call sees 3 ≠ 4 and does nothing.
                    int version = LibraryCalls.get(state, VectorPainter.class, "drawCount");
                    androidx.compose.runtime.MutableIntState counter = LibraryCalls.get(state, VectorPainter.class, "invalidateCount$delegate");
                    if (version == counter.getIntValue()) {
                        counter.setIntValue(counter.getIntValue() + 1);
                    }
                    return Unit.INSTANCE;
                }
                case 26: {
                    // Short names of top-level classes in the package fragment. Nested class ids
                    // and those on the deserializer's `BLACK_LIST` are left out.
                    Iterable classIds = (Iterable) ((DeserializedPackageFragmentImpl) target).getClassDataFinder().getAllClassIds();
                    ArrayList topLevel = new ArrayList<>();
                    for (Object element : classIds) {
                        ClassId classId = (ClassId) element;
                        if (!classId.isNestedClass() && !ClassDeserializer.Companion.getBLACK_LIST().contains(classId)) {
                            topLevel.add(element);
                        }
                    }
                    // Uses the filtered list's size as the capacity, or 10 for a non-collection.
                    int size = CollectionsKt.collectionSizeOrDefault(topLevel, 10);
                    ArrayList names = new ArrayList<>(size);
                    for (ClassId classId : (ArrayList<ClassId>) topLevel) {
                        names.add(classId.getShortClassName());
                    }
                    return names;
                }
                case 27:
                    // Creates a new SQLite statement through the shared statement's own
                    // `createNewStatement`.
                    return LibraryCalls.call(target, SharedSQLiteStatement.class, "createNewStatement");
                case 28:
                    return collectMemberNames();
                default: {
                    // Default case: the scope's class names, then its type alias names, then its
                    // non-declared classifier names. The result is null when the non-declared
                    // names are null.
                    DeserializedMemberScope scope = (DeserializedMemberScope) target;
                    Set set = LibraryCalls.call(scope, DeserializedMemberScope.class, "getNonDeclaredClassifierNames");
                    return set != null
                            ? SetsKt.plus(SetsKt.plus(scope.getClassNames$deserialization(), (Iterable) LibraryCalls.callOwn(LibraryCalls.get(scope, DeserializedMemberScope.class, "impl"), "getTypeAliasNames")), (Iterable) set)
                            : null;
                }
            }
        } catch (Throwable error) {
            // `sneakyThrow` never returns. The `throw` here only makes this path end for Java's
            // return checks, and the original `Throwable` reaches the caller.
            throw sneakyThrow(error);
        }
    }

    /** okio's private ZipFilesKt.getHex: the value as "0x" and lowercase hex digits, for zip error messages. */
    private static String zipHex(int value) {
        return LibraryCalls.callStatic("okio.internal.ZipFilesKt", "getHex", value);
    }

    /**
     * okio's ResourceFileSystem.Companion.keepPath (private): whether an entry of a class path jar
     * is kept as a resource, which drops the .class files.
     */
    private static boolean keepClasspathPath(Path path) {
        // The companion is looked up by name on every call rather than cached, once for each
        // central directory entry.
        Object companion = LibraryCalls.getStatic("okio.internal.ResourceFileSystem", "Companion");
        return (Boolean) LibraryCalls.callOwn(companion, "keepPath", path);
    }

    /**
     * `T` is inferred at the call site, and the unchecked cast is erased, so any `Throwable`,
     * checked or not, is rethrown as is without being wrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
