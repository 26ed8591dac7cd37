/*
 * Gives access to stored inventory variants and to server-side moves of quantity between variants.
 * Each read method wraps a query coroutine in a Flow that runs on the IO dispatcher, so nothing is
 * read until the Flow is collected. The DAOs behind these queries are looked up lazily through
 * DatabaseTableLookup on first use. syncAll builds a fresh repository and starts the server-time
 * sync in the background. moveItems sends a move request over the API and waits for the answer.
 */
package inventory.sync;

import android.content.Context;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.inventory.dao.InventoryMasterVariantSettingDao;
import app.inventory.dao.InventoryVariantDao;
import app.inventory.dao.VariantSummaryDao;

import api.ApiClient;

import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant;
import com.norvirix.twics.inventorymanager.data.entity.InventoryVariantItem;
import com.norvirix.twics.inventorymanager.model.InventoryVariantMoveData;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.LazyKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import retrofit2.Response;

public final class DataRepository {

    public final Context context;

    public final Gson gson;

    public final kotlin.Lazy<InventoryVariantDao> variantDao;

    public final kotlin.Lazy<InventoryMasterVariantSettingDao> localSource;

    public final kotlin.Lazy<VariantSummaryDao> remoteSource;

    public DataRepository(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // Gson maps field names to lower-case underscore JSON keys, for example inventoryId to
        // inventory_id.
        this.gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
        // Each DatabaseTableLookup gets a different int (2, 0 or 1); a lazy value is computed on
        // the first getValue and reused afterwards.
        this.variantDao = LazyKt.lazy(new DatabaseTableLookup(this, 2));
        this.localSource = LazyKt.lazy(new DatabaseTableLookup(this, 0));
        this.remoteSource = LazyKt.lazy(new DatabaseTableLookup(this, 1));
    }

    public static final InventoryVariantDao getDao(DataRepository repository) {
        return (InventoryVariantDao) repository.variantDao.getValue();
    }

    public final InventoryVariantDao getDao() {
        return getDao(this);
    }

    /**
     * Runs the sync as fire-and-forget on a new scope over the kotlinx.coroutines.Dispatchers.getDefault() dispatcher; the caller
     * gets no handle to wait on.
     */
    public static final void syncAll(Context context, boolean force) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // A new repository is built on each call, so its DAOs are looked up again on each sync.
        DataRepository repository = new DataRepository(context);

        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SyncServerTimeCoroutine(force, context, repository).run((Continuation) continuation));
    }

    /**
     * Returns a cold Flow: the range query runs each time the Flow is collected, not when this
     * method is called.
     */
    public final Flow getRange(long offset, long limit) {

        // Work inside the flow runs on the kotlinx.coroutines.Dispatchers.getIO() dispatcher, not on the collector's.
        return FlowKt.flowOn(FlowKt.flow(new RangeQueryCoroutine(this, offset, limit, null)), Dispatchers.getIO());
    }

    public final Flow getById(long id) {

        return FlowKt.flowOn(FlowKt.flow(new IdQueryCoroutine(this, id, null)), Dispatchers.getIO());
    }

    public final Flow getByCode(String code) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(code, "code");
        return FlowKt.flowOn(FlowKt.flow(new CodeQueryCoroutine(this, code, null)), Dispatchers.getIO());
    }

    public final Flow getByInventoryId(long inventoryId) {
        return FlowKt.flowOn(FlowKt.flow(new InventoryIdQueryCoroutine(this, inventoryId, null)), Dispatchers.getIO());
    }

    /**
     * Moves quantity from the variant holding originalItems to the one holding targetItems on the
     * server; blocks the calling (IO) thread until the answer and returns whether it succeeded.
     */
    public final boolean moveItems(List<InventoryVariantItem> originalItems, List<InventoryVariantItem> targetItems, InventoryVariant variant, BigDecimal quantity) throws InterruptedException {
        // Items are keyed by id in insertion order; if two items share an id, the later one
        // replaces the earlier in the map.
        Map<Long, InventoryVariantItem> from = new LinkedHashMap<>();
        for (InventoryVariantItem item : originalItems) {
            from.put(item.getId(), item);
        }
        Map<Long, InventoryVariantItem> to = new LinkedHashMap<>();
        for (InventoryVariantItem item : targetItems) {
            to.put(item.getId(), item);
        }
        // Both maps are wrapped under the key items, and the target map is passed before the
        // source map.
        InventoryVariantMoveData data = new InventoryVariantMoveData(variant.getInventoryId(), quantity, Collections.singletonMap("items", to), Collections.singletonMap("items", from));
        // An exception from the API call propagates out of runBlocking, and so out of moveItems,
        // instead of producing false.
        Response response = (Response) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> ApiClient.INSTANCE.getApiService().moveInventoryVariant(data, (Continuation) continuation));
        // A null response, or any HTTP status outside 200 to 299, yields false.
        return response != null && response.isSuccessful();
    }
}
