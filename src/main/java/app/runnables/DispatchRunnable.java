package app.runnables;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.os.Build;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.AndroidComposeView;
import androidx.work.WorkerParameters;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import app.inventory.show.AttachmentListHolder;
import app.barcodescanning.BarcodeScanningFragment;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.activity.LogoutActivity;
import com.norvirix.twics.inventorymanager.model.InventoryObject;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.input.InventoryVariantInputActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.input.InventoryVariantInputViewModel;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.input.MoveVariantInputActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.input.MoveVariantInputViewModel;
import com.norvirix.twics.inventorymanager.ui.inventory_histories.list.GalviDorListActivity;
import com.norvirix.twics.inventorymanager.ui.bravifen.confirm.BraviFenConfirmActivity;
import com.norvirix.twics.inventorymanager.ui.bravifen.confirm.BraviFenConfirmViewModel;
import com.norvirix.twics.inventorymanager.ui.user.AddUserActivity;
import com.norvirix.twics.inventorymanager.ui.user.AddUserViewModel;
import com.norvirix.twics.inventorymanager.view.BarcodeReaderInputCatcherView;
import app.databinding.InventoryCardBindingBase;
import app.databinding.MfaDialogBinding;
import galvidor.list.GalviDorListViewModel;
import app.bravifen.ScanConfirmCollectCoroutine;
import app.inventory.moveinput.SubmitMoveTask;
import app.dispatch5.StockDetailFragment;
import app.inventory.variant.StockQuantitySaver;

import app.misc.J0_2;
import app.misc.K0_2;

import java.lang.reflect.Method;
import app.evaluation.LibraryCalls;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.List;
import java.util.Map;

// Runs one of several deferred actions, selected by kind, on the given target.
public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final int kind;

    /**
     * target must be of the type the case for kind casts to. Any other type fails with
     * ClassCastException when run.
     */
    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // defaultFlag is used only by case 28 and flagSet only by case 26, as the false and true
        // values they need.
        boolean defaultFlag = false;
        int flagSet = 1;
        // Unlisted kinds, including negatives and values above 28, go to the default case, which
        // casts target to BarcodeScanningFragment.
        switch (kind) {
            case 0: {
                QuantityInputDialog quantityInputDialog = (QuantityInputDialog) target;
                synchronized (quantityInputDialog.lock) {
                    // All changes happen under lock. pendingCall is nulled before dismissTask, so
                    // a later run under the same lock finds null and dismisses nothing.
                    quantityInputDialog.timer = null;
                    QuantityInput quantityInput = quantityInputDialog.pendingCall;
                    if (quantityInput != null) {
                        quantityInputDialog.pendingCall = null;
                        quantityInputDialog.dismissTask(quantityInput);
                    }
                }
                return;
            }
            case 1:
                ((DeferredAction) target).perform();
                return;
            case 2: {
                LogoutActivity activity = (LogoutActivity) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                int stable = LogoutActivity.$stable;
                // User data and caches are cleared before the login screen starts.
                activity.clearUserData();
                LogoutActivity.clearCaches(activity);
                activity.startLoginScreen();
                return;
            }
            case 3:
                ((C.c_2) target).b();
                return;
            case 4: {
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(constraintTrackingWorker, "this$0");
                A3.k_2 future = constraintTrackingWorker.d0;
                // A future whose W already holds an A3.a_2 is left untouched.
                if (!(future.W instanceof A3.a_2)) {
                    Object obj = constraintTrackingWorker.X.b.a.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                    String str = obj instanceof String ? (String) obj : null;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(p3.r_2.a(), "get()");
                    // A missing, non-string or empty class name completes the future with p3.m_2
                    // without asking the factory.
                    if (str == null || str.length() == 0) {
                        int tag = C3.a_2.a;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(future, "future");
                        future.j(new p3.m_2());
                    } else {
                        app.worker.E_2 workerFactory = constraintTrackingWorker.X.e;
                        Context context = constraintTrackingWorker.W;
                        WorkerParameters workerParameters = constraintTrackingWorker.a0;
                        workerFactory.getClass();
                        p3.q_2 delegate = app.worker.E_2.a(context, str, workerParameters);
                        // The delegate is stored before the null check, so e0 is null exactly when
                        // the factory returned none.
                        constraintTrackingWorker.e0 = delegate;
                        if (delegate == null) {
                            int tag = C3.a_2.a;
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(future, "future");
                            future.j(new p3.m_2());
                        } else {
                            q3.q_2 workManager = q3.q_2.e0(constraintTrackingWorker.W);
                            y3.o_2 workSpecDao = workManager.c.w();
                            String workId = constraintTrackingWorker.X.a.toString();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(workId, "id.toString()");
                            y3.n_2 workSpec = workSpecDao.i(workId);
                            // When no work spec is stored for this worker's id, the future also
                            // completes with p3.m_2.
                            if (workSpec == null) {
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(future, "future");
                                int tag = C3.a_2.a;
                                future.j(new p3.m_2());
                            } else {
                                w3.j trackers = workManager.j_2;
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(trackers, "workManagerImpl.trackers");
                                E4.b_2 constraints = new E4.b_2(trackers);
                                md.S_2 dispatcher = workManager.d.b;
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dispatcher, "workManagerImpl.workTask\u2026r.taskCoroutineDispatcher");
                                md.c0_2 job = u3.h_2.a(constraints, workSpec, dispatcher, constraintTrackingWorker);
                                // This is registered before the constraint check, so whichever
                                // result completes the future, case 5 runs and calls c(null) on
                                // the job.
                                future.a(new DispatchRunnable(job, 5), new F.a_2(5));
                                // If the constraints do not hold at this point, the result is
                                // p3.n_2 and the delegate is never started.
                                if (constraints.b(workSpec)) {
                                    int tag = C3.a_2.a;
                                    try {
                                        p3.q_2 startedDelegate = constraintTrackingWorker.e0;
                                        kotlin.jvm.internal.Intrinsics.checkNotNull(startedDelegate);
                                        A3.i startWork = startedDelegate.c();
                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(startWork, "delegate!!.startWork()");
                                        startWork.a(new A6.l_2(11, constraintTrackingWorker, startWork), constraintTrackingWorker.X.c);
                                    } catch (Throwable th) {
                                        int errorTag = C3.a_2.a;
                                        // The result of a failed start depends on c0, read under
                                        // b0. A set flag gives p3.n_2 and a clear one gives
                                        // p3.m_2.
                                        synchronized (constraintTrackingWorker.b0) {
                                            if (constraintTrackingWorker.c0) {
                                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(future, "future");
                                                future.j(new p3.n_2());
                                            } else {
                                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(future, "future");
                                                future.j(new p3.m_2());
                                            }
                                        }
                                    }
                                } else {
                                    int tag = C3.a_2.a;
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(future, "future");
                                    future.j(new p3.n_2());
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 5: {
                // Case 4 registers this case as a completion listener, and the argument is always
                // null.
                kotlinx.coroutines.Job job = (kotlinx.coroutines.Job) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(job, "$job");
                job.cancel((java.util.concurrent.CancellationException) null);
                return;
            }
            case 6: {
                u.o_2 stateCallback = (u.o_2) ((D.x_2) target);
                if (stateCallback.c.v0 == 2) {
                    stateCallback.c.G(false);
                }
                return;
            }
            case 7: {
                c4.y_2 holder = (c4.y_2) target;
                if (((u.r_2) holder.X).v0 == 4) {
                    ((u.r_2) holder.X).x();
                }
                return;
            }
            case 8:
                ((java.util.concurrent.Future) target).cancel(true);
                return;
            case 9: {
                AttachmentListHolder attachmentListHolder = (AttachmentListHolder) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(attachmentListHolder, "this$0");
                InventoryCardBindingBase inventoryCardBindingBase = attachmentListHolder.binding;
                // The height is set equal to the width. getWidth() is 0 before layout, so this
                // gives a non-zero square only after the view has been measured.
                inventoryCardBindingBase.squareView.getLayoutParams().height = inventoryCardBindingBase.squareView.getWidth();
                return;
            }
            case 10:
                ((CarouselLayoutManager) target).i1();
                return;
            case 11: {
                InventoryVariantInputActivity activity = (InventoryVariantInputActivity) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                int stable = InventoryVariantInputActivity.$stable;
                activity.showLoading();
                InventoryVariantInputViewModel inventoryVariantInputViewModel = (InventoryVariantInputViewModel) activity.getViewModel();
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(inventoryVariantInputViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StockQuantitySaver(inventoryVariantInputViewModel, null));
                return;
            }
            case 12: {
                int stable = AddUserActivity.$stable;
                AddUserActivity activity = (AddUserActivity) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.showLoading();
                AddUserViewModel addUserViewModel = (AddUserViewModel) activity.getViewModel();
                // Validity is checked separately for each executor. An invalid form still shows
                // loading but starts neither task.
                if (addUserViewModel.isValid()) {
                    addUserViewModel.isLoading.postValue(Boolean.TRUE);
                    Runnable addUserAction = addUserViewModel::loadSubscriptions;
                    addUserViewModel.addUserExecutor.execute(addUserAction);
                }
                // Trial companies never reach limitExecutor. Other companies with a valid form
                // start both tasks.
                if (!activity.getAccountManager().getPlan().isTrial()) {
                    AddUserViewModel addUserViewModel2 = (AddUserViewModel) activity.getViewModel();
                    if (addUserViewModel2.isValid()) {
                        Runnable limitAction = addUserViewModel2::loadAddUserBills;
                        addUserViewModel2.limitExecutor.execute(limitAction);
                    }
                }
                return;
            }
            case 13: {
                MfaDialogBinding mfaDialogBinding = (MfaDialogBinding) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mfaDialogBinding, "$binding");
                View passwordAndSendButton = mfaDialogBinding.reSendButton;
                // The button becomes enabled, clickable and fully opaque again.
                passwordAndSendButton.setEnabled(true);
                passwordAndSendButton.setClickable(true);
                passwordAndSendButton.setAlpha(1.0f);
                return;
            }
            case 14: {
                MoveVariantInputActivity activity = (MoveVariantInputActivity) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                int stable = MoveVariantInputActivity.$stable;
                activity.showLoading();
                MoveVariantInputViewModel moveVariantInputViewModel = (MoveVariantInputViewModel) activity.getViewModel();
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(moveVariantInputViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SubmitMoveTask(moveVariantInputViewModel, null));
                return;
            }
            case 15: {
                K0.c_2 captureManager = (K0.c_2) target;
                // When d() is false nothing is compared or stored, and k0 and l0 keep their
                // values.
                if (captureManager.d()) {
                    AndroidComposeView androidComposeView = captureManager.W;
                    androidComposeView.t(true);
                    // Both calls receive the root snapshot k0 from the previous run. It is
                    // replaced only at the end of this block.
                    captureManager.i(androidComposeView.getSemanticsOwner().a(), captureManager.k0);
                    captureManager.f(androidComposeView.getSemanticsOwner().a(), captureManager.k0);
                    V.q_2 currentNodes = captureManager.b();
                    int[] keys = currentNodes.b;
                    long[] metadata = currentNodes.a;
                    // A metadata array of length 3 gives lastGroup 1. A length below 2 makes it
                    // negative, and the scan is skipped.
                    int lastGroup = metadata.length - 2;
                    V.q_2 previousNodes = captureManager.j0;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = metadata[group];
                            // Tests bit 7 and bit 0 of all 8 metadata bytes at once. A byte
                            // matches when bit 7 is set and bit 0 is clear. The long constant
                            // equals 0x8080808080808080, so the group is skipped only when all 8
                            // bytes match that pattern.
                            if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                // Every group before the last gets 8 slots and the last gets 7.
                                // With lastGroup 1, group 0 gives ~(0 - 1) = 0, so the count is 8.
                                // At group 1, ~0 is -1, whose top bit shifted down is 1, so the
                                // count is 7.
                                int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    // Only a low byte under 128, with its high bit clear, is read
                                    // as an occupied slot. The shift at the end of the loop brings
                                    // the next slot's byte down.
                                    if ((slots & 0xffL) < 128L) {
                                        // Each group covers 8 key positions, so group 1, slot 6
                                        // reads keys[14].
                                        int nodeKey = keys[(group << 3) + slot];
                                        J0_2 previous = (J0_2) previousNodes.f(nodeKey);
                                        K0_2 current = (K0_2) currentNodes.f(nodeKey);
                                        n1.l_2 node = current != null ? current.a : null;
                                        // Every occupied key must have a node in currentNodes.
                                        // Otherwise the run ends with the "no value for specified
                                        // key" error.
                                        if (node == null) {
                                            a.a_2.N0("no value for specified key");
                                            throw null;
                                        }
                                        int nodeId = node.g;
                                        n1.i config = node.d;
                                        // A key with no earlier snapshot always reports its
                                        // current text through h. String.valueOf turns a missing
                                        // text into the string "null".
                                        if (previous == null) {
                                            for (Map.Entry entry : (Iterable<Map.Entry>) config) {
                                                Object key = entry.getKey();
                                                n1.r_2 textKey = n1.o_2.u;
                                                if (kotlin.jvm.internal.Intrinsics.areEqual(key, textKey)) {
                                                    Object value = config.W.get(textKey);
                                                    if (value == null) {
                                                        value = null;
                                                    }
                                                    List list = (List) value;
                                                    captureManager.h(nodeId, String.valueOf(list != null ? (p1.f_2) Hb.p_2.t0(list) : null));
                                                }
                                            }
                                        } else {
                                            for (Map.Entry entry : (Iterable<Map.Entry>) config) {
                                                n1.r_2 key = (n1.r_2) entry.getKey();
                                                n1.r_2 textKey = n1.o_2.u;
                                                if (kotlin.jvm.internal.Intrinsics.areEqual(key, textKey)) {
                                                    List previousList = (List) l5.d_2.M(previous.a, textKey);
                                                    p1.f_2 previousText = previousList != null ? (p1.f_2) Hb.p_2.t0(previousList) : null;
                                                    Object value = config.W.get(textKey);
                                                    if (value == null) {
                                                        value = null;
                                                    }
                                                    List currentList = (List) value;
                                                    p1.f_2 currentText = currentList != null ? (p1.f_2) Hb.p_2.t0(currentList) : null;
                                                    // A previously seen key reports through h only when
                                                    // its text differs, so an unchanged node produces no
                                                    // call.
                                                    if (!kotlin.jvm.internal.Intrinsics.areEqual(previousText, currentText)) {
                                                        captureManager.h(nodeId, String.valueOf(currentText));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    slots >>= 8;
                                }
                                // A count other than 8 only occurs on the last group, so the scan
                                // ends there.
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
                    // This comes after the comparison pass, which reads previousNodes. The loop
                    // below then passes every current key to previousNodes.i for the next run's
                    // comparison.
                    previousNodes.a();
                    V.q_2 updatedNodes = captureManager.b();
                    int[] updatedKeys = updatedNodes.b;
                    Object[] updatedValues = updatedNodes.c;
                    long[] updatedMetadata = updatedNodes.a;
                    int updatedLastGroup = updatedMetadata.length - 2;
                    if (updatedLastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = updatedMetadata[group];
                            if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                int slotCount = 8 - (~(group - updatedLastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    if ((slots & 0xffL) < 128L) {
                                        int index = (group << 3) + slot;
                                        int nodeKey = updatedKeys[index];
                                        n1.l_2 node = ((K0_2) updatedValues[index]).a;
                                        V.q_2 nodes = captureManager.b();
                                        previousNodes.i(nodeKey, new J0_2(node, nodes));
                                    }
                                    slots >>= 8;
                                }
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == updatedLastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    n1.l_2 root = androidComposeView.getSemanticsOwner().a();
                    V.q_2 rootNodes = captureManager.b();
                    // The new root snapshot and l0 = false are written only after both passes, so
                    // an exception in either pass leaves the old k0 in place.
                    captureManager.k0 = new J0_2(root, rootNodes);
                    captureManager.l0 = false;
                }
                return;
            }
            case 16: {
                int stable = BarcodeReaderInputCatcherView.$stable;
                View catcherView = (BarcodeReaderInputCatcherView) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(catcherView, "this$0");
                catcherView.requestFocus();
                return;
            }
            case 17:
                ((L.p_2) target).close();
                return;
            case 18: {
                L.g_2 g_2Var = (L.g_2) target;
                g_2Var.j = true;
                g_2Var.a();
                return;
            }
            case 19:
                ((L.n_2) target).b();
                return;
            case 20: {
                AbstractMap map = (L.q_2) ((S6.f_2) target).Z;
                // A null map is skipped. Each entry gets c() before n is set to true.
                if (map != null) {
                    for (L.o_2 entry : (Collection<L.o_2>) map.values()) {
                        entry.getClass();
                        Y0.c_2.n();
                        entry.c();
                        entry.n = true;
                    }
                }
                return;
            }
            case 21: {
                androidx.fragment.app.b_2 fragment = (StockDetailFragment) target;
                View view = fragment.A0;
                if (view != null) {
                    View childAt = ((LinearLayout) view.findViewById(R.id.container)).getChildAt(0);
                    // The prompt needs the fragment's view, a first child in the container, and
                    // both this fragment and q0 passing g0().
                    if (childAt != null && fragment.g0()) {
                        androidx.fragment.app.b_2 host = fragment.q0;
                        if (host != null && host.g0()) {
                            androidx.fragment.app.b_2 hostFragment = fragment.q0;
                            k0.t_2 listener = new k0.t_2(hostFragment, 11);
                            Rd.e_2 options = new Rd.e_2();
                            options.f = -1;
                            options.g = Color.argb(179, 255, 255, 255);
                            options.h = Color.argb(244, 63, 81, 181);
                            options.i = -1;
                            options.q = true;
                            options.t = true;
                            options.u = true;
                            PorterDuff.Mode mode = PorterDuff.Mode.MULTIPLY;
                            options.B_3 = mode;
                            options.C = true;
                            options.D = 8388611;
                            options.E = 8388611;
                            Td.a_2 background = new Td.a_2();
                            Paint backgroundPaint = new Paint();
                            background.e = backgroundPaint;
                            backgroundPaint.setAntiAlias(true);
                            background.a = new PointF();
                            background.c = new PointF();
                            options.G = background;
                            Ud.a_2 focal = new Ud.a_2();
                            Paint focalPaint = new Paint();
                            focal.c = focalPaint;
                            focalPaint.setAntiAlias(true);
                            focal.i = new PointF();
                            focal.j = new RectF();
                            options.H = focal;
                            Sd.b_2 promptText = new Sd.b_2();
                            promptText.a = new RectF();
                            options.I = promptText;
                            options.a = listener;
                            float density = hostFragment.P().getDisplayMetrics().density;
                            // Sizes are given in dp and scaled by density. At density 2.0, 44
                            // becomes 88 px and 400 becomes 800 px.
                            options.j = 44.0F * density;
                            options.k = 22.0F * density;
                            options.l = 18.0F * density;
                            options.m = 400.0F * density;
                            options.n = 40.0F * density;
                            options.o = 20.0F * density;
                            options.s = density * 16.0F;
                            TypedValue value = new TypedValue();
                            hostFragment.C0().getTheme().resolveAttribute(2130968576, value, true);
                            int resourceId = value.resourceId;
                            int[] attrs = Rd.i.a;
                            TypedArray array = hostFragment.C0().obtainStyledAttributes(resourceId, attrs);
                            // Each styled lookup falls back to the value already in options when
                            // the style lacks that attribute.
                            options.f = array.getColor(14, options.f);
                            options.g = array.getColor(20, options.g);
                            options.d = array.getString(13);
                            options.e = array.getString(19);
                            options.h = array.getColor(2, options.h);
                            options.i = array.getColor(6, options.i);
                            options.j = array.getDimension(7, options.j);
                            options.k = array.getDimension(16, options.k);
                            options.l = array.getDimension(22, options.l);
                            options.m = array.getDimension(12, options.m);
                            options.n = array.getDimension(26, options.n);
                            options.o = array.getDimension(8, options.o);
                            options.s = array.getDimension(27, options.s);
                            options.t = array.getBoolean(0, options.t);
                            options.u = array.getBoolean(1, options.u);
                            options.v = array.getBoolean(4, options.v);
                            options.r = array.getBoolean(3, options.r);
                            options.z = array.getInt(17, options.z);
                            options.A = array.getInt(23, options.A);
                            String primaryFontFamily = array.getString(15);
                            options.w = app.worker.C_2.a0(array.getInt(18, 0), options.z, primaryFontFamily);
                            String secondaryFontFamily = array.getString(21);
                            options.x = app.worker.C_2.a0(array.getInt(24, 0), options.A, secondaryFontFamily);
                            options.y = array.getString(5);
                            array.getColor(9, options.h);
                            array.getColorStateList(10);
                            int tintModeValue = array.getInt(11, -1);
                            PorterDuff.Mode currentMode = options.B_3;
                            // Tint mode codes map as 3 to SRC_OVER, 5 to SRC_IN, 9 to SRC_ATOP, 14
                            // to MULTIPLY, 15 to SCREEN and 16 to ADD. The default -1 and any
                            // other code keep options.B_3.
                            if (tintModeValue != 3) {
                                if (tintModeValue != 5) {
                                    if (tintModeValue != 9) {
                                        switch (tintModeValue) {
                                            case 14:
                                                break;
                                            case 15:
                                                mode = PorterDuff.Mode.SCREEN;
                                                break;
                                            case 16:
                                                mode = PorterDuff.Mode.valueOf("ADD");
                                                break;
                                            default:
                                                mode = currentMode;
                                                break;
                                        }
                                    } else {
                                        mode = PorterDuff.Mode.SRC_ATOP;
                                    }
                                } else {
                                    mode = PorterDuff.Mode.SRC_IN;
                                }
                            } else {
                                mode = PorterDuff.Mode.SRC_OVER;
                            }
                            options.B_3 = mode;
                            int targetId = array.getResourceId(25, 0);
                            // All reads happen before recycle, since a recycled TypedArray must
                            // not be read again.
                            array.recycle();
                            if (targetId != 0 && (options.c = hostFragment.A0.findViewById(targetId)) != null) {
                                options.b = true;
                            }
                            View contentView = hostFragment.A0.findViewById(android.R.id.content);
                            if (contentView != null) {
                                options.F = (View) contentView.getParent();
                            }
                            // The container's first child replaces any target named by the style,
                            // so the prompt always points at it.
                            options.c = childAt;
                            options.b = true;
                            options.d = hostFragment.R(2131887893);
                            String secondaryText = options.e = hostFragment.R(2131887355);
                            Rd.h_2 prompt;
                            // A prompt is built only with a target and at least one non-null text.
                            // Without one, nothing is shown and the preference is not written.
                            if (options.b && (options.d != null || secondaryText != null)) {
                                prompt = new Rd.h_2(options);
                                if (options.p == null) {
                                    options.p = new AccelerateDecelerateInterpolator();
                                }
                                int backgroundColor = options.h;
                                backgroundPaint.setColor(backgroundColor);
                                // Paint alpha comes from the color's own alpha and is also kept in
                                // f and h. With the default argb(244, ...) background, alpha is
                                // 244 unless the style overrides the color.
                                backgroundPaint.setAlpha(background.f = Color.alpha(backgroundColor));
                                int focalColor = options.i;
                                focalPaint.setColor(focalColor);
                                focalPaint.setAlpha(focal.h = Color.alpha(focalColor));
                                focal.b = 150;
                                focal.a = true;
                                focal.f = options.j;
                            } else {
                                prompt = null;
                            }
                            if (prompt != null) {
                                int state = prompt.f;
                                // Showing is skipped when prompt.f is 1 or 2. f(1) is set right
                                // after the view is added.
                                if (state != 1 && state != 2) {
                                    Rd.g_2 promptView = prompt.a;
                                    ViewGroup parent = promptView.f0.a.N0();
                                    // If e() is true, or the parent already holds a view with this
                                    // id, b is called with the current state before the new view
                                    // is added.
                                    if (prompt.e() || parent.findViewById(2131297132) != null) {
                                        prompt.b(prompt.f);
                                    }
                                    parent.addView(promptView);
                                    ViewTreeObserver viewTreeObserver = ((ViewGroup) promptView.getParent())
                                            .getViewTreeObserver();
                                    // Adding a listener to a ViewTreeObserver that is no longer
                                    // alive throws, hence the check.
                                    if (viewTreeObserver.isAlive()) {
                                        viewTreeObserver.addOnGlobalLayoutListener(prompt.i);
                                    }
                                    prompt.f(1);
                                    prompt.g();
                                    prompt.h(0.0F, 0.0F);
                                    prompt.a();
                                    (prompt.b = ValueAnimator.ofFloat(0.0F, 1.0F)).setInterpolator(promptView.f0.p);
                                    // The animation runs from 0 to 1 over 225 ms.
                                    prompt.b.setDuration(225L);
                                    prompt.b.addUpdateListener(new Rd.b_2(prompt, 0));
                                    prompt.b.addListener(new Rd.c_2(prompt, 2));
                                    prompt.b.start();
                                }
                                // This is written whenever a prompt was built, even if the state
                                // check above skipped showing it. apply() saves in the background.
                                SharedPreferences.Editor edit = a.a_2.F(fragment.E()).edit();
                                edit.putBoolean("SP_KEY_NEVER_SHOWN_STOCKTAKE_INFO_TUTORIAL", false);
                                edit.apply();
                            }
                        }
                    }
                }
                return;
            }
            case 22: {
                int stable = GalviDorListActivity.DEFAULT_CODE;
                GalviDorListActivity activity = (GalviDorListActivity) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.showLoading();
                GalviDorListViewModel galviDorListViewModel = (GalviDorListViewModel) activity.getViewModel();
                InventoryObject inventoryObject = activity.stock;
                // stock must be set before this runs. Otherwise, after loading was shown, the run
                // ends with an exception naming "stock".
                if (inventoryObject == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("stock");
                    throw null;
                }
                String commonId = inventoryObject.getCommonId();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(commonId, "getCommonId(...)");
                galviDorListViewModel.load(activity, commonId);
                return;
            }
            case 23:
                ((L.d_2) target).a();
                return;
            case 24: {
                R4.k_2 k_2Var = (R4.k_2) target;
                k_2Var.getClass();
                A6.a_2 action = new A6.a_2(k_2Var, 25);
                ((S4.j) k_2Var.d).q(action);
                return;
            }
            case 25: {
                Rd.h_2 h_2Var = (Rd.h_2) target;
                h_2Var.f(9);
                h_2Var.c();
                return;
            }
            case 26: {
                Activity activity = (Activity) target;
                // A finishing activity is left alone on every API level.
                if (!activity.isFinishing()) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    // From API 28 up, recreate() is called directly with no reflection.
                    if (sdkInt >= 28) {
                        Class recreatorClass = LibraryCalls.getStatic("androidx.core.app.ActivityRecreator", "activityThreadClass");
                        activity.recreate();
                    } else {
                        Class recreatorClass = LibraryCalls.getStatic("androidx.core.app.ActivityRecreator", "activityThreadClass");
                        int isOreo = sdkInt != 26 && sdkInt != 27 ? 0 : 1;
                        Method method = LibraryCalls.getStatic("androidx.core.app.ActivityRecreator", "requestRelaunchActivityMethod");
                        fallback: {
                            // On API 26 and 27 the reflected method f must exist. On every version
                            // at least one of the fields e or d must be present. Otherwise a plain
                            // recreate is used.
                            if ((isOreo == 0 || method != null) && (LibraryCalls.getStatic("androidx.core.app.ActivityRecreator", "performStopActivity2ParamsMethod") != null || LibraryCalls.getStatic("androidx.core.app.ActivityRecreator", "performStopActivity3ParamsMethod") != null)) {
                                Object token;
                                Object activityThread;
                                Application application;
                                Application.ActivityLifecycleCallbacks callbacks;
                                try {
                                    token = ((java.lang.reflect.Field) LibraryCalls.getStatic("androidx.core.app.ActivityRecreator", "tokenField")).get(activity);
                                    // A null token or activity thread, or any exception while
                                    // reading them, drops to the plain recreate below.
                                    if (token == null) {
                                        break fallback;
                                    }
                                    activityThread = ((java.lang.reflect.Field) LibraryCalls.getStatic("androidx.core.app.ActivityRecreator", "mainThreadField")).get(activity);
                                    if (activityThread == null) {
                                        break fallback;
                                    }
                                    application = activity.getApplication();
                                    callbacks = LibraryCalls.construct("androidx.core.app.ActivityRecreator$LifecycleCheckCallbacks", activity);
                                    // The callbacks are registered before the restart begins, so
                                    // they are already in place when it runs.
                                    application.registerActivityLifecycleCallbacks(callbacks);
                                } catch (Throwable th) {
                                    break fallback;
                                }
                                Handler mainHandler = LibraryCalls.getStatic("androidx.core.app.ActivityRecreator", "mainHandler");
                                try {
                                    mainHandler.post(() -> LibraryCalls.set(callbacks, callbacks.getClass(), "currentlyRecreatingToken", token));
                                    // Only API 26 and 27 restart through method.invoke. Other
                                    // versions below 28 call recreate() here.
                                    int useInvoke = sdkInt != 26 && sdkInt != 27 ? 0 : flagSet;
                                    try {
                                        if (useInvoke != 0) {
                                            // If this nine-element array does not fit the
                                            // reflected method's parameters, invoke throws and the
                                            // catch below runs.
                                            Object[] args = new Object[9];
                                            args[0] = token;
                                            args[1] = null;
                                            args[2] = null;
                                            args[3] = 0;
                                            Boolean falseValue = Boolean.FALSE;
                                            args[4] = falseValue;
                                            args[5] = null;
                                            args[6] = null;
                                            args[7] = falseValue;
                                            args[8] = falseValue;
                                            method.invoke(activityThread, args);
                                        } else {
                                            activity.recreate();
                                        }
                                    } finally {
                                        // This is posted in finally, so it is queued even when
                                        // invoke or recreate throws.
                                        mainHandler.post(() -> application.unregisterActivityLifecycleCallbacks(callbacks));
                                    }
                                    return;
                                } catch (Throwable th) {
                                    // falls back to a plain recreate below
                                }
                            }
                        }
                        activity.recreate();
                    }
                }
                return;
            }
            case 27: {
                boolean scanEnabled = BraviFenConfirmActivity.scanEnabled;
                BraviFenConfirmActivity activity = (BraviFenConfirmActivity) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.showLoading();
                BraviFenConfirmViewModel braviFenConfirmViewModel = (BraviFenConfirmViewModel) activity.getViewModel();
                // Loading is shown in every case. The coroutine starts only for full or shipping
                // loads that pass isValid.
                if (braviFenConfirmViewModel.loadingType.isFullOrShipping() && braviFenConfirmViewModel.isValid()) {
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(braviFenConfirmViewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ScanConfirmCollectCoroutine(braviFenConfirmViewModel, null));
                }
                return;
            }
            case 28: {
                U6.p_2 p_2Var = (U6.p_2) target;
                boolean current = p_2Var.X;
                // This equals X && !Y. X true with Y false stays true, X true with Y true becomes
                // false, and X false stays false.
                p_2Var.X = (!current || !p_2Var.Y) && current ? true : defaultFlag;
                return;
            }
            default: {
                androidx.fragment.app.b_2 fragment = (BarcodeScanningFragment) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Nothing is started unless d0() holds.
                if (fragment.d0()) {
                    Context context = fragment.E0();
                    P.e_2 providerHolder = P.e_2.e;
                    Object lock = providerHolder.a;
                    G1.k_2 initFuture;
                    synchronized (lock) {
                        initFuture = providerHolder.b;
                        // Only the first run creates initFuture, under the lock. Later runs reuse
                        // it, so the ContextConfigProvider built from the first context is the one
                        // kept.
                        if (initFuture == null) {
                            ContextConfigProvider configProvider = new ContextConfigProvider(context);
                            initFuture = G7.l_2.n(new A.f_2(9, providerHolder, configProvider));
                            providerHolder.b = initFuture;
                        }
                    }
                    P.d_2 provider = new P.d_2(context);
                    F.a_2 executor = q6.k_2.E();
                    G.d_2 providerFuture = G.f_2.f(initFuture, new A6.f_2(provider, 7), executor);
                    // The result is handled on the main executor of the fragment's context.
                    providerFuture.a(new A6.l_2(28, fragment, providerFuture), T1.h_2.getMainExecutor(fragment.E0()));
                }
                return;
            }
        }
    }
}
