package app.animation;

import android.content.Context;

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState;
import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.adapter.InventoryRecyclerAdapter;
import app.concurrent.BindingAdapters;
import app.handlers.MultiActionLambda;
import collection.ItemVector;
import app.popup.compose.CompositeDisposable;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambda;
import effects.NodeHolder;
import effects.NodeOptions;
import effects.NodeState;
import geometry.Bounds;
import androidx.compose.animation.core.AnimationScope;
import androidx.compose.foundation.gestures.ScrollScope;
import handlers.CallbackLambda;
import input.StocktakeSelectListener;
import app.inventory.labels.AttributeValidator;
import app.inventory.labels.EditableParams;
import app.inventory.labels.RegistrationScreenContent;
import app.inventory.labels.SpacerComposables;
import app.inventory.labels.ValueLookup;
import layout.CoordinateBounds;
import layout.Coordinates;
import layout.MeasuredNode;
import androidx.compose.foundation.lazy.LazyListInterval;
import androidx.compose.foundation.lazy.LazyListIntervalContent;
import app.inventory.order.OrderPointDisplayData;
import app.inventory.orderpoint.ResultsLambda;
import parser.ForkingPoint;
import parser.ParseContext;
import patterns.PatternNode;
import app.common.PlanUpgradeDialog;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.validation.Source;
import stocktake.ui.StocktakeListItemContent;
import text.InputDisposable;
import app.sync3.ReadCache;
import text.RetryCallback;
import textinput.InputOptions;
import textinput.InputService;
import textinput.InputSession;
import textinput.ItemSpec;
import textinput.PlatformInput;
import tokens.TokenStream;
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

/**
 * One-argument function whose body is picked by kind. arg1 to arg4 are cast to different types in
 * each branch, so the objects passed to the constructor must match the kind. Any kind other than 0
 * to 9 runs the default branch.
 */
public final class DispatchLambda extends Lambda implements Function1 {
    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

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
        int index = 0;
        Coordinates ancestor = null;
        Unit unit = Unit.INSTANCE;
        Object fourth = arg4;
        Object third = arg3;
        Object second = arg2;
        Object first = arg1;
        switch (kind) {
            case 0: {
                RunningAnimation viewConfig = (RunningAnimation) obj;
                AnimatableState state = (AnimatableState) first;
                ScanResultListener.updateState(viewConfig, state.animationState);
                ParcelableSnapshotMutableState valueState = viewConfig.valueState;
                // With default bounds this returns the same value, so unchanged is true and
                // nothing is stopped.
                Object coerced = AnimatableState.coerceWithinBounds(state, valueState.getValue());
                boolean unchanged = Intrinsics.areEqual(coerced, valueState.getValue());
                Function1 block = (Function1) third;
                // When the value was clamped, both stored values are updated before the callback
                // runs, so the callback sees the clamped value. The animation is then stopped, and
                // arg4 records that it ended on a bound.
                if (!unchanged) {
                    state.animationState.currentValue.setValue(coerced);
                    ((StatementList) second).currentValue.setValue(coerced);
                    if (block != null) {
                        block.invoke(state);
                    }
                    Boolean notRunning = Boolean.FALSE;
                    viewConfig.runningState.setValue(notRunning);
                    viewConfig.onCancel.invoke();
                    ((Ref.BooleanRef) fourth).element = true;
                } else if (block != null) {
                    // The callback in arg3 runs on every frame, clamped or not. Null means no
                    // callback.
                    block.invoke(state);
                }
                return unit;
            }
            case 1: {
                long frameTime = ((Number) obj).longValue();
                State playTimeOverride = (State) ((MutableState) first).getValue();
                // An override, when present, replaces only the play time. The start time above is
                // still taken from the frame time.
                long playTime = playTimeOverride != null ? ((Number) playTimeOverride.getValue()).longValue() : frameTime;
                RepeatingTransition transition = (RepeatingTransition) second;
                long startTime = transition.startTime;
                ItemVector animations = transition.animations;
                CoroutineScope scope = (CoroutineScope) fourth;
                Ref.FloatRef scale = (Ref.FloatRef) third;
                // Long.MIN_VALUE means the transition has not started. A changed duration scale
                // also restarts it: the start time moves to this frame and every entry is flagged
                // so it re-anchors its own offset.
                if (startTime == Long.MIN_VALUE || scale.element != ScanResultListener.durationScale(scope.getCoroutineContext())) {
                    transition.startTime = frameTime;
                    int count = animations.count;
                    if (count > 0) {
                        Object[] items = animations.items;
                        int i = 0;
                        do {
                            ((RepeatingAnimationEntry) items[i]).needsRestart = true;
                        } while (++i < count);
                    }
                    scale.element = ScanResultListener.durationScale(scope.getCoroutineContext());
                }
                float durationScale = scale.element;
                // A zero scale jumps every entry to its target and leaves it flagged for restart.
                // runningState is not touched on this path.
                if (durationScale == 0.0F) {
                    int count = animations.count;
                    if (count > 0) {
                        Object[] items = animations.items;
                        do {
                            RepeatingAnimationEntry entry = (RepeatingAnimationEntry) items[index];
                            Object target = entry.animation.targetValue;
                            entry.valueState.setValue(target);
                            entry.needsRestart = true;
                        } while (++index < count);
                    }
                } else {
                    // Elapsed time is divided by the duration scale. For example, 1000 after the
                    // start with a scale of 2.0 gives 500, and with 0.5 it gives 2000.
                    long scaledPlayTime = (long) ((playTime - transition.startTime) / durationScale);
                    int count = animations.count;
                    boolean allFinished;
                    if (count > 0) {
                        Object[] items = animations.items;
                        int i = 0;
                        allFinished = true;
                        do {
                            RepeatingAnimationEntry entry = (RepeatingAnimationEntry) items[i];
                            if (!entry.finished) {
                                Boolean refresh = Boolean.FALSE;
                                entry.parent.refreshNeeded.setValue(refresh);
                                if (entry.needsRestart) {
                                    entry.needsRestart = false;
                                    // On the first frame after a restart, the entry's offset is
                                    // pinned so its own elapsed time starts at zero.
                                    entry.playTimeOffset = scaledPlayTime;
                                }
                                long elapsed = scaledPlayTime - entry.playTimeOffset;
                                Object value = entry.animation.valueAt(elapsed);
                                entry.valueState.setValue(value);
                                // Finished entries are skipped on later frames and keep their last
                                // value.
                                entry.finished = entry.animation.isFinishedAt(elapsed);
                            }
                            if (!entry.finished) {
                                allFinished = false;
                            }
                        } while (++i < count);
                    } else {
                        allFinished = true;
                    }
                    // The transition reads as running while any entry is unfinished. An empty list
                    // counts as finished.
                    Boolean running = !allFinished;
                    transition.runningState.setValue(running);
                }
                return unit;
            }
            case 2: {
                ForkingPoint forkingPoint = (ForkingPoint) obj;
                Intrinsics.checkNotNullParameter(forkingPoint, "$this$runForkingPoint");
                for (PatternNode item : (List<PatternNode>) first) {
                    PatternNode next = (PatternNode) fourth;
                    ParseContext context = (ParseContext) second;
                    TokenStream stream = (TokenStream) third;
                    BranchLambda attempt = new BranchLambda(context, stream, item, next, 1);
                    if (forkingPoint.done) {
                        continue;
                    }
                    // The first attempt that returns true sets done, and the remaining patterns
                    // are skipped without being tried.
                    forkingPoint.done = (Boolean) attempt.invoke();
                }
                return unit;
            }
            case 3: {
                AnimationScope viewConfig = (AnimationScope) obj;
                float endValue = ((Number) viewConfig.getValue()).floatValue();
                Ref.FloatRef previousValue = (Ref.FloatRef) first;
                // Change since the previous frame. For example, a previous value of 10 and a
                // current value of 25 ask the target to scroll 15.
                float dragAmount = endValue - previousValue.element;
                float consumed = ((ScrollScope) second).scrollBy(dragAmount);
                previousValue.element = ((Number) viewConfig.getValue()).floatValue();
                float velocity = ((Number) viewConfig.getVelocity()).floatValue();
                ((Ref.FloatRef) third).element = velocity;
                // If the target consumed more than half a unit less or more than it was asked, for
                // example 12 of 15, the animation is cancelled.
                if (Math.abs(dragAmount - consumed) > 0.5F) {
                    Boolean notRunning = Boolean.FALSE;
                    viewConfig.setRunning$animation_core_release(notRunning);
                    ((kotlin.jvm.functions.Function0) LibraryCalls.get(viewConfig, AnimationScope.class, "onCancel")).invoke();
                }
                fourth.getClass();
                return unit;
            }
            case 4: {
                DisposableEffectScope effectScope = (DisposableEffectScope) obj;
                NodeState nodeState = (NodeState) fourth;
                NodeOptions options = (NodeOptions) second;
                MeasuredNode node = (MeasuredNode) third;
                CallbackLambda callback = new CallbackLambda(16, options, node, nodeState);
                NodeHolder holder = (NodeHolder) first;
                holder.callback = callback;
                return new CompositeDisposable(holder, 2);
            }
            case 5: {
                DisposableEffectScope effectScope = (DisposableEffectScope) obj;
                ReadCache readCache = (ReadCache) first;
                // Input starts only while the cache is active. A disposable is returned either
                // way.
                if (readCache.isActive()) {
                    // The ref is filled only after startInput returns. The click handler built
                    // here sees null if it runs before that.
                    Ref.ObjectRef sessionRef = new Ref.ObjectRef();
                    StocktakeSelectListener removeFailedAction = readCache.selectListener;
                    RetryCallback onRetry = readCache.retryAction;
                    MultiActionLambda click = new MultiActionLambda(16, removeFailedAction, onRetry, sessionRef);
                    InputService inputService = (InputService) second;
                    PlatformInput platformInput = inputService.platform;
                    platformInput.startInput((ItemSpec) third, (InputOptions) fourth, click, readCache.actionHandler);
                    InputSession session = new InputSession(inputService, platformInput);
                    // The same session is recorded in the service, in the ref and in the cache.
                    inputService.currentSession.set(session);
                    sessionRef.element = session;
                    readCache.session = session;
                }
                return new InputDisposable();
            }
            case 6: {
                String displayValue = (String) obj;
                Intrinsics.checkNotNullParameter(displayValue, "value");
                MutableState errorState = (MutableState) third;
                InventoryAttribute attribute = (InventoryAttribute) first;
                MutableState valueState = (MutableState) second;
                AttributeValidator validator = new AttributeValidator(attribute, displayValue, valueState, errorState);
                Context context = (Context) fourth;
                // The validator and the two lookups, of kinds 7 and 8, on the same text are merged
                // into a single source.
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
                // Text that parseSignedNumber rejects leaves the amount at zero instead of null.
                if (parseSignedNumber == null) {
                    parseSignedNumber = BigDecimal.ZERO;
                    Intrinsics.checkNotNullExpressionValue(parseSignedNumber, "ZERO");
                }
                params.getClass();
                params.quantity = parseSignedNumber;
                return unit;
            }
            case 8: {
                LazyListScope listScope = (LazyListScope) obj;
                Intrinsics.checkNotNullParameter(listScope, "$this$LazyColumn");
                // Row order is a spacer, then one row per map entry, then the attributes block.
                listScope.item(null, null, SpacerComposables.spacerComposable);
                Map map = (Map) first;
                // The item count and both lambdas read this one snapshot of the map, so later
                // changes to the map do not change the rows.
                List list = MapsKt.toList(map);
                int size = list.size();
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
                Coordinates it = (Coordinates) obj;
                Bounds offset = CoordinateBounds.boundsOf(it);
                ((ParcelableSnapshotMutableFloatState) first).setFloatValue(offset.left);
                ((ParcelableSnapshotMutableFloatState) second).setFloatValue(offset.top);
                Coordinates parent = it.getParent();
                if (parent != null) {
                    Coordinates grandparent = parent.getParent();
                    if (grandparent != null) {
                        // The third and fourth states change only when the node has both a parent
                        // and a grandparent. Otherwise they keep their previous values.
                        ancestor = grandparent.getEnclosing();
                    }
                }
                if (ancestor != null) {
                    Bounds ancestorOffset = CoordinateBounds.boundsOf(ancestor);
                    ((ParcelableSnapshotMutableFloatState) third).setFloatValue(ancestorOffset.right);
                    ((ParcelableSnapshotMutableFloatState) fourth).setFloatValue(ancestorOffset.top);
                }
                return unit;
            }
            default: {
                Intrinsics.checkNotNullParameter((ConstraintLayout) obj, "it");
                InventoryRecyclerAdapter dockAdapter = (InventoryRecyclerAdapter) first;
                boolean editMode = Intrinsics.areEqual(((InventoryOrderPointListViewModel) dockAdapter.aux).isEditMode.getValue(), Boolean.TRUE);
                InventoryOrderPointListViewModel viewModel = (InventoryOrderPointListViewModel) dockAdapter.aux;
                if (editMode) {
                    OrderPointDisplayData item = (OrderPointDisplayData) second;
                    // In edit mode, rows with warnings disabled ignore clicks.
                    if (item.isWarningDisabled) {
                        return unit;
                    }
                    boolean contains = viewModel.checkedItems.contains(item);
                    List checkedItems = viewModel.checkedItems;
                    ResultsLambda holder = (ResultsLambda) third;
                    // A click toggles the row in checkedItems, and the background colour is
                    // switched to match the new state.
                    if (contains) {
                        checkedItems.remove(item);
                        holder.binding.itemRoot.setBackgroundColor(BindingAdapters.color(2131100534));
                    } else {
                        checkedItems.add(item);
                        holder.binding.itemRoot.setBackgroundColor(BindingAdapters.color(2131100503));
                    }
                    // Recomputed after every toggle, so it is false once the last row is
                    // unchecked.
                    viewModel.hasSelection.setValue(!checkedItems.isEmpty());
                } else {
                    Object value = ((Ref.ObjectRef) fourth).element;
                    // Outside edit mode, only a non-null value in arg4 is forwarded.
                    if (value != null) {
                        viewModel.fromPanel.setValue(value);
                    }
                }
                return unit;
            }
        }
    }
}
