/*
 * Binds a PurchaseItem and a StockDetailViewModel to the purchase item edit form and pushes edited
 * quantity and unit price text back into the item. The constructor maps 37 view slots, including
 * an included stock layout whose child binding is held as stockBinding, then calls invalidateAll.
 * executeBindings splits its work by dirty bits: 0x2 or 0x10 refresh the item texts, 0x8 or 0x10
 * refresh the stock section, and only 0x10, set by invalidateAll, installs the text listeners.
 * Text typed into the two inputs reaches onResult through CallbackListener ids 1 and 2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.billing.StockDetailViewModel;
import androidx.databinding.ViewDataBinding;
import ui.view.effects.BindingAdapters;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import listeners.CallbackListener;
import app.view.callbacks.TextResultListener;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.norvirix.twics.inventorymanager.model.PurchaseItem;
import com.norvirix.twics.inventorymanager.model.Stock;

public final class PurchaseItemEditBinding
  extends PurchaseItemBinding
  implements TextResultListener
{
  /**
   * The layout in slot 4 includes new_item_stock; its binding lands in slot 14 and is passed to
   * the superclass as stockBinding.
   */
  public static final IncludedLayouts INCLUDES = new IncludedLayouts(37);
  /**
   * Views found by resource id rather than by binding tag, each paired with its slot from 15 to
   * 36.
   */
  public static final SparseIntArray VIEWS_WITH_IDS;
  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces this with 16.
   */
  public long dirtyFlags = -1L;
  public final AppCompatTextView estimatedPurchaseDateText;
  public final AppCompatTextView purchaseDateText;
  public final FrameLayout noStockLayout;
  public final TextView titleText;
  public final FrameLayout stockLayout;
  public final TextView stockQuantityText;
  public final TextView stockUnitText;
  public final CallbackListener unitPriceListener;
  public final CallbackListener quantityListener;
  
  static
  {
    INCLUDES.setIncludes(4, new String[] { "new_item_stock" }, new int[] { 14 }, new int[] { 2131493201 });
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(2131296662, 15);
    VIEWS_WITH_IDS.put(2131297844, 16);
    VIEWS_WITH_IDS.put(2131297837, 17);
    VIEWS_WITH_IDS.put(2131297608, 18);
    VIEWS_WITH_IDS.put(2131297610, 19);
    VIEWS_WITH_IDS.put(2131296990, 20);
    VIEWS_WITH_IDS.put(2131297389, 21);
    VIEWS_WITH_IDS.put(2131297360, 22);
    VIEWS_WITH_IDS.put(2131296706, 23);
    VIEWS_WITH_IDS.put(2131297402, 24);
    VIEWS_WITH_IDS.put(2131297407, 25);
    VIEWS_WITH_IDS.put(2131297800, 26);
    VIEWS_WITH_IDS.put(2131297801, 27);
    VIEWS_WITH_IDS.put(2131296780, 28);
    VIEWS_WITH_IDS.put(2131296781, 29);
    VIEWS_WITH_IDS.put(2131296782, 30);
    VIEWS_WITH_IDS.put(2131296779, 31);
    VIEWS_WITH_IDS.put(2131297371, 32);
    VIEWS_WITH_IDS.put(2131297372, 33);
    VIEWS_WITH_IDS.put(2131297373, 34);
    VIEWS_WITH_IDS.put(2131297370, 35);
    VIEWS_WITH_IDS.put(2131297236, 36);
  }
  
  public PurchaseItemEditBinding(View view)
  {
    this(view, ViewDataBinding.mapBindings(null, view, 37, INCLUDES, VIEWS_WITH_IDS));
  }
  
  private PurchaseItemEditBinding(View view, Object[] bindings)
  {
    // Slot 14 holds the included stock binding, and slots 15 and above come from the id table.
    super(null, view, (AppCompatImageView)bindings[15], (TextView)bindings[23], (AppCompatImageView)bindings[31], (LinearLayoutCompat)bindings[30], (LinearLayoutCompat)bindings[1], (MaterialButton)bindings[20], (CategorySummaryBinding)bindings[14], (TextInputEditText)bindings[10], (TextView)bindings[36], (LinearLayoutCompat)bindings[32], (LinearLayoutCompat)bindings[34], (LinearLayoutCompat)bindings[21], (TextView)bindings[25], (TextInputEditText)bindings[9], (LinearLayoutCompat)bindings[26], (TextInputEditText)bindings[8], (TextView)bindings[5], (LinearLayout)bindings[17], (LinearLayout)bindings[16]);
    this.inputContainer.setTag(null);
    ViewDataBinding included = this.stockBinding;
    if (included != null) {
      // Makes this binding the container of the included binding, so the child's rebind requests
      // are routed through this binding.
      this.setContainedBinding(included);
    }
    this.selectedUnitText.setTag(null);
    ((ConstraintLayout)bindings[0]).setTag(null);
    // Slot 13 may be absent, so its tag is cleared only when the view exists.
    Object includedView = bindings[13];
    if (includedView != null) {
      ((View)includedView).setTag(null);
    }
    this.estimatedPurchaseDateText = ((AppCompatTextView)bindings[11]);
    this.estimatedPurchaseDateText.setTag(null);
    this.purchaseDateText = ((AppCompatTextView)bindings[12]);
    this.purchaseDateText.setTag(null);
    this.noStockLayout = ((FrameLayout)bindings[2]);
    this.noStockLayout.setTag(null);
    this.titleText = ((TextView)bindings[3]);
    this.titleText.setTag(null);
    this.stockLayout = ((FrameLayout)bindings[4]);
    this.stockLayout.setTag(null);
    this.stockQuantityText = ((TextView)bindings[6]);
    this.stockQuantityText.setTag(null);
    this.stockUnitText = ((TextView)bindings[7]);
    this.stockUnitText.setTag(null);
    this.quantityEditText.setTag(null);
    this.unitPriceEditText.setTag(null);
    this.extraInput.setTag(null);
    setRootTag(view);
    // Listener 1 feeds onResult's unit price branch, and listener 2 feeds its quantity branch.
    this.unitPriceListener = new CallbackListener(1, this, 3);
    this.quantityListener = new CallbackListener(2, this, 3);
    invalidateAll();
  }
  
  /**
   * Writes edited text back into the bound item. Id 1 hands the text to the unit price setter and
   * id 2 to the quantity setter; any other id is ignored, and nothing happens while purchaseItem
   * is null. Example: typing in quantityEditText fires quantityListener (id 2), which calls
   * setQuantityFromDisplayValue with the new text.
   */
  @Override
  public final void onResult(int id, CharSequence text)
  {
    if (id != 1)
    {
      if (id == 2)
      {
        PurchaseItem item = purchaseItem;
        if (item != null) {
          item.setQuantityFromDisplayValue(text);
        }
      }
    }
    else
    {
      PurchaseItem item = purchaseItem;
      if (item != null) {
        item.setUnitPriceFromDisplayValue(text);
      }
    }
  }
  
  @Override
  public final void executeBindings()
  {
    long flags;
    synchronized (this) {
      flags = dirtyFlags;
      dirtyFlags = 0L;
    }
    PurchaseItem item = purchaseItem;
    StockDetailViewModel model = viewModel;
    String selectedUnit;
    String displayPurchaseDate;
    String displayEstimatedPurchaseDate;
    String title;
    String displayUnitPrice;
    String displayQuantity;
    // Item texts are read only when bit 0x2 or 0x10 is dirty; a null item leaves all six null,
    // which blanks the fields.
    if (((flags & 0x12L) != 0L) && (item != null))
    {
      selectedUnit = item.getSelectedUnit();
      displayPurchaseDate = item.getDisplayPurchaseDate();
      displayEstimatedPurchaseDate = item.getDisplayEstimatedPurchaseDate();
      title = item.getTitle();
      displayUnitPrice = item.getDisplayUnitPrice();
      displayQuantity = item.getDisplayQuantity();
    }
    else
    {
      displayQuantity = null;
      selectedUnit = null;
      displayPurchaseDate = null;
      displayEstimatedPurchaseDate = null;
      title = null;
      displayUnitPrice = null;
    }
    // Model-dependent values are refreshed only when bit 0x8 or 0x10 is dirty.
    long modelFlags = flags & 0x18L;
    boolean modelIsNull = false;
    int noStockVisibility;
    int stockVisibility;
    if (modelFlags != 0L)
    {
      modelIsNull = model == null;
      boolean hasModel = model != null;
      // mark which of the values below have to be evaluated for the current view model
      if (modelFlags != 0L) {
        // The added bits decide which later branches run. A present model adds 0x20 and 0x200,
        // which enable the unit and stock text lookups. A null model adds 0x40, 0x400 and 0x1000,
        // none of which those lookups test. Example: invalidateAll gives flags of 0x10; with a
        // model, the flags become 0xB30 after both ORs, so both lookups run.
        flags |= modelIsNull ? 5184L : 2592L;
      }
      if ((flags & 0x18L) != 0L) {
        flags |= hasModel ? 256L : 128L;
      }
      // Exactly one of the two layouts is shown: the no-stock layout when there is no model, and
      // the stock layout when there is one.
      noStockVisibility = modelIsNull ? View.VISIBLE : View.GONE;
      stockVisibility = hasModel ? View.VISIBLE : View.GONE;
    }
    else
    {
      noStockVisibility = 0;
      stockVisibility = 0;
    }
    String unit;
    // When a model exists, missing stock or a null unit both give an empty unit string, never
    // null.
    if (((flags & 0x20L) != 0L) && (model != null))
    {
      Stock stock = model.stock;
      if (stock != null)
      {
        unit = stock.getUnit();
        if (unit == null) {
          unit = "";
        }
      }
      else
      {
        unit = "";
      }
    }
    else
    {
      unit = null;
    }
    String stockText = ((flags & 0x200L) != 0L) && (model != null) ? model.getStockText() : null;
    long modelDirty = 0x18L & flags;
    String stockQuantity;
    if (modelDirty != 0L)
    {
      // Without a model, the unit is blank and the quantity shows a dash.
      if (modelIsNull) {
        unit = "";
      }
      stockQuantity = modelIsNull ? "-" : stockText;
    }
    else
    {
      stockQuantity = null;
      unit = null;
    }
    if (modelDirty != 0L)
    {
      // The included stock binding receives the same model, even when it is null.
      stockBinding.setViewModel(model);
      noStockLayout.setVisibility(noStockVisibility);
      stockLayout.setVisibility(stockVisibility);
      BindingAdapters.setText(stockQuantityText, stockQuantity);
      BindingAdapters.setText(stockUnitText, unit);
    }
    if ((0x12L & flags) != 0L)
    {
      BindingAdapters.setText(selectedUnitText, selectedUnit);
      BindingAdapters.setText(estimatedPurchaseDateText, displayEstimatedPurchaseDate);
      BindingAdapters.setText(purchaseDateText, displayPurchaseDate);
      BindingAdapters.setText(titleText, title);
      BindingAdapters.setText(quantityEditText, displayQuantity);
      BindingAdapters.setText(unitPriceEditText, displayUnitPrice);
    }
    // The listeners and the fixed size are set only on full invalidation, because they do not
    // depend on the item or the model.
    if ((flags & 0x10L) != 0L)
    {
      BindingAdapters.setTextListener(quantityEditText, quantityListener, null);
      BindingAdapters.setTextListener(unitPriceEditText, unitPriceListener, null);
      BindingAdapters.applySize(extraInput, 20.0F);
    }
    // The child binding is flushed in the same pass, so the stock section never lags behind this
    // layout.
    stockBinding.executePendingBindings();
  }
  
  /**
   * Also reports pending work in the included stock binding.
   */
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    if (stockBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  @Override
  public final void invalidateAll()
  {
    // 16 marks a full rebind; the child is invalidated too, so both refresh together.
    synchronized (this) {
      dirtyFlags = 16L;
    }
    stockBinding.invalidateAll();
    requestRebind();
  }
  
  /**
   * Only field 0 of local field 0 marks bit 1 dirty; every other notification is ignored and
   * returns false.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    boolean changed = false;
    if (localFieldId != 0) {
      return false;
    }
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 1L;
        changed = true;
      }
    }
    return changed;
  }
}
