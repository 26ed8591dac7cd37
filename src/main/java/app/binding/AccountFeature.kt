/*
 * Pairs each account function with the lowest base plan that offers it and, optionally, the
 * functional authority name that also grants it. Both values are fixed per entry at declaration,
 * and callers read them through the JvmField properties or the authority getter.
 */
package app.binding

import com.norvirix.twics.inventorymanager.model.BasePlan

/**
 * Functions that a plan or a user's functional authority unlocks. AccountManager.isFunctionAvailable
 * switches on the declaration position, so the order of the entries is fixed.
 */
enum class AccountFeature(@JvmField val minimumPlan: BasePlan, @JvmField val functionalAuthority: String = "") {
    /**
     * Stocktake is the only entry that names a functional authority; every other entry keeps the
     * empty-string default.
     */
    Stocktake(BasePlan.MINIMUM, "stocktake"),
    CustomScan(BasePlan.FULL),
    RfidScanner(BasePlan.FULL),
    ImageRecognition(BasePlan.FULL),
    CustomizeFieldsOnStocktake(BasePlan.MINIMUM),
    CustomizeFieldsOnStockList(BasePlan.MINIMUM),
    CustomizeFieldsOnStockShow(BasePlan.MINIMUM),
    WriteLongEtc(BasePlan.MINIMUM),
    GalviDor(BasePlan.LITE),
    UnlimitedNumberOfStocks(BasePlan.MINIMUM),
    OptionalAttribute(BasePlan.MINIMUM),
    ChangeQuantityByDifference(BasePlan.MINIMUM),
    Batch(BasePlan.MINIMUM),
    ScanningEdit(BasePlan.MINIMUM),
    UseWeightScale(BasePlan.FULL),
    Zaicon(BasePlan.FULL),
    InventoriesOrderPoint(BasePlan.LITE),
    OrderPoint(BasePlan.LITE),
    LogicalQuantity(BasePlan.FULL),
    InventoryListSortByOptionalAttribute(BasePlan.LITE),
    InventoryListAdvancedSearch(BasePlan.MINIMUM),
    InventoryMove(BasePlan.LITE),
    InventoryVariant(BasePlan.LITE),
    PackingSlipAndPurchase(BasePlan.LITE),
    ExpectedDeliveryDate(BasePlan.LITE),
    ReceiveAndDeliveryByScan(BasePlan.LITE),
    AdditionalUser(BasePlan.MINIMUM),
    ExpectedPurchaseDate(BasePlan.LITE),
    InventoriesSet(BasePlan.LITE),
    OptimalInventoryLevel(BasePlan.LITE),
    InventoryAddCysaVelAndReceive(BasePlan.LITE),
    DeletePackingSlipItem(BasePlan.LITE),
    DeletePurchaseItem(BasePlan.LITE),
    SharePurchaseItem(BasePlan.LITE),
    SplitPackingSlip(BasePlan.LITE),
    SplitPurchase(BasePlan.LITE),
    ConsecutiveRegistration(BasePlan.MINIMUM),
    BraviFen(BasePlan.LITE),
    UnloadingScan(BasePlan.FULL),
    EditInventoryAttachment(BasePlan.MINIMUM),
    /**
     * Inserting, removing or reordering entries shifts the ordinal of every later entry.
     */
    UserHiddenAttributes(BasePlan.MINIMUM);

    /**
     * Returns exactly functionalAuthority, giving Kotlin callers a property name of its own while
     * Java reads the field directly.
     */
    val authority: String
        get() = functionalAuthority
}
