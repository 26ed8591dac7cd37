/*
 * Stand-in for com.google.android.gms.common.api.internal.RemoteCall of play-services-base,
 * which Maven Central does not serve: one call to a Play services API client, completing the task.
 */
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

public interface RemoteCall<A, L> {
    void accept(A client, L taskSource) throws RemoteException;
}
