/*
 * Wraps a list of Suggestion values under the "suggestions" key.
 */
package com.norvirix.twics.inventorymanager.model

import com.google.gson.annotations.SerializedName

data class InventoryVariantSuggestion(
        @SerializedName("suggestions")
        val suggestions: List<Suggestion>
)
