/*
 * Fills RecyclerView rows for a list of InventoryVariant objects in one of two modes, which the
 * constructor fixes: mode 0 for the variant list screen and mode 1 for choosing a source variant.
 * Both modes inflate the same row binding, tint the row by the variant's expired or empty state,
 * add one sub-row per variant item, fill quantities with the stock's unit, and attach a click
 * handler. Each sub-row takes its label and deadline setting from the view model's setting items,
 * matched by item id, and shows one of three states: deadline, empty or plain value. The modes
 * differ only in view holder type, view model type and the code passed to the click handler.
 */
package app.inventory.variants;

import app.runnables.BillingStrings;

import app.databinding.BraviFenToolbarBinding;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import preferences.AppPreferences;

import app.callbacks.ViewActionHandler;
import app.concurrent.BindingAdapters;
import app.device.AppUtils;
import variantrow.VariantItemRowBinding;
import app.inventory.variantselect.ItemViewHolder;
import app.ui.BaseViewModel;

import app.util.DateUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantSettingItem;
import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant;
import com.norvirix.twics.inventorymanager.data.entity.InventoryVariantItem;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.list.InventoryVariantListViewModel;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.fromselect.FromVariantSelectViewModel;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

public final class VariantAdapter extends RecyclerView.Adapter {
    // 0: バリアント一覧用, 1: 移動元バリアント選択用
    public final int mode;
    /**
     * Read by getItemCount and onBindViewHolder; in mode 0 it is replaced from outside
     * (VariantListCallback assigns a new list and then calls notifyDataSetChanged), so any code
     * that swaps it must also notify the adapter.
     */
    public List items;
    /**
     * Held as the base type; each constructor pairs its mode with one concrete view model type,
     * and the casts in onBindViewHolder depend on that pairing.
     */
    public final BaseViewModel viewModel;
    /**
     * Supplies the unit text shown beside both the quantity and the logical quantity.
     */
    public final Stock stock;
    /**
     * Used to create the inflater for the per-item sub-rows.
     */
    public final Context context;

    /**
     * Mode 0 starts with an empty list, so no rows appear until items is replaced and the adapter
     * is notified.
     */
    public VariantAdapter(InventoryVariantListViewModel viewModel, Stock stock, Context context) {
        this.mode = 0;
        Intrinsics.checkNotNullParameter(stock, "stock");
        Intrinsics.checkNotNullParameter(context, "context");
        this.items = EmptyList.INSTANCE;
        this.viewModel = viewModel;
        this.stock = stock;
        this.context = context;
    }

    /**
     * Mode 1 receives its full list up front.
     */
    public VariantAdapter(List items, FromVariantSelectViewModel viewModel, Stock stock, Context context) {
        this.mode = 1;
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(stock, "stock");
        this.items = items;
        this.viewModel = viewModel;
        this.stock = stock;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * viewType is not used; the view holder class is chosen by mode, and onBindViewHolder casts to
     * the same class, so the two switches must stay in step.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (mode) {
            case 0: {
                LayoutInflater inflaterFrom = BillingStrings.inflaterFrom(parent, "parent");
                return new VariantViewHolder(this, BraviFenToolbarBinding.inflate(inflaterFrom, parent));
            }
            default: {
                LayoutInflater inflaterFrom = BillingStrings.inflaterFrom(parent, "parent");
                return new ItemViewHolder(this, BraviFenToolbarBinding.inflate(inflaterFrom, parent));
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
        switch (mode) {
            case 0: {
                // The cast succeeds because onCreateViewHolder built a VariantViewHolder for mode
                // 0.
                VariantViewHolder variantViewHolder = (VariantViewHolder) baseViewHolder;
                InventoryVariant inventoryVariant = (InventoryVariant) this.items.get(position);
                Intrinsics.checkNotNullParameter(inventoryVariant, "inventoryVariant");
                BraviFenToolbarBinding bindingC = variantViewHolder.binding;

                // 背景色設定
                ConstraintLayout container = (ConstraintLayout) bindingC.root;
                // The expired check comes first, so a variant that is both expired and has an
                // empty value is painted salmon pink, not red.
                if (inventoryVariant.isDeadlineExpired()) {
                    container.setBackgroundColor(BindingAdapters.getColor(R.color.salmon_pink));
                } else if (inventoryVariant.isEmptyValue()) {
                    container.setBackgroundColor(BindingAdapters.getColor(R.color.red));
                } else {
                    container.setBackgroundColor(BindingAdapters.getColor(R.color.white));
                }

                // アイテムコンテナ設定
                LinearLayout items = (LinearLayout) bindingC.itemsContainer;
                // Holders are recycled, so sub-rows left from a previously bound variant are
                // cleared before new ones are added; without this they would pile up.
                items.removeAllViews();
                // A null map adds no sub-rows, but quantities, dates and the click handler below
                // are still bound.
                Map<Long, InventoryVariantItem> itemMap = inventoryVariant.getItems();
                if (itemMap != null) {
                    Collection<InventoryVariantItem> collectionVariantItems = itemMap.values();
                    if (collectionVariantItems != null) {
                        VariantAdapter adapter = variantViewHolder.adapter;

                        // One inflater is created per bind and reused for every sub-row of this
                        // variant.
                        LayoutInflater inflater = LayoutInflater.from(adapter.context);

                        // One sub-row is added per map value, in the map's iteration order.
                        for (InventoryVariantItem item : collectionVariantItems) {
                            VariantItemRowBinding variantItemBinding = VariantItemRowBinding.inflate(inflater);

                            long itemId = item.getId();
                            // The cast is valid only in mode 0, where the constructor stored an
                            // InventoryVariantListViewModel.
                            InventoryVariantListViewModel listViewModel = (InventoryVariantListViewModel) adapter.viewModel;

                            // Linear search by id; the first setting item whose id equals the item
                            // id supplies the label, and when none matches or the list is null the
                            // label stays null and the TextView shows empty text.
                            List<InventoryMasterVariantSettingItem> labelItems = (List) listViewModel.items;
                            InventoryMasterVariantSettingItem labelItem = null;
                            if (labelItems != null) {
                                for (InventoryMasterVariantSettingItem candidate : labelItems) {
                                    if (candidate.getId() == itemId) {
                                        labelItem = candidate;
                                        break;
                                    }
                                }
                            }

                            String label = null;
                            if (labelItem != null) {
                                label = labelItem.getLabel();
                            }
                            ((TextView) variantItemBinding.labelText).setText(label);

                            TextView cValue = (TextView) variantItemBinding.valueText;
                            Intrinsics.checkNotNullExpressionValue(cValue, "value");

                            // 初期状態を全非表示に設定
                            cValue.setVisibility(8);
                            // All three displays start hidden so that the branches below make at
                            // most one of them visible.
                            LinearLayout emptyLayout = (LinearLayout) variantItemBinding.emptyLayout;
                            Intrinsics.checkNotNullExpressionValue(emptyLayout, "emptyLayout");
                            emptyLayout.setVisibility(8);

                            LinearLayout deadLineLayout = (LinearLayout) variantItemBinding.deadLineLayout;
                            Intrinsics.checkNotNullExpressionValue(deadLineLayout, "deadLineLayout");
                            deadLineLayout.setVisibility(8);

                            String value = item.getValue();
                            // An empty string or a null value goes straight to the empty state.
                            if (value != null && value.length() != 0) {
                                // Stays false unless an enabled deadline is found and the item's
                                // date is not after it.
                                boolean shouldShowDeadline = false;
                                InventoryMasterVariantSettingItem settingItem = null;

                                // 期限アラート判定
                                List<InventoryMasterVariantSettingItem> settingItems = (List) listViewModel.items;
                                // Same id search as the label lookup, so it finds the same setting
                                // item.
                                if (settingItems != null) {
                                    for (InventoryMasterVariantSettingItem candidate : settingItems) {
                                        if (candidate.getId() == item.getId()) {
                                            settingItem = candidate;
                                            break;
                                        }
                                    }
                                }

                                if (settingItem != null) {
                                    String deadline = settingItem.getEnabledDeadlineAlertDate();
                                    // Items whose setting has no enabled deadline alert date skip
                                    // the date comparison and fall through to the plain value.
                                    if (deadline != null) {
                                        String itemValue = item.getValue();
                                        // Both the item value and the stored deadline are parsed
                                        // with the same pattern; a parse that yields null counts
                                        // as time 0.
                                        Date date = itemValue != null ? DateUtils.parse(itemValue, "yyyy/MM/dd") : null;
                                        long dateValue = date != null ? date.getTime() : 0L;
                                        Date storedDate = DateUtils.parse(deadline, "yyyy/MM/dd");
                                        long storedTime = 0L;
                                        if (storedDate != null) {
                                            storedTime = storedDate.getTime();
                                        }
                                        // Trace: if the value cannot be parsed (0) and the
                                        // deadline can (positive), 0 <= deadline and the deadline
                                        // layout shows; if the deadline cannot be parsed (0) and
                                        // the value can (positive), it does not; if neither
                                        // parses, 0 <= 0 and it shows.
                                        if (dateValue <= storedTime) {
                                            shouldShowDeadline = true;
                                        }
                                    }
                                }

                                // In the deadline state the raw value string is shown inside the
                                // deadline layout rather than in the plain value text.
                                if (shouldShowDeadline) {
                                    deadLineLayout.setVisibility(0);
                                    TextView dlText = (TextView) variantItemBinding.deadlineText;
                                    dlText.setText(item.getValue());
                                } else {
                                    // The outer check already ruled out an empty value, so this
                                    // path shows the plain value text.
                                    String value2 = item.getValue();
                                    if (value2 != null && value2.length() == 0) {
                                        emptyLayout.setVisibility(0);
                                    } else {
                                        cValue.setVisibility(0);
                                        cValue.setText(item.getValue());
                                    }
                                }
                            } else {
                                emptyLayout.setVisibility(0);
                            }

                            // The sub-row's root is appended to the cleared container from above.
                            LinearLayoutCompat detailsView = (LinearLayoutCompat) variantItemBinding.root;
                            items.addView(detailsView);
                        }
                    }
                }

                // 数量設定
                String quantity = AppUtils.formatCurrency(inventoryVariant.getQuantity());
                ((TextView) bindingC.quantityText).setText(quantity);
                // The stock unit is read through the holder's adapter, which is this same adapter.
                String unit = variantViewHolder.adapter.stock.getUnit();
                ((TextView) bindingC.quantityUnitText).setText(unit);

                // 論理数量設定
                String logicalQuantity = AppUtils.formatCurrency(inventoryVariant.getLogicalQuantity());
                ((TextView) bindingC.logicalQuantityText).setText(logicalQuantity);
                String logicalUnit = variantViewHolder.adapter.stock.getUnit();
                ((TextView) bindingC.logicalUnitText).setText(logicalUnit);

                // getUpdatedAt is read as epoch seconds and formatted into display text.
                String updatedAt = AppUtils.formatDate(
                        AppUtils.parseEpochSecond(inventoryVariant.getUpdatedAt())
                );
                ((TextView) bindingC.updatedAtText).setText(updatedAt);
                ((TextView) bindingC.updatedByText).setText(inventoryVariant.getUpdateUserName());

                // The handler receives code 8 plus this adapter and the bound variant; select mode
                // passes 9 instead.
                ViewActionHandler clickListener = new ViewActionHandler(8, variantViewHolder.adapter, inventoryVariant);
                AppPreferences.setClickListener((ConstraintLayout) bindingC.root, (android.view.View.OnClickListener) clickListener);
                return;
            }
            // Mode 1 repeats the mode 0 steps exactly, except that it uses ItemViewHolder, casts
            // to FromVariantSelectViewModel and passes code 9 to the click handler.
            default: {
                // The cast succeeds because onCreateViewHolder built an ItemViewHolder for every
                // mode other than 0.
                ItemViewHolder itemViewHolder = (ItemViewHolder) baseViewHolder;
                InventoryVariant inventoryVariant = (InventoryVariant) this.items.get(position);
                Intrinsics.checkNotNullParameter(inventoryVariant, "inventoryVariant");
                BraviFenToolbarBinding bindingC = itemViewHolder.binding;

                // 背景色設定
                ConstraintLayout container = (ConstraintLayout) bindingC.root;
                // As in mode 0, the expired state takes priority over the empty state.
                if (inventoryVariant.isDeadlineExpired()) {
                    container.setBackgroundColor(BindingAdapters.getColor(R.color.salmon_pink));
                } else if (inventoryVariant.isEmptyValue()) {
                    container.setBackgroundColor(BindingAdapters.getColor(R.color.red));
                } else {
                    container.setBackgroundColor(BindingAdapters.getColor(R.color.white));
                }

                // アイテムコンテナ設定
                LinearLayout items = (LinearLayout) bindingC.itemsContainer;
                // Cleared on every bind for the same recycling reason as in mode 0.
                items.removeAllViews();
                Map<Long, InventoryVariantItem> itemMap = inventoryVariant.getItems();
                if (itemMap != null) {
                    Collection<InventoryVariantItem> collectionVariantItems = itemMap.values();
                    if (collectionVariantItems != null) {
                        VariantAdapter adapter = itemViewHolder.adapter;

                        LayoutInflater inflater = LayoutInflater.from(adapter.context);

                        for (InventoryVariantItem item : collectionVariantItems) {
                            VariantItemRowBinding variantItemBinding = VariantItemRowBinding.inflate(inflater);

                            long itemId = item.getId();
                            // Valid only in mode 1, where the constructor stored a
                            // FromVariantSelectViewModel.
                            FromVariantSelectViewModel selectViewModel = (FromVariantSelectViewModel) adapter.viewModel;

                            // Labels and deadline settings both come from this view model's items,
                            // searched by id; the first match wins.
                            List<InventoryMasterVariantSettingItem> labelItems = (List) selectViewModel.items;
                            InventoryMasterVariantSettingItem labelItem = null;
                            if (labelItems != null) {
                                for (InventoryMasterVariantSettingItem candidate : labelItems) {
                                    if (candidate.getId() == itemId) {
                                        labelItem = candidate;
                                        break;
                                    }
                                }
                            }

                            String label = null;
                            if (labelItem != null) {
                                label = labelItem.getLabel();
                            }
                            ((TextView) variantItemBinding.labelText).setText(label);

                            TextView cValue = (TextView) variantItemBinding.valueText;
                            Intrinsics.checkNotNullExpressionValue(cValue, "value");

                            // 初期状態を全非表示に設定
                            cValue.setVisibility(8);
                            LinearLayout emptyLayout = (LinearLayout) variantItemBinding.emptyLayout;
                            Intrinsics.checkNotNullExpressionValue(emptyLayout, "emptyLayout");
                            emptyLayout.setVisibility(8);

                            LinearLayout deadLineLayout = (LinearLayout) variantItemBinding.deadLineLayout;
                            Intrinsics.checkNotNullExpressionValue(deadLineLayout, "deadLineLayout");
                            deadLineLayout.setVisibility(8);

                            String value = item.getValue();
                            // A null or empty value goes directly to the empty state in the else
                            // branch.
                            if (value != null && value.length() != 0) {
                                boolean shouldShowDeadline = false;
                                InventoryMasterVariantSettingItem settingItem = null;

                                // 期限アラート判定
                                List<InventoryMasterVariantSettingItem> settingItems = (List) selectViewModel.items;
                                if (settingItems != null) {
                                    for (InventoryMasterVariantSettingItem candidate : settingItems) {
                                        if (candidate.getId() == item.getId()) {
                                            settingItem = candidate;
                                            break;
                                        }
                                    }
                                }

                                if (settingItem != null) {
                                    String deadline = settingItem.getEnabledDeadlineAlertDate();
                                    if (deadline != null) {
                                        String itemValue = item.getValue();
                                        Date date = itemValue != null ? DateUtils.parse(itemValue, "yyyy/MM/dd") : null;
                                        long dateValue = date != null ? date.getTime() : 0L;
                                        Date storedDate = DateUtils.parse(deadline, "yyyy/MM/dd");
                                        long storedTime = 0L;
                                        if (storedDate != null) {
                                            storedTime = storedDate.getTime();
                                        }
                                        // Same rule as mode 0: an item date that is not after the
                                        // stored deadline, including when either parse yields 0,
                                        // shows the deadline layout.
                                        if (dateValue <= storedTime) {
                                            shouldShowDeadline = true;
                                        }
                                    }
                                }

                                // Only one of deadline, empty or plain value ends up visible per
                                // sub-row.
                                if (shouldShowDeadline) {
                                    deadLineLayout.setVisibility(0);
                                    TextView dlText = (TextView) variantItemBinding.deadlineText;
                                    dlText.setText(item.getValue());
                                } else {
                                    String value2 = item.getValue();
                                    if (value2 != null && value2.length() == 0) {
                                        emptyLayout.setVisibility(0);
                                    } else {
                                        cValue.setVisibility(0);
                                        cValue.setText(item.getValue());
                                    }
                                }
                            } else {
                                emptyLayout.setVisibility(0);
                            }

                            LinearLayoutCompat detailsView = (LinearLayoutCompat) variantItemBinding.root;
                            items.addView(detailsView);
                        }
                    }
                }

                // 数量設定
                String quantity = AppUtils.formatCurrency(inventoryVariant.getQuantity());
                ((TextView) bindingC.quantityText).setText(quantity);
                // Quantity and logical quantity share the same stock unit.
                String unit = itemViewHolder.adapter.stock.getUnit();
                ((TextView) bindingC.quantityUnitText).setText(unit);

                // 論理数量設定
                String logicalQuantity = AppUtils.formatCurrency(inventoryVariant.getLogicalQuantity());
                ((TextView) bindingC.logicalQuantityText).setText(logicalQuantity);
                String logicalUnit = itemViewHolder.adapter.stock.getUnit();
                ((TextView) bindingC.logicalUnitText).setText(logicalUnit);

                String updatedAt = AppUtils.formatDate(
                        AppUtils.parseEpochSecond(inventoryVariant.getUpdatedAt())
                );
                ((TextView) bindingC.updatedAtText).setText(updatedAt);
                ((TextView) bindingC.updatedByText).setText(inventoryVariant.getUpdateUserName());

                // Code 9 marks the select-mode click; the bound variant goes to the handler with
                // the adapter.
                ViewActionHandler clickListener = new ViewActionHandler(9, itemViewHolder.adapter, inventoryVariant);
                AppPreferences.setClickListener((ConstraintLayout) bindingC.root, (android.view.View.OnClickListener) clickListener);
                return;
            }
        }
    }
}
