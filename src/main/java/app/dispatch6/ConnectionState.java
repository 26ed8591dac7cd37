/*
 * Holds one of many unrelated roles in a single class: the kind field picks the role, and the
 * untyped first and second fields carry that role's state. Each method casts those fields to the
 * types it needs, so calling a method meant for another role fails with a ClassCastException. The
 * largest role drives an RFID reader through a Connection in first: it sends text commands, reads
 * the reply under a command name and turns the reply's code into an RFIDException error code, with
 * 21 as the only success value. The public entry points chain steps in a fixed order, usually
 * claimUnit, then seekBatch, then the operation, and narrow unexpected codes to 20. Other roles
 * log HTTP/2 frames through java.util.logging, log Play Billing events, manage a loader through a
 * LoaderViewModel, read and write Room preferences, encode Glide bitmaps, fit a bottom sheet to
 * window insets, fail pending Play services results and answer several UI callbacks.
 */
package app.dispatch6;

import androidx.lifecycle.ViewModelProvider;

import app.databinding.DialogContentsBinding;

import transport.TransportRuntime;

import inventory.sync.PurchaseResponseCallback;

import app.billing2.Callback;

import collection.LoaderArray;
import collection.AtomicHolder;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.room.util.DBUtil;

import com.bumptech.glide.load.engine.Resource;

import tasks.CancelableTask;

import androidx.compose.foundation.MutatePriority;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.core.view.OnApplyWindowInsetsListener;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.EncodeStrategy;
import androidx.work.impl.WorkDatabase;

import scopes.GestureScope;

import com.mellerix.scannersdk.RFID.RFIDException;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzga;
import com.google.android.gms.internal.play_billing.zzge;
import com.google.android.gms.internal.play_billing.zzgu;
import com.google.android.gms.internal.play_billing.zzhd;
import com.google.android.gms.internal.play_billing.zzhe;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.norvirix.twics.inventorymanager.InventoryManagerApplication;
import com.norvirix.twics.inventorymanager.model.LoadingStock;
import com.norvirix.twics.inventorymanager.model.PackingSlipItem;
import com.norvirix.twics.inventorymanager.ui.bravifen.confirm.BraviFenConfirmViewModel;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsViewModel;
import com.norvirix.twics.inventorymanager.ui.receive.data.PurchaseResponse;

import state.UiState;

import scope.ScopeHolder;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import app.dispatch6.BottomSheetInsets;

import java.io.File;
import java.io.PrintWriter;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;
import java.util.logging.Logger;

import normalizer.StreamReader;
import normalizer.StreamBuffer;
import normalizer.StreamFactory;

import app.font.BindingHolder;

import androidx.compose.runtime.SnapshotStateKt;
import runtime.ComposeUtils;

import checks.MainExecutors;
import androidx.core.util.DebugUtils;

import kotlin.jvm.internal.Intrinsics;

import bytes.Buffer2;
import okio.ByteString;

import kotlin.Unit;

import helpers.InventoryVariantMapper;

import androidx.lifecycle.viewmodel.CreationExtras;

import app.dialog.ClearCallback;

import loader.LoaderCallbacksFactory;
import loader.LoaderInfo;
import loader.LoaderViewModel;

import kotlin.coroutines.Continuation;

import loaders.CursorLoader;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.mlkit.helpers.MlKitHelper;

import app.dispatch5.MultiRoleHandler;

import preferences.PreferenceHolder;
import androidx.core.view.WindowInsetsCompat;

import prefs.PreferenceTask;

import app.rfid.BatchSink;

import app.inventory.show.InventoryScreenAdapter;

import app.concurrent.BindingAdapters;

import runnables.ResultRunnable;

import app.inventory.dao.EntityInserter;
import app.inventory.dao.ActionDaoGroup;

import posts.PostRunnable;

import app.runnables.BillingStrings;

import app.state.CallbackAdapter;
import app.state.SettingsRecord;
import app.state.NamedValues;

import app.callbacks.LiveDataObserver;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;

import http2.FragmentTransactions;
import http2.SettingId;

import kotlin.reflect.KClass;

import results.ResultMessage;

import io.grpc.okhttp.internal.framed.ErrorCode;
import frames.Settings;

import app.listeners.IndexedKeys;

import com.google.android.gms.tasks.TaskCompletionSource;

import anchors.FlowCombiner;
import app.dorrilia.InputHandler;

import app.coroutines2.ObjectPool;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.internal.ViewUtils.RelativePadding;

import androidx.core.graphics.Insets;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import kotlin.jvm.JvmClassMappingKt;

import com.mellerix.scannersdk.Common.Connection;

import encoding.Encoding;

import destination.TransportDestination;

import text.Builders;

import app.packingslip.DetailsAdapter;

import app.ui.BaseViewModel;

public final class ConnectionState implements Preference.OnPreferenceClickListener, OnApplyWindowInsetsListener, Callback, PurchaseResponseCallback, ClearCallback, ResourceEncoder<BitmapDrawable>
{
    // Selects the role this instance plays; first and second hold the state of that role.
    public final int kind;
    /**
     * Stays null for kinds whose constructor sets only second, such as kind 27, and for any kind
     * that the int-only constructor does not list.
     */
    public Object first;
    /**
     * For kind 24 this stays null when the stream opens and holds the caught RuntimeException when
     * it does not, so a non-null value here marks a failed open.
     */
    public Object second;

    /**
     * Stores the pair exactly as given, with no checks. inflateBinding builds its kind 4 result
     * through here, and roles whose methods cast first or second to types that no other
     * constructor sets, such as the Connection used by the RFID methods, depend on this
     * constructor.
     */
    public ConnectionState(final int kind, final Object first, final Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 9 billing logger: first holds the client info stamped on every event, and second holds
     * a CallbackAdapter whose target is the transport that logFailure and logSuccess send through.
     * Any Throwable raised during transport setup is swallowed, so construction still completes
     * with target left unset and busy set to true.
     */
    public ConnectionState(final Context context, final zzgu clientInfo) {
        this.kind = 9;
        final CallbackAdapter logger = new CallbackAdapter(3);
        try {
            // TransportRuntime must be initialized with the context before getInstance is asked
            // for the factory on the next line.
            TransportRuntime.initialize(context);
            logger.target = TransportRuntime.getInstance().newFactory(TransportDestination.DEFAULT).getTransport("PLAY_BILLING_LIBRARY", new Encoding("proto"), new MlKitHelper(9));
        }
        catch (Throwable e) {
            logger.busy = true;
        }
        this.second = logger;
        this.first = clientInfo;
    }

    /**
     * Kind 27 keeps only the binding holder; first stays null.
     */
    public ConnectionState(final BindingHolder bindingHolder) {
        this.kind = 27;
        this.second = bindingHolder;
    }

    /**
     * Kind 15 pairs the context in first with a fixed cache directory name in second.
     */
    public ConnectionState(final Context d) {
        this.kind = 15;
        this.first = d;
        this.second = "image_manager_disk_cache";
    }

    /**
     * Kind 0 preference store: first is the database, which getLongPreference and insertPreference
     * read back as a RoomDatabase. second is an EntityInserter over the same database, used by
     * insertPreference inside its transaction.
     */
    public ConnectionState(final WorkDatabase d) {
        this.kind = 0;
        this.first = d;
        this.second = new EntityInserter(d, 6);
    }

    /**
     * Kind 20: second is a Compose snapshot state seeded with initialState and read by
     * getStateValue. The structural equality policy treats a write of a value that equals() the
     * current one as no change, so readers are not invalidated by it.
     */
    public ConnectionState(final ScopeHolder scopeHolder, final UiState initialState) {
        this.kind = 20;
        this.first = scopeHolder;
        this.second = ComposeUtils.createState(initialState, SnapshotStateKt.structuralEqualityPolicy());
    }

    /**
     * Kind 16 frame logger: first is the logger named after the OkHttp client transport, and
     * second is the level. isLoggable and every log method cast them in exactly that order, so
     * swapping them would break every call. Both values pass through MainExecutors.check with
     * their parameter names before being stored.
     */
    public ConnectionState(final Level level) {
        this.kind = 16;
        final Logger logger2 = Logger.getLogger("io.grpc.okhttp.OkHttpClientTransport");
        MainExecutors.check(level, "level");
        this.second = level;
        MainExecutors.check(logger2, "logger");
        this.first = logger2;
    }

    /**
     * Kind 5 loader manager: first is the lifecycle owner that initLoader observes with and that
     * toString names. second is the LoaderViewModel held in the given store, fetched through an
     * ActionDaoGroup built with LoaderViewModel.FACTORY and empty creation extras.
     */
    public ConnectionState(final LifecycleOwner a, final ViewModelStore store) {
        this.kind = 5;
        this.first = a;
        Intrinsics.checkNotNullParameter(store, "store");
        final ViewModelProvider.Factory factory = LoaderViewModel.FACTORY;
        Intrinsics.checkNotNullParameter(factory, "factory");
        final CreationExtras default1 = CreationExtras.Empty.INSTANCE;
        Intrinsics.checkNotNullParameter(default1, "defaultCreationExtras");
        final ActionDaoGroup provider = new ActionDaoGroup(store, factory, default1);
        final KClass classKey = JvmClassMappingKt.getKotlinClass(LoaderViewModel.class);
        final String a2 = classKey.getQualifiedName();
        if (a2 != null) {
            // The key is the default-key prefix followed by the qualified class name, so it reads
            // androidx.lifecycle.ViewModelProvider.DefaultKey:loader.LoaderViewModel.
            this.second = (LoaderViewModel)provider.getViewModel(classKey, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(a2));
            return;
        }
        // getQualifiedName returns null for local and anonymous classes, which cannot be keyed
        // this way, so construction fails instead of storing a view model.
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels".toString());
    }

    /**
     * Pre-builds an empty pair for kinds 13, 18, 21, 22, 25 and 28. Any other kind is accepted but
     * leaves first and second null, so a method that later casts and uses them throws
     * NullPointerException.
     */
    public ConnectionState(final int kind) {
        this.kind = kind;
        switch (kind) {
            case 13:
                this.first = new HashMap<>();
                this.second = new HashMap<>();
                return;
            case 18:
                // Kind 18 pending-result registry, read by failPendingResults. Keys are held
                // weakly, so an entry can disappear once its key is otherwise unreachable. The
                // maps are synchronized wrappers, and failPendingResults takes their monitors
                // while copying them.
                this.first = Collections.synchronizedMap(new WeakHashMap<>());
                this.second = Collections.synchronizedMap(new WeakHashMap<>());
                return;
            case 21:
                this.first = new AtomicLong();
                this.second = new AtomicLong();
                return;
            case 22:
                // Kind 22 pairs an ObjectPool over a fresh 16-slot Reference array with a new
                // ReferenceQueue.
                this.first = new ObjectPool(new Reference[16]);
                this.second = new ReferenceQueue<>();
                return;
            case 25:
                this.first = new AtomicReference<>();
                this.second = new AtomicHolder();
                return;
            case 28:
                this.first = new LinkedHashMap<>();
                this.second = new LinkedHashMap<>();
                return;
            default:
                return;
        }
    }

    /**
     * Kind 11 from two parallel lists: list gives the ints and list2 gives the floats at the same
     * index, so [10, 20] and [0.25f, 0.75f] produce first {10, 20} and second {0.25f, 0.75f}. The
     * length comes from list alone, so a shorter list2 throws IndexOutOfBoundsException. Elements
     * must be Integer and Float because the casts unbox them, and a null element throws
     * NullPointerException.
     */
    public ConnectionState(final ArrayList list, final ArrayList list2) {
        this.kind = 11;
        final int size = list.size();
        this.first = new int[size];
        this.second = new float[size];
        for (int i = 0; i < size; ++i) {
            ((int[])this.first)[i] = (int)list.get(i);
            ((float[])this.second)[i] = (float)list2.get(i);
        }
    }

    /**
     * Kind 11 shortcut for two ints placed at the ends of the 0 to 1 range; it gives the same
     * arrays as the list constructor called with [n, n2] and [0f, 1f].
     */
    public ConnectionState(final int n, final int n2) {
        this.kind = 11;
        this.first = new int[] { n, n2 };
        this.second = new float[] { 0.0f, 1.0f };
    }

    /**
     * Kind 14: first is the task whose cancelled flag cancel sets, and second is its scheduled
     * future, which is checked by name before it is stored.
     */
    public ConnectionState(final CancelableTask task, final ScheduledFuture future) {
        this.kind = 14;
        this.first = task;
        MainExecutors.check(future, "future");
        this.second = future;
    }

    /**
     * Three ints spread evenly over 0 to 1: n at 0, n2 at 0.5 and n3 at 1.
     */
    public ConnectionState(final int n, final int n2, final int n3) {
        this.kind = 11;
        this.first = new int[] { n, n2, n3 };
        this.second = new float[] { 0.0f, 0.5f, 1.0f };
    }

    /**
     * Kind 29: the binding is kept in second, and an InputHandler built over that same binding is
     * kept in first.
     */
    public ConnectionState(final DialogContentsBinding dialogContentsBinding) {
        this.kind = 29;
        this.second = dialogContentsBinding;
        this.first = new InputHandler(dialogContentsBinding);
    }

    /**
     * Kind 7 for onPreferenceClick: first is the group to expand, and second is the holder whose
     * handler and sync task get reposted.
     */
    public ConnectionState(final PreferenceHolder preferenceHolder, final PreferenceGroup preferenceGroup) {
        this.kind = 7;
        this.second = preferenceHolder;
        this.first = preferenceGroup;
    }

    /**
     * Kind 24 opens the resource named name plus ".nrm", so "abc" opens "abc.nrm", and wraps it in
     * a StreamReader kept in first. Only RuntimeExceptions are caught; in that case first stays
     * null and second holds the exception, so a normal return leaves exactly one of the two set.
     * Other throwables still propagate out of the constructor.
     */
    public ConnectionState(final String name) {
        this.kind = 24;
        try {
            final StreamBuffer streamBuffer = new StreamBuffer();
            streamBuffer.setSource(StreamFactory.open(null, null, name.concat(".nrm"), true));
            this.first = new StreamReader(streamBuffer);
        }
        catch (RuntimeException ex) {
            this.second = ex;
        }
    }

    /**
     * Returns hex text for at most the first 64 bytes, appending "..." only when bytes were left
     * out. A 10-byte buffer gives its full hex, while a 100-byte buffer gives the hex of its first
     * 64 bytes plus "...". logData and logGoAway use this for their bytes= field.
     */
    public static String preview(final Buffer2 buffer2) {
        final long size = buffer2.size;
        if (size <= 64L) {
            return buffer2.peek().hex();
        }
        return buffer2.peekBytes((int) Math.min(size, 64L)).hex() + "...";
    }

    /**
     * The owner must also be a ViewModelStoreOwner, or the cast throws ClassCastException. The
     * result is a kind 5 loader manager bound to that owner's store.
     */
    public static ConnectionState createLoaderManager(final LifecycleOwner a) {
        return new ConnectionState(a, ((ViewModelStoreOwner)a).getViewModelStore());
    }

    /**
     * Inflates the layout without a parent and without attaching it, then requires the TextView
     * child. The result is kind 4, with the root LinearLayoutCompat in first and the TextView in
     * second.
     */
    public static ConnectionState inflateBinding(final LayoutInflater layoutInflater) {
        final View inflate = layoutInflater.inflate(2131493024, (ViewGroup)null, false);
        final LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat)inflate;
        final TextView textView = (TextView)BindingAdapters.findChildViewById(inflate, 2131297737);
        if (textView != null) {
            return new ConnectionState(4, linearLayoutCompat, textView);
        }
        // A missing child is reported as a NullPointerException that carries the child's resource
        // name rather than its numeric id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131297737)));
    }

    /**
     * Logs a SETTINGS frame only when isLoggable is true, so nothing is built otherwise. Only ids
     * whose isSet returns true appear in the output, and the ack part is always printed as false.
     */
    public void logSettings(final int n, final Settings settings) {
        if (this.isLoggable()) {
            final StringBuilder sb = new StringBuilder();
            sb.append(FragmentTransactions.typeName(n));
            sb.append(" SETTINGS: ack=");
            sb.append(false);
            sb.append(" settings=");
            // An EnumMap prints its entries in SettingId declaration order, not in the order they
            // were put, so the output order is stable whatever order the frame carried them in.
            final EnumMap enumMap = new EnumMap(SettingId.class);
            for (final SettingId settingId : SettingId.values()) {
                if (settings.isSet(settingId.id)) {
                    // values is indexed by each setting's numeric id, the same index that isSet
                    // was asked about.
                    enumMap.put(settingId, Integer.valueOf(settings.values[settingId.id]));
                }
            }
            sb.append(enumMap.toString());
            ((Logger)this.first).log((Level)this.second, sb.toString());
        }
    }

    /**
     * Logs a WINDOW_UPDATE frame with its stream id and increment at the configured level; the
     * message is built only when isLoggable passes.
     */
    public void logWindowUpdate(final int n, final long value, final int streamId) {
        if (this.isLoggable()) {
            final StringBuilder sb = new StringBuilder();
            sb.append(FragmentTransactions.typeName(n));
            sb.append(" WINDOW_UPDATE: streamId=");
            sb.append(streamId);
            sb.append(" windowSizeIncrement=");
            sb.append(value);
            final String string = sb.toString();
            ((Logger)this.first).log((Level)this.second, string);
        }
    }

    /**
     * Result role: second is the Handler and first is the MultiRoleHandler that receives the
     * outcome. Code 0 posts a ResultRunnable carrying the payload; any other code posts a
     * PostRunnable carrying that code and no payload. In both cases the work runs later on the
     * handler's thread, not on the caller's thread.
     */
    public void onResult(final ResultMessage message) {
        final int c = message.code;
        final Handler handler = (Handler)this.second;
        final MultiRoleHandler multiRoleHandler = (MultiRoleHandler)this.first;
        if (c == 0) {
            handler.post((Runnable)new ResultRunnable(21, multiRoleHandler, message.payload));
            return;
        }
        handler.post((Runnable)new PostRunnable(c, multiRoleHandler, 2));
    }

    /**
     * Resets the RFID unit: claim, seek, then initialize (the same sequence as addMovementMethod);
     * CustomScanActivity calls it when clearing a scan while the reader is connected.
     */
    public void reset() {
        // Errors reach the caller as addMovementMethod narrows them: codes 2, 9, 11 and 17 arrive
        // unchanged, and every other code arrives as 20.
        addMovementMethod();
    }

    /**
     * Claims the unit, seeks the batch and initializes, stopping at the first step that throws.
     * Each step throws on anything but success, so a later step runs only after the earlier ones
     * have succeeded.
     */
    public void addMovementMethod() {
        try {
            try {
                // Lets the catch clause below compile; the called methods rethrow undeclared.
                if (false) {
                    throw (RFIDException) null;
                }
                this.claimUnit();
                this.seekBatch();
                this.initializeRfid();
                return;
            }
            catch (RFIDException $ex) {
                // Codes 2, 9, 11 and 17 pass through unchanged. Any other code, including 8, 10
                // and 18, is replaced by a new exception with code 20 and a fixed message, and the
                // original exception is not attached to it.
                final int status = $ex.errorCode;
                if (status != 2 && status != 9 && status != 11 && status != 17) {
                    final RFIDException unknown = new RFIDException("原因不明です。");
                    unknown.errorCode = 20;
                    throw unknown;
                }
                throw $ex;
            }
        }
        catch (Throwable error) {
            // Everything caught here is rethrown unchanged and unwrapped, including the exception
            // just thrown in the inner catch and any throwable that is not an RFIDException.
            throw sneakyThrow(error);
        }
    }

    /**
     * Sends RFUI and checks the reply. The boolean returned by execute is not examined here, so
     * the outcome comes only from the reply that getResponse returns under RFUI.
     */
    public void initializeRfid() {
        try {
            ((Connection)this.first).execute("RFUI");
            final NamedValues response = ((Connection)this.first).getResponse("RFUI");
            final String code = response.code;
            int result = 13;
            // Looks for the reply code among the candidates by comparing each candidate's codeText
            // with response.code, and takes the first match. If none matches, result keeps its
            // starting value 13 and is classified like any candidate.
            for (final int candidate : IndexedKeys.candidates(13)) {
                if (BillingStrings.codeText(candidate).equals(code)) {
                    result = candidate;
                    break;
                }
            }
            int n;
            // This mapping is shared by every RFID command in this class: class 0 means success
            // (21); 1, 2, 8, 9 and 10 give 9; 3, 4 and 7 give 8; 5 gives 17; 6 gives 18; 11 gives
            // 2. Any other class gives 11 when the reply body starts with NOT_SUPPORT, and 20
            // otherwise.
            switch (IndexedKeys.classify(result)) {
                case 0:
                    n = 21;
                    break;
                case 1:
                case 2:
                case 8:
                case 9:
                case 10:
                    n = 9;
                    break;
                case 3:
                case 4:
                case 7:
                    n = 8;
                    break;
                case 5:
                    n = 17;
                    break;
                case 6:
                    n = 18;
                    break;
                case 11:
                    n = 2;
                    break;
                default:
                    // indexOf(...) == 0 means the body begins with NOT_SUPPORT; if the text
                    // appears later in the body, the result is still 20.
                    if (response.body.indexOf("NOT_SUPPORT") == 0) {
                        n = 11;
                        break;
                    }
                    n = 20;
                    break;
            }
            // 21 is the only success value; any other code is thrown as an RFIDException that
            // carries that code.
            if (n != 21) {
                throw new RFIDException(n);
            }
        }
        catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Runs a tag command after claiming the unit and seeking the batch. The pass-through codes are
     * 2, 9, 11 and 17, plus 8, so the invalid-option error that sendTagCommand raises for an
     * oversized payload or a bad bank reaches the caller as 8. Anything else becomes 20.
     */
    public void runTagCommand(final short wordOffset, final byte[] mask, final byte[] payload) {
        try {
            try {
                // Lets the catch clause below compile; the called methods rethrow undeclared.
                if (false) {
                    throw (RFIDException) null;
                }
                this.claimUnit();
                this.seekBatch();
                this.sendTagCommand(wordOffset, mask, payload);
                return;
            }
            catch (RFIDException $ex) {
                final int status = $ex.errorCode;
                if (status != 2 && status != 9 && status != 11 && status != 17 && status != 8) {
                    final RFIDException unknown = new RFIDException("原因不明です。");
                    unknown.errorCode = 20;
                    throw unknown;
                }
                throw $ex;
            }
        }
        catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Builds and sends a tag command. An empty payload selects RFUR and sends no payload field. A
     * payload of 1 to 62 bytes selects RFURU and appends the payload as hex, while 63 bytes or
     * more fails with code 8 before anything is sent. The reply is read under the bare command
     * name, RFUR or RFURU, not under the full request string.
     */
    public void sendTagCommand(final short wordOffset, final byte[] mask, final byte[] payload) {
        try {
            final int length = payload.length;
            // n starts at 8, so classes 3, 4 and 7, which only break in the switch below, still
            // produce 8 as the shared mapping requires.
            int n = 8;
            String command;
            if (length == 0) {
                command = "RFUR";
            }
            else {
                if (payload.length > 62) {
                    final RFIDException e = new RFIDException("無効オプション指定時");
                    e.errorCode = 8;
                    throw e;
                }
                command = "RFURU";
            }
            // The bank field comes from classify(2) and is sent as 00 to 03; any other classified
            // value fails with code 8 before a request is sent.
            final int bank = IndexedKeys.classify(2);
            String withBank;
            if (bank != 0) {
                if (bank != 1) {
                    if (bank != 2) {
                        if (bank != 3) {
                            final RFIDException e = new RFIDException("無効オプション指定時");
                            e.errorCode = 8;
                            throw e;
                        }
                        withBank = command.concat(",03");
                    }
                    else {
                        withBank = command.concat(",02");
                    }
                }
                else {
                    withBank = command.concat(",01");
                }
            }
            else {
                withBank = command.concat(",00");
            }
            final StringBuilder builder = Builders.of(withBank);
            // Appends a fixed 0000 field, then wordOffset as four uppercase hex digits, then the
            // separator. A negative short prints as its 16-bit two's complement, so wordOffset 2
            // gives 0002 and -1 gives FFFF.
            final String withOffset = BillingStrings.join(Builders.of(builder.append(String.format(",%04X", Short.valueOf((short) 0))).toString())
                    .append(String.format(",%04X", Short.valueOf(wordOffset))).toString(), ",");
            final StringBuilder maskHex = new StringBuilder();
            // Each mask byte becomes two uppercase hex digits, and negative bytes print as
            // unsigned values, so {0x30, (byte) 0xA5} gives 30A5. An empty mask adds nothing.
            for (int i = 0; i < mask.length; i++) {
                maskHex.append(String.format("%02X", Byte.valueOf(mask[i])));
            }
            String request = Builders.of(withOffset).append(maskHex.toString()).toString();
            // Only RFURU carries a payload field: another comma, then the payload bytes in the
            // same two-digit hex form.
            if (payload.length > 0) {
                final String withSeparator = BillingStrings.join(request, ",");
                final StringBuilder payloadHex = new StringBuilder();
                for (int i = 0; i < payload.length; i++) {
                    payloadHex.append(String.format("%02X", Byte.valueOf(payload[i])));
                }
                request = Builders.of(withSeparator).append(payloadHex.toString()).toString();
            }
            ((Connection)this.first).execute(request);
            // For example, an empty payload, mask {0x30} and wordOffset 2 send RFUR, the bank
            // field, 0000, 0002 and 30 in that order, and the reply is read back under RFUR. As in
            // initializeRfid, the result of execute is not examined.
            final NamedValues response = ((Connection)this.first).getResponse(command);
            final String code = response.code;
            int result = 13;
            final int[] candidates = IndexedKeys.candidates(13);
            for (final int candidate : candidates) {
                if (BillingStrings.codeText(candidate).equals(code)) {
                    result = candidate;
                    break;
                }
            }
            switch (IndexedKeys.classify(result)) {
                case 0:
                    n = 21;
                    break;
                case 1:
                case 2:
                case 8:
                case 9:
                case 10:
                    n = 9;
                    break;
                case 3:
                case 4:
                case 7:
                    break;
                case 5:
                    n = 17;
                    break;
                case 6:
                    n = 18;
                    break;
                case 11:
                    n = 2;
                    break;
                default:
                    if (response.body.indexOf("NOT_SUPPORT") == 0) {
                        n = 11;
                        break;
                    }
                    n = 20;
                    break;
            }
            if (n != 21) {
                throw new RFIDException(n);
            }
        }
        catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Replaces the connection's listener while holding the connection's lock, so the assignment
     * happens under the same monitor as other code that synchronizes on that lock. A null sink is
     * stored as given.
     */
    public void setBatchSink(final BatchSink sink) {
        synchronized (((Connection)this.first).lock) {
            ((Connection)this.first).listener = sink;
        }
    }

    /**
     * Sends CMU. If execute returns false, the method fails at once with code 9 and reads no
     * reply; otherwise the reply under CMU goes through the shared mapping.
     */
    public void claimUnit() {
        try {
            final boolean sent = ((Connection)this.first).execute("CMU");
            // n starts at 9, which classes 1, 2, 8, 9 and 10 leave in place, matching the shared
            // mapping.
            int n = 9;
            if (!sent) {
                final RFIDException e = new RFIDException("状態が不正なとき。claim 前に API を呼んだときや、 open していないのに close 呼び出しなど。");
                e.errorCode = 9;
                throw e;
            }
            final NamedValues response = ((Connection)this.first).getResponse("CMU");
            final String code = response.code;
            int result = 13;
            for (final int candidate : IndexedKeys.candidates(13)) {
                if (BillingStrings.codeText(candidate).equals(code)) {
                    result = candidate;
                    break;
                }
            }
            switch (IndexedKeys.classify(result)) {
                case 0:
                    n = 21;
                    break;
                case 1:
                case 2:
                case 8:
                case 9:
                case 10:
                    break;
                case 3:
                case 4:
                case 7:
                    n = 8;
                    break;
                case 5:
                    n = 17;
                    break;
                case 6:
                    n = 18;
                    break;
                case 11:
                    n = 2;
                    break;
                default:
                    if (response.body.indexOf("NOT_SUPPORT") == 0) {
                        n = 11;
                        break;
                    }
                    n = 20;
                    break;
            }
            if (n != 21) {
                throw new RFIDException(n);
            }
        }
        catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Writes the mode first and the parameters second; if the mode write fails, the parameters are
     * not sent. Codes 8, 9 and 11 pass through, and any other code becomes 20, including the 2
     * that a reply classified 11 produces.
     */
    public void applySettings(final InventoryScreenAdapter adapter) {
        try {
            try {
                // Lets the catch clause below compile; the called methods rethrow undeclared.
                if (false) {
                    throw (RFIDException) null;
                }
                this.sendUnitMode(adapter);
                this.sendParameters(adapter);
                return;
            }
            catch (RFIDException $ex) {
                final int status = $ex.errorCode;
                if (status != 8 && status != 9 && status != 11) {
                    final RFIDException unknown = new RFIDException("原因不明です。");
                    unknown.errorCode = 20;
                    throw unknown;
                }
                throw $ex;
            }
        }
        catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Builds one RFUPS request of comma-separated id#value fields from the SettingsRecord and
     * sends it. Each field is validated while the string is built, and any out-of-range value
     * fails with code 8 before execute runs, so an invalid record sends nothing.
     */
    public void sendParameters(final InventoryScreenAdapter adapter) {
        try {
            // Field 01 is length times ten, written in at least four hex digits: length 5 gives
            // 50, written 0032. %04X sets only a minimum width, so 7000 gives 70000, written 11170
            // with five digits. readParameters divides by ten again.
            final StringBuilder builder = Builders.of(BillingStrings.join("RFUPS,01#"
                    .concat(String.format("%04X", Integer.valueOf(((SettingsRecord)adapter.record).length * 10))), ",03#"));
            final SettingsRecord record = (SettingsRecord)adapter.record;
            // Field 03 is offset times ten in the same form, and field 04 is the timestamp in at
            // least eight hex digits.
            final StringBuilder builder1 = Builders.of(BillingStrings.join(builder.append(String.format("%04X", record.offset * 10)).toString(), ",04#"));
            final StringBuilder builder2 = Builders.of(BillingStrings.join(builder1.append(String.format("%08X", record.timestamp)).toString(), ",20#"));
            // Field 20 is level in at least two hex digits; for example, 10 gives 0A.
            final String withLevel = BillingStrings.join(builder2.append(String.format("%02X", record.level)).toString(), ",21#");
            // Field 21 maps count through classify to 00, 01, 02 or 03; any other classified value
            // fails with code 8.
            final int count = IndexedKeys.classify(record.count);
            int n = 2;
            String withCount;
            if (count != 0) {
                if (count != 1) {
                    if (count != 2) {
                        if (count != 3) {
                            final RFIDException e = new RFIDException("無効オプション指定時");
                            e.errorCode = 8;
                            throw e;
                        }
                        withCount = BillingStrings.join(withLevel, "03");
                    }
                    else {
                        withCount = BillingStrings.join(withLevel, "02");
                    }
                }
                else {
                    withCount = BillingStrings.join(withLevel, "01");
                }
            }
            else {
                withCount = BillingStrings.join(withLevel, "00");
            }
            final String beforeEnabled = BillingStrings.join(withCount, ",22#");
            // Field 22 sends enabled as 01 or 00. Field 23 follows with limit mapped to 00, 01 or
            // 02; unlike count, a fourth value is rejected here.
            final String beforeLimit = BillingStrings.join(!record.enabled ? BillingStrings.join(beforeEnabled, "00") : BillingStrings.join(beforeEnabled, "01"), ",23#");
            final int limit = IndexedKeys.classify(record.limit);
            String withLimit;
            if (limit != 0) {
                if (limit != 1) {
                    if (limit != 2) {
                        final RFIDException e = new RFIDException("無効オプション指定時");
                        e.errorCode = 8;
                        throw e;
                    }
                    withLimit = BillingStrings.join(beforeLimit, "02");
                }
                else {
                    withLimit = BillingStrings.join(beforeLimit, "01");
                }
            }
            else {
                withLimit = BillingStrings.join(beforeLimit, "00");
            }
            final String beforeLocked = BillingStrings.join(withLimit, ",25#");
            // Field 25 sends locked as 01 or 00, and field 80 then sends active the same way.
            final String beforeActive = BillingStrings.join(!record.locked ? BillingStrings.join(beforeLocked, "00") : BillingStrings.join(beforeLocked, "01"), ",80#");
            // Field 81 is always sent as 01. Field 82 maps index values classified 0, 1 and 2 to
            // 01, 02 and 03, one higher than the other classified fields.
            final String beforeIndex = BillingStrings.join(BillingStrings.join(!record.active ? BillingStrings.join(beforeActive, "00") : BillingStrings.join(beforeActive, "01"), ",81#01"), ",82#");
            final int index = IndexedKeys.classify(record.index);
            String withIndex;
            if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        final RFIDException e = new RFIDException("無効オプション指定時");
                        e.errorCode = 8;
                        throw e;
                    }
                    withIndex = BillingStrings.join(beforeIndex, "03");
                }
                else {
                    withIndex = BillingStrings.join(beforeIndex, "02");
                }
            }
            else {
                withIndex = BillingStrings.join(beforeIndex, "01");
            }
            final String beforeKind = BillingStrings.join(withIndex, ",83#");
            final short kind = record.kind;
            // Field 83 accepts only kinds 1, 2, 4 and 5. The check runs on the raw value rather
            // than through classify, and the kind is sent in two hex digits, so 4 gives 04.
            if (1 != kind && 2 != kind && 4 != kind && 5 != kind) {
                final RFIDException e = new RFIDException("無効オプション指定時");
                e.errorCode = 8;
                throw e;
            }
            final String beforeSize = BillingStrings.join(Builders.of(beforeKind).append(String.format("%02X", Short.valueOf(record.kind))).toString(), ",84#");
            // Field 84 maps size values classified 0, 1 and 2 to 00, 01 and 02, and ends the
            // request.
            final int size = IndexedKeys.classify(record.size);
            String request;
            if (size != 0) {
                if (size != 1) {
                    if (size != 2) {
                        final RFIDException e = new RFIDException("無効オプション指定時");
                        e.errorCode = 8;
                        throw e;
                    }
                    request = BillingStrings.join(beforeSize, "02");
                }
                else {
                    request = BillingStrings.join(beforeSize, "01");
                }
            }
            else {
                request = BillingStrings.join(beforeSize, "00");
            }
            // If execute returns false, the method fails with code 9 before any reply is read.
            if (!((Connection)this.first).execute(request)) {
                final RFIDException e = new RFIDException("状態が不正なとき。claim 前に API を呼んだときや、 open していないのに close 呼び出しなど。");
                e.errorCode = 9;
                throw e;
            }
            // The reply is read under RFUPS, the command name, not under the full request.
            final NamedValues response = ((Connection)this.first).getResponse("RFUPS");
            final String code = response.code;
            int result = 13;
            for (final int candidate : IndexedKeys.candidates(13)) {
                if (BillingStrings.codeText(candidate).equals(code)) {
                    result = candidate;
                    break;
                }
            }
            switch (IndexedKeys.classify(result)) {
                case 0:
                    n = 21;
                    break;
                case 1:
                case 2:
                case 8:
                case 9:
                case 10:
                    n = 9;
                    break;
                case 3:
                case 4:
                case 7:
                    n = 8;
                    break;
                case 5:
                    n = 17;
                    break;
                case 6:
                    n = 18;
                    break;
                case 11:
                    break;
                default:
                    if (response.body.indexOf("NOT_SUPPORT") == 0) {
                        n = 11;
                        break;
                    }
                    n = 20;
                    break;
            }
            if (n != 21) {
                throw new RFIDException(n);
            }
        }
        catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Writes the unit mode. A mode classified 0 sends RFUU1 followed by a comma and the flags in
     * two hex digits, so flags 26 give RFUU1,1A. Values 1 to 4 send RFUU2 to RFUU5 with no
     * argument, and anything else fails with code 8 before sending. The reply is read under the
     * bare command, which in the first case is RFUU1 without its flags.
     */
    public void sendUnitMode(final InventoryScreenAdapter adapter) {
        try {
            final int mode = IndexedKeys.classify(((SettingsRecord)adapter.record).mode);
            int n = 2;
            String request;
            String command;
            if (mode != 0) {
                if (mode != 1) {
                    if (mode != 2) {
                        if (mode != 3) {
                            if (mode != 4) {
                                final RFIDException e = new RFIDException("無効オプション指定時");
                                e.errorCode = 8;
                                throw e;
                            }
                            request = "RFUU5";
                        }
                        else {
                            request = "RFUU4";
                        }
                    }
                    else {
                        request = "RFUU3";
                    }
                }
                else {
                    request = "RFUU2";
                }
                command = request;
            }
            else {
                // The flags are cast to short before formatting, and %02X sets only a minimum
                // width, so values above 0xFF print more than two digits.
                final String flags = String.format(",%02X", Short.valueOf((short)((SettingsRecord)adapter.record).flags));
                command = "RFUU1";
                request = "RFUU1".concat(flags);
            }
            if (!((Connection)this.first).execute(request)) {
                final RFIDException e = new RFIDException("状態が不正なとき。claim 前に API を呼んだときや、 open していないのに close 呼び出しなど。");
                e.errorCode = 9;
                throw e;
            }
            final NamedValues response = ((Connection)this.first).getResponse(command);
            final String code = response.code;
            int result = 13;
            for (final int candidate : IndexedKeys.candidates(13)) {
                if (BillingStrings.codeText(candidate).equals(code)) {
                    result = candidate;
                    break;
                }
            }
            switch (IndexedKeys.classify(result)) {
                case 0:
                    n = 21;
                    break;
                case 1:
                case 2:
                case 8:
                case 9:
                case 10:
                    n = 9;
                    break;
                case 3:
                case 4:
                case 7:
                    n = 8;
                    break;
                case 5:
                    n = 17;
                    break;
                case 6:
                    n = 18;
                    break;
                case 11:
                    break;
                default:
                    if (response.body.indexOf("NOT_SUPPORT") == 0) {
                        n = 11;
                        break;
                    }
                    n = 20;
                    break;
            }
            if (n != 21) {
                throw new RFIDException(n);
            }
        }
        catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Fails pending results with the given status. Each map is copied under its own monitor and
     * the copies are iterated outside the locks, so entries added or removed meanwhile do not
     * affect this pass, and no lock is held during the calls. With b true every entry is failed;
     * with b false only entries whose Boolean value is true are failed, and a null value then
     * throws NullPointerException when unboxed.
     */
    public void failPendingResults(final Status status, final boolean b) {
        HashMap obj;
        synchronized ((Map)this.first) {
            obj = new HashMap<>((Map)this.first);
        }
        HashMap m;
        synchronized ((Map)this.second) {
            m = new HashMap<>((Map)this.second);
        }
        for (final Map.Entry entry : (Set<Map.Entry>)obj.entrySet()) {
            if (!b && !(Boolean)entry.getValue()) {
                continue;
            }
            ((BasePendingResult)entry.getKey()).forceFailureUnlessReady(status);
        }
        // Task-based waiters get an ApiException that wraps the same status that the pending
        // results were failed with.
        for (final Map.Entry entry2 : (Set<Map.Entry>)m.entrySet()) {
            if (!b && !(Boolean)entry2.getValue()) {
                continue;
            }
            ((TaskCompletionSource)entry2.getKey()).setException(new ApiException(status));
        }
    }

    /**
     * A null failure is ignored. Otherwise the event combines the client info from first with the
     * failure and goes to the CallbackAdapter in second. Any Throwable from building or sending is
     * logged under the BillingLogger tag and not rethrown, so this method never fails its caller.
     */
    public void logFailure(final zzga apiFailure) {
        if (apiFailure == null) {
            return;
        }
        try {
            final zzhd builder = zzhe.zzy();
            builder.zzn((zzgu)this.first);
            builder.zzl(apiFailure);
            ((CallbackAdapter)this.second).send((zzhe)builder.zzf());
        }
        catch (Throwable e) {
            zzb.zzl("BillingLogger", "Unable to log.", e);
        }
    }

    /**
     * Follows the same path as logFailure, with the success detail in place of the failure: null
     * is ignored and errors are only logged.
     */
    public void logSuccess(final zzge apiSuccess) {
        if (apiSuccess == null) {
            return;
        }
        try {
            final zzhd builder = zzhe.zzy();
            builder.zzn((zzgu)this.first);
            builder.zzm(apiSuccess);
            ((CallbackAdapter)this.second).send((zzhe)builder.zzf());
        }
        catch (Throwable e) {
            zzb.zzl("BillingLogger", "Unable to log.", e);
        }
    }

    /**
     * Purchase callback with the view model in first and the submitted LoadingStock list in
     * second. Loading is switched off and the response stored before isLoadingDone turns true, so
     * observers of the done flag find the response already set. An analytics event is then logged,
     * titled with the name (or an empty string when it is null) and carrying two tags.
     */
    @Override
    public void onSuccess(final PurchaseResponse result) {
        Intrinsics.checkNotNullParameter(result, "result");
        final BraviFenConfirmViewModel viewModel = (BraviFenConfirmViewModel)this.first;
        viewModel.isLoading.setValue(Boolean.FALSE);
        viewModel.setPurchaseResponse(result);
        viewModel.isLoadingDone().setValue(Boolean.TRUE);
        final Iterable stocks = (ArrayList)this.second;
        Object withUnitPrice = null;
        // Stops at the first stock that has a unit price. An empty list, or a list with no prices,
        // leaves withUnitPrice null and picks the second string for the first tag.
        for (final Object stock : stocks) {
            if (((LoadingStock)stock).mUnitPrice != null) {
                withUnitPrice = stock;
                break;
            }
        }
        final String unitPriceTag = withUnitPrice != null ? "単価あり" : "単価なし";
        Object withDeliveryDate = null;
        for (final Object stock : stocks) {
            if (((LoadingStock)stock).mEstimatedPurchaseDeliveryDate != null) {
                withDeliveryDate = stock;
                break;
            }
        }
        // The tags go into the array in this order: the unit-price tag first, then the
        // delivery-date tag chosen the same way from the estimated delivery dates.
        final String[] tags = (String[])((Collection)InventoryVariantMapper.listOf(new String[] { unitPriceTag,
                withDeliveryDate != null ? "予定日あり" : "予定日なし" }))
                .toArray(new String[0]);
        final InventoryManagerApplication application = InventoryManagerApplication.instance;
        final String title = viewModel.getName().getValue();
        application.logEvent("入庫データ登録完了", title == null ? "" : title, tags);
    }

    /**
     * Sets the task's cancelled flag before cancelling the future. cancel(false) does not
     * interrupt a run that is already in progress, so such a run can only notice the flag.
     */
    public void cancel() {
        ((CancelableTask)this.first).cancelled = true;
        ((ScheduledFuture)this.second).cancel(false);
    }

    /**
     * Sends BATCH_SEEK,00 and reads the reply under BATCH_SEEK. As in initializeRfid, the result
     * of execute is not examined, and the shared mapping decides success.
     */
    public void seekBatch() {
        try {
            ((Connection)this.first).execute("BATCH_SEEK,00");
            final NamedValues response = ((Connection)this.first).getResponse("BATCH_SEEK");
            final String code = response.code;
            int result = 13;
            for (final int candidate : IndexedKeys.candidates(13)) {
                if (BillingStrings.codeText(candidate).equals(code)) {
                    result = candidate;
                    break;
                }
            }
            int n;
            switch (IndexedKeys.classify(result)) {
                case 0:
                    n = 21;
                    break;
                case 1:
                case 2:
                case 8:
                case 9:
                case 10:
                    n = 9;
                    break;
                case 3:
                case 4:
                case 7:
                    n = 8;
                    break;
                case 5:
                    n = 17;
                    break;
                case 6:
                    n = 18;
                    break;
                case 11:
                    n = 2;
                    break;
                default:
                    if (response.body.indexOf("NOT_SUPPORT") == 0) {
                        n = 11;
                        break;
                    }
                    n = 20;
                    break;
            }
            if (n != 21) {
                throw new RFIDException(n);
            }
        }
        catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Sends RFUC; a false send fails with 9, and otherwise the reply goes through the shared
     * mapping before the code is narrowed.
     */
    public void clearUnit() {
        try {
            if (!((Connection)this.first).execute("RFUC")) {
                final RFIDException e = new RFIDException("状態が不正なとき。claim 前に API を呼んだときや、 open していないのに close 呼び出しなど。");
                e.errorCode = 9;
                throw e;
            }
            final NamedValues response = ((Connection)this.first).getResponse("RFUC");
            final String code = response.code;
            int result = 13;
            for (final int candidate : IndexedKeys.candidates(13)) {
                if (BillingStrings.codeText(candidate).equals(code)) {
                    result = candidate;
                    break;
                }
            }
            int n;
            switch (IndexedKeys.classify(result)) {
                case 0:
                    n = 21;
                    break;
                case 1:
                case 2:
                case 8:
                case 9:
                case 10:
                    n = 9;
                    break;
                case 3:
                case 4:
                case 7:
                    n = 8;
                    break;
                case 5:
                    n = 17;
                    break;
                case 6:
                    n = 18;
                    break;
                case 11:
                    n = 2;
                    break;
                default:
                    if (response.body.indexOf("NOT_SUPPORT") == 0) {
                        n = 11;
                        break;
                    }
                    n = 20;
                    break;
            }
            if (n != 21) {
                // Only 9 and 11 are reported as they are; anything else becomes 20.
                final int status = n == 9 || n == 11 ? n : 20;
                throw new RFIDException(status);
            }
        }
        catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Sends RFUS the same way clearUnit sends RFUC, but keeps 2 as well when narrowing the code. A
     * reply classified 11 therefore surfaces as 2 here but as 20 from clearUnit.
     */
    public void stopUnit() {
        try {
            if (!((Connection)this.first).execute("RFUS")) {
                final RFIDException e = new RFIDException("状態が不正なとき。claim 前に API を呼んだときや、 open していないのに close 呼び出しなど。");
                e.errorCode = 9;
                throw e;
            }
            final NamedValues response = ((Connection)this.first).getResponse("RFUS");
            final String code = response.code;
            int result = 13;
            for (final int candidate : IndexedKeys.candidates(13)) {
                if (BillingStrings.codeText(candidate).equals(code)) {
                    result = candidate;
                    break;
                }
            }
            int n;
            switch (IndexedKeys.classify(result)) {
                case 0:
                    n = 21;
                    break;
                case 1:
                case 2:
                case 8:
                case 9:
                case 10:
                    n = 9;
                    break;
                case 3:
                case 4:
                case 7:
                    n = 8;
                    break;
                case 5:
                    n = 17;
                    break;
                case 6:
                    n = 18;
                    break;
                case 11:
                    n = 2;
                    break;
                default:
                    if (response.body.indexOf("NOT_SUPPORT") == 0) {
                        n = 11;
                        break;
                    }
                    n = 20;
                    break;
            }
            if (n != 21) {
                // Only 2, 9 and 11 are reported as they are; anything else becomes 20.
                final int status = n == 2 || n == 9 || n == 11 ? n : 20;
                throw new RFIDException(status);
            }
        }
        catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Runs a FlowCombiner block, bound to this instance and the gesture scope, through the
     * DragMutex in second at user-input priority. If collect suspends, the COROUTINE_SUSPENDED
     * marker is returned unchanged so the coroutine machinery can resume the continuation later;
     * otherwise the work is done and Unit is returned.
     */
    public Object runUserInput(final GestureScope gestureScope, final Continuation continuation) {
        final MutatePriority userInput = MutatePriority.UserInput;
        final FlowCombiner block = new FlowCombiner(this, gestureScope, null);
        final Object collect = ((anchors.DragMutex)this.second).collect(userInput, block, continuation);
        if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return Unit.INSTANCE;
    }

    /**
     * Reports whatever strategy the wrapped BitmapEncoder in second reports for these options.
     */
    @Override
    public EncodeStrategy getEncodeStrategy(final Options encodeOptions) {
        return ((BitmapEncoder)this.second).getEncodeStrategy(encodeOptions);
    }

    /**
     * Dump output for kind 5. It prints nothing when there are no loaders; otherwise it prints
     * each loader's key, LoaderInfo, CursorLoader fields and observer, indented by the prefix plus
     * two or four spaces. Entries are read by position, 0 to size minus 1, from the LoaderArray's
     * keys and values arrays.
     */
    public void dumpLoaders(final String string, final PrintWriter printWriter) {
        final LoaderViewModel loaderViewModel = (LoaderViewModel)this.second;
        if (loaderViewModel.mLoaders.size > 0) {
            printWriter.print(string);
            printWriter.println("Loaders:");
            final String string2 = string + "    ";
            int i = 0;
            while (i < loaderViewModel.mLoaders.size) {
                final LoaderArray loaders = loaderViewModel.mLoaders;
                final LoaderInfo loaderInfo = (LoaderInfo) loaders.values[i];
                printWriter.print(string);
                printWriter.print("  #");
                printWriter.print(loaderViewModel.mLoaders.keys[i]);
                printWriter.print(": ");
                printWriter.println(loaderInfo.toString());
                printWriter.print(string2);
                printWriter.print("mId=");
                printWriter.print(loaderInfo.mId);
                printWriter.print(" mArgs=");
                printWriter.println(loaderInfo.mArgs);
                printWriter.print(string2);
                printWriter.print("mLoader=");
                printWriter.println(loaderInfo.mLoader);
                final CursorLoader loader = loaderInfo.mLoader;
                final String string3 = BillingStrings.join(string2, "  ");
                printWriter.print(string3);
                printWriter.print("mId=");
                printWriter.print(loader.mId);
                printWriter.print(" mListener=");
                printWriter.println(loader.mListener);
                // Flag lines are printed only when at least one of their flags is set, so a loader
                // that is stopped and unchanged prints none of them.
                if (loader.mStarted || loader.mContentChanged || loader.mProcessingChange) {
                    printWriter.print(string3);
                    printWriter.print("mStarted=");
                    printWriter.print(loader.mStarted);
                    printWriter.print(" mContentChanged=");
                    printWriter.print(loader.mContentChanged);
                    printWriter.print(" mProcessingChange=");
                    printWriter.println(loader.mProcessingChange);
                }
                if (loader.mAbandoned || loader.mReset) {
                    printWriter.print(string3);
                    printWriter.print("mAbandoned=");
                    printWriter.print(loader.mAbandoned);
                    printWriter.print(" mReset=");
                    printWriter.println(loader.mReset);
                }
                if (loader.mTask != null) {
                    printWriter.print(string3);
                    printWriter.print("mTask=");
                    printWriter.print(loader.mTask);
                    printWriter.print(" waiting=");
                    // waiting is always printed as false, for both the task line and the
                    // cancelling-task line.
                    printWriter.println(false);
                }
                if (loader.mCancellingTask != null) {
                    printWriter.print(string3);
                    printWriter.print("mCancellingTask=");
                    printWriter.print(loader.mCancellingTask);
                    printWriter.print(" waiting=");
                    printWriter.println(false);
                }
                printWriter.print(string3);
                printWriter.print("mUri=");
                printWriter.println(loader.mUri);
                printWriter.print(string3);
                printWriter.print("mProjection=");
                printWriter.println(Arrays.toString(loader.mProjection));
                printWriter.print(string3);
                printWriter.print("mSelection=");
                printWriter.println(loader.mSelection);
                printWriter.print(string3);
                printWriter.print("mSelectionArgs=");
                printWriter.println(Arrays.toString(loader.mSelectionArgs));
                printWriter.print(string3);
                printWriter.print("mSortOrder=");
                printWriter.println(loader.mSortOrder);
                printWriter.print(string3);
                printWriter.print("mCursor=");
                printWriter.println(loader.mCursor);
                printWriter.print(string3);
                printWriter.print("mContentChanged=");
                printWriter.println(loader.mContentChanged);
                if (loaderInfo.mObserver != null) {
                    printWriter.print(string2);
                    printWriter.print("mCallbacks=");
                    printWriter.println(loaderInfo.mObserver);
                    final LiveDataObserver callbacks = loaderInfo.mObserver;
                    final String observerPrefix = string2 + "  ";
                    printWriter.print(observerPrefix);
                    printWriter.print("mDeliveredData=");
                    printWriter.println(callbacks.sent);
                }
                printWriter.print(string2);
                printWriter.print("mData=");
                // buildShortClassTag writes the class name and identity hash after an opening
                // brace, or just null, without a closing brace; the appended "}" closes the tag,
                // so null data prints as null}.
                final Object data = loaderInfo.getValue();
                final StringBuilder sb = new StringBuilder(64);
                DebugUtils.buildShortClassTag(data, sb);
                printWriter.println(sb.append("}").toString());
                printWriter.print(string2);
                printWriter.print("mStarted=");
                // The loader is reported as started while it has at least one active observer.
                printWriter.println(loaderInfo.mActiveCount > 0);
                ++i;
            }
        }
    }

    /**
     * Returns the stored long for the key, or null when no row matches or the value column is
     * NULL. The cursor is closed and the query released in finally, on success and on failure
     * alike. assertNotSuspendingTransaction throws if a suspending Room transaction is active on
     * this thread.
     */
    public Long getLongPreference(final String s) {
        final RoomSQLiteQuery c = RoomSQLiteQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1);
        c.bindString(1, s);
        final RoomDatabase e = (RoomDatabase)this.first;
        e.assertNotSuspendingTransaction();
        final Cursor v = DBUtil.query(e, c, false, null);
        try {
            return v.moveToFirst() && !v.isNull(0) ? Long.valueOf(v.getLong(0)) : null;
        }
        finally {
            v.close();
            c.release();
        }
    }

    /**
     * Kind 20 only: reads the current UiState from the snapshot state built by the constructor.
     */
    public UiState getStateValue() {
        return (UiState)((ParcelableSnapshotMutableState)this.second).getValue();
    }

    /**
     * Reads settings into a fresh InventoryScreenAdapter, mode first and parameters second, and
     * returns the adapter only if both reads succeed. Codes 8, 9 and 11 pass through and all
     * others become 20, so a mode reply classified 11, which readUnitMode reports as 2, comes out
     * as 20.
     */
    public InventoryScreenAdapter readSettings() {
        try {
            final InventoryScreenAdapter inventoryScreenAdapter = new InventoryScreenAdapter(5);
            try {
                // Lets the catch clause below compile; the called methods rethrow undeclared.
                if (false) {
                    throw (RFIDException) null;
                }
                this.readUnitMode(inventoryScreenAdapter);
                this.readParameters(inventoryScreenAdapter);
                return inventoryScreenAdapter;
            }
            catch (RFIDException $ex) {
                final int status = $ex.errorCode;
                if (status != 8 && status != 9 && status != 11) {
                    final RFIDException unknown = new RFIDException("原因不明です。");
                    unknown.errorCode = 20;
                    throw unknown;
                }
                throw $ex;
            }
        }
        catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Requests twelve parameter ids in one RFUPG command, checks the reply through the shared
     * mapping, then parses the reply body into the record. A failed send gives code 9, and a body
     * that does not parse gives code 10.
     */
    public void readParameters(final InventoryScreenAdapter adapter) {
        try {
            if (!((Connection)this.first).execute("RFUPG,01,03,04,20,21,22,23,25,80,82,83,84")) {
                final RFIDException e = new RFIDException("状態が不正なとき。claim 前に API を呼んだときや、 open していないのに close 呼び出しなど。");
                e.errorCode = 9;
                throw e;
            }
            final NamedValues response = ((Connection)this.first).getResponse("RFUPG");
            final String code = response.code;
            int result = 13;
            for (final int candidate : IndexedKeys.candidates(13)) {
                if (BillingStrings.codeText(candidate).equals(code)) {
                    result = candidate;
                    break;
                }
            }
            int n;
            switch (IndexedKeys.classify(result)) {
                case 0:
                    n = 21;
                    break;
                case 1:
                case 2:
                case 8:
                case 9:
                case 10:
                    n = 9;
                    break;
                case 3:
                case 4:
                case 7:
                    n = 8;
                    break;
                case 5:
                    n = 17;
                    break;
                case 6:
                    n = 18;
                    break;
                case 11:
                    n = 2;
                    break;
                default:
                    if (response.body.indexOf("NOT_SUPPORT") == 0) {
                        n = 11;
                        break;
                    }
                    n = 20;
                    break;
            }
            if (n != 21) {
                throw new RFIDException(n);
            }
            // Each field has the form "<id>#<hex value>"; parsing stops at the first unknown value.
            final String[] fields = response.body.split(",");
            int valid = 1;
            // The loop ends at the first invalid field because valid must still be 1. Fields
            // without # are skipped, and a field such as "01#" has no value after splitting, so it
            // throws ArrayIndexOutOfBoundsException.
            for (int i = 0; i < fields.length && 1 == valid; i++) {
                if (fields[i].indexOf("#") != -1) {
                    final String[] pair = fields[i].split("#");
                    final String key = pair[0];
                    // Each case ends in continue for a value it accepts; an unknown key, or a
                    // value that a case rejects with break, falls through to valid = 0 below.
                    switch (key) {
                        // Lengths come back times ten, as sendParameters wrote them: 0032 is 50
                        // and is stored as 5. Integer division drops any remainder, so 0037 (55)
                        // is stored as 5 as well. Field 03 is handled the same way.
                        case "01":
                            ((SettingsRecord)adapter.record).length = Integer.parseInt(pair[1], 16) / 10;
                            continue;
                        case "03":
                            ((SettingsRecord)adapter.record).offset = Integer.parseInt(pair[1], 16) / 10;
                            continue;
                        // The timestamp is parsed as a full hexadecimal long; for example,
                        // 0000012C gives 300.
                        case "04":
                            ((SettingsRecord)adapter.record).timestamp = Long.parseLong(pair[1], 16);
                            continue;
                        case "20":
                            ((SettingsRecord)adapter.record).level = Short.parseShort(pair[1], 16);
                            continue;
                        case "21":
                            {
                                final String value = pair[1];
                                switch (value) {
                                    // Wire values 00 to 03 are stored as count 1 to 4; any other
                                    // value marks the reply invalid.
                                    case "00":
                                        ((SettingsRecord)adapter.record).count = 1;
                                        continue;
                                    case "01":
                                        ((SettingsRecord)adapter.record).count = 2;
                                        continue;
                                    case "02":
                                        ((SettingsRecord)adapter.record).count = 3;
                                        continue;
                                    case "03":
                                        ((SettingsRecord)adapter.record).count = 4;
                                        continue;
                                    default:
                                        valid = 0;
                                        continue;
                                }
                            }
                        case "22":
                            {
                                final String value = pair[1];
                                // Only 00 and 01 are accepted. Any other value breaks out of the
                                // outer switch and marks the reply invalid, and fields 25 and 80
                                // behave the same way.
                                if (!value.equals("00")) {
                                    if (!value.equals("01")) {
                                        break;
                                    }
                                    ((SettingsRecord)adapter.record).enabled = true;
                                    continue;
                                }
                                ((SettingsRecord)adapter.record).enabled = false;
                                continue;
                            }
                        case "23":
                            {
                                final String value = pair[1];
                                switch (value) {
                                    // Values 00 to 02 become limit 1 to 3; any other value reaches
                                    // valid = 0.
                                    case "00":
                                        ((SettingsRecord)adapter.record).limit = 1;
                                        continue;
                                    case "01":
                                        ((SettingsRecord)adapter.record).limit = 2;
                                        continue;
                                    case "02":
                                        ((SettingsRecord)adapter.record).limit = 3;
                                        continue;
                                    default:
                                        break;
                                }
                                break;
                            }
                        case "25":
                            {
                                final String value = pair[1];
                                if (!value.equals("00")) {
                                    if (!value.equals("01")) {
                                        break;
                                    }
                                    ((SettingsRecord)adapter.record).locked = true;
                                    continue;
                                }
                                ((SettingsRecord)adapter.record).locked = false;
                                continue;
                            }
                        case "80":
                            {
                                final String value = pair[1];
                                if (!value.equals("00")) {
                                    if (!value.equals("01")) {
                                        break;
                                    }
                                    ((SettingsRecord)adapter.record).active = true;
                                    continue;
                                }
                                ((SettingsRecord)adapter.record).active = false;
                                continue;
                            }
                        case "82":
                            {
                                final String value = pair[1];
                                // Wire values 01 to 03 are stored directly as index 1 to 3; any
                                // other value reaches valid = 0.
                                switch (value) {
                                    case "01":
                                        ((SettingsRecord)adapter.record).index = 1;
                                        continue;
                                    case "02":
                                        ((SettingsRecord)adapter.record).index = 2;
                                        continue;
                                    case "03":
                                        ((SettingsRecord)adapter.record).index = 3;
                                        continue;
                                    default:
                                        break;
                                }
                                break;
                            }
                        case "83":
                            {
                                final String value = pair[1];
                                // Only kinds 01, 02, 04 and 05 are accepted, the same set that
                                // sendParameters allows.
                                switch (value) {
                                    case "01":
                                        ((SettingsRecord)adapter.record).kind = 1;
                                        continue;
                                    case "02":
                                        ((SettingsRecord)adapter.record).kind = 2;
                                        continue;
                                    case "04":
                                        ((SettingsRecord)adapter.record).kind = 4;
                                        continue;
                                    case "05":
                                        ((SettingsRecord)adapter.record).kind = 5;
                                        continue;
                                    default:
                                        valid = 0;
                                        continue;
                                }
                            }
                        case "84":
                            {
                                final String value = pair[1];
                                // Values 00 to 02 become size 1 to 3; any other value reaches
                                // valid = 0.
                                switch (value) {
                                    case "00":
                                        ((SettingsRecord)adapter.record).size = 1;
                                        continue;
                                    case "01":
                                        ((SettingsRecord)adapter.record).size = 2;
                                        continue;
                                    case "02":
                                        ((SettingsRecord)adapter.record).size = 3;
                                        continue;
                                    default:
                                        break;
                                }
                                break;
                            }
                        // Any key not listed above, 81 included, invalidates the reply.
                        default:
                            break;
                    }
                    valid = 0;
                }
            }
            // Bad hex in a numeric field throws NumberFormatException before this check is
            // reached, and the catch below rethrows that exception unchanged.
            if (valid == 0) {
                final RFIDException e = new RFIDException("不正な応答がスキャナーからあったとき");
                e.errorCode = 10;
                throw e;
            }
        }
        catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Clear callback: removes the item's estimated delivery date, passes the item to the view
     * model's updateItem, then redraws every row with notifyDataSetChanged rather than only the
     * changed row.
     */
    @Override
    public void onClear() {
        final PackingSlipItem item = (PackingSlipItem)this.first;
        item.setEstimatedDeliveryDate(null);
        final DetailsAdapter editor = (DetailsAdapter)this.second;
        ((CysaVelDetailsViewModel)editor.viewModel).updateItem(item);
        editor.notifyDataSetChanged();
    }

    /**
     * Wraps the drawable's bitmap as a BitmapResource over the pool in first, so the BitmapEncoder
     * in second can write it to the file, and returns the encoder's result.
     */
    @Override
    public boolean encode(final Resource<BitmapDrawable> data, final File file, final Options encodeOptions) {
        final Bitmap bitmap = data.get().getBitmap();
        final BitmapPool bitmapPool = (BitmapPool)this.first;
        final BitmapResource resource = new BitmapResource(bitmap, bitmapPool);
        return ((BitmapEncoder)this.second).encode(resource, file, encodeOptions);
    }

    /**
     * Error callback for the same purchase flow as onSuccess: clears busy before passing the error
     * to handleError.
     */
    @Override
    public void onError(final Throwable t) {
        Intrinsics.checkNotNullParameter(t, "ex");
        final BaseViewModel viewModel = (BraviFenConfirmViewModel)this.first;
        viewModel.busy.setValue(Boolean.FALSE);
        viewModel.handleError(t);
    }

    /**
     * Sends RFUUG but reads the reply under RFUU. The body's first field names the mode, and RFUU1
     * to RFUU5 are stored as mode 1 to 5. RFUU1 must carry exactly three fields, the third being
     * the flags in hex, so RFUU1,x,1A stores flags 26. Any other name, or RFUU1 with a different
     * field count, fails with code 10.
     */
    public void readUnitMode(final InventoryScreenAdapter adapter) {
        try {
            // mode is a zero-based index for the name found below, set to -1 for an unknown name;
            // the record receives the index plus one.
            int mode = 0;
            final boolean sent = ((Connection)this.first).execute("RFUUG");
            int n = 9;
            if (!sent) {
                final RFIDException e = new RFIDException("状態が不正なとき。claim 前に API を呼んだときや、 open していないのに close 呼び出しなど。");
                e.errorCode = 9;
                throw e;
            }
            final NamedValues response = ((Connection)this.first).getResponse("RFUU");
            final String code = response.code;
            int result = 13;
            for (final int candidate : IndexedKeys.candidates(13)) {
                if (BillingStrings.codeText(candidate).equals(code)) {
                    result = candidate;
                    break;
                }
            }
            switch (IndexedKeys.classify(result)) {
                case 0:
                    n = 21;
                    break;
                case 1:
                case 2:
                case 8:
                case 9:
                case 10:
                    break;
                case 3:
                case 4:
                case 7:
                    n = 8;
                    break;
                case 5:
                    n = 17;
                    break;
                case 6:
                    n = 18;
                    break;
                case 11:
                    n = 2;
                    break;
                default:
                    if (response.body.indexOf("NOT_SUPPORT") == 0) {
                        n = 11;
                        break;
                    }
                    n = 20;
                    break;
            }
            if (n != 21) {
                throw new RFIDException(n);
            }
            final String[] fields = response.body.split(",");
            final String name = fields[0];
            switch (name) {
                case "RFUU1":
                    break;
                case "RFUU2":
                    mode = 1;
                    break;
                case "RFUU3":
                    mode = 2;
                    break;
                case "RFUU4":
                    mode = 3;
                    break;
                case "RFUU5":
                    mode = 4;
                    break;
                default:
                    mode = -1;
                    break;
            }
            switch (mode) {
                case 0:
                    {
                        if (3 != fields.length) {
                            final RFIDException e = new RFIDException("不正な応答がスキャナーからあったとき");
                            e.errorCode = 10;
                            throw e;
                        }
                        final SettingsRecord record = (SettingsRecord)adapter.record;
                        record.mode = 1;
                        record.flags = Short.parseShort(fields[2], 16);
                        break;
                    }
                case 1:
                    ((SettingsRecord)adapter.record).mode = 2;
                    break;
                case 2:
                    ((SettingsRecord)adapter.record).mode = 3;
                    break;
                case 3:
                    ((SettingsRecord)adapter.record).mode = 4;
                    break;
                case 4:
                    ((SettingsRecord)adapter.record).mode = 5;
                    break;
                default:
                    {
                        final RFIDException e = new RFIDException("不正な応答がスキャナーからあったとき");
                        e.errorCode = 10;
                        throw e;
                    }
            }
        }
        catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Loader manager for kind 5 with a single slot, since the loader always lives under id 0.
     * Calls made while a loader is being created, or made off the main thread, throw
     * IllegalStateException. A missing loader is created through callbacks and stored; an existing
     * loader is reused without asking callbacks for another. In both cases a new observer for
     * these callbacks is attached with the owner in first and replaces the previous observer.
     */
    public CursorLoader initLoader(final LoaderCallbacksFactory callbacks) {
        final LoaderViewModel loaderViewModel = (LoaderViewModel)this.second;
        if (loaderViewModel.mCreatingLoader) {
            throw new IllegalStateException("Called while creating a loader");
        }
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("initLoader must be called on the main thread");
        }
        final LoaderInfo existing = (LoaderInfo)loaderViewModel.mLoaders.get(0);
        final LifecycleOwner owner = (LifecycleOwner)this.first;
        if (existing == null) {
            LoaderInfo created;
            try {
                // mCreatingLoader is raised around createLoader and cleared in finally, so a
                // createLoader that throws does not leave the manager refusing later calls, while
                // a reentrant initLoader made from inside createLoader hits the check above.
                loaderViewModel.mCreatingLoader = true;
                final CursorLoader loader = callbacks.createLoader();
                if (CursorLoader.class.isMemberClass() && !Modifier.isStatic(CursorLoader.class.getModifiers())) {
                    throw new IllegalArgumentException("Object returned from onCreateLoader must not be a non-static inner member class: "
                            + loader);
                }
                created = new LoaderInfo(loader);
                loaderViewModel.mLoaders.put(0, created);
            }
            finally {
                loaderViewModel.mCreatingLoader = false;
            }
            final CursorLoader loader = created.mLoader;
            final LiveDataObserver observer = new LiveDataObserver(loader, callbacks);
            created.observe(owner, observer);
            // The new observer is attached before the old one is removed, then recorded together
            // with its owner as the current observer.
            final LiveDataObserver previous = created.mObserver;
            if (previous != null) {
                created.removeObserver(previous);
            }
            created.mLifecycleOwner = owner;
            created.mObserver = observer;
            return loader;
        }
        final CursorLoader loader = existing.mLoader;
        final LiveDataObserver observer = new LiveDataObserver(loader, callbacks);
        existing.observe(owner, observer);
        final LiveDataObserver previous = existing.mObserver;
        if (previous != null) {
            existing.removeObserver(previous);
        }
        existing.mLifecycleOwner = owner;
        existing.mObserver = observer;
        return loader;
    }

    /**
     * Expands the group so every child shows, then removes any pending sync task from the handler
     * before posting it again, so this path leaves at most one run of that task pending. Returning
     * true tells the preference framework that the click was handled.
     */
    @Override
    public boolean onPreferenceClick(final Preference preference) {
        ((PreferenceGroup)this.first).setInitialExpandedChildrenCount(Integer.MAX_VALUE);
        final PreferenceHolder preferenceHolder = (PreferenceHolder)this.second;
        final Handler g = preferenceHolder.handler;
        final PreferenceTask h = preferenceHolder.syncTask;
        g.removeCallbacks((Runnable)h);
        g.post((Runnable)h);
        return true;
    }

    /**
     * Inserts the preference inside a transaction. If insert throws, setTransactionSuccessful is
     * skipped, and endTransaction in finally rolls the change back.
     */
    public void insertPreference(final androidx.work.impl.model.Preference preference) {
        final RoomDatabase database = (RoomDatabase)this.first;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            ((EntityInserter)this.second).insert(preference);
            database.setTransactionSuccessful();
        }
        finally {
            database.endTransaction();
        }
    }

    /**
     * Kind 5 prints LoaderManager{<identity hash> in <owner tag>}}, where the second brace closes
     * the owner tag that buildShortClassTag leaves open. Every other kind uses Object.toString.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 5: {
                final StringBuilder sb = new StringBuilder(128);
                sb.append("LoaderManager{");
                sb.append(Integer.toHexString(System.identityHashCode(this)));
                sb.append(" in ");
                DebugUtils.buildShortClassTag((LifecycleOwner)this.first, sb);
                sb.append("}}");
                return sb.toString();
            }
        }
    }

    /**
     * Fits a bottom sheet to window insets, reading and writing fields of the BottomSheetBehavior
     * held in first's target by name through BottomSheetInsets. Padding starts from the view's
     * current values and is replaced only on sides whose padding flag is set, and the top padding
     * is never changed. The insets are returned unchanged, so they are not consumed.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat insets) {
        final RelativePadding initialPadding = (RelativePadding)this.second;
        final int start = initialPadding.start;
        final CallbackAdapter adapter = (CallbackAdapter)this.first;
        final WindowInsetsCompat impl = insets;
        final Insets systemBars = impl.getInsets(7);
        final Insets gestures = impl.getInsets(32);
        final int top = systemBars.top;
        final BottomSheetBehavior behavior = (BottomSheetBehavior)adapter.target;
        // The top system-bar inset is always stored as insetTop, whatever the padding and margin
        // flags say.
        BottomSheetInsets.setInt(behavior, "insetTop", top);
        final boolean isRtl = ViewUtils.isLayoutRtl(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        final boolean padBottom = BottomSheetInsets.getBoolean(behavior, "paddingBottomSystemWindowInsets");
        if (padBottom) {
            // Bottom padding is the value that setInt returns for the system window bottom inset
            // plus the initial bottom padding recorded in second.
            paddingBottom = BottomSheetInsets.setInt(behavior, "insetBottom", insets.getSystemWindowInsetBottom()) + initialPadding.bottom;
        }
        final int end = initialPadding.end;
        final boolean padLeft = BottomSheetInsets.getBoolean(behavior, "paddingLeftSystemWindowInsets");
        final int left = systemBars.left;
        if (padLeft) {
            // Left padding adds the left inset to the initial start padding in left-to-right
            // layouts, or to the initial end padding in right-to-left ones, so start 8 and inset
            // 24 give 32 in LTR. Right padding mirrors this.
            paddingLeft = (isRtl ? end : start) + left;
        }
        final boolean padRight = BottomSheetInsets.getBoolean(behavior, "paddingRightSystemWindowInsets");
        final int right = systemBars.right;
        if (padRight) {
            paddingRight = (!isRtl ? end : start) + right;
        }
        final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)view.getLayoutParams();
        final boolean marginLeft = BottomSheetInsets.getBoolean(behavior, "marginLeftSystemWindowInsets");
        // changed ends as 1 only when some flagged margin actually differs, so setLayoutParams,
        // which requests a new layout pass, is skipped when no margin moved.
        int changed = 1;
        int sideChanged;
        if (marginLeft && layoutParams.leftMargin != left) {
            layoutParams.leftMargin = left;
            sideChanged = 1;
        }
        else {
            sideChanged = 0;
        }
        if (BottomSheetInsets.getBoolean(behavior, "marginRightSystemWindowInsets") && layoutParams.rightMargin != right) {
            layoutParams.rightMargin = right;
            sideChanged = 1;
        }
        if (BottomSheetInsets.getBoolean(behavior, "marginTopSystemWindowInsets")) {
            final int topMargin = layoutParams.topMargin;
            final int systemTop = systemBars.top;
            if (topMargin != systemTop) {
                layoutParams.topMargin = systemTop;
            }
            else {
                changed = sideChanged;
            }
        }
        else {
            changed = sideChanged;
        }
        if (changed != 0) {
            view.setLayoutParams(layoutParams);
        }
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        // The adapter's busy flag decides whether the gesture bottom inset is stored. The peek
        // height is recomputed only when the bottom padding or that gesture inset may have
        // changed.
        final boolean handleGestures = adapter.busy;
        if (handleGestures) {
            BottomSheetInsets.setInt(behavior, "gestureInsetBottom", gestures.bottom);
        }
        if (padBottom || handleGestures) {
            BottomSheetInsets.updatePeekHeight(behavior);
        }
        return insets;
    }

    /**
     * Every log method calls this first, so messages are built only when the logger in first
     * accepts the level in second.
     */
    public boolean isLoggable() {
        return ((Logger)this.first).isLoggable((Level)this.second);
    }

    /**
     * Logs a DATA frame. length is the value passed in, while bytes shows at most 64 bytes of data
     * through preview.
     */
    public void logData(final int direction, final int streamId, final Buffer2 data, final int length, final boolean endStream) {
        if (this.isLoggable()) {
            final String message = FragmentTransactions.typeName(direction) + " DATA: streamId=" + streamId + " endStream=" + endStream + " length=" + length + " bytes=" + preview(data);
            ((Logger)this.first).log((Level)this.second, message);
        }
    }

    /**
     * Copies the GO_AWAY debug data into a fresh buffer so preview can format it. length reports
     * the full size even when bytes is cut at 64.
     */
    public void logGoAway(final int direction, final int lastStreamId, final ErrorCode errorCode, final ByteString debugData) {
        if (this.isLoggable()) {
            final String type = FragmentTransactions.typeName(direction);
            final String code = String.valueOf(errorCode);
            final int size = debugData.size();
            final Buffer2 buffer = new Buffer2();
            buffer.write(debugData);
            final String message = type + " GO_AWAY: lastStreamId=" + lastStreamId + " errorCode=" + code + " length=" + size + " bytes=" + preview(buffer);
            ((Logger)this.first).log((Level)this.second, message);
        }
    }

    /**
     * Logs a PING frame with ack always false and the payload printed as a decimal long.
     */
    public void logPing(final int direction, final long data) {
        if (this.isLoggable()) {
            final String message = FragmentTransactions.typeName(direction) + " PING: ack=false bytes=" + data;
            ((Logger)this.first).log((Level)this.second, message);
        }
    }

    /**
     * Logs an RST_STREAM frame with the stream id and the error code's string form.
     */
    public void logRstStream(final int direction, final int streamId, final ErrorCode errorCode) {
        if (this.isLoggable()) {
            final String message = FragmentTransactions.typeName(direction) + " RST_STREAM: streamId=" + streamId + " errorCode=" + errorCode;
            ((Logger)this.first).log((Level)this.second, message);
        }
    }

    /** The reader's settings (SettingsRecord in record and target): mode first, then parameters. */
    public InventoryScreenAdapter getSettings() throws RFIDException {
        // Errors come from readSettings, already narrowed to 8, 9, 11 or 20, and toScannerSettings
        // runs only after both reads have succeeded.
        final InventoryScreenAdapter settings = this.readSettings();
        ((SettingsRecord)settings.record).toScannerSettings();
        return settings;
    }

    /** Writes the reader's settings: mode first, then parameters. */
    public void setSettings(final InventoryScreenAdapter settings) throws RFIDException {
        ((SettingsRecord)settings.record).fromScannerSettings();
        // The record is converted before any command is sent, then written through applySettings,
        // whose errors are 8, 9, 11 or 20.
        this.applySettings(settings);
    }

    /** Receiver of the tag batches the reader reads (null stops delivery). */
    public void setCallback(final BatchSink sink) {
        // Delegates to setBatchSink, which swaps the listener under the connection's lock.
        this.setBatchSink(sink);
    }

    /** Starts reading tags: claims the unit, seeks the batch, then runs RFUI. */
    public void start() throws RFIDException {
        // Errors follow addMovementMethod: 2, 9, 11 or 17 as reported, and anything else as 20.
        this.addMovementMethod();
    }

    /** Stops reading tags (RFUS). */
    public void stop() throws RFIDException {
        // Errors follow stopUnit: 2, 9 or 11 as reported, otherwise 20, and a failed send gives 9.
        this.stopUnit();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call, so the cast is unchecked and erased and
        // the original throwable leaves unchanged, whether checked or not. The method never
        // returns; its RuntimeException return type only lets callers write throw sneakyThrow(e)
        // so the compiler sees the branch end.
        throw (T) thrown;
    }
}
