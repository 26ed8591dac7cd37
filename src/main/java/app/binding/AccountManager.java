/*
 * Answers what the signed-in account may do and keeps its sign-in alive. Plan, feature, authority
 * and remaining-days queries read the in-memory AppConfig.instance, and each calls
 * AppConfig.ensureLoaded first so that instance is filled. login() takes the SAML path when a SAML
 * user id and token are both stored and the password path otherwise; it checks the server session
 * and signs in again through authenticateWithServer only when that check fails. saveUserInfo
 * writes the user record, subscription and functional authorities, reloads AppConfig, then stores
 * the credentials that getStoredCredentials and login read back later, while refreshSubscription
 * updates only the subscription, without a new sign-in.
 */
package app.binding;

import app.concurrent.BindingAdapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import api.ApiClient;
import api.ApiClientCache;
import api.ApiRequestHelper;
import api.InventoryManagerApi;

import com.google.gson.Gson;
import com.norvirix.twics.inventorymanager.model.Authority;
import com.norvirix.twics.inventorymanager.model.BasePlan;
import com.norvirix.twics.inventorymanager.model.Subscription;
import com.norvirix.twics.inventorymanager.model.SubscriptionFunction;
import com.norvirix.twics.inventorymanager.model.SubscriptionPlan;
import com.norvirix.twics.inventorymanager.model.UserFunctionalAuthority;
import com.norvirix.twics.inventorymanager.net.ZaicoHttpException;

import account.UserInfoStore;

import app.database.DatabaseHolder;
import app.device.AppUtils;
import app.dispatch2.DispatchingWrapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

import retrofit2.Call;
import retrofit2.Response;


public final class AccountManager {
    /**
     * Used for every preference read and write and for each AppConfig.ensureLoaded call; the
     * instance holds no other state, so two managers over the same context give the same answers.
     */
    public final Context context;

    /** 保存されたアカウント情報がない */
    public static class NoValidAccountException extends Exception {}
    /** 認証に成功したがアカウントが無効である */
    public static class UnavailableUserException extends Exception {}
    /** 認証に成功したがIDが保存時から変化している */
    public static class UserIdChangedException extends Exception {}

    /**
     * Carries the text of the "message" field from the server's error body so a caller can show
     * it; the same text is also the exception's own message.
     */
    public static class ServerMessageException extends Exception {

        public final String message;

        public ServerMessageException(String message) {
            super(message);
            this.message = message;
        }
    }

    /** SAMLでのサインインでサーバーがメッセージを返した (a server message of the SAML path; a sync counts it as one) */
    public static class SamlAuthenticationErrorException extends ServerMessageException {

        public SamlAuthenticationErrorException(String message) {
            super(message);
        }
    }

    public AccountManager(Context context) {
        this.context = context;
    }


    /** The base plan the account is on now; the same as {@link #getBasePlan()}. */
    public final BasePlan getCurrentPlan() {
        return getBasePlan();
    }

    /** The base plan the account is on now (the add-user screen's name for it). */
    public final BasePlan currentPlan() {
        return getBasePlan();
    }

    /**
     * Every plan and feature check here ends up reading the plan through this method, so the
     * answer always follows the loaded config's subscription plan.
     */
    public final BasePlan getBasePlan() {
        AppConfig.ensureLoaded(context);
        return AppConfig.instance.getPlan().getBasePlan();
    }
    /** Whether the account may use [feature] (the plan includes it); same as isFunctionAvailable. */
    public final boolean isAllowed(AccountFeature feature) {
        return isFunctionAvailable(feature);
    }

    /** Whether [feature] is enabled for the account; same as isFunctionAvailable. */
    public final boolean isEnabled(AccountFeature feature) {
        return isFunctionAvailable(feature);
    }

    /** Whether the account's plan includes [feature]; the same check as isFunctionAvailable. */
    public final boolean isLoaded(AccountFeature feature) {
        return isFunctionAvailable(feature);
    }

    /** Whether the account's plan includes [feature]; the same check as isFunctionAvailable. */
    public final boolean hasFeature(AccountFeature feature) {
        return isFunctionAvailable(feature);
    }

    /**
     * On a new plan only positions 0, 2 and 15 have their own rule, and every other feature passes
     * when the plan's level is at least its minimumPlan level. On an older plan most positions up
     * to 28 ask the matching SubscriptionFunction check, while 22 to 24, 27 and anything past 28
     * fall to that level rule. Because the cases are ordinals, reordering or inserting
     * AccountFeature constants silently changes the rule each feature gets.
     */
    public final boolean isFunctionAvailable(AccountFeature feature) {
        // the cases are the declaration positions of AccountFeature
        if (getBasePlan().isNewPlan()) {
            switch (feature.ordinal()) {
                case 0: {
                    AppConfig.ensureLoaded(context);
                    // Position 0 depends only on the user's functional authorities and never on
                    // the plan, in both branches.
                    return UserFunctionalAuthority.hasAuthority(AppConfig.instance.functionalAuthorities, feature.functionalAuthority);
                }
                case 2: {
                    AppConfig.ensureLoaded(context);
                    String enabledFunction = AppConfig.instance.enabledFunction;
                    // enabledFunction is a comma-separated list matched by whole, case-sensitive
                    // tokens: "RFID,zweight" turns on both position 2 and position 15, while
                    // "rfid" or "RFID2" turns on neither; a null list turns on none.
                    return enabledFunction != null && Arrays.asList(TextUtils.split(enabledFunction, ",")).contains("RFID");
                }
                case 15: {
                    AppConfig.ensureLoaded(context);
                    String enabledFunction = AppConfig.instance.enabledFunction;
                    return enabledFunction != null && Arrays.asList(TextUtils.split(enabledFunction, ",")).contains("zweight");
                }
                default:
                    // Level rule: a feature whose minimumPlan has level 2 is on for plans of level
                    // 2 or higher and off for level 1.
                    return feature.minimumPlan.getLevel() <= getBasePlan().getLevel();
            }
        } else {
            switch (feature.ordinal()) {
                case 0: {
                    AppConfig.ensureLoaded(context);
                    return UserFunctionalAuthority.hasAuthority(AppConfig.instance.functionalAuthorities, feature.functionalAuthority);
                }
                case 1:
                    return SubscriptionFunction.canUseCustomScan(getBasePlan());
                case 2: {
                    AppConfig.ensureLoaded(context);
                    String enabledFunction = AppConfig.instance.enabledFunction;
                    return enabledFunction != null && Arrays.asList(TextUtils.split(enabledFunction, ",")).contains("RFID");
                }
                case 3:
                    return SubscriptionFunction.canUseImageRecognition(getBasePlan());
                case 4:
                    return SubscriptionFunction.canCustomizeFieldsOnStocktake(getBasePlan());
                case 5:
                    return SubscriptionFunction.canCustomizeFieldsOnStockList(getBasePlan());
                case 6:
                    return SubscriptionFunction.canCustomizeFieldsOnStockShow(getBasePlan());
                case 7:
                    return SubscriptionFunction.canWriteLongEtc(getBasePlan());
                case 8:
                    return SubscriptionFunction.canUseGalviDor(getBasePlan());
                case 9:
                    return SubscriptionFunction.canCreateUnlimitedNumberOfStocks(getBasePlan());
                case 10:
                    return SubscriptionFunction.canUseOptionalAttribute(getBasePlan());
                case 11:
                    return SubscriptionFunction.canChangeQuantityByDifference(getBasePlan());
                case 12:
                    return SubscriptionFunction.canUseStocktakeFunc(getBasePlan());
                case 13:
                    return SubscriptionFunction.canUseScanningEditFunc(getBasePlan());
                case 14:
                    return SubscriptionFunction.canUseWeightScale(getBasePlan());
                case 15: {
                    AppConfig.ensureLoaded(context);
                    String enabledFunction = AppConfig.instance.enabledFunction;
                    return enabledFunction != null && Arrays.asList(TextUtils.split(enabledFunction, ",")).contains("zweight");
                }
                case 16:
                    // Position 16 has no check of its own and gives the same answer as the
                    // OrderPoint feature, through a second call into this method.
                    return isFunctionAvailable(AccountFeature.OrderPoint);
                case 17:
                    return SubscriptionFunction.canUseOrderPoint(getBasePlan());
                case 18:
                    return SubscriptionFunction.canUseLogicalQuantity(getBasePlan());
                case 19:
                    return SubscriptionFunction.canUseInventoryListSortByOptionalAttribute(getBasePlan());
                case 20:
                    return SubscriptionFunction.canUseInventoryListAdvancedSearch(getBasePlan());
                case 21:
                    return SubscriptionFunction.canUseInventoryMove(getBasePlan());
                case 25:
                    return SubscriptionFunction.canUseReceiveAndDeliveryByScan(getBasePlan());
                case 26:
                    return SubscriptionFunction.canUseAdditionalUser(getBasePlan());
                case 28:
                    return SubscriptionFunction.canUseInventoriesSet(getBasePlan());
                default:
                    return feature.minimumPlan.getLevel() <= getBasePlan().getLevel();
            }
        }
    }

    /**
     * True for either of the two admin server values; any other authority, including null, gives
     * false because equals is called on the constant.
     */
    public final boolean hasAdminAuthority() {
        AppConfig.ensureLoaded(context);
        AppConfig appConfig = AppConfig.instance;
        return Authority.ADMIN.getServerValue().equals(appConfig.authority) || Authority.ZAICO_ADMIN.getServerValue().equals(appConfig.authority);
    }
    /**
     * Admins always have edit rights; otherwise only the EDIT authority value grants them.
     */
    public final boolean hasEditAuthority() {
        if (!hasAdminAuthority()) {
            AppConfig.ensureLoaded(context);
            AppConfig appConfig = AppConfig.instance;
            if (!Authority.EDIT.getServerValue().equals(appConfig.authority)) {
                return false;
            }
        }
        return true;
    }
    /** {@link #isSubscriptionActive()} under the property name Kotlin screens read (subscriptionActive). */
    public final boolean getSubscriptionActive() {
        return isSubscriptionActive();
    }

    public final boolean isSubscriptionActive() {
        AppConfig.ensureLoaded(context);
        return AppConfig.instance.hasApprovalEntitlement();
    }
    public final SubscriptionPlan getPlan() {
        AppConfig.ensureLoaded(context);
        return AppConfig.instance.getPlan();
    }
    /**
     * Counts days from local midnight today up to the expiry, rounding part days up; the free
     * plan, a negative expiry or an expiry before today's midnight all give -1.
     */
    public final long getRemainingDays() {
        AppConfig.ensureLoaded(context);
        AppConfig appConfig = AppConfig.instance;
        // The expiry is compared with toEpochSecond below, so it is taken as epoch seconds.
        long exp = appConfig.getPlan() == SubscriptionPlan.FREE ? -1 : appConfig.subscription.getGetExpirationDate();
        if (0 <= exp) {
            ZonedDateTime ocm = AppUtils.now();
            // Measuring from midnight in the device's zone rather than from now keeps the count
            // the same all day.
            ZonedDateTime zdt = ZonedDateTime.of(ocm.getYear(), ocm.getMonthValue(), ocm.getDayOfMonth(), 0, 0, 0, 0, ZoneId.systemDefault());
            long diff = exp - zdt.toEpochSecond();
            if (0 <= diff) {
                // Ceiling division by 86400: an expiry 2 days and 1 second after midnight gives
                // diff 172801, n 2, and the remainder raises it to 3; an expiry at exactly
                // midnight today gives 0.
                long n = diff / (24 * 60 * 60);
                if (diff % (24 * 60 * 60) != 0) {
                    ++n;
                }
                return n;
            } else {
                return -1;
            }
        } else {
            return -1;
        }
    }


    /**
     * login() for the merged lambda classes that R8 compiled from Kotlin, which declare no checked
     * exceptions (app/ui/dispatch/DispatchRunnable kinds 0 and 17): the same exceptions propagate unchanged.
     */
    public final void loginFromLambda() {
        try {
            login();
        } catch (Exception e) {
            throw AppUtils.<RuntimeException>rethrow(e);
        }
    }

    /**
     * Throws NoValidAccountException when neither SAML data nor stored credentials exist; the
     * password path throws a RuntimeException when the stored id matches neither the loaded email
     * nor the login id.
     */
    public final void login() throws NoValidAccountException, SamlAuthenticationErrorException, ServerMessageException, UserIdChangedException, IOException, JSONException {
        String samlUserId = BindingAdapters.getSamlUserId(context);
        String samlToken = BindingAdapters.getSamlToken(context);
        // The SAML path needs both values; with either one empty the password path is used.
        if (TextUtils.isEmpty(samlUserId) || TextUtils.isEmpty(samlToken)) {
            // Index 0 holds the stored email and index 1 the password, the order
            // getStoredCredentials builds.
            ArrayList<String> credentials = getStoredCredentials();
            if (credentials == null) throw new NoValidAccountException();

            AppConfig.ensureLoaded(context);
            AppConfig appConfig = AppConfig.instance;
            // Refuses to sign in as a user other than the one the loaded config belongs to. The
            // stored id must equal the config email or else its login id, ignoring case, so "A@x"
            // matches "a@x" after lowercasing in Locale.ROOT.
            if (!TextUtils.equals(appConfig.email.toLowerCase(Locale.ROOT), credentials.get(0).toLowerCase(Locale.ROOT))) {
                AppConfig.ensureLoaded(context);
                if (!TextUtils.equals(appConfig.loginId.toLowerCase(Locale.ROOT), credentials.get(0).toLowerCase(Locale.ROOT))) {
                    throw new RuntimeException("前回ログインに成功したユーザーと現在ログインしているユーザーが異なる.");
                }
            }

            // A still-valid server session means no new sign-in is needed; a non-2xx status or any
            // thrown error leads to a fresh sign-in below.
            Call<ResponseBody> sessionCheck = ApiClient.create("").checkSessionAvailable();
            boolean isSignedIn = false;
            try {
                Response<ResponseBody> checkResponse = sessionCheck.execute();
                isSignedIn = checkResponse.isSuccessful();
                // Closing the body releases the connection; only the status is used.
                if (checkResponse.body() != null) checkResponse.body().close();
            } catch (Exception e) {
                // a failed session check counts as signed out
            }
            if (!isSignedIn) {
                AppConfig.ensureLoaded(context);
                // Passing the loaded user id lets authenticateWithServer reject a sign-in that
                // returns another user; the empty SAML arguments select the password sign-in.
                authenticateWithServer(AppConfig.instance.userId, credentials.get(0), credentials.get(1), "", "");
            }
        } else {
            // The SAML path makes the same session check, and only a failed check leads to a SAML
            // sign-in.
            Call<ResponseBody> sessionCheck = ApiClient.create("").checkSessionAvailable();
            boolean isSignedIn = false;
            try {
                Response<ResponseBody> checkResponse = sessionCheck.execute();
                isSignedIn = checkResponse.isSuccessful();
                if (checkResponse.body() != null) checkResponse.body().close();
            } catch (Exception e) {
                // a failed session check counts as signed out
            }
            if (!isSignedIn) {
                try {
                    AppConfig.ensureLoaded(context);
                    authenticateWithServer(AppConfig.instance.userId, "", "", samlUserId, samlToken);
                } catch (ServerMessageException e) {
                    throw new SamlAuthenticationErrorException(e.message);
                }
            }
        }
    }


    /**
     * Returns [email, password] only when both are non-empty and null otherwise; a stored password
     * that decrypts to null counts as empty, which turns off the password path of login.
     */
    public final ArrayList<String> getStoredCredentials() {
        String userId = BindingAdapters.getSavedEmail(context);
        SharedPreferences preferences = BindingAdapters.getPreferences(context);
        String password;
        // Decrypts what saveCredentials encrypted with a wrapper built the same way.
        DispatchingWrapper wrapper = new DispatchingWrapper(23);
        String decrypted = wrapper.decryptIfEncrypted(preferences.getString("SP_KEY_PASSWORD", ""));
        password = decrypted != null ? decrypted : "";

        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(password)) {
            ArrayList<String> data = new ArrayList<>(2);
            data.add(userId);
            data.add(password);
            return data;
        } else {
            return null;
        }
    }


    /**
     * Signs in with email and password unless both idpCode and userName are non-empty, in which
     * case it uses the SAML login-verify call; both requests send the device language and "true".
     * On success it only checks the returned user id, and storing the user is left to
     * saveUserInfo.
     */
    public final void authenticateWithServer(String authenticatedUserId, String email, String password, String idpCode, String userName) throws ServerMessageException, UserIdChangedException, IOException, JSONException {
        ApiClientCache.client = null;
        InventoryManagerApi apiClient = ApiClient.create(ApiClient.getBaseUrl(context));
        Response<ResponseBody> response = TextUtils.isEmpty(idpCode) || TextUtils.isEmpty(userName) ?
                apiClient.signInWithCredentials(email, password, Locale.getDefault().getLanguage(), "true").execute() :
                apiClient.signInWithLoginVerify("saml", idpCode, userName, Locale.getDefault().getLanguage(), "true").execute();
        // Failures map as follows: no error body gives a bare IOException, and a JSON body with a
        // non-empty "message" gives ServerMessageException with that text. Any other body (not
        // JSON, no message, or an empty one) gives the HTTP exception built from the response.
        if (!response.isSuccessful()) {
            if (response.errorBody() == null) {
                throw new IOException();
            } else {
                String message = "";
                try {
                    JSONObject errorJson = new JSONObject(response.errorBody().string());
                    message = errorJson.getString("message");
                } catch (Exception e) { }
                if (message.equals("")) {
                    throw new ZaicoHttpException(response);
                } else {
                    throw new ServerMessageException(message);
                }
            }
        }

        // The body is read once as a string, and a missing "id" throws JSONException.
        String body = response.body().string();

        JSONObject json = new JSONObject(body);
        String userId = json.getString("id");
        // A null authenticatedUserId skips the check; a non-null one must equal the returned id,
        // or else the cached client is cleared and UserIdChangedException is thrown.
        if (authenticatedUserId != null && !TextUtils.equals(authenticatedUserId, userId)) {
            ApiClientCache.client = null;
            throw new UserIdChangedException();
        }
    }

    /**
     * Keeps an encrypted set of every email that has signed in, then always overwrites the current
     * email and password, each of them encrypted.
     */
    public final void saveCredentials(String email, String password) {
        SharedPreferences preferences = BindingAdapters.getPreferences(context);
        HashSet<String> userIds = null;
        Set<String> encryptedIds = preferences.getStringSet("SP_KEY_AUTHENTICATED_USER_NAME", null);
        if (encryptedIds != null) {
            DispatchingWrapper wrapper = new DispatchingWrapper(23);
            userIds = new HashSet<>();
            for (String encIds : encryptedIds) {
                String decrypted = wrapper.decryptIfEncrypted(encIds);
                // Entries that fail to decrypt are dropped here, so they vanish from the stored
                // set when it is rewritten below.
                if (decrypted != null) {
                    userIds.add(decrypted);
                }
            }
        }
        if (userIds == null) {
            userIds = new HashSet<>();
        }
        // The set is rewritten only when the email is new, so a repeat sign-in leaves it as
        // stored; matching is exact, which keeps "A@x" and "a@x" as two entries.
        if (!userIds.contains(email)) {
            userIds.add(email);

            SharedPreferences.Editor editor = BindingAdapters.getPreferences(context).edit();

            DispatchingWrapper wrapper = new DispatchingWrapper(23);
            // A fresh set is filled and every name encrypted again, leaving untouched the instance
            // getStringSet returned; names whose encryption gives null are left out.
            HashSet<String> encIds = new HashSet<>();
            for (String u : userIds) {
                String encrypted = wrapper.encryptSafely(u);
                if (encrypted != null) {
                    encIds.add(encrypted);
                }
            }
            editor.putStringSet("SP_KEY_AUTHENTICATED_USER_NAME", encIds);
            editor.apply();
        }
        DispatchingWrapper wrapper = new DispatchingWrapper(23);
        SharedPreferences.Editor editor = BindingAdapters.getPreferences(context).edit();
        editor.putString("SP_KEY_ID", wrapper.encryptSafely(email));
        // apply() writes to disk later but updates the in-memory preferences at once, so a
        // following getStoredCredentials sees the new password.
        editor.putString("SP_KEY_PASSWORD", wrapper.encryptSafely(password));
        editor.apply();
    }

    /**
     * Reloads the subscription in use (its plan and expiry) from the server, off the main thread.
     * A failure is recorded and the stored subscription stays as it was.
     */
    public final void refreshPlanExpirationDate() {
        // Only server-message and I/O failures are caught here; any other exception from
        // refreshSubscription still reaches the caller.
        try {
            refreshSubscription();
        } catch (ServerMessageException | IOException e) {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Signs in again for fresh user data after a plan change (androidx/lifecycle/h_2 kind 2); a failed SAML
     * sign-in is reported as a server message.
     */
    public final void load() throws NoValidAccountException, ServerMessageException, UserIdChangedException, IOException, JSONException {
        try {
            login();
        } catch (SamlAuthenticationErrorException e) {
            throw new ServerMessageException(e.getMessage());
        }
    }

    /** Stores the changed plan: reloads the subscription in use from the server (h_2 kind 2, after load). */
    public final void commit() throws ServerMessageException, IOException {
        refreshSubscription();
    }

    /**
     * The parsed subscription is saved first and then read back into appConfig.subscription, so
     * the in-memory copy is what the store now holds rather than the parsed object.
     */
    public final void refreshSubscription() throws ServerMessageException, IOException, ZaicoHttpException {
        Response<ResponseBody> response = ApiClient.create("").listUsingSubscriptions().execute();
        ApiRequestHelper.checkResponse(response);
        Subscription subscription = Subscription.parseFromJson(response.body().string());
        Context context = this.context;
        AppConfig.ensureLoaded(context);
        AppConfig appConfig = AppConfig.instance;
        AppConfig.saveSubscription(subscription, context);
        appConfig.subscription = UserInfoStore.getSubscription(context);
    }

    /**
     * Validates the user JSON, writes it with the personal fields encrypted, saves the
     * subscription and functional authorities, reloads AppConfig from what was written, and only
     * then stores the credentials for the next login.
     */
    public final void saveUserInfo(JSONObject data, Subscription subscription, List<UserFunctionalAuthority> functionalAuthorities, String email, String password, String samlUserId, String samlToken) throws UnavailableUserException, JSONException {
        Context context = this.context;
        AppConfig.ensureLoaded(context);
        DatabaseHolder oldDb = AppConfig.database;

        // getString throws JSONException for a missing key, while present but empty values and an
        // empty authority list give IllegalArgumentException; "name" and "created_at" are read
        // later without this check.
        if (TextUtils.isEmpty(data.getString("id")) ||
                TextUtils.isEmpty(data.getString("login_id")) ||
                TextUtils.isEmpty(data.getString("email")) ||
                TextUtils.isEmpty(data.getString("company_id")) ||
                TextUtils.isEmpty(data.getString("user_type")) ||
                TextUtils.isEmpty(data.getString("user_group")) ||
                TextUtils.isEmpty(data.getString("authority")) ||
                TextUtils.isEmpty(data.getString("available_flg")) ||
                functionalAuthorities.isEmpty()) {
            throw new IllegalArgumentException("ユーザー情報の必須項目がない");
        }
        // available_flg must also parse as a boolean; false means the account is disabled and
        // nothing is written, so past this point isAvailable is always true.
        if (!data.getBoolean("available_flg")) {
            throw new UnavailableUserException();
        }
        final String id = data.getString("id");
        final String loginId = data.getString("login_id");
        final String email2 = data.getString("email");
        final String name = data.getString("name");
        // company_id arrives as a string and must be numeric, or Long.parseLong throws
        // NumberFormatException before anything is stored.
        final long companyId = Long.parseLong(data.getString("company_id"));
        final String userType = data.getString("user_type");
        final String userGroup = data.getString("user_group");
        final String authority = data.getString("authority");
        final boolean isAvailable = data.getBoolean("available_flg");
        // created_at must be present; it is converted by AppUtils.parseEpochSecond and stored as a
        // long.
        final long createdAt = AppUtils.parseEpochSecond(data.getString("created_at"));
        final boolean isTier2016 = data.getBoolean("is_tier2016");
        JSONObject company = data.getJSONObject("company");
        // approval_authority is optional and defaults to an empty string.
        String approvalAuthority = data.optString("approval_authority", "");

        SharedPreferences preferences = UserInfoStore.getUserInfoPreferences(context);
        // A JSON null in the company object becomes a Java null, which putString treats as
        // removing that key; a missing key throws JSONException.
        final String enabledFunction = company.get("enabled_function") == JSONObject.NULL ? null : company.getString("enabled_function");
        final String industry = company.get("industry") == JSONObject.NULL ? null : company.getString("industry");
        final String companyName = company.get("name") == JSONObject.NULL ? null : company.getString("name");
        DispatchingWrapper wrapper = new DispatchingWrapper(23);
        // commit() finishes the write before AppConfig.load runs below; ids and names are
        // encrypted while group, type, authority and flags are stored plain.
        preferences.edit()
                .putInt("SP_KEY_VERSION", 2)
                .putString("SP_KEY_ID", wrapper.encryptSafely(id))
                .putString("SP_KEY_LOGIN_ID", wrapper.encryptSafely(loginId))
                .putString("SP_KEY_EMAIL", wrapper.encryptSafely(email2))
                .putString("SP_KEY_NAME", wrapper.encryptSafely(name))
                .putLong("SP_KEY_COMPANY_ID", companyId)
                .putString("SP_KEY_USER_GROUP", userGroup)
                .putString("SP_KEY_USER_TYPE", userType)
                .putString("SP_KEY_AUTHORITY", authority)
                .putBoolean("SP_KEY_IS_AVAILABLE", isAvailable)
                .putLong("SP_KEY_CREATED_AT", createdAt)
                .putBoolean("SP_KEY_IS_TIER2016", isTier2016)
                .putString("SP_KEY_ENABLED_FUNCTION", enabledFunction == JSONObject.NULL ? null : enabledFunction)
                .putString("SP_KEY_INDUSTRY", industry == JSONObject.NULL ? null : industry)
                .putString("SP_KEY_COMPANY_NAME", companyName == JSONObject.NULL ? null : companyName)
                .putString("SP_KEY_APPROVAL_AUTHORITY", approvalAuthority == JSONObject.NULL ? null : approvalAuthority)
                .commit();

        AppConfig.saveSubscription(subscription, context);

        // The functional authorities are stored as a Gson JSON array in the named user-info
        // preference file.
        SharedPreferences sharedPreferences = context.getSharedPreferences("SHAREDPREFERENCES_FILE_NAME_FOR_USER_INFO", Context.MODE_PRIVATE);
        sharedPreferences.edit()
                .putString("SP_KEY_USER_FUNCTIONAL_AUTHORITY", new Gson().toJson(functionalAuthorities))
                .commit();

        // Reloading here makes AppConfig.instance match the user, plan and authorities just
        // written before the credentials are saved.
        AppConfig.load(context);

        // A full password pair goes to saveCredentials. With no password but both SAML values
        // present, the email is saved with an empty password together with the SAML pair that
        // login checks first; with neither, no credentials are saved.
        if (email == null || password == null) {
            if (samlToken != null && samlUserId != null) {
                saveCredentials(email, "");
                BindingAdapters.saveSamlCredentials(context, samlUserId, samlToken);
            }
        } else {
            saveCredentials(email, password);
        }
    }

    /** Asks the plan for the feature once more (the add-stock submit's name; the answer is not needed there). */
    public boolean record(AccountFeature feature) {
        return isFunctionAvailable(feature);
    }
}
