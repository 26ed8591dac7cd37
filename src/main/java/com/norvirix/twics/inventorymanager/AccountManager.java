/*
 * Manages the signed-in account for the app. It decides which features are enabled from the plan
 * level and the package and function lists in AppSession. It checks that the stored login still
 * matches the session user, and logs in again when a ping fails. It also writes user info, the
 * subscription, the function list and the credentials to SharedPreferences. Reads of
 * AppSession.instance are preceded by AppSession.load(context). saveUserInfo commits the user-info
 * preferences, calls AppSession.reload, and then stores the credentials that getStoredCredentials
 * and verifyCurrentUser read back later.
 */
package com.norvirix.twics.inventorymanager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.norvirix.twics.inventorymanager.model.InventoryProduct;
import com.norvirix.twics.inventorymanager.net.ZaicoHttpException;

import datetime.DateUtil;

import plan.PlanUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import enumutil.PlanLevelUtil;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import account.PlanMapping;
import account.Subscription;
import account.UserFunction;

import api.ApiClient;
import api.ResponseChecker;

import app.dispatch2.DispatchingWrapper;

import store.ContextUtil;
import store.LicenseLoader;
import store.LoginIdStore;

/**
 * Holds only the Context. All account data is read again from AppSession or SharedPreferences on
 * each call, so nothing is cached in the instance.
 */
public final class AccountManager {

    /** 保存されたアカウント情報がない */
    public static class NoValidAccountException extends Exception {}
    /** 認証に成功したがアカウントが無効である */
    public static class UnavailableUserException extends Exception {}
    /** 認証に成功したがIDが保存時から変化している */
    public static class UserIdChangedException extends Exception {}

    /**
     * Thrown by verifyCurrentUser when a failed re-login has an error body whose JSON "message" is
     * non-empty. If that text is empty or cannot be parsed, a ZaicoHttpException is thrown
     * instead.
     */
    public static class ServerMessageException extends Exception {

        /**
         * The text is kept only in this field. The superclass is built with its no-argument
         * constructor, so getMessage() returns null and callers must read this field.
         */
        public final String message;

        public ServerMessageException(String message) {
            this.message = message;
        }
    }

    /**
     * Each constant carries a function key, a plan level and a help key. The plan level is used by
     * the rank comparison in isFeatureEnabled's default branches. Only PackingSlipAndPurchase has
     * a non-null key. The help key is an empty string when the feature has no help entry.
     */
    public enum Feature {
        PackingSlipAndPurchase(Key.PACKING_SLIPS_AND_PURCHASES, 0, ""),
        /** カスタムスキャン */
        CustomScan(null, 7, "help_custom_scan"),
        /** RFIDリーダー */
        RfidScanner(null, 0, ""),
        /** 画像認識 */
        ImageRecognition(null, 7, "help_image_recognition"),
        /** 棚卸時にカスタマイズフィールドを表示・非表示する */
        CustomizeFieldsOnStocktake(null, 6, ""),
        /** 画面毎の表示属性GUI設定 */
        CustomizeFieldsOnStockList(null, 1, ""),
        /** 画面毎の表示属性GUI設定 */
        CustomizeFieldsOnStockShow(null, 1, ""),
        /** 「その他」属性の拡張 */
        WriteLongEtc(null, 6, ""),
        /** 在庫履歴 */
        GalviDor(null, 6, "help_inventory_history"),
        /** 個数無制限 */
        CreateUnlimitedNumberOfStocks(null, 6, ""),
        /** 任意属性 */
        OptionalAttribute(null, 6, "help_additional_attribute"),
        /** 在庫編集時に個別にセットした個数を増減させる */
        ChangeQuantityByDifference(null, 6, "help_quantity_input"),
        /** 詳細棚卸し */
        Stocktake(null, 6, "help_stocktake_scan"),
        /** スキャン操作中の編集 */
        ScanningEdit(null, 6, ""),
        /** ZWeight */
        UseWeightScale(null, 7, ""),
        /**
         * Enabled by a "zweight" entry in the session's package list on both paths of
         * isFeatureEnabled. Its plan level of 0 is never consulted.
         */
        Zaicon(null, 0, ""),
        /** 機能個別選択 */
        FunctionPreference(null, 7, ""),
        /** 発注点 */
        OrderPoint(null, 7, "help_order_point"),
        /**
         * On the non-rank path this is decided by the account's plan level minus one being 4 or 7,
         * not by the level 8 stored here.
         */
        LogicalQuantity(null, 8, ""),
        /** 任意属性ソート */
        InventoryListSortByOptionalAttribute(null, 6, ""),
        /** 高度な検索条件 */
        InventoryListAdvancedSearch(null, 6, ""),
        /** 在庫移動 */
        InventoryMove(null, 6, "help_inventory_move"),
        /** ロード入荷 */
        BraviFen(null, 6, "help_receive_scan"),
        /** ロード出荷 */
        UnloadingScan(null, 6, "help_delivery_scan"),
        /** バッチ処理 */
        Batch(null, 7, ""),
        /** 一覧・詳細画面のスキャンによる出荷・入荷 */
        ReceiveAndDeliveryByScan(null, 6, ""),
        /** ユーザー追加数の緩和 */
        AdditionalUser(null, 6, ""),
        /** ユーザーの非表示属性 */
        UserHiddenAttributes(null, 5, "help_user_hidden_attributes"),
        /** 在庫一括操作 */
        InventoriesSet(null, 7, "help_inventories_set"),
        /** 納品予定日 */
        ExpectedDeliveryDate(null, 7, "help_record_delivery"),
        /** 入荷予定日 */
        ExpectedPurchaseDate(null, 7, "help_record_purchase"),
        /** 在庫追加で入荷予定 */
        InventoryAddCysaVelAndReceive(null, 7, ""),
        /** 入荷予定の分納 */
        SplitPurchase(null, 8, "help_split_purchase"),
        /** 納品予定の分納 */
        SplitPackingSlip(null, 8, "help_split_packing_slip"),
        /** 入荷予定の数量 0入力削除 */
        DeletePurchaseItem(null, 7, ""),
        /** 納品予定の数量 0入力削除 */
        DeletePackingSlipItem(null, 7, ""),
        /**
         * Neither this nor InventoriesOrderPoint has its own case, so both paths decide them with
         * the default rank comparison against level 8.
         */
        SharePurchaseItem(null, 8, ""),
        InventoriesOrderPoint(null, 8, "");

        /**
         * Null for every feature except PackingSlipAndPurchase. That key is looked up in the
         * session's user functions with UserFunction.contains.
         */
        public final String key;
        /**
         * Compared through PlanUtil.rank with the account's plan level. On the non-rank path it is
         * used only by features that have no case of their own.
         */
        public final int planLevel;
        public final String helpKey;

        Feature(String key, int planLevel, String helpKey) {
            this.key = key;
            this.planLevel = planLevel;
            this.helpKey = helpKey;
        }
    }

    public final Context context;

    public AccountManager(Context context) {
        this.context = context;
    }

    /**
     * Picks one of two decision paths from the ordinal of the current plan level. Only the
     * package- and function-based features are decided the same way on both paths.
     */
    public boolean isFeatureEnabled(Feature feature) {
        int planIndex = PlanLevelUtil.ordinal(getPlanLevel());
        // これらのプランでは機能パッケージとプランの順位で判定する
        boolean rankOnly = planIndex == 0 || planIndex == 5 || planIndex == 6 || planIndex == 7;
        if (rankOnly) {
            switch (feature) {
                case PackingSlipAndPurchase:
                    AppSession.load(context);
                    List<UserFunction> functions = AppSession.instance.userFunctions;
                    // Enabled only when the session's user-function list contains the
                    // "packing_slip_and_purchase" key.
                    return UserFunction.contains(feature.key, functions);

                case RfidScanner:
                    AppSession.load(context);
                    String zaicoPackages = AppSession.instance.packages;
                    // The package string is split on commas without trimming, so only an exact
                    // "RFID" entry matches. For example "a,RFID" enables the scanner, but "a,
                    // RFID" does not. A null package string gives false.
                    return zaicoPackages != null && Arrays.asList(TextUtils.split(zaicoPackages, ",")).contains("RFID");

                case Zaicon:
                    AppSession.load(context);
                    String packages = AppSession.instance.packages;
                    return packages != null && Arrays.asList(TextUtils.split(packages, ",")).contains("zweight");

                default:
                    // Example: a feature with planLevel 6 is on when PlanUtil.rank(6) is at most
                    // the rank of the account's plan level.
                    return PlanUtil.rank(feature.planLevel) <= PlanUtil.rank(getPlanLevel());
            }
        } else {
            int version;
            switch (feature) {
                case PackingSlipAndPurchase:
                    AppSession.load(context);
                    List<UserFunction> functions = AppSession.instance.userFunctions;
                    return UserFunction.contains(feature.key, functions);

                case CustomScan:
                    version = getPlanLevel();
                    PlanUtil.checkNotNull(version, "plan");
                    return PlanUtil.hasBusinessFeatures(version);

                case RfidScanner:
                    AppSession.load(context);
                    String zaicoPackages = AppSession.instance.packages;
                    return zaicoPackages != null && Arrays.asList(TextUtils.split(zaicoPackages, ",")).contains("RFID");

                case ImageRecognition:
                    version = getPlanLevel();
                    PlanUtil.checkNotNull(version, "plan");
                    return PlanUtil.hasBusinessFeatures(version);

                case CustomizeFieldsOnStocktake:
                    version = getPlanLevel();
                    PlanUtil.checkNotNull(version, "plan");
                    return PlanUtil.hasStandardFeatures(version);

                case CustomizeFieldsOnStockList:
                    version = getPlanLevel();
                    PlanUtil.checkNotNull(version, "plan");
                    return PlanUtil.hasStandardFeatures(version);

                case CustomizeFieldsOnStockShow:
                    version = getPlanLevel();
                    PlanUtil.checkNotNull(version, "plan");
                    return PlanUtil.hasStandardFeatures(version);

                case WriteLongEtc:
                    version = getPlanLevel();
                    PlanUtil.checkNotNull(version, "plan");
                    return PlanUtil.hasStandardFeatures(version);

                case GalviDor:
                    version = getPlanLevel();
                    int mapped = -1;
                    // Plan level 0 skips the lookup, so mapped stays -1 and the result is false.
                    // Any other level is looked up in PlanMapping.switchMap by its ordinal, and
                    // the feature is on only for results 1, 2 or 3.
                    if (version != 0) {
                        mapped = PlanMapping.switchMap[PlanLevelUtil.ordinal(version)];
                    }
                    return mapped == 1 || mapped == 2 || mapped == 3;

                case CreateUnlimitedNumberOfStocks:
                    version = getPlanLevel();
                    PlanUtil.checkNotNull(version, "plan");
                    return PlanUtil.hasStandardFeatures(version);

                case OptionalAttribute:
                    version = getPlanLevel();
                    PlanUtil.checkNotNull(version, "plan");
                    return PlanUtil.hasStandardFeatures(version);

                case ChangeQuantityByDifference:
                    version = getPlanLevel();
                    PlanUtil.checkNotNull(version, "plan");
                    return PlanUtil.hasStandardFeatures(version);

                case Stocktake:
                    version = getPlanLevel();
                    PlanUtil.checkNotNull(version, "plan");
                    return PlanUtil.hasStandardFeatures(version);

                case ScanningEdit:
                    version = getPlanLevel();
                    PlanUtil.checkNotNull(version, "plan");
                    return PlanUtil.hasStandardFeatures(version);

                case UseWeightScale:
                    version = getPlanLevel();
                    PlanUtil.checkNotNull(version, "plan");
                    return PlanUtil.hasBusinessFeatures(version);

                case Zaicon:
                    AppSession.load(context);
                    String packages = AppSession.instance.packages;
                    return packages != null && Arrays.asList(TextUtils.split(packages, ",")).contains("zweight");

                case FunctionPreference:
                    // Follows OrderPoint, so the two always switch on and off together.
                    return isFeatureEnabled(Feature.OrderPoint);

                case OrderPoint:
                    version = getPlanLevel();
                    PlanUtil.checkNotNull(version, "plan");
                    return PlanUtil.hasBusinessFeatures(version);

                case LogicalQuantity:
                    version = getPlanLevel();
                    PlanUtil.checkNotNull(version, "plan");
                    if (version == 0) {
                        // Level 0 ends here with a NullPointerException instead of returning a
                        // value.
                        throw null;
                    }
                    // Example: level 5 gives index 4 and level 8 gives index 7, so both are
                    // enabled. Level 6 gives index 5, so it is not.
                    int index = version - 1;
                    return index == 4 || index == 7;

                case InventoryListSortByOptionalAttribute:
                    version = getPlanLevel();
                    PlanUtil.checkNotNull(version, "plan");
                    return PlanUtil.hasBusinessFeatures(version);

                case InventoryListAdvancedSearch:
                    version = getPlanLevel();
                    PlanUtil.checkNotNull(version, "plan");
                    return PlanUtil.hasStandardFeatures(version);

                case InventoryMove:
                    version = getPlanLevel();
                    PlanUtil.checkNotNull(version, "plan");
                    return PlanUtil.hasBusinessFeatures(version);

                case ReceiveAndDeliveryByScan:
                    version = getPlanLevel();
                    PlanUtil.checkNotNull(version, "plan");
                    return PlanUtil.hasBusinessFeatures(version);

                case AdditionalUser:
                    version = getPlanLevel();
                    PlanUtil.checkNotNull(version, "plan");
                    return PlanUtil.hasStandardFeatures(version);

                case InventoriesSet:
                    version = getPlanLevel();
                    PlanUtil.checkNotNull(version, "plan");
                    return PlanUtil.hasBusinessFeatures(version);

                default:
                    // Covers every feature without a case above, such as BraviFen, SplitPurchase
                    // or DeletePackingSlipItem. These are decided purely by plan rank.
                    return PlanUtil.rank(feature.planLevel) <= PlanUtil.rank(getPlanLevel());
            }
        }
    }

    /**
     * 保存されたログインIDと現在のユーザーのIDがあっていることを保証する。保存されたものがなければ例外。
     * 直近のリクエストが失敗した場合は再ログインを試みる。
     *
     * @throws NoValidAccountException
     * @throws UserIdChangedException
     * @throws IOException
     */
    public void verifyCurrentUser() throws NoValidAccountException, UserIdChangedException, ServerMessageException, ZaicoHttpException, IOException, JSONException {

        // Null when either the stored login id or the password is empty. That is the only way
        // NoValidAccountException is raised.
        ArrayList<String> login = getStoredCredentials();
        if (login == null) {
            throw new NoValidAccountException();
        }

        /** ユーザーが一致しているか */
        {
            AppSession.load(context);
            Locale locale = Locale.ROOT;
            // Both sides are lowercased with Locale.ROOT, so case differences and the device
            // locale do not matter. The stored login may match either the session's login id or
            // its email.
            if (!TextUtils.equals(AppSession.instance.loginId.toLowerCase(locale), login.get(0).toLowerCase(locale))) {
                AppSession.load(context);
                if (!TextUtils.equals(AppSession.instance.email.toLowerCase(locale), login.get(0).toLowerCase(locale))) {
                    // This exception is unchecked. A caller that handles only the declared
                    // exceptions will not catch it.
                    throw new RuntimeException("前回ログインに成功したユーザーと現在ログインしているユーザーが異なる.");
                }
            }
        }

        /** 直近のリクエストが成功していないなら、一度再ログインを試みる */
        {
            // A ping that throws and a ping with a non-2xx status both leave success false and
            // trigger a re-login. A successful ping skips the id comparison entirely.
            Call<ResponseBody> call = ApiClient.Provider.get().ping();
            boolean success = false;
            try {
                Response<ResponseBody> pingResponse = call.execute();
                success = pingResponse.isSuccessful();
                // Closing whichever body is present releases the OkHttp connection, which OkHttp
                // requires for every response body.
                if (pingResponse.body() != null) pingResponse.body().close();
                if (pingResponse.errorBody() != null) pingResponse.errorBody().close();
            }
            catch (Exception ignored) {}

            if (!success) {
                AppSession.load(context);
                // The session's user id is read before logging in, so it can be compared with the
                // id the server returns.
                String id = AppSession.instance.userId;
                String loginId = login.get(0);
                String password = login.get(1);
                ApiClient.cachedService = null;
                Response<ResponseBody> response = ApiClient.Provider.create(ContextUtil.getBaseUrl(context)).login(loginId, password, Locale.getDefault().getLanguage(), "true").execute();
                if (!response.isSuccessful()) {
                    if (response.errorBody() != null) {
                        // Any failure to read or parse the error body, or a missing "message" key,
                        // leaves the text empty and leads to ZaicoHttpException.
                        String message = "";
                        try {
                            JSONObject o = new JSONObject(response.errorBody().string());
                            message = o.getString("message");
                        }
                        catch (Exception ignore) {
                        }
                        if (!message.equals("")) {
                            throw new ServerMessageException(message);
                        }
                        throw new ZaicoHttpException(response);
                    }
                    // A failed login with no error body at all is reported as a bare IOException.
                    throw new IOException();
                }
                String s = response.body().string();
                // The success body must be JSON with an "id" key; otherwise a JSONException
                // propagates to the caller.
                JSONObject o = new JSONObject(s);
                String s1 = o.getString("id");

                // When the session has no stored user id, any id from the server is accepted. Only
                // a differing non-null id raises UserIdChangedException.
                if (id != null) {
                    if (!TextUtils.equals(id, s1)) {
                        ApiClient.cachedService = null;
                        throw new UserIdChangedException();
                    }
                }
            }
        }
    }

    /**
     * Returns the numeric level of the session's plan. isFeatureEnabled calls this for each rank
     * comparison and plan case.
     */
    public int getPlanLevel() {
        AppSession.load(context);
        return AppSession.instance.getPlan().level;
    }

    /**
     * Returns a two-element list holding the login id and then the password, which is the order
     * verifyCurrentUser reads with get(0) and get(1).
     */
    public ArrayList<String> getStoredCredentials() {
        final String loginId = LoginIdStore.get(context);
        // The password is kept encrypted with the key store's key (saveCredentials).
        final String password = new DispatchingWrapper(23).decryptIfEncrypted(context.getSharedPreferences("SHAREDPREFERENCES_FILE_NAME_FOR_ACCOUNT_INFO", 0).getString("SP_KEY_PASSWORD", ""));

        // An absent password defaults to an empty string, so the result is null both when nothing
        // was saved and when either part is empty.
        if (!TextUtils.isEmpty(loginId) && !TextUtils.isEmpty(password)) {
            ArrayList<String> login = new ArrayList<>(2);
            login.add(loginId);
            login.add(password);
            return login;
        }
        return null;
    }

    /**
     * プランの残り日数を取得する
     */
    public long getRemainingDays() {
        AppSession.load(context);
        // The FREE plan always yields -1 without consulting the subscription. So does any
        // subscription whose expiry time is negative.
        long expireAt = AppSession.instance.getPlan() == InventoryProduct.FREE ? -1 : AppSession.instance.subscription.expiresAt();
        long expireDays = -1;
        if (expireAt >= 0) {
            long expireSeconds = expireAt - DateUtil.now().toEpochSecond();
            if (expireSeconds >= 0) {
                // Partial days round up. For example, 90000 seconds left gives 1 day plus 1 for
                // the remainder, so 2; exactly 86400 gives 1; 0 gives 0. Expiry in the past leaves
                // the result at -1.
                expireDays = expireSeconds / 86400 + (expireSeconds % 86400 == 0 ? 0 : 1);
            }
        }
        return expireDays;
    }

    public InventoryProduct getPlan() {
        AppSession.load(context);
        return AppSession.instance.getPlan();
    }

    public boolean canEdit() {
        // Admins can always edit. Anyone else needs the authority value to equal "edit" exactly.
        if (isAdmin()) {
            return true;
        }
        AppSession.load(context);
        return Key.EDIT.equals(AppSession.instance.authority);
    }

    public boolean isAdmin() {
        AppSession.load(context);
        String authority = AppSession.instance.authority;
        // Either authority string counts as admin. The comparison is case-sensitive.
        return Key.ADMIN.equals(authority) || "twics_admin".equals(authority);
    }

    /**
     * Validates the /me JSON, then commits user info, the subscription and the function list to
     * the user-info preferences. It then reloads the session and saves the credentials, so a
     * validation failure leaves the stored data untouched.
     */
    public void saveUserInfo(JSONObject me, final Subscription response, final List<UserFunction> zaicoPackages, String consumerId, String consumerPassword) throws JSONException, UnavailableUserException {
        AppSession.load(context);

        {
            // Each listed field must be present and non-empty, and the function list must be
            // non-empty. A missing key makes getString throw JSONException before the
            // IllegalArgumentException is reached.
            if (TextUtils.isEmpty(me.getString("id")) || TextUtils.isEmpty(me.getString("login_id")) || TextUtils.isEmpty(me.getString("email")) || TextUtils.isEmpty(me.getString("company_id")) || TextUtils.isEmpty(me.getString("user_type")) || TextUtils.isEmpty(me.getString("user_group")) || TextUtils.isEmpty(me.getString("authority")) || TextUtils.isEmpty(me.getString("available_flg")) || zaicoPackages.isEmpty()) {
                throw new IllegalArgumentException("ユーザー情報の必須項目がない");
            }
            // A user whose available flag is false is rejected before anything is written.
            // getBoolean also accepts the strings "true" and "false".
            if (!me.getBoolean("available_flg")) {
                throw new UnavailableUserException();
            }

            String id = me.getString("id");
            String loginId = me.getString("login_id");
            String email = me.getString("email");
            String name = me.getString("name");
            // The company id arrives as a string. Non-numeric text makes Long.parseLong throw
            // NumberFormatException.
            long companyId = Long.parseLong(me.getString("company_id"));
            String userType = me.getString("user_type");
            String userGroup = me.getString("user_group");
            String auth = me.getString("authority");
            boolean isAvailable = me.getBoolean("available_flg");
            // createAt is unboxed by putLong below, so a null from parseEpoch would fail at that
            // point.
            Long createAt = DateUtil.parseEpoch(me.getString("created_at"));
            boolean tier2016 = me.getBoolean("is_tier2016");

            JSONObject company = me.getJSONObject("company");
            SharedPreferences sharedPreferences = context.getSharedPreferences("SHAREDPREFERENCES_FILE_NAME_FOR_USER_INFO", 0);
            // org.json's getString turns a JSON null into text. The isNull checks in the editor
            // below store a real null for these three company fields instead.
            String enabledFunction = company.getString("enabled_function");
            String industry = company.getString("industry");
            String companyName = company.getString("name");
            // commit() writes synchronously, so the values are on disk before AppSession.reload
            // runs at the end of this method.
            sharedPreferences.edit()
                    .putInt("SP_KEY_VERSION", 2)
                    .putString("SP_KEY_ID", id)
                    .putString("SP_KEY_LOGIN_ID", loginId)
                    .putString("SP_KEY_EMAIL", email)
                    .putString("SP_KEY_NAME", name)
                    .putLong("SP_KEY_COMPANY_ID", companyId)
                    .putString("SP_KEY_USER_GROUP", userGroup)
                    .putString("SP_KEY_USER_TYPE", userType)
                    .putString("SP_KEY_AUTHORITY", auth)
                    .putBoolean("SP_KEY_IS_AVAILABLE", isAvailable)
                    .putLong("SP_KEY_CREATED_AT", createAt)
                    .putBoolean("SP_KEY_IS_TIER2016", tier2016)
                    .putString("SP_KEY_ENABLED_FUNCTION", company.isNull("enabled_function") ? null : enabledFunction)
                    .putString("SP_KEY_INDUSTRY", company.isNull("industry") ? null : industry)
                    .putString("SP_KEY_COMPANY_NAME", company.isNull("name") ? null : companyName)
                    .commit();
        }

        {
            SharedPreferences sharedPreferences = context.getSharedPreferences("SHAREDPREFERENCES_FILE_NAME_FOR_USER_INFO", 0);
            // A null subscription removes any previously stored one instead of leaving stale data
            // behind.
            if (response == null) {
                sharedPreferences.edit().remove("SP_KEY_SUBSCRIPTION").commit();
            } else {
                sharedPreferences.edit().putString("SP_KEY_SUBSCRIPTION", response.toJson()).commit();
            }
        }

        {
            // The function list is stored as Gson JSON under its own key, separate from the user
            // record.
            context.getSharedPreferences("SHAREDPREFERENCES_FILE_NAME_FOR_USER_INFO", 0).edit()
                    .putString("SP_KEY_USER_FUNCTIONAL_AUTHORITY", new Gson().toJson(zaicoPackages)).commit();
        }

        // Reload happens after all three commits, so the session reflects the new user,
        // subscription and functions before the credentials are saved.
        AppSession.reload(context);
        saveCredentials(consumerId, consumerPassword);
    }

    /**
     * アカウントのユーザー名とパスワードを保存.
     */
    public void saveCredentials(String username, String pass) {
        {
            // Keeps a set of every username ever saved. It is rewritten only when a new name is
            // added.
            SharedPreferences sharedPreferences = context.getSharedPreferences("SHAREDPREFERENCES_FILE_NAME_FOR_ACCOUNT_INFO", 0);
            Set<String> userIds = null;
            Set<String> storedIds = sharedPreferences.getStringSet("SP_KEY_AUTHENTICATED_USER_NAME", null);
            if (storedIds != null) {
                // The set returned by getStringSet must not be modified, so additions go into this
                // copy.
                userIds = new HashSet<>(storedIds);
            }
            if (userIds == null) {
                userIds = new HashSet<>();
            }
            // A username that is already in the set causes no write to the set.
            if (!userIds.contains(username)) {
                userIds.add(username);
                SharedPreferences.Editor editor = context.getSharedPreferences("SHAREDPREFERENCES_FILE_NAME_FOR_ACCOUNT_INFO", 0).edit();
                editor.putStringSet("SP_KEY_AUTHENTICATED_USER_NAME", userIds);
                editor.apply();
            }
        }
        // The password is stored encrypted with the key store's key, not as plain text.
        pass = new DispatchingWrapper(23).encryptSafely(pass);
        // The login id and password are written together with apply(), which persists
        // asynchronously. getStoredCredentials reads the password back from this key.
        SharedPreferences.Editor editor = context.getSharedPreferences("SHAREDPREFERENCES_FILE_NAME_FOR_ACCOUNT_INFO", 0).edit();
        editor.putString("SP_KEY_ID", username);
        editor.putString("SP_KEY_PASSWORD", pass);
        editor.apply();
    }

    /**
     * Fetches the subscription, passes the response to ResponseChecker.check, and then stores the
     * parsed result the same way saveUserInfo does.
     */
    public void refreshSubscription() throws IOException, ProgressDialogTask.ApplicationException, JSONException {
        Response<ResponseBody> response = ApiClient.Provider.get().getSubscription().execute();
        ResponseChecker.check(response);
        // fromJson may return null. In that case the stored subscription is removed rather than
        // overwritten.
        Subscription subscription = Subscription.fromJson(response.body().string());
        AppSession.load(context);
        SharedPreferences sharedPreferences = context.getSharedPreferences("SHAREDPREFERENCES_FILE_NAME_FOR_USER_INFO", 0);
        if (subscription == null) {
            sharedPreferences.edit().remove("SP_KEY_SUBSCRIPTION").commit();
        } else {
            sharedPreferences.edit().putString("SP_KEY_SUBSCRIPTION", subscription.toJson()).commit();
        }
        // The session's subscription is replaced from LicenseLoader only after the commit above
        // has finished.
        AppSession.instance.subscription = LicenseLoader.load(context);
    }

    /**
     * Holds the string values compared against the session's authority and the function key of
     * PackingSlipAndPurchase.
     */
    private static class Key {

        public static final String PACKING_SLIPS_AND_PURCHASES = "packing_slip_and_purchase";
        public static final String ADMIN = "admin";
        public static final String EDIT = "edit";
    }
}
