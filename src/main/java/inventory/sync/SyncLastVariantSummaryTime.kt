package inventory.sync

import android.content.Context
import androidx.core.content.edit
import api.ApiClient
import app.device.AppUtils.formatIsoDateTime
import com.norvirix.twics.inventorymanager.data.entity.InventoryVariantSummary
import com.norvirix.twics.inventorymanager.model.InventorySyncServerData
import inventory.logging.ErrorReporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import preferences.AppPreferences

/**
 * The variant summary step of the sync, launched by [SyncRunner.sync]: reads the stored summary sync time
 * (or -1, a full sync), pages through the server's variant summaries saving each one into the runner's
 * database, and stores the server time of the last complete page. A failure stores -1, so the next run
 * starts over, as the master and variant-setting steps do.
 */
internal class SyncLastVariantSummaryTime(
    private val useStoredSyncTime: Boolean,
    private val context: Context,
    private val runner: SyncRunner,
) : suspend (CoroutineScope) -> Unit {
    /** The form SyncRunner.sync launches; the completion is not kept. */
    constructor(
        useStoredSyncTime: Boolean,
        context: Context,
        runner: SyncRunner,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    ) : this(useStoredSyncTime, context, runner)

    override suspend fun invoke(scope: CoroutineScope) = update()

    suspend fun update() {
        val lastSyncTime = if (useStoredSyncTime) {
            AppPreferences.prefs(context).getLong(KEY_LAST_SYNC_TIME, -1L)
        } else {
            -1L
        }
        val latest = runner.syncVariantSummaries(lastSyncTime).flowOn(Dispatchers.IO).first()
        AppPreferences.prefs(context).edit { putLong(KEY_LAST_SYNC_TIME, latest) }
    }

    companion object {
        const val KEY_LAST_SYNC_TIME = "SP_KEY_LAST_INVENTORY_VARIANT_SUMMARY_SYNC_SERVER_TIME"
    }
}

/** One page of variant summaries changed after [timestamp] (all when it is not positive); null on failure. */
internal fun fetchInventoryVariantSummaries(timestamp: Long, sinceId: Int): Flow<InventorySyncServerData?> = flow {
    runCatching {
        val afterTime = if (timestamp > 0L) formatIsoDateTime(timestamp) else null
        val response = ApiClient.create("").syncInventoryVariantSummaries(sinceId, afterTime)
        InventorySyncServerData.parse(response, "inventory_variant_summaries")
    }.onSuccess { emit(it) }
        .onFailure {
            ErrorReporter.report(it)
            emit(null)
        }
}.flowOn(Dispatchers.IO)

/**
 * Pages through the variant summaries until the server returns no further page and emits the sync time of
 * the last page whose summaries were all saved, or -1 when a page fails to save.
 */
internal fun SyncRunner.syncVariantSummaries(timestamp: Long): Flow<Long> = flow {
    val result = runCatching {
        var nextSinceId = 0
        var latestSyncTime = -1L
        while (nextSinceId >= 0) {
            val page = fetchInventoryVariantSummaries(timestamp, nextSinceId).first() ?: return@runCatching -1L
            nextSinceId = page.sinceId
            for (index in 0 until page.data.length()) {
                val summary = gson.fromJson(
                    page.data.getJSONObject(index).toString(),
                    InventoryVariantSummary::class.java
                )
                val saved = flow<Boolean?> { VariantSummarySaver(this@syncVariantSummaries, summary).save(this) }.first()
                check(saved == true) { "variant summary ${index} of page $nextSinceId was not saved" }
            }
            latestSyncTime = page.syncTime
        }
        latestSyncTime
    }
    emit(result.getOrElse {
        ErrorReporter.report(it)
        -1L
    })
}
