/*
 * Declares, through Retrofit annotations, the HTTP endpoints the app calls on its server. These
 * cover synchronization of inventories and variants, categories, places, units and attributes,
 * purchases and packing slips, subscriptions and devices, sign-in, stocktaking and attachments.
 * Retrofit generates the implementation at runtime, so each annotation fixes the verb and path,
 * and each parameter becomes a path segment, query value, form field, multipart part or converted
 * JSON body. Three calling styles coexist: Call objects the caller must execute or enqueue, RxJava
 * 3 Single and Completable streams, and suspend functions, so the Retrofit builder needs an RxJava
 * 3 call adapter and a body converter. Paths that begin with a slash resolve against the host root
 * of the base URL, dropping any path segments the base URL carries.
 */
package api

import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant
import com.norvirix.twics.inventorymanager.model.AddUserBills
import com.norvirix.twics.inventorymanager.model.AdditionalUser
import com.norvirix.twics.inventorymanager.model.ChargeHistory
import com.norvirix.twics.inventorymanager.model.CreateStocktakingData
import com.norvirix.twics.inventorymanager.model.Customer
import com.norvirix.twics.inventorymanager.model.InventoriesOrderPointBelow
import com.norvirix.twics.inventorymanager.model.InventoryAttachment
import com.norvirix.twics.inventorymanager.model.InventoryTransactionOptionalAttributes
import com.norvirix.twics.inventorymanager.model.InventoryVariantMoveData
import com.norvirix.twics.inventorymanager.model.InventoryVariantSuggestion
import com.norvirix.twics.inventorymanager.model.InventoryVariantsBulkUpdateData
import com.norvirix.twics.inventorymanager.model.InventoryVariantsStocktakeData
import com.norvirix.twics.inventorymanager.model.PackingSlip
import com.norvirix.twics.inventorymanager.model.CysaVel
import com.norvirix.twics.inventorymanager.model.Purchase
import com.norvirix.twics.inventorymanager.model.Stocktake
import com.norvirix.twics.inventorymanager.model.StocktakeFilterCondition
import com.norvirix.twics.inventorymanager.model.StocktakingInventoryVariantsData
import com.norvirix.twics.inventorymanager.model.StocktakingItemInventoryVariantStockedData
import com.norvirix.twics.inventorymanager.model.StocktakingItemStockedData
import com.norvirix.twics.inventorymanager.model.Stocktakings
import com.norvirix.twics.inventorymanager.model.Subscription
import com.norvirix.twics.inventorymanager.model.User
import com.norvirix.twics.inventorymanager.model.UserFunctionalAuthority
import com.norvirix.twics.inventorymanager.model.UserGroup
import com.norvirix.twics.inventorymanager.model.UserHiddenAttribute
import com.norvirix.twics.inventorymanager.ui.receive.data.PackingSlipResponse
import com.norvirix.twics.inventorymanager.ui.receive.data.PurchaseResponse

import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.Single as q_2

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Methods that return ResponseBody leave parsing to the caller, who must also close the body.
 * Typed returns such as Purchase, Stocktake or List<Customer> are parsed by the converter
 * registered on the Retrofit builder.
 */
interface InventoryManagerApi {
    /**
     * The returned Call is single-use: executing or enqueuing it a second time throws, so a retry
     * needs clone(). since_id fills a path segment, while both strings are required and always
     * appear in the query.
     */
    @GET("/api/inventories/since/{since_id}.json")
    fun listInventoriesSince(
        @Path("since_id") since_id: Int,
        @Query("last_sync_time") last_sync_time: String,
        @Query("not_deleted") not_deleted: String
    ): Call<ResponseBody>

    /**
     * With the default null lastSyncTime the last_sync_time key is left out, so sinceId 0 alone
     * yields ?since_id=0. Because this is a suspend function returning the body itself, a non-2xx
     * reply is thrown as an HttpException instead of returned.
     */
    @GET("/api/synchronize/inventory_masters.json")
    suspend fun syncInventoryMasters(
        @Query("since_id") sinceId: Int,
        @Query("last_sync_time") lastSyncTime: String? = null
    ): ResponseBody

    /**
     * Same query shape and error behaviour as syncInventoryMasters; only the path differs.
     */
    @GET("/api/synchronize/inventory_variants.json")
    suspend fun syncInventoryVariants(
        @Query("since_id") sinceId: Int,
        @Query("last_sync_time") lastSyncTime: String? = null
    ): ResponseBody

    @GET("/api/synchronize/inventory_master_variant_settings.json")
    suspend fun syncInventoryMasterVariantSettings(
        @Query("since_id") sinceId: Int,
        @Query("last_sync_time") lastSyncTime: String? = null
    ): ResponseBody

    @GET("/api/synchronize/inventory_master_variant_setting_items.json")
    suspend fun syncInventoryMasterVariantSettingItems(
        @Query("since_id") sinceId: Int,
        @Query("last_sync_time") lastSyncTime: String? = null
    ): ResponseBody

    /**
     * Like the other synchronize calls, since_id travels as a query value here, not as a path
     * segment as in listInventoriesSince.
     */
    @GET("/api/synchronize/inventory_variant_summaries.json")
    suspend fun syncInventoryVariantSummaries(
        @Query("since_id") sinceId: Int,
        @Query("last_sync_time") lastSyncTime: String? = null
    ): ResponseBody

    /**
     * Nothing is sent until the Single is subscribed. It then emits the parsed list, or an error
     * carrying an HttpException for a non-2xx status.
     */
    @GET("/charge_histories.json")
    fun listChargeHistories(): q_2<List<ChargeHistory>>

    /**
     * Each map entry becomes one part named by its key. Retrofit rejects a null value inside the
     * map, but a null photoFilePart is skipped, so an inventory without a photo sends only its
     * properties.
     */
    @Multipart
    @POST("/api/inventories.json")
    fun createInventory(
        @PartMap propertiesPart: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part photoFilePart: MultipartBody.Part?
    ): Call<ResponseBody>

    /**
     * commonId is URL-encoded into the path. The request is a multipart PUT with the same part
     * layout as createInventory.
     */
    @Multipart
    @PUT("/api/inventories/{common_id}.json")
    fun updateInventory(
        @Path("common_id") commonId: String,
        @PartMap propertiesPart: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part photoFilePart: MultipartBody.Part?
    ): Call<ResponseBody>

    /**
     * The inventory is addressed by its common id string rather than a numeric server id.
     */
    @DELETE("/api/inventories/{common_id}.json")
    fun deleteInventory(
        @Path("common_id") commonId: String
    ): Call<ResponseBody>

    @GET("/categories.json")
    fun listCategories(): Call<ResponseBody>

    /**
     * The external_post path takes the same multipart property map that updateCategory sends with
     * PUT.
     */
    @Multipart
    @POST("/categories/external_post.json")
    fun postCategoriesExternal(
        @PartMap propertiesPart: Map<String, @JvmSuppressWildcards RequestBody>
    ): Call<ResponseBody>

    @Multipart
    @PUT("/categories/{id_in_server}.json")
    fun updateCategory(
        @Path("id_in_server") idInServer: String,
        @PartMap propertiesPart: Map<String, @JvmSuppressWildcards RequestBody>
    ): Call<ResponseBody>

    @GET("/places.json")
    fun listPlaces(): Call<ResponseBody>

    /**
     * Shares /places.json with listPlaces; only the verb, POST here and GET there, tells the two
     * requests apart.
     */
    @Multipart
    @POST("/places.json")
    fun createPlace(
        @PartMap propertiesPart: Map<String, @JvmSuppressWildcards RequestBody>
    ): Call<ResponseBody>

    @GET("/units.json")
    fun listUnits(): Call<ResponseBody>

    @Multipart
    @POST("/units/external_post.json")
    fun postUnitsExternal(
        @PartMap propertiesPart: Map<String, @JvmSuppressWildcards RequestBody>
    ): Call<ResponseBody>

    @GET("/inventory_attributes.json")
    fun listInventoryAttributes(): Call<ResponseBody>

    @Multipart
    @POST("/inventory_attributes/external_post.json")
    fun postInventoryAttributesExternal(
        @PartMap propertiesPart: Map<String, @JvmSuppressWildcards RequestBody>
    ): Call<ResponseBody>

    @Multipart
    @PUT("/inventory_attributes/{id_in_server}.json")
    fun updateInventoryAttribute(
        @Path("id_in_server") idInServer: String,
        @PartMap propertiesPart: Map<String, @JvmSuppressWildcards RequestBody>
    ): Call<ResponseBody>

    @DELETE("/inventory_attributes/{id_in_server}.json")
    fun deleteInventoryAttribute(
        @Path("id_in_server") idInServer: String
    ): Call<ResponseBody>

    /**
     * Unlike the other deletes, the id is an Int, which Retrofit turns into its decimal text for
     * the path segment.
     */
    @DELETE("/places/{id_in_server}.json")
    fun deletePlace(
        @Path("id_in_server") idInServer: Int
    ): Call<ResponseBody>

    /**
     * The map is read only to build one part per entry; a null value in it makes Retrofit throw
     * before sending.
     */
    @Multipart
    @POST("/users.json")
    fun createUser(
        @PartMap params: MutableMap<String, @JvmSuppressWildcards RequestBody>
    ): Call<ResponseBody>

    @Multipart
    @PUT("/units/{id_in_server}.json")
    fun updateUnit(
        @Path("id_in_server") idInServer: String,
        @PartMap propertiesPart: Map<String, @JvmSuppressWildcards RequestBody>
    ): Call<ResponseBody>

    /**
     * An absolute url replaces the base URL entirely, while a relative one is resolved against it.
     * fetchUrl and fetchUrlCall have the same signature and build the same request.
     */
    @GET
    fun fetchUrl(
        @Url url: String
    ): Call<ResponseBody>

    @GET
    fun fetchUrlCall(
        @Url url: String
    ): Call<ResponseBody>

    /**
     * Same request as fetchUrl, wrapped in a Single that errors on a non-2xx status.
     */
    @GET
    fun fetchUrlSingle(
        @Url url: String
    ): q_2<ResponseBody>

    // purchases
    @GET("/purchases.json")
    fun listPurchases(
        @Query("order") order: String,
        @Query("page") page: Int,
        @Query("status") status: String?,
        @Query("num") num: String?,
        @Query("memo") memo: String?,
        @Query("customer_name") customerName: String?,
        @Query("start_date") startDate: String?,
        @Query("end_date") endDate: String?,
        @Query("start_estimated_date") startEstimatedDate: String?,
        @Query("end_estimated_date") endEstimatedDate: String?,
        @Query("inventory_title") inventoryTitle: String?,
        @Query("create_user_name") createUserName: String?,
        @Query("not_completed") notCompleted: String?
    ): q_2<List<Purchase>>

    /**
     * The converter parses the reply into a Purchase, so a body it cannot map surfaces as an error
     * on the Single.
     */
    @GET("/purchases/{id}.json")
    fun getPurchase(
        @Path("id") purchaseId: String
    ): q_2<Purchase>

    @DELETE("/purchases/{id}.json")
    fun deletePurchase(
        @Path("id") purchaseId: String
    ): q_2<ResponseBody>

    /**
     * Multipart create whose reply is parsed into PurchaseResponse rather than left raw.
     */
    @Multipart
    @POST("/purchases.json")
    fun createPurchase(
        @PartMap propertiesPart: Map<String, @JvmSuppressWildcards RequestBody>
    ): q_2<PurchaseResponse>

    /**
     * PATCH sends only the entries present in the map, so keys left out of it are not included in
     * the request.
     */
    @Multipart
    @PATCH("/purchases/{id}.json")
    fun updatePurchase(
        @Path("id") purchaseId: String,
        @PartMap propertiesPart: Map<String, @JvmSuppressWildcards RequestBody>
    ): q_2<PurchaseResponse>

    /**
     * The Completable completes on any 2xx status and discards the body; a failure status arrives
     * as an error.
     */
    @DELETE("/purchase_items/{id}.json")
    fun deletePurchaseItem(
        @Path("id") purchaseItemId: String
    ): b_2

    @Multipart
    @POST("/purchases/{id}/add_inventory.json")
    fun addInventoryToPurchase(
        @Path("id") purchaseId: String,
        @PartMap propertiesPart: Map<String, @JvmSuppressWildcards RequestBody>
    ): q_2<ResponseBody>

    /**
     * The bracketed key sc[customer_type] is percent-encoded in the URL. A null
     * includeNullCustomerType omits that key, while true or false is sent as that word.
     */
    @GET("/customers.json")
    fun listCustomers(
        @Query("sc[customer_type]") customerType: String,
        @Query("include_null_customer_type") includeNullCustomerType: Boolean?
    ): q_2<List<Customer>>

    @GET("/api/session_available.json")
    fun checkSessionAvailable(): Call<ResponseBody>

    /**
     * Posts one history record as multipart parts, one per map entry.
     */
    @Multipart
    @POST("/api/inventory_histories.json")
    fun createInventory_histories(
        @PartMap params: MutableMap<String, @JvmSuppressWildcards RequestBody>
    ): Call<ResponseBody>

    /**
     * The path holds a fixed segment rather than a placeholder, so no caller value goes into the
     * URL or query.
     */
    @DELETE("/api/devices/device_uuid.json")
    fun deleteDevice(): q_2<ResponseBody>

    @GET("/api/devices/is_device_limit_over.json")
    fun isDeviceLimitOver(): q_2<ResponseBody>

    /**
     * Same endpoint as createSubscriptionCall; the two differ only in Single versus Call and in
     * the declared map type.
     */
    @Multipart
    @POST("/subscriptions.json")
    fun createSubscription(
        @PartMap params: MutableMap<String, @JvmSuppressWildcards RequestBody>
    ): q_2<ResponseBody>

    @Multipart
    @POST("/subscriptions.json")
    fun createSubscriptionCall(
        @PartMap propertiesPart: Map<String, @JvmSuppressWildcards RequestBody>
    ): Call<ResponseBody>

    /**
     * Same endpoint as listUsingSubscriptions, with the raw body delivered through a Single
     * instead of a Call.
     */
    @GET("/subscriptions/using.json")
    fun getUsingSubscriptions(): q_2<ResponseBody>

    @GET("/subscriptions/using.json")
    fun listUsingSubscriptions(): Call<ResponseBody>

    /**
     * Parses the reply into a list of Subscription objects instead of a raw body.
     */
    @GET("/subscriptions.json")
    fun listSubscriptions(): q_2<List<Subscription>>

    /** The account's subscriptions, read by the plan-change screen before a Google Play purchase. */
    @GET("/subscriptions.json")
    fun fetchBillingStatus(): q_2<List<Subscription>>

    /** The subscription in use, asked by the home screen to refresh the plan status. */
    @GET("/subscriptions/using.json")
    fun purchases(): q_2<ResponseBody>

    @GET("/users.json")
    fun listUsers(): q_2<List<User>>

    @GET("/user_groups.json")
    fun listUserGroups(): q_2<List<UserGroup>>

    /**
     * Form-encoded: the user[email] and user[password] fields go in the request body, while lang
     * and is_login_by_system stay in the URL query.
     */
    @FormUrlEncoded
    @POST("/users/sign_in.json")
    fun signInWithCredentials(
        @Field("user[email]") email: String,
        @Field("user[password]") password: String,
        @Query("lang") lang: String,
        @Query("is_login_by_system") is_login_by_system: String
    ): Call<ResponseBody>

    /**
     * Same request as signInWithCredentials plus an auth_method form field, delivered as a Single.
     */
    @FormUrlEncoded
    @POST("/users/sign_in.json")
    fun signInWithEmail(
        @Field("user[email]") email: String,
        @Field("user[password]") password: String,
        @Query("lang") lang: String,
        @Query("is_login_by_system") is_login_by_system: String,
        @Field("auth_method") authMethod: String
    ): q_2<ResponseBody>

    /**
     * Sends the same fields in the same order as signInWithLoginVerify; the two differ only in
     * returning a Single or a Call.
     */
    @FormUrlEncoded
    @POST("/users/sign_in.json")
    fun signInWithVerify(
        @Field("auth_method") authMethod: String,
        @Field("login_token") loginToken: String,
        @Field("login_verify") loginVerify: String,
        @Query("lang") lang: String,
        @Query("is_login_by_system") is_login_by_system: String
    ): q_2<ResponseBody>

    /**
     * Replaces login_verify with mfa_code and keeps the same query parameters as the other sign-in
     * variants.
     */
    @FormUrlEncoded
    @POST("/users/sign_in.json")
    fun signInWithMfa(
        @Field("auth_method") authMethod: String,
        @Field("login_token") loginToken: String,
        @Field("mfa_code") mfaCode: String,
        @Query("lang") lang: String,
        @Query("is_login_by_system") is_login_by_system: String
    ): q_2<ResponseBody>

    @FormUrlEncoded
    @POST("/users/sign_in.json")
    fun signInWithLoginVerify(
        @Field("auth_method") authMethod: String,
        @Field("login_token") loginToken: String,
        @Field("login_verify") loginVerify: String,
        @Query("lang") lang: String,
        @Query("is_login_by_system") is_login_by_system: String
    ): Call<ResponseBody>

    @GET("/users/add_user_bills.json")
    fun getAddUserBills(): q_2<AddUserBills>

    /**
     * The AdditionalUser object is serialized by the converter into the request body, so this call
     * is not multipart.
     */
    @POST("/users/create_additional.json")
    fun createAdditionalUser(
        @Body postParams: AdditionalUser
    ): q_2<ResponseBody>

    @GET("/function_preference.json")
    fun getFunctionPreference(): Call<ResponseBody>

    /**
     * PUT of multipart parts to the same path that getFunctionPreference reads.
     */
    @Multipart
    @PUT("/function_preference.json")
    fun updateFunctionPreference(
        @PartMap params: MutableMap<String, @JvmSuppressWildcards RequestBody>
    ): Call<ResponseBody>

    /**
     * Suspend call parsed straight into InventoriesOrderPointBelow; a non-2xx status is thrown
     * rather than returned.
     */
    @GET("/inventories_order_point_below.json")
    suspend fun getInventoriesOrderPointBelow(): InventoriesOrderPointBelow

    // packing slips.
    @GET("/packing_slips.json")
    fun listCysaVel(
        @Query("order") order: String,
        @Query("page") page: Int,
        @Query("status") status: String?,
        @Query("num") num: String?,
        @Query("memo") memo: String?,
        @Query("customer_name") customerName: String?,
        @Query("start_date") startDate: String?,
        @Query("end_date") endDate: String?,
        @Query("start_estimated_date") startEstimatedDate: String?,
        @Query("end_estimated_date") endEstimatedDate: String?,
        @Query("inventory_title") inventoryTitle: String?,
        @Query("create_user_name") createUserName: String?,
        @Query("not_completed") notCompleted: String?,
        @Query("latest_approval_action_log_status") latestApprovalActionLogStatus: String?
    ): q_2<List<PackingSlip>>

    /**
     * The id string fills {id} and the reply is parsed into one PackingSlip.
     */
    @GET("/packing_slips/{id}.json")
    fun getPackingSlip(
        @Path("id") id: String
    ): q_2<PackingSlip>

    @DELETE("/packing_slips/{id}.json")
    fun deletePackingSlip(
        @Path("id") id: String
    ): q_2<ResponseBody>

    /**
     * The create sends CysaVel as a converted body, while updatePackingSlip and
     * addInventoryToPackingSlip send multipart maps.
     */
    @POST("/packing_slips.json")
    fun createPackingSlip(
        @Body postParams: CysaVel
    ): q_2<ResponseBody>

    @Multipart
    @POST("/packing_slips/{id}/add_inventory.json")
    fun addInventoryToPackingSlip(
        @Path("id") id: String,
        @PartMap propertiesPart: Map<String, @JvmSuppressWildcards RequestBody>
    ): q_2<ResponseBody>

    /**
     * Partial multipart update whose reply is parsed into PackingSlipResponse.
     */
    @Multipart
    @PATCH("/packing_slips/{id}.json")
    fun updatePackingSlip(
        @Path("id") id: String,
        @PartMap propertiesPart: Map<String, @JvmSuppressWildcards RequestBody>
    ): q_2<PackingSlipResponse>

    /**
     * The value named packingSlipItemId fills {id} under /deliveries, and the Completable drops
     * the response body.
     */
    @DELETE("/deliveries/{id}.json")
    fun deleteDelivery(
        @Path("id") packingSlipItemId: String
    ): b_2

    /**
     * The value passed as packingSlipId fills {id} in the /purchases path.
     */
    @Multipart
    @POST("/purchases/{id}/post_split.json")
    fun splitPurchase(
        @Path("id") packingSlipId: String,
        @PartMap propertiesPart: Map<String, @JvmSuppressWildcards RequestBody>
    ): q_2<ResponseBody>

    @Multipart
    @POST("/packing_slips/{id}/post_split.json")
    fun splitPackingSlip(
        @Path("id") packingSlipId: String,
        @PartMap propertiesPart: Map<String, @JvmSuppressWildcards RequestBody>
    ): q_2<ResponseBody>

    // approvalActionLog.
    @Multipart
    @POST("/approval_action_log/approve.json")
    suspend fun approveApprovalActionLog(
        @PartMap propertiesPart: Map<String, @JvmSuppressWildcards RequestBody>
    ): ResponseBody

    /**
     * The Long delivery id is sent as a query value; the raw body goes to the caller.
     */
    @GET("/api/delivery_variants.json")
    suspend fun listDeliveryVariants(
        @Query("delivery_id") deliveryId: Long
    ): ResponseBody

    @GET("/api/purchase_item_variants.json")
    suspend fun getPurchaseItemVariants(
        @Query("purchase_item_id") purchaseItemId: Long
    ): ResponseBody

    /**
     * quantity is passed as text, so whatever format the caller builds reaches the server
     * unchanged. The reply is parsed into InventoryVariantSuggestion.
     */
    @GET("/api/inventory_variants/suggest_assign.json")
    suspend fun suggestInventoryVariantAssignment(
        @Query("inventory_id") inventoryId: Long,
        @Query("quantity") quantity: String
    ): InventoryVariantSuggestion

    /**
     * The absolute URL in the annotation overrides the base URL, so this request goes to another
     * host. key is sent as the x-api-key header and code as the keyword query value.
     */
    @GET("https://search-api.example/production/search")
    fun searchProductByCode(
        @Header("x-api-key") key: String,
        @Query("keyword") code: String
    ): q_2<ResponseBody>

    // 棚卸
    @GET("/api/stocktakings.json")
    suspend fun listStocktakings(@Query("page") page: Int, @Query("conditions") conditions: List<StocktakeFilterCondition>): Stocktakings

    /**
     * The converter serializes CreateStocktakingData as the body and parses the reply into a
     * Stocktake.
     */
    @POST("/api/stocktakings.json")
    suspend fun createStocktaking(@Body postParams: CreateStocktakingData): Stocktake

    /**
     * POST with no declared body, for which Retrofit sends an empty request body. The started
     * stocktake comes back parsed.
     */
    @POST("/api/stocktakings/{stocktaking_id}/start.json")
    suspend fun startStocktaking(@Path("stocktaking_id") stocktakingId: Long): Stocktake

    @POST("/api/stocktakings/{stocktaking_id}/cancel.json")
    suspend fun cancelStocktaking(@Path("stocktaking_id") stocktakingId: Long): ResponseBody

    /**
     * Asks the server to record the stocked state of the whole stocktaking; the caller receives
     * only the raw reply.
     */
    @POST("/api/stocktakings/{stocktaking_id}/stocked/async.json")
    suspend fun stockAsync(@Path("stocktaking_id") stocktakingId: Long): ResponseBody

    @GET("/api/stocktakings/{stocktaking_id}.json")
    suspend fun getStocktaking(@Path("stocktaking_id") stocktakingId: Long): ResponseBody

    @GET("/api/stocktakings/{stocktake_id}/inventories/{inventory_id}.json")
    suspend fun getStocktakingInventory(@Path("stocktake_id") stocktakingId: Long, @Path("inventory_id") inventoryId: Long): ResponseBody

    /**
     * The variants payload is converted to the body; both ids fill path segments.
     */
    @POST("/api/stocktakings/{stocktake_id}/inventories/{inventory_id}/variants.json")
    suspend fun createStocktakingVariants(@Path("stocktake_id") stocktakingId: Long, @Path("inventory_id") inventoryId: Long,
        @Body postParams: StocktakingInventoryVariantsData): ResponseBody

    /**
     * Mixes a multipart body of conditions with query values. page is always sent, while a null
     * keyword, sort_order or sort_target is omitted.
     */
    @Multipart
    @POST("/api/stocktakings/{stocktake_id}/inventories/search.json")
    suspend fun searchStocktakingInventories(@Path("stocktake_id") stockingId: Long, @Query("page") page: Int, @PartMap conditions: Map<String, @JvmSuppressWildcards RequestBody>,
        @Query("keyword") keyword: String?, @Query("sort_order") sort_order: String?, @Query("sort_target") sort_target: String?): ResponseBody

    /**
     * Takes the same parameters as searchStocktakingInventories but posts to the total path.
     */
    @Multipart
    @POST("/api/stocktakings/{stocktake_id}/inventories/total.json")
    suspend fun totalStocktakingInventories(@Path("stocktake_id") stockingId: Long, @Query("page") page: Int, @PartMap conditions: Map<String, @JvmSuppressWildcards RequestBody>,
        @Query("keyword") keyword: String?, @Query("sort_order") sort_order: String?, @Query("sort_target") sort_target: String?): ResponseBody

    @Multipart
    @POST("/api/stocktakings/{stocktake_id}/inventories/{inventory_id}/inventory_variants/search.json")
    suspend fun searchInventoryVariants(@Path("stocktake_id") stockingId: Long, @Path("inventory_id") inventoryId: Long, @PartMap conditions: Map<String, @JvmSuppressWildcards RequestBody>): ResponseBody

    /**
     * No body parameter, so Retrofit sends an empty body with the POST.
     */
    @POST("/api/stocktakings/{stocktake_id}/inventories/{inventory_id}/bulk_stocked.json")
    suspend fun bulkStocked(@Path("stocktake_id") stockingId: Long, @Path("inventory_id") inventoryId: Long): ResponseBody

    @POST("/api/stocktakings/{stocktake_id}/inventories/{inventory_id}/stocked.json")
    suspend fun stockItem(@Path("stocktake_id") stockingId: Long, @Path("inventory_id") inventoryId: Long,
        @Body postParams: StocktakingItemStockedData): ResponseBody

    /**
     * Three ids fill the path in the order given by the template; the stocked data is the
     * converted body.
     */
    @POST("/api/stocktakings/{stocktake_id}/inventories/{inventory_id}/inventory_variants/{inventory_variants_id}/stocked.json")
    suspend fun stockInventoryVariant(@Path("stocktake_id") stockingId: Long, @Path("inventory_id") inventoryId: Long, @Path("inventory_variants_id") inventoryVariantId: Long,
        @Body postParams: StocktakingItemInventoryVariantStockedData): ResponseBody

    /**
     * The variant id goes in the path and the inventory id in the query, so both are needed to
     * build the URL.
     */
    @DELETE("/api/inventory_variants/{inventory_variant_id}.json")
    suspend fun deleteInventoryVariant(@Path("inventory_variant_id") inventoryVariantId: Long, @Query("inventory_id") inventoryId: Long): ResponseBody

    /**
     * The reply is parsed directly into the InventoryVariant entity.
     */
    @POST("/api/inventory_variants/{inventory_variant_id}/stocktake.json")
    suspend fun stocktakeInventoryVariant(@Path("inventory_variant_id") inventoryVariantId: Long, @Body postParams: InventoryVariantsStocktakeData): InventoryVariant

    @POST("/api/inventory_variants/bulk_update.json")
    suspend fun bulkUpdateInventoryVariants(@Body postParams: InventoryVariantsBulkUpdateData): ResponseBody

    /**
     * Returning Response means a non-2xx status does not throw. The caller must check isSuccessful
     * and read errorBody, since body is null on failure.
     */
    @POST("/api/inventory_variants/move.json")
    suspend fun moveInventoryVariant(@Body postParams: InventoryVariantMoveData): Response<ResponseBody>

    @GET("/api/user_hidden_attributes.json")
    fun listUserHiddenAttributes(): q_2<List<UserHiddenAttribute>>

    /**
     * userId is an Int, written as its decimal text in the path.
     */
    @GET("/users/{id}/user_functional_authorities.json")
    fun listUserFunctionalAuthorities(@Path("id") userId: Int): q_2<List<UserFunctionalAuthority>>

    @GET("/api/inventories/{common_id}/histories.json")
    fun listInventoryHistories(@Path("common_id") commonId: String): q_2<ResponseBody>

    /**
     * lang goes in the query alongside the history id in the path.
     */
    @DELETE("/api/inventory_histories/{id}.json")
    fun deleteGalviDor(@Path("id") galviDorId: String, @Query("lang") lang: String): q_2<ResponseBody>

    /**
     * Partial multipart update of one history record.
     */
    @Multipart
    @PATCH("/api/inventory_histories/{id}.json")
    fun updateGalviDor(@Path("id") galviDorId: String, @PartMap propertiesPart: Map<String, @JvmSuppressWildcards RequestBody>): q_2<ResponseBody>

    /**
     * The attachments are parsed into a list; a non-2xx status is thrown.
     */
    @GET("/api/inventory_attachments/{common_id}.json")
    suspend fun getInventoryAttachments(@Path("common_id") commonId: String): List<InventoryAttachment>

    @Multipart
    @POST("/api/inventory_attachments/{common_id}.json")
    fun uploadInventoryAttachment(@Path("common_id") commonId: String, @Part filePart: MultipartBody.Part): Call<ResponseBody>

    /**
     * Both ids fill path segments, the attachment id nested under the inventory's common id.
     */
    @DELETE("/api/inventory_attachments/{common_id}/{inventory_attachment_id}.json")
    fun deleteInventoryAttachment(
        @Path("common_id") commonId: String,
        @Path("inventory_attachment_id") inventoryAttachmentId: String
    ): Call<ResponseBody>

    /**
     * Each null argument drops its query key. attribute_name_list[] takes a single String, so at
     * most one value is sent under that key. The raw body is returned for the caller to read and
     * close.
     */
    @GET("/purchases/{id}/download_order_file.json")
    suspend fun downloadPurchaseOrderFile(
        @Path("id") purchaseId: String,
        @Query("attribute_name_list[]") attributeNameList: String?,
        @Query("currency_unit") currencyUnit: String?,
        @Query("customer_name_postfix") customerNamePostfix: String?,
        @Query("pdf_title") pdfTitle: String?,
        @Query("etc") etc: String?,
        @Query("num") num: String?,
        @Query("tax") tax: String?,
    ): ResponseBody

    /**
     * Suspend call parsed into a list of optional attribute definitions.
     */
    @GET("/api/inventory_transaction_optional_attributes.json")
    suspend fun listInventoryTransactionOptionalAttributes(): List<InventoryTransactionOptionalAttributes>

    @GET("/api/inventories_set_items.json")
    fun listInventorySetItems(): Call<ResponseBody>

    /**
     * Raw body delivered through a Call, like listInventorySetItems.
     */
    @GET("/api/inventories_sets.json")
    fun listInventorySets(): Call<ResponseBody>

    /** The insert of one category (model.Category.insertToServer): the same endpoint as [postCategoriesExternal]. */
    @Multipart
    @POST("/categories/external_post.json")
    fun createCategory(
        @PartMap propertiesPart: Map<String, @JvmSuppressWildcards RequestBody>
    ): Call<ResponseBody>

    /** The insert of one unit (model.Unit.insertToServer): the same endpoint as [postUnitsExternal]. */
    @Multipart
    @POST("/units/external_post.json")
    fun insertUnit(
        @PartMap propertiesPart: Map<String, @JvmSuppressWildcards RequestBody>
    ): Call<ResponseBody>

    /** The function preferences, read with the session cookie (androidx/lifecycle/h_2 kind 15): the same endpoint as [getFunctionPreference]. */
    @GET("/function_preference.json")
    fun newCall(): Call<ResponseBody>

    /** Every place (model.Place.downloadAll): the same endpoint as [listPlaces]. */
    @GET("/places.json")
    fun getPlaces(): Call<ResponseBody>
}
