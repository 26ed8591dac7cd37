package com.norvirix.twics.inventorymanager;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.IBinder;

import java.util.HashSet;
import java.util.Set;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * The host's part that Robolectric leaves out for bound services: on the first bindService to a
 * service of the manifest, Android creates the service and hands the binder of its onBind to the
 * connection. Robolectric hands over only binders registered beforehand, so this creates the
 * service at that moment and registers its binder. Android calls onServiceDisconnected only when
 * the service's process dies, never on unbindService, so unbinding makes no such call here.
 */
@Implements(className = "android.app.ContextImpl", isInAndroidSdk = false)
public class ShadowHostContext extends ShadowContextImpl {

    private static final Set<ComponentName> created = new HashSet<>();
    private static Context createdFor;

    @Implementation
    @Override
    protected boolean bindService(Intent intent, ServiceConnection connection, int flags) {
        Context application = RuntimeEnvironment.getApplication();
        if (createdFor != application) {
            created.clear();
            createdFor = application;
            Shadows.shadowOf((android.app.Application) application).setUnbindServiceCallsOnServiceDisconnected(false);
        }
        ComponentName component = intent.getComponent();
        if (component != null && created.add(component)) {
            try {
                application.getPackageManager().getServiceInfo(component, 0);
                Service service = Robolectric.buildService(
                        Class.forName(component.getClassName()).asSubclass(Service.class), intent).create().get();
                IBinder binder = service.onBind(intent);
                Shadows.shadowOf((android.app.Application) application)
                        .setComponentNameAndServiceForBindServiceForIntent(intent, component, binder);
            } catch (PackageManager.NameNotFoundException e) {
                created.remove(component);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return super.bindService(intent, connection, flags);
    }
}
