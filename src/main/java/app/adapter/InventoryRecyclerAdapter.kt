/*
 * Drives one RecyclerView adapter that serves thirteen different inventory lists, picked by the
 * integer kind that each constructor fixes for the adapter's life. The constructors also decide
 * what the untyped host and aux fields hold: usually a view model and a Context, though for kinds
 * 7 and 11 the Context sits in host. Every bind step casts these back, so a screen must pair the
 * right objects with the right kind. getItemCount and getItemViewType add header, footer or
 * section rows for kinds 2, 6, 7 and 9, which shifts the index into items. onCreateViewHolder
 * inflates a layout per kind and view type, and onBindViewHolder dispatches to per-kind code or a
 * private bind helper that reads host and aux through each holder's owner.
 */
package app.adapter

import app.handlers.MultiActionLambda as ClickActionListener
import app.inventory.selection.SelectionClickListener
import bulkoperation.BulkOperationViewModel
import bulkoperation.ListItemViewHolder
import app.databinding.TwoLinearLayoutsBindingBase as HomeFooterBinding
import app.databinding.ImageItemBinding as HomeMenuItemBinding
import app.databinding.HistoryItemBindingBase as GalviDorItemBinding
import app.databinding.OrderPointListBinding2 as OrderPointItemBinding
import app.databinding.PackingSlipItemBindingBase as PackingSlipItemBinding
import app.databinding.PurchaseItemBindingBase as PurchaseItemBinding
import app.databinding.VelroBexItemBinding as ScanSelectItemBinding
import app.databinding.SplitSelectBindingBase as SplitSelectHeaderBinding
import app.databinding.ItemSplitBinding as SplitSelectItemBinding
import app.databinding.InventoryItemBinding2 as StockCardItemBinding
import app.databinding.ItemBackgroundBindingImpl as StockCardItemBindingImpl
import app.databinding.InventoryItemBinding as StockListItemBinding
import app.databinding.VariantAttributeBinding
import app.databinding.VariantAttributeEditBinding2 as VariantAttributeValueBinding
import app.databinding.VariantAttributeBinding as VariantInputFooterBinding
import app.databinding.QuadTextBinding as VariantInputHeaderBinding
import extensions.UiUtils
import formatting.Formats
import galvidor.list.GalviDorListViewModel
import galvidor.list.GalviDorViewHolder as InventoryHistoryViewHolder
import app.ui.listeners.ClickActionListener as HistoryDetailAction
import app.home.HomeHeaderViewHolder
import app.home.HomeItemViewHolder
import app.home.HomeMenuItem
import app.home.HomeViewModelFlagSetter
import app.inventory.labels.DispatchLambda
import instruction.CardViewHolder
import stocklist.StockListViewModel as InstructionHost
import app.inventory.orderpoint.ResultsLambda as BoundItemViewHolder
import app.animation.DispatchLambda as QuantityClickAction
import app.inventory.order.OrderPointDisplayData
import app.velriren.MultiCallback as ItemActionHandler
import app.velriren.PackingSlipItemPresenter
import app.velriren.ItemViewHolder as PackingSlipItemViewHolder
import app.velriren.PackingSlipViewState
import app.velriren.StockUpdateCallback
import placeselect.PlaceSelectListener
import purchase.PurchaseItemPresenter
import purchase.PurchaseItemViewHolder
import purchase.PurchaseItemViewState
import app.velrobex.VelroBexViewHolder
import app.binding.AppConfig as UserSession
import sorting.ActionCallback
import viewbinding.LinearItemBinding as SortItemBinding
import app.cysavel.split.SplitItemRowHolder
import app.cysavel.split.SplitItemViewHolder
import app.cysavel.split.CheckState as SplitState
import events.ItemClickEvent as StockDetailAction
import app.bulkoperation.StockViewHolder
import stocktake.StocktakeVariantViewHolder
import stocktake.variant.StocktakeVariantCallback
import stocktakerow.StocktakeVariantItemBinding
import app.billing.StockItemViewModel as AlertStockDetailViewModel
import app.billing.EachTimeViewModel
import app.billing.StockDetailViewModel
import app.sync.LambdaDispatch as ToggleClickAction
import formatting.DateUtil as DateParser
import utils.ResourceLookup
import app.inventory.variant.AttributeItemViewHolder
import variantinput.AttributeValueAction
import app.inventory.variant.AttributeViewHolder
import app.inventory.variant.VariantAttributeAddAction
import app.inventory.variant.VariantAttributeRemoveAction
import app.inventory.variant.VariantItemViewHolder
import variantrow.VariantItemRowBinding
import variantselect.VariantSelectAction

import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantSettingItem
import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant
import com.norvirix.twics.inventorymanager.model.BasePlan
import com.norvirix.twics.inventorymanager.model.GalviDor
import com.norvirix.twics.inventorymanager.model.PackingSlip
import com.norvirix.twics.inventorymanager.model.Place
import com.norvirix.twics.inventorymanager.model.Purchase
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.model.StocktakeItemInventoryVariant
import com.norvirix.twics.inventorymanager.model.UserHiddenAttribute
import com.norvirix.twics.inventorymanager.model.VariantAttribute
import com.norvirix.twics.inventorymanager.ui.home.HomeViewModel
import com.norvirix.twics.inventorymanager.ui.inventories.order_point.InventoryOrderPointListViewModel
import com.norvirix.twics.inventorymanager.ui.inventories.variant.input.InventoryVariantInputViewModel
import com.norvirix.twics.inventorymanager.ui.inventories.variant.scan_select.InventoryVariantVelroBexViewModel
import com.norvirix.twics.inventorymanager.ui.cysavel_and_receive.data.BaseItemSplit
import com.norvirix.twics.inventorymanager.ui.cysavel_and_receive.split.CysaVelAndReceiveSplitSelectViewModel
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.list.StocktakeWorkVariantListViewModel
import com.norvirix.twics.inventorymanager.view.InventoryCategoriesView

import android.content.Context
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListPopupWindow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import java.math.BigDecimal
import kotlin.jvm.internal.Ref
import androidx.viewbinding.ViewBindings
import com.norvirix.twics.inventorymanager.InventoryManagerApplication
import app.adapter.ItemClickHandler as ImageBinder
import app.adapter.RecyclerTouchListener as MigrationMap
import app.adapter.LinearViewHolder as ImageRecognitionBindingBase
import app.databinding.VariantAttributeEditBinding
import com.norvirix.twics.inventorymanager.R

/**
 * Adapter shared by several lists; [kind] selects the list it serves and
 * decides what [host] and [aux] hold.
 */
class InventoryRecyclerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The rows, whose element type depends on kind: Stock for 7, 8 and 10, String for 0,
     * HomeMenuItem for 9, and so on, with each bind casting to it. It is lateinit and the
     * no-argument constructor leaves it unset, so a caller must assign it before the RecyclerView
     * first asks for a count, or the access throws UninitializedPropertyAccessException.
     */
    lateinit var items: List<Any?>

    /**
     * First untyped collaborator, cast per kind: the list's view model for most kinds, a Context
     * for kinds 7 and 11, the ActionCallback for kind 0 and a HomeViewModel for kind 9. A wrong
     * pairing fails with ClassCastException at bind time, not at construction.
     */
    @JvmField
    var host: Any? = null

    /**
     * Second untyped collaborator. It is mostly the Context used for strings, colors and
     * inflation, but it holds the order-point view model for kind 11 and the ItemTouchHelper for
     * kind 0. For kind 7 it holds the each-time list, which starts null and only adds rows once a
     * caller sets it to a non-empty list.
     */
    @JvmField
    var aux: Any? = null

    /**
     * Which list this adapter serves; it is set once by the constructor and read by getItemCount,
     * getItemViewType, onCreateViewHolder and onBindViewHolder to pick counts, view types, layouts
     * and binding.
     */
    val kind: Int

    /**
     * Home menu adapter, kind 9. It sets neither items, host nor aux, so the caller fills all
     * three before use: items with HomeMenuItem rows, host with a HomeViewModel and aux with a
     * Context.
     */
    constructor() : super() {
        this.kind = 9
    }

    /**
     * All public constructors except the no-argument one delegate here; their differing argument
     * lists only choose kind and which object lands in host and which in aux.
     */
    private constructor(kind: Int,
                        items: List<Any?>,
                        host: Any?,
                        aux: Any?) : super() {
        this.kind = kind
        this.items = items
        this.host = host
        this.aux = aux
    }

    /**
     * Kind 6, split selection: host is the view model and aux the Context; rows start empty, but
     * the header row still counts.
     */
    constructor(viewModel: CysaVelAndReceiveSplitSelectViewModel?, context: Context)
        : this(6, emptyList(), viewModel, context)

    /**
     * Kind 10, stock cards: the given list is shown as is, aux is the Context, and host is not
     * read by this adapter's bind code.
     */
    constructor(items: ArrayList<Any?>, host: InstructionHost?, context: Context)
        : this(10, items, host, context)

    /**
     * Kind 8, bulk target list: host answers isSelected for the row highlight, and aux is the
     * Context.
     */
    constructor(items: List<Any?>, host: BulkOperationViewModel?, context: Context)
        : this(8, items, host, context)

    /**
     * Kind 0: the rows are strings, host is the ActionCallback, and aux keeps the ItemTouchHelper.
     */
    constructor(items: List<Any?>, host: ActionCallback?, itemTouchHelper: ItemTouchHelper)
        : this(0, items, host, itemTouchHelper)

    /**
     * Kind 1, packing slip lines. The adapter does not keep the slip argument, and rows start
     * empty, so they appear only after items is replaced and the adapter notified.
     */
    constructor(slip: PackingSlip?,
                viewState: PackingSlipViewState?,
                context: Context)
        : this(1, emptyList(), viewState, context)

    /**
     * Kind 5, purchase lines, built the same way as kind 1: the adapter does not keep the purchase
     * argument, and rows start empty.
     */
    constructor(purchase: Purchase?,
                viewState: PurchaseItemViewState?,
                context: Context)
        : this(5, emptyList(), viewState, context)

    /**
     * Kind 2, variant attribute input. Rows start empty, but the count still includes the header
     * and footer, so two rows show even then.
     */
    constructor(viewModel: InventoryVariantInputViewModel?, context: Context)
        : this(2, emptyList(), viewModel, context)

    /**
     * Kind 3, the VelroBex variant list; host is its view model, and rows are supplied later
     * through items.
     */
    constructor(viewModel: InventoryVariantVelroBexViewModel?, context: Context)
        : this(3, emptyList(), viewModel, context)

    /**
     * Kind 4, the GalviDor list; host is its view model, used for the row handler.
     */
    constructor(viewModel: GalviDorListViewModel?, context: Context)
        : this(4, emptyList(), viewModel, context)

    /**
     * Kind 12, stocktake variants; rows arrive through setVariants.
     */
    constructor(viewModel: StocktakeWorkVariantListViewModel?, context: Context)
        : this(12, emptyList(), viewModel, context)

    /** The rows as a mutable list, for screens that remove rows in place (the bulk target list). */
    @Suppress("UNCHECKED_CAST")
    val list: MutableList<Any?>
        get() = items as MutableList<Any?>

    /** Shows [variants] (the stocktake variant list, kind 12) in place of the current rows. */
    fun setVariants(variants: List<Any?>) {
        items = variants
        // Whole-list refresh with no diff, so every visible row rebinds.
        notifyDataSetChanged()
    }

    /**
     * Kind 11, order points. The roles flip here: host is the Context and aux the view model.
     * items holds the list displayItems returned at this moment.
     */
    constructor(context: Context, viewModel: InventoryOrderPointListViewModel)
        : this(11, viewModel.displayItems, context, viewModel)

    /**
     * Kind 7, stock list with optional each-time rows. host is the Context and aux starts null, so
     * only the header and stock rows show until aux is set.
     */
    constructor(context: Context, items: List<Any?>)
        : this(7, items, context, null)

    /**
     * Returns the row count, adding one row for each header, footer or section line that the kind
     * puts around items.
     */
    override fun getItemCount(): Int {
        return when (kind) {
            // Kind 2 adds a header and a footer, so 3 attributes give 5 rows.
            2 -> items.size + 2
            // Kind 6 adds one header ahead of the split rows.
            6 -> items.size + 1
            0 -> items.size
            1 -> items.size
            5 -> items.size
            7 -> {
                // Each-time rows and their section header come before the stock rows.
                val list = aux as List<*>?
                val size = items.size + 1
                // Worked example: 3 stocks and 2 each-time rows give 3 + 1 = 4, then 4 + 2 + 1 =
                // 7; an empty or null list leaves 4.
                if (list != null && !list.isEmpty()) {
                    size + list.size + 1
                } else {
                    size
                }
            }
            11 -> items.size

            // Kind 9 adds one trailing footer after the menu items, matching view type 2 in
            // getItemViewType.
            9 -> items.size + 1


            4 -> items.size

            8 -> items.size

            10 -> items.size
            else -> items.size
        }
    }

    /**
     * View types only matter for kinds 9, 2 and 6, which mix layouts. onCreateViewHolder reads the
     * same numbers, so both methods must change together. Other kinds get the default, so all
     * their rows share one type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (kind) {
            9 -> {
                return when (position) {
                    // itemCount - 1 is the footer: with 4 menu items the count is 5, and position
                    // 4 gets type 2.
                    itemCount - 1 -> 2
                    else -> 1
                }
            }
            2 -> {
                // Header first, footer last, attribute rows between.
                when (position) {
                    0 -> 1
                    // With 3 attributes, position 4 (items.size + 1) is the footer, and positions
                    // 1 to 3 map to items[position - 1] in bindAttributeInput.
                    items.size + 1 -> 2
                    else -> 0
                }
            }
            // In kind 6, position 0 is the header, and every later position is a split row read
            // from items[position - 1].
            6 -> {
                when (position) {
                    0 -> 0
                    else -> 1
                }
            }

            else -> super.getItemViewType(position)
        }
    }

    /**
     * Dispatches on kind. Most branches cast the holder that onCreateViewHolder made for the same
     * kind and the row object at the position, so a list with the wrong element type throws
     * ClassCastException here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (kind) {
            // Packing slip line: binds the view state and item, builds a stock detail model when
            // the line has a stock, and sets the callbacks. It also colors the action button by
            // whether this detail's value in inputQuantities matches the line quantity.
            1 -> {
                val vh = holder as PackingSlipItemViewHolder
                val item = items[position] as PackingSlipItemPresenter
                val vm = host as PackingSlipViewState
                vh.binding.setViewModel(vm)
                vh.binding.setItemData(item)
                // The alert state is only set when a stock exists, so a recycled holder can keep
                // the previous row's state if this item has none.
                // Such a row therefore clears it (the else below).
                if (item.stock != null) {
                    // A fresh detail model is built on each bind, collapsed, with the line
                    // quantity formatted as its alert quantity.
                    val stckVm = AlertStockDetailViewModel(
                        (vh.owner.aux as Context).getString(2131887908),
                        6)
                    stckVm.load(vh.owner.aux as Context, item.stock)
                    stckVm.alertQuantity.setValue(Formats.formatNumber(item.quantity))
                    stckVm.expanded = false
                    vh.binding.setState(stckVm)
                } else {
                    vh.binding.setState(null as AlertStockDetailViewModel?)
                }
                // The callback gets the view state, the owner and this item, so a click acts on
                // the row as it is bound now.
                vh.binding.setClickListener(StockUpdateCallback(0, vm, vh.owner, item))

                // The category chips come from the stock's category; a line without a stock passes
                // null.
                InventoryCategoriesView.setCategory(
                    vh.binding.stockBinding.stockInclude.categoryLayout,
                    item.stock?.category)
                // With no input map at all, the button keeps the color the holder last had.
                if (vm.inputQuantities.value != null) {
                    // The input map is keyed by the line's detail id. When parsing yields null, or
                    // the two quantities differ, the second color is used.
                    val qty = Formats.parseDecimal(vm.inputQuantities.value!![item.detail.id])
                    if (qty != null && item.quantity != null && qty == item.quantity) {
                        vh.binding.actionButton.setTextColor(
                            ResourcesCompat.getColor((vh.owner.aux as Context).resources,
                                2131100530,
                                null))
                    } else {
                        vh.binding.actionButton.setTextColor(
                            ResourcesCompat.getColor((vh.owner.aux as Context).resources,
                                2131100499,
                                null))
                    }
                }
                vh.binding.setActionListener(ItemActionHandler(vm, item, vh, vh.owner, 0))
            }
            // Stock list with an optional each-time section; aux is the each-time list and host
            // the Context. With h each-time rows and n stocks: 0 is the header, 1..h are each-time
            // rows, h+1 is the second header and h+2..h+n+1 are stocks. Without each-time rows: 0
            // is the header and 1..n are stocks.
            7 -> {
                val stockViewItemHolder = holder as StockViewHolder
                val history = aux as List<*>?
                val c = host as Context
                val size = items.size
                if (history != null && !history.isEmpty()) {
                    val historySize = history.size
                    if (position == 0) {
                        stockViewItemHolder.showError(c.getString(2131886211))
                    } else if (position in 1..historySize) {
                        // Position 1 maps to history[0], so the each-time rows are offset by the
                        // header.
                        val e = history[position - 1] as EachTimeViewModel
                        val binding = stockViewItemHolder.binding
                        // The input row follows its value (a place picked from the list) while the screen lives.
                        binding.processLayout.lifecycleOwner = c as androidx.lifecycle.LifecycleOwner
                        // Product and state are cleared so that this holder, possibly recycled
                        // from a stock row, shows only the each-time input.
                        binding.setProduct(null)
                        binding.setState(null)
                        binding.setEachTimeViewModel(e)
                        // Price and stock panel are hidden and the quantity field is shown, the
                        // reverse of kind 8, which inflates the same layout.
                        binding.priceView.visibility = View.GONE
                        val processLayout = binding.processLayout
                        processLayout.edittextQuantity.visibility = View.VISIBLE
                        binding.stockLayout.visibility = View.GONE
                        val owner = stockViewItemHolder.owner
                        if (e.isSelectType.value == true) {
                            // Options come from the attribute's inventory attribute. When there is
                            // none, a new empty list is used, so the dropdown holds only the blank
                            // entry.
                            val selectableOptions = e.attributeData.inventoryAttribute?.selectableOptions
                                ?: ArrayList()
                            // A blank entry is put at the front so that "no choice" can be picked.
                            // getSelectableOptions builds a new list on each call, so no bind
                            // adds another blank.
                            selectableOptions.add(0, "")
                            processLayout.selectInput.setAdapter(
                                ArrayAdapter(owner.host as Context, 2131492986, selectableOptions))
                        }
                        if (e.isPlaceType.value == true) {
                            // A modal popup anchored to placeAnchor lists the place names. Picking
                            // one is handled by PlaceSelectListener, which receives the list, the
                            // each-time model and the window.
                            val window = ListPopupWindow(owner.host as Context, null, 2130969340)
                            window.anchorView = processLayout.placeAnchor
                            val placeContext = owner.host as Context
                            val allValues = Place.getAllValues(placeContext)
                            // A null result from getAllValues gives an empty list, so the popup
                            // has no choices.
                            val places: List<String> = allValues?.toList() ?: ArrayList()
                            window.setAdapter(ArrayAdapter(placeContext, 2131492986, places))
                            window.isModal = true
                            window.setOnItemClickListener(PlaceSelectListener(1, places, e, window))
                            UiUtils.setOnSingleClickListener(processLayout.placeButton,
                                ClickActionListener(10, places, owner, window))
                        }
                    } else if (position == historySize + 1) {
                        // The second header sits between the each-time rows and the stocks. It
                        // uses the same string as the single header shown when there are no
                        // each-time rows.
                        stockViewItemHolder.showError(c.getString(2131886216))
                    } else if (position <= size + historySize + 1 && historySize + 2 <= position) {
                        // The stock index subtracts the each-time rows and both headers: with 2
                        // each-time rows, position 4 reads items[0].
                        stockViewItemHolder.bindStock(items[position - historySize - 2] as Stock)
                    }
                }
                else {
                    // Without each-time rows only one header precedes the stocks, so position 1
                    // reads items[0].
                    if (position == 0) {
                        stockViewItemHolder.showError(c.getString(2131886216))
                    } else if (position in 1..size) {
                        stockViewItemHolder.bindStock(items[position - 1] as Stock)
                    }
                }
            }

            11 -> bindOrderPoint(holder, position)

            9 -> bindHomeItem(holder, position)

            // Bulk target list: each stock row shows its detail panel in list mode and is
            // highlighted when the host view model reports the stock selected.
            8 -> {
                val lH = holder as ListItemViewHolder
                // A position outside items binds nothing instead of throwing.
                if (position >= 0 && position < items.size) {
                    val stock = items[position] as Stock
                    // State, the each-time model and the visibilities are all set on each bind, so
                    // a recycled holder does not keep a previous row's input fields.
                    lH.binding.setState(null)
                    lH.binding.setEachTimeViewModel(null)
                    lH.binding.priceView.visibility = View.GONE
                    lH.binding.processLayout.edittextQuantity.visibility = View.GONE
                    lH.binding.stockLayout.visibility = View.VISIBLE
                    val vm = StockDetailViewModel()
                    val owner = lH.owner
                    vm.loadForList(owner.aux as Context, stock, null)
                    vm.isEditMode.setValue(false)
                    lH.binding.setProduct(stock)
                    lH.binding.setStock(vm)
                    // The listener receives the adapter, the stock and the position, so a tap acts
                    // on this stock at this position.
                    lH.binding.setListTypeListener(
                        SelectionClickListener(owner, stock, position, 2))
                    if ((owner.host as BulkOperationViewModel).isSelected(stock)) {
                        lH.binding.setBackGround(
                            ContextCompat.getColor(owner.aux as Context, 2131100503))
                    } else {
                        // Unselected rows are set to transparent explicitly, so a recycled holder
                        // does not keep the selected color.
                        lH.binding.setBackGround(
                            ContextCompat.getColor(owner.aux as Context,
                                android.R.color.transparent))
                    }
                    InventoryCategoriesView.setCategory(
                        lH.binding.stockPanel.categoryLayout,
                        stock.category)
                }
            }


            5 -> bindPurchaseItem(holder, position)

            // VelroBex card: one label/value row is inflated per variant item, showing a deadline
            // or empty state when it applies, followed by the quantities, update time and user.
            3 -> {
                val vH = holder as VelroBexViewHolder
                val searchViewModel = items[position] as InventoryVariant
                val owner = vH.owner
                // inventoryId is narrowed to Int for the lookup. If no stock is found, the title
                // and both units show blank.
                val inventory = Stock.getByInventoryId(owner.aux as Context,
                    searchViewModel.inventoryId.toInt())
                vH.binding.title.text = inventory?.title
                val ll = vH.binding.stockLayout
                // Rows from the previous bind are removed first; otherwise a recycled card would
                // keep them and add more.
                ll.removeAllViews()
                searchViewModel.items?.values?.forEach { variantItem ->
                    val linearLayoutChild = VariantItemRowBinding.inflate(LayoutInflater.from(owner.aux as Context))
                    val variantId = searchViewModel.id
                    val itemId = variantItem.id
                    val viewModel = owner.host as InventoryVariantVelroBexViewModel
                    // Settings are first picked by the variant's id and then matched by item id;
                    // no match leaves the label empty.
                    linearLayoutChild.label.text = viewModel.variantSettings?.get(variantId)
                        ?.firstOrNull { it.id == itemId }?.label
                    val valueView = linearLayoutChild.value
                    valueView.visibility = View.GONE
                    val emptyLayout = linearLayoutChild.emptyLayout
                    emptyLayout.visibility = View.GONE
                    val deadLineLayout = linearLayoutChild.deadLineLayout
                    deadLineLayout.visibility = View.GONE
                    val id = searchViewModel.id
                    val value = variantItem.value
                    // The checks run in this order: a null value shows the empty placeholder; a
                    // non-empty value at or before its setting's deadline shows the deadline
                    // layout; otherwise an empty string shows the placeholder and anything else
                    // shows the value. All three views were hidden above, so exactly one becomes
                    // visible.
                    run showValue@{
                        // A null value shows the empty placeholder, as an empty string does.
                        if (value == null) { emptyLayout.visibility = View.VISIBLE; return@showValue }
                        // A deadline is only checked for non-empty values.
                        if (value.isNotEmpty()) {
                            val setting = viewModel.variantSettings?.get(id)
                                ?.firstOrNull { it.id == variantItem.id }
                            val deadline = setting?.enabledDeadlineAlertDate
                            if (deadline != null) {
                                val time = variantItem.value
                                    ?.let { DateParser.parse(it, "yyyy/MM/dd") }?.time ?: 0L
                                // Both dates parse with the pattern yyyy/MM/dd, and a failed parse
                                // counts as time 0 on either side. So an unparsable value checked
                                // against a parsable later deadline shows in the deadline layout.
                                if (time <= (DateParser.parse(deadline, "yyyy/MM/dd")?.time ?: 0L)) {
                                    deadLineLayout.visibility = View.VISIBLE
                                    linearLayoutChild.deadlineText.text = variantItem.value
                                    return@showValue
                                }
                            }
                        }
                        val currentValue = variantItem.value
                        // An empty string shows the empty placeholder.
                        if (currentValue != null && currentValue.isEmpty()) {
                            emptyLayout.visibility = View.VISIBLE
                        } else {
                            valueView.visibility = View.VISIBLE
                            valueView.text = variantItem.value
                        }
                    }
                    ll.addView(linearLayoutChild.root)

                }

                // Both quantities are shown with the stock's unit.
                vH.binding.countLabel.text = Formats.toDisplayQuantity(searchViewModel.quantity)

                vH.binding.countUom.text = inventory?.unit
                vH.binding.baseCountLabel.text =
                    Formats.toDisplayQuantity(searchViewModel.logicalQuantity)

                vH.binding.baseCountUom.text = inventory?.unit
                // updatedAt is read as epoch seconds before it is formatted.
                vH.binding.lastUpdate.text =
                    Formats.formatDate(Formats.parseEpochSecond(searchViewModel.updatedAt))
                vH.binding.userName.text = searchViewModel.updateUserName
                UiUtils.setOnSingleClickListener(vH.binding.cardViewRoot,
                    VariantSelectAction(16, owner, searchViewModel))
            }

            2 -> bindAttributeInput(holder, position)

            4 -> bindGalviDor(holder, position)

            // Stock card: a detail model is loaded on each bind, and the quantity column follows
            // the stored list display settings.
            10 -> {

                val listener = holder as CardViewHolder
                val selectedItem = items[position] as Stock

                val viewModel = StockDetailViewModel()
                val owner = listener.owner
                viewModel.load(owner.aux as Context, selectedItem)
                viewModel.onItemClick = StockDetailAction(27, owner, selectedItem)
                // Quantity shows only when a setting with the key quantity exists and is marked
                // visible; with no such setting it is hidden.
                val settings = UiUtils.getListDisplaySettings(owner.aux as Context)
                viewModel.isQuantityVisible.setValue(
                    settings.firstOrNull { it.key == "quantity" }?.isVisible ?: false)
                val binding = listener.binding
                binding.setProduct(viewModel)
                (binding as StockCardItemBindingImpl).stock = viewModel.stock
                // The background is reset to transparent on each bind.
                binding.setBackGroundColor(
                    ContextCompat.getColor(binding.root.context, android.R.color.transparent))
                InventoryCategoriesView.setCategory(binding.stockPanel.categoryLayout,
                    viewModel.stock?.category)
            }
            6 -> bindPackingSlipSplit(holder, position)
            // String rows: the text is the string itself. A click on the image goes to a handler
            // given the row position and the adapter, and touches on the settings icon go to a
            // listener given the adapter and the holder.
            0 -> {
                val iH = holder as ImageRecognitionBindingBase
                val image = items[position] as String
                iH.binding.textView2.text = image
                // The position is captured at bind time, so after a move the handler keeps the old
                // index until the row is bound again.
                UiUtils.setOnSingleClickListener(iH.binding.imageView4,
                    ImageBinder(position, this, 0))
                iH.binding.imageSettings.setOnTouchListener(MigrationMap(this, iH, 0))
            }
            else -> {
                // Stocktake variant row, used by kind 12 and any other kind. Stocked rows show the
                // after quantity with the stocked icon; the rest show the before quantity with the
                // not-stocked label. Each case has its own text and card colors.
                val vH = holder as StocktakeVariantViewHolder
                val item = items[position] as StocktakeItemInventoryVariant
                val owner = vH.owner
                if (item.isStocked) {
                    vH.binding.iconStatusStocked.visibility = View.VISIBLE
                    vH.binding.statusNotStocked.visibility = View.GONE
                    vH.binding.quantityText.setTextColor(ContextCompat.getColor(InventoryManagerApplication.instance, R.color.inventory_recycler_text))
                    // Quantities are converted through the host view model's stocktake item, using
                    // the Context in aux.
                    vH.binding.quantityText.text =
                        (owner.host as StocktakeWorkVariantListViewModel).getStocktakeItem()
                            .getDisplayQuantityAutoConversion(owner.aux as Context,
                                item.afterQuantity)
                    vH.binding.cardViewRoot.setBackgroundColor(ContextCompat.getColor(InventoryManagerApplication.instance, R.color.stocktake_work_list_color))
                } else {
                    vH.binding.iconStatusStocked.visibility = View.GONE
                    vH.binding.statusNotStocked.visibility = View.VISIBLE
                    vH.binding.quantityText.setTextColor(ContextCompat.getColor(InventoryManagerApplication.instance, R.color.inventory_variant_logical_quantity_color))
                    vH.binding.quantityText.text =
                        (owner.host as StocktakeWorkVariantListViewModel).getStocktakeItem()
                            .getDisplayQuantityAutoConversion(owner.aux as Context,
                                item.beforeQuantity)
                    vH.binding.cardViewRoot.setBackgroundColor(ContextCompat.getColor(InventoryManagerApplication.instance, R.color.plan_info_content_modifier_build2))
                }
                // Old variant rows are removed before the current ones are added.
                vH.binding.stockLayout.removeAllViews()

                item.items?.values?.forEach { variantItem ->
                    val linearLayoutChild = VariantItemRowBinding.inflate(LayoutInflater.from(owner.aux as Context))
                    val itemId = variantItem.id
                    val viewModel = owner.host as StocktakeWorkVariantListViewModel
                    // Here the settings are one flat list matched by item id alone, unlike kind 3,
                    // where they are first picked by variant id.
                    linearLayoutChild.label.text =
                        viewModel.variantSettings?.firstOrNull { it.id == itemId }?.label
                    val valueView = linearLayoutChild.value
                    valueView.visibility = View.GONE
                    val emptyLayout = linearLayoutChild.emptyLayout
                    emptyLayout.visibility = View.GONE
                    val deadLineLayout = linearLayoutChild.deadLineLayout
                    deadLineLayout.visibility = View.GONE
                    val value = variantItem.value
                    // Same display order as kind 3: a null value shows the placeholder, then the
                    // deadline check runs on non-empty values, then an empty string shows the
                    // placeholder and anything else the value.
                    run showValue@{
                        if (value == null) { emptyLayout.visibility = View.VISIBLE; return@showValue }
                        if (value.isNotEmpty()) {
                            val setting = viewModel.variantSettings
                                ?.firstOrNull { it.id == variantItem.id }
                            val deadline = setting?.enabledDeadlineAlertDate
                            if (deadline != null) {
                                val time = variantItem.value
                                    ?.let { DateParser.parse(it, "yyyy/MM/dd") }?.time ?: 0L
                                if (time <= (DateParser.parse(deadline, "yyyy/MM/dd")?.time ?: 0L)) {
                                    deadLineLayout.visibility = View.VISIBLE
                                    linearLayoutChild.deadlineText.text = variantItem.value
                                    return@showValue
                                }
                            }
                        }
                        val currentValue = variantItem.value
                        if (currentValue != null && currentValue.isEmpty()) {
                            emptyLayout.visibility = View.VISIBLE
                        } else {
                            valueView.visibility = View.VISIBLE
                            valueView.text = variantItem.value
                        }
                    }
                    vH.binding.stockLayout.addView(linearLayoutChild.root)
                }

                UiUtils.setOnSingleClickListener(vH.binding.cardViewRoot,
                    StocktakeVariantCallback(1, owner, item))
            }
        }
    }

    /**
     * Builds the holder for the adapter's kind and, for kinds 2, 6 and 9, the view type. Every
     * holder except those for kind 0 and the home footer is given this adapter.
     */
    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(group.context)
        return when (kind) {
            // Kind 0 is bound by hand: each child is looked up by id, and a missing one throws
            // NullPointerException naming the resource before the binding object is built.
            0 -> {
                val view = inflater.inflate(2131493111, group, false)
                fun missingView(id: Int): Nothing =
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
                val imageView4 = ViewBindings.findChildViewById<ImageView>(view, R.id.image_view4) ?: missingView(R.id.image_view4)
                val textView2 = ViewBindings.findChildViewById<TextView>(view, R.id.text_view2_5) ?: missingView(R.id.text_view2_5)
                val imageSettings = ViewBindings.findChildViewById<ImageView>(view, R.id.image_settings) ?: missingView(R.id.image_settings)
                ImageRecognitionBindingBase(
                    SortItemBinding(view as LinearLayout, imageView4, textView2, imageSettings))
            }
            1 -> PackingSlipItemViewHolder(this,
                DataBindingUtil.inflate<PackingSlipItemBinding>(inflater, 2131493291, group, false))
            2 -> {
                when (viewType) {
                    0 -> VariantItemViewHolder(this,
                        DataBindingUtil.inflate<VariantAttributeEditBinding>(inflater, R.layout.inventory_variant_input_item, group, false))
                    1 -> AttributeItemViewHolder(this,
                        DataBindingUtil.inflate<VariantInputHeaderBinding>(inflater, 2131493084, group, false))
                    2 -> AttributeViewHolder(this,
                        DataBindingUtil.inflate<VariantInputFooterBinding>(inflater, 2131493083, group, false))
                    else -> throw IllegalArgumentException("Invalid viewType")
                }
            }
            3 -> {
                val view = inflater.inflate(2131493091, group, false)
                fun missingView(id: Int): Nothing =
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
                // Some lookups keep no result; they only make creation fail early if the layout
                // lacks those views.
                ViewBindings.findChildViewById<LinearLayout>(view, R.id.inventory_recycler_view) ?: missingView(R.id.inventory_recycler_view)
                val baseCountLabel = ViewBindings.findChildViewById<TextView>(view, R.id.text_view_38) ?: missingView(R.id.text_view_38)
                ViewBindings.findChildViewById<ImageView>(view, R.id.inventory_recycler_view_2) ?: missingView(R.id.inventory_recycler_view_2)
                val baseCountUom = ViewBindings.findChildViewById<TextView>(view, R.id.base_count_uom) ?: missingView(R.id.base_count_uom)
                val countLabel = ViewBindings.findChildViewById<TextView>(view, R.id.text_view_27) ?: missingView(R.id.text_view_27)
                ViewBindings.findChildViewById<TextView>(view, R.id.text_view2_2) ?: missingView(R.id.text_view2_2)
                val countUom = ViewBindings.findChildViewById<TextView>(view, R.id.title_text_2) ?: missingView(R.id.title_text_2)
                val title = ViewBindings.findChildViewById<TextView>(view, R.id.title) ?: missingView(R.id.title)
                val userName = ViewBindings.findChildViewById<TextView>(view, R.id.user_name) ?: missingView(R.id.user_name)
                val lastUpdate = ViewBindings.findChildViewById<TextView>(view, R.id.last_update) ?: missingView(R.id.last_update)
                ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.inventory_recycler_view_3) ?: missingView(R.id.inventory_recycler_view_3)
                val stockLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.stock_layout) ?: missingView(R.id.stock_layout)
                // The binding is filled field by field, and cardViewRoot is the inflated root
                // itself.
                val binding = ScanSelectItemBinding()
                binding.cardViewRoot = view as ConstraintLayout
                binding.baseCountLabel = baseCountLabel
                binding.baseCountUom = baseCountUom
                binding.countLabel = countLabel
                binding.countUom = countUom
                binding.title = title
                binding.userName = userName
                binding.lastUpdate = lastUpdate
                binding.stockLayout = stockLayout
                VelroBexViewHolder(this, binding)
            }
            4 -> InventoryHistoryViewHolder(this,
                DataBindingUtil.inflate<GalviDorItemBinding>(inflater, 2131493049, group, false))
            5 -> PurchaseItemViewHolder(this,
                DataBindingUtil.inflate<PurchaseItemBinding>(inflater, 2131493142, group, false))
            6 -> {
                // View type 0 is the header from getItemViewType; any other type gets a split row.
                if (viewType == 0) {
                    SplitItemViewHolder(this,
                        DataBindingUtil.inflate<SplitSelectHeaderBinding>(inflater, 2131493224, group, false))
                } else {
                    SplitItemRowHolder(this,
                        DataBindingUtil.inflate<SplitSelectItemBinding>(inflater, 2131493225, group, false))
                }
            }
            // Kinds 7 and 8 inflate the same layout with the same binding class but use different
            // holders.
            7 -> StockViewHolder(this,
                DataBindingUtil.inflate<StockListItemBinding>(inflater, 2131492935, group, false))
            8 -> ListItemViewHolder(this,
                DataBindingUtil.inflate<StockListItemBinding>(inflater, 2131492935, group, false))
            9 -> {
                // Type 2 is the footer, which is built without this adapter; its clicks are set in
                // bindHomeItem from host.
                if (viewType == 2) {
                    HomeItemViewHolder(
                        DataBindingUtil.inflate<HomeFooterBinding>(inflater, 2131493107, group, false))
                } else {
                    HomeHeaderViewHolder(this,
                        DataBindingUtil.inflate<HomeMenuItemBinding>(inflater, 2131493016, group, false))
                }
            }
            10 -> CardViewHolder(this,
                DataBindingUtil.inflate<StockCardItemBinding>(inflater, 2131493051, group, false))
            11 -> BoundItemViewHolder(this,
                DataBindingUtil.inflate<OrderPointItemBinding>(inflater, 2131493055, group, false))
            else -> {
                // Kind 12 and any other kind get the stocktake variant row, bound by hand like
                // kind 0.
                val view = inflater.inflate(2131493284, group, false)
                fun missingView(id: Int): Nothing =
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
                val iconStatusStocked = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.icon_status_stocked) ?: missingView(R.id.icon_status_stocked)
                val quantityText = ViewBindings.findChildViewById<TextView>(view, R.id.text_view_27) ?: missingView(R.id.text_view_27)
                val statusNotStocked = ViewBindings.findChildViewById<TextView>(view, R.id.status_not_stocked) ?: missingView(R.id.status_not_stocked)
                val stockLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.stock_layout) ?: missingView(R.id.stock_layout)
                StocktakeVariantViewHolder(this,
                    StocktakeVariantItemBinding(view as ConstraintLayout, iconStatusStocked,
                        quantityText, statusNotStocked, stockLayout, 8))
            }
        }
    }

    /**
     * Kind 2 rows: type 0 is an attribute row, type 1 the header and type 2 the footer, matching
     * getItemViewType.
     */
    private fun bindAttributeInput(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            0 -> {
                val valueItem = holder as VariantItemViewHolder
                // The header takes position 0, so attribute rows read items[position - 1].
                val item = items[position - 1] as VariantAttribute
                valueItem.binding.setVariantAttribute(item)
                // The label is formatted with the adapter position, which, because of the header,
                // is the 1-based attribute number.
                valueItem.binding.labelText.text =
                    String.format((valueItem.owner.aux as Context).getString(2131886598),
                        position)
                valueItem.binding.quantityLabel.text =
                    if (item.variantAttributeType == VariantAttribute.VariantAttributeType.PURCHASE) {
                        (valueItem.owner.aux as Context).getString(2131887546)
                    } else {
                        (valueItem.owner.aux as Context).getString(2131886327)
                    }

                // Unit price shows unless it is hidden for the attribute's type: purchase
                // attributes check the purchase setting, and all other types check the packing
                // slip setting.
                valueItem.binding.unitPriceLayout.visibility =
                    if (if (item.variantAttributeType == VariantAttribute.VariantAttributeType.PURCHASE)
                            !UserHiddenAttribute.isPurchaseUnitPriceHidden()
                        else !UserHiddenAttribute.isPackingSlipUnitPriceHidden()
                    ) View.VISIBLE else View.GONE

                valueItem.binding.toggleLayout.visibility = View.VISIBLE

                UiUtils.setOnSingleClickListener(valueItem.binding.valueInput,
                    ToggleClickAction(valueItem, 11))

                // extraRow is emptied first; otherwise each rebind would append another set of
                // value fields.
                valueItem.binding.extraRow.removeAllViews()

                val owner = valueItem.owner
                // One value field is inflated per item entry, without a parent, and then added to
                // extraRow.
                item.items?.values?.forEach {
                    val group = valueItem.binding.extraRow
                    val binding = DataBindingUtil.inflate<VariantAttributeValueBinding>(
                        LayoutInflater.from(owner.aux as Context),
                        2131493086,
                        null,
                        false)
                    binding.setVariantAttribute(item)
                    binding.setVariantAttributeItem(it)
                    // Number forms accept signed decimals; every other form type gets plain text.
                    binding.valueInput.setInputType(if (it.formType == InventoryMasterVariantSettingItem.ItemType.NUMBER.type)
                        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    else InputType.TYPE_CLASS_TEXT)
                    binding.valueInput.setClickable(true)
                    binding.valueInput.setFocusable(true)
                    // Date fields cannot take focus, so no text can be typed, and the value only
                    // changes through the click listener.
                    if (it.formType == InventoryMasterVariantSettingItem.ItemType.DATE.type) {
                        binding.valueInput.setClickable(false)
                        binding.valueInput.setFocusable(false)
                        UiUtils.setOnSingleClickListener(binding.valueInput,
                            ClickActionListener(4, valueItem, it, binding))
                    }
                    // The icon action receives the adapter, the position and this item entry.
                    UiUtils.setOnSingleClickListener(binding.iconView,
                        AttributeValueAction(owner, position, it, 0))

                    group.addView(binding.root)
                }

                // The unit label and the delete button both get VariantAttributeRemoveAction for
                // this position, told apart by their last argument.
                UiUtils.setOnSingleClickListener(valueItem.binding.unitLabel,
                    VariantAttributeRemoveAction(valueItem.owner, position, 0))

                // The first attribute row (position 1) hides its delete button; later rows show
                // it.
                valueItem.binding.deleteBreakdown.visibility =
                    if (position <= 1) View.GONE else View.VISIBLE
                UiUtils.setOnSingleClickListener(valueItem.binding.deleteBreakdown,
                    VariantAttributeRemoveAction(valueItem.owner, position, 1))
            }
            // Header: shows the stock name plus labels taken from the first attribute, whose type
            // picks between two strings.
            1 -> {
                val valueItem = holder as AttributeItemViewHolder
                val owner = valueItem.owner
                valueItem.binding.valueView.text =
                    (owner.host as InventoryVariantInputViewModel).getStock()?.name
                (owner.host as InventoryVariantInputViewModel).getVariantAttributes()?.let {
                    valueItem.binding.unitLabel.text =
                        if (it.first().variantAttributeType == VariantAttribute.VariantAttributeType.PURCHASE) {
                            (owner.aux as Context).getString(2131886838)
                        } else {
                            (owner.aux as Context).getString(2131886983)
                        }
                    valueItem.binding.quantityLabel.text = it.first().displayTotalQuantity
                    valueItem.binding.unitText.text = it.first().unit
                }

            }
            // Footer: bound to the first attribute; its extra button shows only for delivery
            // attributes.
            2 -> {
                val attributeItem = holder as AttributeViewHolder
                attributeItem.binding.setVariantAttribute(
                    (attributeItem.owner
                        .host as InventoryVariantInputViewModel).getVariantAttributes()?.first())
                attributeItem.binding.dataAllowanceButton.visibility =
                    if ((attributeItem.owner
                            .host as InventoryVariantInputViewModel).getVariantAttributes()
                            ?.first()?.variantAttributeType == VariantAttribute.VariantAttributeType.DELIVERY
                    ) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                // Both footer actions get VariantAttributeAddAction with the owner, told apart by
                // their last argument.
                UiUtils.setOnSingleClickListener(attributeItem.binding.dataAllowanceButton,
                    VariantAttributeAddAction(attributeItem.owner, 0))
                UiUtils.setOnSingleClickListener(attributeItem.binding.titleLayout,
                    VariantAttributeAddAction(attributeItem.owner, 1))
            }
        }
    }


    /**
     * Purchase line, kind 5. It follows the same steps as the kind 1 branch of onBindViewHolder,
     * except that the state is cleared before it is set, and the string and the callback and
     * handler arguments differ.
     */
    private fun bindPurchaseItem(holder: RecyclerView.ViewHolder, position: Int) {
        val viewholder = holder as PurchaseItemViewHolder
        val item = items[position] as PurchaseItemPresenter
        val host = host as PurchaseItemViewState
        viewholder.binding.setViewModel(host)
        viewholder.binding.setItemData(item)
        // A row with no stock shows none, not the stock of the row its holder showed before.
        viewholder.binding.setState(null as AlertStockDetailViewModel?)
        if (item.stock != null) {
            val vm = AlertStockDetailViewModel(
                (viewholder.owner.aux as Context).getString(2131887025), 6)
            vm.load(viewholder.owner.aux as Context, item.stock)
            vm.alertQuantity.setValue(Formats.formatNumber(item.quantity))
            vm.expanded = false
            viewholder.binding.setState(vm)
        }
        viewholder.binding.setClickListener(StockUpdateCallback(1, host, viewholder.owner, item))

        InventoryCategoriesView.setCategory(
            viewholder.binding.stockBinding.stockInclude.categoryLayout,
            item.stock?.category)

        // The first color is used when this detail id's value parses to the line quantity, the
        // second otherwise; with no map the color is left unchanged.
        if (host.inputQuantities.value != null) {
            val qty = Formats.parseDecimal(host.inputQuantities.value!![item.detail.id])
            if (qty != null && item.quantity != null && qty == item.quantity) {
                viewholder.binding.actionButton.setTextColor(
                    ResourcesCompat.getColor((viewholder.owner.aux as Context).resources,
                        2131100530,
                        null))
            } else {
                viewholder.binding.actionButton.setTextColor(
                    ResourcesCompat.getColor((viewholder.owner.aux as Context).resources, 2131100499,
                        null))
            }

        }
        viewholder.binding.setActionListener(ItemActionHandler(host, item, viewholder,
            viewholder.owner, 3))
    }

    /**
     * Order point row, kind 11. Here host is the Context and aux the list view model.
     */
    private fun bindOrderPoint(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BoundItemViewHolder
        val item = items[position] as OrderPointDisplayData
        val vm = (viewHolder.owner.aux as InventoryOrderPointListViewModel)
        viewHolder.binding.setViewModel(vm)
        viewHolder.binding.setItem(item)
        // A row with no stock found shows none, not the stock of the row its holder showed before.
        viewHolder.binding.setState(null)
        // The stock is held in a shared reference handed to the quantity click action. The click
        // therefore sees the stock found in this bind, or null when commonId is null or no stock
        // exists.
        val stock = Ref.ObjectRef<Stock?>()
        val commonId = item.inventoryOrderPoint.commonId
        if (commonId != null) {
            stock.element = Stock.get(viewHolder.owner.host as Context, commonId)
            val found = stock.element
            if (found != null) {
                val viewModel = StockDetailViewModel()
                viewModel.load(viewHolder.owner.host as Context, found)
                // The detail is in edit mode only when the list's isEditMode is exactly false;
                // true or null leaves it off.
                viewModel.isEditMode.setValue(
                    (viewHolder.owner.aux as InventoryOrderPointListViewModel).isEditMode.value == false)
                viewHolder.binding.setState(viewModel)
                val stockLayout =
                    viewHolder.binding.stockPanel.categoryLayout
                InventoryCategoriesView.setCategory(stockLayout, found.category)
            }
        }
        // The quantity background is set on each bind.
        viewHolder.binding.quantityText.setBackgroundColor(ContextCompat.getColor(InventoryManagerApplication.instance, R.color.plan_info_content_modifier_build2))
        UiUtils.setOnSingleClickListener(viewHolder.binding.quantityText,
            QuantityClickAction(viewHolder.owner, item, viewHolder, stock, 10))
        // The revert control shows only for rows with warnings disabled while both isEditMode and
        // isLiteUser are exactly false; a null in either hides it.
        viewHolder.binding.revertUndone.visibility =
            if (item.isWarningDisabled) {
                if ((viewHolder.owner.aux as InventoryOrderPointListViewModel).isEditMode.value
                    == false &&
                    (viewHolder.owner.aux as InventoryOrderPointListViewModel).isLiteUser.value
                    == false) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            } else {
                View.GONE
            }
    }

    /**
     * Kind 6 rows. Type 0 binds the header to the view model; other types bind a split row with
     * its stock, its status labels and a card look chosen by its state.
     */
    private fun bindPackingSlipSplit(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            0 -> {
                val viewHolder = holder as SplitItemViewHolder
                val vm = viewHolder.owner.host as CysaVelAndReceiveSplitSelectViewModel
                viewHolder.binding.setViewModel(vm)
            }
            else -> {
                val viewHolder = holder as SplitItemRowHolder
                // The index is offset by one for the header.
                val item = items[position - 1] as BaseItemSplit
                viewHolder.binding.setSettings(item)
                // A row with no stock found shows its own title, not the stock of the row its holder showed before.
                viewHolder.binding.setState(null)
                // A missing commonId or stock leaves the null state set above.
                item.commonId?.let {
                    val stock = Stock.get(
                        viewHolder.owner.aux as Context,
                        it)
                    if (stock != null) {
                        val vm = StockDetailViewModel()
                        vm.load(viewHolder.owner.aux as Context, stock)
                        viewHolder.binding.setState(vm)
                    }
                }
                // A change pending in the view model outranks delivery, so a delivered item that
                // has been changed shows as CHANGED.
                val state =
                    when {
                        (viewHolder.owner.host as CysaVelAndReceiveSplitSelectViewModel)
                            .isChanged(item) -> SplitState.CHANGED
                        item.isDelivered -> SplitState.CHECKED
                        else -> SplitState.UNCHANGED
                    }

                val vh = viewHolder.binding
                val owner = viewHolder.owner
                vh.primaryStatus.label.text = item.getStatusText(owner.aux as Context)
                vh.primaryStatus.statusIcon.visibility = if (item.isDelivered) View.VISIBLE else View.GONE
                vh.secondaryStatus.statusIcon.visibility = if (item.isDelivered2) View.VISIBLE else View.GONE
                // Defaults are content at half alpha and the secondary status hidden; only the
                // branches below change them.
                vh.contentLayout.alpha = 0.5f
                vh.secondaryStatus.statusLayout.visibility = View.GONE
                // The branches use the enum's declaration position, so reordering SplitState's
                // constants changes which look each state gets.
                when (state.ordinal) {
                    0 -> {
                        vh.cardLayout.background =
                            ContextCompat.getDrawable(owner.aux as Context, 2131230937)
                    }
                    // Full alpha and the second status appear here only for items that are not
                    // editable; editable ones stay dimmed.
                    1 -> {
                        vh.cardLayout.background =
                            ContextCompat.getDrawable(owner.aux as Context, 2131230939)
                        if (item.isEditable.not()) {
                            vh.contentLayout.alpha = 1f
                            vh.secondaryStatus.statusLayout.visibility = View.VISIBLE
                            vh.secondaryStatus.label.text = item.getStatus2Text(owner.aux as Context)
                        }
                    }
                    // This state always shows the secondary status with a fixed string.
                    2 -> {
                        vh.cardLayout.background =
                            ContextCompat.getDrawable(owner.aux as Context, 2131230938)
                        vh.secondaryStatus.statusLayout.visibility = View.VISIBLE
                        vh.secondaryStatus.label.text =
                            (owner.aux as Context).getString(2131887657)
                    }
                }
                // The click action gets the state computed above along with the owner and the
                // item.
                UiUtils.setOnSingleClickListener(vh.root, ClickActionListener(8, state, owner, item))


            }
        }

    }


    /**
     * Kind 9 rows are told apart by holder class, so this code does not depend on the view type
     * numbers.
     */
    private fun bindHomeItem(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HomeHeaderViewHolder -> {
                val item = items[position] as HomeMenuItem
                holder.itemBinding.setViewModel(item)
                // The session is initialized with the Context before instance is read.
                UserSession.initialize(holder.owner.aux as Context)
                val session = UserSession.instance
                val plan = session.getSubscriptionPlan().basePlan
                // There are three outcomes. An item above the plan with no availability flag is
                // inactive; an item within the plan whose flag is not false is active, with an
                // optional trial badge; any other mix is inactive. For example, item level 3 on
                // plan level 2 with the flag true fails both tests and ends inactive.
                if (item.basePlan.level > plan.level && item.isAvailableFunction == null) {
                    holder.itemBinding.setLabelText(
                        ResourceLookup.getDrawableIdByName(holder.owner.aux as Context,
                            item.imageResName + "_inactive"))
                    holder.itemBinding.setIconRes(null)
                } else if (item.basePlan.level <= plan.level && item.isAvailableFunction != false) {
                    // The active image uses the item's image name, while the inactive ones append
                    // _inactive to it.
                    holder.itemBinding.setLabelText(
                        ResourceLookup.getDrawableIdByName(holder.owner.aux as Context,
                            item.imageResName))
                    val context = holder.owner.aux as Context
                    val itemPlan = item.basePlan
                    UserSession.initialize(context)
                    val subscriptionPlan = session.getSubscriptionPlan()
                    val currentPlan = subscriptionPlan.basePlan
                    var iconRes: Int? = null
                    // Trial users get a plan badge on the functions their trial covers.
                    if (subscriptionPlan.isTrial && itemPlan.level <= currentPlan.level) {
                        // ENTRY and PREMIUM share a badge, STANDARD and SHIPPING each get their
                        // own, and other plans get none.
                        iconRes = when (itemPlan) {
                            BasePlan.ENTRY, BasePlan.PREMIUM -> 2131231341
                            BasePlan.STANDARD -> 2131231343
                            BasePlan.SHIPPING -> 2131231339
                            else -> null
                        }
                    }
                    // Set even when null, so a recycled holder drops an old badge.
                    holder.itemBinding.setIconRes(iconRes)
                } else {
                    holder.itemBinding.setLabelText(
                        ResourceLookup.getDrawableIdByName(holder.owner.aux as Context,
                            item.imageResName + "_inactive"))
                    holder.itemBinding.setIconRes(null)
                }
                UiUtils.setOnSingleClickListener(holder.itemBinding.root,
                    DispatchLambda(5, holder.owner, item))

            }

            is HomeItemViewHolder -> {
                // Footer: the icon and the title each set a different flag on the HomeViewModel
                // held in host.
                val homeViewModel = host as HomeViewModel
                UiUtils.setOnSingleClickListener(holder.binding.icon,
                    HomeViewModelFlagSetter(homeViewModel, 0))
                UiUtils.setOnSingleClickListener(holder.binding.title,
                    HomeViewModelFlagSetter(homeViewModel, 1))
            }
        }
    }


    /**
     * Kind 4 rows: which extra line shows follows the sign of the quantity difference, and
     * canceled entries get their own color.
     */
    private fun bindGalviDor(holder: RecyclerView.ViewHolder, position: Int) {
        val entityHolder = holder as InventoryHistoryViewHolder
        val item = items[position] as GalviDor
        val host = host as GalviDorListViewModel
        entityHolder.binding.setHistory(item)

        entityHolder.binding.setHandler(HistoryDetailAction(4, host, item))

        // compareTo returns -1, 0 or 1. A positive difference shows the diff, zero shows the note
        // and a negative one shows the memo, with a null difference counted as zero. Exactly one
        // of the three flags ends up true.
        when ((item.quantityDiff ?: BigDecimal.ZERO).compareTo(BigDecimal.ZERO)) {
            1 -> {
                entityHolder.binding.setShowDiff(true)
                entityHolder.binding.setShowMemo(false)
                entityHolder.binding.setShowNote(false)
            }
            0 -> {
                entityHolder.binding.setShowDiff(false)
                entityHolder.binding.setShowMemo(false)
                entityHolder.binding.setShowNote(true)
            }
            -1 -> {
                entityHolder.binding.setShowDiff(false)
                entityHolder.binding.setShowMemo(true)
                entityHolder.binding.setShowNote(false)
            }
        }

        // Both branches set the color, so a recycled holder never keeps the other one.
        if (item.isCancel) {
            entityHolder.binding.setColor(ResourcesCompat.getColor(
                (entityHolder.owner.aux as Context).resources,
                2131100515, null))
        } else {
            entityHolder.binding.setColor(ResourcesCompat.getColor(
                (entityHolder.owner.aux as Context).resources,
                2131100622, null))
        }
    }
}

/** Split rows read these flags as properties; BaseItemSplit declares them as functions. */
private val BaseItemSplit.isDelivered: Boolean get() = isDelivered()
private val BaseItemSplit.isDelivered2: Boolean get() = isDelivered2()
private val BaseItemSplit.isEditable: Boolean get() = isEditable()
