/*
 * Stand-in for com.google.android.play.core.appupdate.AppUpdateManagerFactory of Play Core
 * in-app updates (app-update), which Maven Central does not serve.
 */
package com.google.android.play.core.appupdate;

import android.content.Context;

public final class AppUpdateManagerFactory {

    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager(context.getPackageName());
    }
}
