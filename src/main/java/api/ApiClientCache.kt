package api

import android.content.Context
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.net.ZaicoHttpException
import app.binding.AccountManager
import retrofit2.HttpException
import java.io.IOException
import java.net.UnknownHostException

/**
 * Holds the API client built last, so that calls share one OkHttp client and one session cookie.
 * Setting [client] to null makes the next [ApiClient.create] build a fresh one.
 */
object ApiClientCache {

    @JvmField
    var client: InventoryManagerApi? = null

    var instance: InventoryManagerApi?
        get() = client
        set(value) {
            client = value
        }

    @JvmStatic
    fun getService(): InventoryManagerApi = ApiClient.create("")

    @JvmStatic
    fun getApi(): InventoryManagerApi = ApiClient.create("")

    /**
     * The text to show for a failed call: the server's own message where it sent one, else the
     * message for the kind of failure.
     */
    @JvmStatic
    fun getErrorMessage(e: Throwable?, context: Context): String = when (e) {
        is AccountManager.ServerMessageException -> e.message ?: context.getString(R.string.error_message_server_communication)
        is ZaicoHttpException -> context.getString(e.getErrorMessageResId())
        is HttpException -> context.getString(
            if (e.code() == 401) R.string.un_authorized else R.string.error_message_server_communication
        )
        is UnknownHostException -> context.getString(R.string.error_message_cant_connect)
        is IOException -> context.getString(R.string.error_message_connection)
        else -> context.getString(R.string.error_message_server_communication)
    }

    @JvmStatic
    fun toMessage(e: Throwable?, context: Context): String = getErrorMessage(e, context)

    @JvmStatic
    fun errorMessage(e: Throwable?, context: Context): String = getErrorMessage(e, context)

    @JvmStatic
    fun buildErrorMessage(e: Throwable?, context: Context): String = getErrorMessage(e, context)
}
