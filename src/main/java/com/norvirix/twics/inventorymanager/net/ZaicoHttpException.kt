package com.norvirix.twics.inventorymanager.net

import androidx.annotation.StringRes
import com.norvirix.twics.inventorymanager.R
import retrofit2.Response
import java.io.IOException
import java.net.HttpURLConnection

/**
 * A response from the server with an error status; the message names the status code.
 */
class ZaicoHttpException(@JvmField val response: Response<*>) : IOException("HTTP " + response.code() + " " + response.message()) {

    @StringRes
    fun getErrorMessageResId(): Int = when (response.code()) {
        HttpURLConnection.HTTP_UNAUTHORIZED -> R.string.un_authorized
        else -> R.string.error_message_server_communication
    }
}
