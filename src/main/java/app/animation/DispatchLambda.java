/*
 * Packs eleven unrelated one-argument callbacks into one Function1. The kind field, fixed at
 * construction, picks the branch in invoke. Each branch casts the four captured arguments and the
 * call argument to the types it needs, so a constructor call must pass them in the order its
 * branch reads them. The branches cover an Animatable frame step that clamps to bounds, an
 * InfiniteTransition frame step, a type-checker fork loop, a scroll step driven by an animation,
 * disposable effects for lazy-list prefetching and text input, input handlers and list content for
 * the inventory screens, a window-position tracker and an order-point row click.
 */
package app.animation;

import android.content.Context;

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState;
import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.adapter.InventoryRecyclerAdapter;
import app.concurrent.BindingAdapters;
import app.handlers.MultiActionLambda;
import androidx.compose.runtime.collection.MutableVector;
import app.popup.compose.CompositeDisposable;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory;
import androidx.compose.foundation.lazy.layout.PrefetchScheduler;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.animation.core.AnimationScope;
import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.AnimationState;
import androidx.compose.animation.core.SuspendAnimationKt;
import androidx.compose.foundation.gestures.ScrollScope;
import androidx.compose.foundation.lazy.layout.PrefetchHandleProvider;
import androidx.compose.ui.text.input.EditProcessor;
import app.inventory.labels.AttributeValidator;
import app.inventory.labels.EditableParams;
import app.inventory.labels.RegistrationScreenContent;
import app.inventory.labels.SpacerComposables;
import app.inventory.labels.ValueLookup;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.SubcomposeLayoutState;
import androidx.compose.foundation.lazy.LazyListInterval;
import androidx.compose.foundation.lazy.LazyListIntervalContent;
import app.inventory.order.OrderPointDisplayData;
import app.inventory.orderpoint.ResultsLambda;
import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState;
import kotlin.reflect.jvm.internal.impl.types.model.TypeSystemContext;
import kotlin.reflect.jvm.internal.impl.types.model.RigidTypeMarker;
import app.common.PlanUpgradeDialog;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.validation.Source;
import stocktake.ui.StocktakeListItemContent;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.foundation.text.LegacyTextFieldState;
import java.util.concurrent.atomic.AtomicReference;
import androidx.compose.ui.text.input.ImeOptions;
import androidx.compose.ui.text.input.TextInputService;
import androidx.compose.ui.text.input.TextInputSession;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.PlatformTextInputService;
import kotlin.jvm.functions.Function0;
import app.device.AppUtils;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvirix.twics.inventorymanager.model.InventoryAttribute;
import com.norvirix.twics.inventorymanager.ui.consecutive_registration.ConsecutiveRegistrationScanViewModel;
import com.norvirix.twics.inventorymanager.ui.inventories.order_point.InventoryOrderPointListViewModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.Job;
import app.evaluation.LibraryCalls;

public final class DispatchLambda extends Lambda implements Function1 {
    /**
     * Selects the branch in invoke: 0 to 9 each pick their own case, and any other value reaches
     * the order-point click handler in the default branch.
     */
    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

    /**
     * The arguments are stored as given, obj as arg1 through obj4 as arg4, and the arity passed to
     * Lambda is 1.
     */
    public DispatchLambda(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        super(1);

        this.kind = i;
        this.arg1 = obj;
        this.arg2 = obj2;
        this.arg3 = obj3;
        this.arg4 = obj4;
    }

    @Override
    public final Object invoke(Object obj) {
        // index and ancestor are shared scratch slots: only the zero-scale loop in kind 1 uses
        // index, and only kind 9 sets ancestor.
        int index = 0;
        LayoutCoordinates ancestor = null;
        Unit unit = Unit.INSTANCE;
        Object fourth = arg4;
        Object third = arg3;
        Object second = arg2;
        Object first = arg1;
        switch (kind) {
            case 0: {
                AnimationScope viewConfig = (AnimationScope) obj;
                Animatable state = (Animatable) first;
                // Copies the frame's progress from the scope into the Animatable's internal state,
                // then clamps the frame's value to the Animatable's bounds.
                SuspendAnimationKt.updateState(viewConfig, state.getInternalState$animation_core_release());
                ParcelableSnapshotMutableState valueState = LibraryCalls.get(viewConfig, AnimationScope.class, "value$delegate");
                Object coerced = LibraryCalls.call(state, Animatable.class, "clampToBounds", valueState.getValue());
                boolean unchanged = Intrinsics.areEqual(coerced, valueState.getValue());
                Function1 block = (Function1) third;
                // A value that had to be clamped means a bound was hit. Both the internal state
                // and the AnimationState in arg2 take the clamped value, and the optional block
                // sees it. Only then is the animation stopped and cancelled, and the BooleanRef in
                // arg4 set, so the caller can tell the run ended at a bound.
                if (!unchanged) {
                    state.getInternalState$animation_core_release().setValue$animation_core_release(coerced);
                    ((AnimationState) second).setValue$animation_core_release(coerced);
                    if (block != null) {
                        block.invoke(state);
                    }
                    Boolean notRunning = Boolean.FALSE;
                    viewConfig.setRunning$animation_core_release(notRunning);
                    ((kotlin.jvm.functions.Function0) LibraryCalls.get(viewConfig, AnimationScope.class, "onCancel")).invoke();
                    ((Ref.BooleanRef) fourth).element = true;
                } else if (block != null) {
                    block.invoke(state);
                }
                return unit;
            }
            case 1: {
                // obj is the frame time in nanoseconds; a non-null State inside the MutableState
                // arg1 overrides it as the play time.
                long frameTime = ((Number) obj).longValue();
                State playTimeOverride = (State) ((MutableState) first).getValue();
                long playTime = playTimeOverride != null ? ((Number) playTimeOverride.getValue()).longValue() : frameTime;
                InfiniteTransition transition = (InfiniteTransition) second;
                long startTime = (Long) LibraryCalls.get(transition, InfiniteTransition.class, "startTimeNanos");
                MutableVector animations = LibraryCalls.get(transition, InfiniteTransition.class, "_animations");
                CoroutineScope scope = (CoroutineScope) fourth;
                Ref.FloatRef scale = (Ref.FloatRef) third;
                // Restarts the clock when no start time is set yet (Long.MIN_VALUE) or when the
                // coroutine context's duration scale differs from the one kept in arg3. The start
                // becomes this frame's time, not the overridden play time, every child animation
                // is reset, and the new scale is remembered.
                if (startTime == Long.MIN_VALUE || scale.element != SuspendAnimationKt.getDurationScale(scope.getCoroutineContext())) {
                    LibraryCalls.set(transition, InfiniteTransition.class, "startTimeNanos", frameTime);
                    int count = animations.getSize();
                    if (count > 0) {
                        Object[] items = animations.getContent();
                        int i = 0;
                        do {
                            ((InfiniteTransition.TransitionAnimationState) items[i]).reset$animation_core_release();
                        } while (++i < count);
                    }
                    scale.element = SuspendAnimationKt.getDurationScale(scope.getCoroutineContext());
                }
                float durationScale = scale.element;
                // A duration scale of zero means animations are off, so each child jumps straight
                // to its target value and is reset instead of being sampled.
                if (durationScale == 0.0F) {
                    int count = animations.getSize();
                    if (count > 0) {
                        Object[] items = animations.getContent();
                        do {
                            InfiniteTransition.TransitionAnimationState entry = (InfiniteTransition.TransitionAnimationState) items[index];
                            Object target = entry.getAnimation().getTargetValue();
                            entry.setValue$animation_core_release(target);
                            entry.reset$animation_core_release();
                        } while (++index < count);
                    }
                } else {
                    // Elapsed time since the start, divided by the scale; with play time
                    // 3,000,000, start 1,000,000 and scale 2 this gives 1,000,000.
                    long scaledPlayTime = (long) ((playTime - (Long) LibraryCalls.get(transition, InfiniteTransition.class, "startTimeNanos")) / durationScale);
                    int count = animations.getSize();
                    boolean allFinished;
                    if (count > 0) {
                        Object[] items = animations.getContent();
                        int i = 0;
                        allFinished = true;
                        do {
                            InfiniteTransition.TransitionAnimationState entry = (InfiniteTransition.TransitionAnimationState) items[i];
                            if (!entry.isFinished$animation_core_release()) {
                                Boolean refresh = Boolean.FALSE;
                                LibraryCalls.call(transition, InfiniteTransition.class, "setRefreshChildNeeded", refresh);
                                // A child flagged to start on the next frame takes the current
                                // scaled time as its offset, so its own elapsed time starts at
                                // zero.
                                if ((Boolean) LibraryCalls.get(entry, InfiniteTransition.TransitionAnimationState.class, "startOnTheNextFrame")) {
                                    LibraryCalls.set(entry, InfiniteTransition.TransitionAnimationState.class, "startOnTheNextFrame", false);
                                    LibraryCalls.set(entry, InfiniteTransition.TransitionAnimationState.class, "playTimeNanosOffset", scaledPlayTime);
                                }
                                long elapsed = scaledPlayTime - (Long) LibraryCalls.get(entry, InfiniteTransition.TransitionAnimationState.class, "playTimeNanosOffset");
                                Object value = entry.getAnimation().getValueFromNanos(elapsed);
                                entry.setValue$animation_core_release(value);
                                entry.setFinished$animation_core_release(entry.getAnimation().isFinishedFromNanos(elapsed));
                            }
                            // Checked again after sampling, so a child that finishes on this frame
                            // already counts as finished.
                            if (!entry.isFinished$animation_core_release()) {
                                allFinished = false;
                            }
                        } while (++i < count);
                    } else {
                        // With no child animations nothing is left to run, so the transition is
                        // marked not running.
                        allFinished = true;
                    }
                    Boolean running = !allFinished;
                    LibraryCalls.call(transition, InfiniteTransition.class, "setRunning", running);
                }
                return unit;
            }
            case 2: {
                TypeCheckerState.ForkPointContext.Default forkingPoint = (TypeCheckerState.ForkPointContext.Default) obj;
                Intrinsics.checkNotNullParameter(forkingPoint, "$this$runForkingPoint");
                // For each rigid type in arg1, an attempt lambda is built against arg4. Attempts
                // are forked only while the fork point has no positive result, so once one
                // succeeds the remaining items are skipped.
                for (RigidTypeMarker item : (List<RigidTypeMarker>) first) {
                    RigidTypeMarker next = (RigidTypeMarker) fourth;
                    TypeCheckerState context = (TypeCheckerState) second;
                    TypeSystemContext stream = (TypeSystemContext) third;
                    Function0 attempt = LibraryCalls.construct("kotlin.reflect.jvm.internal.impl.types.AbstractTypeChecker$$Lambda$1", context, stream, item, next);
                    if (forkingPoint.getResult()) {
                        continue;
                    }
                    forkingPoint.fork(attempt);
                }
                return unit;
            }
            case 3: {
                AnimationScope viewConfig = (AnimationScope) obj;
                float endValue = ((Number) viewConfig.getValue()).floatValue();
                Ref.FloatRef previousValue = (Ref.FloatRef) first;
                // Scrolls by the change in the animated value since the last frame; a move from 40
                // to 50 asks scrollBy for 10.
                float dragAmount = endValue - previousValue.element;
                float consumed = ((ScrollScope) second).scrollBy(dragAmount);
                // Remembers the animated value and hands its velocity to arg3 before the
                // consumption check, so both are current even when the step cancels.
                previousValue.element = ((Number) viewConfig.getValue()).floatValue();
                float velocity = ((Number) viewConfig.getVelocity()).floatValue();
                ((Ref.FloatRef) third).element = velocity;
                // If more than 0.5 of the step was left unconsumed (10 asked and 4 consumed leaves
                // 6), the animation is stopped and cancelled.
                if (Math.abs(dragAmount - consumed) > 0.5F) {
                    Boolean notRunning = Boolean.FALSE;
                    viewConfig.setRunning$animation_core_release(notRunning);
                    ((kotlin.jvm.functions.Function0) LibraryCalls.get(viewConfig, AnimationScope.class, "onCancel")).invoke();
                }
                // Throws NullPointerException when arg4 is null.
                fourth.getClass();
                return unit;
            }
            case 4: {
                DisposableEffectScope effectScope = (DisposableEffectScope) obj;
                PrefetchScheduler nodeState = (PrefetchScheduler) fourth;
                LazyLayoutItemContentFactory options = (LazyLayoutItemContentFactory) second;
                SubcomposeLayoutState node = (SubcomposeLayoutState) third;
                // Installs a prefetch handle provider, built from the item content factory, the
                // subcompose state and the scheduler, on the prefetch state; the returned
                // CompositeDisposable is what the effect runs on disposal.
                PrefetchHandleProvider callback = new PrefetchHandleProvider(options, node, nodeState);
                LazyLayoutPrefetchState holder = (LazyLayoutPrefetchState) first;
                holder.setPrefetchHandleProvider$foundation_release(callback);
                return new CompositeDisposable(holder, 2);
            }
            case 5: {
                DisposableEffectScope effectScope = (DisposableEffectScope) obj;
                LegacyTextFieldState readCache = (LegacyTextFieldState) first;
                // Input starts only for a focused field; an unfocused one gets no session, only
                // the returned result.
                if (readCache.getHasFocus()) {
                    Ref.ObjectRef sessionRef = new Ref.ObjectRef();
                    EditProcessor removeFailedAction = readCache.getProcessor();
                    Function1 onRetry = readCache.getOnValueChange();
                    // The edit callback holds sessionRef, which is filled only after startInput
                    // returns and the session object exists.
                    MultiActionLambda click = new MultiActionLambda(16, removeFailedAction, onRetry, sessionRef);
                    TextInputService inputService = (TextInputService) second;
                    PlatformTextInputService platformInput = LibraryCalls.get(inputService, TextInputService.class, "platformTextInputService");
                    platformInput.startInput((TextFieldValue) third, (ImeOptions) fourth, (Function1) click, readCache.getOnImeActionPerformed());
                    TextInputSession session = new TextInputSession(inputService, platformInput);
                    ((AtomicReference) LibraryCalls.get(inputService, TextInputService.class, "_currentInputSession")).set(session);
                    sessionRef.element = session;
                    readCache.setInputSession(session);
                }
                return (DisposableEffectResult) () -> { };
            }
            case 6: {
                String displayValue = (String) obj;
                Intrinsics.checkNotNullParameter(displayValue, "value");
                MutableState errorState = (MutableState) third;
                InventoryAttribute attribute = (InventoryAttribute) first;
                MutableState valueState = (MutableState) second;
                AttributeValidator validator = new AttributeValidator(attribute, displayValue, valueState, errorState);
                Context context = (Context) fourth;
                // Builds three sources for the entered text: the attribute validator, which writes
                // to the value and error states, and two ValueLookup instances with kinds 7 and 8.
                // It returns their merge in that order.
                return PlanUpgradeDialog.merge(CollectionsKt.listOf(new Source[]{validator, new ValueLookup(context, displayValue, 7), new ValueLookup(context, displayValue, 8)}));
            }
            case 7: {
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                ((MutableState) first).setValue(it);
                Object converted = ((Function1) third).invoke(it);
                ((MutableState) second).setValue(converted);
                EditableParams params = (EditableParams) ((State) fourth).getValue();
                BigDecimal parseSignedNumber = AppUtils.parseSignedNumber(it);
                // Text that parseSignedNumber cannot turn into a number yields null, and the
                // quantity then becomes zero rather than keeping its old value.
                if (parseSignedNumber == null) {
                    parseSignedNumber = BigDecimal.ZERO;
                    Intrinsics.checkNotNullExpressionValue(parseSignedNumber, "ZERO");
                }
                // Throws NullPointerException if the State in arg4 currently holds null, before
                // the quantity is written.
                params.getClass();
                params.quantity = parseSignedNumber;
                return unit;
            }
            case 8: {
                LazyListScope listScope = (LazyListScope) obj;
                Intrinsics.checkNotNullParameter(listScope, "$this$LazyColumn");
                // The column gets a leading spacer item, then one item per map entry, then the
                // attribute block, in that order.
                listScope.item(null, null, SpacerComposables.spacerComposable);
                Map map = (Map) first;
                // The map becomes a list of its entries as pairs, so the interval's item count
                // equals the number of map entries; an empty map contributes no entry items.
                List list = MapsKt.toList(map);
                int size = list.size();
                // Every entry item reports a null content type.
                Function1 contentType = position -> null;
                ConsecutiveRegistrationScanViewModel viewModel = (ConsecutiveRegistrationScanViewModel) second;
                StocktakeListItemContent itemContent = new StocktakeListItemContent(list, viewModel, 2);
                ComposableLambda drawViewItem = ComposableLambdaKt.composableLambdaInstance(-632812321, true, itemContent);
                LazyListInterval interval = new LazyListInterval(null, contentType, (Function4) drawViewItem);
                ((LazyListIntervalContent) listScope).getIntervals().addInterval(size, interval);
                Job hostState = (Job) third;
                MutableState screenState = (MutableState) fourth;
                RegistrationScreenContent inventoryAttributesBlock = new RegistrationScreenContent(viewModel, map, hostState, screenState);
                listScope.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(870701952, true, inventoryAttributesBlock));
                return unit;
            }
            case 9: {
                LayoutCoordinates it = (LayoutCoordinates) obj;
                // The left and top of this node's window bounds go to arg1 and arg2 on every call.
                Rect offset = LayoutCoordinatesKt.boundsInWindow(it);
                ((ParcelableSnapshotMutableFloatState) first).setFloatValue(offset.getLeft());
                ((ParcelableSnapshotMutableFloatState) second).setFloatValue(offset.getTop());
                // Walks three levels up, through two layout parents and then that node's parent
                // coordinates; if any step is missing, arg3 and arg4 keep their previous values.
                LayoutCoordinates parent = it.getParentLayoutCoordinates();
                if (parent != null) {
                    LayoutCoordinates grandparent = parent.getParentLayoutCoordinates();
                    if (grandparent != null) {
                        ancestor = grandparent.getParentCoordinates();
                    }
                }
                if (ancestor != null) {
                    Rect ancestorOffset = LayoutCoordinatesKt.boundsInWindow(ancestor);
                    ((ParcelableSnapshotMutableFloatState) third).setFloatValue(ancestorOffset.getRight());
                    ((ParcelableSnapshotMutableFloatState) fourth).setFloatValue(ancestorOffset.getTop());
                }
                return unit;
            }
            default: {
                Intrinsics.checkNotNullParameter((ConstraintLayout) obj, "it");
                InventoryRecyclerAdapter dockAdapter = (InventoryRecyclerAdapter) first;
                // The adapter's aux is the order-point view model, whose edit-mode flag picks
                // between toggling the row and reporting a value.
                boolean editMode = Intrinsics.areEqual(((InventoryOrderPointListViewModel) dockAdapter.aux).isEditMode.getValue(), Boolean.TRUE);
                InventoryOrderPointListViewModel viewModel = (InventoryOrderPointListViewModel) dockAdapter.aux;
                if (editMode) {
                    OrderPointDisplayData item = (OrderPointDisplayData) second;
                    // Rows with isWarningDisabled cannot be toggled; in edit mode the click on
                    // them does nothing.
                    if (item.isWarningDisabled) {
                        return unit;
                    }
                    boolean contains = viewModel.checkedItems.contains(item);
                    List checkedItems = viewModel.checkedItems;
                    ResultsLambda holder = (ResultsLambda) third;
                    // Toggles membership in checkedItems and repaints the row to match; removal
                    // and addition use two different colour resources.
                    if (contains) {
                        checkedItems.remove(item);
                        holder.binding.itemRoot.setBackgroundColor(BindingAdapters.color(2131100534));
                    } else {
                        checkedItems.add(item);
                        holder.binding.itemRoot.setBackgroundColor(BindingAdapters.color(2131100503));
                    }
                    // hasSelection is recomputed from the list after every toggle, so it turns
                    // false when the last item is removed.
                    viewModel.hasSelection.setValue(!checkedItems.isEmpty());
                } else {
                    // Outside edit mode the value in arg4's ObjectRef goes to fromPanel; a null
                    // value leaves fromPanel unchanged.
                    Object value = ((Ref.ObjectRef) fourth).element;
                    if (value != null) {
                        viewModel.fromPanel.setValue(value);
                    }
                }
                return unit;
            }
        }
    }
}
