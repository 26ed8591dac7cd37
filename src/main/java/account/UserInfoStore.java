package account;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.dispatch2.DispatchingWrapper;

import com.norvirix.twics.inventorymanager.model.Subscription;

/**
 * The stored info of the signed-in user (AccountManager.saveUserInfo writes it, AppConfig.load
 * reads it); the ids are kept encrypted.
 */
public final class UserInfoStore {

    public static final String PREFERENCES_FILE_NAME = "SHAREDPREFERENCES_FILE_NAME_FOR_USER_INFO";

    private UserInfoStore() {
    }

    public static SharedPreferences getUserInfoPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getUserId(Context context) {
        return new DispatchingWrapper(23).decryptIfEncrypted(getUserInfoPreferences(context).getString("SP_KEY_ID", null));
    }

    /**
     * Null when no user is stored.
     */
    public static Long getCompanyId(Context context) {
        SharedPreferences preferences = getUserInfoPreferences(context);
        if (!preferences.contains("SP_KEY_COMPANY_ID")) {
            return null;
        }
        return preferences.getLong("SP_KEY_COMPANY_ID", -1L);
    }

    /**
     * Null when no subscription is stored.
     */
    public static Subscription getSubscription(Context context) {
        String json = getUserInfoPreferences(context).getString("SP_KEY_SUBSCRIPTION", null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return Subscription.parseFromJson(json);
    }
}
