/*
 * Implements one single-argument Kotlin function object that runs one of many unrelated bodies,
 * chosen by the kind number given at construction, against the one captured object. Bodies cover
 * Compose internals (list scrolling, subcomposition slots, alignment lines, input connections,
 * semantics), Kotlin reflection descriptors and screens of the inventory app (view models,
 * preferences, activity results). Many Compose and kotlin-reflect members used here are private or
 * take value classes, so the static helpers at the bottom reach them through Java reflection. Any
 * reflective failure, including an exception thrown inside the reached method, is rethrown as
 * IllegalStateException. Kind and captured object are final, so one instance always runs the same
 * body.
 */
package app.lambdas;

import kotlin.reflect.jvm.internal.impl.types.Variance;

import android.content.SharedPreferences;
import android.os.CancellationSignal;
import android.view.inputmethod.InputConnection;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import app.core.ActivityBinding;
import app.inventory.dao.AttributeListBinding;
import app.device.FieldItem;
import app.inventory.bravifen.RecordListAdapter;
import app.text.TextResultBuilder;
import app.ui.dispatch.DispatchRunnable;
import app.category.CategorySettingViewModel;
import app.dispatch6.ViewCompatHelper;
import app.settings2.OptionListFragment;
import app.settings2.AttributeEditFragment;
import app.settings2.InteractiveListener2;
import planchange.PlanChangeConfirmFragment;
import planchange.PlanChangeEvent;
import preferences.AppPreferences;
import com.google.android.material.button.MaterialButton;
import com.norvirix.twics.inventorymanager.model.InventoryObject;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.consecutive_registration.ConsecutiveRegistrationScanViewModel;
import com.norvirix.twics.inventorymanager.ui.imagerecognition.ImageRecognitionMlViewModel;
import com.norvirix.twics.inventorymanager.ui.plan.change.PlanChangeViewModel;
import com.norvirix.twics.inventorymanager.ui.receive.settings.ReceivingSettingActivity;
import com.norvirix.twics.inventorymanager.ui.setting.SettingActivity;
import com.norvirix.twics.inventorymanager.ui.stockselection.StockSelectionActivity;
import com.norvirix.twics.inventorymanager.view.MultiLineEditText;

import androidx.compose.foundation.lazy.LazyListMeasureResult;
import androidx.compose.foundation.lazy.LazyListState;

import androidx.compose.ui.graphics.Matrix;
import androidx.compose.ui.layout.SubcomposeLayoutState;

import androidx.compose.ui.node.AlignmentLines;

import app.popup.compose.CompositeDisposable;
import androidx.compose.ui.platform.GlobalSnapshotManager;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.text.input.NullableInputConnectionWrapper;

import androidx.compose.foundation.text.TextFieldScrollerPosition;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.text.StringsKt;

import kotlin.ranges.IntRange;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.LazyPackageViewDescriptorImpl;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDescriptorImpl;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

import androidx.compose.foundation.lazy.LazyListLayoutInfo;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.Remeasurement;

import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.layout.LayoutNodeSubcompositionsState;

import androidx.compose.ui.layout.AlignmentLine;
import androidx.compose.ui.node.AlignmentLinesOwner;
import androidx.compose.ui.node.NodeCoordinator;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;

import androidx.compose.runtime.DisposableEffectScope;
import kotlinx.coroutines.channels.SendChannel;

import androidx.compose.foundation.text.Handle;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.foundation.text.selection.SelectionHandleAnchor;
import androidx.compose.foundation.text.selection.SelectionHandleInfo;
import androidx.compose.foundation.text.selection.SelectionHandlesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;

import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;

import androidx.compose.foundation.text.input.internal.RecordingInputConnection;
import androidx.compose.ui.text.input.EditCommand;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Single-argument lambda whose body is selected by {@link #kind}; {@link #captured} holds the captured value.
 */
public final class SwitchLambda extends Lambda<Object> implements Function1<Object, Object> {
   /**
    * Cast inside invoke to the type the selected kind expects; an object of the wrong type fails
    * with ClassCastException only when invoke runs, not at construction.
    */
   public final Object captured;
   /**
    * Values 0 through 28 pick a named case; every other value, negative ones included, runs the
    * default method filter.
    */
   public final int kind;

   /**
    * Passing 1 to the Lambda base declares an arity of one, matching Function1.
    */
   public SwitchLambda(Object captured, int index) {
      super(1);
      this.kind = index;
      this.captured = captured;
   }

   /**
    * Each case casts both the argument and the captured object itself, so the caller must pair the
    * argument type with the kind. Cases with no natural result return Unit.
    */
   @Override
   public final Object invoke(Object arg) {
      Unit unit = Unit.INSTANCE;
      Object target = this.captured;
      switch (this.kind) {
         case 0: {
            // The argument is negated, so a positive incoming delta becomes a negative distance.
            // The same sign flip is undone on return.
            float distance = -((Number)arg).floatValue();
            LazyListState state = (LazyListState)target;
            // Scrolling past an end the list cannot move toward consumes nothing. For example, an
            // argument of 10 gives a distance of -10; if the list cannot scroll forward, -0.0 is
            // returned at once.
            if (distance < 0.0F && !state.getCanScrollForward() || distance > 0.0F && !state.getCanScrollBackward()) {
               return -0.0F;
            }

            // Precondition: before a new drag amount is added, at most half a pixel of earlier
            // scroll may still be pending; more than that is treated as a broken state.
            if (!(Math.abs(state.getScrollToBeConsumed$foundation_release()) <= 0.5F)) {
               StringBuilder message = new StringBuilder();
               message.append("entered drag with non-zero pending scroll: ");
               message.append(state.getScrollToBeConsumed$foundation_release());
               throw new IllegalStateException(message.toString());
            }

            // The distance is queued as pending scroll, and the layout steps below try to consume
            // it.
            setPendingScroll(state, state.getScrollToBeConsumed$foundation_release() + distance);
            // Below half a pixel, nothing is applied to the layout, and the small remainder stays
            // pending.
            if (Math.abs(state.getScrollToBeConsumed$foundation_release()) > 0.5F) {
               LazyListMeasureResult binder = (LazyListMeasureResult) ((MutableState) privateField(state, "layoutInfoState")).getValue();
               float delta = state.getScrollToBeConsumed$foundation_release();
               // The pending float is rounded to whole pixels for the fast path, e.g. 12.6 becomes
               // 13 and -7.4 becomes -7.
               int steps = Math.round(delta);
               LazyListMeasureResult secondaryBinder = state.getPostLookaheadLayoutInfo$foundation_release();
               boolean fullySatisfied;
               // The fast path shifts the already measured items without a new measure. When a
               // lookahead result exists, it must accept the same shift too; a refusal from either
               // side falls back to a forced remeasure.
               if (binder.tryToApplyScrollWithoutRemeasure(steps, !state.getHasLookaheadPassOccurred$foundation_release())) {
                  fullySatisfied = secondaryBinder != null ? secondaryBinder.tryToApplyScrollWithoutRemeasure(steps, true) : true;
               } else {
                  fullySatisfied = false;
               }

               if (fullySatisfied) {
                  state.applyMeasureResult$foundation_release(binder, state.getHasLookaheadPassOccurred$foundation_release(), true);
                  ((MutableState) privateField(state, "placementScopeInvalidator")).setValue(unit);
                  // The delta minus what is still pending is the amount actually consumed, and
                  // that amount is reported to prefetching.
                  notifyPrefetch(state, delta - state.getScrollToBeConsumed$foundation_release(), binder);
               } else {
                  // A remeasure is requested when the fast path fails; with no remeasurement
                  // object, the pending scroll is left as it was, and the prefetch call below
                  // still runs.
                  Remeasurement holder = state.getRemeasurement$foundation_release();
                  if (holder != null) {
                     holder.forceRemeasure();
                  }

                  notifyPrefetch(state, delta - state.getScrollToBeConsumed$foundation_release(), state.getLayoutInfo());
               }
            }

            // Whatever the layout left unconsumed is removed from the reported distance and
            // cleared. For example, an argument of 10 gives a distance of -10; if -3 stays
            // pending, the distance becomes -7, and 7 is returned as consumed.
            if (!(Math.abs(state.getScrollToBeConsumed$foundation_release()) <= 0.5F)) {
               distance -= state.getScrollToBeConsumed$foundation_release();
               setPendingScroll(state, 0.0F);
            }

            return -distance;
         }
         case 1: {
            // The entry pairs a slot id with its precomposed handle.
            Map.Entry entry = (Map.Entry)arg;
            Object key = entry.getKey();
            SubcomposeLayoutState.PrecomposedSlotHandle registration = (SubcomposeLayoutState.PrecomposedSlotHandle)entry.getValue();
            LayoutNodeSubcompositionsState store = (LayoutNodeSubcompositionsState)target;
            // A slot id absent from the post-lookahead list, or placed at or after the current
            // post-lookahead index, is no longer composed in that pass.
            int index = ((MutableVector)privateField(store, "postLookaheadComposedSlotIds")).indexOf(key);
            if (index < 0 || index >= (Integer)privateField(store, "currentPostLookaheadIndex")) {
               // Such a slot's handle is disposed here, and true reports the disposal; slots still
               // in use return false and keep their handle.
               registration.dispose();
               return true;
            }

            return false;
         }
         case 2: {
            // The clicked button is only checked for null. A missing view model throws the same
            // uninitialized-property error Kotlin raises for an unset lateinit.
            Intrinsics.checkNotNullParameter((Button)arg, "it");
            PlanChangeViewModel viewModel = ((PlanChangeConfirmFragment)target).currentViewModel();
            if (viewModel != null) {
               viewModel.postEvent(PlanChangeEvent.SHOW_ALERT_CONFIRM_DIALOG);
               return unit;
            } else {
               Intrinsics.throwUninitializedPropertyAccessException("viewModel");
               throw null;
            }
         }
         case 3:
            Intrinsics.checkNotNullParameter((String)arg, "it");
            // The string argument is only null-checked. Each call returns the counter's current
            // value and then increments it, so successive calls yield 0, 1, 2 from a fresh
            // counter.
            return ((AtomicInteger)((ViewCompatHelper)target).counter).getAndIncrement();
         case 4: {
            // The effect scope is unused; the returned disposable receives the captured object and
            // the code 1.
            DisposableEffectScope it = (DisposableEffectScope)arg;
            return new CompositeDisposable(target, 1);
         }
         case 5: {
            // The same as kind 4, except the code passed is 3.
            DisposableEffectScope it = (DisposableEffectScope)arg;
            return new CompositeDisposable(target, 3);
         }
         case 6: {
            String query = (String)arg;
            // A null query throws here before any filtering.
            Intrinsics.checkNotNull(query);
            CategorySettingViewModel viewModel = (CategorySettingViewModel)target;
            // getClass() on the view model throws NullPointerException when the captured object is
            // null.
            viewModel.getClass();
            ArrayList itemList = viewModel.itemList;
            MutableLiveData categories = viewModel.categories;
            // A blank query, for example spaces only, publishes the unfiltered item list and
            // leaves isEditable as it was.
            if (StringsKt.isBlank(query)) {
               categories.setValue(itemList);
            } else {
               ArrayList filteredList = new ArrayList();
               Iterator iterator = itemList.iterator();

               while (iterator.hasNext()) {
                  FieldItem item = (FieldItem)iterator.next();
                  // Matching ignores case, so the query "ab" keeps an item titled "Cable". Only
                  // filtered results clear isEditable.
                  if (StringsKt.contains(item.title, query, true)) {
                     filteredList.add(item);
                  }
               }

               categories.setValue(filteredList);
               viewModel.isEditable = false;
            }

            return unit;
         }
         case 7: {
            AlignmentLinesOwner it = (AlignmentLinesOwner)arg;
            // Unplaced children contribute nothing. A child with dirty alignment lines is laid out
            // first, so its line map is current before it is read.
            if (it.isPlaced()) {
               if (it.getAlignmentLines().getDirty$ui_release()) {
                  it.layoutChildren();
               }

               // The child's own line map sits in a private field of AlignmentLines, read through
               // the declaring class. Each entry is recorded in the captured lines at the child's
               // inner coordinator.
               Iterator iterator = ((Map)declaredField(AlignmentLines.class, it.getAlignmentLines(), "alignmentLineMap")).entrySet().iterator();
               AlignmentLines lines = (AlignmentLines)target;

               while (iterator.hasNext()) {
                  Map.Entry entry = (Map.Entry)iterator.next();
                  addAlignmentLine(lines, (AlignmentLine)entry.getKey(), ((Number)entry.getValue()).intValue(), it.getInnerCoordinator());
               }

               // The walk starts at the coordinator that wraps the child's inner one. A null
               // wrapper before reaching the owner's coordinator fails the null check.
               NodeCoordinator parent = it.getInnerCoordinator().getWrappedBy$ui_release();
               Intrinsics.checkNotNull(parent);

               // Walk up to the owner's coordinator, re-recording every line found on the way.
               while (!parent.equals(lines.getAlignmentLinesOwner().getInnerCoordinator())) {
                  // At each coordinator on the way up, every line the private map getter returns
                  // is re-recorded with the position the private getter gives for that
                  // coordinator.
                  Iterator lineIterator = ((Map)invokeDeclared(AlignmentLines.class, lines, "getAlignmentLinesMap", new Class[]{NodeCoordinator.class}, parent)).keySet().iterator();

                  while (lineIterator.hasNext()) {
                     AlignmentLine line = (AlignmentLine)lineIterator.next();
                     addAlignmentLine(lines, line, (Integer)invokeDeclared(AlignmentLines.class, lines, "getPositionFor", new Class[]{NodeCoordinator.class, AlignmentLine.class}, parent, line), parent);
                  }

                  parent = parent.getWrappedBy$ui_release();
                  Intrinsics.checkNotNull(parent);
               }

               return unit;
            }

            return unit;
         }
         case 8: {
            Modifier.Element element = (Modifier.Element)arg;
            ((MutableVector)target).add(element);
            return Boolean.TRUE;
         }
         case 9: {
            DisposableEffectScope it = (DisposableEffectScope)arg;
            return new CompositeDisposable(target, 4);
         }
         case 10:
            // The flag is a static field, so a null owner is passed. compareAndSet lets only the
            // call that flips false to true send Unit into the captured channel; later calls send
            // nothing until something else resets the flag.
            if (((AtomicBoolean)declaredField(GlobalSnapshotManager.class, null, "sent")).compareAndSet(false, true)) {
               invokeDeclared(SendChannel.class, target, "trySend-JP2dKIU", new Class[]{Object.class}, unit);
            }

            return unit;
         case 11: {
            DrawScope it = (DrawScope)arg;
            // The block receives the draw context's canvas and graphics layer; a null drawBlock
            // skips drawing, and Unit is still returned.
            Canvas point = it.getDrawContext().getCanvas();
            Function2 callback = (Function2)privateField(target, "drawBlock");
            if (callback != null) {
               callback.invoke(point, it.getDrawContext().getGraphicsLayer());
            }

            return unit;
         }
         case 12: {
            NullableInputConnectionWrapper handle = (NullableInputConnectionWrapper)arg;
            // A non-null wrapper has its delegate disposed before its tracking entry is removed.
            InputConnection connection = handle;
            if (connection != null) {
               handle.disposeDelegate();
               connection = null;
            }

            Object owner = target;
            // The owner tracks its connections as weak references. The scan compares each referent
            // with the closed wrapper and stops at the first match, so only one entry is removed.
            MutableVector handles = (MutableVector)privateField(owner, "connections");
            int size = handles.getSize();
            int found = -1;
            if (size > 0) {
               Object[] content = handles.getContent();
               int position = 0;
               do {
                  if (Intrinsics.areEqual(((WeakReference)content[position]).get(), handle)) {
                     found = position;
                     break;
                  }
               } while (++position < size);
            }

            if (found >= 0) {
               handles.removeAt(found);
            }

            // The all-closed callback runs whenever the vector ends up empty, including when no
            // entry matched and it was already empty.
            if (handles.isEmpty()) {
               ((kotlin.jvm.functions.Function0)privateField(owner, "onAllConnectionsClosed")).invoke();
            }

            return unit;
         }
         case 13:
            ((Function2)target).invoke((Canvas)arg, (Object)null);
            return unit;
         case 14:
            // Sets the cursor handle's selection info on the semantics receiver, using the
            // captured offset provider.
            setCursorHandleInfo((SemanticsPropertyReceiver)arg, (OffsetProvider)target);
            return unit;
         case 15: {
            // The matrix's value array is handed to the reflective call, which writes into it.
            float[] vec = ((Matrix)arg).getValues();
            LayoutCoordinates layout = (LayoutCoordinates)target;
            // A detached layout leaves the matrix untouched.
            if (layout.isAttached()) {
               // The root coordinates found from the captured layout receive the layout and the
               // array, so the transform from the layout to its root is written.
               invokeDeclared(LayoutCoordinates.class, LayoutCoordinatesKt.findRootCoordinates(layout), "transformFrom-EL8BTi8", new Class[]{LayoutCoordinates.class, float[].class}, layout, vec);
            }

            return unit;
         }
         case 16: {
            float delta = ((Number)arg).floatValue();
            TextFieldScrollerPosition position = (TextFieldScrollerPosition)target;
            // Example with offset 40 and maximum 50: a delta of 20 gives 60 > 50, so the delta
            // becomes 10 and the offset 50. A delta of -50 gives -10 < 0, so the delta becomes -40
            // and the offset 0.
            float next = position.getOffset() + delta;
            ParcelableSnapshotMutableFloatState max = (ParcelableSnapshotMutableFloatState)privateField(position, "maximum$delegate");
            float maxValue = max.getFloatValue();
            ParcelableSnapshotMutableFloatState offset = (ParcelableSnapshotMutableFloatState)privateField(position, "offset$delegate");
            // Limit the consumed delta so the offset stays within [0, max].
            if (next > maxValue) {
               delta = max.getFloatValue() - offset.getFloatValue();
            } else if (next < 0.0F) {
               delta = -offset.getFloatValue();
            }

            offset.setFloatValue(offset.getFloatValue() + delta);
            // The clamped delta is returned, so the caller learns how much of its request was
            // consumed.
            return delta;
         }
         case 17:
            Intrinsics.checkNotNullParameter((MaterialButton)arg, "it");
            // Each click creates its own one-thread executor. shutdown() lets the queued runnable
            // finish but accepts no more tasks, so the click returns without waiting.
            java.util.concurrent.ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new DispatchRunnable((RecordListAdapter)target, 17));
            executor.shutdown();
            return unit;
         case 18: {
            InventoryObject it = (Stock)arg;
            Intrinsics.checkNotNullParameter(it, "it");
            ConsecutiveRegistrationScanViewModel viewModel = (ConsecutiveRegistrationScanViewModel)target;
            viewModel.getClass();
            String commonId = it.getCommonId();
            MutableLiveData commonIds = viewModel.getCommonIdsLive();
            Map current = (Map)commonIds.getValue();
            // A new map is published instead of mutating the current one, so observers see a
            // changed value. A stock with a commonId already present replaces the earlier entry,
            // and a missing map starts out empty.
            // Set at once (the save button runs on the main thread), so the next registration adds to it.
            commonIds.setValue(MapsKt.plus(current == null ? new LinkedHashMap() : current, new Pair(commonId, it)));
            // Timestamp and registered signals use postValue, so they are delivered later on the
            // main thread, unlike the synchronous setValue on the map.
            viewModel.getLastUpdatedLive().postValue(System.currentTimeMillis());
            timber.log.Timber.Forest logger = timber.log.Timber.Forest;
            Object[] args = new Object[0];
            logger.getClass();
            logger.d("stock registered", args);
            // Null is posted as a bare signal that a registration happened.
            viewModel.getRegisteredLive().postValue(null);
            return unit;
         }
         case 19: {
            Boolean isDisplayTotalAmount = (Boolean)arg;
            // A null choice throws here before anything is written.
            Intrinsics.checkNotNull(isDisplayTotalAmount);
            SharedPreferences.Editor editor = AppPreferences.getUiPreferences((ReceivingSettingActivity)target).edit();
            editor.putBoolean("SP_KEY_IS_DISPLAY_TOTAL_AMOUNT_ON_RECEIVING", isDisplayTotalAmount);
            // apply() commits the in-memory value at once and writes it to storage in the
            // background.
            editor.apply();
            return unit;
         }
         case 20: {
            ModuleDescriptor module = (ModuleDescriptor)arg;
            Intrinsics.checkNotNullParameter(module, "module");
            // Builds the invariant Array<String> type using the module's own builtins for the
            // array and the captured builtins for the String element type.
            KotlinBuiltIns builtIns = module.getBuiltIns();
            Variance variance = Variance.INVARIANT;
            return builtIns.getArrayType(variance, ((KotlinBuiltIns)target).getStringType());
         }
         case 21: {
            EditCommand event = (EditCommand)arg;
            // The command is forwarded to the private method that batches edit commands on the
            // captured input connection.
            invokeDeclared(RecordingInputConnection.class, target, "addEditCommandWithBatch", new Class[]{EditCommand.class}, event);
            return unit;
         }
         case 22: {
            IntRange it = (IntRange)arg;
            Intrinsics.checkNotNullParameter(it, "it");
            // Kotlin's IntRange end is inclusive, so the range 0..2 over "hello" yields "hel".
            return StringsKt.substring((CharSequence)target, it);
         }
         case 23: {
            FqName fqName = (FqName)arg;
            Intrinsics.checkNotNullParameter(fqName, "fqName");
            ModuleDescriptorImpl module = (ModuleDescriptorImpl)target;
            // The private factory is only read, and getClass() makes a null factory throw; the
            // package view is built directly from the module, name and storage manager.
            privateField(module, "packageViewDescriptorFactory").getClass();
            StorageManager storageManager = (StorageManager)privateField(module, "storageManager");
            Intrinsics.checkNotNullParameter(storageManager, "storageManager");
            return new LazyPackageViewDescriptorImpl(module, fqName, storageManager);
         }
         case 24:
            // A null throwable, which is normal completion, leaves the signal uncancelled; any
            // non-null throwable cancels it.
            if (((Throwable)arg) != null) {
               ((CancellationSignal)target).cancel();
            }

            return unit;
         case 25: {
            // The recognizing flag is cleared before the result is published. Both use setValue,
            // so this must run on the main thread.
            TextResultBuilder result = TextResultBuilder.of(arg);
            ImageRecognitionMlViewModel viewModel = (ImageRecognitionMlViewModel)target;
            viewModel.isRecognizing.setValue(Boolean.FALSE);
            viewModel.getRecognitionResult().setValue(result);
            return unit;
         }
         case 26: {
            Intrinsics.checkNotNullParameter((LinearLayout)arg, "it");
            OptionListFragment it = (OptionListFragment)target;
            // An unset binding or listener throws the lateinit error. A null form, or a false
            // answer from focusFirstField, skips adding silently, and Unit is still returned.
            ActivityBinding binding = it.currentBinding();
            if (binding != null) {
               // The option text is taken from the input field before any fragment changes.
               String text = String.valueOf(((MultiLineEditText)binding.inputField).getText());
               AttributeListBinding form = it.currentForm();
               if (form != null && form.focusFirstField()) {
                  InteractiveListener2 listener = it.currentListener();
                  if (listener != null) {
                     SettingActivity activity = (SettingActivity)listener;
                     FragmentManager fragmentManager = activity.getSupportFragmentManager();
                     Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                     // The edit fragment is found by its tag. If it is present, the back stack is
                     // popped first, then the text is added to its options and its option
                     // visibility and button colors are refreshed; if it is absent, nothing is
                     // added.
                     AttributeEditFragment fragment = (AttributeEditFragment)fragmentManager.findFragmentByTag("ma.s");
                     if (fragment != null) {
                        activity.getSupportFragmentManager().popBackStack();
                        fragment.getViewModel().getOptions().add(text);
                        fragment.updateOptionsVisibility();
                        fragment.updateButtonColors();
                     }
                  } else {
                     Intrinsics.throwUninitializedPropertyAccessException("listener");
                     throw null;
                  }
               }

               return unit;
            } else {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
         }
         case 27:
            // Sets the semantics role from the captured Role.
            setRole((SemanticsPropertyReceiver)arg, target);
            return unit;
         case 28: {
            Stock stock = (Stock)arg;
            StockSelectionActivity activity = (StockSelectionActivity)target;
            // The chosen stock is put into the activity's own launch intent, which is returned
            // with -1 (Activity.RESULT_OK) before the activity finishes.
            activity.getIntent().putExtra("EXTRA_STOCK", stock);
            activity.setResult(-1, activity.getIntent());
            activity.finish();
            return unit;
         }
         default: {
            // Accepts non-synthetic methods, leaving out an enum's values() and valueOf(String).
            Method method = (Method)arg;
            boolean accepted = false;
            // Synthetic methods are always rejected. For an enum, values() with no parameters and
            // valueOf(String) are rejected, while valueOf(int) or values(String) pass. For a
            // non-enum class, every non-synthetic method passes.
            if (!method.isSynthetic()) {
               if (((ReflectJavaClass)target).getElement().isEnum()) {
                  String name = method.getName();
                  boolean isEnumAccessor;
                  if (Intrinsics.areEqual(name, "values")) {
                     Class[] parameterTypes = method.getParameterTypes();
                     Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
                     if (parameterTypes.length == 0) {
                        isEnumAccessor = true;
                     } else {
                        isEnumAccessor = false;
                     }
                  } else if (Intrinsics.areEqual(name, "valueOf")) {
                     isEnumAccessor = Arrays.equals(method.getParameterTypes(), new Class[]{String.class});
                  } else {
                     isEnumAccessor = false;
                  }

                  accepted = !isEnumAccessor;
               } else {
                  accepted = true;
               }
            }

            return accepted;
         }
      }
   }

   /**
    * Reads a private field of a library object (kind 23 is kotlin-reflect's own package-view
    * factory lambda of ModuleDescriptorImpl, whose storage manager and factory are private).
    */
   private static Object privateField(Object owner, String name) {
      try {
         // The lookup uses only the owner's runtime class, so a field declared on a superclass is
         // not found and is reported as unreadable.
         java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
         field.setAccessible(true);
         return field.get(owner);
      } catch (ReflectiveOperationException e) {
         throw new IllegalStateException(owner.getClass().getName() + "." + name + " is not readable", e);
      }
   }

   private static void setPrivateField(Object owner, String name, Object value) {
      try {
         // Field.set unboxes a wrapper such as Float when the field is primitive, so
         // setPendingScroll can pass a boxed float.
         java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
         field.setAccessible(true);
         field.set(owner, value);
      } catch (ReflectiveOperationException e) {
         throw new IllegalStateException(owner.getClass().getName() + "." + name + " is not writable", e);
      }
   }

   /** Kind 0 is LazyListState's own scroll step: its pending scroll is a private field. */
   private static void setPendingScroll(LazyListState state, float value) {
      // The value replaces the pending amount; callers add to it themselves by reading the current
      // value first.
      setPrivateField(state, "scrollToBeConsumed", value);
   }

   /** LazyListState's private notifyPrefetchOnScroll (kind 0). */
   private static void notifyPrefetch(LazyListState state, float delta, LazyListLayoutInfo info) {
      try {
         // The parameter types must match the private method's declared signature exactly, or
         // lookup fails and is rethrown.
         java.lang.reflect.Method method = LazyListState.class.getDeclaredMethod("notifyPrefetchOnScroll", float.class, LazyListLayoutInfo.class);
         method.setAccessible(true);
         method.invoke(state, delta, info);
      } catch (ReflectiveOperationException e) {
         throw new IllegalStateException("LazyListState.notifyPrefetchOnScroll is not callable", e);
      }
   }

   /** A field declared on a library base class, read on an instance of a subclass. */
   private static Object declaredField(Class<?> declaringClass, Object owner, String name) {
      try {
         // Looked up on the named class, not the owner's runtime class, so inherited private
         // fields are reachable; a null owner reads a static field, as kind 10 and setRole do.
         java.lang.reflect.Field field = declaringClass.getDeclaredField(name);
         field.setAccessible(true);
         return field.get(owner);
      } catch (ReflectiveOperationException e) {
         throw new IllegalStateException(declaringClass.getName() + "." + name + " is not readable", e);
      }
   }

   /** A non-public method declared on a library base class, called on an instance of a subclass. */
   private static Object invokeDeclared(Class<?> declaringClass, Object owner, String name, Class<?>[] types, Object... args) {
      try {
         // Exceptions thrown inside the called method arrive wrapped in InvocationTargetException,
         // a ReflectiveOperationException, so they are also rethrown as IllegalStateException with
         // the original as the cause.
         java.lang.reflect.Method method = declaringClass.getDeclaredMethod(name, types);
         method.setAccessible(true);
         return method.invoke(owner, args);
      } catch (ReflectiveOperationException e) {
         throw new IllegalStateException(declaringClass.getName() + "." + name + " is not callable", e);
      }
   }

   /** Kind 7 is Compose's AlignmentLines.recalculate child step; addAlignmentLine is private there. */
   private static void addAlignmentLine(AlignmentLines lines, AlignmentLine line, int position, NodeCoordinator coordinator) {
      // The int position is boxed for the varargs call and unboxed by reflection to match the int
      // parameter.
      invokeDeclared(AlignmentLines.class, lines, "addAlignmentLine", new Class[]{AlignmentLine.class, int.class, NodeCoordinator.class}, line, position, coordinator);
   }

   /**
    * Kind 14 is foundation's cursor-handle semantics: the handle info (cursor handle, its current
    * position, middle anchor, visible). The position getter and the constructor take Offset, a
    * value class, so they are reached reflectively.
    */
   private static void setCursorHandleInfo(SemanticsPropertyReceiver receiver, OffsetProvider offsetProvider) {
      // Offset is a value class, so the provider's result arrives boxed as a Long holding the
      // packed position.
      long position = (Long)invokeDeclared(OffsetProvider.class, offsetProvider, "provide-F1C5BW0", new Class[0]);
      try {
         java.lang.reflect.Constructor<SelectionHandleInfo> constructor = SelectionHandleInfo.class.getDeclaredConstructor(Handle.class, long.class, SelectionHandleAnchor.class, boolean.class);
         constructor.setAccessible(true);
         // The info describes the cursor handle at the provided position, anchored in the middle
         // and marked visible.
         receiver.set(SelectionHandlesKt.getSelectionHandleInfoKey(), constructor.newInstance(Handle.Cursor, position, SelectionHandleAnchor.Middle, true));
      } catch (ReflectiveOperationException e) {
         throw new IllegalStateException("SelectionHandleInfo is not constructible", e);
      }
   }

   /**
    * Kind 27 is SemanticsNode's fake-node semantics ({ role = nodeRole }): the captured Role and the
    * role setter take the Role value class, so its value is read and the setter called reflectively.
    */
   private static void setRole(SemanticsPropertyReceiver receiver, Object role) {
      // Role wraps an int, and the setter takes that int, so the captured Role's value field is
      // read first. The setter is static, so a null owner is passed.
      int value = (Integer)declaredField(Role.class, role, "value");
      invokeDeclared(SemanticsPropertiesKt.class, null, "setRole-kuIjeqM", new Class[]{SemanticsPropertyReceiver.class, int.class}, receiver, value);
   }
}
