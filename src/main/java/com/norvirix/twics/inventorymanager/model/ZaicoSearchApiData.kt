package com.norvirix.twics.inventorymanager.model

import okhttp3.ResponseBody

/**
 * A product found by the code search of the stock edit screen: its title, and the downloaded
 * cover image when the product has one. InventoryEditCallback (kind 13) puts the title into the
 * form and offers the cover as the stock's photo.
 */
data class ZaicoSearchApiData(
    val title: String?,
    val coverBody: ResponseBody? = null,
)
