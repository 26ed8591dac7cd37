/*
 * Keeps the current user's per-field visibility settings in a local content provider and reads
 * back the display names of hidden fields. saveAll replaces the whole table: when the session is
 * logged in, it deletes every row and then bulk-inserts rows built by toContentValue. Reads go
 * through getAllHiddenAttributeDisplayNames, which returns nothing unless the account has the
 * hidden-attributes feature, and the two price checks build on it. Each companion method takes an
 * optional AccountManager and otherwise builds one from the application context.
 */
package com.norvirix.twics.inventorymanager.model

import app.binding.AccountFeature
import app.binding.AccountManager
import app.binding.AppConfig as UserSession
import app.database.UserHiddenAttributeContract

import android.content.ContentValues
import android.database.Cursor
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.norvirix.twics.inventorymanager.InventoryManagerApplication

import kotlinx.parcelize.Parcelize

import app.util.DateUtils
@Parcelize
data class UserHiddenAttribute(
    @SerializedName("id")
    val id: Int,
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("company_id")
    val companyId: Int,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("display_name")
    val displayName: String? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("updated_at")
    val updatedAt: String? = null,
    @SerializedName("visible")
    val visible: Boolean = false
) : Parcelable {

    /**
     * Maps each field to its column. Timestamps that are null or fail to parse are stored as null,
     * and visible becomes 1 or 0 so the read query can filter on "0".
     */
    fun toContentValue(): ContentValues {
        return ContentValues().apply {
            put("id", id)
            put("user_id", userId)
            put("company_id", companyId)
            put("name", name)
            put("display_name", displayName)
            // Timestamps are stored as Unix time in seconds.
            put("created_at", createdAt?.let {
                // Integer division drops the milliseconds, so a parse result of 1700000000123 ms
                // is stored as 1700000000.
                DateUtils.parseCalendar(
                    it,
                    "yyyy-MM-dd'T'HH:mm:ssZ"
                )?.timeInMillis?.div(1000)
            })
            put("updated_at", updatedAt?.let {
                DateUtils.parseCalendar(
                    it,
                    "yyyy-MM-dd'T'HH:mm:ssZ"
                )?.timeInMillis?.div(1000)
            })
            put("visible", if (visible) 1 else 0)
        }
    }

    companion object {
        fun saveAll(
            userHiddenAttributeList: List<UserHiddenAttribute>,
            mockAccountManager: AccountManager? = null
        ) {

            val context = InventoryManagerApplication.appContext
            val accountManager =
                mockAccountManager ?: AccountManager(context)
            // Session state is loaded before isLoggedIn is checked; when not logged in, the
            // existing rows stay untouched.
            UserSession.ensureLoaded(accountManager.context)

            if (UserSession.current.isLoggedIn()) {
                // The delete runs before the insert, so saving an empty list leaves the table
                // empty rather than keeping old rows.
                context.contentResolver.delete(
                    UserHiddenAttributeContract.contentUri,
                    null,
                    null
                )
                if (userHiddenAttributeList.isNotEmpty()) {
                    context.contentResolver.bulkInsert(
                        UserHiddenAttributeContract.contentUri,
                        userHiddenAttributeList.map { userHiddenAttribute ->
                            userHiddenAttribute.toContentValue()
                        }.toTypedArray()
                    )
                }
            }
        }

        /**
         * True when any hidden row has exactly this display name; false whenever the feature is
         * unavailable.
         */
        fun isPackingSlipUnitPriceHidden(mockAccountManager: AccountManager? = null): Boolean {
            return getAllHiddenAttributeDisplayNames(mockAccountManager).contains("納品単価")
        }

        fun isPurchaseUnitPriceHidden(mockAccountManager: AccountManager? = null): Boolean {
            return getAllHiddenAttributeDisplayNames(mockAccountManager).contains("仕入単価")
        }

        @JvmStatic
        fun getAllHiddenAttributeDisplayNames(mockAccountManager: AccountManager? = null): List<String> {
            val hiddenAttributeDisplayNames = ArrayList<String>()
            val context = InventoryManagerApplication.appContext
            val accountManager =
                mockAccountManager ?: AccountManager(context)

            // Without the feature, the provider is not queried at all.
            if (!accountManager.isFunctionAvailable(AccountFeature.UserHiddenAttributes)) {
                return hiddenAttributeDisplayNames
            }
            var cursor: Cursor? = null
            try {
                // Selects rows whose visible column is 0, i.e. hidden attributes; a null cursor
                // yields an empty list.
                cursor = context.contentResolver.query(
                    UserHiddenAttributeContract.contentUri,
                    null,
                    "visible=?",
                    arrayOf("0"),
                    null
                )
                cursor?.let {
                    // moveToFirst runs only when rows exist, so the do-while reads each row once
                    // and skips an empty cursor.
                    if (it.count > 0) {
                        it.moveToFirst()
                        do {
                            hiddenAttributeDisplayNames
                                .add(
                                    it.getString(
                                        it.getColumnIndexOrThrow(
                                            "display_name"
                                        )
                                    )
                                )
                        } while (it.moveToNext())
                    }
                }
            } finally {
                // Closing in finally releases the cursor even if getColumnIndexOrThrow throws for
                // a missing column.
                cursor?.close()
            }
            return hiddenAttributeDisplayNames
        }
    }
}
