// Stand-in for a library internal that a branch of the R8-merged app/dispatch6/SharedPrefs uses (Play services cloud messaging IMessengerCompat proxy: play-services-cloud-messaging is served, but it talks to Google Play services' messaging service, which is not here). Only members used.
package com.google.android.gms.cloudmessaging;

import android.os.IBinder;

/** A messenger over an IMessengerCompat binder. */
public final class zzd {
    public final IBinder binder;

    public zzd(IBinder binder) {
        this.binder = binder;
    }
}
