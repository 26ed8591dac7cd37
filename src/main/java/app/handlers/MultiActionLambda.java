/*
 * Implements one Kotlin Function1 whose behaviour is chosen by kind, covering unrelated callbacks:
 * DisposableEffect setups, draw-behind and placement blocks, click handlers that open date pickers
 * or popups, LazyColumn content builders, and coroutine or channel completion handlers. Each case
 * casts first, second and third to the types it needs, so the objects a caller supplies must match
 * the kind or invoke fails with ClassCastException. Many cases reach library members by name
 * through LibraryCalls, reading private fields or calling Kotlin accessors whose names carry a
 * hash suffix. Case 0 returns a kind 0 Disposer that removes the observer it registers, case 3 a
 * DisposableEffectResult, case 5 a traversal action, case 6 a Boolean, and every other case Unit.
 */
package app.handlers;

import app.callbacks.SwitchObserver;
import app.callbacks.ViewActionHandler;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import inventorymanager.ui.util.ActivityUtils;

import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.saveable.SaveableStateRegistry;

import app.inventory.variant.VariantItemViewHolder;
import app.inventory.variant.ActionRunnable;

import app.databinding.TextInputItemBinding;
import app.databinding.VariantAttributeEditBinding2;

import app.dialog.ClearableDatePickerDialog;

import app.dispatch4.DropTarget;
import app.dispatch4.Dispatcher;

import androidx.compose.ui.focus.FocusTargetNode;

import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.graphics.Shadow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import androidx.compose.ui.graphics.Paint;

import android.content.Context;
import android.graphics.Canvas;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ListPopupWindow;
import android.widget.Toast;

import app.evaluation.LibraryCalls;
import androidx.compose.ui.viewinterop.AndroidViewHolder;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.compose.foundation.gestures.ContentInViewNode;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.gestures.NestedScrollScope;
import androidx.compose.foundation.gestures.ScrollingLogic;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantFilterItem;
import com.norvirix.twics.inventorymanager.model.VariantAttributeItem;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.filter.InventoryVariantFilterActivity;
import com.norvirix.twics.inventorymanager.ui.cysavel_and_receive.data.BaseItemSplit;
import com.norvirix.twics.inventorymanager.ui.cysavel_and_receive.split.CysaVelAndReceiveSplitSelectViewModel;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.create.StocktakeCreateViewModel;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListViewModel;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.add.StocktakeWorkVariantAddActivity;

import stocktake.ui.ComposeBridge;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.unit.LayoutDirection;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListMeasuredItem;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.Placeable.PlacementScope;

import androidx.compose.ui.node.Owner;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.node.TraversableNode;
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction;
import androidx.compose.ui.draganddrop.DragAndDropModifierNode;

import androidx.compose.ui.focus.FocusOwnerImpl;

import app.sync.LambdaDispatch;
import app.ui.callbacks.DateSetListener;
import app.adapter.InventoryRecyclerAdapter;
import androidx.compose.foundation.text.TextLayoutResultProxy;
import androidx.compose.foundation.text.LegacyTextFieldState;
import app.utils.SyncScheduler;

import coil.size.ViewSizeResolver;
import android.view.ViewTreeObserver.OnPreDrawListener;

import app.cysavel.split.CheckState;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlinx.coroutines.internal.UndeliveredElementException;

import kotlinx.coroutines.CancellableContinuation;
import app.coroutines.CoroutineLaunchUtil;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.channels.ChannelResult.Failed;

import kotlinx.coroutines.internal.OnUndeliveredElementKt;

import kotlinx.coroutines.Job;
import androidx.compose.material3.SheetState;
import kotlinx.coroutines.channels.Channel;

import androidx.compose.material3.internal.AnchoredDraggableState;


import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import kotlin.math.MathKt;

import androidx.compose.ui.text.input.TextInputSession;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.OffsetMapping;

import androidx.compose.ui.text.input.EditProcessor;

import androidx.datastore.core.SimpleActor;

import kotlin.Unit;
import helpers.InventoryVariantMapper;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.MultiParagraph;
import app.text.SelectionUtils;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextLayoutInput;
import androidx.compose.ui.text.TextLayoutResult;

import androidx.compose.ui.text.style.TextForegroundStyle;
import androidx.compose.ui.text.style.TextDecoration;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.ui.graphics.drawscope.Fill;

import androidx.compose.ui.geometry.Rect;
import app.concurrent.BindingAdapters;

import app.util.MainExecutors;
import app.util.DateUtils;

import app.tasks.CallbackRunnable;

import app.ui.StocktakeScreenLambda;

import app.stocktake2.ComposeSingletons;
import app.stocktake2.StocktakeCreateListItem;

import app.stocktakelist.StocktakeListRows;
import app.stocktakelist.StocktakeListSection;
import app.stocktakelist.StocktakeListSingletons;

import app.keys.IndexedListLambda;

import stocktake.variant.StocktakeInventoryVariantFormData;
import stocktake.variant.StocktakeVariantCallback;

public final class MultiActionLambda extends Lambda<Object> implements Function1<Object, Object> {
    /**
     * Picks the case in invoke. Each value from 0 through 22 has its own case, and any other
     * value, negatives included, runs the default stocktake variant date picker.
     */
    public final int kind;
    /**
     * The type and order of these slots change from kind to kind. For example, case 13 keeps the
     * item list in first, while case 12 keeps the Placeable in first and the padding node in
     * third.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Arity 1 is passed to Lambda to match the single argument of invoke. The three slots are
     * stored without any check against the kind.
     */
    public MultiActionLambda(int kind, Object first, Object second, Object third) {
        super(1);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * For kind 14 the first state holds the TextFieldValue and is stored in third, while the
     * second state holds the plain String and is stored in second, which is how case 14 reads
     * them. The provider in first receives the text whenever it changes.
     */
    public MultiActionLambda(Function1 initialValuesProvider, MutableState mutableState, MutableState mutableState2) {
        super(1);
        this.kind = 14;
        this.first = initialValuesProvider;
        this.third = mutableState;
        this.second = mutableState2;
    }

    /**
     * Sets up the kind 13 placement block: the measured items in first, an item in second that is
     * placed after the rest when it is non-null, and a state that is read during placement.
     */
    public MultiActionLambda(ArrayList arrayList, LazyListMeasuredItem item, boolean flag, MutableState mutableState) {
        super(1);
        this.kind = 13;
        this.first = arrayList;
        this.second = item;
        this.third = mutableState;
    }

    /**
     * Kind 21. Third is always IgnoreUndelivered.INSTANCE, which is invoked for every element left
     * in the channel.
     * This is DataStore's SimpleActor completion handler (androidx.datastore.core.SimpleActor$1): first is
     * the actor's onComplete (SingleProcessDataStore$actor$1), second the SimpleActor whose messageQueue is
     * closed and drained, third SingleProcessDataStore$actor$2.INSTANCE, its onUndeliveredElement.
     */
    public MultiActionLambda(Function1 buttonClickHandler, SimpleActor customActionListBinding) {
        super(1);
        this.kind = 21;
        // The handler is read as a static INSTANCE through LibraryCalls, so a class of that exact
        // name must exist when this constructor runs.
        Object onCancelled = LibraryCalls.getStatic("androidx.datastore.core.SingleProcessDataStore$actor$2", "INSTANCE");
        this.first = buttonClickHandler;
        this.second = customActionListBinding;
        this.third = onCancelled;
    }

    @Override
    public final Object invoke(Object arg) {
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        Unit unit = Unit.INSTANCE;
        // Shared result holder that starts false on every call. Case 6 returns it as the focus
        // answer, and case 15 uses it to remember whether it saved and clipped the canvas.
        boolean flag = false;
        switch (this.kind) {
            case 0:
                DisposableEffectScope scope = (DisposableEffectScope) arg;
                // The observer wraps the state from third and is registered against the lifecycle
                // owner in second. The returned kind 0 Disposer removes this same observer
                // instance when the effect is disposed.
                SwitchObserver switchObserver = new SwitchObserver((MutableState) third, 1);
                LifecycleOwner lifecycleOwner = (LifecycleOwner) second;
                LiveData liveData = (LiveData) first;
                liveData.observe(lifecycleOwner, switchObserver);
                return new Disposer(0, liveData, switchObserver);
            case 1:
                DrawScope drawBehind = (DrawScope) arg;
                androidx.compose.ui.graphics.Canvas drawCanvas = drawBehind.getDrawContext().getCanvas();
                AndroidViewHolder androidViewHolder = (AndroidViewHolder) first;
                // A view whose visibility is GONE is not drawn at all. Otherwise isDrawing is set
                // on the holder through reflection while the draw runs, and cleared afterwards.
                if (androidViewHolder.getView().getVisibility() != 8) {
                    LibraryCalls.set(androidViewHolder, AndroidViewHolder.class, "isDrawing", true);
                    Owner owner = ((LayoutNode) second).getOwner$ui_release();
                    // Drawing needs an owner that is an Android View. With any other owner nothing
                    // is drawn, but isDrawing is still set and then cleared.
                    View androidComposeView = owner instanceof View ? (View) owner : null;
                    if (androidComposeView != null) {
                        Canvas nativeCanvas = AndroidCanvas_androidKt.getNativeCanvas(drawCanvas);
                        // getAndroidViewsHandler$ui_release is called by name and its result is
                        // discarded. The holder in third then draws onto the native canvas behind
                        // the Compose canvas.
                        LibraryCalls.callOwn(androidComposeView, "getAndroidViewsHandler$ui_release");
                        ((AndroidViewHolder) third).draw(nativeCanvas);
                    }
                    LibraryCalls.set(androidViewHolder, AndroidViewHolder.class, "isDrawing", false);
                }
                return unit;
            case 2:
                // The edit text argument is only null-checked. The filter item's current value
                // seeds the picker, and the kind 6 ViewActionHandler receives the item and its
                // binding.
                Intrinsics.checkNotNullParameter((TextInputEditText) arg, "it");
                InventoryMasterVariantFilterItem inventoryMasterVariantFilterItem = (InventoryMasterVariantFilterItem) second;
                String filterValue = inventoryMasterVariantFilterItem.getFilterValue();
                ViewActionHandler viewActionHandler = new ViewActionHandler(6, inventoryMasterVariantFilterItem, (TextInputItemBinding) third);
                InventoryVariantFilterActivity.showDatePicker((InventoryVariantFilterActivity) first, filterValue, viewActionHandler);
                return unit;
            case 3:
                DisposableEffectScope disposableEffect = (DisposableEffectScope) arg;
                SaveableStateHolder states = (SaveableStateHolder) first;
                Object key = second;
                // If the key already has a registry holder, two providers are using the same key
                // at once. In that case this throws before savedStates or registryHolders is
                // changed.
                if (((Map) LibraryCalls.get(states, states.getClass(), "registryHolders")).containsKey(key)) {
                    StringBuilder sb2 = new StringBuilder("Key ");
                    sb2.append(key);
                    sb2.append(" was used multiple times ");
                    throw new IllegalArgumentException(sb2.toString().toString());
                }
                ((Map) LibraryCalls.get(states, states.getClass(), "savedStates")).remove(key);
                Map registries = LibraryCalls.get(states, states.getClass(), "registryHolders");
                Object entry = third;
                registries.put(key, entry);
                return (DisposableEffectResult) LibraryCalls.construct(states.getClass().getName() + "$SaveableStateProvider$1$1$1$invoke$$inlined$onDispose$1", entry, states, key);
            case 4:
                Intrinsics.checkNotNullParameter((TextInputEditText) arg, "it");
                String value = ((VariantAttributeItem) second).getValue();
                VariantItemViewHolder variantItemViewHolder = (VariantItemViewHolder) first;
                LambdaDispatch lambdaDispatch = new LambdaDispatch((VariantAttributeEditBinding2) third, 12);
                variantItemViewHolder.getClass();
                // The picker starts at the current date. It moves to the stored value only when
                // that value is non-null and parseCalendar returns a Calendar for the yyyy/MM/dd
                // pattern; otherwise it stays on today.
                Calendar calendar = Calendar.getInstance();
                if (value != null) {
                    Calendar parsed = DateUtils.parseCalendar(value, "yyyy/MM/dd");
                    if (parsed != null) {
                        calendar.setTime(parsed.getTime());
                    }
                }
                InventoryRecyclerAdapter inventoryRecyclerAdapter = variantItemViewHolder.owner;
                // Calendar fields 1, 2 and 5 are the year, the zero-based month and the day of the
                // month. The adapter's aux object is the Context for both the dialog and
                // showDialog, and the DateSetListener and the ActionRunnable both wrap the same
                // LambdaDispatch.
                MainExecutors.showDialog(new ClearableDatePickerDialog((Context) inventoryRecyclerAdapter.aux, new DateSetListener(1, lambdaDispatch), new ActionRunnable(lambdaDispatch, 0), calendar.get(1), calendar.get(2), calendar.get(5)), (Context) inventoryRecyclerAdapter.aux);
                return unit;
            case 5:
                TraversableNode node = (TraversableNode) arg;
                DropTarget dropTarget = (DropTarget) node;
                // Only nodes that the drag-and-drop manager is interested in are hit-tested. The
                // test uses the x and y of the DragEvent held as third's target, passed through
                // packFloats into isPointInsideBounds.
                if (DelegatableNodeKt.requireOwner((DropTarget) second).getDragAndDropManager().isInterestedNode((DragAndDropModifierNode) node)) {
                    DragEvent dragEvent = (DragEvent) ((Dispatcher) third).target;
                    if (SyncScheduler.isPointInsideBounds(dropTarget, ActivityUtils.packFloats(dragEvent.getX(), dragEvent.getY()))) {
                        ((ObjectRef) first).element = node;
                        return TraverseDescendantsAction.CancelTraversal;
                    }
                }
                return TraverseDescendantsAction.ContinueTraversal;
            case 6:
                FocusTargetNode destination = (FocusTargetNode) arg;
                FocusTargetNode focusTargetNode = (FocusTargetNode) first;
                // Reaching the starting node returns false without calling third. Reaching the
                // root focus node throws, and any other destination returns whatever third answers
                // for it.
                if (!Intrinsics.areEqual(destination, focusTargetNode)) {
                    if (Intrinsics.areEqual(destination, ((FocusOwnerImpl) second).getRootFocusNode$ui_release())) {
                        throw new IllegalStateException("Focus search landed at the root.".toString());
                    }
                    flag = ((Boolean) ((Function1) third).invoke(destination)).booleanValue();
                }
                return Boolean.valueOf(flag);
            case 7:
                Throwable error = (Throwable) arg;
                ViewSizeResolver viewSizeSource = (ViewSizeResolver) first;
                viewSizeSource.getClass();
                ViewTreeObserver viewTreeObserver = (ViewTreeObserver) second;
                // Calls on a ViewTreeObserver that is no longer alive throw IllegalStateException.
                // In that case the listener is removed from the view's current observer instead of
                // the captured one.
                if (viewTreeObserver.isAlive()) {
                    viewTreeObserver.removeOnPreDrawListener((OnPreDrawListener) third);
                } else {
                    viewSizeSource.getView().getViewTreeObserver().removeOnPreDrawListener((OnPreDrawListener) third);
                }
                return unit;
            case 8:
                Intrinsics.checkNotNullParameter((View) arg, "it");
                CheckState checked = CheckState.CHECKED;
                CheckState state = (CheckState) first;
                // A row that is already CHECKED does nothing. Otherwise its split data is pushed
                // into the itemList of the view model that the adapter holds as host.
                if (state != checked) {
                    CysaVelAndReceiveSplitSelectViewModel cysaVelAndReceiveSplitSelectViewModel = (CysaVelAndReceiveSplitSelectViewModel) ((InventoryRecyclerAdapter) second).host;
                    cysaVelAndReceiveSplitSelectViewModel.getClass();
                    BaseItemSplit baseItemSplit = (BaseItemSplit) third;
                    Intrinsics.checkNotNullParameter(baseItemSplit, "data");
                    cysaVelAndReceiveSplitSelectViewModel.itemList.setValue(baseItemSplit);
                }
                return unit;
            case 9:
                // Compose foundation's ContentInViewNode bring-into-view animation frame: first is the node,
                // second the animation job, third the NestedScrollScope it scrolls through.
                float floatValue = ((Number) arg).floatValue();
                ContentInViewNode scrollNode = (ContentInViewNode) first;
                // direction is 1 when reverseDirection is set and -1 otherwise. The same factor
                // turns the request into an offset and turns the consumed amount back. With
                // direction -1 and a request of 10, the offset is built from -10. If scrollBy
                // consumes all of it, the result is 10 again and nothing happens; if only 4 is
                // consumed, 4 < 10 and the job in second is cancelled.
                float direction = (Boolean) LibraryCalls.get(scrollNode, ContentInViewNode.class, "reverseDirection") ? 1.0f : -1.0f;
                float scaled = direction * floatValue;
                ScrollingLogic scrollLogic = LibraryCalls.get(scrollNode, ContentInViewNode.class, "scrollingLogic");
                long delta = (Long) LibraryCalls.callOwn(scrollLogic, "reverseIfNeeded-MK-Hz9U", LibraryCalls.callOwn(scrollLogic, "toOffset-tuRUvjQ", scaled));
                NestedScrollScope holderLogic = (NestedScrollScope) third;
                float consumed = (Float) LibraryCalls.callOwn(scrollLogic, "toFloat-k-4lQ0M", LibraryCalls.callOwn(scrollLogic, "reverseIfNeeded-MK-Hz9U", LibraryCalls.callOwn(holderLogic, "scrollBy-OzD1aCk", delta, 1))) * direction;
                // Absolute values are compared, so the check works the same for scrolling in
                // either direction.
                if (Math.abs(consumed) < Math.abs(floatValue)) {
                    CancellationException cancellation = new CancellationException("Scroll animation cancelled because scroll was not consumed (" + consumed + " < " + floatValue + ")");
                    cancellation.initCause(null);
                    ((Job) second).cancel(cancellation);
                }
                return unit;
            case 10:
                Intrinsics.checkNotNullParameter((MaterialButton) arg, "it");
                // An empty list shows a short toast from a string resource instead of opening an
                // empty popup. Otherwise the ListPopupWindow in third is shown.
                if (((List) first).isEmpty()) {
                    Toast.makeText((Context) ((InventoryRecyclerAdapter) second).host, 2131887312, 0).show();
                } else {
                    ((ListPopupWindow) third).show();
                }
                return unit;
            case 11:
                PlacementScope layout = (PlacementScope) arg;
                Object offsetNode = first;
                // getRtlAware chooses placeRelative, which mirrors the x offset in right-to-left
                // layouts, over place. Both offsets are Dp values read from the offset node,
                // converted through roundDpToPx with the measure scope in third, and placed at
                // z-index 0.
                if ((Boolean) LibraryCalls.callOwn(offsetNode, "getRtlAware")) {
                    layout.placeRelative((Placeable) second, ComposeBridge.roundDpToPx((MeasureScope) third, (Float) LibraryCalls.callOwn(offsetNode, "getX-D9Ej5fM")), ComposeBridge.roundDpToPx((MeasureScope) third, (Float) LibraryCalls.callOwn(offsetNode, "getY-D9Ej5fM")), 0.0f);
                } else {
                    layout.place((Placeable) second, ComposeBridge.roundDpToPx((MeasureScope) third, (Float) LibraryCalls.callOwn(offsetNode, "getX-D9Ej5fM")), ComposeBridge.roundDpToPx((MeasureScope) third, (Float) LibraryCalls.callOwn(offsetNode, "getY-D9Ej5fM")), 0.0f);
                }
                return unit;
            case 12:
                PlacementScope layout2 = (PlacementScope) arg;
                Object paddingNode = third;
                PaddingValues paddingValues = LibraryCalls.callOwn(paddingNode, "getPaddingValues");
                MeasureScope measureScope = (MeasureScope) second;
                // The left padding is resolved with the scope's layout direction, and the top
                // padding without it. Both are converted through roundDpToPx before the child in
                // first is placed.
                layout2.place((Placeable) first, ComposeBridge.roundDpToPx(measureScope, ComposeBridge.leftPadding(paddingValues, measureScope.getLayoutDirection())), ComposeBridge.roundDpToPx(measureScope, ComposeBridge.topPadding(paddingValues)), 0.0f);
                return unit;
            case 13:
                PlacementScope layout3 = (PlacementScope) arg;
                List list = (List) first;
                int size = list.size();
                // Every item other than second is placed in list order. Then second, when
                // non-null, is placed last, even if it is not in the list.
                for (int index = 0; index < size; index++) {
                    LazyListMeasuredItem item = (LazyListMeasuredItem) list.get(index);
                    if (item != ((LazyListMeasuredItem) second)) {
                        item.place(layout3, false);
                    }
                }
                if (((LazyListMeasuredItem) second) != null) {
                    ((LazyListMeasuredItem) second).place(layout3, false);
                }
                ((MutableState) third).getValue();
                return unit;
            case 14:
                TextFieldValue itemSpec = (TextFieldValue) arg;
                MutableState mutableState = (MutableState) third;
                mutableState.setValue(itemSpec);
                AnnotatedString annotatedString = itemSpec.getAnnotatedString();
                // Only text changes reach the callback. Moving the cursor in "abc" keeps the text
                // "abc" and just updates both states, while typing "d" makes "abcd" differ from
                // the stored String, so first is invoked with it.
                boolean changed = !Intrinsics.areEqual((String) ((MutableState) second).getValue(), annotatedString.getText());
                ((MutableState) second).setValue(annotatedString.getText());
                if (changed) {
                    ((Function1) first).invoke(annotatedString.getText());
                }
                return unit;
            case 15:
                // Compose foundation's CoreTextField draw-behind (TextFieldDelegate.draw): first is its
                // LegacyTextFieldState, second the TextFieldValue, third the OffsetMapping.
                DrawScope drawBehind2 = (DrawScope) arg;
                LegacyTextFieldState readCache = (LegacyTextFieldState) first;
                TextLayoutResultProxy layoutProxy = readCache.getLayoutResult();
                if (layoutProxy != null) {
                    androidx.compose.ui.graphics.Canvas canvas = drawBehind2.getDrawContext().getCanvas();
                    // Highlights are tried in this order: a non-collapsed selection preview in the
                    // selection colour; else a non-collapsed deletion preview in the text colour
                    // at one fifth of its alpha; else the value's own selection. Each range is
                    // mapped through OffsetMapping and skipped when its mapped start equals its
                    // end.
                    long selection = (Long) LibraryCalls.callOwn(readCache, "getSelectionPreviewHighlightRange-d9O1mEE");
                    long preview = (Long) LibraryCalls.callOwn(readCache, "getDeletionPreviewHighlightRange-d9O1mEE");
                    long selectionColor = (Long) LibraryCalls.callOwn(readCache, "getSelectionBackgroundColor-0d7_KjU");
                    boolean collapsed = SelectionUtils.collapsed(selection);
                    OffsetMapping offsetMapping = (OffsetMapping) third;
                    TextLayoutResult layoutResult = layoutProxy.getValue();
                    Paint paint = readCache.getHighlightPaint();
                    if (!collapsed) {
                        LibraryCalls.callOwn(paint, "setColor-8_81llA", selectionColor);
                        int start = offsetMapping.originalToTransformed(SelectionUtils.min(selection));
                        int end = offsetMapping.originalToTransformed(SelectionUtils.max(selection));
                        if (start != end) {
                            canvas.drawPath(layoutResult.getPathForRange(start, end), paint);
                        }
                    } else if (!SelectionUtils.collapsed(preview)) {
                        long styleColor = (Long) LibraryCalls.callOwn(layoutResult.getLayoutInput().getStyle(), "getColor-0d7_KjU");
                        Color color = LibraryCalls.callStatic("androidx.compose.ui.graphics.Color", "box-impl", styleColor);
                        if (styleColor == 16L) {
                            color = null;
                        }
                        long baseColor;
                        if (color != null) {
                            baseColor = (Long) LibraryCalls.callOwn(color, "unbox-impl");
                        } else {
                            baseColor = (Long) LibraryCalls.callOwn(Color.Companion, "getUnspecified-0d7_KjU");
                        }
                        LibraryCalls.callOwn(paint, "setColor-8_81llA", LibraryCalls.callStatic("androidx.compose.ui.graphics.Color", "copy-wmQWz5c$default", baseColor, (Float) LibraryCalls.callStatic("androidx.compose.ui.graphics.Color", "getAlpha-impl", baseColor) * 0.2f, 0.0f, 0.0f, 0.0f, 14, null));
                        int start = offsetMapping.originalToTransformed(SelectionUtils.min(preview));
                        int end = offsetMapping.originalToTransformed(SelectionUtils.max(preview));
                        if (start != end) {
                            canvas.drawPath(layoutResult.getPathForRange(start, end), paint);
                        }
                    } else {
                        TextFieldValue itemSpec2 = (TextFieldValue) second;
                        if (!SelectionUtils.collapsed((Long) LibraryCalls.callOwn(itemSpec2, "getSelection-d9O1mEE"))) {
                            LibraryCalls.callOwn(paint, "setColor-8_81llA", selectionColor);
                            long textSelection = (Long) LibraryCalls.callOwn(itemSpec2, "getSelection-d9O1mEE");
                            int start = offsetMapping.originalToTransformed(SelectionUtils.min(textSelection));
                            int end = offsetMapping.originalToTransformed(SelectionUtils.max(textSelection));
                            if (start != end) {
                                canvas.drawPath(layoutResult.getPathForRange(start, end), paint);
                            }
                        }
                    }
                    long layoutSize = (Long) LibraryCalls.callOwn(layoutResult, "getSize-YbymL2g");
                    MultiParagraph multiParagraph = layoutResult.getMultiParagraph();
                    // layoutSize packs the width in the high 32 bits and the height in the low 32.
                    // The text overflows when either is smaller than the paragraph's, for example
                    // a width of 100 against a paragraph width of 120, or when max lines were
                    // exceeded.
                    boolean exceeds = ((int) (layoutSize >> 32)) < multiParagraph.getWidth() || multiParagraph.getDidExceedMaxLines() || ((int) (layoutSize & 4294967295L)) < multiParagraph.getHeight();
                    TextLayoutInput layoutInput = layoutResult.getLayoutInput();
                    // Clip only when the text overflows and its overflow mode is not 3
                    if (exceeds && (Integer) LibraryCalls.callOwn(layoutInput, "getOverflow-gIe3tQ8") != 3) {
                        flag = true;
                    }
                    if (flag) {
                        long boxSize = (Long) LibraryCalls.callOwn(layoutResult, "getSize-YbymL2g");
                        // The clip rectangle covers the layout size from the origin. save comes
                        // first so that the matching restore removes the clip again.
                        Rect bounds = new Rect(0.0f, 0.0f, (float) (int) (boxSize >> 32), (float) (int) (boxSize & 4294967295L));
                        canvas.save();
                        AndroidCanvas_androidKt.getNativeCanvas(canvas).clipRect(bounds.getLeft(), bounds.getTop(), bounds.getRight(), bounds.getBottom());
                    }
                    SpanStyle spanStyle = layoutInput.getStyle().toSpanStyle();
                    TextDecoration decorationValue = spanStyle.getTextDecoration();
                    TextForegroundStyle foreground = spanStyle.getTextForegroundStyle$ui_text_release();
                    // A missing decoration, shadow or draw style falls back to none, none and Fill
                    // before painting.
                    TextDecoration decoration = decorationValue == null ? TextDecoration.Companion.getNone() : decorationValue;
                    Shadow shadowValue = spanStyle.getShadow();
                    Shadow shadow = shadowValue == null ? Shadow.Companion.getNone() : shadowValue;
                    DrawStyle drawStyleValue = spanStyle.getDrawStyle();
                    DrawStyle drawStyle = drawStyleValue == null ? Fill.INSTANCE : drawStyleValue;
                    // The restore in the catch keeps the canvas save and restore balanced if
                    // painting throws. On success, the restore after the block does the same job.
                    try {
                        Brush brush = foreground.getBrush();
                        TextForegroundStyle unspecified = TextForegroundStyle.Unspecified.INSTANCE;
                        // With a brush, the text is painted using the foreground alpha, or 1 when
                        // the style is Unspecified. Without a brush, it uses the foreground
                        // colour, or the unspecified colour when the style is Unspecified.
                        if (brush != null) {
                            float alpha = foreground != unspecified ? foreground.getAlpha() : 1.0f;
                            LibraryCalls.callOwn(multiParagraph, "paint-hn5TExg", canvas, brush, alpha, shadow, decoration, drawStyle, 3);
                        } else {
                            long textColor = foreground != unspecified ? (Long) LibraryCalls.callOwn(foreground, "getColor-0d7_KjU") : (Long) LibraryCalls.callOwn(Color.Companion, "getUnspecified-0d7_KjU");
                            LibraryCalls.callOwn(multiParagraph, "paint-LG529CI", canvas, textColor, shadow, decoration, drawStyle, 3);
                        }
                    } catch (Throwable th) {
                        if (flag) {
                            canvas.restore();
                        }
                        throw th;
                    }
                    if (flag) {
                        canvas.restore();
                    }
                }
                return unit;
            case 16:
                List clickedItems = (List) arg;
                TextInputSession session = (TextInputSession) ((ObjectRef) third).element;
                // The list is applied to the EditProcessor to get the new value. That value is
                // pushed to the input session when one is open, and is then passed to the callback
                // in second either way.
                TextFieldValue updated = ((EditProcessor) first).apply(clickedItems);
                if (session != null) {
                    session.updateState(null, updated);
                }
                ((Function1) second).invoke(updated);
                return unit;
            case 17:
                Throwable cause = (Throwable) arg;
                // The undelivered handler in first is called for the element in second. An
                // exception it throws is returned wrapped instead of thrown, and is then reported
                // through the coroutine context in third.
                UndeliveredElementException undelivered = OnUndeliveredElementKt.callUndeliveredElementCatchingException((Function1) first, second, null);
                if (undelivered != null) {
                    CoroutineLaunchUtil.handleException((CoroutineContext) third, undelivered);
                }
                return unit;
            case 18:
                // material3 ModalBottomSheet's settleToDismiss: first is the sheet's CoroutineScope, second its
                // SheetState, third onDismissRequest; the launched block and completion are the library's own lambdas.
                float floatValue2 = ((Number) arg).floatValue();
                SheetState job = (SheetState) second;
                // Both the launched block and the completion handler are built by name from the
                // library's own classes. This case only wires first, second and third into them.
                CoroutineLaunchUtil.launch((CoroutineScope) first, null, 0, (Function2) LibraryCalls.construct("androidx.compose.material3.ModalBottomSheetKt$ModalBottomSheet$settleToDismiss$1$1$1", job, floatValue2, null), 3).invokeOnCompletion((Function1) LibraryCalls.construct("androidx.compose.material3.ModalBottomSheetKt$ModalBottomSheet$settleToDismiss$1$1$2", job, (Function0) third));
                return unit;
            case 19:
                LazyListScope listScope = (LazyListScope) arg;
                Intrinsics.checkNotNullParameter(listScope, "$this$LazyColumn");
                // The LazyColumn receives four single items in a fixed order: a shared composable,
                // one built from the two states and the view model, and two
                // StocktakeCreateListItem rows built with arguments 0 and 1.
                listScope.item(null, null, (Function3) ComposeSingletons.composableLambda);
                StocktakeCreateViewModel vm = (StocktakeCreateViewModel) third;
                StocktakeScreenLambda stocktakeScreenLambda = new StocktakeScreenLambda((MutableState) first, (MutableState) second, vm, 1);
                listScope.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(1839441990, true, stocktakeScreenLambda));
                StocktakeCreateListItem stocktakeCreateListItem = new StocktakeCreateListItem(vm, 0);
                listScope.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(-1189454521, true, stocktakeCreateListItem));
                StocktakeCreateListItem stocktakeCreateListItem2 = new StocktakeCreateListItem(vm, 1);
                listScope.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(76616264, true, stocktakeCreateListItem2));
                return unit;
            case 20:
                PlacementScope layout4 = (PlacementScope) arg;
                boolean lookingAhead = ((MeasureScope) first).isLookingAhead();
                Object draggableNode = second;
                // During lookahead, the child goes to the anchor position of the state's target
                // value. Otherwise it goes to the state's current offset.
                float offset = lookingAhead ? ((AnchoredDraggableState) LibraryCalls.callOwn(draggableNode, "getState")).getAnchors().positionOf(((AnchoredDraggableState) LibraryCalls.callOwn(draggableNode, "getState")).getTargetValue()) : ((AnchoredDraggableState) LibraryCalls.callOwn(draggableNode, "getState")).requireOffset();
                Orientation orientation = LibraryCalls.callOwn(draggableNode, "getOrientation");
                // The offset applies to x for Horizontal and to y for Vertical, with the other
                // axis at 0, and is rounded. For example, an offset of 12.6 on a horizontal node
                // places the child at x 13, y 0.
                float offsetX = orientation == Orientation.Horizontal ? offset : 0.0f;
                float offsetY = orientation != Orientation.Vertical ? 0.0f : offset;
                layout4.place((Placeable) third, MathKt.roundToInt(offsetX), MathKt.roundToInt(offsetY), 0.0f);
                return unit;
            case 21:
                Throwable th3 = (Throwable) arg;
                ((Function1) first).invoke(th3);
                SimpleActor customActionListBinding = (SimpleActor) second;
                ((Channel) LibraryCalls.get(customActionListBinding, SimpleActor.class, "messageQueue")).close(th3);
                Unit received;
                // tryReceive returns a Failed result once no element is left. That result is
                // mapped to null and ends the loop, as would a null element. Every element
                // received before that is passed, together with the cause, to third.
                do {
                    Object element = LibraryCalls.callOwn(LibraryCalls.get(customActionListBinding, SimpleActor.class, "messageQueue"), "tryReceive-PtdJZtk");
                    if (element instanceof Failed) {
                        element = null;
                    }
                    if (element == null) {
                        received = null;
                    } else {
                        ((Function2) third).invoke(element, th3);
                        received = unit;
                    }
                } while (received != null);
                return unit;
            case 22:
                LazyListScope listScope2 = (LazyListScope) arg;
                Intrinsics.checkNotNullParameter(listScope2, "$this$LazyColumn");
                StocktakeListViewModel listViewModel = (StocktakeListViewModel) third;
                StocktakeListSection headerSection = new StocktakeListSection(listViewModel, 1);
                listScope2.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(-1613037433, true, headerSection));
                List firstList = (List) first;
                // An empty first list is replaced by a single placeholder item. A non-empty list
                // becomes rows whose keys and content types come from IndexedListLambda kinds 5
                // and 6.
                if (firstList.isEmpty()) {
                    listScope2.item(null, null, (Function3) StocktakeListSingletons.emptyListItem);
                } else {
                    int firstSize = firstList.size();
                    // The lists are cast to ArrayList, so first and second must be ArrayList
                    // instances or this case fails with ClassCastException.
                    ArrayList firstItems = (ArrayList) firstList;
                    IndexedListLambda keyLambda = new IndexedListLambda(5, firstItems);
                    IndexedListLambda typeLambda = new IndexedListLambda(6, firstItems);
                    StocktakeListRows rows = new StocktakeListRows(firstItems, listViewModel, 0);
                    Function4 rowContent = (Function4) ComposableLambdaKt.composableLambdaInstance(-632812321, true, rows);
                    listScope2.items(firstSize, keyLambda, typeLambda, rowContent);
                }
                listScope2.item(null, null, (Function3) StocktakeListSingletons.separatorItem);
                List secondList = (List) second;
                // The second section, with its own header, is added only when the second list is
                // non-empty. The separator before it and the two trailing sections are added in
                // every case.
                if (!((Collection) secondList).isEmpty()) {
                    listScope2.item(null, null, (Function3) StocktakeListSingletons.secondSectionHeader);
                    int secondSize = secondList.size();
                    ArrayList secondItems = (ArrayList) secondList;
                    IndexedListLambda keyLambda2 = new IndexedListLambda(7, secondItems);
                    IndexedListLambda typeLambda2 = new IndexedListLambda(8, secondItems);
                    StocktakeListRows rows2 = new StocktakeListRows(secondItems, listViewModel, 1);
                    Function4 rowContent2 = (Function4) ComposableLambdaKt.composableLambdaInstance(-632812321, true, rows2);
                    listScope2.items(secondSize, keyLambda2, typeLambda2, rowContent2);
                }
                StocktakeListSection footerSection = new StocktakeListSection(listViewModel, 2);
                listScope2.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(1616154559, true, footerSection));
                StocktakeListSection lastSection = new StocktakeListSection(listViewModel, 3);
                listScope2.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(1739058496, true, lastSection));
                return unit;
            default:
                Intrinsics.checkNotNullParameter((TextInputEditText) arg, "it");
                // Follows the same date-picker flow as case 4. Here the activity in first is the
                // Context, and the DateSetListener and CallbackRunnable both wrap one
                // StocktakeVariantCallback built from the form data and the binding.
                StocktakeInventoryVariantFormData formData = (StocktakeInventoryVariantFormData) second;
                String text = formData.value;
                StocktakeVariantCallback stocktakeVariantCallback = new StocktakeVariantCallback(0, formData, (TextInputItemBinding) third);
                int defaultRequest = StocktakeWorkVariantAddActivity.DEFAULT_REQUEST;
                StocktakeWorkVariantAddActivity stocktakeWorkVariantAddActivity = (StocktakeWorkVariantAddActivity) this.first;
                stocktakeWorkVariantAddActivity.getClass();
                Calendar calendar2 = Calendar.getInstance();
                // As in case 4, a null value or a null parse result leaves the picker on the
                // current date.
                if (text != null) {
                    Calendar parsed2 = DateUtils.parseCalendar(text, "yyyy/MM/dd");
                    if (parsed2 != null) {
                        calendar2.setTime(parsed2.getTime());
                    }
                }
                MainExecutors.showDialog(new ClearableDatePickerDialog(stocktakeWorkVariantAddActivity, new DateSetListener(5, stocktakeVariantCallback), new CallbackRunnable(stocktakeVariantCallback, 11), calendar2.get(1), calendar2.get(2), calendar2.get(5)), stocktakeWorkVariantAddActivity);
                return unit;
        }
    }
}
