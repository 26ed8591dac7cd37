/*
 * Holds three observer or listener bodies for UnitSettingActivity in one Function1, chosen by
 * kind: 0 reacts to a new list, 1 to a Boolean flag, and any other value to a menu item. Each
 * branch returns kotlin.Unit so the object fits wherever a one-argument Kotlin function is
 * expected. The add menu path either shows a notice or opens the input dialog whose positive
 * button goes to the activity's unitInputListener.
 */
package app.settings;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.recyclerview.widget.RecyclerView;

import app.concurrent.ThreadLocalValues;
import app.device.AppUtils;
import app.dialog.InputDialogFragment;
import inventorymanager.ui.util.ActivityUtils;

import android.os.Bundle;
import android.view.MenuItem;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.ui.unit.UnitSettingActivity;

import java.util.List;

public final class SettingsActivityLambda extends Lambda implements Function1 {
    public final int kind;
    public final UnitSettingActivity activity;

    public SettingsActivityLambda(UnitSettingActivity unitSettingActivity, int i) {
        // Arity 1 matches Function1.
        super(1);
        this.kind = i;
        this.activity = unitSettingActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        UnitSettingActivity unitSettingActivity = this.activity;
        int i = 0;
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                int defaultFlag = UnitSettingActivity.DEFAULT_FLAG;
                SettingViewModel settingViewModel = (SettingViewModel) unitSettingActivity.getViewModel();
                // The refresh rests on dirty alone: while it is set the whole adapter is redrawn
                // with notifyDataSetChanged, otherwise nothing happens here.
                if (settingViewModel.dirty) {
                    RecyclerView.Adapter adapter = unitSettingActivity.adapter;
                    // The adapter must be assigned before this observer first fires, or the
                    // uninitialized-property error is thrown.
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    adapter.notifyDataSetChanged();
                }
                return unit;
            case 1:
                Boolean bool = (Boolean) obj;
                // A null Boolean throws here rather than counting as false.
                Intrinsics.checkNotNull(bool);
                if (bool.booleanValue()) {
                    int defaultFlag2 = UnitSettingActivity.DEFAULT_FLAG;
                    // The selected unit is reported before the activity finishes.
                    unitSettingActivity.finishWithSelectedUnit();
                    unitSettingActivity.finish();
                }
                return unit;
            default:
                MenuItem menuItem = (MenuItem) obj;
                // A null menu item is treated as id 0 before the comparison.
                if (menuItem != null) {
                    i = menuItem.getItemId();
                }
                // Boxing both sides gives the same result as a plain int comparison.
                boolean isAddItem = Integer.valueOf(i).equals(Integer.valueOf((int) R.id.add));
                int defaultFlag3 = UnitSettingActivity.DEFAULT_FLAG;
                if (isAddItem) {
                    // When shouldShowNotice holds, the notice is shown instead of the dialog, so
                    // no unit can be added on that path.
                    if (ActivityUtils.shouldShowNotice(unitSettingActivity)) {
                        ActivityUtils.showNotice(unitSettingActivity);
                    } else {
                        Bundle bundle = new Bundle();
                        ThreadLocalValues threadLocalValues = AppUtils.decimalFormat;
                        // The dialog opens with empty String input; its title and button labels
                        // come from string resources.
                        bundle.putString("INPUT_VALUE_KEY", "");
                        bundle.putString("INPUT_TYPE_KEY", "String");
                        String string = unitSettingActivity.getString(2131887447);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        bundle.putString("TITLE_KEY", string);
                        String string2 = unitSettingActivity.getString(2131886240);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        bundle.putString("NEGATIVE_BUTTON_TEXT_KEY", string2);
                        String string3 = unitSettingActivity.getString(2131886123);
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                        bundle.putString("POSITIVE_BUTTON_TEXT_KEY", string3);
                        InputDialogFragment inputDialog = new InputDialogFragment();
                        inputDialog.setArguments(bundle);
                        // No negative listener is set; only the positive button reports back to
                        // the activity.
                        inputDialog.negativeListener = null;
                        inputDialog.positiveListener = unitSettingActivity.unitInputListener;
                        inputDialog.show(unitSettingActivity.getSupportFragmentManager(), null);
                    }
                }
                return unit;
        }
    }
}
