/*
 * Handles the positive button of an input dialog for four callers, picking the branch by kind: 0
 * adds a unit, 1 sets a stocktake note, 2 adds a place, and any other value adds a category. Each
 * branch casts the stored callback to the type it expects, so whoever builds this object must pair
 * kind with the matching activity or view. The three add branches validate the typed name with
 * Source checks, refuse a title already in the screen's list, append a new FieldItem, then persist
 * it and dismiss the dialog. On any failure an error is shown in the dialog and it is not
 * dismissed.
 */
package app.settings;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

import api.ApiRequestHelper;
import app.category.CategoryLabelProvider;
import app.category.CategorySettingViewModel;
import app.databinding.StocktakeActionViewBinding;
import app.device.FieldItem;
import app.dialog.FragmentActionListener;
import app.dialog.InputDialogFragment;
import app.place.PlaceRequestTask;
import app.place.PlaceSettingViewModel;
import app.place.PlaceTitleResolver;
import app.common.PlanUpgradeDialog;
import app.validation.Source;

import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norvirix.twics.inventorymanager.model.Category;
import com.norvirix.twics.inventorymanager.model.Place;
import com.norvirix.twics.inventorymanager.model.Unit;
import com.norvirix.twics.inventorymanager.ui.category.CategorySettingActivity;
import com.norvirix.twics.inventorymanager.ui.place.PlaceSettingActivity;
import com.norvirix.twics.inventorymanager.ui.unit.UnitSettingActivity;
import com.norvirix.twics.inventorymanager.view.StocktakeActionView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class SettingDialogCallback implements FragmentActionListener {
    /**
     * Selects the branch in onAction; values other than 0, 1 and 2 all fall to the category
     * branch.
     */
    public final int kind;
    /**
     * Held as KeyEvent.Callback, which both activities and views implement, so one field can carry
     * either; each branch casts it back.
     */
    public final KeyEvent.Callback callback;

    public SettingDialogCallback(KeyEvent.Callback callback, int i) {
        this.kind = i;
        this.callback = callback;
    }

    @Override // app.dialog.FragmentActionListener
    public final void onAction(DialogFragment appDialog) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        KeyEvent.Callback callback = this.callback;
        int i = this.kind;
        // Throws if the dialog is null, before any cast is tried.
        Intrinsics.checkNotNullParameter(appDialog, "dialog");
        switch (i) {
            case 0:
                // The dialog must be an InputDialogFragment in every branch, or the cast throws
                // ClassCastException.
                InputDialogFragment inputDialog = (InputDialogFragment) appDialog;
                String value = inputDialog.getInputValue();
                int defaultFlag = UnitSettingActivity.DEFAULT_FLAG;
                UnitSettingActivity unitSettingActivity = (UnitSettingActivity) callback;
                unitSettingActivity.getClass();
                // kind 0 runs the required check and kind 1 the length check; the caller treats a
                // blank result from firstError as a passing name.
                Source[] itemNameSupplierArr = {new ItemNameSupplier(unitSettingActivity, value, 0), new ItemNameSupplier(unitSettingActivity, value, 1)};
                String error = PlanUpgradeDialog.firstError(Arrays.asList(itemNameSupplierArr));
                if (kotlin.text.StringsKt.isBlank(error)) {
                    FieldItem fieldItem = new FieldItem("Unit", value, true);
                    SettingViewModel settingViewModel = (SettingViewModel) unitSettingActivity.getViewModel();
                    LiveData items = settingViewModel.items;
                    Object current = items.getValue();
                    // Throws if the list LiveData has no value yet, so the list must be loaded
                    // before a unit can be added.
                    Intrinsics.checkNotNull(current);
                    boolean isNewName = true;
                    Iterator it = ((List) current).iterator();
                    // Titles are compared with the same null-safe equality that ItemDiffCallback
                    // uses for row identity; the loop does not stop at a match, it only flips the
                    // flag. Example: titles [A, B] and a new title B leave isNewName false and
                    // show the duplicate error.
                    while (it.hasNext()) {
                        if (Intrinsics.areEqual(((FieldItem) it.next()).title, fieldItem.title)) {
                            isNewName = false;
                        }
                    }
                    if (isNewName) {
                        List list = (List) items.getValue();
                        if (list != null) {
                            ArrayList arrayList = new ArrayList(list.size());
                            Iterator it2 = list.iterator();
                            // Every existing row is unchecked before the new row is appended.
                            while (it2.hasNext()) {
                                ((FieldItem) it2.next()).checked = false;
                                arrayList.add(unit);
                            }
                        }
                        Object updated = items.getValue();
                        Intrinsics.checkNotNull(updated);
                        ((List) updated).add(fieldItem);
                        settingViewModel.newItems.add(fieldItem);
                        ((MutableLiveData) items).setValue(items.getValue());
                        // dirty is the flag SettingsActivityLambda's list observer checks before
                        // calling notifyDataSetChanged.
                        settingViewModel.dirty = true;
                        settingViewModel.needsSave = true;
                        SettingViewModel settingViewModel2 = (SettingViewModel) unitSettingActivity.getViewModel();
                        Unit create = Unit.create(unitSettingActivity, value, 0);
                        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
                        // needsSave was set just above, so this save runs for every accepted name
                        // and the flag is cleared afterwards.
                        if (settingViewModel2.needsSave) {
                            create.save(unitSettingActivity);
                            settingViewModel2.needsSave = false;
                        }
                        appDialog.dismiss();
                        return;
                    }
                    // The same string resource is used for the duplicate-name error in all three
                    // add branches.
                    String message = inputDialog.getString(2131887934);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    inputDialog.showError(message);
                    return;
                }
                // Validation errors are shown in the dialog, which stays open for correction.
                inputDialog.showError(error);
                return;
            case 1:
                InputDialogFragment inputDialog2 = (InputDialogFragment) appDialog;
                String value2 = inputDialog2.getInputValue();
                int length = value2.length();
                StocktakeActionView stocktakeActionView = (StocktakeActionView) callback;
                // Notes longer than 255 characters are refused and 255 fills the error string's
                // format argument; a 256-character note shows that message, while exactly 255 is
                // accepted.
                if (length > 255) {
                    String string = stocktakeActionView.getContext().getString(2131887595);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    inputDialog2.showError(String.format(string, Arrays.copyOf(new Object[]{255}, 1)));
                    return;
                }
                // The note is stored before the binding is checked, so an unbound view still keeps
                // the new note before the throw below.
                stocktakeActionView.note = value2;
                StocktakeActionViewBinding binding = stocktakeActionView.binding;
                // A null binding means the view was never bound; the Kotlin intrinsic raises an
                // error naming the property.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.noteText.setText(value2);
                StocktakeActionViewBinding binding2 = stocktakeActionView.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view = binding2.notePlaceholder;
                Intrinsics.checkNotNullExpressionValue(view, "notePlaceholder");
                // 8 is View.GONE and 0 is View.VISIBLE, so the placeholder shows only while the
                // note is empty; clearing the input brings it back.
                view.setVisibility(stocktakeActionView.note.length() != 0 ? 8 : 0);
                inputDialog2.M0(false, false);
                return;
            case 2:
                InputDialogFragment inputDialog3 = (InputDialogFragment) appDialog;
                String value3 = inputDialog3.getInputValue();
                int defaultResultCode = PlaceSettingActivity.DEFAULT_RESULT_CODE;
                PlaceSettingActivity placeSettingActivity = (PlaceSettingActivity) callback;
                placeSettingActivity.getClass();
                // Places run two PlaceTitleResolver checks, kinds 0 and 1, in that order.
                Source[] sourceArr = {new PlaceTitleResolver(placeSettingActivity, value3, 0), new PlaceTitleResolver(placeSettingActivity, value3, 1)};
                String error3 = PlanUpgradeDialog.firstError(Arrays.asList(sourceArr));
                if (kotlin.text.StringsKt.isBlank(error3)) {
                    FieldItem fieldItem2 = new FieldItem("Place", value3, true);
                    PlaceSettingViewModel placeSettingViewModel = (PlaceSettingViewModel) placeSettingActivity.getViewModel();
                    LiveData placesState = placeSettingViewModel.placesState;
                    Object current2 = placesState.getValue();
                    // As for units, the places list must already hold a value or this throws.
                    Intrinsics.checkNotNull(current2);
                    boolean isNewName2 = true;
                    Iterator it3 = ((List) current2).iterator();
                    while (it3.hasNext()) {
                        if (Intrinsics.areEqual(((FieldItem) it3.next()).title, fieldItem2.title)) {
                            isNewName2 = false;
                        }
                    }
                    if (isNewName2) {
                        List list2 = (List) placesState.getValue();
                        if (list2 != null) {
                            ArrayList arrayList2 = new ArrayList(list2.size());
                            Iterator it4 = list2.iterator();
                            // Every existing place row is unchecked before the new one is
                            // appended.
                            while (it4.hasNext()) {
                                ((FieldItem) it4.next()).checked = false;
                                arrayList2.add(unit);
                            }
                        }
                        Object updated2 = placesState.getValue();
                        Intrinsics.checkNotNull(updated2);
                        ((List) updated2).add(fieldItem2);
                        // The new row also goes into the view model's separate items list.
                        placeSettingViewModel.items.add(fieldItem2);
                        ((MutableLiveData) placesState).setValue(placesState.getValue());
                        // canDelete and canEdit are raised after the list changes.
                        placeSettingViewModel.canDelete = true;
                        placeSettingViewModel.canEdit = true;
                        // The Place object only carries the value into the request map below.
                        Place place = new Place();
                        place.setValue(value3);
                        PlaceSettingViewModel placeSettingViewModel2 = (PlaceSettingViewModel) placeSettingActivity.getViewModel();
                        // canEdit, set just above, is cleared again here when the activity's view
                        // model still has it set.
                        if (placeSettingViewModel2.canEdit) {
                            placeSettingViewModel2.canEdit = false;
                        }
                        HashMap hashMap = new HashMap(1);
                        String placeValue = place.getValue();
                        Intrinsics.checkNotNullExpressionValue(placeValue, "getValue(...)");
                        // The request holds a single parameter, multi_master[value], whose value
                        // comes from ApiRequestHelper.toParamValue; the map is sized for that one
                        // entry.
                        hashMap.put("multi_master[value]", ApiRequestHelper.toParamValue(placeValue));
                        String string2 = placeSettingActivity.getString(2131887190);
                        // The place is sent through PlaceRequestTask with a string resource as its
                        // third argument, and the dialog is dismissed after the task is started.
                        new PlaceRequestTask(placeSettingActivity, hashMap, string2).execute(new Void[0]);
                        appDialog.dismiss();
                        return;
                    }
                    String message2 = inputDialog3.getString(2131887934);
                    Intrinsics.checkNotNullExpressionValue(message2, "getString(...)");
                    inputDialog3.showError(message2);
                    return;
                }
                inputDialog3.showError(error3);
                return;
            default:
                InputDialogFragment inputDialog4 = (InputDialogFragment) appDialog;
                String value4 = inputDialog4.getInputValue();
                int position = CategorySettingActivity.initialPosition;
                CategorySettingActivity categorySettingActivity = (CategorySettingActivity) callback;
                categorySettingActivity.getClass();
                // Categories run three CategoryLabelProvider checks, kinds 0 to 2, where units and
                // places run two.
                Source[] sourceArr2 = {new CategoryLabelProvider(categorySettingActivity, value4, 0), new CategoryLabelProvider(categorySettingActivity, value4, 1), new CategoryLabelProvider(categorySettingActivity, value4, 2)};
                String error4 = PlanUpgradeDialog.firstError(Arrays.asList(sourceArr2));
                if (kotlin.text.StringsKt.isBlank(error4)) {
                    FieldItem fieldItem3 = new FieldItem("Category", value4, true);
                    CategorySettingViewModel categorySettingViewModel = (CategorySettingViewModel) categorySettingActivity.getViewModel();
                    LiveData categories = categorySettingViewModel.categories;
                    Object current3 = categories.getValue();
                    // The categories list must already hold a value or this throws.
                    Intrinsics.checkNotNull(current3);
                    boolean isNewName3 = true;
                    Iterator it5 = ((List) current3).iterator();
                    while (it5.hasNext()) {
                        if (Intrinsics.areEqual(((FieldItem) it5.next()).title, fieldItem3.title)) {
                            isNewName3 = false;
                        }
                    }
                    // This branch appends without unchecking other rows and without calling
                    // setValue on categories.
                    if (isNewName3) {
                        Object updated3 = categories.getValue();
                        Intrinsics.checkNotNull(updated3);
                        ((List) updated3).add(fieldItem3);
                        categorySettingViewModel.itemList.add(fieldItem3);
                        categorySettingViewModel.isEditable = true;
                        // The category is built from the activity and then named with the typed
                        // value.
                        Category category2 = Category.create(categorySettingActivity);
                        category2.setName(value4);
                        CategorySettingViewModel categorySettingViewModel2 = (CategorySettingViewModel) categorySettingActivity.getViewModel();
                        // isEditable was set just above, so the save runs for every accepted name
                        // and the flag is cleared afterwards.
                        if (categorySettingViewModel2.isEditable) {
                            category2.save(categorySettingActivity);
                            categorySettingViewModel2.isEditable = false;
                        }
                        appDialog.dismiss();
                        return;
                    }
                    String message3 = inputDialog4.getString(2131887934);
                    Intrinsics.checkNotNullExpressionValue(message3, "getString(...)");
                    inputDialog4.showError(message3);
                    return;
                }
                inputDialog4.showError(error4);
                return;
        }
    }
}
