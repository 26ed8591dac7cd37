package app.billing

/** The stock row LoadItemsContinuation fills (StockDetailViewModel.bindStock passes itself). */
typealias ItemListHolder = StockDetailViewModel

/** The attribute definitions the row checks optional attribute values against. */
var ItemListHolder.items: List<Any?>
    get() = attributeKeys
    set(value) {
        attributeKeys = value
    }
