package purchase

/**
 * The receiving-check list's view model under the name the list adapter (kind 5) and the row
 * binding use: it holds the purchase, its rows and the entered quantities by item id.
 */
typealias PurchaseItemViewState = com.norvirix.twics.inventorymanager.ui.loadingcheckscan.list.GalreViaScanListViewModel
