/*
 * Lists the inventory attributes whose del_flg is 0, ordered by order_inventory_attribute, and
 * routes edits to the host through OnShowInventoryAttributePropertyListener. onViewCreated creates
 * the cursor adapter and wires the ListView, and only then starts the loader, so the adapter
 * exists before onLoadFinished swaps cursors into it. The add button and row taps open the editor
 * with a new or stored attribute. A long press asks for deletion and hands the attribute to
 * DialogClickHandler.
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
import app.database.InventoryAttributeContract
import app.dispatch5.MessageDialogFragment
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.InventoryAttribute

/**
 * 在庫属性の管理のためのリストを表示するフラグメントです。
 *
 */

class InventoryAttributeListFragment : MessageDialogFragment(), LoaderManager.LoaderCallbacks<Cursor>, AdapterView.OnItemLongClickListener,
        AdapterView.OnItemClickListener, View.OnClickListener {
    /**
     * Required host callback, set in onAttach and used directly for every editor request.
     */
    private lateinit var mOnShowInventoryAttributePropertyListener: OnShowInventoryAttributePropertyListener
    private lateinit var mAdapter: AttributeCursorAdapter


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host without the interface fails the cast, which is rethrown with a message naming it.
        mOnShowInventoryAttributePropertyListener = try {
            context as OnShowInventoryAttributePropertyListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement OnShowInventoryAttributePropertyListener")
        }
    }

    override fun onLoadFinished(loader: Loader<Cursor>, cursor: Cursor?) {
        // Only results for LOADER_ID replace the adapter cursor.
        if (loader.id == LOADER_ID) mAdapter.swapCursor(cursor as Cursor)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The safe call sets the title only while an activity is attached.
        activity?.setTitle(R.string.title_inventory_attribute)
        return inflater.inflate(R.layout.fragment_inventory_attribute_list, container, false).apply {
            findViewById<View>(R.id.add_button).setOnClickListener(this@InventoryAttributeListFragment)
        }
    }

    /**
     * Selects only rows whose del_flg is 0, in ascending order_inventory_attribute order.
     */
    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> =
            CursorLoader(requireActivity(), InventoryAttributeContract.contentUri, null, "del_flg=0", null, "order_inventory_attribute ASC")

    override fun onClick(v: View) {
        when (v.id) {
            // The add button opens the editor with a freshly created attribute.
            R.id.add_button -> mOnShowInventoryAttributePropertyListener.openInventoryAttributeEditor(InventoryAttribute.create(activity))
        }
    }

    override fun onItemClick(parent: AdapterView<*>?, v: View, position: Int, id: Long) {
        // The list row id is used as the attribute row id.
        mOnShowInventoryAttributePropertyListener.openInventoryAttributeEditor(InventoryAttribute.getByRowId(activity, id))
    }

    override fun onItemLongClick(parent: AdapterView<*>?, v: View, position: Int, id: Long): Boolean {
        // Loads the attribute for this position and titles the dialog with its name. The positive
        // button uses the delete-properties label and passes 4, the attribute and this fragment to
        // DialogClickHandler; cancel only closes.
        with(InventoryAttribute.getByRowId(activity, mAdapter.getItemId(position))) {
            AlertDialog.Builder(activity)
                    .setTitle(getString(R.string.inventory_attribute_delete_dialog_title, this.name))
                    .setIcon(R.drawable.ic_dialog_alert)
                    .setMessage(R.string.inventory_attribute_delete_dialog_message)
                    .setPositiveButton(R.string.dialog_button_text_delete_properties, DialogClickHandler(4, this, this@InventoryAttributeListFragment))
                    .setNegativeButton(android.R.string.cancel, null).create().show()
        }
        // Consumes the long press so no item click follows.
        return true
    }

    override fun onLoaderReset(loader: Loader<Cursor>) {
        // Releases the adapter's old cursor on reset.
        if (loader.id == LOADER_ID) mAdapter.swapCursor(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<ListView>(android.R.id.list).apply {
            // Uses the item_inventory_attribute row layout and also keeps the adapter in mAdapter
            // for the loader callbacks.
            adapter = AttributeCursorAdapter(activity, R.layout.item_inventory_attribute, null, 0)
                    .also { mAdapter = it }
            emptyView = requireView().findViewById(android.R.id.empty)
            onItemClickListener = this@InventoryAttributeListFragment
            onItemLongClickListener = this@InventoryAttributeListFragment
        }
        // Started after the adapter exists. initLoader reuses an existing loader on recreation and
        // delivers its data again.
        LoaderManager.getInstance(this).initLoader(LOADER_ID, null, this)
    }

    companion object{
        private const val LOADER_ID = 0
    }

}
