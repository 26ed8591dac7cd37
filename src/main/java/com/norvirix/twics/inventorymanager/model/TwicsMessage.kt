/*
 * Message record that Gson fills from snake_case JSON keys, with timestamps typed as ThreeTen
 * ZonedDateTime rather than strings.
 */
package com.norvirix.twics.inventorymanager.model

import com.google.gson.annotations.SerializedName
import org.threeten.bp.ZonedDateTime

/**
 * Every parameter defaults to null, so a missing key leaves its field null and the class can be
 * built with no arguments.
 */
data class TwicsMessage(@SerializedName("id") val id: Int? = null,
                        @SerializedName("message_code") val message_code: String? = null,
                        @SerializedName("closed") val closed: Boolean? = null,
                        @SerializedName("created_at") val created_at: ZonedDateTime? = null,
                        @SerializedName("updated_at") val updated_at: ZonedDateTime? = null
)
