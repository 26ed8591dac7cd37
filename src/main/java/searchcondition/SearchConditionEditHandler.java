/*
 * A single-argument Kotlin function object that the condition edit activity uses for many
 * callbacks; the type fixed at construction picks the branch that invoke runs. Some branches react
 * to flags, either finishing with a delete result or launching the place settings, category
 * settings or date picker. Others swap the adapter's rows, rebuild the options menu, or open
 * popups for column, operator or attribute option whose taps go to dedicated listeners. The save
 * branch reads the view model's condition, value, operator and date fields and rebuilds a
 * condition of the same class that keeps the original key. It logs an event and returns that
 * condition as the activity result; every branch returns Unit.
 */
package searchcondition;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.MutableLiveData;

import app.collections.CollectionSizes;
import app.device.AppUtils;
import app.inventory.bravifen.ItemClickHandler;
import app.inventory.search.AttributeCondition;
import app.inventory.search.ConditionOperator;
import app.inventory.search.DateRangeCondition;
import app.inventory.search.NumberCondition;
import app.inventory.search.OrderPointCondition;
import app.inventory.search.SearchCondition;
import app.inventory.search.SearchConditions;
import app.inventory.search.TextCondition;
import app.runnables.BillingStrings;
import app.common.PlanUpgradeDialog;
import formatting.CurrencyFormatter;
import recycler.BaseAdapter2;
import app.widget.ListPopup;

import com.norvirix.twics.inventorymanager.InventoryManagerApplication;
import com.norvirix.twics.inventorymanager.model.InventoryAttribute;
import com.norvirix.twics.inventorymanager.ui.inventories.search_conditions.edit.InventorySearchConditionEditActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.search_conditions.edit.InventorySearchConditionEditViewModel;
import com.norvirix.twics.inventorymanager.ui.place.PlaceSettingActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Extends Kotlin's Lambda with arity 1 so an instance can be handed wherever a Function1 is
 * expected; the argument's real type depends on the branch: Boolean, List, View or MenuItem.
 */
public final class SearchConditionEditHandler extends Lambda implements Function1 {
    /**
     * Cases 0 to 9 are explicit; any other value falls to the save handler for options menu taps.
     */
    public final int type;
    public final InventorySearchConditionEditActivity activity;

    public SearchConditionEditHandler(InventorySearchConditionEditActivity activity, int i) {
        super(1);
        this.type = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object object) {
        Unit unit = Unit.INSTANCE;
        InventorySearchConditionEditActivity activity1
                = this.activity;
        switch (type) {
            case 0: {
                // Delete requested: hand the original condition back with the delete flag
                if ((Boolean) object) {
                    // Without an original condition there is nothing to delete, so the activity
                    // finishes and the caller gets the default canceled result.
                    if (activity1.condition != null) {
                        Intent intent = new Intent();
                        intent.putExtra("EXTRA_CONDITION", activity1.condition);
                        intent.putExtra("EXTRA_DELETE", true);
                        // -1 is Activity.RESULT_OK, so the caller receives both the condition and
                        // the delete flag.
                        activity1.setResult(-1, intent);
                    }
                    // Runs whether or not a result was set; a false argument skips the whole
                    // branch.
                    activity1.finish();
                }

                return unit;
            }

            case 1:
                // Asks Android to rebuild the options menu; the argument is not read.
                activity1.invalidateOptionsMenu();
                return unit;

            case 2: {
                List conditions
                        = (List) object;
                // The adapter field is assigned later than construction, so reaching this branch
                // before it is set throws UninitializedPropertyAccessException.
                SearchConditionEditAdapter adapter
                        = activity1.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // A null list throws here instead of being stored as the rows.
                Intrinsics.checkNotNull(conditions);
                adapter.items = conditions;
                SearchConditionEditAdapter baseAdapter
                        = activity1.adapter;
                if (baseAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // The list is swapped wholesale with no diff, so every row is redrawn.
                baseAdapter.notifyDataSetChanged();
                return unit;
            }

            case 3: {
                // Pick the column the condition applies to
                View anchor
                        = (View) object;
                // A null anchor opens nothing; otherwise the candidate columns are built fresh on
                // each tap, with stocktake columns only when the activity includes them.
                if (anchor != null) {
                    ArrayList columnConditions = SearchConditions.createConditions(
                            activity1, activity1.includesStocktakeColumns());
                    ArrayList labels = new ArrayList<>(
                            CollectionSizes.collectionSizeOrDefault(columnConditions));
                    for (SearchCondition condition
                            : (ArrayList<SearchCondition>) columnConditions) {
                        labels.add(
                                PlanUpgradeDialog.describeCondition(activity1, condition));
                    }

                    ListPopup listPopupWindow = new ListPopup(activity1, null,
                            2130969340, 0);
                    listPopupWindow.anchorView = anchor;
                    listPopupWindow.setAdapter(new ArrayAdapter<>(activity1,
                            2131493138,
                            labels));
                    listPopupWindow.makeModal();
                    // Listener type 0 applies the tapped entry as the view model's new column
                    // condition.
                    listPopupWindow.itemClickListener
                            = new PopupItemClickListener(listPopupWindow,
                            activity1, columnConditions,
                            0);
                    listPopupWindow.show();
                }

                return unit;
            }

            case 4: {
                if ((Boolean) object) {
                    ActivityResultLauncher launcher
                            = activity1.placeSettingLauncher;
                    // The chosen place comes back through placeSettingLauncher; a false flag
                    // launches nothing.
                    launcher.launch(new Intent(activity1, PlaceSettingActivity.class));
                }

                return unit;
            }

            case 5: {
                // Pick the operator offered by the current condition
                View anchor
                        = (View) object;
                if (anchor != null) {
                    // Without a selected condition there are no operators to offer, so no popup
                    // opens.
                    if (((InventorySearchConditionEditViewModel) activity1.getViewModel()).condition.getValue()
                            != null) {
                        Object column
                                = ((InventorySearchConditionEditViewModel) activity1.getViewModel()).condition.getValue();
                        Intrinsics.checkNotNull(column);
                        // Operators come from the current condition itself; an
                        // EmptyOptionsCondition returns an empty list, giving a popup with no
                        // rows.
                        List operators
                                = ((SearchCondition) column).getOperators();
                        Iterable index
                                = (Iterable) operators;
                        ArrayList labels = new ArrayList<>(
                                CollectionSizes.collectionSizeOrDefault(index));
                        for (ConditionOperator operator
                                : (Iterable<ConditionOperator>) index) {
                            // Each label is the operator's string resource, kept in operator order
                            // so a click position selects the matching operator.
                            labels.add(activity1.getString(operator.textResId));
                        }

                        ListPopup listPopupWindow = new ListPopup(activity1, null,
                                2130969340, 0);
                        listPopupWindow.anchorView = anchor;
                        listPopupWindow.setAdapter(new ArrayAdapter<>(activity1,
                                2131493138, labels));
                        listPopupWindow.makeModal();
                        // Type 1 makes the listener store the picked entry as the view model's
                        // operator.
                        listPopupWindow.itemClickListener
                                = new PopupItemClickListener(listPopupWindow,
                                activity1, operators, 1);
                        listPopupWindow.show();
                    }
                }

                return unit;
            }

            case 6: {
                if ((Boolean) object) {
                    Intent intent = CurrencyFormatter.createIntent(activity1);
                    // The category settings intent carries EXTRA_FROM_SEARCH_QUERY set to true,
                    // and the chosen category returns through categorySettingLauncher.
                    intent.putExtra("EXTRA_FROM_SEARCH_QUERY", true);
                    activity1.categorySettingLauncher.launch(intent);
                }

                return unit;
            }

            // Cases 7 and 8 open the same date picker, handing it fromValue or toValue
            // respectively as the field to work on.
            case 7:
                if ((Boolean) object) {
                    InventorySearchConditionEditActivity.showDatePicker(
                            activity1,
                            ((InventorySearchConditionEditViewModel) activity1.getViewModel()).fromValue
                    );
                }

                return unit;

            case 8:
                if ((Boolean) object) {
                    InventorySearchConditionEditActivity.showDatePicker(
                            activity1,
                            ((InventorySearchConditionEditViewModel) activity1.getViewModel()).toValue
                    );
                }

                return unit;

            case 9: {
                // Pick one of the selectable options of the attribute
                View anchor
                        = (View) object;
                SearchCondition column
                        = (SearchCondition) ((InventorySearchConditionEditViewModel) activity1.getViewModel()).condition.getValue();
                // Only an AttributeCondition offers a list here; the attribute is looked up by the
                // condition's title, and a missing attribute or any other condition type opens
                // nothing.
                if (column != null && column instanceof AttributeCondition) {
                    InventoryAttribute attribute
                            = InventoryAttribute.getByName(
                            activity1, ((AttributeCondition) column).title);
                    if (attribute != null) {
                        ListPopup listPopupWindow
                                = new ListPopup(activity1, null,
                                2130969340, 0);
                        listPopupWindow.anchorView = anchor;
                        ArrayList selectableOptions = attribute.getSelectableOptions();
                        listPopupWindow.setAdapter(new ArrayAdapter<>(
                                activity1,
                                2131493138,
                                selectableOptions
                        ));
                        listPopupWindow.makeModal();
                        // ItemClickHandler with type 2 gets the popup, activity and attribute to
                        // handle the picked option.
                        listPopupWindow.itemClickListener
                                = new ItemClickHandler(2, listPopupWindow,
                                activity1, attribute);
                        listPopupWindow.show();
                    }
                }

                return unit;
            }

            default: {
                // Options menu: save the edited condition
                MenuItem menuItem = (MenuItem) object;
                Integer num;
                // A null menu item gives a null id, which never matches, so nothing happens.
                if (menuItem != null) {
                    num = menuItem.getItemId();
                } else {
                    num = null;
                }

                // Only this one menu id saves; any other item returns Unit untouched.
                if (num != null && num.intValue() == 2131296336) {
                    SearchConditionEditAdapter adapter
                            = activity1.adapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // Saving needs exactly two adapter rows; any other count finishes with result
                    // 0, Activity.RESULT_CANCELED, and no condition.
                    if (adapter.items.size() == 2) {
                        InventorySearchConditionEditViewModel viewModel
                                = (InventorySearchConditionEditViewModel) activity1.getViewModel();
                        SearchCondition savedCondition
                                = activity1.condition;
                        SearchCondition currentCondition
                                = (SearchCondition) viewModel.condition.getValue();
                        // A missing condition stops the save with an exception.
                        if (currentCondition == null) {
                            throw new IllegalStateException(
                                    "dataList must be more than equal 2 items");
                        }
                        MutableLiveData valueField
                                = viewModel.value;
                        MutableLiveData operatorField
                                = viewModel.operator;
                        // Each branch builds a new object of the current condition's class on the
                        // same column, so the caller receives a fresh condition rather than the
                        // view model's instance.
                        String column = currentCondition.column;
                        SearchCondition rebuilt;
                        if (currentCondition instanceof TextCondition) {
                            // String.valueOf turns a null value into the text "null" instead of
                            // failing.
                            String valueStr
                                    = String.valueOf(valueField.getValue());
                            ConditionOperator op
                                    = (ConditionOperator) operatorField.getValue();
                            // An operator picked on this screen wins; if none was picked, the
                            // condition's existing operator is kept, and if both are null the
                            // check below throws.
                            ConditionOperator opx
                                    = op != null ? op
                                    : ((TextCondition) currentCondition).operator;
                            Intrinsics.checkNotNull(opx);
                            rebuilt = new TextCondition(column,
                                    valueStr, opx);
                        } else if (currentCondition instanceof NumberCondition) {
                            // The number comes from the same string form of the value, parsed by
                            // AppUtils.parseSignedNumber.
                            BigDecimal num1
                                    = AppUtils.parseSignedNumber(String.valueOf(valueField.getValue()));
                            ConditionOperator op
                                    = (ConditionOperator) operatorField.getValue();
                            ConditionOperator opx
                                    = op != null ? op
                                    : ((NumberCondition) currentCondition).operator;
                            Intrinsics.checkNotNull(opx);
                            rebuilt = new NumberCondition(
                                    column, num1,
                                    opx);
                        } else if (currentCondition instanceof DateRangeCondition) {
                            ConditionOperator op
                                    = (ConditionOperator) operatorField.getValue();
                            ConditionOperator opx
                                    = op != null ? op
                                    : ((DateRangeCondition) currentCondition).operator;
                            Intrinsics.checkNotNull(opx);
                            // Only two operator ordinals are accepted: 1 builds a condition from
                            // fromValue with an empty end, 5 builds one from fromValue and
                            // toValue, and any other ordinal throws.
                            int ordinal = opx.ordinal();
                            MutableLiveData fromField
                                    = viewModel.fromValue;
                            if (ordinal != 1) {
                                if (ordinal != 5) {
                                    throw new IllegalArgumentException(
                                            "Not support operator class="
                                                    + ConditionOperator.class.getName(
                                            ));
                                }
                                String cachedFrom
                                        = String.valueOf(fromField.getValue());
                                String cachedTo2
                                        = String.valueOf(viewModel.toValue.getValue());
                                rebuilt = new DateRangeCondition(
                                        column, cachedFrom,
                                        cachedTo2, opx);
                            } else {
                                String tag
                                        = String.valueOf(fromField.getValue());
                                rebuilt = new DateRangeCondition(
                                        column, tag,
                                        "", opx);
                            }
                        } else if (currentCondition instanceof AttributeCondition) {
                            // The attribute title is carried over unchanged; only the value and
                            // operator come from the editor.
                            AttributeCondition attrCond
                                    = (AttributeCondition) currentCondition;
                            String updatedAttrValue
                                    = String.valueOf(valueField.getValue());
                            ConditionOperator op
                                    = (ConditionOperator) operatorField.getValue();
                            ConditionOperator opx
                                    = op != null ? op
                                    : attrCond.operator;
                            Intrinsics.checkNotNull(opx);
                            rebuilt = new AttributeCondition(
                                    column, attrCond.title,
                                    updatedAttrValue, opx);
                        } else {
                            // Any condition class not matched above aborts the save with an
                            // exception.
                            if (!(currentCondition instanceof OrderPointCondition)) {
                                throw new IllegalArgumentException(
                                        "Not support condition class="
                                                + currentCondition.getClass().
                                                getName());
                            }
                            ConditionOperator op
                                    = (ConditionOperator) operatorField.getValue();
                            ConditionOperator opx
                                    = op != null ? op
                                    : ((OrderPointCondition) currentCondition).operator;
                            Intrinsics.checkNotNull(opx);
                            // This condition carries no value, only the column and operator.
                            rebuilt = new OrderPointCondition(
                                    column, opx);
                        }

                        // The rebuilt condition takes the original's key, so both carry the same
                        // key; a newly created condition keeps the key its constructor gave.
                        if (savedCondition != null) {
                            rebuilt.key = savedCondition.key;
                        }

                        // The single log option is built by BillingStrings.joinWith from the
                        // condition's description, a colon and its label.
                        String[] options = new String[]{
                                BillingStrings.joinWith
                                        (
                                                PlanUpgradeDialog.describeCondition(
                                                        activity1, rebuilt
                                                ), ":",
                                                SearchConditions.getConditionLabel(
                                                        activity1, rebuilt
                                                ))
                        };
                        String label = "詳細検索";
                        String action
                                = "各検索条件の「保存」ボタンタップ";
                        // The event is logged through the application's shared instance before the
                        // result is set.
                        InventoryManagerApplication.instance
                                .logGeneralEventWithOptions(label,
                                        action,
                                        options
                                );
                        Intent returnIntent
                                = new Intent();
                        // The rebuilt condition goes back under EXTRA_CONDITION with
                        // Activity.RESULT_OK and without EXTRA_DELETE.
                        returnIntent.putExtra("EXTRA_CONDITION", rebuilt);
                        int resultCode = -1;
                        activity1.setResult(resultCode, returnIntent);
                    } else {
                        activity1.setResult(0);
                    }
                    // Runs after either result is set, so the caller receives whichever one
                    // applies.
                    activity1.finish();
                }

                return unit;
            }
        }
    }

}
