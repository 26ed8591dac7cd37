/*
 * Shows and edits one stocktake count, either for an item or for one of its inventory variants.
 * bind() clears the edit state, copies status, quantities and notes from the variant when one is
 * given (else from the item), wires the button handlers and renders. The quantity, status and note
 * dialogs it opens report back through onQuantityPicked, onStatusPicked and onNoteEntered, which
 * update the fields and views. Listeners given to the setOn methods are read at click time, so
 * they may be set before or after bind. Each dialog is shown on the fragment manager passed to
 * bind.
 */
package com.norvirix.twics.inventorymanager.view

import androidx.fragment.app.FragmentManager as N_2
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.FragmentManager as d_2
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.model.StocktakeItem
import com.norvirix.twics.inventorymanager.model.StocktakeItem.Status
import com.norvirix.twics.inventorymanager.model.StocktakeItemInventoryVariant
import app.databinding.StocktakeActionViewBinding
import java.math.BigDecimal
import preferences.AppPreferences as ClickUtils
import app.concurrent.BindingAdapters as ResourceUtils

class StocktakeActionView(
    context: Context, attrs: AttributeSet?,
) : LinearLayoutCompat(context, attrs) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /** Read by the compiled dialog callbacks (app/settings/SettingDialogCallback). */
    @JvmField
    val binding: StocktakeActionViewBinding

    /**
     * inflate with attachToRoot false returns the layout's own root rather than this view, which
     * StocktakeActionViewBinding.bind expects; that root is then added by hand.
     */
    init {
        val childView = LayoutInflater.from(getContext())
            .inflate(R.layout.stocktake_action_view, this, false)
        this.addView(childView)
        binding = StocktakeActionViewBinding.bind(childView)
    }

    private var closeButtonClickListener: (() -> Unit)? = null
    private var stocktakeButtonClickListener: ((StocktakeItem, Stock) -> Unit)? = null
    private var variantStocktakeButtonClickListener: ((Stock) -> Unit)? = null
    /**
     * This stays null until bind, and the status button asserts it is non-null.
     */
    private var status: Status? = null
    /**
     * Decides whether the before-quantity row is shown and whether the after quantity is drawn
     * red.
     */
    private var hasDifference = false
    /**
     * bind sets this to the stored before quantity or ZERO, so it is non-null after bind.
     */
    private var beforeQuantity: BigDecimal? = null
    /** Whether the open quantity dialog was opened by the before quantity button (the two quantities may be one object). */
    private var pickingBefore = false
    /** Written by the compiled quantity input (app/versions/BindingAction) before updateQuantityViews(). */
    @JvmField
    var afterQuantity: BigDecimal? = null
    /** The entered note; the compiled note dialog callback (app/settings/SettingDialogCallback kind 1) writes it. */
    @JvmField
    var note = ""
    /**
     * Private alias of note, so both names read and write one value.
     */
    private var notes: String
        get() = note
        set(value) { note = value }
    /**
     * Every dialog is shown on this manager, which is asserted non-null when a button opens one.
     */
    private var fragmentManager: d_2? = null
    private var stocktakeItem: StocktakeItem? = null

    /** The stocktake item the view shows (null before bind); the variant button hands it on to the variant list. */
    fun currentStocktakeItem(): StocktakeItem? = stocktakeItem
    private var inventoryVariant: StocktakeItemInventoryVariant? = null
    private var stock: Stock? = null

    // stockはnull可能
    fun bind(
        fragmentManager: N_2?, stock: Stock?, stocktakeItem: StocktakeItem,
        inventoryVariant: StocktakeItemInventoryVariant?,
    ) {
        // Reset first, so values from a previously bound item or variant do not carry over when
        // the view is bound again.
        this.status = null
        this.hasDifference = false
        this.beforeQuantity = null
        this.afterQuantity = null
        this.notes = ""

        this.fragmentManager = fragmentManager
        this.stock = stock
        this.stocktakeItem = stocktakeItem
        this.inventoryVariant = inventoryVariant

        // When a variant is given, its status and quantities win; the title and the variant labels
        // still come from the item.
        if (inventoryVariant == null) {
            status = Status.convert(stocktakeItem.stocktakingStatus)
            hasDifference = stocktakeItem.hasDifference()
            beforeQuantity = stocktakeItem.beforeQuantity ?: BigDecimal.ZERO
            // An item not yet stocked shows its before quantity as the count: a before quantity of
            // 12, unstocked, gives an after quantity of 12.
            afterQuantity =
                if (stocktakeItem.isStocked()) stocktakeItem.afterQuantity else beforeQuantity

            // Set visible explicitly because a variant bind hides it and the view may be rebound.
            binding.noteLayout.visibility = View.VISIBLE
            notes = stocktakeItem.notes ?: ""
            binding.notePlaceholder.visibility =
                if (notes.isEmpty()) View.VISIBLE else View.GONE

            binding.variantStocktakeButtonLayout.visibility =
                if (stocktakeItem.isVariantEnabled()) View.VISIBLE else View.GONE
        } else {
            status = Status.convert(inventoryVariant.stocktakingStatus)
            hasDifference = inventoryVariant.hasDifference()
            beforeQuantity = inventoryVariant.beforeQuantity ?: BigDecimal.ZERO
            afterQuantity =
                if (inventoryVariant.isStocked) inventoryVariant.afterQuantity else beforeQuantity

            // バリエーションの場合はノートを表示しないようにしている
            binding.noteLayout.visibility = View.GONE
            binding.variantStocktakeButtonLayout.visibility = View.GONE
        }

        ClickUtils.setOnClickListener(binding.closeButton) {
            closeButtonClickListener?.invoke()
        }

        ClickUtils.setOnClickListener(binding.stocktakeButton) {
            stocktakeButtonClickListener?.invoke(this@StocktakeActionView.stocktakeItem!!,
                this@StocktakeActionView.stock!!)
        }
        ClickUtils.setOnClickListener(binding.beforeQuantityButton) {
            // Recorded before the dialog opens, so onQuantityPicked knows which quantity the
            // result replaces.
            pickingBefore = true
            val numberPickerDialog =
                NumberPickerDialog.newInstance(context, beforeQuantity!!, this)
            numberPickerDialog.show(fragmentManager!!, "number_picker_dialog")
        }
        ClickUtils.setOnClickListener(binding.afterQuantityButton) {
            pickingBefore = false
            val numberPickerDialog = NumberPickerDialog.newInstance(context,
                afterQuantity!!, this)
            numberPickerDialog.show(fragmentManager!!, "number_picker_dialog")
        }
        ClickUtils.setOnClickListener(binding.statusButton) {
            val pickerDialog = StocktakeItemAndInventoryVariantStatusPickerDialog.newInstance(
                context, status!!, this)
            pickerDialog.show(fragmentManager!!, "number_picker_dialog")
        }
        ClickUtils.setOnClickListener(binding.noteLayout) {
            val noteInputDialog =
                NoteInputDialog.newInstance(this@StocktakeActionView, notes)
            noteInputDialog.show(fragmentManager!!, "note_dialog")
        }
        // Copies the current notes into the note text before handing the stock to the listener.
        ClickUtils.setOnClickListener(binding.variantStocktakeButton) {
            binding.noteText.text = notes
            variantStocktakeButtonClickListener?.invoke(stock!!)
        }
        ClickUtils.setOnClickListener(binding.undoButton) {
        }

        // ステータスの表示設定
        binding.statusBeforeStocktaking.visibility =
            if (status == Status.BEFORE_STOCKTAKING) VISIBLE else GONE
        binding.statusStocked.visibility = if (status == Status.STOCKED || status == Status.RESTOCKED) VISIBLE else GONE

        binding.titleText.text = stocktakeItem.customName

        // Hidden at every bind and shown only when at least one variant entry matches a key of the
        // item's variant setting.
        binding.variantDetail.visibility = View.GONE
        if (inventoryVariant != null) {
            val variantSetItems = mutableListOf<String>()
            val variantSetting = stocktakeItem.variantSetting?.items ?: emptyMap()
            inventoryVariant.items?.forEach { (key, stocktakeItemInventoryVariantItem) ->
                if (variantSetting.containsKey(key)) {
                    // Example: a setting {k: label L} with variant items {k: empty, z: X} yields L
                    // followed by the default-value string; z is skipped because the setting lacks
                    // it. Entries are joined with single spaces.
                    val itemValue = stocktakeItemInventoryVariantItem.value?.let {
                        if (it.isEmpty()) context.getString(R.string.inventory_variant_default_value) else it
                    } ?: context.getString(R.string.inventory_variant_default_value) // a missing value too
                    val itemName = variantSetting[key]?.label
                    variantSetItems.add("$itemName $itemValue")
                }
            }
            if (variantSetItems.isNotEmpty()) {
                binding.variantDetail.visibility = View.VISIBLE
                binding.variantDetail.text = variantSetItems.joinToString(" ")
            }
        }

        // Quantities render only after all state is set. The note text comes last and is empty in
        // variant mode, since notes was reset and never filled there.
        updateQuantityViews()
        binding.noteText.text = notes
    }

    // 数量の表示と差異がある場合の文字色を更新する
    fun updateQuantityViews() {

        binding.beforeQuantityLayout.visibility =
            if (hasDifference) View.VISIBLE else View.GONE
        // Both texts come from stocktakeItem's conversion; before any bind they are set to null.
        binding.beforeQuantityText.text =
            stocktakeItem?.getDisplayQuantityAutoConversion(context, beforeQuantity)
        binding.afterQuantityText.text =
            stocktakeItem?.getDisplayQuantityAutoConversion(context, afterQuantity)

        val resColor = if (hasDifference) {
            R.color.red
        } else {
            R.color.white80_7alpha_dimmed
        }
        val afterColor = ResourceUtils.getColor(resColor)
        binding.afterQuantityText.setTextColor(afterColor)
    }

    /** The notes entered for the item (what the stocktake button saves with the count). */
    val enteredNotes: String
        get() = notes

    /** The counted quantity the view shows now (as entered by the user, else the stored one). */
    val enteredAfterQuantity: BigDecimal?
        get() = afterQuantity

    /** NumberPickerDialog result: [original] is the quantity the dialog was opened with; the button that opened it says which quantity it sets. */
    fun onQuantityPicked(original: BigDecimal, picked: BigDecimal) {
        if (pickingBefore) beforeQuantity = picked else afterQuantity = picked
        val before = beforeQuantity
        val after = afterQuantity
        // compareTo ignores scale, so 5.0 and 5.00 count as equal where equals would not; a null
        // on either side means no difference.
        hasDifference = before != null && after != null && before.compareTo(after) != 0
        updateQuantityViews()
    }

    /** Status picker result: shows the matching status indicator. */
    fun onStatusPicked(picked: Status) {
        // Stored so the next status dialog opens with the picked status; the visibility rules are
        // the same as in bind.
        status = picked
        binding.statusBeforeStocktaking.visibility = if (picked == Status.BEFORE_STOCKTAKING) VISIBLE else GONE
        binding.statusStocked.visibility = if (picked == Status.STOCKED || picked == Status.RESTOCKED) VISIBLE else GONE
    }

    /** Note dialog result. */
    fun onNoteEntered(text: String) {
        // The placeholder is shown only while the notes are empty.
        notes = text
        binding.noteText.text = notes
        binding.notePlaceholder.visibility = if (notes.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Until a setter is called, the matching button does nothing; each call replaces the earlier
     * listener.
     */
    fun setOnCloseButtonClickListener(listener: () -> Unit) {
        closeButtonClickListener = listener
    }

    fun setOnStocktakeButtonClickListener(listener: (StocktakeItem, Stock) -> Unit) {
        stocktakeButtonClickListener = listener
    }

    fun setOnVariantStocktakeButtonClickListener(listener: (Stock) -> Unit) {
        variantStocktakeButtonClickListener = listener
    }
}
