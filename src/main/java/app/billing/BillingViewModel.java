/*
 * Owns a Play billing client: when an observed lifecycle starts, it binds the Play Store billing
 * service. It then queries product details for the subscription plans and the owned in-app
 * purchases, and publishes the results through live data (events, purchaseUpdates, purchased) that
 * the UI reads through the View aliases. The class is itself the setup and purchase listener,
 * while each query gets a new BillingCallbacks. Queries need a ready client, so startConnection
 * must succeed first; onCleared closes the client for good, after which startConnection reports it
 * as closed.
 */
package app.billing;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzfz;
import com.google.android.gms.internal.play_billing.zzga;
import com.google.android.gms.internal.play_billing.zzgd;
import com.google.android.gms.internal.play_billing.zzge;
import com.google.android.gms.internal.play_billing.zzgg;
import com.google.android.gms.internal.play_billing.zzgk;
import com.google.android.gms.internal.play_billing.zzgz;
import com.google.android.gms.internal.play_billing.zzhb;
import com.norvirix.twics.inventorymanager.model.SubscriptionPlan;

import app.binding.AccountManager;
import app.billing2.ActivityHolder;
import com.android.billingclient.api.BillingClientImpl;
import app.billing2.BillingClientStateListener;
import app.billing2.BillingReceiver;
import app.billing2.BillingResponseCodes;
import app.billing2.BillingResults;
import app.billing2.BillingTask;
import app.billing2.PurchaseEntry;
import app.billing2.PurchasesUpdatedListener;
import app.billing2.QueryCallable;
import app.billing2.ResponseDetails;
import app.device.AppUtils;
import app.dispatch5.MultiRoleHandler;
import app.dispatch6.ActivityZaiconDataHistoryBinding;
import kotlin.collections.CollectionsKt;
import app.converter.SummariesConverter;
import com.android.billingclient.api.BillingClientImpl.ReceiverHolder;
import app.billing2.ResultRunnable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;

public final class BillingViewModel extends AndroidViewModel
        implements PurchasesUpdatedListener, BillingClientStateListener, DefaultLifecycleObserver {
    public final Application app;
    public final AccountManager connectionHelper;
    /**
     * Holds BillingEvent objects. Most callers use postValue, but onPurchasesUpdated uses
     * setValue, which LiveData allows only on the main thread.
     */
    public final MutableLiveData events;
    /**
     * The same object as events under a second name; the other View fields alias their live data
     * in the same way.
     */
    public final MutableLiveData eventsView;
    public final BillingClientImpl billingClient;
    /**
     * Receives the product-detail list from a successful product query.
     */
    public final MutableLiveData purchaseUpdates;
    public final MutableLiveData purchaseUpdatesView;
    /**
     * The last purchase list from a successful onPurchasesUpdated; null until then.
     */
    public List purchases;
    /**
     * Starts false and becomes true after any successful owned-purchases query, even one that
     * returns no purchases.
     */
    public final MutableLiveData purchased;
    public final MutableLiveData purchasedView;
    /**
     * The simple class name, used as the prefix of every BillingError tag built here.
     */
    public final String tag;

    public BillingViewModel(Application app) {
        super(app);
        // Any throwable raised while building the client or its helpers is rethrown unchanged
        // through rethrow.
        try {
            this.app = app;
            this.tag = BillingViewModel.class.getSimpleName();
            SummariesConverter converter = new SummariesConverter(9);
            this.billingClient = new BillingClientImpl(converter, app,this);
            this.connectionHelper = new AccountManager(app.getApplicationContext());
            this.events = new MutableLiveData();
            this.eventsView = this.events;
            this.purchaseUpdates = new MutableLiveData();
            this.purchaseUpdatesView = this.purchaseUpdates;
            this.purchased = new MutableLiveData(Boolean.FALSE);
            this.purchasedView = this.purchased;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        startConnection();
    }

    // Ends the billing client connection when the view model is cleared.
    @Override
    public final void onCleared() {
        int i;
        BillingClientImpl client = this.billingClient;
        // Logs the end event first, then unregisters both broadcast receivers and detaches the
        // connection's listener. It unbinds only if a service was bound, then shuts the executor
        // down.
        client.logSuccess(BillingResponseCodes.successEvent(12));
        try {
            try {
                if (client.receiverHolder != null) {
                    ReceiverHolder holder = client.receiverHolder;
                    BillingReceiver receiver = (BillingReceiver) holder.primaryReceiver;
                    Context context = (Context) holder.context;
                    receiver.unregister(context);
                    ((BillingReceiver) holder.secondaryReceiver).unregister(context);
                }
                if (client.serviceConnection != null) {
                    BillingTask connection = (BillingTask) client.serviceConnection;
                    // Both changes are made under the connection's lock, so any code synchronizing
                    // on it sees them together.
                    synchronized (connection.lock) {
                        connection.listener = null;
                        connection.disconnected = true;
                    }
                }
                // Unbinding needs both a connection and a bound service, and serviceConnection is
                // cleared only in that case.
                if (client.serviceConnection != null && client.service != null) {
                    zzb.zzj("BillingClient", "Unbinding from service.");
                    client.context.unbindService(client.serviceConnection);
                    client.serviceConnection = null;
                }
                client.service = null;
                ExecutorService executorService = client.executorService;
                if (executorService != null) {
                    // shutdownNow interrupts running tasks and drops queued ones, so pending
                    // queries may never deliver a result.
                    executorService.shutdownNow();
                    client.executorService = null;
                }
                i = 3;
            } catch (Exception e) {
                zzb.zzl("BillingClient", "There was an exception while ending connection!", e);
                i = 3;
            }
            // state ends at 3 whether teardown succeeds, logs an exception or throws, and
            // startConnection refuses to reuse a client in that state.
            client.state = i;
        } catch (Throwable th) {
            client.state = 3;
            throw th;
        }
    }

    /**
     * Queries owned in-app purchases. An immediate failure (client not ready, empty product type,
     * or executeAsync returning null) is logged and passed straight to onPurchasesResponse, so the
     * error event still reaches the UI; otherwise the result arrives later from the scheduled
     * task.
     */
    public final void queryPurchases() {
        BillingCallbacks callbacks = new BillingCallbacks(this);
            BillingClientImpl client = this.billingClient;
            if (!client.isReady()) {
                ResponseDetails notReady = BillingResults.serviceDisconnected;
                client.logFailure(BillingResponseCodes.failureEvent(2, 9, notReady));
                callbacks.onPurchasesResponse(notReady, zzai.zzk());
            } else if (TextUtils.isEmpty("inapp")) {
                zzb.zzk("BillingClient", "Please provide a valid product type.");
                ResponseDetails invalidType = BillingResults.invalidProductType;
                client.logFailure(BillingResponseCodes.failureEvent(50, 9, invalidType));
                callbacks.onPurchasesResponse(invalidType, zzai.zzk());
            } else if (client.executeAsync(new QueryCallable(client, callbacks), 30000L, new ResultRunnable(8, client, callbacks), client.getUiHandler()) == null) {
                // A null from executeAsync means nothing was scheduled, so the reported code comes
                // from the client's current connection result.
                ResponseDetails result = ResponseDetails.of(client.getConnectionResult());
                client.logFailure(BillingResponseCodes.failureEvent(25, 9, result));
                callbacks.onPurchasesResponse(result, zzai.zzk());
            }
    }

    /**
     * Works in two phases. It first checks and logs whether product details can be queried,
     * posting SkuLoadFailed and stopping on failure. It then builds an inapp entry for each Google
     * Play plan id and schedules the product-details query. Immediate failures in the second phase
     * reach onSkuDetailsResponse with an empty list, which posts a BillingError; a success arrives
     * later through the callbacks.
     */
    public final void querySkuDetails() {
        BillingCallbacks callbacks = new BillingCallbacks(this);

            BillingClientImpl client = this.billingClient;
            ResponseDetails responseDetails;
            // checks whether product details can be queried, logging the outcome
            if (!client.isReady()) {
                responseDetails = BillingResults.serviceDisconnected;
                if(responseDetails.responseCode != 0){
                    client.logFailure(BillingResponseCodes.failureEvent(2, 5, responseDetails));
                }
                else{
                    client.logSuccess(BillingResponseCodes.successEvent(5));
                }
            }
            else{
                ResponseDetails defaultResult = BillingResults.defaultResult;
                // Only productDetailsSupported decides between ok and featureNotSupported here.
                if (client.productDetailsSupported) {
                    responseDetails = BillingResults.ok;
                } else {
                    responseDetails = BillingResults.featureNotSupported;
                }
                int responseCode = responseDetails.responseCode;
                zzga failurePayload = null;
                zzge successPayload = null;
                // Builds the failure log payload by hand. If building throws, the exception is
                // logged and logFailure receives null.
                if (responseCode != 0) {
                    int defaultCode = BillingResponseCodes.defaultCode;
                    try {
                        zzfz payloadBuilder = zzga.zzy();
                        zzgg resultBuilder = zzgk.zzy();
                        resultBuilder.zzn(responseDetails.responseCode);
                        resultBuilder.zzm(responseDetails.debugMessage);
                        resultBuilder.zzo(20);
                        payloadBuilder.zzl(resultBuilder);
                        payloadBuilder.zzn(5);
                        zzgz typeBuilder = zzhb.zzy();
                        typeBuilder.zzl(10);
                        payloadBuilder.zzm((zzhb) typeBuilder.zzf());
                        failurePayload = (zzga) payloadBuilder.zzf();
                    } catch (Exception e) {
                        zzb.zzl("BillingLogger", "Unable to create logging payload", e);
                    }
                    client.logFailure(failurePayload);
                }
                else {
                    // The success payload is built the same way, and a build error leaves it null.
                    int defaultCode = BillingResponseCodes.defaultCode;
                    try {
                        zzgd successBuilder = zzge.zzy();
                        successBuilder.zzm(5);
                        zzgz typeBuilder = zzhb.zzy();
                        typeBuilder.zzl(10);
                        successBuilder.zzl((zzhb) typeBuilder.zzf());
                        successPayload = (zzge) successBuilder.zzf();
                    } catch (Exception e) {
                        zzb.zzl("BillingLogger", "Unable to create logging payload", e);
                    }
                    client.logSuccess(successPayload);
                }
            }
            // Any non-zero precheck result, including a disconnected client, ends the query with
            // SkuLoadFailed rather than a BillingError.
            if(responseDetails.responseCode != 0){
                this.events.postValue(SkuLoadFailed.instance);
                return;
            }

            Iterable skus = (Iterable) SubscriptionPlan.Companion.skusListForGooglePlay();
            
            // collectionSizeOrDefault uses the size when skus is a collection and 10 otherwise.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(skus, 10));
            for (Object obj: skus) {
                ActivityZaiconDataHistoryBinding productBuilder = new ActivityZaiconDataHistoryBinding(10, false);
                productBuilder.productId = (String) obj;
                productBuilder.productType = "inapp";
                // A null plan id aborts the whole query with IllegalArgumentException, so nothing
                // is sent.
                if (obj == null) {
                    throw new IllegalArgumentException("Product id must be provided.");
                }
                arrayList.add(new PurchaseEntry(productBuilder));
            }
            ActivityHolder params = new ActivityHolder(0, false);
            // An empty plan list throws instead of running a query.
            if (arrayList.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }
            // Gathers the distinct purchaseToken values of the entries, ignoring play_pass_subs.
            // Two or more distinct values throw, so a single value or none passes.
            HashSet hashSet = new HashSet();
            for (PurchaseEntry entry : (ArrayList<PurchaseEntry>) arrayList) {
                if (!"play_pass_subs".equals(entry.purchaseToken)) {
                    hashSet.add(entry.purchaseToken);
                }
            }
            if (hashSet.size() > 1) {
                throw new IllegalArgumentException("All products should be of the same product type.");
            }
            // The entry list goes into params.target, and the holder is wrapped in
            // MultiRoleHandler as the query's parameters.
            params.target = zzai.zzj(arrayList);
            MultiRoleHandler queryParams = new MultiRoleHandler(params);
            client = this.billingClient;
            // Readiness and support are checked again for the query itself. Each failure picks its
            // own result and is logged before falling through to the empty-list callback below.
            boolean ready = client.isReady();
            ResponseDetails responseDetailsAsync;
            if (!ready) {
                responseDetailsAsync = BillingResults.serviceDisconnected;
                client.logFailure(BillingResponseCodes.failureEvent(2, 7, responseDetailsAsync));
            } else if (!client.productDetailsSupported) {
                zzb.zzk("BillingClient", "Querying product details is not supported.");
                responseDetailsAsync = BillingResults.featureNotSupported;
                client.logFailure(BillingResponseCodes.failureEvent(20, 7, responseDetailsAsync));
            } else if (client.executeAsync(new QueryCallable(client, queryParams, callbacks,1), 30000L, new ResultRunnable(9, client, callbacks), client.getUiHandler()) == null) {
                responseDetailsAsync = ResponseDetails.of(client.getConnectionResult());
                client.logFailure(BillingResponseCodes.failureEvent(25,  7, responseDetailsAsync));
            } else {
                // The query was scheduled and the callbacks will get its result, so the empty-list
                // fallback is skipped.
                return;
            }


            callbacks.onSkuDetailsResponse(responseDetailsAsync, new ArrayList());
    }

    /**
     * Code 0 posts Connected. Any other code, including the already-connecting and closed cases
     * from startConnection, posts a BillingError tagged #onBillingSetupFinished.
     */
    public final void onBillingSetupFinished(ResponseDetails billingResult) {
        if(billingResult.responseCode == 0){
            events.postValue(Connected.instance);
        }
        else{
            events.postValue(new BillingError(billingResult, tag+"#onBillingSetupFinished"));
        }
    }

    /**
     * A null list with code 0 falls to the error branch. purchases is stored before the event, so
     * observers that read it on PurchasesUpdated see the new list. setValue means this must run on
     * the main thread.
     */
    public final void onPurchasesUpdated(
            ResponseDetails billingResult, List purchases) {
        if(billingResult.responseCode == 0 && purchases != null){
            this.purchases = purchases;
            this.events.setValue(PurchasesUpdated.instance);
        }
        else if(billingResult.responseCode == 1){
            this.events.setValue(ConnectionState.userCancelled);
        }
        else{
            this.events.setValue(new BillingError(billingResult, tag+"#onPurchasesUpdated"));
        }
    }

    /** Connects to the billing service again (the plan screen's handler asks after a lost connection). */
    public final void reconnect() {
        startConnection();
    }

    /** Queries the plans' product details (the plan screen's name for querySkuDetails). */
    public final void queryProducts() {
        querySkuDetails();
    }

    /**
     * Without a network connection it returns without posting anything. Otherwise it posts
     * connecting. An already-ready client reports ok at once, and a client in state 1 (connecting)
     * or 3 (closed) reports the matching result through onBillingSetupFinished. In any other case
     * it binds the Play Store billing service, and the outcome is left to the BillingTask
     * connection built with this view model.
     */
    public final void startConnection() {
        if(!AppUtils.isNetworkConnected(this.app)){
            return;
        }
        events.postValue(ConnectionState.connecting);
        BillingClientImpl client = billingClient;
        if (client.isReady()) {
            zzb.zzj("BillingClient", "Service connection is valid. No need to re-initialize.");
            client.logSuccess(BillingResponseCodes.successEvent(6));
            onBillingSetupFinished(BillingResults.ok);
            return;
        }
        if (client.state == 1) {
            zzb.zzk("BillingClient", "Client is already in the process of connecting to billing service.");
            ResponseDetails connecting = BillingResults.alreadyConnecting;
            client.logFailure(BillingResponseCodes.failureEvent(37, 6, connecting));
            onBillingSetupFinished(connecting);
            return;
        }
        if (client.state == 3) {
            zzb.zzk("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
            ResponseDetails closed = BillingResults.serviceDisconnected;
            client.logFailure(BillingResponseCodes.failureEvent(38, 6, closed));
            onBillingSetupFinished(closed);
            return;
        }
        // State 1 is set before binding, so a second call made while binding takes the
        // already-connecting branch.
        client.state = 1;
        zzb.zzj("BillingClient", "Starting in-app billing setup.");
        client.serviceConnection = new BillingTask(client, this);
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        // reason code reported when the service cannot be bound
        int reason = 1;
        // Only the first resolved service is used, and it is accepted only if it belongs to
        // com.android.vending and has a class name, so a service in another package is never
        // bound.
        List<ResolveInfo> queryIntentServices = client.context.getPackageManager().queryIntentServices(intent, 0);
        if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
            ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;
            if (serviceInfo != null) {
                String packageName = serviceInfo.packageName;
                String name = serviceInfo.name;
                if ("com.android.vending".equals(packageName) && name != null) {
                    ComponentName componentName = new ComponentName(packageName, name);
                    Intent intent2 = new Intent(intent);
                    intent2.setComponent(componentName);
                    intent2.putExtra("playBillingLibraryVersion", client.libraryVersion);
                    // Flag 1 is Context.BIND_AUTO_CREATE. A true return means binding has started;
                    // setup finishes through the connection.
                    if (client.context.bindService(intent2, client.serviceConnection, 1)) {
                        zzb.zzj("BillingClient", "Service was bonded successfully.");
                        return;
                    }
                    zzb.zzk("BillingClient", "Connection to Billing service is blocked.");
                    reason = 39;
                } else {
                    zzb.zzk("BillingClient", "The device doesn't have valid Play Store.");
                    reason = 40;
                }
            }
        } else {
            reason = 41;
        }
        // Every failed path ends here with state reset to 0, so a later call can retry. The logged
        // reason is 39 if binding was refused, 40 for a wrong package or a missing name, 41 when
        // nothing resolved, or 1 when the first match had no serviceInfo.
        client.state = 0;
        zzb.zzj("BillingClient", "Billing service unavailable on device.");
        ResponseDetails unavailable = BillingResults.billingUnavailable;
        client.logFailure(BillingResponseCodes.failureEvent(reason, 6, unavailable));
        onBillingSetupFinished(unavailable);
    }

    /**
     * Throws the given throwable through an unchecked generic cast, so checked exceptions leave
     * the constructor unwrapped; the RuntimeException return type only lets callers write throw
     * rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
