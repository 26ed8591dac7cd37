/*
 * Function object for a custom action input row, whose behaviour is chosen by cd. With 0 it
 * handles a tap on the row's MaterialButton. Any other value stores the given string as the
 * input's each-time value.
 */
package app.adapter;

import app.billing.EachTimeViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.android.material.button.MaterialButton;

public final class InputActionHandler extends Lambda implements Function1 {
    public final int cd;
    public final EachTimeViewModel model;

    public InputActionHandler(EachTimeViewModel model, int cd) {
        super(1);
        this.cd = cd;
        this.model = model;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.cd) {
            case 0:
                MaterialButton p0 = (MaterialButton) obj;
                Intrinsics.checkNotNullParameter(p0, "it");
                // Only an input of type "Place" reacts, by setting placeSelectRequested to true. A
                // tap on any other input type changes nothing.
                if (Intrinsics.areEqual(this.model.attributeInput.getInputType(), "Place")) {
                    this.model.placeSelectRequested.setValue(true);
                }
                return Unit.INSTANCE;
            case 1:{
                // The argument must be a String or null, and it is stored unchanged on the model's
                // attributeInput.
                String value = (String) obj;
                model.attributeInput.input_value_each_time = (value);
                return Unit.INSTANCE;
            }
            default: {
                String value = (String) obj;
                model.attributeInput.input_value_each_time = (value);
                return Unit.INSTANCE;
            }
        }
    }
}
