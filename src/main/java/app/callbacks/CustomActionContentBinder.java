/*
 * Applies a value delivered through a one-argument callback to the custom action content screen.
 * For action id 6, the incoming object is cast to String and stored as the value to set on the
 * view model's currently selected content. Any other id leaves the content unchanged, and the
 * function returns Unit in every case.
 */
package app.callbacks;

import com.norvirix.twics.inventorymanager.activity.CustomActionContentActivity;
import com.norvirix.twics.inventorymanager.data.entity.CustomActionContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CustomActionContentBinder extends Lambda implements Function1 {
    public final int actionId;
    public final CustomActionContentActivity activity;

    public CustomActionContentBinder(CustomActionContentActivity customActionContentActivity, int actionId) {
        // Declares an arity of one to the Kotlin Lambda base class, matching Function1.
        super(1);
        this.actionId = actionId;
        this.activity = customActionContentActivity;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        final CustomActionContentActivity customActionContentActivity = this.activity;
        switch (this.actionId) {
            case 6:
                CustomActionContent customActionContent2 = customActionContentActivity.mViewModel.selectedContent.getValue();
                // With no content selected, the value is dropped; a non-String argument would
                // throw ClassCastException at the cast below.
                if (customActionContent2 != null) {
                    customActionContent2.value_to_set = (String) obj;
                }
                break;
            // The other branches stand in CustomActionContentBinder.2.java (out of the build): they
            // are written against the older screen's binding and getters.
        }
        return Unit.INSTANCE;
    }
}
