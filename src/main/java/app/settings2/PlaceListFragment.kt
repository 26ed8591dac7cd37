/*
 * Lists the stored places from a cursor loader, opens the add screen, and asks for confirmation
 * before deleting a tapped place. The loader starts in onCreate and feeds its cursor into the
 * adapter built in onViewCreated. A tap on addPlace pushes an AddPlaceFragment holding an empty
 * Place onto the back stack. A tap or long press on a row opens a delete dialog, and a
 * REQUEST_DELETE_PLACE result deletes selectedPlace. The host must implement
 * OnShowPlacePropertyListener and, for the add screen, be a SettingActivity.
 */
package app.settings2

import android.app.AlertDialog
import android.content.Context
import android.database.Cursor
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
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

internal class PlaceListFragment : MessageDialogFragment(), LoaderManager.LoaderCallbacks<Cursor>, AdapterView.OnItemLongClickListener, AdapterView.OnItemClickListener, View.OnClickListener, StringPairCallback {
    internal lateinit var mOnShowPlacePropertyListener: OnShowPlacePropertyListener
    internal lateinit var mAdapter: AttributeCursorAdapter
    /**
     * The place that a REQUEST_DELETE_PLACE result deletes; onResult clears it afterwards.
     */
    @JvmField var selectedPlace: Place? = null

    fun showDeleteDialog(position: Int) {
        // The adapter's item id at this position serves as the row id for loading the Place.
        val place = Place.getByRowId(requireContext(), mAdapter.getItemId(position))
        // The title includes the place's value. The OK button hands the place to
        // DialogClickHandler, and cancel only dismisses the dialog.
        AlertDialog.Builder(requireActivity()).setTitle(getString(R.string.title_warning_delete_place, place.value)).setIcon(R.drawable.ic_warning).setMessage(R.string.description_warning_delete).setPositiveButton(android.R.string.ok, DialogClickHandler(5, this, place)).setNegativeButton(android.R.string.cancel, null).create().show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            mOnShowPlacePropertyListener = context as OnShowPlacePropertyListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement OnShowPlacePropertyListener")
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses LOADER_ID so the callbacks below can tell this loader's results apart.
        LoaderManager.getInstance(this).initLoader(LOADER_ID, null, this)
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        // Queries every column of the place table, ordered by id ascending.
        return CursorLoader(requireContext(), PlaceContract.contentUri, null, null, null, "id ASC")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        requireActivity().setTitle(R.string.title_place_list)
        val v = inflater.inflate(R.layout.fragment_place_list, container, false)
        v.findViewById<View>(R.id.addPlace).setOnClickListener(this)
        return v
    }

    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor?) {
        if (loader.id == LOADER_ID) {
            // Relies on mAdapter being set in onViewCreated. The adapter starts with no cursor and
            // shows the empty view until this swap.
            mAdapter.swapCursor(data)
        }
    }

    override fun onLoaderReset(loader: Loader<Cursor>) {
        if (loader.id == LOADER_ID) {
            // Drops the adapter's reference to the cursor the loader is resetting.
            mAdapter.swapCursor(null)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.addPlace -> {
                val place = Place()
                val activity = mOnShowPlacePropertyListener as SettingActivity
                val bundle = Bundle()
                // A fresh Place goes in as ARG_PLACE, which AddPlaceFragment reads in onCreate as
                // the place to fill in.
                bundle.putSerializable("ARG_PLACE", place)
                // 保管場所の追加画面を表示する
                val fragment = AddPlaceFragment()
                fragment.arguments = bundle
                val fragmentManager = activity.supportFragmentManager
                val transaction = fragmentManager.beginTransaction()
                transaction.replace(android.R.id.content, fragment, "ma.x")
                // Added to the back stack, so AddPlaceFragment's popBackStack after a successful
                // save returns to this list.
                transaction.addToBackStack(null)
                transaction.commit()
            }
        }
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        // A plain tap also opens the delete dialog, the same as a long press.
        showDeleteDialog(position)
    }

    override fun onItemLongClick(parent: AdapterView<*>?, view: View, position: Int, id: Long): Boolean {
        showDeleteDialog(position)
        // Returning true consumes the long press, so no click follows it.
        return true
    }

    override fun onResult(actionTag: String, result: String) {
        // Does nothing when no place is selected. selectedPlace is cleared after the delete, so a
        // repeated result cannot delete twice.
        if ("REQUEST_DELETE_PLACE" == actionTag && selectedPlace != null) {
            selectedPlace!!.delete(requireActivity())
            selectedPlace = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val listView = view.findViewById<ListView>(android.R.id.list)
        mAdapter = AttributeCursorAdapter(requireActivity(), android.R.layout.simple_list_item_1, null, 1)
        listView.adapter = mAdapter

        // 要素が無い場合の表示
        val empty = requireView().findViewById<View>(android.R.id.empty)
        // The empty view is shown while the adapter holds no rows.
        listView.emptyView = empty

        listView.onItemClickListener = this
        listView.onItemLongClickListener = this
    }

    companion object {

        const val LOADER_ID = 0
    }
}
