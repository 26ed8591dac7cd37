/*
 * Gathers many unrelated callbacks into one class. The kind chosen at construction and the untyped
 * target decide which role an instance plays, and most instance methods cast target to the type
 * they need. Roles include dialog callbacks for InventorySearchFragment and other screens,
 * Firebase Remote Config reads that fall back from activated values to defaults, RecyclerView
 * layout and animation helpers, Room migration indexing, lock delegation, billing and in-app
 * messaging callbacks, and static logging entry points over plantedTrees. Calling a method on an
 * instance built for a different role fails with ClassCastException, so each method must be paired
 * with the matching constructor.
 */
package app.dispatch5;

import app.device.ActionListener;
import app.device.AppUtils;
import app.dialog.ClearCallback;
import app.dialog.ScreenCallbacks;
import inventory.sync.ResponseBodyCallback;
import app.bravifen.QuantityInputViewHolder;
import com.google.android.material.internal.CollapsingTextHelper;
import app.state.StateHolder;
import app.state.StateItem;
import app.packingslip.PackingSlipActionRunnable;

import androidx.recyclerview.widget.RecyclerView.LayoutParams;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemHolderInfo;

import Za.W1_2;
import Za.h1_2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.ResultReceiver;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.internal.play_billing.zzb;
import com.norvirix.twics.inventorymanager.service.DailyWorker;
import com.norvirix.twics.inventorymanager.ui.bravifen.BraviFenActivity;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsActivity;
import com.norvirix.twics.inventorymanager.ui.cysavel_and_receive.split.CysaVelAndReceiveSplitSelectActivity;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.Lock;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay;
import com.google.firebase.inappmessaging.display.internal.RenewableTimer;
import com.google.firebase.inappmessaging.internal.AnalyticsEventsManager;
import com.google.firebase.inappmessaging.model.InAppMessage;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import androidx.core.app.FrameMetricsAggregator;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import androidx.room.migration.Migration;

import kotlinx.coroutines.CompletableDeferred;

import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderKt;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializedPackageFragment;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class TaggedHandler implements ScreenCallbacks, com.google.android.gms.tasks.SuccessContinuation, androidx.activity.result.ActivityResultCallback, ResponseBodyCallback, ClearCallback, kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDataFinder, ActionListener, kotlin.reflect.jvm.internal.impl.storage.SimpleLock,
        StateHolder, FlowableOnSubscribe, RenewableTimer.Callback {

    /**
     * Only onCancel, onConfirm and the int constructor branch on kind; the other methods rely on
     * target alone.
     */
    public final int kind;
    /**
     * Cast by each role's methods; it is set by the constructors, and kind 6 leaves it null.
     */
    public Object target;

    /**
     * The handlers planted as log trees (the app's copy of Timber's forest); the static log methods
     * hand every message to each of them. None is planted unless a caller adds one.
     */
    public static volatile TaggedHandler[] plantedTrees = new TaggedHandler[0];

    /**
     * Only kind 0 reacts: it dismisses the dialog that ErrorMessageHandler kind 1 stored in
     * helper, and does nothing if none was stored.
     */
    @Override
    public void onCancel() {
        switch (this.kind) {
            case 0:
                androidx.fragment.app.DialogFragment dialogFragment = ((InventorySearchFragment) this.target).helper;
                if (dialogFragment != null) {
                    dialogFragment.dismiss();
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Sets the collapsed typeface only when it differs by reference from the current one, so a
     * repeated call with the same Typeface changes nothing.
     */
    public void t(Typeface typeface) {
        CollapsingTextHelper holder = (CollapsingTextHelper) this.target;
        if (typeface != holder.getCollapsedTypeface()) {
            holder.setCollapsedTypeface(typeface);
        }
    }

    /**
     * Completes the deferred with a ConsumeResult that pairs the billing result with value; a null
     * result throws before completion, so the deferred stays incomplete.
     */
    public void completeDeferred(BillingResult result, String value) {
        CompletableDeferred deferred = (CompletableDeferred) this.target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deferred, "$deferred");
        kotlin.jvm.internal.Intrinsics.checkNotNull(result);
        ConsumeResult wrapped = new ConsumeResult(result, value);
        deferred.complete(wrapped);
    }

    /**
     * Fills three fields of a new g7.q_2 from separate W1_2.a() calls and sets W to the target.
     */
    public g7.q_2 buildResult() {
        h1_2 source = (h1_2) this.target;
        g7.q_2 built = new g7.q_2();
        built.X = W1_2.a();
        built.Y = W1_2.a();
        built.Z = W1_2.a();
        built.W = source;
        return built;
    }

    /**
     * Looks at every package fragment for the class's package and returns the first non-null
     * ClassData from a DeserializedPackageFragment. Other fragment types are skipped, and null
     * means no fragment knows the class.
     */
    @Override
    public ClassData findClassData(ClassId classId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(classId, "classId");
        FqName packageName = classId.getPackageFqName();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(packageName, "getPackageFqName(...)");
        for (PackageFragmentDescriptor fragment : PackageFragmentProviderKt.packageFragments((PackageFragmentProvider) this.target, packageName)) {
            if (fragment instanceof DeserializedPackageFragment) {
                ClassData classData = ((DeserializedPackageFragment) fragment).getClassDataFinder().findClassData(classId);
                if (classData != null) {
                    return classData;
                }
            }
        }
        return null;
    }

    /**
     * Resolution order is the activated config, then the defaults, then 0.0. Listeners are called
     * only when the activated value is used.
     */
    public double getDoubleValue(String str) {
        ConfigGetParameterHandler handler = ((FirebaseRemoteConfig) this.target).getHandler;
        ConfigCacheClient activeCache = handler.activatedConfigsCache;
        ConfigContainer activeConfig = activeCache.getBlocking();
        Double defaultNumber = null;
        Double activeNumber;
        if (activeConfig != null) {
            try {
                // getDouble throws JSONException for a missing key or a non-numeric value such as
                // "abc", and either case is treated as absent, so the defaults are tried next.
                activeNumber = activeConfig.getConfigs().getDouble(str);
            } catch (JSONException e) {
                activeNumber = null;
            }
        } else {
            activeNumber = null;
        }
        double doubleValue;
        if (activeNumber != null) {
            handler.callListeners(str, activeCache.getBlocking());
            doubleValue = activeNumber;
        } else {
            ConfigContainer defaultConfig = handler.defaultConfigsCache.getBlocking();
            if (defaultConfig != null) {
                try {
                    defaultNumber = defaultConfig.getConfigs().getDouble(str);
                } catch (JSONException e) {
                }
            }
            if (defaultNumber != null) {
                doubleValue = defaultNumber;
            } else {
                Pattern truePattern = ConfigGetParameterHandler.TRUE_REGEX;
                // No usable value in either cache yields 0.0.
                doubleValue = 0.0;
            }
        }
        return doubleValue;
    }

    /**
     * Right edge of the usable width: width minus right padding, for example 1080 - 16 = 1064.
     */
    public int x() {
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) this.target;
        return layoutManager.getWidth() - layoutManager.getPaddingRight();
    }

    public View J(int index) {
        return ((RecyclerView.LayoutManager) this.target).getChildAt(index);
    }

    /**
     * Left edge including decorations and the left margin, for example a decorated left of 40 with
     * an 8 margin gives 32. The cast throws if the view's params are not
     * RecyclerView.LayoutParams.
     */
    public int l(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) this.target;
        return layoutManager.getDecoratedLeft(view) - layoutParams.leftMargin;
    }

    /**
     * Mirrors l on the right side, adding the right margin, for example 400 + 8 = 408.
     */
    public int K(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) this.target;
        return layoutManager.getDecoratedRight(view) + layoutParams.rightMargin;
    }

    /**
     * Returns the same target for every index; index is not used.
     */
    @Override
    public StateItem get(int index) {
        return (StateItem) this.target;
    }

    /**
     * The active value is tested against TRUE_REGEX, then FALSE_REGEX, and listeners are called on
     * a match. An unmatched or missing active value falls back to the default, where only a
     * TRUE_REGEX match gives true. Anything else, including no value at all, gives false.
     */
    public boolean getBooleanValue(String str) {
        ConfigGetParameterHandler handler = ((FirebaseRemoteConfig) this.target).getHandler;
        ConfigCacheClient activeCache = handler.activatedConfigsCache;
        String activeValue = ConfigGetParameterHandler.getStringFromCache(activeCache, str);
        Pattern falsePattern = ConfigGetParameterHandler.FALSE_REGEX;
        Pattern truePattern = ConfigGetParameterHandler.TRUE_REGEX;
        boolean matched = true;
        if (activeValue != null) {
            if (truePattern.matcher(activeValue).matches()) {
                handler.callListeners(str, activeCache.getBlocking());
                return matched;
            }
            if (falsePattern.matcher(activeValue).matches()) {
                handler.callListeners(str, activeCache.getBlocking());
                return false;
            }
        }
        String defaultValue = ConfigGetParameterHandler.getStringFromCache(handler.defaultConfigsCache, str);
        if (defaultValue != null) {
            if (truePattern.matcher(defaultValue).matches()) {
                return matched;
            }
            falsePattern.matcher(defaultValue).matches();
        }
        return false;
    }

    /**
     * The active value wins and triggers listeners; otherwise the default is used, and otherwise
     * "", so null is never returned. A null key throws at once.
     */
    public String getStringValue(String key) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        ConfigGetParameterHandler handler = ((FirebaseRemoteConfig) this.target).getHandler;
        ConfigCacheClient activeCache = handler.activatedConfigsCache;
        String value = ConfigGetParameterHandler.getStringFromCache(activeCache, key);
        if (value != null) {
            handler.callListeners(key, activeCache.getBlocking());
        } else {
            value = ConfigGetParameterHandler.getStringFromCache(handler.defaultConfigsCache, key);
            if (value == null) {
                value = "";
            }
        }
        return value;
    }

    /**
     * Left padding; together with x() it bounds the horizontal space for children.
     */
    public int r() {
        return ((RecyclerView.LayoutManager) this.target).getPaddingLeft();
    }

    /**
     * Delegates to the Lock given to the kind 22 constructor; every lock must be matched by an
     * unlock on the same instance.
     */
    @Override
    public void lock() {
        ((Lock) this.target).lock();
    }

    @Override
    public void onAction() {
        androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) this.target;
        androidx.fragment.app.FragmentManager fragmentManager = fragment.getParentFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        androidx.fragment.app.FragmentManager attachedManager = fragment.isAdded() ? fragment.getParentFragmentManager() : null;
        if (attachedManager != null && attachedManager != fragmentManager) {
            throw new IllegalStateException("Cannot detach Fragment attached to a different FragmentManager. Fragment "
                    + fragment.toString() + " is already attached to a FragmentManager.");
        }
        // Detach and re-attach the fragment so that its view is rebuilt
        transaction.detach(fragment);
        transaction.attach(fragment);
        // commit is asynchronous, and it throws IllegalStateException if the host has already
        // saved its state.
        transaction.commit();
    }

    /**
     * Clears the estimated delivery date on the row's loading stock and redraws only that row
     * through its adapter.
     */
    @Override
    public void onClear() {
        QuantityInputViewHolder holder = (QuantityInputViewHolder) this.target;
        holder.itemModel.getLoadingStock().mEstimatedPurchaseDeliveryDate = "";
        int position = holder.getBindingAdapterPosition();
        holder.adapter.notifyItemChanged(position);
    }

    /**
     * Forwards the billing response code and the intent extras to the receiver, if one is
     * registered. It logs when resultCode is not RESULT_OK (-1) or the response code is not 0, and
     * then always finishes the activity.
     */
    public void g(Object value) {
        ActivityResult result = (ActivityResult) value;
        ProxyBillingActivityV2 activity = (ProxyBillingActivityV2) this.target;
        Intent intent = result.getData();
        int responseCode = zzb.zze(intent, "ProxyBillingActivityV2").getResponseCode();
        ResultReceiver receiver = activity.alternativeBillingOnlyResultReceiver;
        if (receiver != null) {
            // A null result intent sends null extras rather than failing.
            receiver.send(responseCode, intent == null ? null : intent.getExtras());
        }
        int resultCode = result.getResultCode();
        if (resultCode != -1 || responseCode != 0) {
            zzb.zzk("ProxyBillingActivityV2",
                    "Alternative billing only dialog finished with resultCode " + resultCode + " and billing's responseCode: "
                    + responseCode);
        }
        activity.finish();
    }

    /**
     * Kind 0 starts SignUpTask only if AppUtils.check passes for the fragment's context. Kind 9
     * finishes a BraviFenActivity, kind 19 runs a PackingSlipActionRunnable off the main thread,
     * and any other kind finishes a CysaVelAndReceiveSplitSelectActivity.
     */
    @Override
    public void onConfirm() {
        switch (this.kind) {
            case 0:
                InventorySearchFragment inventorySearchFragment = (InventorySearchFragment) this.target;
                if (AppUtils.check(inventorySearchFragment.requireContext(), "アカウント作成")) {
                    new SignUpTask(inventorySearchFragment).execute(new Void[0]);
                    return;
                }
                return;
            case 9:
                ((BraviFenActivity) this.target).finish();
                return;
            case 19:
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new PackingSlipActionRunnable((CysaVelDetailsActivity) this.target, 1));
                // shutdown lets the queued runnable finish but accepts no further tasks, so the
                // thread ends after that one task.
                executor.shutdown();
                return;
            default:
                ((CysaVelAndReceiveSplitSelectActivity) this.target).finish();
                return;
        }
    }

    /**
     * Records the exception with the worker's Crashlytics instance; a null exception throws before
     * anything is recorded.
     */
    @Override
    public void onError(Throwable ex) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ex, "ex");
        ((DailyWorker) this.target).crashlytics.recordException(ex);
    }

    /**
     * Any non-null response body triggers DailyWorker.fetchDailyData on the target worker.
     */
    @Override
    public void onResponse(ResponseBody response) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
        DailyWorker.fetchDailyData((DailyWorker) this.target);
    }

    /**
     * Registers a listener wrapping the emitter under the "fiam" origin and keeps the returned
     * handle on the manager.
     */
    @Override
    public void subscribe(FlowableEmitter emitter) {
        AnalyticsEventsManager analytics = (AnalyticsEventsManager) this.target;
        AnalyticsConnector connector = analytics.analyticsConnector;
        AnalyticsEventsManager.FiamAnalyticsConnectorListener listener = new AnalyticsEventsManager.FiamAnalyticsConnectorListener(emitter);
        analytics.handle = connector.registerAnalyticsConnectorListener("fiam", listener);
    }

    /**
     * When the timer runs out while a message is shown and callbacks are set, it reports an
     * impression; if either is null, nothing is reported.
     */
    @Override
    public void onFinish() {
        FirebaseInAppMessagingDisplay inner = (FirebaseInAppMessagingDisplay) this.target;
        InAppMessage listener = inner.inAppMessage;
        if (listener != null) {
            FirebaseInAppMessagingDisplayCallbacks callback = inner.callbacks;
            if (callback != null) {
                Object unused = listener.getCampaignMetadata().getCampaignId();
                callback.impressionDetected();
            }
        }
    }

    @Override
    public void unlock() {
        ((Lock) this.target).unlock();
    }

    public void unregisterActivity(Activity activity) {
        // Only the first reference to this activity is removed, and its frame-metrics listener
        // is taken off the window (FrameMetricsAggregator.remove).
        FrameMetricsAggregator aggregator = (FrameMetricsAggregator) this.target;
        aggregator.remove(activity);
    }

    @Override
    public Task then(Object value) {
        List list = (List) value;
        // Throws NullPointerException if the handler has no target.
        Objects.requireNonNull(this.target);
        // Each code the detector found is handed on with its bounds (ViewBounds), as the barcode
        // graphics read them.
        List<app.layout.bounds.ViewBounds> found = new ArrayList<>();
        for (Object code : list) {
            found.add(code instanceof app.layout.bounds.ViewBounds ? (app.layout.bounds.ViewBounds) code
                    : new app.layout.bounds.ViewBounds((com.google.mlkit.vision.barcode.common.internal.BarcodeSource) code));
        }
        // The task is already complete, so the continuation chain moves on without waiting.
        return Tasks.forResult(found);
    }

    /**
     * Indexes migrations by start version, then by end version in a sorted TreeMap. A later
     * migration with the same start and end replaces the earlier one.
     */
    public void addMigrations(Migration... migrations) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(migrations, "migrations");
        for (Migration migration : migrations) {
            int startVersion = migration.startVersion;
            LinkedHashMap map = (LinkedHashMap) this.target;
            Object obj = map.get(Integer.valueOf(startVersion));
            if (obj == null) {
                // The first migration for a given start version creates its inner sorted map.
                obj = new TreeMap();
                map.put(Integer.valueOf(startVersion), obj);
            }
            TreeMap treeMap = (TreeMap) obj;
            int endVersion = migration.endVersion;
            if (treeMap.containsKey(Integer.valueOf(endVersion))) {
                Objects.toString(treeMap.get(Integer.valueOf(endVersion)));
                migration.toString();
            }
            treeMap.put(Integer.valueOf(endVersion), migration);
        }
    }

    /**
     * Marks the holder non-recyclable for the animation. With no previous info or an unchanged
     * position it animates an add; otherwise it animates a move, for example from (0,100) to
     * (0,200).
     */
    public void animateAdd(ViewHolder holder, ItemHolderInfo preInfo, ItemHolderInfo postInfo) {
        RecyclerView host = (RecyclerView) this.target;
        host.getClass();
        holder.setIsRecyclable(false);
        DefaultItemAnimator itemAnimator = (DefaultItemAnimator) host.getItemAnimator();
        boolean animated;
        if (preInfo == null || (preInfo.left == postInfo.left && preInfo.top == postInfo.top)) {
            animated = itemAnimator.animateAdd(holder);
        } else {
            animated = itemAnimator.animateMove(holder, preInfo.left, preInfo.top, postInfo.left, postInfo.top);
        }
        if (animated) {
            // A true result means the animator queued work, so RecyclerView's animation runner is
            // posted to run it.
            callRecyclerInternal(RecyclerView.class, host, "postAnimationRunner", null);
        }
    }

    /**
     * Calls a non-public member of RecyclerView or its ViewHolder/Recycler (the appearance and
     * disappearance callbacks of RecyclerView's view-info store reach into its own internals).
     */
    private static Object callRecyclerInternal(Class<?> owner, Object receiver, String name, ViewHolder holder) {
        try {
            // Picks the no-argument overload or the single ViewHolder overload; getDeclaredMethod
            // finds only members declared on owner itself.
            java.lang.reflect.Method method = holder == null ? owner.getDeclaredMethod(name) : owner.getDeclaredMethod(name, ViewHolder.class);
            method.setAccessible(true);
            return holder == null ? method.invoke(receiver) : method.invoke(receiver, holder);
        } catch (ReflectiveOperationException e) {
            // Any reflective failure, such as a member that does not exist, surfaces as
            // IllegalStateException wrapping the cause.
            throw new IllegalStateException("RecyclerView internal " + name, e);
        }
    }

    /** RecyclerView's own recycler (package-private field mRecycler). */
    private static RecyclerView.Recycler recyclerOf(RecyclerView host) {
        try {
            java.lang.reflect.Field field = RecyclerView.class.getDeclaredField("mRecycler");
            field.setAccessible(true);
            return (RecyclerView.Recycler) field.get(host);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("RecyclerView internal mRecycler", e);
        }
    }

    /**
     * Takes the holder out of scrap and registers it as an animating view before animating, so the
     * recycler does not reuse it mid-animation. A holder that is not removed and has moved is laid
     * out at its new place and animated as a move; otherwise it is animated out as a remove.
     */
    public void animateChange(ViewHolder holder, ItemHolderInfo preInfo, ItemHolderInfo postInfo) {
        RecyclerView host = (RecyclerView) this.target;
        callRecyclerInternal(RecyclerView.Recycler.class, recyclerOf(host), "unscrapView", holder);
        callRecyclerInternal(RecyclerView.class, host, "addAnimatingView", holder);
        holder.setIsRecyclable(false);
        DefaultItemAnimator itemAnimator = (DefaultItemAnimator) host.getItemAnimator();
        itemAnimator.getClass();
        int oldLeft = preInfo.left;
        int oldTop = preInfo.top;
        View view = holder.itemView;
        // Without postInfo, the view's current left and top are the target; for example, pre (0,0)
        // with the view still at (0,0) means no move, so animateRemove runs.
        int left = postInfo == null ? view.getLeft() : postInfo.left;
        int top = postInfo == null ? view.getTop() : postInfo.top;
        boolean animated;
        if (!((Boolean) callRecyclerInternal(ViewHolder.class, holder, "isRemoved", null)) && (oldLeft != left || oldTop != top)) {
            // Keeps the view's size and places it at the target, so animateMove can offset it back
            // to the old position and slide it in.
            view.layout(left, top, view.getWidth() + left, view.getHeight() + top);
            animated = itemAnimator.animateMove(holder, oldLeft, oldTop, left, top);
        } else {
            animated = itemAnimator.animateRemove(holder);
        }
        if (animated) {
            callRecyclerInternal(RecyclerView.class, host, "postAnimationRunner", null);
        }
    }

    private final void noOpP() {
    }

    private final void noOpQ() {
    }

    private final void noOpU() {
    }

    /**
     * Fixes kind at 5 and stores source as target.
     */
    public TaggedHandler(Object source, int variant, int flags) {
        this.kind = 5;
        this.target = source;
    }

    /**
     * Kinds 8, 10, 20 and 27 build a specific target, kind 6 leaves target null, and any other
     * kind gets a new ThreadLocal.
     */
    public TaggedHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 6:
                return;
            case 8: {
                FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance()");
                this.target = remoteConfig;
                FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
                // A minimum fetch interval of 0 lets every fetch reach the server instead of being
                // served from the cached config.
                settingsBuilder.setMinimumFetchIntervalInSeconds(0L);
                FirebaseRemoteConfigSettings settings = settingsBuilder.build();
                remoteConfig.setConfigSettingsAsync(settings);
                Context context = remoteConfig.context;
                HashMap hashMap = new HashMap();
                try {
                    Resources resources = context.getResources();
                    if (resources != null) {
                        // Parses the defaults XML as entry elements, each holding key and value.
                        // Event types 1, 2, 3 and 4 are XmlPullParser END_DOCUMENT, START_TAG,
                        // END_TAG and TEXT.
                        XmlPullParser xml = resources.getXml(2132082698);
                        int eventType = xml.getEventType();
                        String tagName = null;
                        String key = null;
                        String value = null;
                        while (true) {
                            if (eventType == 1) {
                                break;
                            } else if (eventType == 2) {
                                tagName = xml.getName();
                            } else if (eventType != 3) {
                                // Text is attributed to the most recent start tag; each end tag
                                // resets tagName, so text between tags is not taken as a value.
                                if (eventType == 4 && tagName != null) {
                                    switch (tagName) {
                                        case "value":
                                            value = xml.getText();
                                            break;
                                        case "key":
                                            key = xml.getText();
                                            break;
                                    }
                                }
                            } else {
                                // At each closing entry the pair is stored only if both parts were
                                // seen, then both are cleared; an entry with only a key is
                                // dropped, and a repeated key keeps the last value.
                                if (xml.getName().equals("entry")) {
                                    if (!(key == null || value == null)) {
                                        hashMap.put(key, value);
                                    }
                                    key = null;
                                    value = null;
                                }
                                tagName = null;
                            }
                            eventType = xml.next();
                        }
                    }
                } catch (XmlPullParserException | IOException unused) {
                }
                ConfigContainer defaults;
                try {
                    ConfigContainer.Builder builder = ConfigContainer.newBuilder();
                    builder.replaceConfigsWith(new JSONObject(hashMap));
                    defaults = builder.build();
                } catch (JSONException e) {
                    // On JSONException the constructor returns without storing any defaults.
                    Tasks.forResult(null);
                    return;
                }
                // Storing the defaults here is what lets getStringValue, getDoubleValue and
                // getBooleanValue fall back to these values.
                remoteConfig.defaultConfigsCache.put(defaults).onSuccessTask(unused -> Tasks.forResult(null));
                return;
            }
            case 10: {
                // Frame-metrics aggregator tracking total frame durations only.
                this.target = new FrameMetricsAggregator(FrameMetricsAggregator.TOTAL_DURATION);
                return;
            }
            case 20:
                // Kind 20 starts with an empty map that addMigrations fills.
                this.target = new LinkedHashMap();
                return;
            case 27:
                this.target = h1_2.Y;
                return;
            default:
                this.target = new ThreadLocal();
                return;
        }
    }

    /**
     * Stores target and kind as given; the caller must match them to the methods it calls.
     */
    public TaggedHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 29 wraps the context in a y3.d_2.
     */
    public TaggedHandler(Context context) {
        this.kind = 29;
        y3.d_2 wrapper = new y3.d_2(context);
        this.target = wrapper;
    }

    /**
     * Kind 22, for lock and unlock; a null lock throws at once.
     */
    public TaggedHandler(Lock lock) {
        this.kind = 22;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lock, "lock");
        this.target = lock;
    }

    /**
     * Passes the activity result to g, which handles the billing result.
     */
    @Override
    public void onActivityResult(Object value) {
        g(value);
    }

    /**
     * getString, get, getRemoteUrl, getUrl and configValue all return getStringValue(key)
     * unchanged.
     */
    public String getString(String key) {
        return getStringValue(key);
    }

    /** The remote setting under key as text (help page URLs of the confirm screen). */
    public String get(String key) {
        return getStringValue(key);
    }

    public long getLong(String key) {
        // The cast truncates toward zero, so 3.9 becomes 3, -2.5 becomes -2 and NaN becomes 0.
        return (long) getDoubleValue(key);
    }

    public String getRemoteUrl(String key) {
        return getStringValue(key);
    }

    public String getUrl(String key) {
        return getStringValue(key);
    }

    public String configValue(String key) {
        return getStringValue(key);
    }

    /**
     * Sends the message to Timber at debug level.
     */
    public void log(String message) {
        timber.log.Timber.d(message);
    }

    public void logInfo() {
        logInfo(new Object[0]);
    }

    public static void flushAll() {
        // The volatile array is read once, so a concurrent replacement does not affect the loop in
        // progress.
        TaggedHandler[] trees = plantedTrees;
        for (TaggedHandler tree : trees) {
            tree.getClass();
            flushAll();
        }
    }

    public static void logVerbose(Object... objArr) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(objArr, "args");
        for (TaggedHandler tree : plantedTrees) {
            // Each planted tree gets its own copy of the arguments, so changes one tree makes to
            // the array do not reach the next.
            Object[] copyOf = Arrays.copyOf(objArr, objArr.length);
            // getClass throws NullPointerException if a slot in the array is null.
            tree.getClass();
            logVerbose(copyOf);
        }
    }

    public static void logDebug(Object... objArr) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(objArr, "args");
        for (TaggedHandler tree : plantedTrees) {
            Object[] copyOf = Arrays.copyOf(objArr, objArr.length);
            tree.getClass();
            logDebug(copyOf);
        }
    }

    public static void logError(Object... objArr) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(objArr, "args");
        for (TaggedHandler tree : plantedTrees) {
            Object[] copyOf = Arrays.copyOf(objArr, objArr.length);
            tree.getClass();
            logError(copyOf);
        }
    }

    public static void flushQuietly() {
        TaggedHandler[] trees = plantedTrees;
        for (TaggedHandler tree : trees) {
            tree.getClass();
            flushQuietly();
        }
    }

    public static void logInfo(Object... objArr) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(objArr, "args");
        // With an empty plantedTrees the loop body never runs.
        for (TaggedHandler tree : plantedTrees) {
            Object[] copyOf = Arrays.copyOf(objArr, objArr.length);
            tree.getClass();
            logInfo(copyOf);
        }
    }

    public static void logWarning(Object... objArr) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(objArr, "args");
        for (TaggedHandler tree : plantedTrees) {
            Object[] copyOf = Arrays.copyOf(objArr, objArr.length);
            tree.getClass();
            logWarning(copyOf);
        }
    }
}
