/*
 * Keeps the signed-in user's profile, plan and permissions in one shared, mutable instance that
 * load fills from the user-info SharedPreferences. load throws away stored data in an older format
 * and refuses one administrator authority. It decrypts the email, login id and name, parses the
 * functional authorities with Gson, closes the open database when the user changes, tags Firebase
 * Analytics and Crashlytics, and migrates UI-selection preferences. clearPreferences wipes the
 * stored keys and then reloads, which drops the instance back to its logged-out values. The plan
 * and entitlement queries only read fields that load has already filled.
 */
package app.binding;



import preferences.AppPreferences;

import account.UserInfoStore;

import app.database.DatabaseHolder;

import app.dispatch2.DispatchingWrapper;

import app.scan.ScanMethod;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.norvirix.twics.inventorymanager.InventoryManagerApplication;
import com.norvirix.twics.inventorymanager.model.Authority;
import com.norvirix.twics.inventorymanager.model.Subscription;
import com.norvirix.twics.inventorymanager.model.SubscriptionPlan;
import com.norvirix.twics.inventorymanager.model.UserFunctionalAuthority;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class AppConfig {

	/**
	 * All three constants refer to the same object, so any of them reads and writes the same
	 * state.
	 */
	public static final AppConfig INSTANCE = new AppConfig();
	public static final AppConfig instance = INSTANCE;
	public static final AppConfig current = INSTANCE;
	/**
	 * ローカルデータベースのHelperクラス
	 */
	public static DatabaseHolder database;
	/**
	 * Stored format version read from SP_KEY_VERSION. load treats any value other than 2 as an old
	 * format whenever an email is stored.
	 */
	public int version = 0;
	/**
	 * Set only when load reaches the end of its reading branch. If a load returned early or threw,
	 * ensureLoaded will try again.
	 */
	public boolean loaded;
	public String userId;
	public String loginId;
	public String email;
	public String name;
	public Long companyId;
	public String userGroup;
	public String userType;
	public String authority;
	public boolean isTier2016;
	/**
	 * Comma-separated list of function codes, checked by hasApprovalEntitlement.
	 */
	public String enabledFunction;
	public Subscription subscription;
	/**
	 * This is an empty list when no JSON is stored. Otherwise it is a fixed-size list from
	 * Arrays.asList, so callers cannot add to it.
	 */
	public List<UserFunctionalAuthority> functionalAuthorities;
	public String industry;
	public String companyName;
	public String approvalAuthority;

	/**
	 * Removes every user-info key, including coach-mark and session keys, and then reloads so the
	 * in-memory fields match the now-empty store.
	 */
	public static void clearPreferences(final Context context) {
		final SharedPreferences sp = UserInfoStore.getUserInfoPreferences(context);
		SharedPreferences.Editor editor = sp.edit();
		editor.remove("SP_KEY_VERSION");
		editor.remove("SP_KEY_ID");
		editor.remove("SP_KEY_LOGIN_ID");
		editor.remove("SP_KEY_EMAIL");
		editor.remove("SP_KEY_NAME");
		editor.remove("SP_KEY_COMPANY_ID");
		editor.remove("SP_KEY_USER_GROUP");
		editor.remove("SP_KEY_USER_TYPE");
		editor.remove("SP_KEY_AUTHORITY");
		editor.remove("SP_KEY_IS_AVAILABLE");
		editor.remove("SP_KEY_CREATED_AT");
		editor.remove("SP_KEY_IS_TIER2016");
		editor.remove("SP_KEY_SUBSCRIPTION");
		editor.remove("SP_KEY_ENABLED_FUNCTION");
		editor.remove("SP_KEY_USER_FUNCTIONAL_AUTHORITY");
		editor.remove("SP_KEY_SESSION_ID");
		editor.remove("SP_KEY_COACH_MARK_VERSION");
		editor.remove("SP_KEY_COACH_MARK_COMPLETED_STEP");
		editor.remove("SP_KEY_COACH_MARK_STOP_REQUESTED");
		editor.remove("SP_KEY_IS_SIGNUP_USER");
		editor.remove("SP_KEY_ADD_USER_BILLS");
		editor.remove("SP_KEY_INDUSTRY");
		editor.remove("SP_KEY_COMPANY_NAME");
		editor.remove("SP_KEY_APPROVAL_AUTHORITY");
		// commit writes synchronously, so the load that follows reads the cleared values and not
		// stale ones.
		editor.commit();
		// After the clear the stored email is empty, so this nested load skips the old-format
		// branch. Because userId changes to empty, the database-closing step also runs.
		load(context);
	}

	/**
	 * Loads only once. Later calls do nothing until something resets loaded, while
	 * clearPreferences and load itself always re-read.
	 */
	public static void ensureLoaded(final Context context) {
		if (!AppConfig.INSTANCE.loaded) {
			AppConfig.load(context);
		}
	}

	public static void initialize(final Context context) {
		ensureLoaded(context);
	}

	/**
	 * Reads every stored field into INSTANCE and applies the side effects described in the
	 * overview. The admin branch throws after clearing, so callers must be ready for a
	 * RuntimeException.
	 */
	public static void load(final Context context) {
		// Captured before any field is overwritten, so a change of account can be detected further
		// down.
		final String previousUserId = AppConfig.INSTANCE.userId;
		AppConfig.INSTANCE.version = context.getSharedPreferences("SHAREDPREFERENCES_FILE_NAME_FOR_USER_INFO", Context.MODE_PRIVATE)
				.getInt("SP_KEY_VERSION", 0);

		//保存されているユーザー情報の形式が現行と異なる場合は、ユーザー情報を破棄する
		String encryptedEmail = UserInfoStore.getUserInfoPreferences(context).getString("SP_KEY_EMAIL", null);
		// Example: a non-empty stored email with version 0 clears everything and returns. The
		// nested load inside clearPreferences then does the real reload and the preference
		// migration.
		if (!TextUtils.isEmpty(new DispatchingWrapper(23).decryptIfEncrypted(encryptedEmail)) && AppConfig.INSTANCE.version != 2) {
			clearPreferences(context);
			return;
		} else if (TextUtils.equals(context.getSharedPreferences("SHAREDPREFERENCES_FILE_NAME_FOR_USER_INFO", Context.MODE_PRIVATE)
				.getString("SP_KEY_AUTHORITY", null), Authority.ZAICO_ADMIN.getServerValue())) {
			//運営管理者でログインしている場合は、通常の機能は使わせない
			clearPreferences(context);
			throw new RuntimeException("SAMPLE管理者でログインしている");
		} else {
			AppConfig.INSTANCE.email = new DispatchingWrapper(23).decryptIfEncrypted(UserInfoStore.getUserInfoPreferences(context).getString("SP_KEY_EMAIL", null));
			AppConfig.INSTANCE.userId = UserInfoStore.getUserId(context);
			String encryptedLoginId = context.getSharedPreferences("SHAREDPREFERENCES_FILE_NAME_FOR_USER_INFO", Context.MODE_PRIVATE)
					.getString("SP_KEY_LOGIN_ID", null);
			AppConfig.INSTANCE.loginId = new DispatchingWrapper(23).decryptIfEncrypted(encryptedLoginId);
			String encryptedName = context.getSharedPreferences("SHAREDPREFERENCES_FILE_NAME_FOR_USER_INFO", Context.MODE_PRIVATE)
					.getString("SP_KEY_NAME", null);
			AppConfig.INSTANCE.name = new DispatchingWrapper(23).decryptIfEncrypted(encryptedName);
			AppConfig.INSTANCE.companyId = UserInfoStore.getCompanyId(context);
			AppConfig.INSTANCE.userGroup = context.getSharedPreferences("SHAREDPREFERENCES_FILE_NAME_FOR_USER_INFO", Context.MODE_PRIVATE)
					.getString("SP_KEY_USER_GROUP", null);
			AppConfig.INSTANCE.userType = context.getSharedPreferences("SHAREDPREFERENCES_FILE_NAME_FOR_USER_INFO", Context.MODE_PRIVATE)
					.getString("SP_KEY_USER_TYPE", null);
			AppConfig.INSTANCE.authority = context.getSharedPreferences("SHAREDPREFERENCES_FILE_NAME_FOR_USER_INFO", Context.MODE_PRIVATE)
					.getString("SP_KEY_AUTHORITY", null);
			context.getSharedPreferences("SHAREDPREFERENCES_FILE_NAME_FOR_USER_INFO", Context.MODE_PRIVATE)
					.getBoolean("SP_KEY_IS_AVAILABLE", true);
			context.getSharedPreferences("SHAREDPREFERENCES_FILE_NAME_FOR_USER_INFO", Context.MODE_PRIVATE)
					.getLong("SP_KEY_CREATED_AT", -1);
			AppConfig.INSTANCE.isTier2016 = context.getSharedPreferences("SHAREDPREFERENCES_FILE_NAME_FOR_USER_INFO", Context.MODE_PRIVATE)
					.getBoolean("SP_KEY_IS_TIER2016", true);
			AppConfig.INSTANCE.enabledFunction = context.getSharedPreferences("SHAREDPREFERENCES_FILE_NAME_FOR_USER_INFO", Context.MODE_PRIVATE)
					.getString("SP_KEY_ENABLED_FUNCTION", null);
			AppConfig.INSTANCE.industry = context.getSharedPreferences("SHAREDPREFERENCES_FILE_NAME_FOR_USER_INFO", Context.MODE_PRIVATE)
					.getString("SP_KEY_INDUSTRY", null);
			AppConfig.INSTANCE.companyName = context.getSharedPreferences("SHAREDPREFERENCES_FILE_NAME_FOR_USER_INFO", Context.MODE_PRIVATE)
					.getString("SP_KEY_COMPANY_NAME", null);
			AppConfig.INSTANCE.approvalAuthority = context.getSharedPreferences("SHAREDPREFERENCES_FILE_NAME_FOR_USER_INFO", Context.MODE_PRIVATE)
					.getString("SP_KEY_APPROVAL_AUTHORITY", null);
			AppConfig.INSTANCE.subscription = UserInfoStore.getSubscription(context);
			String functionalAuthorities = context.getSharedPreferences("SHAREDPREFERENCES_FILE_NAME_FOR_USER_INFO", Context.MODE_PRIVATE)
					.getString("SP_KEY_USER_FUNCTIONAL_AUTHORITY", null);
			// Example: the JSON "[]" gives an empty list. For a stored user id, that empty list
			// makes the next check throw.
			AppConfig.INSTANCE.functionalAuthorities = functionalAuthorities == null
					? Collections.<UserFunctionalAuthority> emptyList()
					: Arrays.asList(new Gson().fromJson(functionalAuthorities, UserFunctionalAuthority[].class));
			if (!TextUtils.isEmpty(UserInfoStore.getUserId(context)) && AppConfig.INSTANCE.functionalAuthorities.isEmpty()) {
				throw new RuntimeException("ログインしているにも関わらず、ユーザー機能別権限が付与されていない。バグの可能性あり。");
			}

			//別のユーザーでログインしたときは、それまで開いていたデータベースを閉じる
			if (!TextUtils.equals(previousUserId, UserInfoStore.getUserId(context))) {
				if (AppConfig.database != null && DatabaseHolder.database != null) {
					DatabaseHolder.database.close();
					DatabaseHolder.database = null;
				}
			}

			Context tempAppContext = context.getApplicationContext();
			// The Firebase tagging is skipped when the application context is not the app's own
			// Application subclass.
			if (tempAppContext instanceof InventoryManagerApplication) {
				FirebaseAnalytics firebaseAnalytics = ((InventoryManagerApplication) tempAppContext).getFirebaseAnalytics();
				FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();

				if (AppConfig.INSTANCE.isLoggedIn()) {
					firebaseAnalytics.setUserProperty("plan_code", AppConfig.INSTANCE.getPlan().getCode());
					firebaseAnalytics.setUserProperty("authority", AppConfig.INSTANCE.authority);
					firebaseAnalytics.setUserProperty("user_type", AppConfig.INSTANCE.userType);
					firebaseAnalytics.setUserProperty("company_id", String.valueOf(AppConfig.INSTANCE.companyId));

					if (AppConfig.INSTANCE.industry != null) {
						firebaseAnalytics.setUserProperty("industry", AppConfig.INSTANCE.industry);
					}

					// Dentist keywords are checked first and win. For example, "さくら歯科医院" becomes
					// dentist even though "医院" is a clinic keyword. With no company name, industry
					// "医療・ヘルスケア" still gives medical, and anything else stays others.
					String subIndustry = "others";
					String companyName = AppConfig.INSTANCE.companyName;
					String industry = AppConfig.INSTANCE.industry;
					if (companyName != null) {
						String[] dentistKeywords = {"歯科", "デンタル", "ﾃﾞﾝﾀﾙ"};
						for (String keyword : dentistKeywords) {
							if (companyName.contains(keyword)) {
								subIndustry = "dentist";
								break;
							}
						}
						if (subIndustry.equals("others")) {
							String[] clinicKeywords = {"クリニック", "ｸﾘﾆｯｸ", "医院", "診療", "医療", "clinic", "病院", "内科","外科","眼科","小児科","整形",
									"耳鼻科","医師","薬局", "メディカル","ﾒﾃﾞｨｶﾙ","整骨","漢方"};
							for (String keyword : clinicKeywords) {
								if (companyName.contains(keyword)) {
									subIndustry = "medical";
									break; // ループを抜ける
								}
							}
						}
					}
					if (subIndustry.equals("others") && "医療・ヘルスケア".equals(industry)) {
						subIndustry = "medical";
					}
					firebaseAnalytics.setUserProperty("sub_industry", subIndustry);

					firebaseAnalytics.setUserId(AppConfig.INSTANCE.userId);

					crashlytics.setCustomKey("plan", AppConfig.INSTANCE.getPlan().getCode());
					crashlytics.setCustomKey("authority", AppConfig.INSTANCE.authority);
					crashlytics.setCustomKey("user_type", AppConfig.INSTANCE.userType);
					crashlytics.setCustomKey("user_id", AppConfig.INSTANCE.userId);
					crashlytics.setCustomKey("company_id", String.valueOf(AppConfig.INSTANCE.companyId));
					// Crashlytics gets the same plan, authority, type and ids as Analytics, so
					// crash reports can be grouped by account.
					crashlytics.setUserId(AppConfig.INSTANCE.userId); // CrashlyticsのユーザーIDを設定
				}
			}

			// Marked here only, after all reading and tagging succeeded.
			AppConfig.INSTANCE.loaded = true;
		}

		// Reached only through the reading branch, because the other two branches return or throw
		// first.
		if (AppConfig.INSTANCE.userId != null) {
			if (2 != AppPreferences.getPreferences(context).getInt("SP_KEY_UI_SELECTION_VERSION", 0)) {
				int uiSelectionVersion = AppPreferences.getPreferences(context).getInt("SP_KEY_UI_SELECTION_VERSION", 0);
				// Runs the migration steps in order. Version 0 runs both steps, version 1 runs
				// only the packing-slip step, and then 2 is stored so none of it runs again.
				if (uiSelectionVersion != 2) {
					if (uiSelectionVersion < 1) {
						if (AppPreferences.getPreferences(context).getBoolean("SP_KEY_IS_EXTERNAL_BARCODE_READER", false)) {
							AppPreferences.setScanMethod(context, ScanMethod.EXTERNAL_SCANNER);
						}
					}
					if (uiSelectionVersion < 2) {
						// The old flag maps to "2" when it is true and "3" when it is false. When
						// the flag was never saved, no registration value is written.
						if (AppPreferences.getPreferences(context).contains("SP_KEY_IS_PACKING_SLIP_DIALOG_SHOWN")) {
							boolean isPackingSlipDialogShown = AppPreferences.getPreferences(context).getBoolean("SP_KEY_IS_PACKING_SLIP_DIALOG_SHOWN", false);
							if (isPackingSlipDialogShown) {
								SharedPreferences sharedPreferences = AppPreferences.getPreferences(context);
								SharedPreferences.Editor editor = sharedPreferences.edit();
								editor.putString("SP_KEY_PACKING_SLIP_REGISTRATION", String.valueOf(2));
								// apply writes asynchronously, unlike the commit used in
								// clearPreferences.
								editor.apply();
							} else {
								SharedPreferences sharedPreferences = AppPreferences.getPreferences(context);
								SharedPreferences.Editor editor = sharedPreferences.edit();
								editor.putString("SP_KEY_PACKING_SLIP_REGISTRATION", String.valueOf(3));
								editor.apply();
							}
						}
					}

					SharedPreferences sharedPreferences = AppPreferences.getPreferences(context);
					SharedPreferences.Editor editor = sharedPreferences.edit();
					editor.putInt("SP_KEY_UI_SELECTION_VERSION", 2);
					editor.apply();
				}
			}

			// A stored UHF RFID choice falls back to the camera when the account lacks the RFID
			// scanner feature.
			if (AppPreferences.getScanMethod(context) == ScanMethod.UHF_RFID) {
				AccountManager accountManager = new AccountManager(context);
				if (!accountManager.isFunctionAvailable(AccountFeature.RfidScanner)) {
					AppPreferences.setScanMethod(context, ScanMethod.CAMERA);
				}
			}

			FirebaseAnalytics firebaseAnalytics = ((InventoryManagerApplication) context.getApplicationContext()).getFirebaseAnalytics();
			firebaseAnalytics.setUserProperty("use_weight_scale", String.valueOf(AppPreferences.isWeightScaleEnabled(context)));
			// String.valueOf turns the enum into its name, or into "null" when no method is
			// stored.
			firebaseAnalytics.setUserProperty("scanner_kind", String.valueOf(AppPreferences.getScanMethod(context)));
		}
	}

	/** Whether the plan code names a trial plan (HomeViewModel raises its trial event once its days have run out, and shows the notice). */
	public static boolean compareToItem(String planCode) {
		// Returns false for an unknown code for which fromPlanCode gives null, and true only when
		// the resolved plan is a trial.
		SubscriptionPlan plan = SubscriptionPlan.Companion.fromPlanCode(planCode);
		return plan != null && plan.isTrial();
	}

	public static void saveSubscription(Subscription subscription, Context context) {
		final SharedPreferences sp = UserInfoStore.getUserInfoPreferences(context);
		// A null subscription deletes the key. The in-memory subscription field is left unchanged
		// until load runs again.
		if (subscription == null) {
			sp.edit().remove("SP_KEY_SUBSCRIPTION").commit();
		} else {
			sp.edit().putString("SP_KEY_SUBSCRIPTION", subscription.toJson()).commit();
		}
	}

	public final SubscriptionPlan getSubscriptionPlan() {
		return getPlan();
	}

	/**
	 * No subscription means the FREE plan. This is also the value the Firebase "plan_code"
	 * property gets for such users.
	 */
	public final SubscriptionPlan getPlan() {
		if (this.subscription == null) {
			return SubscriptionPlan.FREE;
		}
		return this.subscription.getSubscriptionPlan();
	}

	public final boolean hasApprovalEntitlement() {
		// Needs an approval authority plus an exact "ent_approval" entry in the list. For example,
		// "ent_stock,ent_approval" gives true, but "ent_approval_x" gives false.
		return this.approvalAuthority != null
				&& this.enabledFunction != null
				&& Arrays.asList(TextUtils.split(this.enabledFunction, ",")).contains("ent_approval");
	}

	public final boolean isLoggedIn() {
		// Both a null and an empty user id count as logged out.
		return !TextUtils.isEmpty(this.userId);
	}

}
