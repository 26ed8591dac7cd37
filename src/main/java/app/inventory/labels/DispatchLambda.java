package app.inventory.labels;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import graphics.GeometryMapper;
import app.geometry.OffsetMath;
import graphics.OffsetResult;
import graphics.OffsetSource;
import graphics.ToolbarBindingBase;

import app.binding.MappingFunction;

import app.core.ActivityBinding;
import resolution.ModuleData;

import app.adapter.InventoryRecyclerAdapter;

import app.data.support.ButtonBindingAdapter;

import app.dialog.BarcodeHelpDialog;

import app.home.HomeMenuItem;

import app.bravifen.ConfirmListAdapter;

import clipboard.AndroidClipboardProvider;
import clipboard.ClipboardProvider;

import sync.SyncLock;

import wrappers.WrapperCache;

import app.stocktake3.StocktakeWorkListAdapter;

import app.stocktake.work.StockSaveTask;

import stocktake.ui.StocktakeComposables;
import stocktake.ui.StocktakeListContent2;

import android.content.ClipDescription;
import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.norvirix.twics.inventorymanager.model.Customer;
import com.norvirix.twics.inventorymanager.model.InventoryAttribute;
import com.norvirix.twics.inventorymanager.model.OptionalAttribute;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.consecutive_registration.ConsecutiveRegistrationScanViewModel;
import com.norvirix.twics.inventorymanager.ui.customerlist.CustomerListActivity;
import com.norvirix.twics.inventorymanager.ui.home.HomeViewModel;
import com.norvirix.twics.inventorymanager.ui.inventories.add_cysavel_and_receive.InventoryAddCysaVelAndReceiveScanActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.add_cysavel_and_receive.InventoryAddCysaVelAndReceiveSelectViewModel;
import com.norvirix.twics.inventorymanager.ui.inventories.search_conditions.edit.InventorySearchConditionEditViewModel;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListViewModel;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkViewModel;

import layout.DpProvider;
import androidx.compose.ui.node.LayoutNode;
import layout.LayoutNodePair;

import tokens.ClientToken;

import pointer.ObjectHandle;

import menu.ScopedBuilder;
import menu.StateHolder;

import textfield.TextFieldLambda;
import textfield.TextFieldState;

import actions.ActionSlot;

import textrange.TextRangeUtils;

import composables.AddUserTarget;

import recycler.CustomerAdapter;

import collections.ClassSet;
import collections.CollectionUtils;
import collections.InventoryVariantMapper;

import customers.CustomerListViewModel;

import fontcallbacks.FontCallback;

import support.AnalyticsLogger;
import androidx.compose.ui.graphics.Path;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.MatchResult;
import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.internal.AbortFlowException;

import coroutines.CancellableJob;
import coroutines.Disposable;
import coroutines.ScopeBase;

import flow.ChannelCore;
import kotlinx.coroutines.flow.FlowCollector;

import material.DpValues;
import material.DrawMath;
import kotlinx.coroutines.Job;
import material.OffsetHolder;

import app.concurrent.BindingAdapters;

import androidx.compose.ui.geometry.Size;

import androidx.compose.runtime.FloatState;

import filters.InventoryVariantFilterIntents;

import runtime.ChannelHolder;
import runtime.ChannelSender;
import runtime.ChannelState;
import runtime.DisposableEntry;
import runtime.DisposableRegistry;
import androidx.compose.runtime.MutableState;
import runtime.ViewDataBinding;

import holders.ListHolder;

import handlers.HandlerHolder;

import results.ResultCallback;

import strings.Indenter;

import processing.StocktakeSelectListener;

import androidx.compose.ui.text.input.CommitTextCommand;
import androidx.compose.ui.text.input.DeleteAllCommand;
import commands.DeleteRangeCommand;
import commands.DeleteSurroundingCommand;
import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.text.input.FinishComposingTextCommand;
import androidx.compose.ui.text.input.MoveCursorCommand;
import androidx.compose.ui.text.input.SetComposingTextCommand;
import androidx.compose.ui.text.input.SetSelectionCommand;

import names.ClassId;
import names.FqName;
import names.Name;

import classes.ClassDescriptorSpec;

import descriptors.ClassInfo;
import descriptors.LazyClassDescriptorFactory;
import descriptors.LazyPackageMember;

import lazyjava.ClassContext;
import lazyjava.ClassLambda;
import lazyjava.ClassRequest;
import lazyjava.ClassResolver;
import lazyjava.LazyClassImpl;
import lazyjava.NotFoundClass;
import lazyjava.ResolvedClass;
import lazyjava.UnknownClass;

import reflection.ClassIdMapping;
import reflection.KotlinFileFacade;
import reflection.ReflectClass;

import storage.LazyFunction;
import storage.LockBasedStorage;
import storage.StorageManager;

import components.ComponentRegistry;

import context.ContextInfo;

import kotlinclasses.KotlinClassInfo;

import builders.ResultCollector;

import lookup.ClassLookup;

import deserialization.ClassData;
import deserialization.DeserializationComponents;

import header.KotlinClassKind;

import mappings.ClassMappings;

import metadata.JvmMetadataVersion;

import scheduling.SyncScheduler;

import app.dispatch6.ActionListHost;
import common.ClassFinder;
import app.dispatch6.MultiStateHolder;

import executors.MainExecutors;

import readers.KotlinClassReader;

import androidx.compose.ui.text.font.FontFamily;
import typeface.FontRequest;
import typeface.FontResult;
import androidx.compose.ui.text.font.GenericFontFamily;
import typeface.ResourceFontFamily;
import androidx.compose.ui.text.TextStyle;
import typeface.TypefaceFactory;
import typeface.TypefaceLoader;

import fontcache.FontCache;

import composition.ComposableLambda;

import lazylist.LazyListBuilder;

import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

import drawcache.DrawableScope;

import androidx.compose.ui.graphics.Brush;
import semantics.ComposeStyles;
import semantics.DrawTarget;
import semantics.SemanticsAction;
import semantics.SemanticsKeys;
import semantics.Styles;

import callbacks.SupplierLambda;

import x9.TextInputConditionViewHolder;

import modifiers.StateLayout;

/**
 * Single one-argument function that runs one of several lambdas, selected by {@code kind}.
 */
public final class DispatchLambda extends Lambda implements Function1 {
    /**
     * Selects which case of invoke runs; each value fixes the expected types of captured, extra
     * and the argument, so a wrong pairing fails with a ClassCastException at the first cast.
     */
    public final int kind;
    public final Object captured;
    public final Object extra;

    /**
     * The arity passed to Lambda is always 1, matching Function1; i chooses the branch and obj and
     * obj2 are held for that branch only.
     */
    public DispatchLambda(int i, Object obj, Object obj2) {
        super(1);
        this.kind = i;
        this.captured = obj;
        this.extra = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any kind not listed as a case falls to the default branch, so an unexpected value
        // silently runs the search-condition handler.
        switch (this.kind) {
            case 0: {
                String value = (String) obj;
                Intrinsics.checkNotNullParameter(value, "value");
                Map<String, OptionalAttribute> attributes = ((ResultsLambda) ((MutableState) this.captured).getValue()).attributes;
                InventoryAttribute inventoryAttribute = (InventoryAttribute) this.extra;
                String name = inventoryAttribute.getName();
                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                String name2 = inventoryAttribute.getName();
                Intrinsics.checkNotNullExpressionValue(name2, "getName(...)");
                // The attribute name is the map key, so a second value for the same attribute
                // replaces the first; the same value is passed for both value fields of
                // OptionalAttribute.
                attributes.put(name, new OptionalAttribute(name2, value, value));
                return Unit.INSTANCE;
            }
            case 1: {
                Stock it = (Stock) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                Pair formPart = (Pair) ((ViewDataBinding) this.extra).getValue();
                String stockId;
                // A missing form pair or a null first element is treated as no stock ID and throws
                // below instead of recording the scan.
                if (formPart != null && (stockId = (String) formPart.getFirst()) != null) {
                    ConsecutiveRegistrationScanViewModel consecutiveRegistrationScanViewModel = (ConsecutiveRegistrationScanViewModel) this.captured;
                    consecutiveRegistrationScanViewModel.getClass();
                    MutableLiveData mutableLiveData = consecutiveRegistrationScanViewModel.commonIdsLive;
                    Map value2 = (Map) mutableLiveData.getValue();
                    // An unset LiveData map starts empty so the first scanned stock can still be
                    // added.
                    if (value2 == null) {
                        value2 = new LinkedHashMap<>();
                    }
                    // MapsKt.plus builds a new map, so observers see a new value; an existing
                    // entry for the same stock ID is replaced by the new stock.
                    mutableLiveData.setValue(MapsKt.plus(value2, new Pair(stockId, it)));
                    // The timestamp is set after the map so observers of lastUpdatedLive read the
                    // updated IDs.
                    consecutiveRegistrationScanViewModel.lastUpdatedLive.setValue(Long.valueOf(System.currentTimeMillis()));
                    AnalyticsLogger.logError(new Object[0]);
                    // A successful add clears any earlier error shown for this screen.
                    consecutiveRegistrationScanViewModel.errorLive.setValue(null);
                    return Unit.INSTANCE;
                }
                // Reached only when no stock ID is available; the exception propagates to the
                // caller of invoke.
                throw new IllegalStateException("Stock ID is empty".toString());
            }
            case 2: {
                MatchResult matchResult = (MatchResult) obj;
                Ref.IntRef start = (Ref.IntRef) this.captured;
                // start keeps -1 until the first match, so it records the first match's start; end
                // is moved on every match and ends past the last one.
                if (start.element == -1) {
                    start.element = matchResult.getRange().getFirst();
                }
                ((Ref.IntRef) this.extra).element = matchResult.getRange().getLast() + 1;
                // Returning an empty string replaces each match with nothing when used as a
                // replace transform.
                return "";
            }
            case 3: {
                ArrayList arrayList = null;
                String str = (String) obj;
                List list = (List) ((CustomerListViewModel) this.captured).customers.getValue();
                // With no customer list loaded the adapter is left untouched rather than cleared.
                if (list != null) {
                    Iterable iterable = (Iterable) list;
                    ArrayList arrayList2 = new ArrayList();
                    Iterator it2 = iterable.iterator();
                    while (it2.hasNext()) {
                        Customer customer = (Customer) it2.next();
                        Intrinsics.checkNotNull(str);
                        // The match is case-sensitive (ignoreCase false); an empty query matches
                        // every customer, and a null query fails the check just above.
                        if (StringsKt.contains(customer.getName(), str, false)) {
                            arrayList2.add(customer);
                        }
                    }
                    arrayList = arrayList2;
                }
                if (arrayList != null) {
                    CustomerAdapter customerAdapter = ((CustomerListActivity) this.extra).adapter;
                    // The adapter may not be created yet, in which case the filtered list is
                    // dropped.
                    if (customerAdapter != null) {
                        customerAdapter.setItems(arrayList);
                    }
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Intrinsics.checkNotNullParameter((RelativeLayout) obj, "it");
                Function1 function1 = (Function1) ((ConfirmListAdapter) this.captured).callback;
                // The click is ignored when no callback has been set.
                if (function1 != null) {
                    function1.invoke((Customer) this.extra);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                HomeViewModel homeViewModel = (HomeViewModel) ((InventoryRecyclerAdapter) this.captured).host;
                homeViewModel.getClass();
                HomeMenuItem homeMenuItem = (HomeMenuItem) this.extra;
                Intrinsics.checkNotNullParameter(homeMenuItem, "data");
                // Records the tapped menu item in loadingState for observers.
                homeViewModel.loadingState.setValue(homeMenuItem);
                return Unit.INSTANCE;
            }
            case 6: {
                ObjectHandle handle = (ObjectHandle) obj;
                // The handle is released only when tryAdd accepts it; a rejected handle is left as
                // it is.
                if (((WrapperCache) this.captured).tryAdd(handle.timestamp, (ClientToken) this.extra)) {
                    handle.release();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                ScopedBuilder scopedBuilder = (ScopedBuilder) obj;
                TextFieldState textFieldState = (TextFieldState) this.captured;
                ClientToken clientToken = textFieldState.clientToken;
                // A blank range means no selection, so the first two actions need a non-empty
                // selection.
                boolean hasSelection = !TextRangeUtils.isBlank(textFieldState.getTextValue().range);
                ParcelableSnapshotMutableState hasFocus = textFieldState.hasFocus;
                // The first action also needs focus; the second needs only a selection.
                boolean z = hasSelection && ((Boolean) hasFocus.getValue()).booleanValue();
                StateHolder stateHolder = (StateHolder) this.extra;
                ScopedBuilder.addItem(scopedBuilder, new ActionSlot(1, 3), z, new TextFieldLambda(stateHolder, textFieldState, 0));
                ScopedBuilder.addItem(scopedBuilder, new ActionSlot(2, 3), hasSelection, new TextFieldLambda(stateHolder, textFieldState, 1));
                boolean z2;
                // The third action needs focus, a clipboard provider and a primary clip that
                // declares a text MIME type; any missing piece disables it.
                if (((Boolean) hasFocus.getValue()).booleanValue()) {
                    ClipboardProvider clipboard = textFieldState.clipboard;
                    if (clipboard != null) {
                        ClipDescription primaryClipDescription = ((AndroidClipboardProvider) clipboard).clipboardManager.getPrimaryClipDescription();
                        if (primaryClipDescription != null ? primaryClipDescription.hasMimeType("text/*") : false) {
                            z2 = true;
                        } else {
                            z2 = false;
                        }
                    } else {
                        z2 = false;
                    }
                } else {
                    z2 = false;
                }
                ScopedBuilder.addItem(scopedBuilder, new ActionSlot(3, 3), z2, new TextFieldLambda(stateHolder, textFieldState, 2));
                // The fourth action is enabled unless the selection already spans the whole text;
                // for 10 characters with a 0..10 selection it is disabled.
                boolean z3 = TextRangeUtils.getLength(textFieldState.getTextValue().range) != textFieldState.getTextValue().annotatedString.text.length();
                ScopedBuilder.addItem(scopedBuilder, new ActionSlot(4, 3), z3, new TextFieldLambda(stateHolder, textFieldState, 3));
                return Unit.INSTANCE;
            }
            case 8: {
                ((HandlerHolder) this.captured).handler.removeCallbacks((Runnable) this.extra);
                return Unit.INSTANCE;
            }
            case 9: {
                Boolean isChecking = (Boolean) obj;
                ((InventoryAddCysaVelAndReceiveSelectViewModel) this.captured).mutableProgress.setValue(null);
                // A null value fails here, after progress has already been cleared.
                Intrinsics.checkNotNull(isChecking);
                if (isChecking.booleanValue()) {
                    new BarcodeHelpDialog().show(((InventoryAddCysaVelAndReceiveScanActivity) this.extra).getSupportFragmentManager(), "I8.d");
                }
                return Unit.INSTANCE;
            }
            case 10: {
                CancellableJob cancellableJob = (CancellableJob) ((ScopeBase) this.captured);
                // Cancels only a job that is still active, using AbortFlowException tagged with
                // this collector.
                if (cancellableJob.isActive()) {
                    cancellableJob.cancel(new AbortFlowException((FlowCollector) this.extra));
                }
                return Unit.INSTANCE;
            }
            case 11: {
                ToolbarBindingBase toolbarBindingBase = (ToolbarBindingBase) obj;
                float floatValue = ((Job) this.captured).progress.getFloatValue();
                float height = Size.getHeight(toolbarBindingBase.size);
                // Skips the update when progress or height is NaN or height is zero, since the
                // scale divides by height.
                if (!Float.isNaN(floatValue) && !Float.isNaN(height) && height != 0.0f) {
                    float floatValue2 = ((Number) ((FloatState) this.extra).getValue()).floatValue();
                    toolbarBindingBase.setOffsetX(DrawMath.offsetX(toolbarBindingBase, floatValue2));
                    toolbarBindingBase.setOffsetY(DrawMath.offsetY(toolbarBindingBase, floatValue2));
                    // The scale argument is (progress + height) / height; with height 100 and
                    // progress 20 it is 1.2, passed with 0.5 to OffsetMath.scaleFactor.
                    toolbarBindingBase.setScale(OffsetMath.scaleFactor(0.5f, (floatValue + height) / height));
                }
                return Unit.INSTANCE;
            }
            case 12: {
                DrawTarget drawTarget = (DrawTarget) obj;
                KProperty[] kPropertyArr = ComposeStyles.properties;
                Brush brush = Styles.colors;
                KProperty property = ComposeStyles.properties[9];
                // Sets the colors brush value to 1.0 for this target.
                brush.setValue(drawTarget, 1.0f);
                ComposeStyles.setLabel(drawTarget, (String) this.captured);
                SupplierLambda supplierLambda = new SupplierLambda((Function0) this.extra, 13);
                // A semantics click runs the captured Function0 through a SupplierLambda.
                drawTarget.addSemanticsAction(SemanticsKeys.onClick, new SemanticsAction(null, supplierLambda));
                return Unit.INSTANCE;
            }
            case 13: {
                ContentDrawScope contentDrawScope = (ContentDrawScope) obj;
                long jPackedValue = ((Size) ((Function0) this.captured).invoke()).packedValue;
                float fWidth = Size.getWidth(jPackedValue);
                // A zero or negative width skips clipping and draws the content unchanged.
                if (fWidth > 0.0f) {
                    float px = contentDrawScope.toPx(DpValues.start);
                    // px2 is the resolved padding for the current direction less the start offset.
                    float px2 = contentDrawScope.toPx(((DpProvider) this.extra).resolve(contentDrawScope.getLayoutDirection())) - px;
                    float f = (float) 2;
                    // f2 is the right edge of the clip in LTR: width plus px2 plus twice the start
                    // offset; width 100, start 4 and px2 6 give 114.
                    float f2 = (px * f) + (fWidth + px2);
                    LayoutDirection layoutDirection = contentDrawScope.getLayoutDirection();
                    DrawContext drawContext = contentDrawScope.drawContext;
                    float fWidth3;
                    // In RTL the clip is mirrored against the draw width; in LTR the left edge is
                    // px2 but not below zero.
                    switch (layoutDirection) {
                        case Rtl:
                            fWidth3 = Size.getWidth(drawContext.getSize()) - f2;
                            break;
                        default:
                            fWidth3 = InventoryVariantFilterIntents.coerceAtLeast(px2, 0.0f);
                            break;
                    }
                    switch (contentDrawScope.getLayoutDirection()) {
                        case Rtl:
                            f2 = Size.getWidth(drawContext.getSize()) - InventoryVariantFilterIntents.coerceAtLeast(px2, 0.0f);
                            break;
                        default:
                            break;
                    }
                    float fHeight = Size.getHeight(jPackedValue);
                    // Vertically the clip spans half the measured height above and below the
                    // origin; height 40 gives -20..20.
                    float f4 = -fHeight / f;
                    float f5 = fHeight / f;
                    MultiStateHolder holder = drawContext.holder;
                    long timestamp = holder.getTimestamp();
                    // begin and end bracket the clip so it applies only to this content; the
                    // finally also restores the saved timestamp when drawing throws.
                    holder.getCallback().begin();
                    try {
                        ((MultiStateHolder) ((Path) holder.target).value).getCallback().clipRect(fWidth3, f4, f2, f5, 0);
                        contentDrawScope.drawContent();
                    } finally {
                        holder.getCallback().end();
                        holder.setTimestamp(timestamp);
                    }
                } else {
                    contentDrawScope.drawContent();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                LayoutNode layoutNode = (LayoutNode) obj;
                // The stored pair keeps the captured node first and the newly passed node second.
                LayoutNodePair layoutNodePair = new LayoutNodePair((LayoutNode) this.extra, layoutNode);
                ((StateLayout) this.captured).state.setValue(layoutNodePair);
                return Unit.INSTANCE;
            }
            case 15: {
                DrawScope drawScope = (DrawScope) obj;
                OffsetMath.draw(drawScope, (OffsetResult) this.captured, ((OffsetSource) this.extra).get());
                return Unit.INSTANCE;
            }
            case 16: {
                DrawableScope drawWithCache = (DrawableScope) obj;
                long packedSize = drawWithCache.target.getPackedSize();
                LayoutDirection layoutDirection = drawWithCache.target.getLayoutDirection();
                // The geometry is computed once per cache pass from the target size and direction;
                // the draw step then reuses the result.
                OffsetResult offsetResult = ((GeometryMapper) this.captured).compute(packedSize, layoutDirection, drawWithCache);
                OffsetHolder offsetHolder = (OffsetHolder) ((OffsetSource) this.extra);
                // Kind 15 draws the computed result with the current value from the offset source
                // each time.
                return drawWithCache.drawWith(new MappingFunction(4, new DispatchLambda(15, offsetResult, offsetHolder)));
            }
            case 17: {
                LazyListBuilder LazyColumn = (LazyListBuilder) obj;
                Intrinsics.checkNotNullParameter(LazyColumn, "$this$LazyColumn");
                // Item order sets the on-screen order: footer lambda, add-user item, action,
                // label, then list content.
                LazyListBuilder.item(LazyColumn, StocktakeComposables.footerLambda);
                MutableState mutableState = (MutableState) ((ViewDataBinding) this.captured);
                StocktakeListViewModel stocktakeListViewModel = (StocktakeListViewModel) this.extra;
                AddUserTarget addUserTarget = new AddUserTarget(5, mutableState, stocktakeListViewModel);
                LazyListBuilder.item(LazyColumn, new ComposableLambda(-272282731, addUserTarget, true));
                LazyListBuilder.item(LazyColumn, StocktakeComposables.actionLambda);
                LazyListBuilder.item(LazyColumn, StocktakeComposables.labelLambda);
                StocktakeListContent2 listContent = new StocktakeListContent2(stocktakeListViewModel, 0);
                LazyListBuilder.item(LazyColumn, new ComposableLambda(-1574173774, listContent, true));
                return Unit.INSTANCE;
            }
            case 18: {
                Function1 function12 = (Function1) obj;
                TypefaceLoader typefaceLoader = (TypefaceLoader) this.captured;
                typefaceLoader.cache.getClass();
                FontRequest fontRequest = (FontRequest) this.extra;
                ContextInfo holder = typefaceLoader.holder;
                holder.getClass();
                FontFamily family = fontRequest.family;
                // A null family counts as generic and is loaded through the generic path.
                boolean zIsGeneric = family == null ? true : family instanceof GenericFontFamily;
                TypefaceFactory typefaceFactory = (TypefaceFactory) holder.value;
                int i = fontRequest.weight;
                TextStyle textStyle = fontRequest.style;
                FontResult fontResult = null;
                Typeface typeface;
                if (zIsGeneric) {
                    typeface = typefaceFactory.loadGeneric(textStyle, i);
                    fontResult = new FontResult(typeface, true);
                } else if (family instanceof ResourceFontFamily) {
                    typeface = typefaceFactory.loadResource((ResourceFontFamily) family, textStyle, i);
                    fontResult = new FontResult(typeface, true);
                }
                // Families that are neither generic nor resource-based leave fontResult null and
                // end in this exception.
                if (fontResult == null) {
                    throw new IllegalStateException("Could not load font");
                }
                return fontResult;
            }
            case 19: {
                FontResult it3 = (FontResult) obj;
                FontCache fontCache = (FontCache) this.captured;
                SyncLock lock = (SyncLock) fontCache.lock;
                FontRequest fontRequest2 = (FontRequest) this.extra;
                // The callback runs under the cache lock so result reporting does not interleave
                // with other cache work on the same lock.
                synchronized (lock) {
                    if (it3.isSuccess()) {
                        ((FontCallback) fontCache.callbacks).onLoaded(fontRequest2, it3);
                    } else {
                        ((FontCallback) fontCache.callbacks).onFailed(fontRequest2);
                    }
                }
                return Unit.INSTANCE;
            }
            case 20: {
                DisposableRegistry disposableRegistry = (DisposableRegistry) this.captured;
                Object lock2 = disposableRegistry.lock;
                DisposableEntry disposableEntry = (DisposableEntry) this.extra;
                synchronized (lock2) {
                    disposableRegistry.entries.remove(disposableEntry);
                    // When the last entry is removed the counter is reset to zero.
                    if (disposableRegistry.entries.isEmpty()) {
                        disposableRegistry.count.set(0);
                    }
                }
                return Unit.INSTANCE;
            }
            case 21: {
                ListHolder listHolder = (ListHolder) this.captured;
                Object lock3 = listHolder.lock;
                Disposable disposable = (Disposable) this.extra;
                synchronized (lock3) {
                    ((List) listHolder.list).remove(disposable);
                }
                return Unit.INSTANCE;
            }
            case 22: {
                Throwable th = (Throwable) obj;
                ChannelHolder channelHolder = (ChannelHolder) this.captured;
                Object lock4 = channelHolder.lock;
                Throwable th2 = (Throwable) this.extra;
                synchronized (lock4) {
                    // A cancellation cause is not attached; any other cause is added as suppressed
                    // to the captured throwable, which stays the primary close cause.
                    if (th2 != null && th != null) {
                        if (th instanceof CancellationException) {
                            th = null;
                        }
                        if (th != null) {
                            BindingAdapters.addSuppressed(th2, th);
                        }
                    }
                    // closeCause is set before the core is closed, all under the lock.
                    channelHolder.closeCause = th2;
                    ChannelCore core = channelHolder.core;
                    core.close(null, ChannelState.ShutDown);
                }
                return Unit.INSTANCE;
            }
            case 23: {
                ((ChannelSender) this.captured).send(obj);
                ResultCallback resultCallback = (ResultCallback) this.extra;
                if (resultCallback != null) {
                    resultCallback.onResult(obj);
                }
                return Unit.INSTANCE;
            }
            case 24: {
                EditCommand it4 = (EditCommand) obj;
                // The command equal to the captured one is marked with " > "; the others get three
                // spaces for alignment.
                StringBuilder stringBuilderPrefix = Indenter.prefix(((EditCommand) this.captured) == it4 ? " > " : "   ");
                ((StocktakeSelectListener) this.extra).getClass();
                StringBuilder sb = new StringBuilder();
                if (it4 instanceof CommitTextCommand) {
                    CommitTextCommand commitTextCommand = (CommitTextCommand) it4;
                    // Text commands log only their length and cursor position, not the text
                    // itself.
                    sb.append("CommitTextCommand(text.length=" + commitTextCommand.annotatedString.text.length() + ", newCursorPosition=" + commitTextCommand.newCursorPosition + ')');
                } else if (it4 instanceof SetComposingTextCommand) {
                    SetComposingTextCommand setComposingTextCommand = (SetComposingTextCommand) it4;
                    sb.append("SetComposingTextCommand(text.length=" + setComposingTextCommand.annotatedString.text.length() + ", newCursorPosition=" + setComposingTextCommand.newCursorPosition + ')');
                } else if (it4 instanceof MoveCursorCommand) {
                    sb.append(it4.toString());
                } else if (it4 instanceof DeleteSurroundingCommand) {
                    sb.append(it4.toString());
                } else if (!(it4 instanceof SetSelectionCommand)) {
                    if (!(it4 instanceof DeleteRangeCommand)) {
                        if (it4 instanceof FinishComposingTextCommand) {
                            ((FinishComposingTextCommand) it4).getClass();
                            sb.append("FinishComposingTextCommand()");
                        } else if (it4 instanceof DeleteAllCommand) {
                            ((DeleteAllCommand) it4).getClass();
                            sb.append("DeleteAllCommand()");
                        } else {
                            StringBuilder sb2 = new StringBuilder("Unknown EditCommand: ");
                            String simpleName = Reflection.getOrCreateKotlinClass(it4.getClass()).getSimpleName();
                            // Anonymous classes have no simple name, so a fixed placeholder is
                            // used.
                            if (simpleName == null) {
                                simpleName = "{anonymous EditCommand}";
                            }
                            sb2.append(simpleName);
                            sb.append(sb2.toString());
                        }
                    } else {
                        sb.append(it4.toString());
                    }
                } else {
                    sb.append(it4.toString());
                }
                stringBuilderPrefix.append(sb.toString());
                return stringBuilderPrefix.toString();
            }
            case 25: {
                Name accessorName = (Name) obj;
                Intrinsics.checkNotNullParameter(accessorName, "accessorName");
                LazyPackageMember property = (LazyPackageMember) this.captured;
                // An accessor with the property's own name yields the property's variants; any
                // other name yields variants joined with nested names.
                if (Intrinsics.areEqual(property.getName(), accessorName)) {
                    return (Collection) InventoryVariantMapper.collectVariants(property);
                }
                ClassResolver classResolver = (ClassResolver) this.extra;
                return CollectionUtils.union(ClassResolver.getVariants(classResolver, accessorName), ClassResolver.getNestedNames(classResolver, accessorName));
            }
            case 26: {
                Name name3 = (Name) obj;
                Intrinsics.checkNotNullParameter(name3, "name");
                ClassResolver classResolver2 = (ClassResolver) this.captured;
                boolean contains = ((Set) classResolver2.classNames.invoke()).contains(name3);
                ActivityBinding activityBinding = (ActivityBinding) this.extra;
                ClassDescriptorSpec classDescriptorSpec = classResolver2.classSpec;
                Object result = null;
                // Lookup order is class names, then package names, then file facades; the first
                // set that holds the name decides and null is returned if none yields a class.
                if (contains) {
                    ContextInfo contextInfo = ((ComponentRegistry) activityBinding.components).holder;
                    ClassId classId = ClassMappings.toClassId(classDescriptorSpec);
                    Intrinsics.checkNotNull(classId);
                    ClassId classIdNested = classId.createNestedClassId(name3);
                    contextInfo.getClass();
                    FqName packageFqName = classIdNested.getPackageFqName();
                    Intrinsics.checkNotNullExpressionValue(packageFqName, "getPackageFqName(...)");
                    // Nested names use '$' for loading by class loader; "A.B" in package p becomes
                    // "p.A$B", and a root package drops the prefix.
                    String strReplace = StringsKt.replace(classIdNested.getRelativeClassName().asString(), '.', '$', false);
                    String className = !packageFqName.isRoot() ? packageFqName.asString() + "." + strReplace : strReplace;
                    Class<?> clsLoadClass = MainExecutors.loadClass((ClassLoader) contextInfo.value, className);
                    ReflectClass reflectClass = clsLoadClass != null ? new ReflectClass(clsLoadClass) : null;
                    if (reflectClass != null) {
                        LazyClassImpl lazyClassImpl = new LazyClassImpl(activityBinding, classDescriptorSpec, reflectClass, null);
                        ((ComponentRegistry) activityBinding.components).reporter.getClass();
                        result = lazyClassImpl;
                    }
                } else if (((Set) classResolver2.packageNames.invoke()).contains(name3)) {
                    ResultCollector resultCollector = new ResultCollector();
                    ((ClassLookup) ((ComponentRegistry) activityBinding.components).resolver).lookupClasses(activityBinding, classDescriptorSpec, name3, resultCollector);
                    ClassSet classSetCollectClasses = InventoryVariantMapper.collectClasses(resultCollector);
                    int size = classSetCollectClasses.size();
                    // No generated class gives null; more than one with the same name throws.
                    if (size != 0) {
                        if (size != 1) {
                            throw new IllegalStateException(("Multiple classes with same name are generated: " + classSetCollectClasses).toString());
                        }
                        result = (ClassDescriptorSpec) CollectionUtils.single(classSetCollectClasses);
                    }
                } else {
                    KotlinFileFacade kotlinFileFacade = (KotlinFileFacade) ((Map) classResolver2.fileClasses.invoke()).get(name3);
                    if (kotlinFileFacade != null) {
                        StorageManager storageManager = ((ComponentRegistry) activityBinding.components).storage;
                        ClassLambda classLambda = new ClassLambda(classResolver2, 2);
                        LockBasedStorage lockBasedStorage = (LockBasedStorage) storageManager;
                        lockBasedStorage.getClass();
                        // The file's class lambda is wrapped in LazyFunction over the lock-based
                        // storage and passed into the descriptor factory.
                        LazyFunction lazyFunction = new LazyFunction(lockBasedStorage, classLambda);
                        ComponentRegistry componentRegistry = (ComponentRegistry) activityBinding.components;
                        result = LazyClassDescriptorFactory.create(componentRegistry.storage, classResolver2.classSpec, name3, lazyFunction, ButtonBindingAdapter.createContext(activityBinding, kotlinFileFacade), componentRegistry.packageSources.findSource(kotlinFileFacade));
                    }
                }
                return result;
            }
            case 27: {
                ClassRequest request = (ClassRequest) obj;
                Intrinsics.checkNotNullParameter(request, "request");
                ClassContext classContext = (ClassContext) this.captured;
                ClassId classId = new ClassId(classContext.classInfo.fqName, request.name);
                ActivityBinding activityBinding = (ActivityBinding) this.extra;
                ActivityBinding ownerBinding = classContext.context;
                ReflectClass reflectClass = request.reflect;
                ActionListHost classResult;
                // With a reflect class the class is loaded by its own name; otherwise the finder
                // looks it up by ClassId with the LATEST metadata version.
                if (reflectClass != null) {
                    ClassFinder classFinder = ((ComponentRegistry) activityBinding.components).settings;
                    Intrinsics.checkNotNullParameter(((ComponentRegistry) ownerBinding.components).moduleData.getComponents().settings, "<this>");
                    JvmMetadataVersion latest = JvmMetadataVersion.LATEST;
                    classFinder.getClass();
                    Intrinsics.checkNotNullParameter(latest, "jvmMetadataVersion");
                    String fqNameString = reflectClass.getFqName().asString();
                    Class<?> loadedClass = MainExecutors.loadClass((ClassLoader) classFinder.classLoader, fqNameString);
                    if (loadedClass != null) {
                        KotlinClassInfo readClass = KotlinClassReader.read(loadedClass);
                        classResult = readClass != null ? new ActionListHost(readClass, 2) : null;
                    } else {
                        classResult = null;
                    }
                } else {
                    ClassFinder classFinder2 = ((ComponentRegistry) activityBinding.components).settings;
                    Intrinsics.checkNotNullParameter(((ComponentRegistry) ownerBinding.components).moduleData.getComponents().settings, "<this>");
                    classResult = classFinder2.findClass(classId, JvmMetadataVersion.LATEST);
                }
                KotlinClassInfo kotlinClassInfo = classResult != null ? (KotlinClassInfo) classResult.info : null;
                ClassId classIdOf = kotlinClassInfo != null ? ClassIdMapping.classIdOf(kotlinClassInfo.klass) : null;
                Object result = null;
                // Only top-level, non-local classes are looked up here.
                if (classIdOf == null || classIdOf.relativeClassName.parent().isRoot() && !classIdOf.isLocal) {
                    SyncScheduler syncScheduler = UnknownClass.INSTANCE;
                    if (kotlinClassInfo != null) {
                        // Only CLASS-kind headers are deserialized; other kinds end as
                        // NotFoundClass and give null.
                        if ((KotlinClassKind) kotlinClassInfo.header.kind == KotlinClassKind.CLASS) {
                            ModuleData moduleData = ((ComponentRegistry) ownerBinding.components).moduleData;
                            moduleData.getClass();
                            ClassData classData = moduleData.readClassData(kotlinClassInfo);
                            ClassDescriptorSpec descriptor;
                            if (classData == null) {
                                descriptor = null;
                            } else {
                                DeserializationComponents deserializationComponents = moduleData.getComponents();
                                ClassId deserializedClassId = ClassIdMapping.classIdOf(kotlinClassInfo.klass);
                                descriptor = deserializationComponents.classDeserializer.deserialize(deserializedClassId, classData);
                            }
                            // A class with no readable data stays UnknownClass and falls back to
                            // reflection below.
                            if (descriptor != null) {
                                syncScheduler = new ResolvedClass(descriptor);
                            }
                        } else {
                            syncScheduler = NotFoundClass.INSTANCE;
                        }
                    }
                    if (syncScheduler instanceof ResolvedClass) {
                        result = ((ResolvedClass) syncScheduler).descriptor;
                    } else if (!(syncScheduler instanceof NotFoundClass)) {
                        if (!(syncScheduler instanceof UnknownClass)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        if (reflectClass == null) {
                            ContextInfo contextInfo2 = ((ComponentRegistry) activityBinding.components).holder;
                            contextInfo2.getClass();
                            FqName packageFqName2 = classId.getPackageFqName();
                            Intrinsics.checkNotNullExpressionValue(packageFqName2, "getPackageFqName(...)");
                            String strReplace2 = StringsKt.replace(classId.getRelativeClassName().asString(), '.', '$', false);
                            String className2 = !packageFqName2.isRoot() ? packageFqName2.asString() + "." + strReplace2 : strReplace2;
                            Class<?> clsLoadClass2 = MainExecutors.loadClass((ClassLoader) contextInfo2.value, className2);
                            if (clsLoadClass2 != null) {
                                reflectClass = new ReflectClass(clsLoadClass2);
                            } else {
                                reflectClass = null;
                            }
                        }
                        FqName fqName = reflectClass != null ? reflectClass.getFqName() : null;
                        // The reflective class is accepted only if its direct parent is this
                        // context's fqName, so classes from another owner give null.
                        if (fqName != null && !fqName.isRoot()) {
                            FqName fqNameParent = fqName.parent();
                            ClassInfo classInfo2 = classContext.classInfo;
                            if (Intrinsics.areEqual(fqNameParent, classInfo2.fqName)) {
                                LazyClassImpl lazyClassImpl2 = new LazyClassImpl(activityBinding, classInfo2, reflectClass, null);
                                ((ComponentRegistry) activityBinding.components).reporter.getClass();
                                result = lazyClassImpl2;
                            }
                        }
                    }
                }
                return result;
            }
            case 28: {
                View it5 = (View) obj;
                Intrinsics.checkNotNullParameter(it5, "it");
                StocktakeWorkViewModel stocktakeWorkViewModel = ((StocktakeWorkListAdapter) this.captured).viewModel;
                stocktakeWorkViewModel.getClass();
                Stock stock = (Stock) this.extra;
                Intrinsics.checkNotNullParameter(stock, "stock");
                // Saving runs in the view model scope, so it is cancelled when the view model is
                // cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(stocktakeWorkViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StockSaveTask(stocktakeWorkViewModel, stock, null, null));
                return Unit.INSTANCE;
            }
            default:
                Intrinsics.checkNotNullParameter((LinearLayoutCompat) obj, "it");
                ((InventorySearchConditionEditViewModel) this.captured).inputValue.setValue((LinearLayoutCompat) ((TextInputConditionViewHolder) this.extra).binding.root);
                return Unit.INSTANCE;
        }
    }
}
