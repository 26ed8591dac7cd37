package api

import android.content.Context
import app.dispatch2.DispatchingWrapper
import com.google.gson.GsonBuilder
import com.norvirix.twics.inventorymanager.InventoryManagerApplication
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Builds the Retrofit client of [InventoryManagerApi] over OkHttp. The server keeps the login in
 * the `_session_id` cookie; the cookie is kept with the user info, so a restarted app goes on
 * with the same session.
 */
object ApiClient {

    const val PREFERENCES_FILE_NAME = "SHAREDPREFERENCES_FILE_NAME_FOR_APPLICATION_INFO"
    const val SP_KEY_BASE_URL = "SP_KEY_BASE_URL"
    const val SP_KEY_DEVICE_UUID = "SP_KEY_DEVICE_UUID"
    const val BASE_URL_PROPERTY = "inventorymanager.base_url"
    const val DEFAULT_BASE_URL = "https://web.inventory-app.example/"
    const val SESSION_COOKIE_NAME = "_session_id"

    /**
     * The server address: the SP_KEY_BASE_URL setting, else the inventorymanager.base_url system
     * property, else the service's server (the host of its users/sign_in).
     */
    @JvmStatic
    fun getBaseUrl(context: Context): String {
        val stored = context.getSharedPreferences(PREFERENCES_FILE_NAME, Context.MODE_PRIVATE)
            .getString(SP_KEY_BASE_URL, null)
        val url = if (!stored.isNullOrEmpty()) stored else System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL)
        return if (url.endsWith("/")) url else "$url/"
    }

    /**
     * A page or feed of the service given in the resources as http://localhost/PATH (the news
     * feed, R.string.itunes_endpoint): the same PATH on the server of [getBaseUrl]. Any other
     * address is returned as it is.
     */
    @JvmStatic
    fun serviceUrl(context: Context, url: String): String {
        val prefix = "http://localhost/"
        return if (url.startsWith(prefix)) getBaseUrl(context) + url.substring(prefix.length) else url
    }

    /**
     * The id of this installation, made once and kept with the application info; the server counts
     * the devices of a user by it.
     */
    @JvmStatic
    fun getDeviceUuid(context: Context): String {
        val preferences = context.getSharedPreferences(PREFERENCES_FILE_NAME, Context.MODE_PRIVATE)
        preferences.getString(SP_KEY_DEVICE_UUID, null)?.let { return it }
        val uuid = UUID.randomUUID().toString()
        preferences.edit().putString(SP_KEY_DEVICE_UUID, uuid).apply()
        return uuid
    }

    /**
     * An empty argument reuses the cached client (building one for the stored setting when there is
     * none). A base URL (http or https) builds a new client for that server; any other value is
     * taken as the device id to send and builds a new client for the stored server. The new client
     * becomes the cached one.
     */
    @JvmStatic
    fun create(baseUrl: String): InventoryManagerApi {
        if (baseUrl.isEmpty()) {
            ApiClientCache.client?.let { return it }
        }
        val context = InventoryManagerApplication.appContext
        val isUrl = baseUrl.startsWith("http://") || baseUrl.startsWith("https://")
        val url = if (isUrl) baseUrl else getBaseUrl(context)
        val deviceUuid = if (baseUrl.isEmpty() || isUrl) getDeviceUuid(context) else baseUrl
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor { chain ->
                chain.proceed(
                    chain.request().newBuilder()
                        .header("User-Agent", "ACME Android device_uuid:$deviceUuid")
                        .build()
                )
            }
            .cookieJar(SessionCookieJar(context))
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build()
        val api = Retrofit.Builder()
            .baseUrl(url)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().serializeNulls().create()))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
            .create(InventoryManagerApi::class.java)
        ApiClientCache.client = api
        return api
    }

    @JvmStatic
    fun getService(baseUrl: String): InventoryManagerApi = create(baseUrl)

    @JvmStatic
    fun createService(baseUrl: String): InventoryManagerApi = create(baseUrl)

    @JvmStatic
    fun getApi(baseUrl: String): InventoryManagerApi = create(baseUrl)

    @JvmStatic
    fun getInstance(baseUrl: String): InventoryManagerApi = create(baseUrl)

    @JvmStatic
    fun get(baseUrl: String): InventoryManagerApi = create(baseUrl)

    @JvmStatic
    fun request(baseUrl: String): InventoryManagerApi = create(baseUrl)

    @JvmStatic
    fun createApi(baseUrl: String): InventoryManagerApi = create(baseUrl)

    @JvmStatic
    fun service(baseUrl: String): InventoryManagerApi = create(baseUrl)

    @JvmStatic
    fun getApiService(): InventoryManagerApi = create("")

    /**
     * Sends the stored session cookie and stores the one the server sets, encrypted like the
     * other user info values.
     */
    private class SessionCookieJar(private val context: Context) : CookieJar {

        private val cookies = LinkedHashMap<String, Cookie>()

        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            synchronized(this.cookies) {
                for (cookie in cookies) {
                    this.cookies[cookie.name] = cookie
                    if (cookie.name == SESSION_COOKIE_NAME) {
                        context.getSharedPreferences("SHAREDPREFERENCES_FILE_NAME_FOR_USER_INFO", Context.MODE_PRIVATE)
                            .edit()
                            .putString("SP_KEY_SESSION_ID", DispatchingWrapper(23).encryptSafely(cookie.name + "=" + cookie.value))
                            .apply()
                    }
                }
            }
        }

        override fun loadForRequest(url: HttpUrl): List<Cookie> {
            synchronized(cookies) {
                if (!cookies.containsKey(SESSION_COOKIE_NAME)) {
                    val stored = context.getSharedPreferences("SHAREDPREFERENCES_FILE_NAME_FOR_USER_INFO", Context.MODE_PRIVATE)
                        .getString("SP_KEY_SESSION_ID", null)
                    val pair = DispatchingWrapper(23).decryptIfEncrypted(stored)
                    if (!pair.isNullOrEmpty() && pair.startsWith("$SESSION_COOKIE_NAME=")) {
                        val cookie = Cookie.Builder()
                            .name(SESSION_COOKIE_NAME)
                            .value(pair.substring(SESSION_COOKIE_NAME.length + 1))
                            .hostOnlyDomain(url.host)
                            .path("/")
                            .build()
                        cookies[SESSION_COOKIE_NAME] = cookie
                    }
                }
                return cookies.values.filter { it.matches(url) }
            }
        }
    }
}
