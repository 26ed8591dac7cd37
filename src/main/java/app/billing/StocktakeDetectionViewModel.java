/*
 * Holds the state of a stock detection screen: the detected stock ids, a count text, the chosen
 * custom action with its contents and its label, and flags for UHF RFID and stocktake mode.
 * StocktakeViewModelFactory assigns every field, so instances must come from it. saveState and
 * restoreState carry the ids, the action and its label across a Bundle; the count text and both
 * flags are not saved.
 */
package app.billing;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.strings.BillingStrings;

import com.norvirix.twics.inventorymanager.data.entity.CustomActionAndContents;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class StocktakeDetectionViewModel extends ViewModel {

    /**
     * The ids key starts with this class's name, while the other two keys are plain literals.
     */
    public static final String KEY_DETECTED_STOCK_IDS = BillingStrings.concat(StocktakeDetectionViewModel.class.getName(), ".STATE.STATE_DETECTED_STOCK_IDS");
    public FlagLiveData<ArrayList<Long>> detectedStockIds;
    public FlagLiveData<String> detectedCountText;

    public LiveData<CustomActionAndContents> customActionAndContents;

    public MutableLiveData<String> selectedCustomActionText;

    public MutableLiveData<Boolean> isUhfRfid;

    public FlagLiveData<Boolean> isStocktake;

    public final Bundle saveState() {
        long[] ls;
        Bundle bundle = new Bundle();
        Collection collection = (Collection) this.detectedStockIds.getValue();
        if (collection instanceof p6.a_2) {
            p6.a_2 arrayView = (p6.a_2) collection;
            ls = Arrays.copyOfRange(arrayView.W, arrayView.X, arrayView.Y);
        } else {
            // Every element must be a non-null Number, or requireNonNull or the cast throws. An
            // empty list gives an empty array.
            Object[] array = collection.toArray();
            int length = array.length;
            long[] ids = new long[length];
            for (int i = 0; i < length; i++) {
                Object obj = array[i];
                Objects.requireNonNull(obj);
                ids[i] = ((Number) obj).longValue();
            }
            ls = ids;
        }
        bundle.putLongArray(KEY_DETECTED_STOCK_IDS, ls);
        // The loaded value must be Serializable or the cast throws; a value that has not loaded
        // yet is stored as null.
        bundle.putSerializable("STATE_CUSTOM_ACTION_AND_CONTENTS", (Serializable) this.customActionAndContents.getValue());
        bundle.putString("STATE_SELECTED_CUSTOM_ACTION_TEXT", (String) this.selectedCustomActionText.getValue());
        return bundle;
    }

    /**
     * The custom action chosen to run on the detected stocks; the selection screen refuses to run
     * while it is empty.
     */
    public final LiveData<CustomActionAndContents> getSelectedPlace() {
        return customActionAndContents;
    }

    /**
     * Removes the first element equal to id and re-posts the same list object. An id not in the
     * list leaves the list unchanged, but it is still posted.
     */
    public final void removeDetectedStockId(long id) {
        MutableLiveData ids = (MutableLiveData) this.detectedStockIds;
        List list = (List) ids.getValue();
        list.remove(Long.valueOf(id));
        ids.postValue(list);
    }

    public final void restoreState(Bundle bundle) {
        long[] longArray = bundle.getLongArray(KEY_DETECTED_STOCK_IDS);
        if (longArray != null) {
            // The ids are copied into an ArrayList because Kotlin's view over the long array is
            // read-only, and removeDetectedStockId edits the list in place.
            ArrayList ids = new ArrayList<>(longArray.length == 0 ? Collections.emptyList()
                    : kotlin.collections.ArraysKt.asList(longArray));
            this.detectedStockIds.postValue(ids);
        }
        // customActionAndContents is replaced by a new LiveData. Observers of the old one, such as
        // the factory's WeakObserver, never see the restored action, so anything that watches it
        // must subscribe after this call.
        MutableLiveData restored = new MutableLiveData();
        restored.postValue((CustomActionAndContents) bundle.getSerializable("STATE_CUSTOM_ACTION_AND_CONTENTS"));
        this.customActionAndContents = restored;
        String string = bundle.getString("STATE_SELECTED_CUSTOM_ACTION_TEXT");
        this.selectedCustomActionText.postValue(string);
    }
}
