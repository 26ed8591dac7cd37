/*
 * Lists the stocks that match a code passed in the arguments, with an optional title and message.
 * The stock the user taps is handed back to the parent fragment manager as a fragment result. The
 * fragment owns the list cursor: onCreateView opens it, onDestroy closes it, and onItemClick reads
 * the tapped row through the adapter.
 */
package app.dispatch5

import android.database.Cursor
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView
import androidx.fragment.app.DialogFragment
import com.norvirix.twics.inventorymanager.databinding.FragmentStockSelectionDialogBinding
import com.norvirix.twics.inventorymanager.model.Stock
import app.adapter.StockListCursorAdapter

/**
 * すでに登録している品番を選択して設定する画面.
 */
class StockSelectionDialogFragment : DialogFragment(), AdapterView.OnItemClickListener {

//region Fields.

    /** 品番一覧のカーソル. */
    private var cursor: Cursor? = null

//endregion


//region Override Functions.

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentStockSelectionDialogBinding.inflate(inflater, container, false)

        val listView: ListView = binding.listStock
        val textViewTitle = binding.textTitle
        val textViewMessage = binding.textMessage
        val layout = binding.root

        // If ARG_TITLE is missing, or there are no arguments at all, the title view is hidden
        // instead of showing empty text. The message below works the same way.
        val title = arguments?.getString("ARG_TITLE")
        textViewTitle.apply {
            text = title
            visibility = if (title == null) View.GONE else View.VISIBLE
        }

        val message = arguments?.getString("ARG_MESSAGE")
        textViewMessage.apply {
            text = message
            visibility = if (message == null) View.GONE else View.VISIBLE
        }

        val code = arguments?.getString("ARG_STOCK_CODE")
        cursor?.close()
        cursor = Stock.getCursorToFindMultiByCode(requireActivity(), code)
        val adapter = StockListCursorAdapter(requireActivity(), cursor)
        listView.adapter = adapter

        listView.onItemClickListener = this
        return layout
    }


    /**
     * Closing here rather than in onDestroyView means a view rebuilt by a second onCreateView
     * replaces the field, so onCreateView closes the earlier cursor before replacing it.
     */
    override fun onDestroy() {
        cursor?.close()
        cursor = null
        super.onDestroy()
    }


    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        val listView = parent as ListView
        val adapter = listView.adapter
        // The adapter's item at the tapped position must be a Cursor, or the cast throws.
        // Stock.getByCursor builds the stock from that cursor.
        val cursor = adapter.getItem(position) as Cursor
        val stock = Stock.getByCursor(cursor)

        val fragmentManager = parentFragmentManager
        val bundle = Bundle()
        bundle.putSerializable("RESULT_STOCK", stock)

        // The parent fragment manager passes the bundle to whatever listener is registered for
        // REQUEST_CODE_STOCK_SELECTION. The stock travels as a Serializable under RESULT_STOCK.
        fragmentManager.setFragmentResult("REQUEST_CODE_STOCK_SELECTION", bundle)

        dismiss()
    }

//endregion


//region Companion Object.

    companion object {

        /** デフォルト状態. */
        const val DEFAULT_STATE = 0

    }

//endregion

}
