/*
 * Maps permission levels between the codes the server sends and their localized labels, and
 * resolves a label back to its level.
 */
package com.norvirix.twics.inventorymanager.model

import androidx.annotation.StringRes
import com.norvirix.twics.inventorymanager.InventoryManagerApplication
import com.norvirix.twics.inventorymanager.R

enum class Authority(val serverValue: String, @StringRes val stringResId: Int) {
    ADMIN("admin", R.string.admin),
    EDIT("edit", R.string.edit),
    READ_ONLY("ref", R.string.ready_only),
    ZAICO_ADMIN("twics_admin", R.string.zaico_admin);

    companion object {
        @JvmStatic
        fun fromDisplayName(displayName: String): Authority? {
            return values().find {
                // Compares against strings resolved in the app's current locale, so a label from
                // another locale or an unmatched text yields null.
                displayName == InventoryManagerApplication.appContext.getString(it.stringResId)
            }
        }
    }
}
