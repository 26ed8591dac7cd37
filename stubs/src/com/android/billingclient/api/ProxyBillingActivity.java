/*
 * Stand-in for com.android.billingclient.api.ProxyBillingActivity of Play Billing (billing), which is served, but the real client needs Google Play's billing service, which is not here (see the README). With no Play Store to hand the purchase to, it closes at once with
 * RESULT_CANCELED.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

public class ProxyBillingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
