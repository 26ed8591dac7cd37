/*
 * Turns a sync response into since_id, sync_time and an array under a key the caller names. A
 * missing or null since_id or sync_time becomes -1, and a missing array becomes an empty one.
 */
package com.norvirix.twics.inventorymanager.model

import app.device.AppUtils
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

data class InventorySyncServerData(
    val sinceId: Int,
    val syncTime: Long,
    val data: JSONArray
) {
    companion object {

        @Throws(JSONException::class)
        fun parse(responseBody: ResponseBody, dataKey: String): InventorySyncServerData {
            // OkHttp's string() consumes the body, so each response can be parsed only once.
            val json = JSONObject(responseBody.string())

            val sinceId = if (!json.isNull("since_id")) json.getInt("since_id") else -1
            // The server sends sync_time as text, which AppUtils.parseEpochSecond converts to
            // epoch seconds.
            val syncTime = if (!json.isNull("sync_time")) AppUtils.parseEpochSecond(json.getString("sync_time")) else -1L
            val data = if (!json.isNull(dataKey)) json.getJSONArray(dataKey) else JSONArray()

            return InventorySyncServerData(sinceId, syncTime, data)
        }
    }
}
