package api

import app.binding.AccountManager
import com.norvirix.twics.inventorymanager.net.ZaicoHttpException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response
import java.io.IOException

/**
 * Builds the text parts of multipart requests and checks responses.
 */
object ApiRequestHelper {

    private val TEXT_PLAIN = "text/plain; charset=utf-8".toMediaType()

    /** A text part; null is sent as an empty value. */
    @JvmStatic
    fun toRequestBody(value: String?): RequestBody = (value ?: "").toRequestBody(TEXT_PLAIN)

    @JvmStatic
    fun textBody(value: String?): RequestBody = toRequestBody(value)

    @JvmStatic
    fun createTextBody(value: String?): RequestBody = toRequestBody(value)

    @JvmStatic
    fun createPart(value: String?): RequestBody = toRequestBody(value)

    @JvmStatic
    fun toTextBody(value: String?): RequestBody = toRequestBody(value)

    @JvmStatic
    fun textPart(value: String?): RequestBody = toRequestBody(value)

    @JvmStatic
    fun createRequestBody(value: String?): RequestBody = toRequestBody(value)

    @JvmStatic
    fun encodeValue(value: String?): RequestBody = toRequestBody(value)

    @JvmStatic
    fun toParamValue(value: String?): RequestBody = toRequestBody(value)

    /**
     * Passes a successful response; otherwise throws the server's message as a
     * ServerMessageException when the error body carries one, else a ZaicoHttpException. Java callers
     * declare only the IOException side (the Java model classes' sync methods), as Kotlin declares none.
     */
    @JvmStatic
    @Throws(ZaicoHttpException::class, IOException::class)
    fun checkResponse(response: Response<ResponseBody>) {
        if (response.isSuccessful) return
        val errorBody = response.errorBody() ?: throw ZaicoHttpException(response)
        var message = ""
        try {
            message = JSONObject(errorBody.string()).optString("message", "")
        } catch (e: Exception) {
        }
        if (message.isEmpty()) {
            throw ZaicoHttpException(response)
        }
        throw AccountManager.ServerMessageException(message)
    }
}
