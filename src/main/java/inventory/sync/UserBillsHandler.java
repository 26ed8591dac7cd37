/*
 * Handles the add-user bills response. Kind 0 serializes the bills to JSON, stores them in the app
 * preferences under SP_KEY_ADD_USER_BILLS, and then passes them to the callback's onSuccess. Every
 * other kind passes a non-null Throwable to onError.
 */
package inventory.sync;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.norvirix.twics.inventorymanager.InventoryManagerApplication;
import com.norvirix.twics.inventorymanager.model.AddUserBills;

import preferences.AppPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UserBillsHandler extends Lambda<Object> implements Function1<Object, Object> {

    public final int kind;

    public final AddUserBillsCallback owner;

    public UserBillsHandler(AddUserBillsCallback owner, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        AddUserBillsCallback callback = this.owner;
        switch (kind) {
            case 0:
                AddUserBills addUserBills = (AddUserBills) p1;

                // The application-wide context is used here, not one from the callback.
                Context context = InventoryManagerApplication.appContext;
                SharedPreferences.Editor editor = AppPreferences.getPreferences(context).edit();
                Intrinsics.checkNotNullParameter(editor, "<this>");
                Gson gson = new Gson();
                // Gson writes the object with its default field naming. A null value would be
                // stored as the JSON text null.
                editor.putString("SP_KEY_ADD_USER_BILLS", gson.toJson(addUserBills));
                // apply() commits to memory at once and writes to disk in the background, so this
                // call does not block on storage.
                editor.apply();

                // The null check comes after the preference write, so a null value is stored
                // before this check throws.
                Intrinsics.checkNotNull(addUserBills);
                callback.onSuccess(addUserBills);
                break;
            default:
                Throwable t = (Throwable) p1;
                Intrinsics.checkNotNull(t);
                callback.onError(t);
                break;
        }
        return unit;
    }
}
