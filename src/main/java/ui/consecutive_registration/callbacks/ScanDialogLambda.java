/*
 * Groups four one-argument callbacks for the consecutive-registration screen into one Function1,
 * chosen by kind. Kind 0 stores a scan option flag, and kind 1 shows a confirm dialog about
 * replacing a stock. Kind 2 shows a duplicated-scan dialog with take-photo and pick-from-album
 * buttons. Any other kind, given true, schedules an incremental sync, sets up a success toast, and
 * finishes the activity.
 */
package ui.consecutive_registration.callbacks;

import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import dialog.ConfirmDialogBuilder;

import app.dialog.SimpleButtonItem;

import app.dispatch5.TaggedHandler;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.consecutive_registration.ConsecutiveRegistrationScanActivity;
import com.norvirix.twics.inventorymanager.ui.consecutive_registration.ConsecutiveRegistrationScanViewModel;

import io.github.muddz.styleabletoast.StyleableToast;

import app.dialog.MessageItem;

import app.dispatch6.SharedPrefs;

import app.sync2.SyncMode;

import app.utils.SyncScheduler;

import analytics.AnalyticsHub;

import preferences.AppPreferences;

import kotlin.collections.CollectionsKt;

public final class ScanDialogLambda extends Lambda implements Function1 {

    /**
     * Values 0, 1 and 2 pick the matching case, and every other value takes the sync-and-finish
     * path.
     */
    public final int kind;
    public final ConsecutiveRegistrationScanActivity activity;

    public ScanDialogLambda(ConsecutiveRegistrationScanActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object input) {
        switch (kind) {
            case 0:
                // A null input throws on unboxing here.
                boolean mode = (Boolean) input;
                AppPreferences.setScanOption(activity, mode);
                return Unit.INSTANCE;
            case 1:
                Stock card = (Stock) input;
                ConfirmDialogBuilder sStockReplaceMessage = new ConfirmDialogBuilder(1);
                ConsecutiveRegistrationScanActivity self = activity;
                FragmentManager fragmentManager = self.getSupportFragmentManager();
                String string = self.getString(R.string.StockReplaceTitle);
                String title;
                // A null stock or a null title puts an empty string into the replace message
                // format.
                if (card == null || (title = card.getTitle()) == null) {
                    title = "";
                }
                String string2 = self.getString(R.string.StockReplaceMessage, title);
                String string3 = self.getString(android.R.string.ok);
                String string4 = self.getString(android.R.string.cancel);
                SharedPrefs sharedPrefs = new SharedPrefs(24, self, card);
                Intrinsics.checkNotNull(fragmentManager);
                Intrinsics.checkNotNull(string);
                // The dialog is tagged with the activity name and uses the standard OK and Cancel
                // labels; the SharedPrefs instance built with the stock is passed along as the
                // dialog argument.
                ConfirmDialogBuilder.show(sStockReplaceMessage, fragmentManager, "ConsecutiveRegistrationScanActivity", null, string, string2, sharedPrefs, string3, string4, 0, null, false, null, null, null, false, 65284);
                ConsecutiveRegistrationScanViewModel model = (ConsecutiveRegistrationScanViewModel) self.getViewModel();
                AnalyticsHub.instance.getClass();
                TaggedHandler.logError(new Object[0]);
                // savedLive receives null right after the dialog is shown, so its observers must
                // accept a null value.
                model.getSavedLive().postValue(null);
                return Unit.INSTANCE;
            case 2:
                String commonId = (String) input;
                Intrinsics.checkNotNullParameter(commonId, "commonId");
                // An empty common id shows no dialog; a null one fails the check above.
                if (commonId.length() != 0) {
                    ConfirmDialogBuilder duplicatedScanBuilder = new ConfirmDialogBuilder(1);
                    ConsecutiveRegistrationScanActivity self2 = activity;
                    FragmentManager fragmentManager2 = self2.getSupportFragmentManager();
                    String string5 = self2.getString(R.string.StockReplaceDialogTitle);
                    // The dialog carries one message item whose fields are both null.
                    MessageItem[] messageItemArr = {new MessageItem(null, null)};
                    String string6 = self2.getString(android.R.string.cancel);
                    SimpleButtonItem[] simpleButtonItemArr = new SimpleButtonItem[2];
                    String string7 = self2.getString(R.string.TabPhotoTitle);
                    int i = R.color.ButtonAlertSelectedBackgroundColor;
                    int i2 = 2131100534;
                    // Both buttons share the same colour values; the first runs ScanActionLambda
                    // kind 1 (take photo) and the second kind 2 (album picker).
                    simpleButtonItemArr[0] = new SimpleButtonItem(string7, i, i2, i, new ScanActionLambda(self2, 1));
                    simpleButtonItemArr[1] = new SimpleButtonItem(self2.getString(R.string.ResetPhotoTitle), i, i2, i, new ScanActionLambda(self2, 2));
                    Intrinsics.checkNotNull(fragmentManager2);
                    Intrinsics.checkNotNull(string5);
                    // Only a cancel label is passed, so the two custom buttons supply the actions.
                    ConfirmDialogBuilder.show(duplicatedScanBuilder, fragmentManager2, "ConsecutiveRegistrationScanActivity", null, string5, null, null, null, string6, 0, null, false, CollectionsKt.arrayListOf(messageItemArr), null, CollectionsKt.arrayListOf(simpleButtonItemArr), true, 12084);
                }
                return Unit.INSTANCE;
            default:
                // A false input does nothing; a null one throws on unboxing.
                if (((Boolean) input).booleanValue()) {
                    SyncMode mode2 = SyncMode.INCREMENTAL;
                    ConsecutiveRegistrationScanActivity self3 = activity;
                    // Saved stocks are queued for an incremental sync before the activity closes.
                    SyncScheduler.schedule(self3, mode2);
                    String string8 = self3.getString(R.string.StockSaveSuccess);
                    Intrinsics.checkNotNullExpressionValue(string8, "getString(...)");
                    StyleableToast styleableToast = new StyleableToast(self3);
                    styleableToast.k0 = false;
                    styleableToast.n0 = string8;
                    styleableToast.h0 = 1;
                    styleableToast.i0 = R.style.errorToast;
                    styleableToast.a();
                    self3.finish();
                }
                return Unit.INSTANCE;
        }
    }
}
