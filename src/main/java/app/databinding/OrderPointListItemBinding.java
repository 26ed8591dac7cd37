/*
 * Binds one row of an order-point list: executeBindings reads the list view model, the row's
 * OrderPointDisplayData and an optional StockDetailViewModel, pushes their values into the row's
 * text, colour, visibility, alpha and click bindings, then runs the included stock layout's
 * bindings. Each source owns bits in dirtyFlags: observed LiveData fields set bits 1, 2 and 4
 * through onFieldChange, markDirty ORs in any other bit, and invalidateAll sets 0x80, which every
 * mask contains. Button clicks come back through three IndexedClickAdapter instances into
 * onIndexedClick, which writes the stocks found into the list view model's LiveData fields.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import ui.view.effects.BindingAdapters;
import app.billing.StockDetailViewModel;
import app.view.callbacks.IndexedClickAdapter;
import app.view.callbacks.IndexedClickListener;
import app.device.AppUtils;
import app.device.AppUtils;
import app.inventory.order.OrderPointDisplayData;
import settings.DisplaySettings;
import app.ui.BaseViewModel;

import com.google.android.material.button.MaterialButton;
import com.norvirix.twics.inventorymanager.InventoryManagerApplication;
import com.norvirix.twics.inventorymanager.model.InventoryOrderPoint;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.inventories.order_point.InventoryOrderPointListViewModel;
import com.norvirix.twics.inventorymanager.R;

/**
 * Implements IndexedClickListener so the three adapters created in the constructor can route every
 * click back to onIndexedClick.
 */
public final class OrderPointListItemBinding extends OrderPointListBinding2 implements IndexedClickListener {
   public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
   public static final SparseIntArray VIEW_IDS;
   /**
    * Starts at -1 so every bit reads dirty until the first executeBindings; invalidateAll later
    * replaces it with 0x80.
    */
   public long dirtyFlags = -1L;
   public final LinearLayoutCompat colorSwatch;
   public final LinearLayoutCompat colorSwatchContainer;
   public final FrameLayout stockPanel;
   public final LinearLayoutCompat expandRow;
   public final TextView stockLabel;
   public final LinearLayoutCompat detailsPanel;
   public final TextView logicalQuantityText;
   public final TextView quantityText;
   public final LinearLayoutCompat detailsRow;
   public final TextView optimalLevelText;
   public final TextView unitText;
   public final ConstraintLayout itemContainer;
   public final View topSeparator;
   public final View bottomSeparator;
   public final FrameLayout expandPanel;
   public final TextView titleText;
   /**
    * Each adapter calls onIndexedClick with its own id: 1 for orderListener, 2 for
    * processedListener, 3 for detailListener.
    */
   public final IndexedClickAdapter orderListener;
   public final IndexedClickAdapter processedListener;
   public final IndexedClickAdapter detailListener;

   @Override
   public final void onIndexedClick(View view, int position) {
      View root = this.e;
      InventoryOrderPointListViewModel viewModel = this.viewModel;
      OrderPointDisplayData item = this.displayData;
      // position is the adapter id; executeBindings wires 1 to negativeButton, 2 to positiveButton
      // and 3 to summaryView. A missing view model, row data or order point makes the click do
      // nothing, not even the toast.
      switch (position) {
      case 1:
         if (viewModel != null) {
            if (item != null) {
               InventoryOrderPoint orderPoint = item.inventoryOrderPoint;
               if (orderPoint != null) {
                  String customerName = orderPoint.getDisplayLastCustomerName();
                  Context context = root.getContext();
                  BaseViewModel.showToast(viewModel, "発注点切れ一覧 発注ボタンをタップ");
                  // Searches stocks by the row's last customer name and publishes the result as
                  // the selected stocks.
                  viewModel.selectedStocks.setValue(viewModel.searchByCustomer(context, customerName));
               }
            }
         }
         break;
      case 2:
         if (viewModel != null) {
            if (item != null) {
               InventoryOrderPoint orderPoint = item.inventoryOrderPoint;
               if (orderPoint != null) {
                  String customerName = orderPoint.getDisplayLastCustomerName();
                  Context context = root.getContext();
                  BaseViewModel.showToast(viewModel, "発注点切れ一覧 処理済ボタンをタップ");
                  // Same search as case 1, but the result goes to processedStocks instead of
                  // selectedStocks.
                  viewModel.processedStocks.setValue(viewModel.searchByCustomer(context, customerName));
               }
            }
         }
         break;
      case 3:
         if (viewModel != null && item != null) {
            InventoryOrderPoint orderPoint = item.inventoryOrderPoint;
            if (orderPoint != null) {
               String commonId = orderPoint.getCommonId();
               Context context = root.getContext();
               BaseViewModel.showToast(viewModel, "発注点切れ一覧 未処理に戻すボタンをタップ");
               // A null common id or a failed Stock lookup leaves stockList unchanged, although
               // the toast has already been shown.
               if (commonId != null) {
                  Stock stock = Stock.get(context, commonId);
                  if (stock != null) {
                     viewModel.stockList.setValue(stock);
                  }
               }
            }
         }
      }

   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Assigns rather than ORs: 0x80 is part of every mask in executeBindings, so the next
         // pass rebinds every view; the included stock binding is invalidated as well so it
         // rebinds too.
         this.dirtyFlags = 128L;
      }

      this.includedItem.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object localFieldObj, int fieldId) {
      boolean changed = false;
      // localFieldId is the slot passed to updateLiveDataRegistration (0 textScale, 1 isLiteUser,
      // 2 isEditMode), with 3 cast to the included CategorySummaryBinding; only fieldId 0, a
      // whole-value change, sets the matching bit and returns true, which makes the base class
      // request a rebind.
      switch (localFieldId) {
      case 0: {
         androidx.lifecycle.MutableLiveData textScaleData = (androidx.lifecycle.MutableLiveData) localFieldObj;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 1L;
               changed = true;
            }
         }

         return changed;
      }
      case 1: {
         androidx.lifecycle.MutableLiveData liteUserData = (androidx.lifecycle.MutableLiveData) localFieldObj;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 2L;
               changed = true;
            }
         }

         return changed;
      }
      case 2: {
         androidx.lifecycle.MutableLiveData editModeData = (androidx.lifecycle.MutableLiveData) localFieldObj;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 4L;
               changed = true;
            }
         }

         return changed;
      }
      case 3: {
         CategorySummaryBinding includedBinding = (CategorySummaryBinding) localFieldObj;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 8L;
               changed = true;
            }
         }

         return changed;
      }
      default:
         return false;
      }
   }

   @Override
   public final void executeBindings() {
      long flags;
      // Flags are copied and cleared under the lock, so changes that arrive while this pass runs
      // set fresh bits for the next one.
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // Each dirty-flag bit marks an observed value or variable whose views need rebinding.
      InventoryOrderPointListViewModel viewModel = this.viewModel;
      OrderPointDisplayData item = this.displayData;
      StockDetailViewModel stockViewModel = this.stockDetailViewModel;
      // Stays 0.0 when textScale or its value is null, so both buttons then get alpha 0.
      float buttonAlpha = 0.0F;
      Boolean liteUserValue;
      boolean liteUser;
      boolean editMode;
      int negativeButtonVisibility;
      String stockLabelText;
      androidx.lifecycle.LiveData liteUserData;
      int adVisibility;
      // 0x97 covers every bit that involves viewModel: textScale (1), isLiteUser (2), isEditMode
      // (4), bit 0x10 and the full-invalidation bit 0x80.
      if ((0x97L & flags) != 0L) {
         if ((flags & 0x91L) != 0L) {
            androidx.lifecycle.LiveData textScaleData;
            if (viewModel != null) {
               textScaleData = viewModel.textScale;
            } else {
               textScaleData = null;
            }

            // Registering slot 0 makes the binding observe this LiveData, so later value changes
            // return through onFieldChange as bit 1; registering null drops the earlier observer.
            this.updateLiveDataRegistration(0, textScaleData);
            Float textScaleValue;
            if (textScaleData != null) {
               textScaleValue = (Float) textScaleData.getValue();
            } else {
               textScaleValue = null;
            }

            if (textScaleValue != null) {
               buttonAlpha = textScaleValue;
            }
         }

         long liteUserFlags = flags & 0x92L;
         if (liteUserFlags != 0L) {
            if (viewModel != null) {
               liteUserData = viewModel.isLiteUser;
            } else {
               liteUserData = null;
            }

            this.updateLiveDataRegistration(1, liteUserData);
            if (liteUserData != null) {
               liteUserValue = (Boolean) liteUserData.getValue();
            } else {
               liteUserValue = null;
            }

            // safeUnbox turns a null Boolean into false, so a missing view model or value counts
            // as not a lite user.
            liteUser = androidx.databinding.ViewDataBinding.safeUnbox(liteUserValue);
            if (liteUserFlags != 0L) {
               if (liteUser) {
                  flags |= 0x800000L;
               } else {
                  flags |= 0x400000L;
               }
            }

            // The label text is one of two string resources chosen by liteUser.
            stockLabelText = this.stockLabel.getResources().getString(liteUser ? 2131887055 : 2131887676);
         } else {
            stockLabelText = null;
            liteUserData = null;
            liteUserValue = null;
            liteUser = false;
         }

         long adFlags = flags & 0x90L;
         if (adFlags != 0L) {
            boolean adShown;
            if (viewModel != null) {
               // isAdShown is a plain field, not LiveData, so it is re-read only when bit 0x10 or
               // 0x80 is dirty; when false, detailsPanel and detailsRow become GONE (8).
               adShown = viewModel.isAdShown;
            } else {
               adShown = false;
            }

            if (adFlags != 0L) {
               flags |= adShown ? 8192L : 4096L;
            }

            if (!adShown) {
               adVisibility = 8;
            } else {
               adVisibility = 0;
            }
         } else {
            adVisibility = 0;
         }

         long editModeFlags = flags & 0x96L;
         if (editModeFlags != 0L) {
            androidx.lifecycle.LiveData editModeData;
            if (viewModel != null) {
               editModeData = viewModel.isEditMode;
            } else {
               editModeData = null;
            }

            // Slot 2 observes isEditMode, so its changes come back as bit 4.
            this.updateLiveDataRegistration(2, editModeData);
            editMode = androidx.databinding.ViewDataBinding.safeUnbox(editModeData != null ? (Boolean) editModeData.getValue() : null);
            if (editModeFlags != 0L) {
               if (editMode) {
                  flags |= 0x200L;
               } else {
                  // Bit 0x100 marks edit mode off; the block further down uses it to read
                  // isLiteUser even when only the edit-mode bit was dirty, because the positive
                  // button then depends on the lite-user value.
                  flags |= 0x100L;
               }
            }

            if ((flags & 0x94L) != 0L) {
               flags |= editMode ? 134217728L : 67108864L;
            }

            if ((flags & 0x94L) != 0L) {
               // The negative button, wired to orderListener, is GONE in edit mode and VISIBLE
               // otherwise.
               negativeButtonVisibility = editMode ? 8 : 0;
            } else {
               negativeButtonVisibility = 0;
            }
         } else {
            editMode = false;
            negativeButtonVisibility = 0;
         }
      } else {
         buttonAlpha = 0.0F;
         stockLabelText = null;
         liteUserData = null;
         liteUserValue = null;
         editMode = false;
         negativeButtonVisibility = 0;
         adVisibility = 0;
         liteUser = false;
      }

      // 0xa0 is the row-data bit 0x20 plus full invalidation.
      long itemFlags = flags & 0xa0L;
      int itemContainerVisibility;
      int swatchContainerVisibility;
      String optimalLevel;
      int itemColor;
      String unit;
      String customerName;
      int separatorVisibility;
      String stockQuantity;
      String orderPointQuantity;
      String title;
      if (itemFlags != 0L) {
         boolean showSeparator;
         boolean showSwatchContainer;
         boolean showItemContainer;
         InventoryOrderPoint orderPoint;
         if (item != null) {
            // Row colour is one of two colour resources chosen by isWarningDisabled and is painted
            // onto colorSwatch.
            itemColor = item.isWarningDisabled ? AppUtils.getColor(2131100523) : AppUtils.getColor(2131099816);
            // For a first row exactly one of itemContainer (warnings enabled) and
            // colorSwatchContainer (warnings disabled) is visible; for every other row both are
            // GONE.
            showItemContainer = item.isFirst && !item.isWarningDisabled;
            Context context = InventoryManagerApplication.appContext;
            // usesLogicalQuantity picks whether the logical or the plain quantity is shown; a null
            // quantity becomes an empty string rather than a formatted number.
            boolean logical = DisplaySettings.usesLogicalQuantity(context, item.quantitySetting);
            InventoryOrderPoint quantitySource = item.inventoryOrderPoint;
            if (logical) {
               if (quantitySource.getLogicalQuantity() == null) {
                  stockQuantity = "";
               } else {
                  stockQuantity = AppUtils.formatNumber(quantitySource.getLogicalQuantity());
               }
            } else {
               if (quantitySource.getQuantity() == null) {
                  stockQuantity = "";
               } else {
                  stockQuantity = AppUtils.formatNumber(quantitySource.getQuantity());
               }
            }

            showSwatchContainer = item.isFirst && item.isWarningDisabled;
            InventoryOrderPoint orderPointSource = item.inventoryOrderPoint;
            // A null order-point quantity is shown as an empty string.
            if (orderPointSource.getOrderPointQuantity() == null) {
               orderPointQuantity = "";
            } else {
               orderPointQuantity = AppUtils.formatNumber(orderPointSource.getOrderPointQuantity());
            }

            showSeparator = item.showSeparator;
            InventoryOrderPoint optimalSource = item.inventoryOrderPoint;
            if (optimalSource.getOptimalInventoryLevel() == null) {
               // A missing optimal level shows a fixed string resource instead of a number.
               optimalLevel = AppUtils.getString(2131887467);
            } else {
               optimalLevel = AppUtils.formatNumber(optimalSource.getOptimalInventoryLevel());
            }

            orderPoint = item.inventoryOrderPoint;
         } else {
            optimalLevel = null;
            stockQuantity = null;
            orderPoint = null;
            orderPointQuantity = null;
            showSwatchContainer = false;
            showItemContainer = false;
            itemColor = 0;
            showSeparator = false;
         }

         if (itemFlags != 0L) {
            flags |= showItemContainer ? 33554432L : 16777216L;
         }

         if ((flags & 0xa0L) != 0L) {
            flags |= showSwatchContainer ? 131072L : 65536L;
         }

         if ((flags & 0xa0L) != 0L) {
            flags |= showSeparator ? 2097152L : 1048576L;
         }

         if (showItemContainer) {
            itemContainerVisibility = 0;
         } else {
            itemContainerVisibility = 8;
         }

         swatchContainerVisibility = showSwatchContainer ? 0 : 8;
         if (showSeparator) {
            separatorVisibility = 0;
         } else {
            separatorVisibility = 8;
         }

         // Title, last customer name and unit stay null when the row has no order point.
         if (orderPoint != null) {
            title = orderPoint.getTitle();
            customerName = orderPoint.getDisplayLastCustomerName();
            unit = orderPoint.getUnit();
         } else {
            customerName = null;
            title = null;
            unit = null;
         }
      } else {
         optimalLevel = null;
         unit = null;
         customerName = null;
         stockQuantity = null;
         title = null;
         swatchContainerVisibility = 0;
         itemColor = 0;
         itemContainerVisibility = 0;
         separatorVisibility = 0;
         orderPointQuantity = null;
      }

      // 0xc0 is the stock view model bit 0x40 plus full invalidation.
      long stockFlags = flags & 0xc0L;
      int expandPanelVisibility;
      int stockPanelVisibility;
      if (stockFlags != 0L) {
         boolean noStock = stockViewModel == null;
         boolean hasStock = stockViewModel != null;
         if (stockFlags != 0L) {
            flags |= noStock ? 524288L : 262144L;
         }

         if ((flags & 0xc0L) != 0L) {
            flags |= hasStock ? 2048L : 1024L;
         }

         // Exactly one panel is visible: stockPanel, which hosts the included stock layout, when a
         // StockDetailViewModel is set, and expandPanel when it is null.
         expandPanelVisibility = noStock ? 0 : 8;
         stockPanelVisibility = hasStock ? 0 : 8;
      } else {
         expandPanelVisibility = 0;
         stockPanelVisibility = 0;
      }

      // Reached only with edit mode off (bit 0x100); re-reads isLiteUser so the positive button
      // uses its current value even if bit 2 was clean, falling back to the value read earlier
      // when the LiveData is null.
      if ((flags & 0x100L) != 0L) {
         if (viewModel != null) {
            liteUserData = viewModel.isLiteUser;
         }

         this.updateLiveDataRegistration(1, liteUserData);
         liteUser = androidx.databinding.ViewDataBinding.safeUnbox(liteUserData != null ? (Boolean) liteUserData.getValue() : liteUserValue);
         if ((flags & 0x92L) != 0L) {
            flags |= liteUser ? 8388608L : 4194304L;
         }
      }

      long positiveFlags = flags & 0x96L;
      int positiveButtonVisibility;
      if (positiveFlags != 0L) {
         // Edit mode forces the positive button hidden; otherwise it follows liteUser. Example:
         // editMode false and isLiteUser true give 8 (GONE); both false give 0 (VISIBLE).
         if (editMode) {
            liteUser = true;
         }

         if (positiveFlags != 0L) {
            flags |= liteUser ? 32768L : 16384L;
         }

         positiveButtonVisibility = liteUser ? 8 : 0;
      } else {
         positiveButtonVisibility = 0;
      }

      if ((flags & 0x96L) != 0L) {
         this.positiveButton.setVisibility(positiveButtonVisibility);
      }

      // Alpha comes straight from the textScale value; the build check guards setAlpha, which
      // needs API 11.
      if ((flags & 0x91L) != 0L && androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 11) {
         this.positiveButton.setAlpha(buttonAlpha);
         this.negativeButton.setAlpha(buttonAlpha);
      }

      // Click listeners and the two setDimension calls depend on no data, so they run only on full
      // invalidation.
      if ((flags & 0x80L) != 0L) {
         BindingAdapters.setOnClick(this.positiveButton, this.processedListener);
         BindingAdapters.setOnClick(this.negativeButton, this.orderListener);
         BindingAdapters.setDimension(this.expandRow, 100.0F);
         BindingAdapters.setOnClick(this.summaryView, this.detailListener);
         BindingAdapters.setDimension(this.rootLayout, 4.0F);
      }

      if ((flags & 0x94L) != 0L) {
         this.negativeButton.setVisibility(negativeButtonVisibility);
      }

      if ((flags & 0xa0L) != 0L) {
         AppUtils.setText(this.emptyView, customerName);
         // A new ColorDrawable is created on each rebind of the row data.
         this.colorSwatch.setBackground(new ColorDrawable(itemColor));
         this.colorSwatchContainer.setVisibility(swatchContainerVisibility);
         AppUtils.setText(this.logicalQuantityText, stockQuantity);
         AppUtils.setText(this.quantityText, orderPointQuantity);
         AppUtils.setText(this.optimalLevelText, optimalLevel);
         AppUtils.setText(this.unitText, unit);
         this.itemContainer.setVisibility(itemContainerVisibility);
         this.topSeparator.setVisibility(separatorVisibility);
         // bottomSeparator shares itemContainer's visibility, while topSeparator follows
         // showSeparator.
         this.bottomSeparator.setVisibility(itemContainerVisibility);
         AppUtils.setText(this.titleText, title);
      }

      if ((flags & 0xc0L) != 0L) {
         // Hands the stock view model to the included binding, whose own bindings run at the end
         // of this pass.
         this.includedItem.setViewModel(stockViewModel);
         this.stockPanel.setVisibility(stockPanelVisibility);
         this.expandPanel.setVisibility(expandPanelVisibility);
      }

      if ((flags & 0x92L) != 0L) {
         AppUtils.setText(this.stockLabel, stockLabelText);
      }

      if ((flags & 0x90L) != 0L) {
         this.detailsPanel.setVisibility(adVisibility);
         this.detailsRow.setVisibility(adVisibility);
      }

      // Runs the included binding's pending work after this one's views are set, so the stock
      // layout binds against the view model passed above.
      ViewDataBinding.executeBindingsOn(this.includedItem);
   }

   @Override
   protected final void markDirty(long bit) {
      synchronized (this) {
         this.dirtyFlags |= bit;
      }
      this.requestRebind();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      if (this.includedItem.hasPendingBindings()) {
         return true;
      }

      return false;
   }

   public OrderPointListItemBinding(View root) {
      // mapBindings walks the inflated layout into 24 slots: tagged views, the include's binding
      // at 21 and the two VIEW_IDS views at 22 and 23.
      this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 24, INCLUDES, VIEW_IDS));
   }

   // Receives the views mapped from the layout so they can be handed to the base binding.
   private OrderPointListItemBinding(View root, Object[] bindings) {
      // Slots 5, 4, 3, 21, 19 and 7 go to the base class, which holds the two buttons, emptyView,
      // the included binding, summaryView and rootLayout used below.
      super(null, root, (MaterialButton) bindings[5], (MaterialButton) bindings[4], (TextView) bindings[3], (CategorySummaryBinding) bindings[21], (TextView) bindings[19], (ConstraintLayout) bindings[7]);
      this.positiveButton.setTag(null);
      this.negativeButton.setTag(null);
      this.emptyView.setTag(null);
      androidx.databinding.ViewDataBinding included = this.includedItem;
      if (included != null) {
         // Registers the included binding as contained by this one so it is treated as part of
         // this binding.
         this.setContainedBinding(included);
      }

      this.colorSwatch = (LinearLayoutCompat) bindings[0];
      this.colorSwatch.setTag(null);
      this.colorSwatchContainer = (LinearLayoutCompat) bindings[1];
      this.colorSwatchContainer.setTag(null);
      this.stockPanel = (FrameLayout) bindings[10];
      this.stockPanel.setTag(null);
      this.expandRow = (LinearLayoutCompat) bindings[11];
      this.expandRow.setTag(null);
      this.stockLabel = (TextView) bindings[12];
      this.stockLabel.setTag(null);
      this.detailsPanel = (LinearLayoutCompat) bindings[13];
      this.detailsPanel.setTag(null);
      this.logicalQuantityText = (TextView) bindings[14];
      this.logicalQuantityText.setTag(null);
      this.quantityText = (TextView) bindings[15];
      this.quantityText.setTag(null);
      this.detailsRow = (LinearLayoutCompat) bindings[16];
      this.detailsRow.setTag(null);
      this.optimalLevelText = (TextView) bindings[17];
      this.optimalLevelText.setTag(null);
      this.unitText = (TextView) bindings[18];
      this.unitText.setTag(null);
      this.itemContainer = (ConstraintLayout) bindings[2];
      this.itemContainer.setTag(null);
      this.topSeparator = (View) bindings[20];
      this.topSeparator.setTag(null);
      this.bottomSeparator = (View) bindings[6];
      this.bottomSeparator.setTag(null);
      this.expandPanel = (FrameLayout) bindings[8];
      this.expandPanel.setTag(null);
      this.titleText = (TextView) bindings[9];
      this.titleText.setTag(null);
      this.summaryView.setTag(null);
      this.rootLayout.setTag(null);
      this.setRootTag(root);
      // Each adapter carries the id that onIndexedClick switches on.
      this.orderListener = new IndexedClickAdapter(this, 1);
      this.processedListener = new IndexedClickAdapter(this, 2);
      this.detailListener = new IndexedClickAdapter(this, 3);
      // Marks everything dirty and requests the first full bind.
      this.invalidateAll();
   }

   static {
      androidx.databinding.ViewDataBinding.IncludedLayouts includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
      // The new_item_stock layout is included inside the view at slot 10 (stockPanel) and its
      // binding is stored at slot 21.
      includes.setIncludes(10, new String[]{"new_item_stock"}, new int[]{21}, new int[]{R.layout.new_item_stock});
      INCLUDES = includes;
      VIEW_IDS = new SparseIntArray();
      // Two layout ids with no field of their own are mapped to slots 22 and 23.
      VIEW_IDS.put(2131296631, 22);
      VIEW_IDS.put(2131297034, 23);
   }

   @Override
   public ConstraintLayout getQuantityText() {
      return rootLayout;
   }
}
