package placeselect

import android.view.View
import android.widget.AdapterView
import android.widget.ListPopupWindow
import app.billing.EachTimeViewModel

/**
 * Item click of the place list that pops up under a place-type each-time input
 * (InventoryRecyclerAdapter kind 7 builds it with kind 1): the place at the clicked position
 * becomes the input's value and shown place name, and the popup closes.
 */
class PlaceSelectListener(
    val kind: Int,
    val places: List<String>,
    val input: EachTimeViewModel,
    val window: ListPopupWindow,
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val place = places.getOrNull(position) ?: return
        input.setValue(place)
        input.placeName.value = place
        window.dismiss()
    }
}
