/*
 * Carries a sparse map from integer keys to status values across Android process boundaries as a
 * Parcelable. The status values are 0 for invisible, 1 for inactive and 2 for active.
 * writeToParcel writes the map with writeSparseArray, and the Parcel constructor reads it back
 * with readSparseArray. The map is the only state that round-trips.
 */
package com.fendelin.autoid.sdk.scan.scanparams;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public class MultipleOutputStatus implements Parcelable {
    public SparseArray<Integer>  mMultipleOutputStatusList = new SparseArray<Integer>();
    /**
     * Stores the caller's array reference and replaces the empty default map. Later changes the
     * caller makes to that array show up here.
     */
    public MultipleOutputStatus(String issuerName, SparseArray multipleOutputStatusList)
    {
        mMultipleOutputStatusList = multipleOutputStatusList;
    }
    public static int MULTIPLE_OUTPUT_INVISIBLE = 0;
    public static int MULTIPLE_OUTPUT_INACTIVE = 1;
    public static int MULTIPLE_OUTPUT_ACTIVE = 2;

    public static final Creator<MultipleOutputStatus> CREATOR = new Creator<MultipleOutputStatus>() {
        @Override
        public MultipleOutputStatus createFromParcel(Parcel in) {
            return new MultipleOutputStatus(in);
        }

        @Override
        public MultipleOutputStatus[] newArray(int size) {
            return new MultipleOutputStatus[size];
        }
    };

    /**
     * Rebuilds the object from a parcel written by writeToParcel. The single read must mirror the
     * single write.
     */
    public MultipleOutputStatus(Parcel in) {
        mMultipleOutputStatusList = in.readSparseArray(MultipleOutputStatus.class.getClassLoader());
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSparseArray(mMultipleOutputStatusList);
    }

    /**
     * Returns the live map rather than a copy, so a caller that edits the result changes this
     * object.
     */
    public SparseArray getOutputCodes(){
        return mMultipleOutputStatusList;
    }
}
