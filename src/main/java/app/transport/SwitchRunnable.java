/*
 * Packs many unrelated deferred actions into one Runnable so each can be posted to an executor,
 * handler or view. The constructor stores kind and target, and run switches on kind and casts
 * target to the type that case expects. A target of the wrong type therefore fails with
 * ClassCastException only when run. Every kind not listed in the switch, including 29, runs the
 * default upload-service start-up.
 */
package app.transport;

import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.work.Worker;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.perf.metrics.AppStartTrace;

import java.io.IOException;
import java.net.Socket;
import java.util.Collection;
import java.util.HashSet;
import java.util.WeakHashMap;
import java.util.logging.Level;

// Runs one of many small tasks; kind selects the task and target holds its object.
public final class SwitchRunnable implements Runnable {
    public final int kind;
    /**
     * Not final, because the no-argument constructor leaves it null and it must be assigned before
     * run; kind 28 dereferences it.
     */
    public Object target;

    public SwitchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Only the service is kept, not the tag, and kind 29 is handled by the default branch.
     */
    public SwitchRunnable(p5.n1_2 service, tags.Tag tag) {
        this.kind = 29;
        this.target = service;
    }

    public SwitchRunnable(app.billing2.ServiceLink link, boolean flag) {
        this.kind = 27;
        this.target = link;
    }

    /**
     * Leaves target null; case 28 casts it to a background event, so target has to be set before
     * this is posted.
     */
    public SwitchRunnable() {
        this.kind = 28;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ChannelWrapper wrapper = (ChannelWrapper) this.target;
                ChannelCore core = wrapper.parent;
                core.syncContext.assertInContext();
                // A refresh requested before the resolver has started is dropped rather than
                // queued. The assert above requires running on the channel's sync context.
                if (core.resolverStarted) {
                    core.resolver.refresh();
                    return;
                }
                return;
            case 1:
                ((FromVariantSelectClickListener) this.target).delegate.begin();
                return;
            case 2:
                FromVariantSelectBindingBase pendingCall = (FromVariantSelectBindingBase) this.target;
                // The pending-call collection is set to null once it empties, so a null here means
                // an earlier removal already emptied it and nothing remains to do.
                Collection pendingCalls = pendingCall.owner.core.pendingCalls;
                if (pendingCalls != null) {
                    pendingCalls.remove(pendingCall);
                    if (((FromVariantSelectBindingBase) this.target).owner.core.pendingCalls.isEmpty()) {
                        ChannelCore channel = ((FromVariantSelectBindingBase) this.target).owner.core;
                        // When the last pending call leaves, the pending-calls token is reported
                        // as not in use. The collection is then dropped, so later removals hit the
                        // null check.
                        channel.inUseTracker.update(channel.pendingCallsToken, false);
                        ChannelCore channel2 = ((FromVariantSelectBindingBase) this.target).owner.core;
                        channel2.pendingCalls = null;
                        // Emptying the pending calls continues a shutdown only when one was
                        // already requested.
                        if (channel2.shutdown.get()) {
                            app.dispatch6.SyncStatusBinding registry = ((FromVariantSelectBindingBase) this.target).owner.core.streamRegistry;
                            rpc.CallStatus shutdownStatus = ChannelCore.SHUTDOWN_STATUS;
                            Object lock = registry.lock;
                            boolean isEmpty;
                            synchronized (lock) {
                                // A status already stored means shutdown was started elsewhere, so
                                // this returns without touching the transport.
                                if ((rpc.CallStatus) registry.shutdownStatus != null) {
                                    return;
                                }
                                registry.shutdownStatus = shutdownStatus;
                                // The stream set is read inside the same lock that stores the
                                // status. The delayed transport is shut down after the lock is
                                // released, and only if no streams remain.
                                isEmpty = ((HashSet) registry.streams).isEmpty();
                            }
                            if (isEmpty) {
                                ((ChannelCore) registry.channel).delayedTransport.shutdown(shutdownStatus);
                            }
                        }
                    }
                }
                return;
            case 3:
                ApiClient apiClient = (ApiClient) this.target;
                SubchannelCore subchannel = apiClient.internal;
                rpc.CallStatus subchannelStatus = ChannelCore.SUBCHANNEL_STATUS;
                subchannel.getClass();
                // The shutdown is posted as a task to the subchannel's own sync context, carrying
                // the subchannel status, instead of running here.
                SwitchTask shutdownTask = new SwitchTask(18, subchannel, subchannelStatus);
                subchannel.syncContext.execute(shutdownTask);
                return;
            case 4:
                ((ReadyRelay) this.target).delegate.signal();
                return;
            case 5:
                RetryStream retryStream = (RetryStream) this.target;
                // A closed stream gets no ready signal.
                if (!retryStream.closed) {
                    retryStream.listener.onReady();
                    return;
                }
                return;
            case 6:
                RetryStep step = (RetryStep) this.target;
                RetryStream drainingStream = (RetryStream) step.owner.stream;
                Substream substream = step.substream;
                rpc.HeaderKey headerKey = RetryStream.HEADER_KEY;
                drainingStream.drain(substream);
                return;
            case 7:
                ((DeferredWork) this.target).perform();
                return;
            case 8:
                // The callback is failed with an IOException whose message is TIMEOUT.
                IOException iOException = new IOException("TIMEOUT");
                ((results.ResultCallback) this.target).fail(iOException);
                return;
            case 9:
                wire.SinkWriter sinkWriter = (wire.SinkWriter) this.target;
                // Writes whatever the buffer holds to the output, skipping the write when the size
                // is zero or there is no output.
                try {
                    buffers.Output output = sinkWriter.output;
                    if (output != null) {
                        buffers.Buffer2 buffer = sinkWriter.buffer;
                        long size = buffer.size;
                        if (size > 0) {
                            output.write(buffer, size);
                        }
                    }
                } catch (IOException e) {
                    ((wire.Log2) sinkWriter.handler).onException(e);
                }
                buffers.Buffer2 buffer2 = sinkWriter.buffer;
                wire.FailureHandler handler = sinkWriter.handler;
                buffer2.getClass();
                // Output and socket are closed in separate try blocks. An IOException from the
                // flush or the output close is reported to the handler, and the socket is still
                // closed.
                try {
                    buffers.Output output2 = sinkWriter.output;
                    if (output2 != null) {
                        output2.close();
                    }
                } catch (IOException e2) {
                    ((wire.Log2) handler).onException(e2);
                }
                try {
                    Socket socket = sinkWriter.socket;
                    if (socket != null) {
                        socket.close();
                        return;
                    }
                    return;
                } catch (IOException e3) {
                    ((wire.Log2) handler).onException(e3);
                    return;
                }
            case 10:
                app.binding.ChainedLongBitSet chainedLongBitSet = (app.binding.ChainedLongBitSet) this.target;
                long bits = chainedLongBitSet.bits;
                // Doubles the limit, for example 4096 becomes 8192; if 2 * bits overflows to a
                // negative value, max keeps bits unchanged.
                long max = Math.max(2 * bits, bits);
                GrowingLimit limit = (GrowingLimit) chainedLongBitSet.overflow;
                // The compare-and-set succeeds only if the limit still equals the value read into
                // bits. If another thread already changed it, nothing is written and nothing is
                // logged.
                if (limit.value.compareAndSet(bits, max)) {
                    GrowingLimit.LOG.log(Level.WARNING, "Increased {0} to {1}", new Object[]{limit.name, Long.valueOf(max)});
                    return;
                }
                return;
            case 11:
                wire.Log2 transport = (wire.Log2) this.target;
                transport.getClass();
                wire.Log2 transport2 = (wire.Log2) this.target;
                // The reader task is handed to the executor before the lock is taken.
                transport2.executor.execute(transport2.readerTask);
                synchronized (((wire.Log2) this.target).lock) {
                    wire.Log2 transport3 = (wire.Log2) this.target;
                    // Under the lock the stream limit is lifted to Integer.MAX_VALUE before
                    // pending work is drained, so the drain sees the new limit.
                    transport3.streamLimit = Integer.MAX_VALUE;
                    transport3.drainPending();
                }
                wire.Log2 transport4 = (wire.Log2) this.target;
                transport4.getClass();
                return;
            case 12:
                Object pendingValue;
                // The stored value is read and replaced while holding the lock, and the read value
                // is passed to k only after the lock is released.
                synchronized (((androidx.lifecycle.I_2) this.target).a) {
                    pendingValue = ((androidx.lifecycle.I_2) this.target).f;
                    ((androidx.lifecycle.I_2) this.target).f = androidx.lifecycle.I_2.k;
                }
                ((androidx.lifecycle.I_2) this.target).k(pendingValue);
                return;
            case 13:
                // Two exceptions are ignored, and only when their message matches exactly: the
                // IllegalStateException about acting after onSaveInstanceState, and the
                // NullPointerException about a null FragmentHostCallback handler. Any other
                // exception, including these types with other messages, is rethrown.
                try {
                    ComponentActivity.Z((ComponentActivity) this.target);
                    return;
                } catch (IllegalStateException e4) {
                    if (TextUtils.equals(e4.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        return;
                    }
                    throw e4;
                } catch (NullPointerException e5) {
                    if (TextUtils.equals(e5.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        return;
                    }
                    throw e5;
                }
            case 14:
                com.bumptech.glide.f_2 glideTarget = (com.bumptech.glide.f_2) this.target;
                glideTarget.Y.b(glideTarget);
                return;
            case 15:
                ((com.google.android.gms.common.api.internal.E_2) this.target).h();
                return;
            case 16:
                com.google.android.gms.common.api.g_2 apiClientHandle = ((com.google.android.gms.common.api.internal.E_2) ((wire.InventoryAddState) this.target).value).d;
                String name = apiClientHandle.getClass().getName();
                // The disconnect reason is the client's runtime class name followed by the
                // signed-out text.
                apiClientHandle.disconnect(name.concat(" disconnecting because it was signed out."));
                return;
            case 17:
                ((com.google.android.gms.common.api.internal.S_2) this.target).i.e(new ConnectionResult(4));
                return;
            case 18:
                View view = ((TextInputLayout) this.target).b0.f0;
                // Clicks the view, then snaps its drawables to their current state without running
                // state-change animations.
                view.performClick();
                view.jumpDrawablesToCurrentState();
                return;
            case 19:
                bars.ToolbarPanel toolbarPanel = (bars.ToolbarPanel) this.target;
                Window.Callback callback = toolbarPanel.windowCallback;
                Menu menu = toolbarPanel.menu();
                // Updates are suspended only when the menu is of that builder type; any other menu
                // is cleared without suspension.
                m.k_2 menuBuilder = menu instanceof m.k_2 ? (m.k_2) menu : null;
                if (menuBuilder != null) {
                    menuBuilder.suspendUpdates();
                }
                try {
                    menu.clear();
                    // If the callback declines to create or prepare the panel menu for feature 0,
                    // the menu is cleared again so no partly built items remain.
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                    return;
                } finally {
                    if (menuBuilder != null) {
                        menuBuilder.resumeUpdates();
                    }
                }
            case 20:
                AndroidComposeView androidComposeView = (AndroidComposeView) this.target;
                // Removes other pending postings of this runnable from the view, so the saved
                // event is handled once.
                androidComposeView.removeCallbacks(this);
                MotionEvent motionEvent = androidComposeView.j1;
                if (motionEvent != null) {
                    // Tool type 3 is a mouse. A mouse event is resent unless its action is up (1)
                    // or hover exit (10); an event from any other tool is resent unless its action
                    // is up.
                    boolean isMouse = motionEvent.getToolType(0) == 3;
                    int actionMasked = motionEvent.getActionMasked();
                    boolean resend = !isMouse ? actionMasked != 1 : !(actionMasked == 10 || actionMasked == 1);
                    if (resend) {
                        // A hover move (7) or hover enter (9) is passed on as 7, and any other
                        // action as move (2); for example, a mouse down (0) goes on as 2.
                        boolean isHover = actionMasked == 7 || actionMasked == 9;
                        AndroidComposeView androidComposeView2 = (AndroidComposeView) this.target;
                        androidComposeView2.H(motionEvent, isHover ? 7 : 2, androidComposeView2.k1, false);
                        return;
                    }
                    return;
                }
                return;
            case 21:
                scroll.AutoScroller autoScroller = (scroll.AutoScroller) this.target;
                // Runs one frame of auto-scrolling and reposts itself each frame until the ramp
                // has run out or shouldAnimate returns false.
                if (autoScroller.animating) {
                    boolean needsReset = autoScroller.needsReset;
                    scroll.ScrollRamp ramp = autoScroller.ramp;
                    // A reset restarts the ramp at the current time, with no stop time set.
                    if (needsReset) {
                        autoScroller.needsReset = false;
                        ramp.getClass();
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        ramp.startTime = currentAnimationTimeMillis;
                        ramp.stopTime = -1L;
                        ramp.lastDeltaTime = currentAnimationTimeMillis;
                        ramp.stopValue = 0.5f;
                    }
                    // The loop ends once a stop time is set and the current time is past that stop
                    // time plus the ramp-down duration.
                    if (ramp.stopTime <= 0 || AnimationUtils.currentAnimationTimeMillis() <= ramp.stopTime + ramp.rampDownDuration) {
                        if (autoScroller.shouldAnimate()) {
                            boolean needsCancel = autoScroller.needsCancel;
                            View scrollTarget = autoScroller.targetView;
                            // A single cancel event (action 3) is sent to the target view before
                            // scrolling, so the view abandons its current touch gesture.
                            if (needsCancel) {
                                autoScroller.needsCancel = false;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                                scrollTarget.onTouchEvent(cancelEvent);
                                cancelEvent.recycle();
                            }
                            // Without a start, lastDeltaTime is 0 and no elapsed time can be
                            // measured, so this fails loudly.
                            if (ramp.lastDeltaTime == 0) {
                                throw new RuntimeException("Cannot compute scroll delta before calling start()");
                            }
                            long currentAnimationTimeMillis2 = AnimationUtils.currentAnimationTimeMillis();
                            float rampValue = ramp.valueAt(currentAnimationTimeMillis2);
                            long elapsedMillis = currentAnimationTimeMillis2 - ramp.lastDeltaTime;
                            ramp.lastDeltaTime = currentAnimationTimeMillis2;
                            // 4r(1 - r) is 0 at r = 0 or 1 and peaks at 1 when r is 0.5. With r
                            // 0.5, 16 ms elapsed and velocity 2, delta is 32, truncated to int
                            // when scrolling.
                            float delta = ((((-4.0f) * rampValue) * rampValue) + (4.0f * rampValue)) * ((float) elapsedMillis) * ramp.velocityY;
                            autoScroller.listView.scrollListBy((int) delta);
                            WeakHashMap viewMap = g2.Y_2.viewMap;
                            // Posting this same runnable for the next animation frame keeps the
                            // loop going.
                            scrollTarget.postOnAnimation(this);
                            return;
                        }
                        autoScroller.animating = false;
                        return;
                    }
                    autoScroller.animating = false;
                    return;
                }
                return;
            case 22:
                widgets.StatefulView statefulView = (widgets.StatefulView) this.target;
                // Clears the view's reference to its pending refresh before refreshing drawable
                // state.
                statefulView.pendingRefresh = null;
                statefulView.drawableStateChanged();
                return;
            case 23:
                ((Toolbar) this.target).v();
                return;
            case 24:
                app.inventory.variantselect.FromVariantPagerAdapter fromVariantPagerAdapter = (app.inventory.variantselect.FromVariantPagerAdapter) this.target;
                fromVariantPagerAdapter.updatePosted = false;
                fromVariantPagerAdapter.update();
                return;
            case 25:
                AppStartTrace appStartTrace = (AppStartTrace) this.target;
                if (appStartTrace.f0 == null) {
                    appStartTrace.o0 = true;
                    return;
                }
                return;
            case 26:
                Worker worker = (Worker) this.target;
                // A normal result goes to a0.j, and any Throwable from f, errors included, goes to
                // a0.k instead of escaping run.
                try {
                    jobs.Worker2 workResult = worker.f();
                    worker.a0.j(workResult);
                    return;
                } catch (Throwable th) {
                    worker.a0.k(th);
                    return;
                }
            case 27:
                app.billing2.ServiceLink serviceLink = (app.billing2.ServiceLink) this.target;
                ((p5.n1_2) serviceLink.service).scheduleWork();
                return;
            case 28:
                app.font.BackgroundEvent backgroundEvent = (app.font.BackgroundEvent) this.target;
                app.dispatch6.ConnectionState connectionState = backgroundEvent.callback;
                ((app.font.BindingHolder) connectionState.target).checkThread();
                app.font.BindingHolder holder = (app.font.BindingHolder) connectionState.target;
                holder.logger().notes.report("Application going to the background");
                // The background state is recorded both in preferences and on the holder, after
                // the thread check.
                holder.preferences().backgrounded.set(true);
                holder.checkThread();
                holder.inBackground = true;
                app.font.ServiceCallback serviceCallback = (app.font.ServiceCallback) holder.owner;
                // Client-side configurations skip the session timer. Otherwise the flag decides
                // whether the timer records the background time before or after the pending
                // delayed action is cancelled.
                if (!serviceCallback.config.isClientSide()) {
                    boolean recordFirst = serviceCallback.config.isEnabled(null, app.font.Flags.RECORD_BEFORE_CANCEL);
                    long eventTime = backgroundEvent.timeMillis;
                    timing.SessionTimer timer = holder.timer;
                    if (recordFirst) {
                        timer.record(eventTime, false, false);
                        ((app.font.DelayedAction) timer.pending).cancel();
                    } else {
                        ((app.font.DelayedAction) timer.pending).cancel();
                        timer.record(eventTime, false, false);
                    }
                }
                app.font.EventLog eventLog = holder.logger();
                Long timestamp = backgroundEvent.timestamp;
                // The event's timestamp is logged after the timer is handled.
                eventLog.details.reportValue("Application backgrounded at: timestamp_millis", timestamp);
                return;
            default:
                p5.n1_2 service = (p5.n1_2) this.target;
                service.scheduler().checkThread();
                // Builds and initializes each upload component in turn on the scheduler thread and
                // stores each on the service; the monitor comes first and the service link last.
                service.monitor = new app.font.UploadMonitor(service);
                app.font.DataStore dataStore = new app.font.DataStore(service);
                dataStore.initialize();
                service.dataStore = dataStore;
                app.font.AppSettings settings = service.settings();
                app.font.ClientState clientState = service.clientState;
                com.google.android.gms.common.internal.F_2.i(clientState);
                settings.source = clientState;
                app.font.SessionTracker sessionTracker = new app.font.SessionTracker(service);
                sessionTracker.initialize();
                service.sessionTracker = sessionTracker;
                app.font.UploadWorker uploadWorker = new app.font.UploadWorker(service);
                uploadWorker.initialize();
                service.uploadWorker = uploadWorker;
                app.font.ServiceClient serviceClient = new app.font.ServiceClient(service);
                serviceClient.initialize();
                service.serviceClient = serviceClient;
                app.font.EventQueue eventQueue = new app.font.EventQueue(service);
                eventQueue.initialize();
                service.eventQueue = eventQueue;
                service.link = new app.billing2.ServiceLink(service);
                // A mismatch between the ready and expected component counts is only logged;
                // start-up continues and initialized is still set.
                if (service.componentsReady != service.componentsExpected) {
                    app.font.EventLog serviceLog = service.logger();
                    Integer readyCount = service.componentsReady;
                    Integer expectedCount = service.componentsExpected;
                    serviceLog.errors.reportPair(readyCount, "Not all upload components initialized", expectedCount);
                }
                service.initialized = true;
                service.scheduler().checkThread();
                app.font.DataStore store = service.dataStore;
                p5.n1_2.checkReady(store);
                store.warmUp();
                app.font.DataStore store2 = service.dataStore;
                p5.n1_2.checkReady(store2);
                store2.checkThread();
                store2.checkInitialized();
                if (store2.hasDatabase()) {
                    app.font.FlagValue maxAge = app.font.Flags.TRIGGER_URI_MAX_AGE;
                    // A max age of 0 turns off pruning of stale trigger URIs.
                    if (((Long) maxAge.get(null)).longValue() != 0) {
                        SQLiteDatabase database = store2.writableDatabase();
                        ((app.font.ServiceCallback) store2.owner).clock.getClass();
                        // Deletes rows whose timestamp differs from now by more than the max age,
                        // in either direction. With now 10000 and max age 3000, rows at 6000 or
                        // 14000 differ by 4000 and are removed, while a row at 8000 stays.
                        int delete = database.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(maxAge.get(null))});
                        if (delete > 0) {
                            app.font.EventLog storeLog = store2.logger();
                            Integer deletedRows = delete;
                            storeLog.traces.reportValue("Deleted stale trigger uris. rowsDeleted", deletedRows);
                        }
                    }
                }
                // The first-open time is written only while it is still 0, so later start-ups keep
                // the first value.
                if (service.sessionTracker.firstOpen.get() == 0) {
                    app.font.StoredTime firstOpen = service.sessionTracker.firstOpen;
                    ((time.SystemClockSource) service.clock()).getClass();
                    firstOpen.set(System.currentTimeMillis());
                }
                // Work is scheduled only after the components are created and the data store has
                // been warmed up and pruned.
                service.scheduleWork();
                return;
        }
    }
}
