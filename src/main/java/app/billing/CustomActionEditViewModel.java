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

    public final MutableLiveData<CustomActionContent> content = new MutableLiveData();

    public final MutableLiveData<String> contentName = new MutableLiveData();

    public final MutableLiveData<String> actionTypeText = new MutableLiveData();

    public final MutableLiveData dateValue = new MutableLiveData("");

    public final MutableLiveData<String> textValue = new MutableLiveData();

    public final MutableLiveData placeValue = new MutableLiveData();

    public final MediatorLiveData<Boolean> isDateInput = new MediatorLiveData();

    public final MediatorLiveData<Boolean> isTextInput = new MediatorLiveData();

    public final MediatorLiveData<Boolean> isPlaceInput = new MediatorLiveData();

    public final MediatorLiveData<Integer> inputTypeFlags = new MediatorLiveData();

    public final MediatorLiveData<String> inputFilter = new MediatorLiveData();

    public final MediatorLiveData<Integer> maxLinesValue = new MediatorLiveData();

    /** The content being edited; the same LiveData as content, so the derived fields follow it. */
    public final MutableLiveData<CustomActionContent> selectedContent = content;

    /** The value typed or picked for the action (value_to_set); the same LiveData as textValue. */
    public final MutableLiveData<String> actionTypeLabel = textValue;

    /** The value text as the field watcher writes it; the same LiveData as textValue. */
    public final MutableLiveData<String> contentText = textValue;

    /** The value text as the clear button empties it (app/versions/BindingAction onClear); the same LiveData as textValue. */
    public final MutableLiveData<String> inputText = textValue;

    /** Label of the chosen action type; the same LiveData as actionTypeText (see setActionType). */
    public final MutableLiveData<String> nameText = actionTypeText;

    /** Display label of the chosen target attribute; the same LiveData as contentName. */
    public final MutableLiveData<String> selectedContentLabel = contentName;

    /** Whether the value field takes input. */
    public final MutableLiveData<Boolean> isSaveEnabled = new MutableLiveData<>(Boolean.TRUE);

    /** True while a place list is being fetched for a Place input. */
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(Boolean.FALSE);

    /** Set to TRUE to open the option list of a Selectable attribute. */
    public final MutableLiveData<Boolean> isSelectableOptionInput = new MutableLiveData<>(Boolean.FALSE);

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
            ((MutableLiveData) contentLiveData).setValue(customActionContent);
        }
        if (str != null) {
            LiveData actionTypeLiveData = this.actionTypeText;
            Object resId = CustomActionContent.ActionTypeMap.get(str);
            // Every non-null action type has to be a key in ActionTypeMap, otherwise this throws.
            Intrinsics.checkNotNull(resId);
            ((MutableLiveData) actionTypeLiveData).setValue(resources.getString(((Number) resId).intValue()));
        }
    }
}
