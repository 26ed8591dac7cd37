package app.billing;

import android.content.res.Resources;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.callbacks.FunctionObserver;

import com.norvirix.twics.inventorymanager.data.entity.CustomActionContent;

import kotlin.jvm.internal.Intrinsics;

/**
 * View model for editing one custom action content; the six MediatorLiveData fields are all
 * derived from content.
 */
public final class CustomActionEditViewModel extends ViewModel {

    public final MutableLiveData content = new MutableLiveData();

    public final MutableLiveData contentName = new MutableLiveData();

    public final MutableLiveData actionTypeText = new MutableLiveData();

    public final MutableLiveData dateValue = new MutableLiveData("");

    public final MutableLiveData textValue = new MutableLiveData();

    public final MutableLiveData placeValue = new MutableLiveData();

    public final MediatorLiveData isDateInput = new MediatorLiveData();

    public final MediatorLiveData isTextInput = new MediatorLiveData();

    public final MediatorLiveData isPlaceInput = new MediatorLiveData();

    public final MediatorLiveData inputTypeFlags = new MediatorLiveData();

    public final MediatorLiveData inputFilter = new MediatorLiveData();

    public final MediatorLiveData maxLinesValue = new MediatorLiveData();

    /**
     * Each derived field observes content through its own variant, so a single content change
     * updates all six.
     */
    public CustomActionEditViewModel() {
        InputTypeVisibilityFunction inputTypeVisibilityFunction = new InputTypeVisibilityFunction(this, 0);
        this.isDateInput.addSource(this.content, new FunctionObserver(13, inputTypeVisibilityFunction));
        InputTypeVisibilityFunction inputTypeVisibilityFunction2 = new InputTypeVisibilityFunction(this, 1);
        this.isTextInput.addSource(this.content, new FunctionObserver(13, inputTypeVisibilityFunction2));
        InputTypeVisibilityFunction inputTypeVisibilityFunction3 = new InputTypeVisibilityFunction(this, 2);
        this.isPlaceInput.addSource(this.content, new FunctionObserver(13, inputTypeVisibilityFunction3));
        InputTypeVisibilityFunction inputTypeVisibilityFunction4 = new InputTypeVisibilityFunction(this, 3);
        this.inputTypeFlags.addSource(this.content, new FunctionObserver(13, inputTypeVisibilityFunction4));
        InputTypeVisibilityFunction inputTypeVisibilityFunction5 = new InputTypeVisibilityFunction(this, 4);
        this.inputFilter.addSource(this.content, new FunctionObserver(13, inputTypeVisibilityFunction5));
        InputTypeVisibilityFunction inputTypeVisibilityFunction6 = new InputTypeVisibilityFunction(this, 5);
        this.maxLinesValue.addSource(this.content, new FunctionObserver(13, inputTypeVisibilityFunction6));
    }

    /**
     * Writes the action type back into the current content and re-posts it so the derived fields
     * recompute, then fills in the display label.
     */
    public final void setActionType(Resources resources, String str) {
        LiveData contentLiveData = this.content;
        CustomActionContent customActionContent = (CustomActionContent) contentLiveData.getValue();
        if (customActionContent != null) {
            customActionContent.setAction_type(str);
            // Setting the same object again is what notifies the observers; changing the field
            // alone would not.
            contentLiveData.i(customActionContent);
        }
        if (str != null) {
            LiveData actionTypeLiveData = this.actionTypeText;
            Object resId = CustomActionContent.ActionTypeMap.get(str);
            // Every non-null action type has to be a key in ActionTypeMap, otherwise this throws.
            Intrinsics.checkNotNull(resId);
            actionTypeLiveData.i(resources.getString(((Number) resId).intValue()));
        }
    }
}
