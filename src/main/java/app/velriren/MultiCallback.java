/*
 * One object serves four callback interfaces. The int kind picks a branch, and four untyped slots
 * hold that branch's captured objects, which are cast back on every call. Text changes recolor a
 * row's quantity input by comparing it with the expected quantity. Permission results either run
 * an action or show a dialog. attachCompleter and apply open a camera capture session and ignore
 * kind. Each caller must put objects of exactly the cast types into the matching slots, or the
 * first call throws ClassCastException.
 */
package app.velriren;

import app.adapter.InventoryRecyclerAdapter;

import app.databinding.PackingSlipItemBindingBase;
import app.databinding.PurchaseItemBindingBase;

import app.device.ActionListener;
import app.device.AppUtils;

import purchase.PurchaseItemPresenter;
import purchase.PurchaseItemViewHolder;
import purchase.PurchaseItemViewState;

import androidx.camera.core.impl.utils.futures.AsyncFunction;

import androidx.camera.camera2.internal.compat.CameraDeviceCompat;
import androidx.camera.camera2.internal.compat.params.SessionConfigurationCompat;

import androidx.camera.camera2.internal.CaptureSession;
import androidx.camera.camera2.internal.SynchronizedCaptureSessionBaseImpl;

import com.google.common.util.concurrent.ListenableFuture;
import androidx.core.util.Preconditions;


import androidx.concurrent.futures.CallbackToFutureAdapter;

import inventorymanager.ui.util.ActivityUtils;

import androidx.core.content.res.ResourcesCompat;

import androidx.activity.result.ActivityResultCallback;


import androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged;


import android.content.Context;
import android.content.res.Resources;
import android.hardware.camera2.CameraDevice;

import androidx.activity.ComponentActivity;
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.fragment.app.Fragment;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import com.norvirix.twics.inventorymanager.R;

public final class MultiCallback implements OnTextChanged, ActivityResultCallback, CallbackToFutureAdapter.Resolver, AsyncFunction {
    /**
     * kind picks the branch. In onTextChanged, 0 means packing slip and any other value means
     * purchase. In onActivityResult, 1 means fragment and any other value means activity.
     * attachCompleter and apply never read it.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * kind comes last here, while StockUpdateCallback takes it as its first argument.
     */
    public MultiCallback(Object first, Object second, Object third, Object fourth, int i) {
        this.kind = i;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void onTextChanged(CharSequence s, int i, int i2, int i3) {
        // Only the new text s is used; the start, before and count arguments are ignored.
        switch (this.kind) {
            case 0: {
                PackingSlipViewState vm = (PackingSlipViewState) this.first;
                PackingSlipItemPresenter itemData = (PackingSlipItemPresenter) this.second;
                ItemViewHolder holder = (ItemViewHolder) this.third;
                InventoryRecyclerAdapter adapter = (InventoryRecyclerAdapter) this.fourth;
                // While scannedItems.getValue() is null, the field keeps its current color.
                if (vm.scannedItems.getValue() != null) {
                    // A null parse result is treated the same as a mismatch, so unparsable or
                    // empty text gets the mismatch color.
                    BigDecimal parseSignedNumber = AppUtils.parseSignedNumber(s.toString());
                    PackingSlipItemBindingBase packingSlipItemBindingBase = holder.binding;
                    Context context = (Context) adapter.aux;
                    // BigDecimal.equals also compares scale. For example, input parsed as 5.0
                    // against an expected 5 takes this mismatch branch, while 5 against 5 takes
                    // the matching branch below.
                    if (parseSignedNumber == null || itemData.expectedQuantity == null || !parseSignedNumber.equals(itemData.expectedQuantity)) {
                        Resources resources = context.getResources();
                        packingSlipItemBindingBase.quantityInput.setTextColor(ResourcesCompat.getColor(resources, R.color.multi_text, null));
                        return;
                    } else {
                        Resources resources = context.getResources();
                        packingSlipItemBindingBase.quantityInput.setTextColor(ResourcesCompat.getColor(resources, R.color.activity_utils_colors, null));
                        return;
                    }
                } else {
                    return;
                }
            }
            // Any kind other than 0 lands here and applies the same rule to purchase rows, reading
            // that view state, presenter and holder.
            default: {
                PurchaseItemViewState vm2 = (PurchaseItemViewState) this.first;
                PurchaseItemPresenter itemData2 = (PurchaseItemPresenter) this.second;
                PurchaseItemViewHolder holder2 = (PurchaseItemViewHolder) this.third;
                InventoryRecyclerAdapter adapter2 = (InventoryRecyclerAdapter) this.fourth;
                if (vm2.scannedItems.getValue() != null) {
                    BigDecimal parseSignedNumber2 = AppUtils.parseSignedNumber(s.toString());
                    PurchaseItemBindingBase purchaseItemBindingBase = holder2.binding;
                    Context context2 = (Context) adapter2.aux;
                    if (parseSignedNumber2 == null || itemData2.expectedQuantity == null || !parseSignedNumber2.equals(itemData2.expectedQuantity)) {
                        Resources resources2 = context2.getResources();
                        purchaseItemBindingBase.quantityInput.setTextColor(ResourcesCompat.getColor(resources2, R.color.multi_text, null));
                        return;
                    } else {
                        Resources resources2 = context2.getResources();
                        purchaseItemBindingBase.quantityInput.setTextColor(ResourcesCompat.getColor(resources2, R.color.activity_utils_colors, null));
                        return;
                    }
                } else {
                    return;
                }
            }
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        int i = this.kind;
        // The result is read as a map from permission name to grant flag; a non-Boolean value
        // would fail the cast in the loop.
        Map<String, Boolean> it = (Map) obj;
        switch (i) {
            case 1: {
                ActionListener delegate = (ActionListener) this.first;
                Fragment fragment = (Fragment) this.second;
                String alertTitle = (String) this.third;
                String alertDescription = (String) this.fourth;
                Set<Map.Entry<String, Boolean>> entrySet = it.entrySet();
                boolean isEmpty = entrySet.isEmpty();
                ActionListener actionListener = delegate;
                // allGranted starts true, so an empty result map counts as fully granted and runs
                // the action without showing a dialog.
                boolean allGranted = true;
                if (!isEmpty) {
                    Iterator it2 = entrySet.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            break;
                        } else if (!((Boolean) ((Map.Entry) it2.next()).getValue()).booleanValue()) {
                            allGranted = false;
                            break;
                        }
                    }
                }
                if (allGranted) {
                    actionListener.onAction();
                    return;
                }
                // requireActivity throws IllegalStateException if the fragment is not attached
                // when the result arrives.
                ActivityUtils.showPermissionDialog(fragment.requireActivity(), alertTitle, alertDescription);
                return;
            }
            // Any kind other than 1 lands here. It does the same check but shows the dialog on the
            // stored activity instead of a fragment's host.
            default: {
                ActionListener delegate2 = (ActionListener) this.first;
                ComponentActivity activity = (ComponentActivity) this.second;
                String alertTitle2 = (String) this.third;
                String alertDescription2 = (String) this.fourth;
                Set<Map.Entry<String, Boolean>> entrySet2 = it.entrySet();
                boolean isEmpty2 = entrySet2.isEmpty();
                ActionListener actionListener2 = delegate2;
                boolean allGranted2 = true;
                if (!isEmpty2) {
                    Iterator it3 = entrySet2.iterator();
                    while (true) {
                        if (!it3.hasNext()) {
                            break;
                        } else if (!((Boolean) ((Map.Entry) it3.next()).getValue()).booleanValue()) {
                            allGranted2 = false;
                            break;
                        }
                    }
                }
                if (allGranted2) {
                    actionListener2.onAction();
                    return;
                }
                ActivityUtils.showPermissionDialog(activity, alertTitle2, alertDescription2);
                return;
            }
        }
    }

    /**
     * This resolver must run at most once per session. It acquires every surface in the list,
     * stores them and the completer on the session, and asks the camera device to create the
     * session. The returned string is the debug tag CallbackToFutureAdapter attaches to the
     * future.
     */
    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) throws CameraAccessExceptionCompat, DeferrableSurface.SurfaceClosedException {
        SynchronizedCaptureSessionBaseImpl session = (SynchronizedCaptureSessionBaseImpl) this.first;
        List list = (List) this.second;
        CameraDeviceCompat callbackHolder = (CameraDeviceCompat) this.third;
        SessionConfigurationCompat sessionConfig = (SessionConfigurationCompat) this.fourth;
        String tag;
        // Everything runs under session.lock, so the state check, surface acquisition, completer
        // assignment and session creation are not interleaved with other code that holds the same
        // lock.
        synchronized (session.lock) {
            synchronized (session.lock) {
                // The state check runs before any use count changes, so a failing check leaves
                // every surface untouched.
                session.checkState();
                if (!list.isEmpty()) {
                    int index = 0;
                    try {
                        // The do-while runs its first pass unconditionally, which is only sound
                        // because the list was just checked to be non-empty.
                        do {
                            ((DeferrableSurface) list.get(index)).incrementUseCount();
                            // index counts the surfaces acquired so far. For example, with three
                            // surfaces where the third throws, index is 2, so only surfaces 1 and
                            // 0 are decremented.
                            index++;
                        } while (index < list.size());
                    } catch (DeferrableSurface.SurfaceClosedException e) {
                        // release the surfaces acquired before the failure
                        for (int j = index - 1; j >= 0; j--) {
                            ((DeferrableSurface) list.get(j)).decrementUseCount();
                        }
                        // The exception is rethrown after rollback, so configuredSurfaces and
                        // openCompleter stay unchanged and no session is requested.
                        throw e;
                    }
                }
                // The list is stored only after every increment has succeeded.
                session.configuredSurfaces = list;
            }
            // A second call on the same session throws IllegalStateException here. The surfaces it
            // just acquired stay incremented, because this check comes after the loop.
            Preconditions.checkState(session.openCompleter == null, "The openCaptureSessionCompleter can only set once!");
            // The completer is stored before the session is requested, so it is already in place
            // for whatever completes it.
            session.openCompleter = completer;
            callbackHolder.createCaptureSession(sessionConfig);
            tag = "openCaptureSession[session=" + session + "]";
        }
        return tag;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        List list = (List) obj;
        // Builds the capture session on the camera device given as second, using the config from
        // third and the resolved surface list passed in.
        CaptureSession captureSessionHelper = (CaptureSession) this.first;
        Object sessionConfigAdapter = this.third;
        List list2 = (List) this.fourth;
        return captureSessionHelper.openCaptureSession(list, sessionConfigAdapter, (CameraDevice) this.second);
    }
}
