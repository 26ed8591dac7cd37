/*
 * Handles three scan-search callbacks in one function object, picked by index. With 0 it flips the
 * stored code-select mode, reloads the scanner fragment if one is attached, and updates the
 * on-screen toggle. With 1 it handles a help-dialog request. Any other index handles toolbar menu
 * items and opens the scan settings screen for the settings entry. Every branch returns Unit.
 */
package app.scan;

import kotlin.Unit;

import app.databinding.ScanOptionsBinding2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import app.barcodescanning.BarcodeScanningFragment;

import app.dialog.BarcodeHelpDialog;

import preferences.AppPreferences;

import android.content.Intent;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.ui.scan.ScanSettingActivity;
import com.norvirix.twics.inventorymanager.ui.scansearch.barcode.ScanSearchBarcodeActivity;

public final class ScanSearchActionHandler extends Lambda implements Function1 {

    public final int index;
    public final ScanSearchBarcodeActivity activity;

    public ScanSearchActionHandler(ScanSearchBarcodeActivity activity, int index) {
        super(1);
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        ScanSearchBarcodeActivity activity = this.activity;
        switch (this.index) {
            case 0: {
                // The incoming Boolean is ignored; the new mode is the inverse of the saved
                // preference.
                Boolean value = (Boolean) obj;
                boolean enabled = !AppPreferences.isCodeSelectMode(activity);
                AppPreferences.setCodeSelectMode(activity, enabled);
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                // The fragment is found by using its simple class name as the tag. If it is not
                // attached, the preference still changes and only the reload is skipped.
                BarcodeScanningFragment fragment = (BarcodeScanningFragment) fragmentManager.findFragmentByTag(BarcodeScanningFragment.class.getSimpleName());
                if (fragment != null) {
                    fragment.reloadSettings();
                }
                ScanOptionsBinding2 scanOptionsBinding = activity.binding;
                if (scanOptionsBinding != null) {
                    scanOptionsBinding.scanOptionView.setToggle(enabled);
                } else {
                    // binding behaves like a lateinit property: if it is unassigned this throws,
                    // and the preference has already been toggled by then.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            break;
            case 1: {
                Boolean show = (Boolean) obj;
                int initialValue = ScanSearchBarcodeActivity.INITIAL_VALUE;
                ((ScanSearchViewModel) activity.getViewModel()).dialogRequest.setValue(null);
                Intrinsics.checkNotNull(show);
                // Only true shows BarcodeHelpDialog; false only clears the request.
                if (show.booleanValue()) {
                    new BarcodeHelpDialog().R0(activity.getSupportFragmentManager(), "I8.d");
                }
            }
            break;
            default: {
                MenuItem menuItem = (MenuItem) obj;
                // A null menu item gives a null id and falls through with no action, and so does
                // any item other than scan_settings.
                Integer itemId = menuItem != null ? Integer.valueOf(menuItem.getItemId()) : null;
                if (itemId != null && itemId.intValue() == R.id.scan_settings) {
                    int initialValue = ScanSearchBarcodeActivity.INITIAL_VALUE;
                    activity.getClass();
                    activity.logEvent("スキャン検索（コード）", "設定", null);
                    // The settings intent replaces the activity's own intent and carries
                    // ARG_PURPOSE set to PURPOSE_SEARCH. It is then launched through
                    // resultLauncher, so the settings result returns to the callback that launcher
                    // was registered with.
                    activity.setIntent(new Intent(activity, ScanSettingActivity.class));
                    activity.getIntent().putExtra("ARG_PURPOSE", "PURPOSE_SEARCH");
                    Intent intent = activity.getIntent();
                    activity.resultLauncher.launch(intent);
                    return unit;
                }
            }
            break;
        }
        return unit;
    }
}
