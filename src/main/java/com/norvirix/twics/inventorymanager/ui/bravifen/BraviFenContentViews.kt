package com.norvirix.twics.inventorymanager.ui.bravifen

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.databinding.BraviFenContentBinding
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.norvirix.twics.inventorymanager.R

/**
 * Views of the loading-scan layout (activity_loading_scan) that
 * BraviFenActivity reads through its binding: the list header (title, quantities before and
 * after, loading amount, check/complete menu items), the scan/list switcher include, the top app
 * bar and the scanner panel container. BraviFenContentBinding binds only the option view, list
 * and toolbar of that layout, so these are looked up by id on the binding's root.
 */
class LoadingScanListHeader(val root: View) {
    val containerTitle: View get() = root.findViewById(R.id.container_title)
    val textTitle: TextView get() = root.findViewById(R.id.text_title)
    val textQuantityBefore: TextView get() = root.findViewById(R.id.text_quantity_before)
    val textQuantityAfter: TextView get() = root.findViewById(R.id.text_quantity_after)
    val textSign: TextView get() = root.findViewById(R.id.text_sign)
    val unitBefore: TextView get() = root.findViewById(R.id.unit_before)
    val unitAfter: TextView get() = root.findViewById(R.id.unit_after)
    val quantityAutoConversionButton: MaterialButton get() = root.findViewById(R.id.quantity_auto_conversion_button)
    val buttonLoading: View get() = root.findViewById(R.id.button_loading)
    val inputLoadingAmount: TextView get() = root.findViewById(R.id.input_loading_amount)
    val menuItemCheck: View get() = root.findViewById(R.id.menu_item_check)
    val textLoadingCount: TextView get() = root.findViewById(R.id.text_loading_count)
    val textCheck: TextView get() = root.findViewById(R.id.text_check)
    val imageCheck: ImageView get() = root.findViewById(R.id.image_check)
    val menuItemComplete: View get() = root.findViewById(R.id.menu_item_complete)
    val textComplete: TextView get() = root.findViewById(R.id.text_complete)
    val imageComplete: ImageView get() = root.findViewById(R.id.image_complete)
}

/** The scan/list switcher include of the loading-scan content layout. */
class LoadingScanSearchInclude(val root: View) {
    val scanSwitcher: View get() = root.findViewById(R.id.scan_switcher)
    val scanIndicator: View get() = root.findViewById(R.id.scan_indicator)
    val scanIcon: ImageView get() = root.findViewById(R.id.scan_icon)
    val scanLabel: TextView get() = root.findViewById(R.id.scan_label)
    val listSwitcher: View get() = root.findViewById(R.id.list_switcher)
}

val BraviFenContentBinding.listHeader: LoadingScanListHeader
    get() = LoadingScanListHeader(root.findViewById<View>(R.id.list_header) ?: root)

val BraviFenContentBinding.searchInclude: LoadingScanSearchInclude
    get() = LoadingScanSearchInclude(root.findViewById<View>(R.id.search_include) ?: root)

/** The top app bar: the binding's toolbar (menu loading_scan). */
val BraviFenContentBinding.topAppBar: MaterialToolbar
    get() = toolbar

val BraviFenContentBinding.iconToggleLight: View
    get() = root.findViewById(R.id.icon_toggle_light)

val BraviFenContentBinding.rootView: ViewGroup
    get() = root.findViewById(R.id.root_view)

val BraviFenContentBinding.listDetectedItemAttributesContainer: View
    get() = root.findViewById(R.id.list_detected_item_attributes_container)
