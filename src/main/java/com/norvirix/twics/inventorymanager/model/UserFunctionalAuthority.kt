/*
 * Models one named function permission with an enabled state, read from JSON by Gson, plus static
 * helpers that look up a name in a list and compare two lists.
 */
package com.norvirix.twics.inventorymanager.model

import com.google.gson.annotations.SerializedName

class UserFunctionalAuthority(
    @SerializedName("function_name")
    val function_name: String,
    @SerializedName("enabled")
    val enabled: Boolean
) {
    companion object {
        @JvmStatic
        fun hasAuthority(
            userFunctionalAuthorities: List<UserFunctionalAuthority>,
            userFunctionalAuthorityName: String
        ): Boolean {
            // Returns the enabled state of the first entry whose name matches, so later duplicates
            // are ignored; an empty list or an unknown name yields false.
            userFunctionalAuthorities.forEach {
                if (it.function_name == userFunctionalAuthorityName) return it.enabled
            }
            return false
        }

        @JvmStatic
        fun isSameAuthorities(
            authorities: List<UserFunctionalAuthority>,
            others: List<UserFunctionalAuthority>
        ): Boolean {
            // Lists of different length never match; with equal length, each entry must find a
            // counterpart in others.
            if (authorities.size != others.size) {
                return false
            }
            authorities.forEach { authority ->
                // The first authority with the same name must exist and share the enabled state.
                val anotherAuthority = others.firstOrNull { it.function_name == authority.function_name }
                if (anotherAuthority == null || authority.enabled != anotherAuthority.enabled) {
                    return false
                }
            }
            return true
        }
    }
}
