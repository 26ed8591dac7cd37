/*
 * Stand-in for com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest of
 * play-services-base (not on Maven Central): the optional Play services modules an app asks
 * about or asks to install, by name.
 */
package com.google.android.gms.common.moduleinstall.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ApiFeatureRequest implements Parcelable {
    private final List<String> features;
    private final boolean urgent;

    public ApiFeatureRequest(List<String> features, boolean urgent) {
        this.features = new ArrayList<>(features);
        this.urgent = urgent;
    }

    public List<String> getApiFeatures() {
        return features;
    }

    public boolean getIsUrgent() {
        return urgent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeStringList(features);
        parcel.writeInt(urgent ? 1 : 0);
    }

    public static final Creator<ApiFeatureRequest> CREATOR = new Creator<ApiFeatureRequest>() {
        @Override
        public ApiFeatureRequest createFromParcel(Parcel in) {
            List<String> list = new ArrayList<>();
            in.readStringList(list);
            return new ApiFeatureRequest(list, in.readInt() != 0);
        }

        @Override
        public ApiFeatureRequest[] newArray(int size) {
            return new ApiFeatureRequest[size];
        }
    };
}
