/*
 * Lists user kinds, each paired with the string used by the server.
 */
package com.norvirix.twics.inventorymanager.model

enum class UserType(val serverValue: String) {
    BASE("base"),
    ADDED("added")
}
