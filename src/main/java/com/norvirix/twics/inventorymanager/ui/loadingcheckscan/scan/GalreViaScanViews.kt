package com.norvirix.twics.inventorymanager.ui.loadingcheckscan.scan

import android.widget.FrameLayout
import android.widget.ListView
import app.databinding.ScanOptionsBinding
import com.google.android.material.appbar.MaterialToolbar

/** The receiving-check scan screen's top app bar: its binding's toolbar. */
val ScanOptionsBinding.topAppBar: MaterialToolbar
    get() = toolbar

/** The list of the scanned item's attributes. */
val ScanOptionsBinding.itemList: ListView
    get() = listView

/**
 * The panel the scanner view (camera, BHT, external scanner) is installed into: the layout's own
 * frame (frame_layout_2), which shows for every scan method (centerPanel shows only for BHT).
 */
val ScanOptionsBinding.scannerViewLayout: FrameLayout
    get() = leftPanel
