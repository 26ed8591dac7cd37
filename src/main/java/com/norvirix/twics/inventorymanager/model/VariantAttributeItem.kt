package com.norvirix.twics.inventorymanager.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * One item value of a variant attribute: the setting item id, the entered value, and the label
 * and form type taken from the master setting item.
 */
@Parcelize
data class VariantAttributeItem(
    val id: Long,
    var value: String?,
    val label: String,
    val formType: String,
) : Parcelable, Serializable
