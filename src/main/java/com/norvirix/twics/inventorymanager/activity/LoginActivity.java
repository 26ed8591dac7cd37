/*
 * Entry login screen. A logged-in user is sent straight to ConfirmUserInfoAtStartupActivity with
 * no transition animation, and this activity finishes. Otherwise LoginFragment is shown on first
 * creation. After setup, a new-feature screen may be launched by comparing the version code stored
 * in preferences with the current one, and the stored code is then overwritten. A completed
 * sign-up fills the fragment's fields and logs in at once.
 */
package com.norvirix.twics.inventorymanager.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.norvirix.twics.inventorymanager.AccountManager;
import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.fragment.LoginFragment;
import com.norvirix.twics.inventorymanager.util.AppUtils;

public class LoginActivity
		extends BaseActivity
		implements LoginFragment.OnLoginListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setTheme(R.style.AppThemeNoActionBar);
		super.onCreate(savedInstanceState);

		// Runs before the account checks and version lookups below.
		AppUtils.initialize(this);

		if ((new AccountManager(this)).isLoggedIn()) {
			Intent intent = new Intent(this, ConfirmUserInfoAtStartupActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			overridePendingTransition(0, 0);
			finish();
		} else if (savedInstanceState == null) {
			f().a().a(android.R.id.content, new LoginFragment(), LoginFragment.TAG).b();
		}

		if (new AccountManager(this).isSetupCompleted()) {
			final int versionCode = getSharedPreferences("SHAREDPREFERENCES_FILE_NAME_FOR_NEW_FEATURE", MODE_PRIVATE).getInt("SP_KEY_LAST_CHECKED_VERSION_CODE_FOR_SHOW_NEW_FEATURE", 0);
			// All three must hold: the stored code differs from the current one, is above 0, and
			// is below latest_new_feature_version_code. For example, stored 5, current 7 and
			// latest 6 shows the screen. Stored 0 (nothing saved yet) never does.
			boolean willShowNewFeature = (versionCode != AppUtils.getVersionCode(this))&& versionCode > 0 && versionCode < getResources().getInteger(R.integer.latest_new_feature_version_code);
			if (willShowNewFeature && AppUtils.canShowNewFeature()) {
				startActivity(new Intent(this, NewFeatureActivity.class));
			}
		}

		// versionCode を常に最新にする
		final int versionCode = AppUtils.getVersionCode(this);
		// Written after the check, so the check always compares against the previous launch's
		// value. This also runs when the user was forwarded above.
		SharedPreferences pref = getSharedPreferences("SHAREDPREFERENCES_FILE_NAME_FOR_NEW_FEATURE", MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt("SP_KEY_LAST_CHECKED_VERSION_CODE_FOR_SHOW_NEW_FEATURE", versionCode);
		editor.apply();
	}

	@Override
	public final void openSignUp() {
		// Request code 0 is the only case onActivityResult handles.
		startActivityForResult(new Intent(this, SignUpActivity.class), 0);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch(requestCode) {
			case 0:
				if (resultCode == RESULT_OK) {
					LoginFragment fragment = (LoginFragment) f().a(LoginFragment.TAG);
					if (fragment != null) {
						Bundle extras = data.getExtras();
						// signUpCompleted is set before login() is called, so the fragment can
						// tell this login follows a sign-up.
						String id = extras.getString("ACTIVITY_RESULT_KEY_ID");
						String password = extras.getString("ACTIVITY_RESULT_KEY_PASSWORD");
						fragment.idField.setText(id);
						fragment.passwordField.setText(password);
						fragment.signUpCompleted = true;
						fragment.login();
					}
				}
				break;
		}
	}
}
