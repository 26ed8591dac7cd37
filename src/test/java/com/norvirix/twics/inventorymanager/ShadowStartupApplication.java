package com.norvirix.twics.inventorymanager;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowApplication;

/**
 * The host's part that Robolectric leaves out: Android creates the content providers of the
 * manifest (androidx.startup's InitializationProvider among them, which starts WorkManager and
 * the process lifecycle) before the Application's onCreate goes on.
 */
@Implements(Application.class)
public class ShadowStartupApplication extends ShadowApplication {

    @RealObject
    private Application realApplication;

    private boolean providersCreated;

    @Implementation
    protected void onCreate() {
        if (providersCreated) {
            return;
        }
        providersCreated = true;
        try {
            PackageInfo info = realApplication.getPackageManager().getPackageInfo(
                    realApplication.getPackageName(), PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA);
            if (info.providers == null) {
                return;
            }
            for (ProviderInfo provider : info.providers) {
                ContentProvider instance = (ContentProvider) Class.forName(provider.name).getDeclaredConstructor().newInstance();
                instance.attachInfo(realApplication, provider);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
