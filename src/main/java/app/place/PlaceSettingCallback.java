/*
 * Dispatches callbacks of the place settings screen through one Kotlin one-argument function
 * chosen by kind. Kind 0 receives the observed place list and redraws the adapter when deleting is
 * allowed. Kind 1 stores the selected place as the result and closes the screen when told to
 * finish. Any other kind handles a menu tap: unless the user is restricted, it opens a text input
 * dialog whose positive answer goes to the activity's result callback.
 */
package app.place;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.settings.SettingListAdapter;

import android.os.Bundle;
import android.view.MenuItem;

import app.concurrent.ThreadLocalValues;
import app.device.AppUtils;
import app.dialog.InputDialogFragment;
import inventorymanager.ui.util.ActivityUtils;
import com.norvirix.twics.inventorymanager.ui.place.PlaceSettingActivity;

import java.util.List;

public final class PlaceSettingCallback extends Lambda<Object> implements Function1<Object, Object> {
    /**
     * 0 and 1 pick their own branches; any other value is treated as a menu-item callback.
     */
    public final int kind;
    public final PlaceSettingActivity activity;

    public PlaceSettingCallback(PlaceSettingActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        PlaceSettingActivity placeSettingActivity = this.activity;
        Unit unit = Unit.INSTANCE;
        switch (kind) {

            case 0:
                List list = (List) obj;
                int resultCode = PlaceSettingActivity.DEFAULT_RESULT_CODE;

                // Only the canDelete flag decides whether the adapter is notified; while it is
                // false, list changes are not redrawn here.
                if (((PlaceSettingViewModel) placeSettingActivity.getViewModel()).canDelete) {
                    SettingListAdapter baseAdapter2 = placeSettingActivity.adapter;
                    // adapter is late-initialized. If it is still null, the Kotlin runtime throws
                    // UninitializedPropertyAccessException.
                    if (baseAdapter2 != null) {
                        baseAdapter2.notifyDataSetChanged();
                    } else {

                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                }
                return unit;
            case 1:
                // A null Boolean argument would throw on unboxing.
                boolean finish = ((Boolean) obj).booleanValue();
                if (finish) {
                    int finishCode = PlaceSettingActivity.DEFAULT_RESULT_CODE;
                    // The result is stored before finish(), so it is in place when the screen
                    // closes.
                    placeSettingActivity.putSelectedPlaceResult();
                    placeSettingActivity.finish();

                }
                return unit;
            default:
                Integer itemId = null;
                MenuItem menuItem = (MenuItem) obj;
                if (menuItem != null) {
                    itemId = Integer.valueOf(menuItem.getItemId());
                } else {
                    itemId = null;
                }

                // A null item and any other id are ignored.
                if (itemId != null && itemId.intValue() == 2131297452) {


                    // Restricted users get a notice instead of the dialog.
                    if (ActivityUtils.isRestricted(placeSettingActivity)) {
                        ActivityUtils.showRestrictedNotice(placeSettingActivity);

                    } else {
                        int dialogCode = PlaceSettingActivity.DEFAULT_RESULT_CODE;
                        Bundle bundle = new Bundle();
                        ThreadLocalValues threadLocalValues = AppUtils.decimalFormat;
                        // The dialog starts with an empty input of type String, a cancel button
                        // and a complete button.
                        bundle.putString("INPUT_VALUE_KEY", "");
                        bundle.putString("INPUT_TYPE_KEY", "String");
                        String title = placeSettingActivity.getString(2131887446);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                        bundle.putString("TITLE_KEY", title);
                        String cancelText = placeSettingActivity.getString(2131886240);
                        Intrinsics.checkNotNullExpressionValue(cancelText, "getString(...)");
                        bundle.putString("NEGATIVE_BUTTON_TEXT_KEY", cancelText);
                        String completeText = placeSettingActivity.getString(2131886123);
                        Intrinsics.checkNotNullExpressionValue(completeText, "getString(...)");
                        bundle.putString("POSITIVE_BUTTON_TEXT_KEY", completeText);
                        InputDialogFragment inputDialog = new InputDialogFragment();
                        inputDialog.setArguments(bundle);
                        // Only the positive listener is set; the cancel listener is cleared.
                        inputDialog.setCancelListener(null);
                        inputDialog.setPositiveListener(placeSettingActivity.getResultCallback());
                        inputDialog.show(placeSettingActivity.getSupportFragmentManager(), null);

                    }
                }
                return unit;

        }

    }
}
