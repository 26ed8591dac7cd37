/*
 * Shows the categories whose del_flg is 0 in a list backed by a CursorLoader, and hands the chosen
 * category to the host through OnShowCategoryPropertyListener. onAttach takes the host callback
 * and starts the loader. onViewCreated builds the cursor adapter and wires the ListView, and the
 * loader callbacks swap cursors into that adapter. A tap or the add button opens the editor for a
 * stored or newly created category, and a long press shows a delete confirmation whose OK button
 * goes to DialogClickHandler.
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
import app.database.CategoryContract
import app.dispatch5.MessageDialogFragment
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.Category

/**
 * カテゴリの管理のためのリストを表示するフラグメントです。
 *
 */
class CategoryListFragment : MessageDialogFragment(), LoaderManager.LoaderCallbacks<Cursor>, AdapterView.OnItemLongClickListener,
        AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * Built in onViewCreated and fed by onLoadFinished and onLoaderReset.
     */
    private lateinit var mAdapter: AttributeCursorAdapter
    /**
     * Cleared in onDetach; the click handlers use safe calls, so taps after detach do nothing.
     */
    private var listener: OnShowCategoryPropertyListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = try {
            context as OnShowCategoryPropertyListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement OnShowCategoryPropertyListener")
        }
        // Starts or reconnects the loader with this fragment as its callbacks, so results arrive
        // in onLoadFinished.
        LoaderManager.getInstance(this).initLoader(LOADER_ID, null, this)
    }

    override fun onLoadFinished(loader: Loader<Cursor>, cursor: Cursor?) {
        if (loader.id == LOADER_ID)
            // Only results for LOADER_ID replace the adapter cursor.
            mAdapter.swapCursor(cursor as Cursor)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        requireActivity().setTitle(R.string.title_categories)
        val v = inflater.inflate(R.layout.fragment_category_list, container, false)
        v.findViewById<View>(R.id.add_button).setOnClickListener(this)
        return v
    }

    /**
     * Selects only rows whose del_flg is 0, in ascending position order.
     */
    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> =
            CursorLoader(requireActivity(), CategoryContract.contentUri, null, "del_flg=0", null, "position ASC")

    override fun onClick(v: View) {
        when (v.id) {
            // The add button hands a newly created Category to the editor.
            R.id.add_button -> listener?.openCategoryEditor(Category.create(activity))
        }
    }

    override fun onItemClick(parent: AdapterView<*>?, v: View, position: Int, id: Long) {
        // The list row id is used as the category row id to load the stored category.
        listener?.openCategoryEditor(Category.getByRowId(activity, id))
    }

    override fun onItemLongClick(parent: AdapterView<*>?, v: View, position: Int, id: Long): Boolean {
        // Loads the category for the adapter's id at this position and titles the dialog with its
        // name. The OK button passes 3, the category and this fragment to DialogClickHandler;
        // cancel only closes.
        with(Category.getByRowId(requireContext(), mAdapter.getItemId(position))) {
            AlertDialog.Builder(requireContext())
                    .setTitle(getString(R.string.category_delete_dialog_title, this.name))
                    .setIcon(R.drawable.ic_dialog_alert)
                    .setMessage(R.string.category_delete_dialog_message)
                    .setPositiveButton(android.R.string.ok, DialogClickHandler(3, this, this@CategoryListFragment))
                    .setNegativeButton(android.R.string.cancel, null)
                    .create()
                    .show()
        }
        // Returning true consumes the long press, so no item click follows.
        return true
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onLoaderReset(loader: Loader<Cursor>) {
        if (loader.id == LOADER_ID)
            // Drops the adapter's reference to the old cursor when the loader resets.
            mAdapter.swapCursor(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Single-line list items; the adapter starts with a null cursor until loading finishes.
        mAdapter = AttributeCursorAdapter(
                requireActivity(),
                android.R.layout.simple_list_item_1,
                null,
                2
        )
        view.findViewById<ListView>(android.R.id.list).apply {
            adapter = mAdapter
            // The empty view shows while the adapter has no rows.
            emptyView = view.findViewById(android.R.id.empty)
            onItemClickListener = this@CategoryListFragment
            onItemLongClickListener = this@CategoryListFragment
        }
    }

    companion object {
        private const val LOADER_ID = 0
    }

}
