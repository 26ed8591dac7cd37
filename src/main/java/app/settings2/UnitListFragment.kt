/*
 * Lists the units with del_flg 0, ordered by position, and opens an editor or a delete prompt for
 * them. onViewCreated builds the cursor adapter and starts loader 0. onCreateLoader queries
 * UnitContract through a CursorLoader, and onLoadFinished and onLoaderReset swap the cursor into
 * and out of the adapter. A tap opens that unit in SettingActivity's editor, and the add button
 * first creates a new Unit and opens that. A long press shows a confirmation whose OK button goes
 * to a DialogClickHandler holding the unit.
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
import app.database.UnitContract
import app.dispatch5.MessageDialogFragment
import app.dispatch6.ConnectionState
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.Unit
import com.norvirix.twics.inventorymanager.ui.setting.SettingActivity

class UnitListFragment : MessageDialogFragment(),
        LoaderManager.LoaderCallbacks<Cursor>,
        AdapterView.OnItemLongClickListener,
        AdapterView.OnItemClickListener,
        View.OnClickListener {

    /**
     * Cast from the host in onAttach; the click handlers then cast it further to SettingActivity
     * to open the editor.
     */
    lateinit var mOnShowUnitPropertyListener: OnShowUnitPropertyListener
    /**
     * Created in onViewCreated before initLoader, because the loader callbacks use it.
     */
    lateinit var mAdapter: AttributeCursorAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            this.mOnShowUnitPropertyListener = (context as OnShowUnitPropertyListener?)!!
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement OnShowUnitPropertyListener")
        }
    }

    /**
     * Only loader 0 is handled; a cursor from any other id is ignored.
     */
    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor?) {
        val data2 = data as Cursor?
        when (loader.id) {
            0 -> mAdapter.swapCursor(data2)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        activity?.setTitle(2131887863)
        val content = inflater.inflate(R.layout.fragment_unit_list, container, false)
        val button = content.findViewById<View>(R.id.test_button)
        button.setOnClickListener(this)
        return content
    }

    /**
     * Builds the same query whatever id or args are passed.
     */
    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        val context = requireActivity()
        return CursorLoader(
                context,
                UnitContract.contentUri,
                null,
                "del_flg=0",
                null,
                "position ASC"
        )
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.test_button -> {
                val unit = Unit.create(requireActivity())
                (mOnShowUnitPropertyListener as SettingActivity).openUnitEditor(unit)
            }
        }
    }

    /**
     * id is the adapter's row id, used directly to load the Unit.
     */
    override fun onItemClick(av: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val unit = Unit.getByRowId(requireActivity(), id)
        (mOnShowUnitPropertyListener as SettingActivity).openUnitEditor(unit)
    }

    /**
     * The row id comes from the adapter by position rather than from viewId; returning true
     * consumes the long press, so no item click follows.
     */
    override fun onItemLongClick(av: AdapterView<*>?, view: View?, position: Int, viewId: Long): Boolean {
        val itemId = mAdapter.getItemId(position)
        val unit = Unit.getByRowId(requireActivity(), itemId)
        AlertDialog.Builder(requireActivity())
                .setTitle(getString(2131887818, unit.name))
                .setIcon(R.drawable.ic_warning_black_24dp)
                .setMessage(2131887167)
                .setPositiveButton(android.R.string.ok, DialogClickHandler(7, unit, this))
                .setNegativeButton(android.R.string.cancel, null)
                .create()
                .show()
        return true
    }

    /**
     * Clears the cursor so the adapter holds no reference to one the loader is releasing.
     */
    override fun onLoaderReset(loader: Loader<Cursor>) {
        when (loader.id) {
            0 -> mAdapter.swapCursor(null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val listView = view.findViewById(android.R.id.list) as ListView?
        val context = requireActivity()
        // The adapter starts with a null cursor and shows rows only after onLoadFinished swaps one
        // in.
        mAdapter = AttributeCursorAdapter(context, android.R.layout.simple_list_item_1, null, 3)
        listView?.setAdapter(mAdapter)
        // The empty view is shown while the adapter has no rows, including before the first load
        // finishes.
        listView?.setEmptyView(view.findViewById(android.R.id.empty))
        listView?.setOnItemClickListener(this)
        listView?.setOnItemLongClickListener(this)
        // On recreation initLoader reuses the existing loader and delivers its last cursor again
        // instead of querying anew.
        LoaderManager.getInstance(this).initLoader(LOADER_ID, null, this)
    }

    companion object {
        const val LOADER_ID = 0
    }
}
