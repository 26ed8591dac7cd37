/*
 * Holds a notification's title, message and id as a Parcelable generated by Parcelize.
 */
package com.norvirix.twics.inventorymanager.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationPayload(val title: String, val message: String, val id: Int) : Parcelable
