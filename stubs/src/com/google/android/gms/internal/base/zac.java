/*
 * Stand-in for com.google.android.gms.internal.base.zac of play-services-base (not on Maven
 * Central): writes the arguments of a binder request into its parcel.
 */
package com.google.android.gms.internal.base;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class zac {
    private zac() {
    }

    /** A parcelable argument: a presence flag, then the value. */
    public static void zac(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    /** A callback argument, as its binder. */
    public static void zad(Parcel parcel, IInterface callback) {
        parcel.writeStrongBinder(callback == null ? null : callback.asBinder());
    }
}
