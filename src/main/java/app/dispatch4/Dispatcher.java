/*
 * Routes many unrelated callbacks through one class. Each instance holds a kind and a target, and
 * most methods cast the target to the type that method needs, so an instance only works for the
 * methods that match its target. Some constructors build the target themselves: kind 19 gets a
 * grid of arc segments, kind 20 gets a wrapped float animation spec, and kind 28 gets a
 * LoaderFactory. build, onConfirm and release switch on kind to pick a branch. The GzipBuffer
 * readers share one input cursor, CRC and byte count, and the animation methods all delegate to
 * one spec.
 */
package app.dispatch4;

import androidx.fragment.app.DialogFragment;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.ArcSpline;
import androidx.compose.animation.core.VectorizedFiniteAnimationSpec;
import androidx.compose.animation.core.Animations;

import app.barcode.BarcodeSource;

import app.callbacks.TaskRunner;

import app.camera.SurfaceRequestHandler;
import app.camera.SurfaceRequestInfo;
import app.camera.control.CameraControlImpl;

import app.camera.core.AppConfig;
import app.camera.core.ObserverAdapter;
import app.camera.core.SpringAnimationSpec;

import app.channel.ChannelImpl;
import app.channel.GzipBuffer;
import app.channel.TransportListener;

import app.collections.CollectionSizes;
import helpers.InventoryVariantMapper;

import app.compat.ResultsLambda;

import app.dialog.FragmentActionListener;
import app.dialog.ScreenCallbacks;

import app.dispatch5.MultiRoleHandler;

import com.google.common.io.BaseEncoding;


import app.focus.CameraControlHandle;
import app.focus.ControlMode;

import app.handlers.DelayedRunner;

import inventory.sync.ResponseBodyCallback;

import app.insets.LoadReceivingDetailsCoroutine;
import app.insets.ViewDataBinding;

import inventory.variant.show.VariantShowRunnable;

import app.layout.InsetsLayout;

import app.list.AddUserViewModelHolder;
import recycler.BaseAdapter2;
import app.list.FilterOptionsLayoutBinding;
import androidx.activity.result.ActivityResultCallback;

import app.listeners.UiCallback;

import app.packing.PackedListCallbackHolder;
import app.cysavel.PackingSlipCallback;
import app.cysavel.PagedListCallback;

import app.preview.BaseBinding;
import app.preview.NewsViewHolder;
import app.preview.PreviewMode;
import app.preview.ScreenHolder;
import app.preview.StreamStateObserver;

import app.runnables.DeferredCall;

import app.scanner.CameraSession;
import app.scanner.ScannerView;

import androidx.recyclerview.widget.ListUpdateCallback;

import app.stream.ClientStream;
import app.stream.TransportState;

import app.surface.PreviewListener;

import app.tasks.TaskCallback;

import app.threads.ColorRes;

import app.tracing.TraceScope;

import app.transport.ChannelEvent;
import app.transport.ChannelStatus;
import io.grpc.Context;
import app.transport.StocktakeStartDialogFragment;

import app.util.MainExecutors;

import app.ui.BaseViewModel;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.camera.view.PreviewView;
import androidx.recyclerview.widget.RecyclerView;

import app.wrappers.DirectLoader;
import com.bumptech.glide.load.model.ModelLoader;
import app.wrappers.LoaderFactory;
import app.wrappers.LoaderHost;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.internal.mlkit_vision_barcode.zzyb;
import com.google.android.gms.internal.play_billing.zzb;
import com.norvirix.twics.inventorymanager.InventoryManagerApplication;
import com.norvirix.twics.inventorymanager.model.LoadingStock;
import com.norvirix.twics.inventorymanager.model.PackingSlip;
import com.norvirix.twics.inventorymanager.service.DailyWorker;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.show.InventoryVariantShowActivity;
import com.norvirix.twics.inventorymanager.ui.loadingcheckscan.scan.GalreViaScanActivity;
import com.norvirix.twics.inventorymanager.ui.bravifen.ListLoadingActivity;
import com.norvirix.twics.inventorymanager.ui.bravifen.confirm.BraviFenConfirmViewModel;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipslist.CysaVelListViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.CRC32;

import okhttp3.ResponseBody;

import androidx.compose.animation.core.VectorizedFloatAnimationSpec;
import app.camera.core.ViewCompatHelper;

/**
 * Shared callback implementation; {@link #kind} selects which behaviour applies to {@link #target}.
 */
public final class Dispatcher implements ScreenCallbacks, ListUpdateCallback, UiCallback, SurfaceRequestHandler, TaskCallback, FragmentActionListener, ActivityResultCallback, ResponseBodyCallback, PackingSlipCallback, BarcodeSource, AddUserViewModelHolder, FilterOptionsLayoutBinding, PagedListCallback, VectorizedFiniteAnimationSpec, TransportListener, LoadReceivingDetailsCoroutine, LoaderHost, com.google.firebase.analytics.connector.AnalyticsConnector.AnalyticsConnectorListener, com.google.android.material.resources.CancelableFontCallback.ApplyFont {
    /**
     * Fixed at construction and read by build, onConfirm, release, onCancel and releaseResources.
     * The constructors use 19 for arc grids, 20 for float animation specs, 21 for the
     * Dispatcher-argument constructor and 28 for loader factories.
     */
    public final int kind;
    /**
     * The object each callback acts on. It is public and mutable, and its runtime type must match
     * the cast in the called method or a ClassCastException is thrown.
     */
    public Object target;

    /**
     * Sets kind 21 and leaves target null once both non-null checks on other have run; other
     * itself is not stored.
     */
    public Dispatcher(Dispatcher other) {
        this.kind = 21;
        MainExecutors.checkNotNull(other, "creds1");
        this.target = null;
        MainExecutors.checkNotNull(other, "creds2");
    }

    /**
     * Constructor for most behaviours: the caller picks the kind and passes a target of the
     * matching type.
     */
    public Dispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Builds kind 19 with target set to an ArcSpline.Arc grid, with one row per interval between
     * consecutive times and one Arc per pair of value dimensions. modes needs at least
     * times.length - 1 entries and values needs times.length rows.
     */
    public Dispatcher(int[] modes, float[] times, float[][] values) {
        this.kind = 19;
        // For times {0, 1, 2} there are 2 segments, spanning 0..1 and 1..2.
        int segmentCount = times.length - 1;
        ArcSpline.Arc[][] arcs = new ArcSpline.Arc[segmentCount][];
        // mode 3 alternates between the two arc directions
        int lastArcMode = 1;
        // arcMode carries over between loop passes, so a mode outside 0..5 reuses the previous
        // segment's arc mode, or 1 for the first segment.
        int arcMode = 1;
        for (int index = 0; index < segmentCount; index++) {
            switch (modes[index]) {
                // Mode 0 maps to arc mode 3 and leaves lastArcMode alone, so a later mode 3 keeps
                // alternating from where it was.
                case 0:
                    arcMode = 3;
                    break;
                case 1:
                    lastArcMode = 1;
                    arcMode = lastArcMode;
                    break;
                case 2:
                    lastArcMode = 2;
                    arcMode = lastArcMode;
                    break;
                case 3:
                    // Because lastArcMode starts at 1, modes {3, 3, 3} give arc modes 2, 1, 2.
                    if (lastArcMode == 1) {
                        lastArcMode = 2;
                    } else {
                        lastArcMode = 1;
                    }
                    arcMode = lastArcMode;
                    break;
                case 4:
                    arcMode = 4;
                    break;
                case 5:
                    arcMode = 5;
                    break;
                default:
                    break;
            }
            // Value dimensions are taken in pairs, so 4 values per key give 2 arcs, covering
            // dimensions 0-1 and 2-3.
            ArcSpline.Arc[] segments = new ArcSpline.Arc[(values[index].length / 2) + (values[index].length % 2)];
            for (int point = 0; point < segments.length; point++) {
                int offset = point * 2;
                // Each arc runs from the pair's (x, y) at key index to the pair's (x, y) at key
                // index + 1, over times[index] to times[index + 1].
                segments[point] = new ArcSpline.Arc(arcMode, times[index], times[index + 1], values[index][offset], values[index][offset + 1], values[index + 1][offset], values[index + 1][offset + 1]);
            }
            arcs[index] = segments;
        }
        this.target = arcs;
    }

    /**
     * Only kind 28 builds its own target, a LoaderFactory(7), which build later wraps. Any other
     * kind leaves target null until a caller assigns the public field.
     */
    public Dispatcher(int kind) {
        this.kind = kind;
        switch (kind) {
            case 28:
                this.target = new LoaderFactory(7);
                return;
            default:
                return;
        }
    }

    /**
     * Kind 20. A non-null threshold selects a SpringAnimationSpec and a null one selects
     * MultiRoleHandler with just the two floats. Either result is wrapped in a
     * VectorizedFloatAnimationSpec, which the animation methods delegate to.
     */
    public Dispatcher(float first, float second, AnimationVector threshold) {
        this.kind = 20;
        Animations animations;
        if (threshold != null) {
            animations = new SpringAnimationSpec(first, second, threshold);
        } else {
            animations = new MultiRoleHandler(first, second);
        }
        this.target = new VectorizedFloatAnimationSpec(animations);
    }

    /** Feeds the next {@code length} bytes into the CRC, buffered input first. */
    public static void updateChecksum(Dispatcher dispatcher, int length) {
        // Bytes still buffered in input between inputStart and inputEnd go into the CRC before any
        // from compressed, which keeps stream order. For example, with 10 buffered bytes and a
        // length of 30, 10 come from input and 20 from compressed.
        GzipBuffer buffer = (GzipBuffer) dispatcher.target;
        int buffered = buffer.inputEnd - buffer.inputStart;
        CRC32 crc32 = buffer.crc;
        int remaining;
        if (buffered > 0) {
            int min = Math.min(buffered, length);
            crc32.update(buffer.input, buffer.inputStart, min);
            buffer.inputStart += min;
            remaining = length - min;
        } else {
            remaining = length;
        }
        if (remaining > 0) {
            // The rest is read through one 512-byte scratch array, so a large length needs no
            // array of that size. For example, 1200 bytes are read as 512, 512 and 176.
            byte[] chunk = new byte[512];
            int read = 0;
            while (read < remaining) {
                int count = Math.min(remaining - read, 512);
                buffer.compressed.readBytes(chunk, 0, count);
                crc32.update(chunk, 0, count);
                read += count;
            }
        }
        // Grows by the full length, whichever source supplied the bytes, so the count matches what
        // readUnsignedByte adds per byte.
        buffer.bytesConsumed += length;
    }

    private final void clearState() {
    }

    private final void reset() {
    }

    @Override
    public void transportShutdown(ChannelEvent event) {
        // Checks the shutdown flag of the target ChannelImpl and changes no channel state.
        MainExecutors.checkState("Channel must have been shut down", ((ChannelImpl) this.target).shutdown.get());
    }

    @Override
    public void onListLoaded(List cysaVel, Boolean hasNext) {
        // Merges one page of packing slips into the view model. Existing slips whose id is in the
        // new page are dropped and the page is appended at the end, so a reloaded slip moves to
        // the end instead of appearing twice.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cysaVel, "cysaVel");
        CysaVelListViewModel model = (CysaVelListViewModel) this.target;
        // A null hasNext leaves isFilterApplied as it was.
        if (hasNext != null) {
            model.isFilterApplied = hasNext;
        }
        // An empty page clears busy and returns early, so the list is not republished.
        if (cysaVel.isEmpty()) {
            model.busy.setValue(Boolean.FALSE);
            return;
        }
        Iterable slips = (Iterable) cysaVel;
        // The list is presized to the page size. contains is a linear scan, so the merge costs
        // about current size times page size.
        ArrayList ids = new ArrayList<>(CollectionSizes.sizeOrDefault(slips));
        for (PackingSlip slip : (Iterable<PackingSlip>) slips) {
            ids.add(slip.getId());
        }
        // For example, current [A, B, C] and page [B, D] give kept [A, C] and merged [A, C, B, D].
        // A null current list is treated as empty.
        Iterable current = (ArrayList) model.cysaVel.getValue();
        ArrayList kept;
        if (current != null) {
            kept = new ArrayList<>();
            for (Object item : current) {
                if (!ids.contains(((PackingSlip) item).getId())) {
                    kept.add(item);
                }
            }
        } else {
            kept = new ArrayList<>();
        }
        ArrayList merged = new ArrayList<>(kept);
        merged.addAll((Collection) cysaVel);
        model.cysaVel.setValue(merged);
        // busy is cleared only after the merged list has been published.
        model.busy.setValue(Boolean.FALSE);
    }

    @Override
    public void shutdownChannel() {
        // Sets terminating before calling shutdownResolver(false) and maybeTerminate, so both run
        // with the flag already set. The shutdown flag is checked first.
        ChannelImpl channel = (ChannelImpl) this.target;
        MainExecutors.checkState("Channel must have been shut down", channel.shutdown.get());
        channel.terminating = true;
        channel.shutdownResolver(false);
        ChannelImpl.maybeTerminate(channel);
    }

    @Override
    public void setEnabled(boolean enabled) {
        ChannelImpl channel = (ChannelImpl) this.target;
        // Passes the enabled flag to the channel's inUseTracker as the in-use state of its delayed
        // transport.
        channel.inUseTracker.updateInUse(channel.delayedTransport, enabled);
    }

    @Override
    public void bindPreview(SurfaceRequestInfo request) {
        // Work on the main thread only. From any other thread the request is posted to the main
        // executor inside DeferredCall kind 19, and nothing else happens here.
        if (ColorRes.isMainThread()) {
            AppConfig appConfig = request.camera;
            ((PreviewView) this.target).g0 = appConfig.getCameraInfo();
            request.setInfoListener(ResultsLambda.getMainExecutor(((PreviewView) this.target).getContext()), new PreviewListener(2, this, appConfig, request));
            PreviewView previewView = (PreviewView) this.target;
            NewsViewHolder implementation = previewView.a0;
            PreviewMode mode = previewView.W;
            // The implementation a0 is replaced when it is not a BaseBinding, or when
            // PreviewView.b reports that the request with mode W needs a ScreenHolder. Otherwise
            // the existing BaseBinding is kept.
            if ((!(implementation instanceof BaseBinding)) || PreviewView.b(request, mode)) {
                PreviewView host = (PreviewView) this.target;
                if (PreviewView.b(request, host.W)) {
                    PreviewView textureHost = (PreviewView) this.target;
                    // A new ScreenHolder starts with detached false and an empty frameCompleter
                    // reference.
                    ScreenHolder screenHolder = new ScreenHolder(textureHost, textureHost.b0);
                    screenHolder.detached = false;
                    screenHolder.frameCompleter = new AtomicReference(null);
                    host.a0 = screenHolder;
                } else {
                    PreviewView surfaceHost = (PreviewView) this.target;
                    host.a0 = new BaseBinding(surfaceHost, surfaceHost.b0);
                }
            }
            PreviewView observerHost = (PreviewView) this.target;
            // The observer captures the implementation chosen above, so it has to be built after
            // a0 is settled.
            StreamStateObserver observer = new StreamStateObserver(appConfig.getCameraInfo(), observerHost.d0, observerHost.a0);
            ((PreviewView) this.target).e0.set(observer);
            ViewCompatHelper cameraState = appConfig.getCameraState();
            Executor mainExecutor = ResultsLambda.getMainExecutor(((PreviewView) this.target).getContext());
            // Runs under the lock of the observers map. Any adapter already registered for this
            // observer is deactivated before the replacement is stored, and a TaskRunner carrying
            // both adapters is then posted to the main thread.
            synchronized (((HashMap) cameraState.observers)) {
                ObserverAdapter oldAdapter = (ObserverAdapter) ((HashMap) cameraState.observers).get(observer);
                if (oldAdapter != null) {
                    oldAdapter.active.set(false);
                }
                ObserverAdapter newAdapter = new ObserverAdapter(mainExecutor, observer);
                ((HashMap) cameraState.observers).put(observer, newAdapter);
                MainExecutors.mainThreadExecutor().execute(new TaskRunner(1, cameraState, oldAdapter, newAdapter));
            }
            ((PreviewView) this.target).a0.onSurfaceRequested(request, new PreviewListener(3, this, observer, appConfig));
            return;
        }
        ResultsLambda.getMainExecutor(((PreviewView) this.target).getContext()).execute(new DeferredCall(19, this, request));
    }

    @Override
    public Point[] getPoints() {
        // Returns zzo() of the wrapped zzyb unchanged; getCornerPoints uses the same call.
        return ((zzyb) this.target).zzo();
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory registry) {
        // Kind 28 wraps the LoaderFactory built by the int constructor in a DirectLoader. Any
        // other kind treats target as Resources and chains a ResourceLoader onto the registry's
        // Uri-to-AssetFileDescriptor loader.
        switch (this.kind) {
            case 28:
                return new DirectLoader((LoaderFactory) this.target, 1);
            default:
                ModelLoader uriLoader = registry.build(Uri.class, AssetFileDescriptor.class);
                return new ResourceLoader((Resources) this.target, uriLoader);
        }
    }

    @Override
    public void onFailure(Throwable ex) {
        // Clears busy before passing the error to handleError, so the view model leaves its busy
        // state whatever the error handling does.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ex, "ex");
        BaseViewModel model = (BraviFenConfirmViewModel) this.target;
        model.busy.setValue(Boolean.FALSE);
        model.handleError(ex);
    }

    @Override
    public View getChildViewAt(int index) {
        return ((RecyclerView.LayoutManager) this.target).getChildAt(index);
    }

    @Override
    public int getDecoratedBottom(View view) {
        // Adds the bottom margin to the decorated bottom. For example, 200 with bottomMargin 8
        // gives 208.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        return ((RecyclerView.LayoutManager) this.target).getDecoratedBottom(view) + layoutParams.bottomMargin;
    }

    @Override
    public AnimationVector getVelocityFromNanos(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return ((VectorizedFloatAnimationSpec) this.target).getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity);
    }

    @Override
    public void onConfirm() {
        // Kind 1 runs VariantShowRunnable on a new single-thread executor and shuts it down at
        // once. shutdown still lets the submitted task run, and the thread can then end. Any other
        // kind finishes the ListLoadingActivity target.
        switch (this.kind) {
            case 1:
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new VariantShowRunnable((InventoryVariantShowActivity) this.target, 1));
                executor.shutdown();
                return;
            default:
                ((ListLoadingActivity) this.target).finish();
                return;
        }
    }

    /**
     * Builds a new ChannelStatus(1), checks the current Context, and hands that status to the
     * Dispatcher held as target, so target must be a Dispatcher here.
     */
    public void forwardStatus(ChannelStatus status) {
        Context context = Context.current();
        ChannelStatus replacement = new ChannelStatus(1);
        MainExecutors.checkNotNull(context, "context");
        ((Dispatcher) this.target).forwardStatus(replacement);
    }

    public int readUnsignedByte() {
        // Takes one byte from buffered input while any remains, else from compressed. Like
        // updateChecksum, it feeds the byte into the CRC and counts it in bytesConsumed.
        GzipBuffer buffer = (GzipBuffer) this.target;
        int end = buffer.inputEnd;
        int start = buffer.inputStart;
        int value;
        if (end - start > 0) {
            // Masking with 255 turns a signed byte into 0..255. For example, byte -1 becomes 255.
            value = buffer.input[start] & 255;
            buffer.inputStart = start + 1;
        } else {
            value = buffer.compressed.readUnsignedByte();
        }
        buffer.crc.update(value);
        buffer.bytesConsumed++;
        return value;
    }

    public int readUnsignedShort() {
        // Little-endian: Java evaluates the left operand first, so the first byte read is the low
        // byte. For example, 0x34 then 0x12 give 0x1234.
        return readUnsignedByte() | (readUnsignedByte() << 8);
    }

    public int available() {
        GzipBuffer buffer = (GzipBuffer) this.target;
        // Buffered input plus compressed.readableBytes gives the total the readers above can draw
        // from.
        return (buffer.inputEnd - buffer.inputStart) + buffer.compressed.readableBytes;
    }

    public void removeChildAt(int index) {
        // The child is detached through RecyclerInternals and its animation cleared before the
        // view is removed. If getChildAt returns null, that step is skipped but removeViewAt still
        // runs.
        RecyclerView recyclerView = (RecyclerView) this.target;
        View childAt = recyclerView.getChildAt(index);
        if (childAt != null) {
            RecyclerInternals.dispatchChildDetached(recyclerView, childAt);
            childAt.clearAnimation();
        }
        recyclerView.removeViewAt(index);
    }

    public void sendHeaders(StocktakeStartDialogFragment headers, byte[] payload) {
        TraceScope.begin();
        try {
            // The path is "/" plus the method's full name. With a payload, the stream switches to
            // GET and the payload goes base64-encoded into the query string; for example, bytes
            // {1, 2, 3} add "?AQID".
            String path = "/" + (String) ((ClientStream) this.target).method.fullName;
            if (payload != null) {
                ((ClientStream) this.target).useGet = true;
                path = path + "?" + BaseEncoding.base64().encode(payload);
            }
            // Headers are written while holding transportState.lock.
            synchronized (((ClientStream) this.target).transportState.lock) {
                TransportState.writeHeaders(((ClientStream) this.target).transportState, headers, path);
            }
        } catch (Throwable error) {
            // On failure the tracer step still runs. Anything it throws is attached as suppressed,
            // so the original error is the one rethrown.
            try {
                TraceScope.tracer.getClass();
            } catch (Throwable closeError) {
                error.addSuppressed(closeError);
            }
            throw error;
        }
        TraceScope.tracer.getClass();
    }

    @Override
    public boolean isInfinite() {
        ((VectorizedFloatAnimationSpec) this.target).getClass();
        // Always reports a finite animation. The target is only dereferenced, so a null target
        // throws NullPointerException.
        return false;
    }

    @Override
    public long getDurationNanos(AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return ((VectorizedFloatAnimationSpec) this.target).getDurationNanos(initialValue, targetValue, initialVelocity);
    }

    @Override
    public void release() {
        // Kind 2 sets a ScannerView's camera control back to ControlMode.AUTO when a camera and a
        // control exist, then unbinds the session from owner. Any other kind treats target as a
        // DelayedRunner.
        switch (this.kind) {
            case 2: {
                ScannerView scannerView = (ScannerView) this.target;
                CameraSession session = scannerView.session;
                if (session.camera != null) {
                    CameraControlHandle control = session.control;
                    if (control != null) {
                        ControlMode mode = ControlMode.AUTO;
                        ((CameraControlImpl) control).setMode(mode);
                    }
                }
                CameraSession currentSession = scannerView.session;
                currentSession.unbind(scannerView.owner);
                // Clearing camera and control makes the camera check above skip the mode reset on
                // a later release.
                currentSession.camera = null;
                currentSession.control = null;
                return;
            }
            default: {
                DelayedRunner runner = (DelayedRunner) this.target;
                Runnable pending = runner.pending;
                // A pending runnable is sent to the handler as message 1 instead of being dropped.
                // It is cleared afterwards so it is sent only once.
                if (pending != null) {
                    runner.handler.obtainMessage(1, pending).sendToTarget();
                }
                runner.pending = null;
                return;
            }
        }
    }

    /**
     * Like onInserted, onRemoved and onMoved, this forwards a diff result to the adapter's
     * matching notify call with the same positions.
     */
    @Override
    public void onChanged(int position, int count, Object payload) {
        ((BaseAdapter2) this.target).notifyItemRangeChanged(position, count, payload);
    }

    @Override
    public void onAction(DialogFragment dialog) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "dialog");
        ((GalreViaScanActivity) this.target).finish();
    }

    @Override
    public void onListError(Throwable ex) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ex, "ex");
        // Clears busy first, then hands the error to handleError, the same order as onFailure.
        BaseViewModel model = (CysaVelListViewModel) this.target;
        model.busy.setValue(Boolean.FALSE);
        model.handleError(ex);
    }

    @Override
    public void onActivityResult(Object obj) {
        // Reads the billing response code from the result intent through zzb.zze. If an
        // alternative-billing receiver is set, it gets that code and the intent's extras, or null
        // when there is no intent.
        ActivityResult activityResult = (ActivityResult) obj;
        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.target;
        Intent intent = activityResult.getData();
        int responseCode = zzb.zze(intent, "ProxyBillingActivityV2").getResponseCode();
        ResultReceiver resultReceiver = proxyBillingActivityV2.alternativeBillingOnlyResultReceiver;
        if (resultReceiver != null) {
            resultReceiver.send(responseCode, intent == null ? null : intent.getExtras());
        }
        int resultCode = activityResult.getResultCode();
        // Logs when the result is not RESULT_OK (-1) or the response code is not 0. The proxy
        // activity is finished in every case.
        if (resultCode != -1 || responseCode != 0) {
            zzb.zzk("ProxyBillingActivityV2", "External offer dialog finished with resultCode: " + resultCode + " and billing's responseCode: " + responseCode);
        }
        proxyBillingActivityV2.finish();
    }

    @Override
    public int getLandmarkCount() {
        return ((zzyb) this.target).zza();
    }

    @Override
    public AnimationVector getEndVelocity(AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return ((VectorizedFloatAnimationSpec) this.target).getEndVelocity(initialValue, targetValue, initialVelocity);
    }

    @Override
    public void onInserted(int position, int count) {
        ((BaseAdapter2) this.target).notifyItemRangeInserted(position, count);
    }

    @Override
    public AnimationVector getValueFromNanos(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return ((VectorizedFloatAnimationSpec) this.target).getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity);
    }

    @Override
    public int getDecoratedTop(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        return ((RecyclerView.LayoutManager) this.target).getDecoratedTop(view) - layoutParams.topMargin;
    }

    @Override
    public Rect getCornerPoints() {
        // Returns the axis-aligned bounding box of the points. For example, (1,5), (4,2) and (3,7)
        // give Rect(1, 2, 4, 7). Null points give null.
        Point[] points = ((zzyb) this.target).zzo();
        if (points != null) {
            int minX = Integer.MAX_VALUE;
            int minY = Integer.MAX_VALUE;
            int maxY = Integer.MIN_VALUE;
            int maxX = Integer.MIN_VALUE;
            for (int index = 0; index < points.length; index++) {
                Point point = points[index];
                minX = Math.min(minX, point.x);
                maxX = Math.max(maxX, point.x);
                minY = Math.min(minY, point.y);
                maxY = Math.max(maxY, point.y);
            }
            return new Rect(minX, minY, maxX, maxY);
        }
        return null;
    }

    @Override
    public String getIdentifier() {
        return ((zzyb) this.target).zzm();
    }

    @Override
    public int getLandmarkType() {
        return ((zzyb) this.target).zzb();
    }

    @Override
    public void onError(Throwable ex) {
        // Records the exception through the worker's crashlytics field and does nothing else.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ex, "ex");
        ((DailyWorker) this.target).crashlytics.recordException(ex);
    }

    @Override
    public void onMessageTriggered(int type, Bundle bundle) {
        // Only type 2 messages pass through: the bundle's "events" string goes to the
        // FlowableEmitter target. Every other type is ignored.
        if (type == 2) {
            String string = bundle.getString("events");
            ((io.reactivex.rxjava3.core.FlowableEmitter<String>) this.target).onNext(string);
        }
    }

    @Override
    public void onSuccess() {
        // After clearing busy and raising the navigation event, it builds two analytics labels.
        // One says whether any loading stock has a unit price, the other whether any has an
        // estimated purchase delivery date.
        BraviFenConfirmViewModel model = (BraviFenConfirmViewModel) this.target;
        model.busy.setValue(Boolean.FALSE);
        model.getNavigationEvent().setValue(Boolean.TRUE);
        Iterable stocks = model.loadingStocks;
        Object withDate = null;
        // loadingStocks is a late-initialised property. Reading it unset throws
        // UninitializedPropertyAccessException, so the throw null after it is never reached.
        if (stocks == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("loadingStocks");
            throw null;
        }
        Iterator iterator = stocks.iterator();
        Object withPrice;
        // Stops at the first stock whose mUnitPrice is non-null. If the iterator runs out,
        // withPrice stays null and the other label is chosen.
        do {
            if (!iterator.hasNext()) {
                withPrice = null;
                break;
            }
            withPrice = iterator.next();
        } while (((LoadingStock) withPrice).mUnitPrice == null);
        String priceLabel = withPrice != null ? "単価あり" : "単価なし";
        Iterable stocksAgain = model.loadingStocks;
        if (stocksAgain == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("loadingStocks");
            throw null;
        }
        // Same search for a delivery date; only whether one was found matters.
        for (Object stock : stocksAgain) {
            if (((LoadingStock) stock).mEstimatedPurchaseDeliveryDate != null) {
                withDate = stock;
                break;
            }
        }
        // labels holds exactly two entries, with the price label first.
        String[] labels = (String[]) ((Collection) InventoryVariantMapper.listOf(new String[]{priceLabel,
                withDate != null ? "予定日あり" : "予定日なし"}))
                .toArray(new String[0]);
        InventoryManagerApplication application = InventoryManagerApplication.instance;
        String message = model.statusMessage.getValue();
        // A null status message is logged as an empty string.
        application.logGeneralEventWithOptions("出庫データ登録完了", message == null ? "" : message, labels);
    }

    @Override
    public void onRemoved(int position, int count) {
        ((BaseAdapter2) this.target).notifyItemRangeRemoved(position, count);
    }

    @Override
    public int getTopInset() {
        // The top padding of the layout manager serves as the top inset.
        return ((RecyclerView.LayoutManager) this.target).getPaddingTop();
    }

    @Override
    public void onResponse(ResponseBody response) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
        // The whole body is read and the text discarded before fetchDailyData runs.
        kotlin.io.TextStreamsKt.readText(response.charStream());
        DailyWorker.fetchDailyData((DailyWorker) this.target);
    }

    @Override
    public void apply(Typeface typeface) {
        // A null helper makes this a no-op.
        com.google.android.material.internal.CollapsingTextHelper textHelper = (com.google.android.material.internal.CollapsingTextHelper) this.target;
        if (textHelper != null) {
            textHelper.setCollapsedTypeface(typeface);
        }
    }

    @Override
    public ViewDataBinding onRootViewCreated(View view, ViewDataBinding insets) {
        // Copies the left, top and right insets into the layout and calls applyInsets once all
        // three are set. The bottom inset is not copied, and insets is returned as received.
        int left = insets.leftInset();
        InsetsLayout layout = (InsetsLayout) this.target;
        layout.insetLeft = left;
        layout.insetTop = insets.topInset();
        layout.insetRight = insets.rightInset();
        layout.applyInsets();
        return insets;
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        ((BaseAdapter2) this.target).notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onDetached() {
    }

    @Override
    public int getContentHeight() {
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) this.target;
        // Height minus bottom padding. For example, 800 and 16 give 784.
        return layoutManager.getHeight() - layoutManager.getPaddingBottom();
    }

    @Override
    public void onCancel() {
        switch (this.kind) {
            case 21:
                return;
            default:
                return;
        }
    }

    @Override
    public String getBoundingRect() {
        return ((zzyb) this.target).zzl();
    }

    /** Glide's ModelLoaderFactory.teardown: these factories hold nothing to release. */
    @Override
    public void teardown() {
        releaseResources();
    }

    public void releaseResources() {
        switch (this.kind) {
            case 11:
                return;
            default:
                return;
        }
    }
}
