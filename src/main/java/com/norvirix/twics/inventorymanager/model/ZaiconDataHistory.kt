package com.norvirix.twics.inventorymanager.model

import java.io.Serializable

/**
 * The readings received from one stock's ZAICON, newest first.
 */
class ZaiconDataHistory(
    var list: ArrayList<EachBeaconData>?
) : Serializable
