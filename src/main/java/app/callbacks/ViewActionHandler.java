package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.ui.login.LoginActivity;

import app.device.AppUtils;
import app.dispatch5.LoginFragment;
import app.dialog.ScreenCallbacks;
import dialog.ConfirmDialogBuilder;

import java.io.IOException;
import java.io.UncheckedIOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import okhttp3.ResponseBody;

/**
 * Callbacks of several screens in one class; kind picks the screen and what the two captured
 * objects are. As a click listener it hands the clicked view to the same callback.
 */
public final class ViewActionHandler extends Lambda implements Function1, View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object target;

    public ViewActionHandler(int kind, Object owner, Object target) {
        super(1);
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        invoke(view);
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 26: {
                // The start-up update check: a newer version on Google Play is offered once a
                // day; the day is recorded before the dialog is shown.
                final LoginActivity activity = (LoginActivity) this.owner;
                AppUpdateInfo appUpdateInfo = (AppUpdateInfo) value;
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    activity.getSharedPreferences("SHAREDPREFERENCES_FILE_NAME_FOR_APPLICATION_INFO", Context.MODE_PRIVATE)
                            .edit()
                            .putLong("SP_KEY_HAS_SHOWN_APP_UPDATE_TODAY", AppUtils.now().toEpochSecond())
                            .apply();
                    new ConfirmDialogBuilder(1).show(activity.getSupportFragmentManager(), "APP_UPDATE",
                            null, activity.getString(R.string.title_app_update), activity.getString(R.string.message_app_update),
                            new ScreenCallbacks() {
                                @Override
                                public void onCancel() {
                                }

                                @Override
                                public void onConfirm() {
                                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                                }
                            },
                            activity.getString(R.string.ok), activity.getString(android.R.string.cancel));
                }
                return Unit.INSTANCE;
            }
            case 10: {
                // The MFA dialog's authenticate button: the typed code goes to the login screen
                // held by the dialog's input host, which signs in with it and the login token (the
                // host's value). An empty code keeps the dialog open.
                app.dialog.MfaMethodDialog dialog = (app.dialog.MfaMethodDialog) this.owner;
                app.databinding.MfaDialogBinding binding = (app.databinding.MfaDialogBinding) this.target;
                String code = binding.authcodeInput.getText().toString().trim();
                if (code.isEmpty()) {
                    binding.authcodeInput.setError(dialog.getString(R.string.editable_field_required));
                    return Unit.INSTANCE;
                }
                InputHost host = dialog.getListener();
                if (host != null && host.target instanceof app.dispatch5.LoginFragment2) {
                    ((app.dispatch5.LoginFragment2) host.target).submitMfaCode((String) host.value, code);
                }
                dialog.dismiss();
                return Unit.INSTANCE;
            }
            case 0: {
                // The custom action screen's action arrived (from Room, or restored): its name
                // goes into the name field through the captured Editable factory, unless the field
                // already shows it (the field's own edits come back this way too, and setting the
                // same text again would move the cursor while typing).
                com.norvirix.twics.inventorymanager.activity.CustomActionActivity activity =
                        (com.norvirix.twics.inventorymanager.activity.CustomActionActivity) this.owner;
                android.text.Editable.Factory factory = (android.text.Editable.Factory) this.target;
                com.norvirix.twics.inventorymanager.data.entity.CustomAction action =
                        (com.norvirix.twics.inventorymanager.data.entity.CustomAction) value;
                String name = action == null || action.name == null ? "" : action.name;
                android.widget.TextView field = (android.widget.TextView) activity.binding.getTextInputEditActionName();
                if (!name.contentEquals(field.getText())) {
                    field.setText(factory.newEditable(name));
                }
                return Unit.INSTANCE;
            }
            case 18: {
                // The signed-in user's subscription arrived; the target holds the user id.
                LoginFragment fragment = (LoginFragment) this.owner;
                Ref.IntRef userId = (Ref.IntRef) this.target;
                String subscriptionResponseContent;
                try {
                    subscriptionResponseContent = ((ResponseBody) value).string();
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
                fragment.onSubscriptionsLoaded(subscriptionResponseContent, userId.element);
                return Unit.INSTANCE;
            }
            case 27: {
                // The delivery date row of a packing slip details item: a date picker on the
                // item's delivery date (today when none is set); the picked date is written
                // through DeliveryDateSetListener mode 1.
                app.packingslip.PackingSlipItemViewHolder holder = (app.packingslip.PackingSlipItemViewHolder) this.owner;
                com.norvirix.twics.inventorymanager.model.PackingSlipItem item = (com.norvirix.twics.inventorymanager.model.PackingSlipItem) this.target;
                java.util.Calendar calendar = java.util.Calendar.getInstance();
                String deliveryDate = item.getDeliveryDate();
                java.util.Date date = deliveryDate != null ? app.util.DateUtils.parseDate(deliveryDate, "yyyy-MM-dd'T'HH:mm:ssZ") : null;
                if (date != null) {
                    calendar.setTime(date);
                }
                Context context = holder.fragment.context;
                android.app.DatePickerDialog dialog = new android.app.DatePickerDialog(context,
                        new app.packingslip.DeliveryDateSetListener(1, holder.fragment, item),
                        calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH), calendar.get(java.util.Calendar.DAY_OF_MONTH));
                app.util.MainExecutors.showDialog(dialog, context);
                return Unit.INSTANCE;
            }
            case 29: {
                // A packing slip row of the packing slip list (RecordListAdapter kind 1): the tapped
                // slip becomes the list model's selection, whose observer opens its details.
                app.inventory.bravifen.RecordListAdapter adapter = (app.inventory.bravifen.RecordListAdapter) this.owner;
                com.norvirix.twics.inventorymanager.model.PackingSlip slip = (com.norvirix.twics.inventorymanager.model.PackingSlip) this.target;
                if (adapter.source instanceof com.norvirix.twics.inventorymanager.ui.cysavel.packingslipslist.CysaVelListViewModel) {
                    ((com.norvirix.twics.inventorymanager.ui.cysavel.packingslipslist.CysaVelListViewModel) adapter.source).getSelectedPackingSlip().setValue(slip);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                // A variant row of a stock's variant list (VariantAdapter mode 0): the list's
                // navigation event opens the variant's detail screen for the list's stock.
                app.inventory.variants.VariantAdapter adapter = (app.inventory.variants.VariantAdapter) this.owner;
                com.norvirix.twics.inventorymanager.data.entity.InventoryVariant variant =
                        (com.norvirix.twics.inventorymanager.data.entity.InventoryVariant) this.target;
                com.norvirix.twics.inventorymanager.ui.inventories.variant.list.InventoryVariantListViewModel model =
                        (com.norvirix.twics.inventorymanager.ui.inventories.variant.list.InventoryVariantListViewModel) adapter.viewModel;
                model.getNavigateEvent().setValue(() -> {
                    Intent intent = new Intent(adapter.context, com.norvirix.twics.inventorymanager.ui.inventories.variant.show.InventoryVariantShowActivity.class);
                    intent.putExtra("EXTRA_STOCK", adapter.stock);
                    intent.putExtra("EXTRA_VARIANT_ID", variant.getId());
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    adapter.context.startActivity(intent);
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            }
            case 9: {
                // A variant row of the move's source list (VariantAdapter mode 1): the move input
                // screen opens for that variant as the source.
                app.inventory.variants.VariantAdapter adapter = (app.inventory.variants.VariantAdapter) this.owner;
                com.norvirix.twics.inventorymanager.data.entity.InventoryVariant variant =
                        (com.norvirix.twics.inventorymanager.data.entity.InventoryVariant) this.target;
                Intent intent = new Intent(adapter.context, com.norvirix.twics.inventorymanager.ui.inventories.variant.move.input.MoveVariantInputActivity.class);
                intent.putExtra("EXTRA_STOCK", adapter.stock);
                intent.putExtra("EXTRA_INVENTORY_VARIANT_ID", variant.getId());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                adapter.context.startActivity(intent);
                return Unit.INSTANCE;
            }
            case 4: {
                // The stock screen's Link field (InventoryShowAdapter): its URL opens in a browser.
                // When no app can open it, the stock list's invalid-link dialog shows instead
                // (as ActionSheetMenuHandler does), and the screen stays.
                Context context = ((app.inventory.show.InventoryShowAdapter) this.owner).context;
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((String) this.target)));
                } catch (android.content.ActivityNotFoundException e) {
                    new ConfirmDialogBuilder(1).show(((androidx.fragment.app.FragmentActivity) context).getSupportFragmentManager(),
                            "InventoryShowActivity", null, context.getString(R.string.confirm_dialog_form_title),
                            context.getString(R.string.confirm_dialog_form_message), null, context.getString(R.string.confirm_dialog_form_btn_close));
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("ViewActionHandler kind " + this.kind + " is not handled");
        }
    }
}
