/*
 * Packs many unrelated helpers into one class: a type code fixed by the constructor says which
 * role an instance plays and what its two untyped slots, first and second, hold. The roles include
 * a Coil strong memory cache, a Glide-style grouped linked map, a Kotlin metadata name resolver
 * and reflection class finder, dialog, text and toast callbacks, a gRPC subchannel state listener,
 * Room work-tag queries, RecyclerView bounds checks and a persisted installation file. Each method
 * casts first and second to the types its role needs, so it expects an instance built by the
 * matching constructor. onConfirm, onAction and toString switch on the code so that several roles
 * can share one method. Private library state is reached through LibraryCalls, LinkedEntryAccess
 * and the bound-check wrappers.
 */
package app.dispatch6;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.QualifiedNameTable;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.StringTable;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectJavaClassFinderKt;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass;
import kotlin.reflect.jvm.internal.impl.load.kotlin.DeserializedDescriptorResolver;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinderKt;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.BuiltInSerializerProtocol;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.BuiltInsResourceLoader;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;


import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import io.grpc.LoadBalancer;
import io.grpc.ConnectivityState;

import app.binding.AccountFeature;
import app.binding.AccountManager;

import actions.CompleteAction;

import analytics.AnalyticsHub;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import api.ApiClient;
import api.InventoryManagerApi;

import app.category.CategorySettingViewModel;

import coil.memory.MemoryCache;

import com.bumptech.glide.load.engine.bitmap_recycle.LinkedEntryAccess;
import androidx.recyclerview.widget.BoundCallbackAccess;
import androidx.recyclerview.widget.BoundFlagsAccess;

import com.google.android.gms.cloudmessaging.zzd;
import com.norvirix.twics.inventorymanager.model.Category;
import com.norvirix.twics.inventorymanager.model.InventoryAttachment;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.consecutive_registration.ConsecutiveRegistrationScanActivity;
import com.norvirix.twics.inventorymanager.ui.consecutive_registration.ConsecutiveRegistrationScanViewModel;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditActivity;
import com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsActivity;
import com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsViewModel;
import com.norvirix.twics.inventorymanager.ui.stocktake.list.StocktakeListActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.scan.StocktakeScanActivity;

import app.inventory.dao.EntityInserter;
import app.inventory.dao.WorkStatementQuery;

import app.database.InventoryAttachmentContract;

import app.dialog.ContentsDialogFragment;
import app.dialog.FragmentActionListener;
import app.dialog.ScreenCallbacks;
import app.dialog.TextCallback;

import dispatch.AttributesCallback;
import dialog.ConfirmDialogBuilder;
import app.dispatch5.LoginFragment;
import app.dispatch5.TaggedHandler;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.DelegatingNode;
import androidx.compose.ui.node.GlobalPositionAwareModifierNode;
import androidx.compose.ui.node.LayoutNodeLayoutDelegate;
import androidx.compose.runtime.collection.MutableVector;

import io.grpc.EquivalentAddressGroup;

import guide.GuideHelper;

import handlers.ErrorConsumer;

import app.worker.ActivityUtils;

import state.InventoryAddState;

import io.github.muddz.styleabletoast.StyleableToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.inventory.variantselect.MoveScanFragment;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import app.cysavel.CallbackAdapter;

import inventory.sync.BillListCallback;
import inventory.sync.PurchaseLoader;

import app.device.AppUtils;
import app.device.FieldItem;

/**
 * Implements all the role interfaces at once; an interface method only makes sense for the type
 * codes whose constructor fills first and second with the objects that method casts them to.
 */
public final class SharedPrefs implements kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDataFinder, kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver, FragmentActionListener, coil.memory.StrongMemoryCache, BillListCallback, ScreenCallbacks, TextCallback, Qd.b_2, io.grpc.LoadBalancer.SubchannelStateListener, KotlinClassFinder {
    /**
     * Role code fixed at construction; onConfirm, onAction and toString switch on it and onCancel
     * checks it, while the other methods assume it through their casts.
     */
    public final int type;
    /**
     * Main collaborator of the role, for example the grouped map's head entry, the StringTable,
     * the class loader, the weak cache or a lazily created File; it is not final because
     * getInstallationFile assigns it after construction.
     */
    public Object first;
    /**
     * Partner object of the role, for example the key-to-entry HashMap, the QualifiedNameTable,
     * Coil's LruCache or the toast list; its cast type also depends on type.
     */
    public Object second;

    /**
     * Constructor for roles whose two slots come straight from the caller; onConfirm's type 23,
     * for instance, expects a screen in first and a boxed item id in second.
     */
    public SharedPrefs(int i, Object obj, Object obj2) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Sets only the code; both slots stay null until some method fills them.
     */
    public SharedPrefs(int i, boolean flag) {
        this.type = i;
    }

    /**
     * Type 18: the given function goes in first and an empty ConcurrentHashMap in second.
     */
    public SharedPrefs(kotlin.jvm.functions.Function1 interceptor) {
        this.type = 18;
        this.first = interceptor;
        this.second = new ConcurrentHashMap();
    }

    /**
     * Leaves first null and puts the object in second; getInstallationFile, for one, reads a null
     * first as not yet computed and then fills it from second.
     */
    public SharedPrefs(Object obj, int i) {
        this.type = i;
        this.second = obj;
    }

    /**
     * Type 16: wraps the binder as whichever messenger kind its interface descriptor names, so
     * exactly one slot is non-null: first holds a platform Messenger for android.os.IMessenger,
     * second a zzd for the compat descriptor, and any other descriptor, null included, ends in
     * RemoteException.
     */
    public SharedPrefs(IBinder target) throws RemoteException {
        this.type = 16;
        String interfaceDescriptor = target.getInterfaceDescriptor();
        if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
            this.first = new Messenger(target);
            this.second = null;
        } else if (Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
            this.second = new zzd(target);
            this.first = null;
        } else {
            String valueOf = String.valueOf(interfaceDescriptor);
            new StringBuilder(valueOf.length() + 34).append("Invalid interface descriptor: ").append(valueOf);
            throw new RemoteException();
        }
    }

    /**
     * Type 3: the Kotlin metadata name resolver; both tables must be non-null, and readNameParts
     * and getString index into them.
     */
    public SharedPrefs(StringTable strings, QualifiedNameTable qualifiedNames) {
        this.type = 3;
        Intrinsics.checkNotNullParameter(strings, "strings");
        Intrinsics.checkNotNullParameter(qualifiedNames, "qualifiedNames");
        this.first = strings;
        this.second = qualifiedNames;
    }

    /**
     * Roles built from the code alone: 21 gets an empty LayoutNode vector with room for 16, 27
     * gets two empty immutable lists, and every other code gets the grouped map state of a fresh
     * LinkedEntry head plus an empty key-to-entry HashMap, as put, get, removeLast and the type-15
     * toString expect.
     */
    public SharedPrefs(int i) {
        this.type = i;
        switch (i) {
            case 21:
                this.first = new androidx.compose.runtime.collection.MutableVector(new LayoutNode[16], 0);
                return;
            case 27:
                this.first = Collections.emptyList();
                this.second = Collections.emptyList();
                return;
            default:
                // The head entry holds no key and marks both ends of the circular list: put links
                // new entries just before it, get links entries just after it, and removeLast
                // stops when its walk comes back to it.
                this.first = app.evaluation.LibraryCalls.construct("com.bumptech.glide.load.engine.bitmap_recycle.GroupedLinkedMap$LinkedEntry");
                this.second = new HashMap();
                return;
        }
    }

    /**
     * Type 8: keeps the context and the attachments content URI, which getContext and getUri read
     * back.
     */
    public SharedPrefs(Context context) {
        this.type = 8;
        Intrinsics.checkNotNullParameter(context, "context");
        this.first = context;
        Uri uri = InventoryAttachmentContract.contentUri;
        Intrinsics.checkNotNullExpressionValue(uri, "CONTENT_URI");
        this.second = uri;
    }

    /**
     * Type 8 (attachment store): the context whose content resolver serves the attachment rows.
     */
    public final Context getContext() {
        return (Context) this.first;
    }

    /**
     * Type 8 (attachment store): the attachments content URI.
     */
    public final Uri getUri() {
        return (Uri) this.second;
    }

    /**
     * Room-backed roles: code 13 pairs the database with a set that tests membership by reference,
     * not equals; any other code pairs it with the EntityInserter that insertTags writes through,
     * while getTagsForWorkSpec queries the database directly.
     */
    public SharedPrefs(RoomDatabase appDatabase, int i) {
        this.type = i;
        switch (i) {
            case 13:
                Intrinsics.checkNotNullParameter(appDatabase, "database");
                this.first = appDatabase;
                Set newSetFromMap = Collections.newSetFromMap(new IdentityHashMap());
                Intrinsics.checkNotNullExpressionValue(newSetFromMap, "newSetFromMap(IdentityHashMap())");
                this.second = newSetFromMap;
                return;
            default:
                this.first = appDatabase;
                this.second = new EntityInserter(appDatabase, 11);
                new WorkStatementQuery(appDatabase, 23);
                return;
        }
    }

    /**
     * Type 26: kotlin-reflect class finder; findKotlinClassOrContent loads classes through the
     * loader in first, and findBuiltInsData reads built-ins files through the resource loader in
     * second.
     */
    public SharedPrefs(ClassLoader classLoader) {
        this.type = 26;
        this.first = classLoader;
        this.second = new BuiltInsResourceLoader();
    }

    /**
     * Type 9: toast holder; j adds each toast it shows to the list, and clear cancels them all and
     * empties it.
     */
    public SharedPrefs(androidx.appcompat.app.AppCompatActivity activity) {
        this.type = 9;
        this.second = new ArrayList();
        this.first = activity;
    }

    /**
     * The cache is given this instance while it is still being built; first is already set at that
     * point but second is not.
     * Second is Coil's own LruCache of a RealStrongMemoryCache over the same weak cache, so an
     * evicted entry goes to first as in Coil.
     */
    public SharedPrefs(int maxSize, coil.memory.WeakMemoryCache weakMemoryCache) {
        this.type = 6;
        this.first = weakMemoryCache;
        this.second = app.evaluation.LibraryCalls.get(new coil.memory.RealStrongMemoryCache(maxSize, weakMemoryCache), coil.memory.RealStrongMemoryCache.class, "cache");
    }

    /**
     * Type 22: second is the balancer that owns the subchannel in first.
     */
    public SharedPrefs(LoadBalancer loadBalancer, LoadBalancer.Subchannel subchannel) {
        this.type = 22;
        this.second = loadBalancer;
        this.first = subchannel;
    }

    /**
     * Type 12: RecyclerView's ViewBoundsCheck over its package-private Callback; second is a
     * ViewBoundsCheck.BoundFlags.
     */
    public SharedPrefs(Object callback) {
        this.type = 12;
        this.first = callback;
        Object boundFlags = app.evaluation.LibraryCalls.construct("androidx.recyclerview.widget.ViewBoundsCheck$BoundFlags");
        // mBoundFlags starts at 0; findViewWithinBounds and isFullyVisible set their own flags
        // before every check.
        app.evaluation.LibraryCalls.set(boundFlags, boundFlags.getClass(), "mBoundFlags", 0);
        this.second = boundFlags;
    }

    /**
     * Pushes every locally queued attachment row to the server and removes each row once its call
     * returns, whatever status code comes back. Rows marked deleted become delete calls by common
     * id and attachment id; all others become multipart uploads of the file at the row's url. A
     * null cursor sends nothing. An IOException from a call propagates and stops the loop, leaving
     * that row and all later ones in place.
     */
    public static void uploadAttachments(Context context) throws IOException {
        Intrinsics.checkNotNullParameter(context, "context");
        Uri uri = InventoryAttachmentContract.contentUri;
        Intrinsics.checkNotNullExpressionValue(uri, "CONTENT_URI");
        Cursor query = context.getContentResolver().query(uri, null, null, null, null);
        if (query != null) {
            ArrayList arrayList;
            try {
                arrayList = new ArrayList();
                // All rows are mapped and the cursor is closed before any network call, so the
                // provider query is not held open during uploads, and the deletes that follow
                // cannot disturb the iteration.
                while (query.moveToNext()) {
                    arrayList.add(InventoryAttachment.Companion.mapAttachment(query));
                }
            } catch (Throwable error) {
                // closeFinally closes the cursor and attaches any failure on close to the original
                // error, which is then rethrown.
                kotlin.io.CloseableKt.closeFinally(query, error);
                throw error;
            }
            kotlin.io.CloseableKt.closeFinally(query, null);
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                InventoryAttachment inventoryAttachment = (InventoryAttachment) it.next();
                if (Intrinsics.areEqual(inventoryAttachment.isDeleted(), Boolean.TRUE)) {
                    InventoryManagerApi api = ApiClient.create("");
                    String commonId = inventoryAttachment.getCommonId();
                    // A null common id throws NullPointerException here, which aborts the
                    // remaining rows.
                    Intrinsics.checkNotNull(commonId);
                    api.deleteInventoryAttachment(commonId, inventoryAttachment.getId()).execute();
                } else {
                    MultipartBody.Part createFormData = MultipartBody.Part.Companion.createFormData("inventory_attachment[item_file]", inventoryAttachment.getOriginalFilename(), RequestBody.Companion.create(new File(inventoryAttachment.getUrl()), MediaType.Companion.parse(inventoryAttachment.isPdf() ? "application/pdf" : "image/*")));
                    InventoryManagerApi uploadApi = ApiClient.create("");
                    String commonId2 = inventoryAttachment.getCommonId();
                    Intrinsics.checkNotNull(commonId2);
                    uploadApi.uploadInventoryAttachment(commonId2, createFormData).execute();
                }
                // The row is matched on original filename and creation time together, so rows that
                // share only one of the two stay.
                context.getContentResolver().delete(uri, "original_filename = ? AND created_at = ?", new String[]{inventoryAttachment.getOriginalFilename(), inventoryAttachment.getCreatedAt()});
            }
        }
    }

    /**
     * Notifies the position-aware modifier nodes of a layout node, then does the same recursively
     * for its whole subtree in child order. The node's own modifiers are visited only when its
     * layout has settled: state Idle, no pending layout or measure, not deactivated, and placed.
     * The dispatch flag is cleared and the children are visited in every case, so a busy parent
     * does not keep its settled descendants from being notified.
     */
    public static void dispatchOnPositioned(LayoutNode layoutNode) {
        LayoutNodeLayoutDelegate layoutDelegate = layoutNode.getLayoutDelegate$ui_release();
        LayoutNode.LayoutState layoutState = layoutDelegate.getLayoutState$ui_release();
        int index = 0;
        if (layoutState == LayoutNode.LayoutState.Idle && !layoutDelegate.getLayoutPending$ui_release() && !layoutDelegate.getMeasurePending$ui_release() && !layoutNode.isDeactivated() && layoutNode.isPlaced()) {
            // Head of the modifier chain. Its aggregate child kind set tells whether any node from
            // here on has the 0x100 kind, so a chain without it is skipped whole.
            Modifier.Node node = layoutNode.getNodes$ui_release().getHead$ui_release();
            // 0x100 marks the nodes that are notified about global position changes
            if ((node.getAggregateChildKindSet$ui_release() & 0x100) != 0) {
                for (; node != null; node = node.getChild$ui_release()) {
                    if ((node.getKindSet$ui_release() & 0x100) != 0) {
                        Modifier.Node current = node;
                        MutableVector stack = null;
                        // Depth-first walk over this node and its delegates: current is the node
                        // in hand, and stack holds pending nodes; the stack is only created once a
                        // delegating node has two or more matching delegates.
                        while (current != null) {
                            if (current instanceof GlobalPositionAwareModifierNode) {
                                GlobalPositionAwareModifierNode positionAware = (GlobalPositionAwareModifierNode) current;
                                positionAware.onGloballyPositioned(app.evaluation.LibraryCalls.callStatic("androidx.compose.ui.node.DelegatableNodeKt", "requireCoordinator-64DMado", positionAware, 256));
                            } else if ((current.getKindSet$ui_release() & 0x100) != 0 && current instanceof DelegatingNode) {
                                // Example: for delegates A (matching), B (not matching) and C
                                // (matching), A becomes current on count 1; on count 2, A moves to
                                // the stack, C is pushed and current becomes null, so after the
                                // loop pop supplies the next node from the stack.
                                Modifier.Node child = ((DelegatingNode) current).getDelegate$ui_release();
                                int count = 0;
                                for (; child != null; child = child.getChild$ui_release()) {
                                    if ((child.getKindSet$ui_release() & 0x100) != 0) {
                                        if (++count == 1) {
                                            current = child;
                                        } else {
                                            if (stack == null) {
                                                stack = new MutableVector(new Modifier.Node[16], 0);
                                            }
                                            if (current != null) {
                                                stack.add(current);
                                                current = null;
                                            }
                                            stack.add(child);
                                        }
                                    }
                                }
                                // With exactly one matching delegate, the walk descends into it
                                // without touching the stack.
                                if (count == 1) {
                                    continue;
                                }
                            }
                            // A node already handled, or a delegating node with no matching
                            // delegate, falls through to the stack; the inner walk ends once no
                            // pending node is left.
                            current = app.evaluation.LibraryCalls.callStatic("androidx.compose.ui.node.DelegatableNodeKt", "pop", stack);
                        }
                    }
                    // No node after this one carries the kind, so the rest of the chain is
                    // skipped.
                    if ((node.getAggregateChildKindSet$ui_release() & 0x100) == 0) {
                        break;
                    }
                }
            }
        }
        // Cleared for this node whether or not its modifiers were notified, before the recursion
        // into the children.
        layoutNode.setNeedsOnPositionedDispatch$ui_release(false);
        MutableVector children = layoutNode.get_children$ui_release();
        int size = children.getSize();
        // The content array can be longer than the vector, so size bounds the loop, and an empty
        // vector skips it.
        if (size > 0) {
            Object[] content = children.getContent();
            do {
                dispatchOnPositioned((LayoutNode) content[index]);
            } while (++index < size);
        }
    }

    private final void noopWhenIdle() {
    }

    private final void noopWhenResumed() {
    }

    private final void noopWhenStopped() {
    }

    /**
     * Builds the category rows of the settings view model. A category is marked selected when its
     * name equals one of the names in first (exact, case-sensitive comparison), and a FieldItem
     * tagged Category is appended to the model's item list. Example: with names [Food], the
     * categories Food and Tools give the rows (Food, true) and (Tools, false).
     */
    public final void filterCategories(ArrayList arrayList) {
        boolean selected;
        Iterator<Category> it = arrayList.iterator();
        CategorySettingViewModel viewModel;
        while (true) {
            boolean hasNext = it.hasNext();
            viewModel = (CategorySettingViewModel) this.second;
            if (!hasNext) {
                break;
            }
            Category next = it.next();
            Iterator it2 = ((List) this.first).iterator();
            while (true) {
                if (!it2.hasNext()) {
                    selected = false;
                    break;
                } else if (Intrinsics.areEqual(next.getName(), (String) it2.next())) {
                    selected = true;
                    break;
                }
            }
            ArrayList arrayList2 = viewModel.itemList;
            String name = next.getName();
            Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
            arrayList2.add(new FieldItem("Category", name, selected));
        }
        // A copy is published, so later appends to itemList do not change the value already handed
        // to observers.
        viewModel.categories.setValue(kotlin.collections.CollectionsKt.toMutableList((java.util.Collection) viewModel.itemList));
    }

    /**
     * Grouped-map insert that groups values by key. A new key gets an entry linked at the tail,
     * just before the head, which makes it the first candidate for removeLast; an existing key
     * keeps its place, and the passed key goes to offer because the stored entry keeps its own
     * key. Example: put(A,x), put(B,y), put(A,z) gives head, A[x,z], B[y].
     */
    public final void put(Object key, Object obj) {
        HashMap hashMap = (HashMap) this.second;
        Object entry = hashMap.get(key);
        if (entry == null) {
            Object child = LinkedEntryAccess.create(key);
            // The new entry is first made a ring of one, then spliced between the current tail and
            // the head.
            LinkedEntryAccess.setNext(child, child);
            LinkedEntryAccess.setPrev(child, child);
            Object head = this.first;
            LinkedEntryAccess.setPrev(child, LinkedEntryAccess.prev(head));
            LinkedEntryAccess.setNext(child, head);
            LinkedEntryAccess.setPrev(head, child);
            LinkedEntryAccess.setNext(LinkedEntryAccess.prev(child), child);
            hashMap.put(key, child);
            entry = child;
        } else {
            LinkedEntryAccess.offer(key);
        }
        // An entry starts with no value list; the list is created on first use.
        if (LinkedEntryAccess.values(entry) == null) {
            LinkedEntryAccess.setValues(entry, new ArrayList());
        }
        LinkedEntryAccess.values(entry).add(obj);
    }

    /**
     * Loads the persisted installation record from the file that getInstallationFile names,
     * reading it into memory and parsing it as JSON under the same seven keys that
     * writeInstallationFile writes. A missing, unreadable or malformed file is read as an empty
     * object, so the string fields come back null, the numeric fields 0, and Status 0 is used. The
     * Status number selects the status value, and a resulting 0 throws NullPointerException.
     */
    public final b7.a_2 readInstallationFile() {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[16384];
        JSONObject jSONObject;
        try {
            try (FileInputStream fileInputStream = new FileInputStream(getInstallationFile())) {
                while (true) {
                    // read returns -1 at end of file, and only then is the collected text parsed;
                    // try-with-resources closes the stream either way.
                    int read = fileInputStream.read(buffer, 0, 16384);
                    if (read < 0) {
                        jSONObject = new JSONObject(byteArrayOutputStream.toString());
                        break;
                    }
                    byteArrayOutputStream.write(buffer, 0, read);
                }
            }
        } catch (IOException | JSONException unused) {
            jSONObject = new JSONObject();
        }
        String optString = jSONObject.optString("Fid", null);
        int optInt = jSONObject.optInt("Status", 0);
        String optString2 = jSONObject.optString("AuthToken", null);
        String optString3 = jSONObject.optString("RefreshToken", null);
        long tokenCreationEpoch = jSONObject.optLong("TokenCreationEpochInSecs", 0L);
        long expiresIn = jSONObject.optLong("ExpiresInSecs", 0L);
        String fisError = jSONObject.optString("FisError", null);
        int status = u.p_2.l(5)[optInt];
        if (status == 0) {
            throw new NullPointerException("Null registrationStatus");
        }
        Long tokenCreationSeconds = tokenCreationEpoch;
        Long expiresInSeconds = expiresIn;
        String missing;
        if (status == 0) {
            missing = " registrationStatus";
        } else {
            missing = "";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        // The expiry seconds are passed before the token creation seconds; writeInstallationFile
        // writes ExpiresInSecs from e and TokenCreationEpochInSecs from f.
        return new b7.a_2(optString, status, optString2, optString3, expiresInSeconds, tokenCreationSeconds, fisError);
    }

    /**
     * Takes values from the least recently used end. It walks from the tail toward the head and
     * removes and returns the last value of the first entry that still has one. Empty entries met
     * on the way are unlinked, dropped from the map and have their key handed to offer. Returns
     * null once the walk reaches the head, which also covers an empty map. Example: for head,
     * A[x], B[], B is unlinked, then x is taken from A, which stays linked though now empty.
     */
    public final Object removeLast() {
        Object head = this.first;
        Object entry = LinkedEntryAccess.prev(head);
        while (true) {
            Object obj = null;
            if (entry.equals(head)) {
                return null;
            }
            ArrayList arrayList = LinkedEntryAccess.values(entry);
            if ((arrayList != null ? arrayList.size() : 0) > 0) {
                ArrayList arrayList2 = LinkedEntryAccess.values(entry);
                obj = arrayList2.remove(arrayList2.size() - 1);
            }
            if (obj != null) {
                return obj;
            }
            Object previous = LinkedEntryAccess.prev(entry);
            LinkedEntryAccess.setNext(previous, LinkedEntryAccess.next(entry));
            LinkedEntryAccess.setPrev(LinkedEntryAccess.next(entry), previous);
            Object key = LinkedEntryAccess.key(entry);
            ((HashMap) this.second).remove(key);
            LinkedEntryAccess.offer(key);
            // The unlinked entry's own prev link is untouched, so it still leads to the next entry
            // to try.
            entry = LinkedEntryAccess.prev(entry);
        }
    }

    /**
     * Applies the card's shadow insets: they are stored in CardView's private mShadowBounds rect,
     * and the padding becomes the shadow plus the content padding from mContentPadding. Example: a
     * shadow of 4 on every side with content padding 8,0,8,0 gives padding 12,4,12,4.
     */
    public final void setShadowPadding(int left, int top, int right, int bottom) {
        CardView cardView = (CardView) this.second;
        app.evaluation.LibraryCalls.<Rect>get(cardView, cardView.getClass(), "mShadowBounds").set(left, top, right, bottom);
        Rect insets = app.evaluation.LibraryCalls.get(cardView, cardView.getClass(), "mContentPadding");
        LibraryFields.superSetPadding(cardView, left + insets.left, top + insets.top, right + insets.right, bottom + insets.bottom);
    }

    /**
     * Splits a qualified-name table entry into package segments, class segments and a local flag
     * by following parent indexes until -1. Each short name is looked up in the string table and
     * prepended, so the outermost segment comes first. Kind ordinal 0 adds to the class part, 1 to
     * the package part, and 2 to the class part while marking the name local. Example: Entry (0)
     * with parent Map (0), whose parents collections and kotlin are kind 1, gives [kotlin,
     * collections], [Map, Entry], false.
     */
    public final kotlin.Triple readNameParts(int index) {
        LinkedList linkedList = new LinkedList();
        LinkedList linkedList2 = new LinkedList();
        boolean local = false;
        while (index != -1) {
            QualifiedNameTable.QualifiedName qualifiedName = ((QualifiedNameTable) this.second).getQualifiedName(index);
            String string = ((StringTable) this.first).getString(qualifiedName.getShortName());
            QualifiedNameTable.QualifiedName.Kind kind = qualifiedName.getKind();
            // A null kind throws NullPointerException.
            Intrinsics.checkNotNull(kind);
            int ordinal = kind.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        linkedList2.addFirst(string);
                        local = true;
                    }
                } else {
                    linkedList.addFirst(string);
                }
            } else {
                linkedList2.addFirst(string);
            }
            index = qualifiedName.getParentQualifiedName();
        }
        return new kotlin.Triple(linkedList, linkedList2, Boolean.valueOf(local));
    }

    /**
     * Confirm handler chosen by type: 23 deletes a purchase item from the receiving details
     * screen, 24 hands the registered stock in second to the consecutive-registration view model,
     * and every other code calls GuideHelper.showGuide with 9 and then closes the home screen's
     * guide dialog.
     */
    @Override
    public final void onConfirm() {
        switch (this.type) {
            case 23:
                ReceivingDetailsActivity receivingDetailsActivity = (ReceivingDetailsActivity) this.first;
                ReceivingDetailsViewModel viewModel = (ReceivingDetailsViewModel) receivingDetailsActivity.getViewModel();
                // Second holds the item id as a boxed number, which is sent as a decimal string.
                Object obj = this.second;
                Intrinsics.checkNotNullExpressionValue(obj, "$itemId");
                int intValue = ((Number) obj).intValue();
                if (viewModel.checkReady()) {
                    viewModel.busy.postValue(Boolean.TRUE);
                    InventoryAddState inventoryAddState = new InventoryAddState(viewModel, 15);
                    PurchaseLoader purchaseLoader = viewModel.subscriber;
                    purchaseLoader.getClass();
                    io.reactivex.rxjava3.core.Completable deleteRequest = ApiClient.create("").deletePurchaseItem(String.valueOf(intValue));
                    io.reactivex.rxjava3.core.Scheduler ioScheduler = io.reactivex.rxjava3.schedulers.Schedulers.io();
                    deleteRequest.getClass();
                    Objects.requireNonNull(ioScheduler, "scheduler is null");
                    io.reactivex.rxjava3.core.Scheduler mainScheduler = io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread();
                    // CallbackCompletableObserver sends completion to the CompleteAction and
                    // errors through the CallbackAdapter to the ErrorConsumer; both of these are
                    // built over the same InventoryAddState.
                    CompleteAction onComplete = new CompleteAction(inventoryAddState, 21);
                    ErrorConsumer errorConsumer = new ErrorConsumer(inventoryAddState, 7);
                    CallbackAdapter errorCallback = new CallbackAdapter(errorConsumer, 18);
                    io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver observer = new io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver(errorCallback, onComplete);
                    // The delete request runs on the io scheduler and reports back on the main thread.
                    deleteRequest.subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(observer);
                    // The observer is itself a Disposable, so adding it to the loader's disposable
                    // lets the request be disposed along with the loader's other subscriptions.
                    purchaseLoader.disposable.add(observer);
                }
                return;
            case 24:
                ConsecutiveRegistrationScanViewModel consecutiveRegistrationScanViewModel = (ConsecutiveRegistrationScanViewModel) ((ConsecutiveRegistrationScanActivity) this.first).getViewModel();
                TaggedHandler taggedHandler = AnalyticsHub.logger;
                Stock registeredStock = (Stock) this.second;
                Objects.toString(registeredStock);
                Object[] args = new Object[0];
                taggedHandler.getClass();
                TaggedHandler.logError(args);
                // setValue is the synchronous LiveData write, so active observers get the stock
                // before onConfirm returns.
                consecutiveRegistrationScanViewModel.getRegisteredLive().setValue(registeredStock);
                return;
            default:
                HomeActivity homeActivity = (HomeActivity) this.first;
                GuideHelper.showGuide(null, 9, homeActivity);
                DialogFragment guideDialog = ((ConfirmDialogBuilder) this.second).dialog;
                // The dialog reference may be null, in which case only the flag is reset.
                if (guideDialog != null) {
                    guideDialog.dismiss();
                }
                homeActivity.guideShowing = false;
                return;
        }
    }

    /**
     * Uses the hidden-attribute list only for its null check and signals the callback in first
     * that loading has finished.
     */
    @Override
    public final void onSuccess(List hiddenAttributes) {
        Intrinsics.checkNotNullParameter(hiddenAttributes, "hiddenAttributes");
        ((AttributesCallback) this.first).onLoaded();
    }

    /**
     * Maps platform trim levels onto the LruCache: 40 and above evicts everything, 10 to 19 halves
     * the cache by size, and any other level, 20 to 39 included, leaves it alone. Example: at
     * level 15, a cache holding 800 size units is trimmed to 400.
     */
    @Override
    public final void trimMemory(int i) {
        androidx.collection.LruCache cache = (androidx.collection.LruCache) this.second;
        if (i >= 40) {
            cache.evictAll();
        } else if (10 <= i && i < 20) {
            cache.trimToSize(cache.size() / 2);
        }
    }

    /**
     * A hit is rebuilt as a MemoryCache.Value from the stored entry's bitmap and extras, read
     * through its own getters; a miss returns null without consulting the weak cache in first.
     */
    @Override
    public final MemoryCache.Value get(MemoryCache.Key key) {
        Object entry = ((androidx.collection.LruCache) this.second).get(key);
        if (entry != null) {
            return new MemoryCache.Value(app.evaluation.LibraryCalls.callOwn(entry, "getBitmap"), app.evaluation.LibraryCalls.callOwn(entry, "getExtras"));
        }
        return null;
    }

    /**
     * Cancels every toast shown through j and empties the list, so a second call has nothing left
     * to cancel.
     */
    @Override
    public final void clear() {
        ArrayList arrayList = (ArrayList) this.second;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ((Toast) it.next()).cancel();
        }
        arrayList.clear();
    }

    @Override
    public final int getSize() {
        return ((androidx.collection.LruCache) this.second).size();
    }

    @Override
    public final int getMaxSize() {
        return ((androidx.collection.LruCache) this.second).maxSize();
    }

    /**
     * The keys come from a snapshot copy, so later cache changes do not alter the returned set.
     */
    @Override
    public final Set<MemoryCache.Key> getKeys() {
        return ((androidx.collection.LruCache) this.second).snapshot().keySet();
    }

    /**
     * True only when the key had an entry in the strong cache; the weak cache is not touched.
     */
    @Override
    public final boolean remove(MemoryCache.Key key) {
        return ((androidx.collection.LruCache) this.second).remove(key) != null;
    }

    @Override
    public final void clearMemory() {
        ((androidx.collection.LruCache) this.second).evictAll();
    }

    /**
     * A bitmap whose allocation size fits within the cache's max size is stored strongly with its
     * extras and size. A larger one could never fit, so any older strong entry for the key is
     * removed and the bitmap goes to the weak cache in first. Example: with a max size of
     * 1,000,000, a bitmap of 4,000,000 bytes is kept only weakly.
     */
    @Override
    public final void set(MemoryCache.Key key, Bitmap bitmap, Map map) {
        int bitmapAllocationSize = bitmap.getAllocationByteCount();
        androidx.collection.LruCache cache = (androidx.collection.LruCache) this.second;
        if (bitmapAllocationSize <= cache.maxSize()) {
            cache.put(key, app.evaluation.LibraryCalls.construct("coil.memory.RealStrongMemoryCache$InternalValue", bitmap, map, bitmapAllocationSize));
        } else {
            cache.remove(key);
            ((coil.memory.WeakMemoryCache) this.first).set(key, bitmap, map, bitmapAllocationSize);
        }
    }

    /**
     * Starts inventory editing for the code in second: a fresh Stock for the screen gets that code
     * and is passed to InventoryEditActivity as EXTRA_STOCK. Type 5 launches it through the
     * move-scan fragment's launchCreatedStock; any other code uses the stocktake scan activity's
     * result launcher.
     */
    @Override
    public final void onAction(androidx.fragment.app.DialogFragment dialog) {
        int i = this.type;
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        switch (i) {
            case 5:
                MoveScanFragment moveScanFragment = (MoveScanFragment) this.first;
                moveScanFragment.getClass();
                Intent intent = new Intent(moveScanFragment.requireContext(), InventoryEditActivity.class);
                Stock stock = Stock.create(moveScanFragment.requireActivity());
                stock.mCode = (String) this.second;
                intent.putExtra("EXTRA_STOCK", stock);
                moveScanFragment.launchCreatedStock(intent);
                return;
            default:
                StocktakeScanActivity stocktakeScanActivity = (StocktakeScanActivity) this.first;
                stocktakeScanActivity.getClass();
                Intent intent2 = new Intent(stocktakeScanActivity, InventoryEditActivity.class);
                Stock stock2 = Stock.create(stocktakeScanActivity);
                stock2.mCode = (String) this.second;
                intent2.putExtra("EXTRA_STOCK", stock2);
                stocktakeScanActivity.scanResultLauncher.launch(intent2);
                return;
        }
    }

    /**
     * Resolves a class id to deserialized class data. The cast requires first to be another
     * SharedPrefs acting as class finder; it locates the binary class at MetadataVersion.INSTANCE,
     * and the resolver in second reads that class's data. Returns null when no class is found.
     */
    @Override
    public final kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData findClassData(kotlin.reflect.jvm.internal.impl.name.ClassId classId) {
        Intrinsics.checkNotNullParameter(classId, "classId");
        DeserializedDescriptorResolver components = (DeserializedDescriptorResolver) this.second;
        Intrinsics.checkNotNullParameter(components.getComponents().getConfiguration(), "<this>");
        MetadataVersion version = MetadataVersion.INSTANCE;
        KotlinJvmBinaryClass findClassData = KotlinClassFinderKt.findKotlinClass((SharedPrefs) this.first, classId, version);
        if (findClassData == null) {
            return null;
        }
        findClassData.getClassId().equals(classId);
        return components.readClassData$descriptors_jvm(findClassData);
    }

    /**
     * Joins package segments with '/' and class segments with '.', and puts a '/' between the two
     * parts only when there is a package. Example: [kotlin, collections] and [Map, Entry] give
     * kotlin/collections/Map.Entry; with no package the result is just Map.Entry.
     */
    @Override
    public final String getQualifiedClassName(int i) {
        kotlin.Triple nameParts = readNameParts(i);
        List list = (List) nameParts.getFirst();
        String className = String.join(".", (Iterable<String>) (List) nameParts.getSecond());
        if (!list.isEmpty()) {
            return String.join("/", (Iterable<String>) list) + "/" + className;
        }
        return className;
    }

    /**
     * Direct lookup by index in the string table; the index must lie within the table.
     */
    @Override
    public final String getString(int i) {
        String string = ((StringTable) this.first).getString(i);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    /**
     * Walks the whole parent chain, as getQualifiedClassName does, and reports whether any link
     * had kind ordinal 2.
     */
    @Override
    public final boolean isLocalClassName(int i) {
        return ((Boolean) readNameParts(i).getThird()).booleanValue();
    }

    /**
     * Shows a toast with text taken from the message, for duration 0, which is Toast.LENGTH_SHORT,
     * and records it in second so that clear can cancel it later.
     */
    @Override
    public final void j(Qd.c_2 message) {
        Toast toast = Toast.makeText((Context) this.first, message.b, 0);
        ((ArrayList) this.second).add(toast);
        toast.show();
    }

    /**
     * Turns a class id into a binary class name for the loader in first: dots inside the relative
     * name become '$', and the package is prepended unless it is the root. Example: package
     * kotlin.collections with relative name Map.Entry gives kotlin.collections.Map$Entry, while in
     * the root package it gives Map$Entry. Returns null when the class cannot be loaded or the
     * factory makes no wrapper for it; the metadata version is only null-checked.
     */
    @Override
    public final KotlinClassFinder.Result findKotlinClassOrContent(kotlin.reflect.jvm.internal.impl.name.ClassId classId, MetadataVersion jvmMetadataVersion) {
        Intrinsics.checkNotNullParameter(classId, "classId");
        Intrinsics.checkNotNullParameter(jvmMetadataVersion, "jvmMetadataVersion");
        String relativeName = classId.getRelativeClassName().asString().replace('.', '$');
        String className = !classId.getPackageFqName().isRoot() ? classId.getPackageFqName() + "." + relativeName : relativeName;
        Class loadedClass = ReflectJavaClassFinderKt.tryLoadClass((ClassLoader) this.first, className);
        if (loadedClass != null) {
            ReflectKotlinClass kotlinClass = ReflectKotlinClass.Factory.create(loadedClass);
            if (kotlinClass != null) {
                return new KotlinClassFinder.Result.KotlinClass(kotlinClass, null);
            }
        }
        return null;
    }

    /**
     * Type 26: a Java class is looked up by its fully qualified name, as given; one without a name
     * is not found.
     */
    @Override
    public final KotlinClassFinder.Result findKotlinClassOrContent(JavaClass javaClass, MetadataVersion jvmMetadataVersion) {
        FqName fqName = javaClass.getFqName();
        Class loadedClass = fqName != null ? ReflectJavaClassFinderKt.tryLoadClass((ClassLoader) this.first, fqName.asString()) : null;
        ReflectKotlinClass kotlinClass = loadedClass != null ? ReflectKotlinClass.Factory.create(loadedClass) : null;
        return kotlinClass != null ? new KotlinClassFinder.Result.KotlinClass(kotlinClass, null) : null;
    }

    /**
     * Type 26: the serialized built-ins of a package under kotlin, read from the class path by the
     * loader in second; null for any other package.
     */
    @Override
    public final java.io.InputStream findBuiltInsData(FqName packageFqName) {
        if (!packageFqName.startsWith(StandardNames.BUILT_INS_PACKAGE_NAME)) {
            return null;
        }
        // loadResource is compiled as throwing IOException, which this override may not declare;
        // an I/O failure goes on unchecked, as in kotlin-reflect's own class finder.
        try {
            return ((BuiltInsResourceLoader) this.second).loadResource(BuiltInSerializerProtocol.INSTANCE.getBuiltInsFilePath(packageFqName));
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /**
     * Scans child indexes from fromIndex toward toIndex, which is excluded, stepping +1 or -1
     * according to direction, and tests each child against the parent's bounds through the flags
     * object in second. A child that passes the preferred test is returned at once; otherwise the
     * latest child to pass the acceptable test wins. A flag value of 0 skips that test, and equal
     * indexes scan nothing and return null. Example: scanning 0 to 5 with no preferred match and
     * acceptable matches at 1 and 3 returns child 3.
     */
    public final View findViewWithinBounds(int fromIndex, int toIndex, int preferredFlags, int acceptableFlags) {
        BoundCallbackAccess callback = new BoundCallbackAccess(this.first);
        int parentStart = callback.r();
        int parentEnd = callback.x();
        int step = toIndex > fromIndex ? 1 : -1;
        View acceptableMatch = null;
        for (; fromIndex != toIndex; fromIndex += step) {
            View child = callback.J(fromIndex);
            int childStart = callback.l(child);
            int childEnd = callback.K(child);
            // Each wrapper is built over the same BoundFlags object, so the values set here
            // replace those of the previous child.
            BoundFlagsAccess boundFlags = new BoundFlagsAccess(this.second);
            boundFlags.b = parentStart;
            boundFlags.c = parentEnd;
            boundFlags.d = childStart;
            boundFlags.e = childEnd;
            if (preferredFlags != 0) {
                boundFlags.a = preferredFlags;
                if (boundFlags.a()) {
                    return child;
                }
            }
            if (acceptableFlags != 0) {
                boundFlags.a = acceptableFlags;
                if (boundFlags.a()) {
                    acceptableMatch = child;
                }
            }
        }
        return acceptableMatch;
    }

    /**
     * Looks up a key and marks it most recently used: the entry, created and mapped if absent, is
     * relinked right after the head, and the last value in its list is removed and returned, or
     * null when there is none. Moving even a new or empty entry to the front means removeLast,
     * which works from the tail, reaches it last. Example: for head, A[x], B[y], get(B) returns y
     * and leaves head, B[], A[x].
     */
    public final Object get(Object key) {
        HashMap hashMap = (HashMap) this.second;
        Object entry = hashMap.get(key);
        if (entry == null) {
            entry = LinkedEntryAccess.create(key);
            hashMap.put(key, entry);
        } else {
            LinkedEntryAccess.offer(key);
        }
        // Move the entry to the front of the list.
        Object previous = LinkedEntryAccess.prev(entry);
        // The first two links unhook the entry from its neighbours; the last four place it between
        // the head and the former first entry.
        LinkedEntryAccess.setNext(previous, LinkedEntryAccess.next(entry));
        LinkedEntryAccess.setPrev(LinkedEntryAccess.next(entry), previous);
        Object head = this.first;
        LinkedEntryAccess.setPrev(entry, head);
        LinkedEntryAccess.setNext(entry, LinkedEntryAccess.next(head));
        LinkedEntryAccess.setPrev(LinkedEntryAccess.next(entry), entry);
        LinkedEntryAccess.setNext(LinkedEntryAccess.prev(entry), entry);
        ArrayList values = LinkedEntryAccess.values(entry);
        int size;
        if (values != null) {
            size = values.size();
        } else {
            size = 0;
        }
        Object obj;
        if (size > 0) {
            obj = LinkedEntryAccess.values(entry).remove(size - 1);
        } else {
            obj = null;
        }
        return obj;
    }

    /**
     * Records the entered text, parsed as a signed number, as the stock's quantity, but only when
     * the account has the Stocktake feature; without it nothing happens, and a user who is not
     * logged in gets a message dialog instead. On success the number is formatted back to text,
     * the stocktake is saved, a styled toast built from a string resource is shown, and the list
     * reloads.
     */
    @Override
    public final void onText(String str) {
        BigDecimal parseSignedNumber = AppUtils.parseSignedNumber(str);
        StocktakeListActivity stocktakeListActivity = (StocktakeListActivity) this.first;
        stocktakeListActivity.getClass();
        if (new AccountManager(stocktakeListActivity).isFunctionAvailable(AccountFeature.Stocktake)) {
            if (ActivityUtils.isNotLoggedIn(stocktakeListActivity)) {
                ActivityUtils.showMessageDialog(stocktakeListActivity);
            } else {
                String formatCurrency = AppUtils.formatCurrency(parseSignedNumber);
                Stock stock = (Stock) this.second;
                stock.setQuantity(formatCurrency);
                stock.stocktakeWithSave(stocktakeListActivity, true);
                String string = stocktakeListActivity.getString(2131887710);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                StyleableToast styleableToast = new StyleableToast(stocktakeListActivity);
                styleableToast.k0 = false;
                styleableToast.n0 = string;
                styleableToast.h0 = 1;
                styleableToast.i0 = 2131952509;
                styleableToast.a();
                stocktakeListActivity.reloadList();
            }
        }
    }

    /**
     * For codes outside 23 to 25, first must be an Animator, and end() jumps it to its final
     * state.
     */
    @Override
    public final void onCancel() {
        // Kinds 23 to 25 are confirm dialogs' listeners: their Cancel only closes the dialog,
        // which the dialog has done itself; their first field is a screen, not an animator.
        if (this.type >= 23 && this.type <= 25) {
            return;
        }
        ((Animator) this.first).end();
        if (Log.isLoggable("FragmentManager", 2)) {
            Objects.toString(this.second);
        }
    }

    /**
     * Forwards the failure to the login fragment in second through LoginFragment.onFailed2.
     */
    @Override
    public final void onError(Throwable ex) {
        Intrinsics.checkNotNullParameter(ex, "ex");
        LoginFragment.onFailed2((LoginFragment) this.second, ex);
    }

    /**
     * Type 22: the state listener of one subchannel of gRPC's round-robin balancer (io.grpc.util
     * RoundRobinLoadBalancer of the grpc-core line that kept processSubchannelState); its private
     * subchannels map, helper, state refs and updateBalancingState are reached by name.
     */
    @Override
    public final void onSubchannelState(io.grpc.ConnectivityStateInfo newState) {
        LoadBalancer loadBalancer = (LoadBalancer) this.second;
        HashMap children = app.evaluation.LibraryCalls.get(loadBalancer, loadBalancer.getClass(), "subchannels");
        LoadBalancer.Subchannel subchannel = (LoadBalancer.Subchannel) this.first;
        EquivalentAddressGroup addressGroup = subchannel.getAddresses();
        // The update counts only while the balancer's map still holds this very subchannel under
        // its addresses with empty attributes; a subchannel that has been replaced or removed is
        // ignored.
        if (children.get(new EquivalentAddressGroup(addressGroup.getAddresses(), io.grpc.Attributes.EMPTY)) == subchannel) {
            ConnectivityState state = newState.getState();
            ConnectivityState transientFailure = ConnectivityState.TRANSIENT_FAILURE;
            ConnectivityState idle = ConnectivityState.IDLE;
            // A failed or idle subchannel triggers a fresh name resolution through the balancer's
            // helper, and an idle one is also asked to connect again.
            if (state == transientFailure || state == idle) {
                app.evaluation.LibraryCalls.<LoadBalancer.Helper>get(loadBalancer, loadBalancer.getClass(), "helper").refreshNameResolution();
            }
            ConnectivityState currentState = newState.getState();
            if (currentState == idle) {
                subchannel.requestConnection();
            }
            Object childState = app.evaluation.LibraryCalls.callStatic(loadBalancer.getClass().getName(), "getSubchannelStateInfoRef", subchannel);
            // A stored TRANSIENT_FAILURE is kept while the new state is CONNECTING or IDLE, so the
            // subchannel stays failed until some other state arrives; in every other case the
            // state is stored and the balancing state is recomputed. Example: stored
            // TRANSIENT_FAILURE with a new CONNECTING changes nothing, while a new READY updates
            // both.
            if (!app.evaluation.LibraryCalls.<io.grpc.ConnectivityStateInfo>get(childState, childState.getClass(), "value").getState().equals(transientFailure) || !currentState.equals(ConnectivityState.CONNECTING) && !currentState.equals(idle)) {
                app.evaluation.LibraryCalls.set(childState, childState.getClass(), "value", newState);
                app.evaluation.LibraryCalls.callOwn(loadBalancer, "updateBalancingState");
            }
        }
    }

    /**
     * Creates the File on the first call and caches it in first; the second null check inside the
     * lock keeps concurrent callers from building it twice. The file sits in the files directory
     * reached through second and is named PersistedInstallation.X.json, where X is what second's
     * d() returns.
     */
    public final File getInstallationFile() {
        if (((File) this.first) == null) {
            synchronized (this) {
                if (((File) this.first) == null) {
                    t6.g_2 firebaseApp = (t6.g_2) this.second;
                    firebaseApp.a();
                    File filesDir = firebaseApp.a.getFilesDir();
                    String fileName = "PersistedInstallation." + ((t6.g_2) this.second).d() + ".json";
                    this.first = new File(filesDir, fileName);
                }
            }
        }
        return (File) this.first;
    }

    /**
     * Returns the distinct tags of one work spec. A null id is bound as SQL NULL, and since =
     * never matches NULL the result is then empty. The cursor is closed and the pooled query
     * released on both the normal and the failing path.
     */
    public final ArrayList getTagsForWorkSpec(String str) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        RoomDatabase appDatabase = (RoomDatabase) this.first;
        appDatabase.assertNotSuspendingTransaction();
        Cursor query = androidx.room.util.DBUtil.query(appDatabase, acquire, false, null);
        try {
            // The list is presized to the row count, and a NULL tag column is kept as a null
            // element.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(query.isNull(0) ? null : query.getString(0));
            }
            query.close();
            acquire.release();
            return arrayList;
        } catch (Throwable error) {
            query.close();
            acquire.release();
            throw error;
        }
    }

    /**
     * Sets a header in the builder in second, replacing every earlier value of the same name. The
     * name must be non-empty, name and value may only contain characters 0x20 to 0x7E, and a null
     * value is rejected; each of these cases throws IllegalArgumentException. The new pair goes at
     * the end, with the value trimmed after the character check.
     */
    public final void addHeader(String name, String value) {
        io.grpc.okhttp.internal.Headers.Builder headers = (io.grpc.okhttp.internal.Headers.Builder) this.second;
        headers.getClass();
        if (name.isEmpty()) {
            throw new IllegalArgumentException("name is empty");
        }
        int length = name.length();
        for (int i = 0; i < length; i++) {
            char charAt = name.charAt(i);
            if (charAt <= 31 || charAt >= 127) {
                // %#04x prints the code with a 0x prefix, padded to four characters, for example
                // 0x0a for a newline.
                throw new IllegalArgumentException(String.format(Locale.US, "Unexpected char %#04x at %d in header name: %s", Integer.valueOf(charAt), Integer.valueOf(i), name));
            }
        }
        if (value == null) {
            throw new IllegalArgumentException("value == null");
        }
        int length2 = value.length();
        for (int i2 = 0; i2 < length2; i2++) {
            char charAt2 = value.charAt(i2);
            if (charAt2 <= 31 || charAt2 >= 127) {
                throw new IllegalArgumentException(String.format(Locale.US, "Unexpected char %#04x at %d in header value: %s", Integer.valueOf(charAt2), Integer.valueOf(i2), value));
            }
        }
        int index = 0;
        ArrayList arrayList;
        while (true) {
            // namesAndValues alternates name and value, so names sit at even indexes and the scan
            // steps by 2; after a pair is removed, the index is stepped back so the pair that
            // moved into its place is checked too. Example: [Accept, a, accept, b, X, y] plus
            // (Accept, c) gives [X, y, Accept, c].
            arrayList = app.evaluation.LibraryCalls.get(headers, headers.getClass(), "namesAndValues");
            if (index >= arrayList.size()) {
                break;
            }
            if (name.equalsIgnoreCase((String) arrayList.get(index))) {
                arrayList.remove(index);
                arrayList.remove(index);
                index -= 2;
            }
            index += 2;
        }
        arrayList.add(name);
        arrayList.add(value.trim());
    }

    /**
     * Saves the record under the seven keys that readInstallationFile reads; a null field is left
     * out, since JSONObject.put with null removes the key, and it reads back as null. The JSON is
     * written whole to a new temporary file in the same files directory, which is then renamed
     * onto the installation file. Any JSON or I/O failure, a failed rename included, is swallowed
     * and leaves the previous file in place.
     */
    public final void writeInstallationFile(b7.a_2 prefs) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("Fid", prefs.a);
            jSONObject.put("Status", u.p_2.i(prefs.b));
            jSONObject.put("AuthToken", prefs.c);
            jSONObject.put("RefreshToken", prefs.d);
            jSONObject.put("TokenCreationEpochInSecs", prefs.f);
            jSONObject.put("ExpiresInSecs", prefs.e);
            jSONObject.put("FisError", prefs.g);
            t6.g_2 firebaseApp = (t6.g_2) this.second;
            firebaseApp.a();
            File createTempFile = File.createTempFile("PersistedInstallation", "tmp", firebaseApp.a.getFilesDir());
            try (FileOutputStream fileOutputStream = new FileOutputStream(createTempFile)) {
                fileOutputStream.write(jSONObject.toString().getBytes("UTF-8"));
            }
            if (!createTempFile.renameTo(getInstallationFile())) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        } catch (JSONException | IOException unused) {
        }
    }

    /**
     * Type 4 prints the nine entries of the variable's private goalStrengthVector followed by the
     * variable itself; a null variable gives [ ] null. Type 15 lists the grouped map from head to
     * tail as {key:count} pairs, where count is the number of values the entry holds, for example
     * GroupedLinkedMap( {A:2}, {B:0} ). Other codes use Object.toString.
     */
    @Override
    public final String toString() {
        switch (this.type) {
            case 4:
                androidx.constraintlayout.core.SolverVariable variable = (androidx.constraintlayout.core.SolverVariable) this.first;
                String str = "[ ";
                if (variable != null) {
                    for (int i = 0; i < 9; i++) {
                        str = str + app.evaluation.LibraryCalls.<float[]>get(this.first, androidx.constraintlayout.core.SolverVariable.class, "goalStrengthVector")[i] + " ";
                    }
                }
                return str + "] " + ((androidx.constraintlayout.core.SolverVariable) this.first);
            case 15:
                StringBuilder sb2 = new StringBuilder("GroupedLinkedMap( ");
                Object head = this.first;
                Object entry = app.evaluation.LibraryCalls.get(head, head.getClass(), "next");
                boolean hasEntries = false;
                while (!entry.equals(head)) {
                    sb2.append('{');
                    sb2.append((Object) app.evaluation.LibraryCalls.get(entry, entry.getClass(), "key"));
                    sb2.append(':');
                    ArrayList arrayList = app.evaluation.LibraryCalls.get(entry, entry.getClass(), "values");
                    sb2.append(arrayList != null ? arrayList.size() : 0);
                    sb2.append("}, ");
                    entry = app.evaluation.LibraryCalls.get(entry, entry.getClass(), "next");
                    hasEntries = true;
                }
                if (hasEntries) {
                    // Drops the comma and space after the last pair; an empty map prints
                    // GroupedLinkedMap(  ).
                    sb2.delete(sb2.length() - 2, sb2.length());
                }
                sb2.append(" )");
                return sb2.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Stores one WorkTag row per tag for the given work spec id through the inserter in second.
     * Each tag gets its own transaction, so if one tag fails, the error propagates after the
     * earlier tags are already committed; an empty set writes nothing.
     */
    public final void insertTags(String id, Set tags) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(tags, "tags");
        for (String tag : (Set<String>) tags) {
            androidx.work.impl.model.WorkTag tagEntry = new androidx.work.impl.model.WorkTag(tag, id);
            RoomDatabase appDatabase = (RoomDatabase) this.first;
            appDatabase.assertNotSuspendingTransaction();
            appDatabase.beginTransaction();
            try {
                ((EntityInserter) this.second).insert(tagEntry);
                appDatabase.setTransactionSuccessful();
            } finally {
                // endTransaction commits only when setTransactionSuccessful was reached; otherwise
                // it rolls back.
                appDatabase.endTransaction();
            }
        }
    }

    /**
     * Checks one view against the parent's bounds through the same flags object that
     * findViewWithinBounds uses, with the fixed flag value 24579 and no scan.
     */
    public final boolean isFullyVisible(View view) {
        BoundCallbackAccess callback = new BoundCallbackAccess(this.first);
        int parentStart = callback.r();
        int parentEnd = callback.x();
        int childStart = callback.l(view);
        int childEnd = callback.K(view);
        BoundFlagsAccess boundFlags = new BoundFlagsAccess(this.second);
        boundFlags.b = parentStart;
        boundFlags.c = parentEnd;
        boundFlags.d = childStart;
        boundFlags.e = childEnd;
        boundFlags.a = 24579;
        return boundFlags.a();
    }

    @Override
    public final void onDecline() {
        switch (this.type) {
        }
    }
}
