/*
 * A single function object serves every callback of the split input screen and picks its behaviour
 * by a caseIndex fixed at construction. Case 0 enables or greys out the card view, and case 1
 * passes back presses to confirmExit. The odd cases from 3 to 9 open a date picker seeded with the
 * split's current value and hand it a new instance whose index is one lower, so the picked string
 * comes back through the matching even case. The even cases write that string into the view model
 * and refresh its changed and dirty flags. Any other index saves: it logs an event, returns the
 * working split in a result intent and finishes the activity.
 */
package app.cysavel.split;

import androidx.activity.OnBackPressedCallback;

import app.databinding.FormBinding2;

import android.content.Intent;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.norvirix.twics.inventorymanager.InventoryManagerApplication;
import com.norvirix.twics.inventorymanager.ui.cysavel_and_receive.split.CysaVelAndReceiveSplitInputActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.norvirix.twics.inventorymanager.R;

/**
 * Extends the Kotlin Lambda base with arity 1, so an instance can go wherever a one-argument
 * Kotlin function is expected.
 */
public final class SplitInputCallback extends Lambda<Unit> implements Function1<Object, Unit> {

    /**
     * Selects the branch of invoke: 0 to 9 each have their own case, and every other value,
     * negatives included, runs the save branch.
     */
    public final int caseIndex;
    public final CysaVelAndReceiveSplitInputActivity activity;

    public SplitInputCallback(CysaVelAndReceiveSplitInputActivity cysaVelAndReceiveSplitInputActivity, int i10) {
        super(1);
        this.caseIndex = i10;
        this.activity = cysaVelAndReceiveSplitInputActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        CysaVelAndReceiveSplitInputActivity cysaVelAndReceiveSplitInputActivity = this.activity;
        switch (this.caseIndex) {
            case 0:
                Boolean bool = (Boolean) obj;
                FormBinding2 formBinding2 = cysaVelAndReceiveSplitInputActivity.binding;
                // Each access re-checks the binding and throws
                // UninitializedPropertyAccessException if the activity has not assigned it yet.
                if (formBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // A null Boolean throws NullPointerException here instead of being treated as
                // false.
                Intrinsics.checkNotNull(bool);
                boolean booleanValue = bool;
                formBinding2.cardView.setEnabled(booleanValue);
                FormBinding2 formBinding22 = cysaVelAndReceiveSplitInputActivity.binding;
                if (formBinding22 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                formBinding22.cardView.setClickable(bool.booleanValue());
                FormBinding2 formBinding23 = cysaVelAndReceiveSplitInputActivity.binding;
                if (formBinding23 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Example: TRUE gives the activity_utils_colors background and FALSE gives
                // pdf_activity_color_res_2, so the colour always matches the enabled state set
                // above.
                formBinding23.cardView.setCardBackgroundColor(ContextCompat.getColor(cysaVelAndReceiveSplitInputActivity, bool.booleanValue() ? R.color.activity_utils_colors : R.color.pdf_activity_color_res_2));
                return unit;
            case 1:
                // Handles back presses by delegating to confirmExit; the callback argument must
                // not be null.
                Intrinsics.checkNotNullParameter((OnBackPressedCallback) obj, "$this$addCallback");
                int flag = CysaVelAndReceiveSplitInputActivity.DEFAULT_FLAG;
                cysaVelAndReceiveSplitInputActivity.confirmExit();
                return unit;
            case 2:
                // Result of the picker opened by case 3, passed on to setDate1, which also
                // refreshes date1Text, date1Changed and dirty.
                String str = (String) obj;
                int flag2 = CysaVelAndReceiveSplitInputActivity.DEFAULT_FLAG;
                ((CysaVelSplitViewModel) cysaVelAndReceiveSplitInputActivity.getViewModel()).setDate1(str);
                return unit;
            case 3:
                Intrinsics.checkNotNullParameter((LinearLayoutCompat) obj, "it");
                int flag3 = CysaVelAndReceiveSplitInputActivity.DEFAULT_FLAG;
                // Seeds the picker with the current date, which may be null, and passes false
                // where the estimated-date pickers pass true.
                CysaVelAndReceiveSplitInputActivity.showDatePicker(cysaVelAndReceiveSplitInputActivity, ((CysaVelSplitViewModel) cysaVelAndReceiveSplitInputActivity.getViewModel()).getItemSplit().getDate(), false, new SplitInputCallback(cysaVelAndReceiveSplitInputActivity, 2));
                return unit;
            case 4:
                String str2 = (String) obj;
                int flag4 = CysaVelAndReceiveSplitInputActivity.DEFAULT_FLAG;
                CysaVelSplitViewModel cysaVelSplitViewModel = (CysaVelSplitViewModel) cysaVelAndReceiveSplitInputActivity.getViewModel();
                // Repeats the steps of setDate1 inline for the estimated date: store the value,
                // publish the formatted form to flag1Value, compare with the original, then
                // recompute dirty.
                cysaVelSplitViewModel.getItemSplit().setEstimatedDate(str2);
                cysaVelSplitViewModel.flag1Value.setValue(cysaVelSplitViewModel.getItemSplit().getFormattedEstimatedDate());
                cysaVelSplitViewModel.flag1Changed.setValue(!Intrinsics.areEqual(cysaVelSplitViewModel.getItemSplit().getEstimatedDate(), cysaVelSplitViewModel.getOriginalItemSplit().getEstimatedDate()));
                cysaVelSplitViewModel.dirty.setValue(!cysaVelSplitViewModel.getItemSplit().equals(cysaVelSplitViewModel.getOriginalItemSplit()));
                return unit;
            case 5:
                Intrinsics.checkNotNullParameter((LinearLayoutCompat) obj, "it");
                int flag5 = CysaVelAndReceiveSplitInputActivity.DEFAULT_FLAG;
                // Seeds the picker with the estimated date and passes true, the same flag that
                // case 9 passes.
                CysaVelAndReceiveSplitInputActivity.showDatePicker(cysaVelAndReceiveSplitInputActivity, ((CysaVelSplitViewModel) cysaVelAndReceiveSplitInputActivity.getViewModel()).getItemSplit().getEstimatedDate(), true, new SplitInputCallback(cysaVelAndReceiveSplitInputActivity, 4));
                return unit;
            case 6:
                // Result of the picker opened by case 7, forwarded to setDate2.
                String str3 = (String) obj;
                int flag6 = CysaVelAndReceiveSplitInputActivity.DEFAULT_FLAG;
                ((CysaVelSplitViewModel) cysaVelAndReceiveSplitInputActivity.getViewModel()).setDate2(str3);
                return unit;
            case 7:
                Intrinsics.checkNotNullParameter((LinearLayoutCompat) obj, "it");
                int flag7 = CysaVelAndReceiveSplitInputActivity.DEFAULT_FLAG;
                // Seeds the second date picker from getDeliveryDate2, the same field that setDate2
                // compares against the original.
                CysaVelAndReceiveSplitInputActivity.showDatePicker(cysaVelAndReceiveSplitInputActivity, ((CysaVelSplitViewModel) cysaVelAndReceiveSplitInputActivity.getViewModel()).getItemSplit().getDeliveryDate2(), false, new SplitInputCallback(cysaVelAndReceiveSplitInputActivity, 6));
                return unit;
            case 8:
                String str4 = (String) obj;
                int flag8 = CysaVelAndReceiveSplitInputActivity.DEFAULT_FLAG;
                CysaVelSplitViewModel cysaVelSplitViewModel2 = (CysaVelSplitViewModel) cysaVelAndReceiveSplitInputActivity.getViewModel();
                // Inline update for the second estimated date; its text goes to flag2Value and its
                // change flag is memo2Changed.
                cysaVelSplitViewModel2.getItemSplit().setEstimatedDate2(str4);
                cysaVelSplitViewModel2.flag2Value.setValue(cysaVelSplitViewModel2.getItemSplit().getFormattedEstimatedDate2());
                cysaVelSplitViewModel2.memo2Changed.setValue(!Intrinsics.areEqual(cysaVelSplitViewModel2.getItemSplit().getEstimatedDate2(), cysaVelSplitViewModel2.getOriginalItemSplit().getEstimatedDate2()));
                cysaVelSplitViewModel2.dirty.setValue(!cysaVelSplitViewModel2.getItemSplit().equals(cysaVelSplitViewModel2.getOriginalItemSplit()));
                return unit;
            case 9:
                Intrinsics.checkNotNullParameter((LinearLayoutCompat) obj, "it");
                int flag9 = CysaVelAndReceiveSplitInputActivity.DEFAULT_FLAG;
                // Opens the picker for the second estimated date, which answers through case 8.
                CysaVelAndReceiveSplitInputActivity.showDatePicker(cysaVelAndReceiveSplitInputActivity, ((CysaVelSplitViewModel) cysaVelAndReceiveSplitInputActivity.getViewModel()).getItemSplit().getEstimatedDate2(), true, new SplitInputCallback(cysaVelAndReceiveSplitInputActivity, 8));
                return unit;
            default:
                // Save branch: any caseIndex outside 0 to 9 lands here, with the clicked CardView
                // as its argument.
                Intrinsics.checkNotNullParameter((CardView) obj, "it");
                InventoryManagerApplication application = InventoryManagerApplication.instance;
                int flag10 = CysaVelAndReceiveSplitInputActivity.DEFAULT_FLAG;
                // Logs the first message only when inbound is exactly TRUE; null and FALSE log the
                // second, and the extra argument is passed as null.
                application.logGeneralEvent(Intrinsics.areEqual(((CysaVelSplitViewModel) cysaVelAndReceiveSplitInputActivity.getViewModel()).inbound.getValue(), Boolean.TRUE) ? "入庫データの物品の分割内容入力を保存" : "出庫データの物品の分割内容入力を保存", null);
                Intent intent = new Intent();
                // Returns the working split, not the original, under the key item_split for the
                // caller to read.
                intent.putExtra("item_split", ((CysaVelSplitViewModel) cysaVelAndReceiveSplitInputActivity.getViewModel()).getItemSplit());
                // -1 is Activity.RESULT_OK; the result must be set before finish so that the
                // caller receives it.
                cysaVelAndReceiveSplitInputActivity.setResult(-1, intent);
                cysaVelAndReceiveSplitInputActivity.finish();
                return unit;
        }
    }
}
