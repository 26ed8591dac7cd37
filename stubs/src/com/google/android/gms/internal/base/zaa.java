/*
 * Stand-in for com.google.android.gms.internal.base.zaa of play-services-base (not on Maven
 * Central): the base of the binder proxies of Play services. zaa() starts a request parcel with
 * the interface token, zac(code, parcel) sends it one way.
 */
package com.google.android.gms.internal.base;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zaa implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    public zaa(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public Parcel zaa() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    /** Sends the request one way; with no Play services bound (remote null) the proxy answers itself. */
    public void zac(int code, Parcel data) throws RemoteException {
        try {
            if (remote != null) {
                remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
            } else {
                onUnbound(code, data);
            }
        } finally {
            data.recycle();
        }
    }

    /** What a proxy does with a request when no Play services process is there to take it. */
    protected void onUnbound(int code, Parcel data) throws RemoteException {
        throw new RemoteException("Google Play services is not available");
    }
}
