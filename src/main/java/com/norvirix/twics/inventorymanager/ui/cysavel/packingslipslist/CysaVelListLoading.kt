package com.norvirix.twics.inventorymanager.ui.cysavel.packingslipslist

import app.cysavel.PagedListCallback
import approval.ApprovalFilter
import com.norvirix.twics.inventorymanager.model.PurchaseOrPackingSlipFilterParams
import cysavel.PackingSlipStatusFilter
import cysavel.PackingSlipTypeFilter
import inventory.sync.CysaVelLoader

/**
 * Loads the packing slips matching the filters from the first page on; slips after [lastId]
 * are collected page by page and handed to [callback].
 */
fun CysaVelLoader.fetchCysaVel(
    status: PackingSlipStatusFilter,
    sortBy: PackingSlipTypeFilter,
    params: PurchaseOrPackingSlipFilterParams?,
    approval: ApprovalFilter,
    callback: PagedListCallback,
    lastId: Int? = null,
) = loadFiltered(status, sortBy, params, approval, callback, lastId, ArrayList<Any?>(), 1)
