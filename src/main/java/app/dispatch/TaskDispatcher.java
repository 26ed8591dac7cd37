/*
 * Bundles many small callbacks into one class: each instance holds an integer kind and two
 * captured objects, and each interface method casts those objects to the types its branch expects
 * before acting. The work covers SQLite event-store upkeep (pruning events retried too often,
 * loading batches with their metadata, deleting sent events, recording drops), in-app campaign
 * handling (adding or filtering stored campaigns, fetching eligible campaigns over a blocking RPC,
 * action and dismiss callbacks), camera future completers and surface checks, tab setup and scan
 * failure reporting. Methods that switch on kind send every unlisted kind to their default branch.
 * A caller must therefore pair the kind with first and second objects of exactly the types that
 * branch casts to, or the casts fail.
 */
package app.dispatch;

import app.dispatch2.ComponentRegistrar2;
import app.dispatch2.ComponentRequest;
import app.dispatch2.ComponentHolder;
import app.dispatch2.SwitchDispatcher;

import app.callbacks.ViewActionHandler;

import app.data.support.AppInfo;
import app.data.support.Campaign;
import app.data.support.CampaignCache;
import app.data.support.CampaignCacheBuilder;
import app.data.support.CampaignsMessage;
import app.data.support.ClientInfo;
import app.data.support.SdkServingMethods;

import app.dispatch6.CameraInitCallback;

import app.callback.ActionHolder;
import app.callback.ActionStore;
import app.callback.CampaignStore;
import app.callback.ClientHolder;
import app.callback.ConfigHolder;
import app.callback.ConfigMap;
import app.callback.Counter;
import app.callback.DataSource;
import app.callback.FailureState;
import app.callback.Identity;
import app.callback.LoadStep;
import app.callback.LoaderHolder;
import app.callback.MessageController;
import app.callback.ResultHolder;
import app.callback.ServiceHolder;
import app.callback.SessionProvider;
import app.callback.SessionUpdater;
import app.callback.StateCell;
import app.callback.StepRunnable;
import app.callback.ValueHolder;

import app.listeners.IndexedKeys;
import app.listeners.SessionState;

import app.concurrent.CallbackExecutor;
import app.concurrent.ValueCallable;

import app.graphics.FrameAnalyzer;

import upload.GuideDelegate;

import camera.CameraHolder;
import camera.InitRunnable;
import camera.StatusEvent;
import camera.SurfaceTicket;

import cameraimpl.ForwardRequest;
import cameraimpl.ResultSink;
import cameraimpl.SurfaceHandle;

import futures.AsyncTransform;
import futures.ChainCallback;
import futures.FutureResult;
import futures.FutureSequence;
import futures.FutureUtils;

import completer.FutureCompleter;
import completer.FutureListener;

import work.DismissTask;

import transport.EventBuilder;
import transport.EventResult;
import transport.TransportEvent;

import messaging.ActionCallback;
import messaging.DismissCallback;
import messaging.MessageHints;

import priority.EventPriority;

import reason.ReasonCode;

import eventstore.EventMetadata;
import eventstore.EventRecord;
import eventstore.ExecutorCallback;
import eventstore.TransportExecutor;

import model.CampaignMessage;
import model.Key;

import observe.Change;
import observe.Observer;

import guard.Listener;

import tabconfig.LifecycleAware;

import rxfunctions.ValueProvider;
import rxfunctions.ValueSupplier;

import tasks.CompleteListener;
import tasks.FailureListener;
import tasks.PendingTask;
import tasks.SuccessListener;
import tasks.TaskBuilder;

import poster.Poster;

import intents.IntentHandler;
import intents.Registry;

import collection.RemovableMap;

import display.DisplayController;

import rpc.CallSettings;
import rpc.DeadlineDuration;
import rpc.Marker;
import rpc.RpcCall;
import rpc.RpcChannel;
import rpc.RpcMethod;

import reactive.ApplyFunction;
import reactive.ChainedFuture;
import reactive.NoOpHandler;
import reactive.TransformFuture;

import maybe.ImmediateFuture;

import functions.DefaultScheduler;

import schedulers.SchedulerDefaults;

import rxbuild.ListenableBuilder;

import rpcblocking.BlockingSupport;
import rpcblocking.BlockingWaiter;
import rpcblocking.ResultFuture;
import rpcblocking.WaitMode;

import marshal.MessageSerializer;
import marshal.Serializer;

import coroutines.ConfirmDialogFragment;
import coroutines.ListenableSource;

import security.SecurityProviderSetup;

import common.MainExecutors;
import common.PendingResult;

import preview.SurfaceCallback;
import preview.SurfaceProvider;

import provider.CameraLock;

import logging.AnalyticsHub;
import logging.LogTree;

import signals.OsInfo;

import appcore.AppContext;

import stub.Options;

import text.Texts;

import kotlinsupport.NullChecks;

import app.inventory.dao.ActionDaoGroup;

import scanning.ScanEvent;

import com.google.android.material.tabs.b_2;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
import com.google.protobuf.E_2;
import com.google.protobuf.p_2;
import com.google.protobuf.w_2;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import androidx.camera.core.impl.DeferrableSurface$SurfaceClosedException;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.SystemClock;
import android.os.Trace;
import android.text.TextUtils;
import android.view.Surface;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.norvirix.twics.inventorymanager.ui.barcode_scanning.mlkit.GraphicOverlay;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.fromselect.FromVariantSelectActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Logger;

/**
 * Implements many single-method interfaces so one object can be passed wherever any of them is
 * expected; only the method the receiver calls runs, and the methods that do not switch on kind
 * ignore it.
 */
public final class TaskDispatcher implements Observer, FutureListener, ResultSink, ComponentRegistrar2, LifecycleAware, FirebaseInAppMessagingDisplay, Listener, ExecutorCallback, ValueProvider, ValueSupplier, FailureListener, SuccessListener, CompleteListener, AsyncTransform {
    // Selects which of the merged callbacks this instance runs.
    public final int kind;
    /**
     * Untyped captured values whose meaning depends on the method called and, where it switches,
     * on kind; each branch casts them on use.
     */
    public final Object first;
    public final Object second;

    /**
     * Stores the three values with no checks, so a mismatched kind or payload only shows up as a
     * ClassCastException when the callback fires.
     */
    public TaskDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(ForwardRequest request) {
        // Kind 3 forwards a StatusEvent and every other kind a ScanEvent; in both branches the
        // incoming request is not used, and only the stored event reaches the sink held in second.
        switch(this.kind) {
            case 3: {
                // Calling getClass() on the stored event throws NullPointerException when it is
                // null, so a null event fails here before the sink is called.
                StatusEvent statusEvent = (StatusEvent)this.first;
                statusEvent.getClass();
                ResultSink sink = (ResultSink)this.second;
                sink.accept(statusEvent);
                return;
            }
            default: {
                ScanEvent scanEvent = (ScanEvent)this.first;
                scanEvent.getClass();
                ResultSink sink = (ResultSink)this.second;
                sink.accept(scanEvent);
            }
        }
    }

    @Override
    public final Object transform(Object input) {
        // Runs a database or message transformation chosen by kind; kinds 14 and 15 receive an
        // open SQLiteDatabase as input, 19 to 21 a CampaignsMessage, 23 an installation result,
        // and every other kind a Counter.
        switch(this.kind) {
            case 14: {
                SQLiteDatabase database = (SQLiteDatabase)input;
                TransportExecutor executor = (TransportExecutor)this.first;
                executor.getClass();
                // Executes the statement text held in second before the retry cleanup below, so
                // whatever it changes is already visible to the count query.
                database.compileStatement(((String)this.second)).execute();
                // Counts, per transport, the events that have been attempted 16 or more times;
                // these are the rows that the DELETE below removes.
                Cursor cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", null);
                try {
                    while(cursor.moveToNext()) {
                        int count = cursor.getInt(0);
                        String transportName = cursor.getString(1);
                        // Each transport's count is reported as dropped with MAX_RETRIES_REACHED
                        // before the rows are gone; running the delete first would leave nothing
                        // to count.
                        executor.recordLogEventDropped(((long)count), ReasonCode.MAX_RETRIES_REACHED, transportName);
                    }
                }
                finally {
                    cursor.close();
                }
                // Uses the same threshold of 16 as the count, so exactly the rows that were
                // reported are removed.
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                return null;
            }
            case 15: {
                SQLiteDatabase database = (SQLiteDatabase)input;
                TransportExecutor executor = (TransportExecutor)this.first;
                // The batch size bounds the total records returned across all priorities, not each
                // priority separately.
                int batchSize = executor.config.loadBatchSize;
                TransportEvent transportEvent = (TransportEvent)this.second;
                // Loads events of the requested priority first, so they take the batch budget
                // ahead of every other priority.
                ArrayList records = executor.loadEvents(database, transportEvent, batchSize);
                // Fills the remaining budget from the other priorities in enum order, skipping the
                // requested one. Example: batch size 200, 150 requested-priority events loaded, so
                // the next priority may add at most 50, and the loop stops once the count reaches
                // 200.
                for(EventPriority priority : EventPriority.values()) {
                    if(priority != transportEvent.priority) {
                        int loaded = records.size();
                        int remaining = executor.config.loadBatchSize - loaded;
                        if(remaining <= 0) {
                            break;
                        }
                        TransportEvent withPriority = transportEvent.withPriority(priority);
                        records.addAll(executor.loadEvents(database, withPriority, remaining));
                    }
                }
                HashMap metadataById = new HashMap();
                StringBuilder selection = new StringBuilder();
                selection.append("event_id IN (");
                // Builds an SQL id list from the loaded records; record ids 3, 7 and 9 give
                // "event_id IN (3,7,9)", with a comma after every id except the last.
                for(int index = 0; index < records.size(); ++index) {
                    selection.append(((EventRecord)records.get(index)).id);
                    if(index < records.size() - 1) {
                        selection.append(',');
                    }
                }
                selection.append(')');
                String where = selection.toString();
                // Reads every metadata row for the loaded events in one query instead of one query
                // per event.
                Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"}, where, null, null, null, null);
                while(true) {
                    try {
                        if(!cursor.moveToNext()) {
                            break;
                        }
                        long eventId = cursor.getLong(0);
                        // Groups metadata by event id, creating a set the first time an id is
                        // seen, so an event with several rows gets one set holding all its
                        // entries.
                        Set metadata = (Set)metadataById.get(eventId);
                        if(metadata == null) {
                            metadata = new HashSet();
                            metadataById.put(eventId, metadata);
                        }
                        metadata.add(new EventMetadata(cursor.getString(1), cursor.getString(2)));
                    }
                    catch(Throwable throwable) {
                        cursor.close();
                        throw throwable;
                    }
                }
                cursor.close();
                // Walks the records with a ListIterator so that records with metadata can be
                // swapped in place while their order stays the same; records without metadata are
                // left as loaded.
                ListIterator recordIterator = records.listIterator();
                while(true) {
                    if(!recordIterator.hasNext()) {
                        return records;
                    }
                    EventRecord record = (EventRecord)recordIterator.next();
                    if(metadataById.containsKey(record.id)) {
                        EventBuilder eventBuilder = record.event.toBuilder();
                        long recordId = record.id;
                        Iterator metadataIterator = ((Set)metadataById.get(recordId)).iterator();
                        while(metadataIterator.hasNext()) {
                            Object next = metadataIterator.next();
                            EventMetadata entry = (EventMetadata)next;
                            eventBuilder.addMetadata(entry.name, entry.value);
                        }
                        EventResult event = eventBuilder.build();
                        EventRecord updated = new EventRecord(recordId, record.context, event);
                        // Replaces the record with one carrying the same id and context but an
                        // event that now includes its metadata entries.
                        recordIterator.set(updated);
                    }
                }
            }
            case 19: {
                // Builds a copy of the stored message with the campaign from second appended, then
                // chains a LoadStep after a data-source step, both built over the updated message.
                CampaignsMessage message = (CampaignsMessage)input;
                LoaderHolder loader = (LoaderHolder)this.first;
                loader.getClass();
                w_2 builder = CampaignsMessage.newBuilder(message);
                builder.i();
                CampaignsMessage.addCampaign(((CampaignsMessage)builder.X), ((Campaign)this.second));
                CampaignsMessage updated = (CampaignsMessage)builder.g();
                DataSource dataSource = loader.dataSource;
                dataSource.getClass();
                // The input message is not modified; only the copy built above is passed to the
                // data source and to the LoadStep.
                StepRunnable step = new StepRunnable(1, dataSource, updated);
                return new ListenableBuilder(step, 1).then(new LoadStep(loader, updated, 0));
            }
            case 20: {
                // Rebuilds the message keeping only the campaigns whose ids are not in the HashSet
                // held in second; for campaigns a, b and c with {b} in the set, the result holds a
                // and c in their original order.
                CampaignsMessage message = (CampaignsMessage)input;
                LoaderHolder loader = (LoaderHolder)this.first;
                loader.getClass();
                message.toString();
                w_2 builder = CampaignsMessage.newBuilder();
                Iterator campaignIterator = ((Iterable)message.getCampaigns()).iterator();
                while(campaignIterator.hasNext()) {
                    Object next = campaignIterator.next();
                    Campaign campaign = (Campaign)next;
                    String campaignId = campaign.getCampaignId();
                    if(!((HashSet)this.second).contains(campaignId)) {
                        builder.i();
                        CampaignsMessage.addCampaign(((CampaignsMessage)builder.X), campaign);
                    }
                }
                CampaignsMessage filtered = (CampaignsMessage)builder.g();
                filtered.toString();
                DataSource dataSource = loader.dataSource;
                dataSource.getClass();
                StepRunnable step = new StepRunnable(1, dataSource, filtered);
                return new ListenableBuilder(step, 1).then(new LoadStep(loader, filtered, 1));
            }
            case 21: {
                // When data collection is enabled, chains a campaign fetch behind the installation
                // source; otherwise it returns at once a cache whose expiration is 1, without any
                // network call.
                CampaignsMessage message = (CampaignsMessage)input;
                ConfigHolder config = (ConfigHolder)this.first;
                if(config.dataCollection.isEnabled()) {
                    Identity firstStep = new Identity(8);
                    ImmediateFuture source = (ImmediateFuture)this.second;
                    source.getClass();
                    ApplyFunction applied = new ApplyFunction(source, firstStep, 0);
                    // A kind 23 dispatcher that captures the same config and message performs the
                    // actual blocking fetch on the installation value.
                    TaskDispatcher fetch = new TaskDispatcher(23, config, message);
                    ImmediateFuture fetched = new TransformFuture(applied, fetch, 1);
                    w_2 fallbackBuilder = CampaignCache.newBuilder();
                    fallbackBuilder.i();
                    CampaignCache.setExpiration(((CampaignCache)fallbackBuilder.X), 1L);
                    // Attaches, through orElse, a ready-built cache with expiration 1 as the
                    // alternative to the fetched result; case 23 compares expirations with
                    // System.currentTimeMillis, so 1 is long past.
                    ImmediateFuture withFallback = fetched.orElse(ImmediateFuture.just(((CampaignCache)fallbackBuilder.g())));
                    Identity secondStep = new Identity(9);
                    DefaultScheduler scheduler = SchedulerDefaults.DEFAULT;
                    // The following steps each wrap the previous future and run on the same
                    // default scheduler, in this order: second identity step, config value holder,
                    // action store step, session updater.
                    ChainedFuture chained = new ChainedFuture(withFallback, secondStep, scheduler);
                    ValueHolder valueHolder = new ValueHolder(config, 0);
                    ChainedFuture withValue = new ChainedFuture(chained, valueHolder, scheduler);
                    ActionStore actionStore = config.actionStore;
                    Objects.requireNonNull(actionStore);
                    SwitchDispatcher storeStep = new SwitchDispatcher(actionStore, 29);
                    ChainedFuture withStore = new ChainedFuture(withValue, storeStep, scheduler);
                    SessionProvider sessionProvider = config.sessionProvider;
                    Objects.requireNonNull(sessionProvider);
                    SessionUpdater sessionUpdater = new SessionUpdater(sessionProvider, 0);
                    ChainedFuture withSession = new ChainedFuture(withStore, sessionUpdater, scheduler);
                    Identity errorStep = new Identity(10);
                    // The error step is passed after the scheduler, unlike the earlier steps;
                    // ValueCallable over the no-op handler then wraps the whole chain as the final
                    // transform.
                    ChainedFuture withError = new ChainedFuture(withSession, scheduler, errorStep);
                    NoOpHandler handler = NoOpHandler.INSTANCE;
                    ValueCallable fallback = new ValueCallable(handler, 3);
                    return new TransformFuture(withError, fallback, 2);
                }
                // The disabled path builds the same already-expired cache as the fallback above,
                // so both paths give downstream code a CampaignCache with expiration 1.
                w_2 builder = CampaignCache.newBuilder();
                builder.i();
                CampaignCache.setExpiration(((CampaignCache)builder.X), 1L);
                return ImmediateFuture.just(((CampaignCache)builder.g()));
            }
            case 23: {
                // Fetches the eligible campaigns over a blocking call and clamps the cache expiration.
                ConfigHolder config = (ConfigHolder)this.first;
                CampaignsMessage message = (CampaignsMessage)this.second;
                // The input supplies the installation id and the token that are sent with the
                // request.
                FailureState installation = (FailureState)input;
                ClientHolder client = config.client;
                ServiceHolder serviceHolder = client.serviceHolder;
                serviceHolder.getClass();
                // Security provider setup errors are only printed; the fetch continues with the
                // existing provider.
                try {
                    SecurityProviderSetup.installIfNeeded(serviceHolder.context);
                }
                catch(GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException playServicesException) {
                    playServicesException.printStackTrace();
                }
                ResultHolder resultHolder = (ResultHolder)client.resultProvider.get();
                w_2 requestBuilder = ClientInfo.newBuilder();
                AppContext app = client.app;
                app.checkNotDeleted();
                // The sender id from the app options is sent as the project number.
                String projectNumber = app.options.senderId;
                requestBuilder.i();
                ClientInfo.setProjectNumber(((ClientInfo)requestBuilder.X), projectNumber);
                E_2 campaigns = message.getCampaigns();
                requestBuilder.i();
                // Sends the campaigns already stored in the message, which lets the server know
                // which ones the client has.
                ClientInfo.setAlreadySeenCampaigns(((ClientInfo)requestBuilder.X), campaigns);
                w_2 signalsBuilder = OsInfo.newBuilder();
                // The client signals carry the SDK level as text, the default locale string and
                // the default time zone id.
                String sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
                signalsBuilder.i();
                OsInfo.setPlatformVersion(((OsInfo)signalsBuilder.X), sdkVersion);
                String language = Locale.getDefault().toString();
                signalsBuilder.i();
                OsInfo.setLanguageCode(((OsInfo)signalsBuilder.X), language);
                String timeZone = TimeZone.getDefault().getID();
                signalsBuilder.i();
                OsInfo.setTimeZone(((OsInfo)signalsBuilder.X), timeZone);
                String versionName = null;
                Context context = client.context;
                try {
                    // A missing package leaves versionName null, and the emptiness check below
                    // then omits the app version from the signals.
                    versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                }
                catch(PackageManager.NameNotFoundException nameNotFound) {
                    nameNotFound.getMessage();
                }
                if(!TextUtils.isEmpty(versionName)) {
                    signalsBuilder.i();
                    OsInfo.setAppVersion(((OsInfo)signalsBuilder.X), versionName);
                }
                OsInfo signals = (OsInfo)signalsBuilder.g();
                requestBuilder.i();
                ClientInfo.setClientSignals(((ClientInfo)requestBuilder.X), signals);
                w_2 appInfoBuilder = AppInfo.newBuilder();
                AppContext appContext = client.app;
                appContext.checkNotDeleted();
                String appId = appContext.options.appId;
                appInfoBuilder.i();
                AppInfo.setAppId(((AppInfo)appInfoBuilder.X), appId);
                String installationId = installation.installationId;
                appInfoBuilder.i();
                AppInfo.setInstallationId(((AppInfo)appInfoBuilder.X), installationId);
                String installationToken = installation.tokenResult.token;
                appInfoBuilder.i();
                AppInfo.setInstallationToken(((AppInfo)appInfoBuilder.X), installationToken);
                AppInfo appInfo = (AppInfo)appInfoBuilder.g();
                requestBuilder.i();
                ClientInfo.setRequestingClientApp(((ClientInfo)requestBuilder.X), appInfo);
                ClientInfo request = (ClientInfo)requestBuilder.g();
                Options stub = resultHolder.stub;
                TimeUnit unit = TimeUnit.MILLISECONDS;
                CallSettings callSettings = (CallSettings)stub.callOptions;
                callSettings.getClass();
                if(unit == null) {
                    Marker marker = DeadlineDuration.systemMarker;
                    throw new NullPointerException("units");
                }
                // Overrides the stub's call deadline with 30000 ms, so the blocking call is cut
                // off after 30 seconds.
                DeadlineDuration deadline = new DeadlineDuration(unit.toNanos(30000L));
                EventBuilder settingsBuilder = CallSettings.toBuilder(callSettings);
                settingsBuilder.deadline = deadline;
                CallSettings withDeadline = new CallSettings(settingsBuilder);
                RpcChannel channel = (RpcChannel)stub.channel;
                MainExecutors.checkNotNull(channel, "channel");
                RpcMethod method = SdkServingMethods.fetchMethod;
                // Creates the fetch method descriptor lazily with double-checked locking on
                // SdkServingMethods.class, so concurrent first callers build it once and later
                // calls skip the lock.
                if(method == null) {
                    synchronized(SdkServingMethods.class) {
                        method = SdkServingMethods.fetchMethod;
                        if(method == null) {
                            String fullName = RpcMethod.fullMethodName("google.internal.firebase.inappmessaging.v1.sdkserving.InAppMessagingSdkServing", "FetchEligibleCampaigns");
                            ClientInfo requestPrototype = ClientInfo.getDefaultInstance();
                            p_2 registry = Serializer.registry;
                            MessageSerializer requestSerializer = new MessageSerializer(requestPrototype);
                            CampaignCache responsePrototype = CampaignCache.getDefaultInstance();
                            MessageSerializer responseSerializer = new MessageSerializer(responsePrototype);
                            method = new RpcMethod(fullName, requestSerializer, responseSerializer);
                            SdkServingMethods.fetchMethod = method;
                        }
                    }
                }
                Logger logger = BlockingSupport.logger;
                // The waiter serves as the call's executor, so call callbacks run on this thread
                // while it waits and drains.
                BlockingWaiter waiter = new BlockingWaiter();
                WaitMode waitMode = WaitMode.BLOCKING;
                EventBuilder callBuilder = CallSettings.toBuilder(withDeadline.withOption(BlockingSupport.waitModeKey, waitMode));
                callBuilder.executor = waiter;
                RpcCall call = channel.newCall(method, new CallSettings(callBuilder));
                boolean interrupted = false;
                Object result;
                try {
                    ResultFuture future = BlockingSupport.startCall(call, request);
                    // Keeps draining callbacks until the result future is done; an interrupt
                    // cancels the call and is noted, and the loop continues until cancellation
                    // completes the future.
                    while(!future.isDone()) {
                        try {
                            waiter.waitAndDrain();
                        }
                        catch(InterruptedException interruption) {
                            // The interrupt is recorded instead of rethrown, so the loop can still
                            // finish and shut down the waiter.
                            interrupted = true;
                            call.cancel("Thread interrupted", interruption);
                        }
                    }
                    waiter.shutdown();
                    result = BlockingSupport.getResult(future);
                }
                catch(RuntimeException failure) {
                    BlockingSupport.cancelThrow(call, failure);
                    throw null;
                }
                catch(Error failure) {
                    BlockingSupport.cancelThrow(call, failure);
                    throw null;
                }
                finally {
                    // Restores the thread's interrupt flag after the call, because the wait loop
                    // swallowed the InterruptedException.
                    if(interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
                CampaignCache response = (CampaignCache)result;
                long expiration = response.getExpiration();
                client.clock.getClass();
                long now = System.currentTimeMillis();
                // Keeps the server expiration only if it lies between one minute and three days
                // ahead of the current time; each bound reads the clock separately.
                if(expiration >= TimeUnit.MINUTES.toMillis(1L) + now) {
                    long latestExpiration = response.getExpiration();
                    long latestNow = System.currentTimeMillis();
                    if(latestExpiration <= TimeUnit.DAYS.toMillis(3L) + latestNow) {
                        return response;
                    }
                }
                // Any expiration outside that window is replaced: the response is copied into a
                // builder and its expiration set one day ahead.
                w_2 cacheBuilder = (w_2)response.o(5);
                if(!cacheBuilder.W.equals(response)) {
                    cacheBuilder.i();
                    w_2.j(cacheBuilder.X, response);
                }
                w_2 expirationBuilder = (CampaignCacheBuilder)cacheBuilder;
                long refreshedNow = System.currentTimeMillis();
                // Example: now 1,000,000 ms and a server expiration 30 s ahead (1,030,000) is
                // under the one-minute floor of 1,060,000, so the cache gets 1,000,000 +
                // 86,400,000 = 87,400,000.
                long expiresAt = TimeUnit.DAYS.toMillis(1L) + refreshedNow;
                expirationBuilder.i();
                CampaignCache.setExpiration(((CampaignCache)expirationBuilder.X), expiresAt);
                return (CampaignCache)expirationBuilder.g();
            }
            default: {
                // Increments a counter and stores it in a copy of the ConfigMap from second under
                // the Key's name; a value of 4 becomes 5.
                Counter counter = (Counter)input;
                w_2 counterBuilder = Counter.newBuilder(counter);
                counterBuilder.i();
                Counter.clearValue(((Counter)counterBuilder.X));
                long value = counter.getValue() + 1L;
                counterBuilder.i();
                Counter.setValue(((Counter)counterBuilder.X), value);
                Counter incremented = (Counter)counterBuilder.g();
                w_2 limitsBuilder = ConfigMap.newBuilder((ConfigMap)this.first);
                String keyName = ((Key)this.second).name;
                keyName.getClass();
                limitsBuilder.i();
                // Writing into the map under the same name replaces any earlier counter for that
                // key.
                ConfigMap.mutableLimits(((ConfigMap)limitsBuilder.X)).put(keyName, incremented);
                return (ConfigMap)limitsBuilder.g();
            }
        }
    }

    @Override
    public PendingResult apply(Object input) {
        // Checks a list of surfaces before a capture session opens, returning a failed result
        // instead of throwing.
        List surfaces = (List)input;
        ((SessionState)this.first).toString();
        FutureResult result;
        // The null check runs before the emptiness check, so a list holding a null reports a
        // closed surface.
        if(surfaces.contains(null)) {
            int closedIndex = surfaces.indexOf(null);
            // The null's index is looked up in the list held in second, so the two lists must be
            // parallel, with the handle at the same position as the surface.
            SurfaceHandle closedSurface = (SurfaceHandle)((List)this.second).get(closedIndex);
            DeferrableSurface$SurfaceClosedException closedException = new DeferrableSurface$SurfaceClosedException(closedSurface, "Surface closed");
            result = new FutureResult(closedException, 1);
        }
        else if(surfaces.isEmpty()) {
            IllegalArgumentException emptyException = new IllegalArgumentException("Unable to open capture session without surfaces");
            result = new FutureResult(emptyException, 1);
        }
        else {
            // Only a non-empty list with no nulls is combined into a single future of all
            // surfaces.
            result = FutureUtils.allAsList(surfaces);
        }
        return result;
    }

    @Override
    public final void configureTab(b_2 tab, int position) {
        int defaultSlot = FromVariantSelectActivity.DEFAULT_SLOT;
        ActionDaoGroup scanTabBinding = (ActionDaoGroup)this.first;
        NullChecks.checkNotNullParameter(scanTabBinding, "$scanTabBinding");
        ActionDaoGroup listTabBinding = (ActionDaoGroup)this.second;
        NullChecks.checkNotNullParameter(listTabBinding, "$listTabBinding");
        if(position != 0) {
            if(position != 1) {
                return;
            }
            tab.e = (LinearLayout)listTabBinding.root;
            TabLayout.TabView listTabView = tab.g;
            if(listTabView != null) {
                listTabView.d();
            }
        }
        else {
            tab.e = (LinearLayout)scanTabBinding.root;
            TabLayout.TabView scanTabView = tab.g;
            if(scanTabView != null) {
                scanTabView.d();
            }
        }
    }

    @Override
    public final Object execute() {
        // Kind 12 deletes uploaded events by id; every other kind records dropped counts per
        // transport.
        switch(this.kind) {
            case 12: {
                GuideDelegate uploader = (GuideDelegate)this.first;
                TransportExecutor store = (TransportExecutor)uploader.eventStore;
                store.getClass();
                Iterable events = (Iterable)this.second;
                // Skips the statement entirely when there are no events, so no DELETE runs with an
                // empty id list.
                if(events.iterator().hasNext()) {
                    String deleteSql = "DELETE FROM events WHERE _id in " + TransportExecutor.toIdList(events);
                    store.getDb().compileStatement(deleteSql).execute();
                }
                return null;
            }
            default: {
                GuideDelegate uploader = (GuideDelegate)this.first;
                uploader.getClass();
                // Each map entry pairs a transport name with an Integer count, widened to long and
                // recorded as dropped with INVALID_PAYLOD.
                for(Object entryObject: ((Map)this.second).entrySet()) {
                    Map.Entry entry = (Map.Entry)entryObject;
                    long droppedCount = (long)(((Integer)entry.getValue()));
                    ReasonCode reason = ReasonCode.INVALID_PAYLOD;
                    String transportName = (String)entry.getKey();
                    ((TransportExecutor)uploader.metricsStore).recordLogEventDropped(droppedCount, reason, transportName);
                }
                return null;
            }
        }
    }

    @Override
    public final Object create(ComponentRequest request) {
        // Creates a component through the stored holder's factory inside a named trace section.
        String sectionName = (String)this.first;
        ComponentHolder component = (ComponentHolder)this.second;
        try {
            // The finally block ends the section even when the factory throws, keeping begin and
            // end calls paired on this thread.
            Trace.beginSection(sectionName);
            return component.factory.create(request);
        }
        finally {
            Trace.endSection();
        }
    }

    @Override
    public final void onComplete(PendingTask task) {
        // Runs on task completion whatever the outcome, handing the stored intent to the handler;
        // the task itself is not inspected.
        IntentHandler intentHandler = (IntentHandler)this.first;
        intentHandler.handle(((Intent)this.second));
    }

    @Override
    public final void onFailure(Exception exception) {
        // Handles a failed frame analysis by clearing the overlay, telling the user, logging, and
        // passing the exception to the analyzer.
        GraphicOverlay graphicOverlay = (GraphicOverlay)this.first;
        NullChecks.checkNotNullParameter(graphicOverlay, "$graphicOverlay");
        FrameAnalyzer analyzer = (FrameAnalyzer)this.second;
        NullChecks.checkNotNullParameter(analyzer, "this$0");
        graphicOverlay.clear();
        // postInvalidate asks for a redraw and, unlike invalidate, may be called from a thread
        // other than the UI thread.
        graphicOverlay.postInvalidate();
        Context context = graphicOverlay.getContext();
        String message = IndexedKeys.concat("Failed to process. Error: ", exception.getLocalizedMessage());
        // The toast text holds the localized message and the exception cause, with indentation
        // trimmed.
        Toast.makeText(context, Texts.trimIndent(("\n          " + message + "\n          Cause: " + exception.getCause() + "\n          ")), Toast.LENGTH_SHORT).show();
        LogTree tree = AnalyticsHub.tree;
        Object[] logArgs = new Object[0];
        tree.getClass();
        LogTree.logInfo(logArgs);
        exception.printStackTrace();
        // The analyzer's own failure handling runs last, after the overlay and user feedback.
        analyzer.onFailure(exception);
    }

    /**
     * Sends each change to the first observer and then the second; an exception from the first
     * stops the second from being notified.
     */
    @Override
    public final void onChange(Change change) {
        ((Observer)this.first).onChange(change);
        ((Observer)this.second).onChange(change);
    }

    @Override
    public final void displayMessage(CampaignMessage message, MessageHints callbacks) {
        DisplayController controller = (DisplayController)this.first;
        // Shows a message only when none is pending and display is not paused; otherwise the
        // message is dropped without being queued.
        if(controller.pendingMessage == null && !controller.state.paused) {
            controller.pendingMessage = message;
            controller.pendingCallbacks = callbacks;
            Activity activity = (Activity)this.second;
            controller.show(activity);
        }
    }

    @Override
    public final void run() {
        // Kind 16 stores a campaign cache, 17 and 18 handle message actions and dismissals, and
        // any other kind caches a ConfigMap as an immediate future.
        switch(this.kind) {
            case 16: {
                CampaignStore campaignStore = (CampaignStore)this.first;
                campaignStore.cache = (CampaignCache)this.second;
                return;
            }
            case 17: {
                ActionHolder actionHolder = (ActionHolder)this.first;
                MessageController controller = actionHolder.controller;
                controller.getClass();
                CampaignMessage message = actionHolder.message;
                // Test messages skip the posted task and its DismissTask listener; the listener
                // lookup below still runs for them.
                if(!message.metadata.testMessage) {
                    TaskBuilder task = ((Poster)controller.poster).requestTask();
                    // The DismissTask is given kind 8 here and 9 in the dismiss branch, which
                    // selects its behaviour, and runs on the controller's executor once the task
                    // completes.
                    DismissTask dismissTask = new DismissTask(8, controller, message, ((DismissCallback)this.second));
                    Executor executor = controller.executor;
                    task.addListener(executor, dismissTask);
                }
                Iterator listeners = controller.listeners.actionListeners.values().iterator();
                if(listeners.hasNext()) {
                    com.google.android.material.datepicker.f_2.n(listeners.next());
                    throw null;
                }
                return;
            }
            case 18: {
                ActionHolder actionHolder = (ActionHolder)this.first;
                MessageController controller = actionHolder.controller;
                controller.getClass();
                CampaignMessage message = actionHolder.message;
                if(!message.metadata.testMessage) {
                    TaskBuilder task = ((Poster)controller.poster).requestTask();
                    DismissTask dismissTask = new DismissTask(9, controller, message, ((ActionCallback)this.second));
                    Executor executor = controller.executor;
                    task.addListener(executor, dismissTask);
                    // Only the dismiss branch logs an event, named "fiam_dismiss", and only for
                    // non-test messages.
                    controller.logEvent(message, "fiam_dismiss", false);
                }
                Iterator listeners = controller.listeners.dismissListeners.values().iterator();
                if(listeners.hasNext()) {
                    com.google.android.material.datepicker.f_2.n(listeners.next());
                    throw null;
                }
                return;
            }
            default: {
                StateCell stateCell = (StateCell)this.first;
                stateCell.getClass();
                // Replaces the cell's cached value with an already-completed future over the map
                // in second.
                stateCell.cached = ImmediateFuture.just(((ConfigMap)this.second));
            }
        }
    }

    @Override
    public final Object then(PendingTask task) {
        // Removes the key's pending entry from the registry once the task settles, then passes the
        // task on unchanged.
        Registry registry = (Registry)this.first;
        String key = (String)this.second;
        // Locks on the registry itself, so this removal is ordered with other code that
        // synchronizes on the same registry.
        synchronized(registry) {
            ((RemovableMap)registry.pending).remove(key);
            return task;
        }
    }

    @Override
    public final Object attachCompleter(FutureCompleter completer) {
        // Starts an asynchronous step that will complete the given completer, and returns a label
        // string naming that step.
        switch(this.kind) {
            case 2: {
                CameraHolder cameraHolder = (CameraHolder)this.first;
                Executor executor = cameraHolder.executor;
                // The start time comes from elapsedRealtime, a clock that keeps advancing through
                // sleep and is unaffected by wall-clock changes.
                long startTime = SystemClock.elapsedRealtime();
                InitRunnable initRunnable = new InitRunnable(cameraHolder, ((Context)this.second), executor, completer, startTime, 0);
                // Initialization runs on the holder's executor and completes the completer from
                // there; this method returns at once.
                executor.execute(initRunnable);
                return "CameraX initInternal";
            }
            case 4: {
                SurfaceTicket surfaceRequest = (SurfaceTicket)this.first;
                surfaceRequest.getClass();
                AtomicReference completerReference = (AtomicReference)this.second;
                // Only stores the completer, so other code can complete it later through the
                // shared reference.
                completerReference.set(completer);
                return "SurfaceRequest-surface-recreation(" + surfaceRequest.hashCode() + ")";
            }
            case 9: {
                CameraLock cameraLock = (CameraLock)this.first;
                CameraHolder cameraHolder = (CameraHolder)this.second;
                // Holds the camera lock while setting up the chain, so initialization is started
                // under the same lock as other code that uses it.
                synchronized(cameraLock.lock) {
                    // Starts from an already-completed null future so the init step runs as an
                    // asynchronous transform on the direct executor.
                    FutureSequence start = FutureSequence.from(FutureResult.NULL_RESULT);
                    SwitchDispatcher initStep = new SwitchDispatcher(cameraHolder, 18);
                    CallbackExecutor directExecutor = MainExecutors.directExecutor();
                    start.getClass();
                    FutureSequence initialized = FutureUtils.transformAsync(start, initStep, directExecutor);
                    // Once the init future settles, the chain callback passes its outcome to the
                    // callback that completes the completer.
                    CameraInitCallback initCallback = new CameraInitCallback(9, completer, cameraHolder);
                    CallbackExecutor listenerExecutor = MainExecutors.directExecutor();
                    ChainCallback chainCallback = new ChainCallback(0, initialized, initCallback);
                    initialized.addListener(chainCallback, listenerExecutor);
                    return "ProcessCameraProvider-initializeCameraX";
                }
            }
            case 10: {
                SurfaceProvider surfaceProvider = (SurfaceProvider)this.first;
                SurfaceTicket surfaceRequest = surfaceProvider.surfaceRequest;
                CallbackExecutor directExecutor = MainExecutors.directExecutor();
                SurfaceCallback surfaceCallback = new SurfaceCallback(completer, 1);
                Surface surface = (Surface)this.second;
                // Hands the surface to the request; the callback built around the completer
                // completes it when the request reports back.
                surfaceRequest.provideSurface(surface, directExecutor, surfaceCallback);
                return "provideSurface[request=" + surfaceProvider.surfaceRequest + " surface=" + surface + "]";
            }
            default: {
                ConfirmDialogFragment deferred = (ConfirmDialogFragment)this.first;
                NullChecks.checkNotNullParameter(deferred, "$this_asListenableFuture");
                // Registers a completion handler on the deferred source that completes the
                // completer, and returns the label held in second.
                ViewActionHandler completionHandler = new ViewActionHandler(0x19, completer, deferred);
                ((ListenableSource)deferred).invokeOnCompletion(completionHandler);
                return this.second;
            }
        }
    }
}
