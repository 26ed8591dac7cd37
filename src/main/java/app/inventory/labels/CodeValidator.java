/*
 * Turns an input string into its validation message. It builds ValueLookup checks chosen by type,
 * hands them to PlanUpgradeDialog.firstError, records in hasWarning whether the message is
 * non-empty and returns the message. Type 0 uses checks 0 and 1 and type 1 uses checks 2 and 3,
 * which apply the same length limit of 200 and limit of 1000000000. Any other type uses checks 4
 * to 6, for number, decimals and range.
 */
package app.inventory.labels;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.common.PlanUpgradeDialog;

import app.validation.Source;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Runs the checks for a code, title or quantity and flags the state when one of them returns a message. */
public final class CodeValidator extends Lambda implements Function1 {
    public final int type;
    public final Context context;
    public final MutableState hasWarning;

    public CodeValidator(Context context, MutableState mutableState, int i) {
        super(1);
        this.type = i;
        this.context = context;
        this.hasWarning = mutableState;
    }

    @Override
    public final Object invoke(Object input) {
        String it;
        switch (this.type) {
            case 0:
                it = (String) input;
                Source[] promotions = {new ValueLookup(this.context, it, 0), new ValueLookup(this.context, it, 1)};
                String ret = PlanUpgradeDialog.firstError(CollectionsKt.listOf(promotions));
                // An empty message sets the warning to false, so corrected input clears an earlier
                // warning.
                this.hasWarning.setValue(Boolean.valueOf(ret.length() > 0));
                return ret;
            case 1:
                String title = (String) input;
                Source[] promotions0 = {new ValueLookup(this.context, title, 2), new ValueLookup(this.context, title, 3)};
                String ret0 = PlanUpgradeDialog.firstError(CollectionsKt.listOf(promotions0));
                this.hasWarning.setValue(Boolean.valueOf(ret0.length() > 0));
                return ret0;
            default:
                it = (String) input;
                Source[] promotions1 = {new ValueLookup(this.context, it, 4), new ValueLookup(this.context, it, 5), new ValueLookup(this.context, it, 6)};
                String ret1 = PlanUpgradeDialog.firstError(CollectionsKt.listOf(promotions1));
                this.hasWarning.setValue(Boolean.valueOf(ret1.length() > 0));
                return ret1;
        }
    }
}
