package app.settings2

import android.app.AlertDialog
import android.content.Context
import android.database.Cursor
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView
import app.adapter.AttributeCursorAdapter
import app.callbacks.DialogClickHandler
import app.database.PlaceContract
import app.dispatch5.MessageDialogFragment
import app.imageloader.StringPairCallback
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.Place
import com.norvirix.twics.inventorymanager.ui.setting.SettingActivity

/**
 * Lists stored places from a cursor loader; both tap and long press open the delete confirmation,
 * and adding a place hands over to AddPlaceFragment.
 */
internal class PlaceListFragment : MessageDialogFragment(), K2.a_2<Cursor>, AdapterView.OnItemLongClickListener, AdapterView.OnItemClickListener, View.OnClickListener, StringPairCallback {
    internal lateinit var mOnShowPlacePropertyListener: OnShowPlacePropertyListener
    internal lateinit var mAdapter: AttributeCursorAdapter
    internal var selectedPlace: Place? = null

    fun showDeleteDialog(position: Int) {
        // The adapter's item id is the row id, so the place is looked up by id rather than by list
        // position.
        val place = Place.getByRowId(E0(), mAdapter.getItemId(position))
        AlertDialog.Builder(E()).setTitle(W(arrayOf<Any?>(place.value), R.string.title_warning_delete_place)).setIcon(R.drawable.ic_warning).setMessage(R.string.description_warning_delete).setPositiveButton(android.R.string.ok, DialogClickHandler(5, this, place)).setNegativeButton(android.R.string.cancel, null).create().show()
    }

    override fun k0(context: Context) {
        super.k0(context)
        try {
            // The host context must implement OnShowPlacePropertyListener; any other host fails
            // here at attach time with a clearer message.
            mOnShowPlacePropertyListener = context as OnShowPlacePropertyListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement OnShowPlacePropertyListener")
        }

    }

    override fun m0(savedInstanceState: Bundle?) {
        super.m0(savedInstanceState)
        // Starts the cursor loader with this fragment as its callbacks, so o, n and v below drive
        // the list.
        y3.d_2.i(this).r(this)
    }

    override fun o(): L2.b_2 {
        // Queries every place with no selection, sorted by id ascending, so the list keeps
        // creation order if ids grow.
        return L2.b_2(E0(), PlaceContract.CONTENT_URI, null, "id ASC")
    }

    override fun n0(savedInstanceState: Bundle?, inflater: LayoutInflater, container: ViewGroup?): View? {
        C0().setTitle(R.string.title_place_list)
        val v = inflater.inflate(R.layout.fragment_place_list, container, false)
        v.findViewById<View>(R.id.addPlace).setOnClickListener(this)
        return v
    }

    override fun n(loader: L2.b_2, data: Cursor) {
        // Only the loader with LOADER_ID feeds the adapter; results from any other loader are
        // ignored.
        if (loader.a == LOADER_ID) {
            mAdapter.e(data)
        }
    }

    override fun v(loader: L2.b_2) {
        if (loader.a == LOADER_ID) {
            // Releases the cursor on reset so the adapter stops reading from a closed cursor.
            mAdapter.e(null)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.addPlace -> {
                val place = Place()
                // This cast assumes the listener is a SettingActivity; any other host throws
                // ClassCastException on tap.
                val activity = mOnShowPlacePropertyListener as SettingActivity
                val bundle = Bundle()
                // A fresh, empty Place goes in under "ARG_PLACE", which AddPlaceFragment reads
                // back in m0.
                bundle.putSerializable("ARG_PLACE", place)
                // 保管場所の追加画面を表示する
                val fragment = AddPlaceFragment()
                fragment.H0(bundle)
                val fragmentManager = activity.s0()
                val transaction = D2.a_2(fragmentManager)
                // Replaces the whole content area and adds to the back stack, so back returns to
                // this list.
                transaction.j(android.R.id.content, fragment, "ma.x")
                transaction.c()
                transaction.e(false)
            }
        }
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        showDeleteDialog(position)
    }

    override fun onItemLongClick(parent: AdapterView<*>?, view: View, position: Int, id: Long): Boolean {
        showDeleteDialog(position)
        return true
    }

    override fun onResult(actionTag: String, result: String) {
        // Deletes only when the tag matches and a place is selected; clearing it afterwards makes
        // a repeated result a no-op.
        if ("REQUEST_DELETE_PLACE" == actionTag && selectedPlace != null) {
            selectedPlace!!.delete(E())
            selectedPlace = null
        }
    }

    override fun x0(view: View, savedInstanceState: Bundle?) {
        val listView = view.findViewById<ListView>(android.R.id.list)
        // Starts with no cursor; rows appear once the loader delivers one in n.
        mAdapter = AttributeCursorAdapter(E(), android.R.layout.simple_list_item_1, null, 1)
        listView.adapter = mAdapter

        // 要素が無い場合の表示
        val empty = F0().findViewById<View>(android.R.id.empty)
        listView.emptyView = empty

        listView.onItemClickListener = this
        listView.onItemLongClickListener = this
    }

    companion object {

        const val LOADER_ID = 0
    }
}
