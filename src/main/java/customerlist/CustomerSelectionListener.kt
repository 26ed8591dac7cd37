package customerlist

import com.norvirix.twics.inventorymanager.model.Customer

/**
 * Told which customer was picked in the customer list (the customer list screen hands its
 * app.customer.CustomerSelectionCallback kind 0: return the customer to the caller).
 */
typealias CustomerSelectionListener = (Customer) -> Any?
