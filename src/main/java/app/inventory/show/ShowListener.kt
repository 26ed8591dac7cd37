package app.inventory.show

/**
 * The host of the stock detail list (InventoryShowAdapter.listener): its copy action opens the editor on a
 * copy of the shown stock in target, the InventoryShowActivity (LambdaDispatch kind 5).
 */
class ShowListener(@JvmField val target: Any)
