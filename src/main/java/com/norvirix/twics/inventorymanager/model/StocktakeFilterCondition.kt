/*
 * Immutable filter pair that Gson maps to the target_attribute and search_word keys.
 */
package com.norvirix.twics.inventorymanager.model

import com.google.gson.annotations.SerializedName

data class StocktakeFilterCondition (
    @SerializedName("target_attribute")
    val targetAttribute: String,
    @SerializedName("search_word")
    val searchWord: String
)
