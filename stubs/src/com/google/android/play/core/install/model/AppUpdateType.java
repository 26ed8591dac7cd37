/*
 * Stand-in for com.google.android.play.core.install.model.AppUpdateType of Play Core in-app updates
 * (app-update), which Maven Central does not serve.
 */
package com.google.android.play.core.install.model;

public @interface AppUpdateType {
    int FLEXIBLE = 0;
    int IMMEDIATE = 1;
}
