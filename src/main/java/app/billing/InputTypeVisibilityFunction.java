/*
 * Six mapping functions, chosen by variant. Each turns the edited CustomActionContent's input type
 * into the value of one MediatorLiveData in CustomActionEditViewModel, whose constructor wires
 * variants 0 to 5 to its content source. Every branch writes its result with setValue and returns
 * Unit. A null content gives each field its off or default value, so the form shows plain
 * single-line text settings with no date or place input until content is set. The input type
 * strings are compared against InventoryAttributeType names, except Place, which is a literal.
 */
package app.billing;

import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.LiveData;

import com.norvirix.twics.inventorymanager.data.entity.CustomActionContent;
import com.norvirix.twics.inventorymanager.model.InventoryAttribute;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InputTypeVisibilityFunction extends Lambda implements Function1 {
    /**
     * 0 sets isDateInput, 1 isTextInput, 2 isPlaceInput, 3 inputTypeFlags, 4 inputFilter, and any
     * other value sets maxLinesValue.
     */
    public final int variant;
    public final CustomActionEditViewModel owner;

    public InputTypeVisibilityFunction(CustomActionEditViewModel customActionEditViewModel, int variant) {
        super(1);
        this.variant = variant;
        this.owner = customActionEditViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        String str;
        Integer num;
        Boolean bool;
        Integer maxLines;
        Boolean bool2;
        switch (this.variant) {
            case 0:
                CustomActionContent customActionContent = (CustomActionContent) obj;
                MutableLiveData isDateInput = (MutableLiveData) this.owner.isDateInput;
                if (customActionContent == null) {
                    bool = Boolean.FALSE;
                } else {
                    String inputType = customActionContent.getInputType();
                    // Both Date and Selectable give TRUE, so a Selectable attribute shares the
                    // date input's visibility.
                    if (Intrinsics.areEqual(inputType, InventoryAttribute.InventoryAttributeType.Date.toString())) {
                        bool = Boolean.TRUE;
                    } else if (Intrinsics.areEqual(inputType, InventoryAttribute.InventoryAttributeType.Selectable.toString())) {
                        bool = Boolean.TRUE;
                    } else {
                        bool = Boolean.FALSE;
                    }
                }
                // setValue notifies observers synchronously, so this must run on the main thread,
                // where content's changes are delivered.
                isDateInput.setValue(bool);
                return Unit.INSTANCE;
            case 1:
                CustomActionContent customActionContent2 = (CustomActionContent) obj;
                MutableLiveData isTextInput = (MutableLiveData) this.owner.isTextInput;
                if (customActionContent2 == null) {
                    bool2 = Boolean.FALSE;
                } else {
                    String inputType2 = customActionContent2.getInputType();
                    // SingleLine, MultiLine, Number and Place all count as text input, so a Place
                    // content shows both the text input and the place input.
                    if (Intrinsics.areEqual(inputType2, InventoryAttribute.InventoryAttributeType.SingleLine.toString())) {
                        bool2 = Boolean.TRUE;
                    } else if (Intrinsics.areEqual(inputType2, InventoryAttribute.InventoryAttributeType.MultiLine.toString())) {
                        bool2 = Boolean.TRUE;
                    } else if (Intrinsics.areEqual(inputType2, InventoryAttribute.InventoryAttributeType.Number.toString())) {
                        bool2 = Boolean.TRUE;
                    } else if (Intrinsics.areEqual(inputType2, "Place")) {
                        bool2 = Boolean.TRUE;
                    } else {
                        bool2 = Boolean.FALSE;
                    }
                }
                isTextInput.setValue(bool2);
                return Unit.INSTANCE;
            case 2:
                CustomActionContent customActionContent3 = (CustomActionContent) obj;
                MutableLiveData isPlaceInput = (MutableLiveData) this.owner.isPlaceInput;
                if (customActionContent3 == null) {
                    isPlaceInput.setValue(Boolean.FALSE);
                } else {
                    // Only the exact Place type gives TRUE; null content gives FALSE.
                    isPlaceInput.setValue(Intrinsics.areEqual(customActionContent3.getInputType(), "Place") ? Boolean.TRUE : Boolean.FALSE);
                }
                return Unit.INSTANCE;
            case 3:
                CustomActionContent customActionContent4 = (CustomActionContent) obj;
                // Null content, and any type other than Number or MultiLine, gives 1. Number gives
                // 2. MultiLine gives 131073, which is 131072 + 1: Android's multi-line text flag
                // added to the plain text class value 1.
                Integer num2 = 1;
                MutableLiveData inputTypeFlags = (MutableLiveData) this.owner.inputTypeFlags;
                if (customActionContent4 == null) {
                    inputTypeFlags.setValue(num2);
                } else {
                    String inputType3 = customActionContent4.getInputType();
                    if (Intrinsics.areEqual(inputType3, InventoryAttribute.InventoryAttributeType.Number.toString())) {
                        num = 2;
                    } else if (Intrinsics.areEqual(inputType3, InventoryAttribute.InventoryAttributeType.MultiLine.toString())) {
                        num = 131073;
                    } else {
                        num = num2;
                    }
                    inputTypeFlags.setValue(num);
                }
                return Unit.INSTANCE;
            case 4:
                CustomActionContent customActionContent5 = (CustomActionContent) obj;
                MutableLiveData inputFilter = (MutableLiveData) this.owner.inputFilter;
                if (customActionContent5 == null) {
                    inputFilter.setValue(null);
                } else {
                    if (Intrinsics.areEqual(customActionContent5.getInputType(), InventoryAttribute.InventoryAttributeType.Number.toString())) {
                        // Number input allows only digits, comma, dot and minus. Every other type,
                        // and null content, set the filter to null.
                        str = "0123456789,.-";
                    } else {
                        str = null;
                    }
                    inputFilter.setValue(str);
                }
                return Unit.INSTANCE;
            default:
                CustomActionContent customActionContent6 = (CustomActionContent) obj;
                Integer num3 = 1;
                MutableLiveData maxLinesValue = (MutableLiveData) this.owner.maxLinesValue;
                if (customActionContent6 == null) {
                    maxLinesValue.setValue(num3);
                } else {
                    if (Intrinsics.areEqual(customActionContent6.getInputType(), InventoryAttribute.InventoryAttributeType.MultiLine.toString())) {
                        // MultiLine gets Integer.MAX_VALUE, so the line count is effectively
                        // unbounded. Every other type, and null content, are held to one line.
                        maxLines = Integer.MAX_VALUE;
                    } else {
                        maxLines = num3;
                    }
                    maxLinesValue.setValue(maxLines);
                }
                return Unit.INSTANCE;
        }
    }
}
