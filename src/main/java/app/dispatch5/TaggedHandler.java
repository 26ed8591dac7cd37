package app.dispatch5;

import app.device.ActionListener;
import app.device.AppUtils;
import app.dialog.ClearCallback;
import app.dialog.ScreenCallbacks;
import inventory.sync.ResponseBodyCallback;
import app.purchase.PurchaseRowHolder;
import app.screens.ReloadableFragment;
import app.state.StateHolder;
import app.state.StateItem;
import app.packingslip.PackingSlipActionRunnable;

import V2.c0_2;
import V2.r0_2;
import V2.z0_2;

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

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * One class carries many unrelated behaviours; kind and the runtime type of target decide which
 * methods are valid, and calling a method on an instance built for another kind fails with a
 * ClassCastException.
 */
public class TaggedHandler implements ScreenCallbacks, com.google.android.gms.tasks.SuccessContinuation, androidx.activity.result.ActivityResultCallback, ResponseBodyCallback, ClearCallback, kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDataFinder, ActionListener, kotlin.reflect.jvm.internal.impl.storage.SimpleLock,
        StateHolder {

    public final int kind;
    public Object target;

    @Override
    public void onCancel() {
        switch (this.kind) {
            case 0:
                androidx.fragment.app.DialogFragment dialogFragment = ((InventorySearchFragment) this.target).helper;
                if (dialogFragment != null) {
                    // A null helper means no dialog was ever shown, so there is nothing to
                    // dismiss.
                    dialogFragment.dismiss();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void t(Typeface typeface) {
        com.google.android.material.internal.b_2 holder = (com.google.android.material.internal.b_2) this.target;
        if (holder.m(typeface)) {
            holder.i(false);
        }
    }

    public void completeDeferred(R3.g_2 result, String value) {
        md.m_2 deferred = (md.m_2) this.target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deferred, "$deferred");
        kotlin.jvm.internal.Intrinsics.checkNotNull(result);
        R3.i wrapped = new R3.i(result, value);
        ((md.n_2) deferred).X(wrapped);
    }

    public g7.q_2 buildResult() {
        h1_2 source = (h1_2) this.target;
        g7.q_2 built = new g7.q_2();
        built.X = W1_2.a();
        built.Y = W1_2.a();
        built.Z = W1_2.a();
        built.W = source;
        return built;
    }

    @Override
    public Uc.d_2 f(Hc.b_2 classId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(classId, "classId");
        Hc.c_2 packageName = classId.g();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(packageName, "getPackageFqName(...)");
        for (ic.F_2 fragment : (ArrayList<ic.F_2>) h6.b_2.C((ic.G_2) this.target, packageName)) {
            if (fragment instanceof Vc.c_2) {
                Uc.d_2 classData = ((Vc.c_2) fragment).f0.f(classId);
                if (classData != null) {
                    return classData;
                }
            }
        }
        return null;
    }

    public double getDoubleValue(String str) {
        x7.g_2 handler = ((w7.b_2) this.target).h;
        x7.c_2 activeCache = handler.c;
        x7.d_2 activeConfig = activeCache.c();
        Double defaultNumber = null;
        Double activeNumber;
        if (activeConfig != null) {
            try {
                activeNumber = activeConfig.b.getDouble(str);
            } catch (JSONException e) {
                activeNumber = null;
            }
        } else {
            activeNumber = null;
        }
        double doubleValue;
        // When the active config has no number, the default config is tried next, and when that
        // has none either the result is 0.0.
        if (activeNumber != null) {
            handler.a(str, activeCache.c());
            doubleValue = activeNumber;
        } else {
            x7.d_2 defaultConfig = handler.d.c();
            if (defaultConfig != null) {
                try {
                    defaultNumber = defaultConfig.b.getDouble(str);
                } catch (JSONException e) {
                }
            }
            if (defaultNumber != null) {
                doubleValue = defaultNumber;
            } else {
                Pattern truePattern = x7.g_2.e;
                doubleValue = 0.0;
            }
        }
        return doubleValue;
    }

    @Override
    public int x() {
        androidx.recyclerview.widget.b_2 layoutManager = (androidx.recyclerview.widget.b_2) this.target;
        // This is the end edge of the content area, equal to the stored width minus the right
        // padding; for example 1080 minus 32 gives 1048.
        return layoutManager.j0 - layoutManager.getPaddingRight();
    }

    @Override
    public View J(int index) {
        return ((androidx.recyclerview.widget.b_2) this.target).F(index);
    }

    @Override
    public int l(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (c0_2) view.getLayoutParams();
        ((androidx.recyclerview.widget.b_2) this.target).getClass();
        // The left margin is subtracted so that the returned start edge includes the margin.
        return androidx.recyclerview.widget.b_2.L(view) - layoutParams.leftMargin;
    }

    @Override
    public int K(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (c0_2) view.getLayoutParams();
        ((androidx.recyclerview.widget.b_2) this.target).getClass();
        return androidx.recyclerview.widget.b_2.O(view) + layoutParams.rightMargin;
    }

    @Override
    public StateItem get(int index) {
        // The index is ignored and the same single target is returned for every position.
        return (StateItem) this.target;
    }

    public boolean getBooleanValue(String str) {
        x7.g_2 handler = ((w7.b_2) this.target).h;
        x7.c_2 activeCache = handler.c;
        // The active config is consulted first and the defaults second, and handler.a runs only
        // when the value comes from the active config.
        String activeValue = x7.g_2.c(activeCache, str);
        Pattern falsePattern = x7.g_2.f;
        Pattern truePattern = x7.g_2.e;
        boolean matched = true;
        if (activeValue != null) {
            if (truePattern.matcher(activeValue).matches()) {
                handler.a(str, activeCache.c());
                return matched;
            }
            if (falsePattern.matcher(activeValue).matches()) {
                handler.a(str, activeCache.c());
                return false;
            }
        }
        String defaultValue = x7.g_2.c(handler.d, str);
        if (defaultValue != null) {
            if (truePattern.matcher(defaultValue).matches()) {
                return matched;
            }
            // A default value that matches neither pattern still gives false, just like a value
            // that matches the false pattern.
            falsePattern.matcher(defaultValue).matches();
        }
        return false;
    }

    public String getStringValue(String key) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        x7.g_2 handler = ((w7.b_2) this.target).h;
        x7.c_2 activeCache = handler.c;
        String value = x7.g_2.c(activeCache, key);
        if (value != null) {
            handler.a(key, activeCache.c());
        } else {
            value = x7.g_2.c(handler.d, key);
            if (value == null) {
                // A key that is missing from both configs gives an empty string, never null.
                value = "";
            }
        }
        return value;
    }

    @Override
    public int r() {
        return ((androidx.recyclerview.widget.b_2) this.target).getPaddingLeft();
    }

    @Override
    public void lock() {
        ((Lock) this.target).lock();
    }

    @Override
    public void onAction() {
        androidx.fragment.app.Fragment fragment = (ReloadableFragment) this.target;
        androidx.fragment.app.FragmentManager fragmentManager = fragment.getParentFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        androidx.fragment.app.FragmentManager attachedManager = fragment.isAdded() ? fragment.getParentFragmentManager() : null;
        // A fragment that belongs to a different FragmentManager cannot be detached by this
        // transaction, so this throws before any operation is queued.
        if (attachedManager != null && attachedManager != fragmentManager) {
            throw new IllegalStateException("Cannot detach Fragment attached to a different FragmentManager. Fragment "
                    + fragment.toString() + " is already attached to a FragmentManager.");
        }
        // Detach and re-attach the fragment so that its view is rebuilt
        transaction.detach(fragment);
        // Detach is queued before attach, in that order, so one commit rebuilds the fragment view
        // in place.
        transaction.attach(fragment);
        transaction.commit();
    }

    @Override
    public void onClear() {
        PurchaseRowHolder holder = (PurchaseRowHolder) this.target;
        // The date is cleared to an empty string, not null, and then only this row is refreshed.
        holder.rowData.getPurchase().mEstimatedPurchaseDeliveryDate = "";
        int position = holder.b();
        holder.adapter.e(position);
    }

    @Override
    public void g(Object value) {
        ActivityResult result = (ActivityResult) value;
        ProxyBillingActivityV2 activity = (ProxyBillingActivityV2) this.target;
        Intent intent = result.X;
        int responseCode = zzb.zze(intent, "ProxyBillingActivityV2").a;
        ResultReceiver receiver = activity.t0;
        if (receiver != null) {
            // The result receiver is told before the activity finishes, and gets null extras when
            // there is no intent.
            receiver.send(responseCode, intent == null ? null : intent.getExtras());
        }
        int resultCode = result.W;
        // Only a result code of -1 together with a response code of 0 counts as success; any other
        // pair is logged.
        if (resultCode != -1 || responseCode != 0) {
            zzb.zzk("ProxyBillingActivityV2",
                    "Alternative billing only dialog finished with resultCode " + resultCode + " and billing's responseCode: "
                    + responseCode);
        }
        activity.finish();
    }

    @Override
    public void onConfirm() {
        switch (this.kind) {
            case 0:
                InventorySearchFragment inventorySearchFragment = (InventorySearchFragment) this.target;
                // The sign-up task starts only when the check for the given label passes.
                if (AppUtils.check(inventorySearchFragment.C0(), "アカウント作成")) {
                    new SignUpTask(inventorySearchFragment).execute(new Void[0]);
                    return;
                }
                return;
            case 9:
                ((BraviFenActivity) this.target).finish();
                return;
            case 19:
                // Each confirm creates a new single-thread executor, and the runnable runs off the
                // calling thread.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new PackingSlipActionRunnable((CysaVelDetailsActivity) this.target, 1));
                return;
            default:
                ((CysaVelAndReceiveSplitSelectActivity) this.target).finish();
                return;
        }
    }

    @Override
    public void onError(Throwable ex) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ex, "ex");
        ((DailyWorker) this.target).crashlytics.recordException(ex);
    }

    @Override
    public void onResponse(ResponseBody response) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
        DailyWorker.fetchDailyData((DailyWorker) this.target);
    }

    @Override
    public void a(sb.i emitter) {
        U6.b_2 analytics = (U6.b_2) this.target;
        x6.d_2 connector = analytics.a;
        L0.a_2 listener = new L0.a_2(13);
        listener.X = emitter;
        analytics.c = connector.g("fiam", listener);
    }

    @Override
    public void c() {
        N6.f_2 inner = ((N6.d_2) this.target).d0;
        Y6.h_2 listener = inner.f0;
        if (listener != null) {
            L6.s_2 callback = inner.g0;
            if (callback != null) {
                Object unused = listener.b.Y;
                ((U6.o_2) callback).b();
            }
        }
    }

    @Override
    public void unlock() {
        ((Lock) this.target).unlock();
    }

    public void unregisterActivity(Activity activity) {
        a5.l_2 aggregator = (a5.l_2) this.target;
        ArrayList arrayList = (ArrayList) aggregator.c;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            WeakReference weakReference = (WeakReference) it.next();
            if (weakReference.get() == activity) {
                arrayList.remove(weakReference);
                // Only the first reference to this activity is removed; the loop breaks right
                // away, so modifying the list inside the loop is never followed by another call to
                // next.
                break;
            }
        }
        activity.getWindow().removeOnFrameMetricsAvailableListener((S1.l_2) aggregator.d);
    }

    @Override
    public u5.i then(Object value) {
        List list = (List) value;
        ((Q7.d_2) this.target).getClass();
        return B.d_2.w(list);
    }

    public void addMigrations(X2.a_2... migrations) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(migrations, "migrations");
        for (X2.a_2 migration : migrations) {
            int startVersion = migration.a;
            LinkedHashMap map = (LinkedHashMap) this.target;
            Object obj = map.get(Integer.valueOf(startVersion));
            if (obj == null) {
                obj = new TreeMap();
                map.put(Integer.valueOf(startVersion), obj);
            }
            TreeMap treeMap = (TreeMap) obj;
            int endVersion = migration.b;
            // When a migration with the same start and end versions already exists, it is replaced
            // by the new one.
            if (treeMap.containsKey(Integer.valueOf(endVersion))) {
                Objects.toString(treeMap.get(Integer.valueOf(endVersion)));
                migration.toString();
            }
            treeMap.put(Integer.valueOf(endVersion), migration);
        }
    }

    public void animateAdd(r0_2 holder, P6.n_2 preInfo, P6.n_2 postInfo) {
        RecyclerView host = (RecyclerView) this.target;
        host.getClass();
        holder.p(false);
        V2.n_2 itemAnimator = (V2.n_2) host.J0;
        boolean animated;
        // When there is no pre-layout info, or the item did not move, it fades in from alpha 0;
        // otherwise it plays a move animation.
        if (preInfo == null || (preInfo.X == postInfo.X && preInfo.Y == postInfo.Y)) {
            itemAnimator.l(holder);
            holder.a_3.setAlpha(0.0f);
            itemAnimator.i.add(holder);
            animated = true;
        } else {
            animated = itemAnimator.g(holder, preInfo.X, preInfo.Y, postInfo.X, postInfo.Y);
        }
        if (animated) {
            // V is called only when an animation was queued.
            host.V();
        }
    }

    public void animateChange(r0_2 holder, P6.n_2 preInfo, P6.n_2 postInfo) {
        RecyclerView host = (RecyclerView) this.target;
        host.a0.o(holder);
        host.f(holder);
        holder.p(false);
        V2.n_2 itemAnimator = (V2.n_2) host.J0;
        itemAnimator.getClass();
        int oldLeft = preInfo.X;
        int oldTop = preInfo.Y;
        View view = holder.a_3;
        int left = postInfo == null ? view.getLeft() : postInfo.X;
        int top = postInfo == null ? view.getTop() : postInfo.Y;
        boolean animated;
        // A moved item that passes the j check is laid out at its new position first and then
        // animated from its old one.
        if (!holder.j() && (oldLeft != left || oldTop != top)) {
            view.layout(left, top, view.getWidth() + left, view.getHeight() + top);
            animated = itemAnimator.g(holder, oldLeft, oldTop, left, top);
        } else {
            itemAnimator.l(holder);
            itemAnimator.h.add(holder);
            animated = true;
        }
        if (animated) {
            host.V();
        }
    }

    private final void noOpP() {
    }

    private final void noOpQ() {
    }

    private final void noOpU() {
    }

    public TaggedHandler(Q7.d_2 source, int variant, int flags) {
        this.kind = 5;
        this.target = source;
    }

    public TaggedHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 6:
                return;
            case 8: {
                w7.b_2 remoteConfig = ((w7.f_2) t6.g_2.c().b(w7.f_2.class)).a("firebase");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance()");
                this.target = remoteConfig;
                E.m_2 settingsBuilder = new E.m_2();
                // The setting is built with the value 0.
                settingsBuilder.a(0L);
                E.m_2 settings = new E.m_2(settingsBuilder);
                B.d_2.q(remoteConfig.c, new U6.G_2(4, remoteConfig, settings));
                Context context = remoteConfig.a;
                HashMap hashMap = new HashMap();
                try {
                    Resources resources = context.getResources();
                    if (resources != null) {
                        // The XML resource fills hashMap from key and value pairs in each entry; a
                        // parse error leaves only the pairs read so far.
                        XmlPullParser xml = resources.getXml(2132082698);
                        int eventType = xml.getEventType();
                        String tagName = null;
                        String key = null;
                        String value = null;
                        while (true) {
                            // In XmlPullParser, event 1 is END_DOCUMENT, 2 is START_TAG, 3 is
                            // END_TAG and 4 is TEXT.
                            if (eventType == 1) {
                                break;
                            } else if (eventType == 2) {
                                tagName = xml.getName();
                            } else if (eventType != 3) {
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
                                if (xml.getName().equals("entry")) {
                                    // An entry that lacks a key or a value is dropped, and both
                                    // are reset for the next entry either way.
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
                x7.d_2 defaults;
                try {
                    Q7.f_2 builder = x7.d_2.c();
                    builder.X = new JSONObject(hashMap);
                    defaults = builder.a();
                } catch (JSONException e) {
                    // If the defaults cannot be built, the constructor returns early, so they are
                    // never applied.
                    B.d_2.w(null);
                    return;
                }
                remoteConfig.f.d(defaults).k(B6.j.INSTANCE, new h3.k_2(20));
                return;
            }
            case 10: {
                a5.l_2 aggregator = new a5.l_2();
                aggregator.b = new SparseIntArray[9];
                aggregator.c = new ArrayList();
                aggregator.d = new S1.l_2(aggregator);
                aggregator.a = 1;
                this.target = aggregator;
                return;
            }
            case 20:
                this.target = new LinkedHashMap();
                return;
            case 27:
                this.target = h1_2.Y;
                return;
            default:
                // Every kind not listed above, including kind 6, which leaves target null, is
                // covered here; the listed kinds set their own target.
                this.target = new ThreadLocal();
                return;
        }
    }

    public TaggedHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public TaggedHandler(Context context) {
        this.kind = 29;
        y3.d_2 wrapper = new y3.d_2(context);
        this.target = wrapper;
    }

    public TaggedHandler(Lock lock) {
        this.kind = 22;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lock, "lock");
        this.target = lock;
    }

    @Override
    public void onActivityResult(Object value) {
        g(value);
    }

    public String getString(String key) {
        return getStringValue(key);
    }

    public long getLong(String key) {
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

    public void log(String message) {
        timber.log.Timber.d(message);
    }

    public void logInfo() {
        logInfo(new Object[0]);
    }

    public static void flushAll() {
        TaggedHandler[] trees = Pd.a_2.b;
        for (TaggedHandler tree : trees) {
            tree.getClass();
            flushAll();
        }
    }

    public static void logVerbose(Object... objArr) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(objArr, "args");
        for (TaggedHandler tree : Pd.a_2.b) {
            Object[] copyOf = Arrays.copyOf(objArr, objArr.length);
            tree.getClass();
            logVerbose(copyOf);
        }
    }

    public static void logDebug(Object... objArr) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(objArr, "args");
        for (TaggedHandler tree : Pd.a_2.b) {
            Object[] copyOf = Arrays.copyOf(objArr, objArr.length);
            tree.getClass();
            logDebug(copyOf);
        }
    }

    public static void logError(Object... objArr) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(objArr, "args");
        for (TaggedHandler tree : Pd.a_2.b) {
            Object[] copyOf = Arrays.copyOf(objArr, objArr.length);
            tree.getClass();
            logError(copyOf);
        }
    }

    public static void flushQuietly() {
        TaggedHandler[] trees = Pd.a_2.b;
        for (TaggedHandler tree : trees) {
            tree.getClass();
            flushQuietly();
        }
    }

    public static void logInfo(Object... objArr) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(objArr, "args");
        for (TaggedHandler tree : Pd.a_2.b) {
            Object[] copyOf = Arrays.copyOf(objArr, objArr.length);
            tree.getClass();
            logInfo(copyOf);
        }
    }

    public static void logWarning(Object... objArr) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(objArr, "args");
        for (TaggedHandler tree : Pd.a_2.b) {
            Object[] copyOf = Arrays.copyOf(objArr, objArr.length);
            tree.getClass();
            logWarning(copyOf);
        }
    }
}
