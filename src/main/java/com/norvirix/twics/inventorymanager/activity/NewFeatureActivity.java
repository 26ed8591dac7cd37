/*
 * Shows NewFeatureFragment in android.R.id.content, creating it only when there is no saved state,
 * so recreation adds no second copy.
 */
package com.norvirix.twics.inventorymanager.activity;

import android.os.Bundle;

import com.norvirix.twics.inventorymanager.fragment.NewFeatureFragment;

public class NewFeatureActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (savedInstanceState == null) {
			f()
					.a()
					.a(android.R.id.content, new NewFeatureFragment(), NewFeatureFragment.TAG)
					.b();
		}
	}
}
