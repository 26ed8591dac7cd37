package com.norvirix.twics.inventorymanager.model

/**
 * The older name of [SubscriptionPlan] under which BillingViewModel lists the products sold on
 * Google Play; a plan's id there is its Play product id (empty when Play does not sell it).
 */
typealias InventoryProduct = SubscriptionPlan
