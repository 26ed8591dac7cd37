/*
 * Shows the input screen for adding one stock line to either a purchase (when the "is_loading"
 * extra is true) or a packing slip, taking the purchase, slip and stock from the intent and
 * handing them to the view model. The view model's LiveData drive the screen: quantity enables the
 * add card, errorMessage5 shows a toast, and addCompleted ends the screen with RESULT_OK. The same
 * flag picks whose customer name prices the unit, which hidden-price setting applies and which
 * screen event is logged. Every cast in onCreate relies on the viewModel created in
 * onBindingReady.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.add_cysavel_and_receive

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.di.GeneratedActivityBase
import com.norvirix.twics.inventorymanager.InventoryManagerApplication
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.PackingSlip
import com.norvirix.twics.inventorymanager.model.Purchase
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.model.UserHiddenAttribute
import com.norvirix.twics.inventorymanager.view.InventoryCategoriesView
import preferences.AppPreferences
import app.databinding.AddCysaVelAndReceiveInputBinding
import livedata.observeNotNull
import app.billing.StockDetailViewModel
import app.dialog.MultiTextWatcher
import inventorymanager.ui.util.ActivityUtils
import app.inventory.packingslip.InputActivityLambda

class InventoryAddCysaVelAndReceiveInputActivity :
        GeneratedActivityBase(25){

  lateinit var binding: AddCysaVelAndReceiveInputBinding
  /**
   * True selects the purchase flow and false the packing slip flow; it is read from the
   * "is_loading" extra, which defaults to false.
   */
  var isLoading: Boolean = false
  companion object{
    /**
     * Used below as a view visibility, where 0 equals View.VISIBLE.
     */
    const val INITIAL_VALUE = 0
  }
  override fun inflateBinding() {
    super.inflateBinding()
    // Passing true for attachToParent adds the inflated layout to the base layout's content
    // container.
    binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.inventory_add_packing_slips_and_receive_input_activity,
            baseBinding.contentContainer as FrameLayout, true);
  }

  override fun onBindingReady() {
    val factory = defaultViewModelProviderFactory
    // The view model is scoped to this activity's ViewModelStore, so after a configuration change
    // the same instance comes back.
    viewModel = ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)[InventoryAddCysaVelAndReceiveInputViewModel::class.java]
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    isLoading = intent.getBooleanExtra("is_loading", false)

    // Any of these extras may be missing, and the view model then holds null for it.
    val purchase: Purchase? = intent.getParcelableExtra("EXTRA_PURCHASE")
    (viewModel as InventoryAddCysaVelAndReceiveInputViewModel).purchase = purchase
    val packingSlip :PackingSlip? = intent.getParcelableExtra("EXTRA_PACKING_SLIP")
    (viewModel as InventoryAddCysaVelAndReceiveInputViewModel).packingSlip = packingSlip
    val stock: Stock? = ActivityUtils.getSerializableExtraCompat(intent, "stock", Stock::class.java)
    (viewModel as InventoryAddCysaVelAndReceiveInputViewModel).stock = stock

    (viewModel as InventoryAddCysaVelAndReceiveInputViewModel).isLoading.setValue(this.isLoading)
    // The price uses the purchase's customer in the purchase flow and the packing slip's customer
    // otherwise. It stays null when there is no stock, because ?.toString() passes null on.
    val unitPrice = if(this.isLoading){
      stock?.getUnitPrice(purchase?.customerName, true)
    }else{
      stock?.getUnitPrice(packingSlip?.customerName, false)
    }?.toString()
    (viewModel as InventoryAddCysaVelAndReceiveInputViewModel).unitPrice.setValue(unitPrice)

    // Stock without auto conversion labels the quantity with its own unit. For other stock,
    // setBaseUnit(false) switches away from the base unit the view model starts in, and that call
    // also sets the converted unit name.
    stock?.let {
      if (it.isAutoConversionUnitEnabled) {
        // 単位自動変換が有効な場合は換算単位で入力を開始する
        (viewModel as InventoryAddCysaVelAndReceiveInputViewModel).setBaseUnit(false)
      } else {
        (viewModel as InventoryAddCysaVelAndReceiveInputViewModel).unitName.setValue(it.unit)
      }
    }

    observeNotNull((viewModel as InventoryAddCysaVelAndReceiveInputViewModel).quantity, this) {
      // The add card can be used only while the quantity text is non-empty. It also starts out
      // disabled further down.
      binding.cardView.isEnabled = !it.isNullOrEmpty()
      binding.cardView.isClickable = !it.isNullOrEmpty()
    }

    observeNotNull((viewModel as InventoryAddCysaVelAndReceiveInputViewModel).errorMessage5, this) {
      Toast.makeText(this, it, Toast.LENGTH_LONG).show()
    }

    // The stock was added on the server: the calling screen reloads on RESULT_OK (the stock list
    // passes a result on only with data, hence the empty Intent).
    observeNotNull((viewModel as InventoryAddCysaVelAndReceiveInputViewModel).addCompleted, this) {
      if (it) {
        setResult(RESULT_OK, Intent())
        finish()
      }
    }

    (viewModel as InventoryAddCysaVelAndReceiveInputViewModel).stock?.let {
      // A separate StockDetailViewModel, built directly rather than through the provider, loads
      // the stock for the summary bindings.
      val stockDetailViewModel = StockDetailViewModel()
      stockDetailViewModel.loadStock(this, it)
      binding.stock = (viewModel as InventoryAddCysaVelAndReceiveInputViewModel).stock
      binding.summaryViewModel = stockDetailViewModel
      InventoryCategoriesView.showOmittedCategories(binding.categoriesBinding.categoryLayout, it.category)
    }

    // Without a lifecycle owner, the LiveData used in the layout would not update the views.
    binding.lifecycleOwner = this

    binding.toolbar.setNavigationOnClickListener { onSupportNavigateUp() }

    binding.setViewModel(viewModel)
    // Tapping the header moves focus into the quantity field.
    AppPreferences.setClickListener(binding.headerLayout) {
      binding.quantityTextView.requestFocus()
    }
    // The estimated date row (the purchase's estimated purchase date, the slip's estimated delivery
    // date) opens the date picker; the picked date is the view model's pendingValue, sent with the line.
    AppPreferences.setClickListener(binding.actionLayout, InputActivityLambda(this, 2))

    val quantity = binding.quantityTextView
    quantity.addTextChangedListener(MultiTextWatcher(6, binding, this@InventoryAddCysaVelAndReceiveInputActivity))

    // 初期状態では押せないようにする
    binding.cardView.isEnabled = false
    binding.cardView.isClickable = false
    AppPreferences.setClickListener(binding.cardView) {
      // The stock goes to the slip / purchase on the server; addCompleted closes the screen.
      InputActivityLambda(this, 3).invoke(binding.cardView)
    }

    val stockUnitName = (viewModel as InventoryAddCysaVelAndReceiveInputViewModel).stock?.unit
    // The unit toggle text shows only when the stock has a unit name. It gets a tap handler only
    // for auto-conversion stock, so for other stock it is display only.
    if (stockUnitName.isNullOrEmpty()) {
      binding.errorText.visibility = View.GONE
    } else {
      binding.errorText.visibility = View.VISIBLE
    }
    if ((viewModel as InventoryAddCysaVelAndReceiveInputViewModel).stock != null
            && (viewModel as InventoryAddCysaVelAndReceiveInputViewModel).stock!!.isAutoConversionUnitEnabled) {//単位自動変換の場合
      AppPreferences.setClickListener(binding.errorText) {
        (viewModel as InventoryAddCysaVelAndReceiveInputViewModel).setBaseUnit(!(viewModel as InventoryAddCysaVelAndReceiveInputViewModel).isBaseUnit)
      }
    }

    // Purchase and packing slip unit prices are hidden by separate user settings.
    val isHidden: Boolean = if(isLoading){
      UserHiddenAttribute.isPurchaseUnitPriceHidden()
    }else{
      UserHiddenAttribute.isPackingSlipUnitPriceHidden()
    }
    binding.unitPriceLayout.visibility = if(isHidden){ View.GONE }else{ INITIAL_VALUE }
    // Logs one of two screen-shown events, picked by the same flow flag.
    InventoryManagerApplication.instance.logGeneralEvent(
            if (isLoading) {
              "\u5165\u5eab\u8a73\u7d30\u300c\u8ffd\u52a0\u3059\u308b\u7269\u54c1\u60c5\u5831\u3092\u5165\u529b\u300d\u753b\u9762\u3092\u8868\u793a"
            } else {
              "\u51fa\u5eab\u8a73\u7d30\u300c\u8ffd\u52a0\u3059\u308b\u7269\u54c1\u60c5\u5831\u3092\u5165\u529b\u300d\u753b\u9762\u3092\u8868\u793a"
            },null)
  }
}
