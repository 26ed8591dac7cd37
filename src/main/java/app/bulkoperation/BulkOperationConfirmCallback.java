/*
 * Handles the observer and menu callbacks of the bulk-operation confirm screen through one Kotlin
 * one-argument function, with the kind set at construction choosing the behaviour. Kind 0 reacts
 * to a loaded custom action by setting the title and refreshing the list and save item. Kind 1
 * shows the action popup, kind 2 opens the custom-action list for a result, and kind 3 drops the
 * pending action. Any other kind handles a menu tap. All kinds share state through the activity's
 * BulkOperationConfirmViewModel, whose pendingAction and selectedAction decide what the save menu
 * does.
 */
package app.bulkoperation;

import kotlin.Unit;
import helpers.InventoryVariantMapper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListPopupWindow;

import androidx.lifecycle.LiveData;
import app.dialog.MessageDialog;
import wrappers.ConfirmListener;

import com.norvirix.twics.inventorymanager.activity.CustomActionListActivity;
import com.norvirix.twics.inventorymanager.data.entity.CustomAction;
import com.norvirix.twics.inventorymanager.data.entity.CustomActionAndContents;
import com.norvirix.twics.inventorymanager.ui.bulkoperation.confirm.BulkOperationConfirmActivity;
import com.norvirix.twics.inventorymanager.ui.pdf.PdfActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * super(1) declares arity one for Kotlin's Lambda, so an instance can be passed wherever a
 * one-argument Kotlin function is expected.
 */
public final class BulkOperationConfirmCallback extends Lambda<Object> implements Function1<Object, Object> {
    /**
     * Fixed per instance: 0 to 3 select their own branches, and every other value falls to the
     * menu-item branch.
     */
    public final int kind;
    public final BulkOperationConfirmActivity activity;

    public BulkOperationConfirmCallback(BulkOperationConfirmActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {

        Unit unit = Unit.INSTANCE;
        final BulkOperationConfirmActivity activity = this.activity;


        // Every branch returns Unit.INSTANCE; the argument type differs per kind and is cast
        // without checks, so a wrong kind fails with ClassCastException.
        switch (kind) {

            case 0:
                // The observed custom action may be null, for example when none was chosen.
                CustomActionAndContents customActionAndContents = (CustomActionAndContents) obj;
                int requestCode = BulkOperationConfirmActivity.REQUEST_CODE_NONE;
                androidx.lifecycle.MutableLiveData<String> titleText = ((BulkOperationConfirmViewModel) activity.getViewModel()).titleText;
                // The title falls back to an empty string when the value, its CustomAction or its
                // name is null, so this branch never sets a null title.
                String name = "";
                if (customActionAndContents != null) {
                    CustomAction customAction = customActionAndContents.getCustomAction();
                    if (customAction != null && customAction.name != null) {
                     name = customAction.name;

                    } else {

                        name = "";
                    }
                }
                titleText.setValue(name);
                // The list and the save item are refreshed after the title, so both follow the
                // newly loaded action.
                BulkOperationConfirmActivity.refreshAdapterData(activity);
                BulkOperationConfirmActivity.updateSaveMenuItem(activity);
                // While a custom action is pending, the built-in selection is cleared so that only
                // the custom action stays chosen.
                if (((BulkOperationConfirmViewModel) activity.getViewModel()).pendingAction != null) {
                    ((BulkOperationConfirmViewModel) activity.getViewModel()).selectedAction.setValue(null);

                }

                return unit;

            case 1:
                // A null Boolean argument would throw NullPointerException on unboxing.
                boolean show = ((Boolean) obj).booleanValue();
                if (show) {
                    ListPopupWindow listPopupWindow = activity.listPopupWindow;
                    // listPopupWindow is a late-initialized property. If it is still null, the
                    // Kotlin runtime throws UninitializedPropertyAccessException, and the throw
                    // null after that call is never reached.
                    if (listPopupWindow != null) {
                        listPopupWindow.show();

                    } else {

                        Intrinsics.throwUninitializedPropertyAccessException("listPopupWindow");
                        throw null;


                    }
                    ((BulkOperationConfirmViewModel) activity.getViewModel()).isBusy.setValue(Boolean.FALSE);

                }
                return unit;

            case 2:
                boolean open = ((Boolean) obj).booleanValue();
                if (open) {
                    // A new Intent for CustomActionListActivity is stored as the activity's
                    // intent, and that same intent is launched through customActionLauncher.
                    // isSaved is then reset to false.
                    Intent intent = new Intent(activity, CustomActionListActivity.class);
                    activity.setIntent(intent);
                    Intent launchIntent = activity.getIntent();
                    activity.customActionLauncher.launch(launchIntent);
                    ((BulkOperationConfirmViewModel) activity.getViewModel()).isSaved.setValue(Boolean.FALSE);
                }
                return unit;
            case 3:

                BulkAction bulkAction = (BulkAction) obj;
                // The save item is updated, the pending custom action is cleared and the list is
                // refreshed, so a later save falls through to the selected built-in action.
                BulkOperationConfirmActivity.updateSaveMenuItem(activity);
                ((BulkOperationConfirmViewModel) activity.getViewModel()).pendingAction = null;
                BulkOperationConfirmActivity.refreshAdapterData(activity);
                return unit;
            default:
                Integer itemId = null;
                MenuItem menuItem = (MenuItem) obj;
                // A null MenuItem gives a null id, and the branch then does nothing.
                if (menuItem != null) {
                    itemId = Integer.valueOf(menuItem.getItemId());
                } else {
                    itemId = null;
                }
                // Only the menu item with this id is handled; any other id returns without effect.
                if (itemId != null && itemId.intValue() == 2131296775) {

                    int saveRequestCode = BulkOperationConfirmActivity.REQUEST_CODE_NONE;
                    // A pending custom action takes priority: a confirm dialog is shown, and the
                    // save itself is left to the ConfirmListener built with this activity and tag
                    // 1.
                    if (((BulkOperationConfirmViewModel) activity.getViewModel()).pendingAction != null) {
                        Bundle bundle = new Bundle();
                        String title = activity.getString(2131887205);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                        bundle.putString("TITLE_KEY", title);
                        String saveText = activity.getString(2131886869);
                        Intrinsics.checkNotNullExpressionValue(saveText, "getString(...)");
                        ConfirmListener confirmListener = new ConfirmListener(activity, 1);
                        bundle.putString("POSITIVE_BUTTON_TEXT_KEY", saveText);
                        String cancelText = activity.getString(android.R.string.cancel);
                        Intrinsics.checkNotNullExpressionValue(cancelText, "getString(...)");
                        bundle.putString("NEGATIVE_BUTTON_TEXT_KEY", cancelText);
                        // Arguments are passed through H0 and the dialog is shown through R0 on
                        // the activity's fragment manager. Only the confirm listener is set; the
                        // cancel listener, link listener and links are cleared.
                        MessageDialog messageDialog = new MessageDialog();
                        messageDialog.H0(bundle);
                        messageDialog.confirmListener = confirmListener;
                        messageDialog.cancelListener = null;
                        messageDialog.linkListener = null;
                        messageDialog.links = null;
                        messageDialog.R0(activity.getSupportFragmentManager(), null);

                    } else if (((BulkOperationConfirmViewModel) activity.getViewModel()).selectedAction.getValue() != null) {
                        // With no pending action, the selection is read again. Any constant other
                        // than the first shows an error dialog instead of opening a screen.
                        BulkAction selected = ((BulkOperationConfirmViewModel) activity.getViewModel()).selectedAction.getValue();
                        // the first BulkAction constant opens the PDF screen
                        if (selected != null && selected.ordinal() == 0) {
                            Intent pdfIntent = new Intent(activity, PdfActivity.class);
                            pdfIntent.addFlags(67108864);
                            // dataList is passed as a new ArrayList copy under
                            // EXTRA_SELECTED_STOCKS. If it was never set, the Kotlin runtime
                            // throws before the PDF screen starts.
                            List list = ((BulkOperationConfirmViewModel) activity.getViewModel()).dataList;
                            if (list != null) {
                                pdfIntent.putExtra("EXTRA_SELECTED_STOCKS", new ArrayList(list));
                                activity.startActivity(pdfIntent);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("dataList");
                                throw null;
                            }
                        } else {
                            activity.showErrorDialog("不明なアクションが選択されました");
                        }

                        // The tracked label is the string resource read below whenever an action
                        // is selected. The fixed fallback text is used only when there is no
                        // selection or getString returns null.
                        String actionName = "Unknown Default Action";
                        if (((BulkOperationConfirmViewModel) activity.getViewModel()).selectedAction.getValue() != null) {
                            String actionLabel = activity.getString(2131887505);
                            actionName = actionLabel != null ? actionLabel : "Unknown Default Action";
                        }
                        // The event is recorded after both the PDF path and the error path, with
                        // the label wrapped in a one-element list.
                        activity.trackEventWithParams("一括操作一覧", "実行タップ", InventoryVariantMapper.listOf(new String[]{actionName}));
                    }


                }
                return unit;

        }
     }
}
