/*
 * Parcelable record with an id plus an optional title and description, both null unless given.
 */
package com.norvirix.twics.inventorymanager.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TemplateData(
        val id: Int,
        val title: String? = null,
        val description: String? = null
) : Parcelable
