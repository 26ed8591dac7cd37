/*
 * Holds one item from a multiple-recognition decode: code type, raw bytes, string form, an int
 * array of verification data and an int ID, with Parcelable and Serializable support. The value
 * constructors and the copy constructor clone both arrays, but the getters hand out the stored
 * arrays. The no-arg form gives empty strings, empty arrays and ID 0, so it works as a placeholder
 * whose getters return no null.
 */
package com.fendelin.autoid.sdk.scan;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class MultipleDecodeData implements Serializable, Parcelable {

    private final String mCodeType;
    private final byte[] mRawData;
    private final String mStringData;
    private final int[] mVerData;
    private final int mMultipleId;

    public MultipleDecodeData(String codeType, byte[] rawData, String data, int[] verData) {
        mCodeType = codeType;
        mRawData = rawData.clone();
        mStringData = data;
        // verData.clone() throws NullPointerException on null, just as rawData.clone() does above,
        // so both arrays must be non-null.
        mVerData = verData.clone();
        // The four-argument form fixes the ID at 0, the same value the empty instance reports, so
        // an ID of 0 alone does not show whether an ID was given.
        mMultipleId = 0;
    }

    public MultipleDecodeData(String codeType, byte[] rawData, String data, int[] verData, int multipleId) {
        mCodeType = codeType;
        mRawData = rawData.clone();
        mStringData = data;
        mVerData = verData.clone();
        mMultipleId = multipleId;
    }

    public MultipleDecodeData(MultipleDecodeData other) {
        mCodeType = other.mCodeType;
        mRawData = other.mRawData.clone();
        mStringData = other.mStringData;
        mVerData = other.mVerData.clone();
        mMultipleId = other.mMultipleId;
    }

    public MultipleDecodeData() {
        mCodeType = "";
        mRawData = new byte[0];
        mStringData = "";
        mVerData = new int[0];
        mMultipleId = 0;
    }

    /**
     * The read order must mirror writeToParcel exactly: string, byte array, string, int array,
     * int.
     */
    public MultipleDecodeData(Parcel p) {
        mCodeType = p.readString();
        mRawData = p.createByteArray();
        mStringData = p.readString();
        mVerData = p.createIntArray();
        mMultipleId = p.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }
    
    /**
     * It returns code ID.
     */
    public int getCodeId() {
        // Returns the ID set by the five-argument constructor, or 0 for the other constructors.
        return mMultipleId;
    }

    /**
     * It returns code type.
     * => Refer to {@link com.fendelin.autoid.sdk.scan.scanparams.CodeType}
     */
    public String getCodeType() {
        return mCodeType;
    }

    /**
     * It returns stored read data as a string.
     */
    public String getData() {
        return mStringData;
    }

    /**
     * It returns pure read data.
     */
    public byte[] getRawData() {
        return mRawData;
    }

    /**
     * It returns verification data. (if any)
     */
    public int[] getVerData() {
        return mVerData;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        p.writeString(mCodeType);
        p.writeByteArray(mRawData);
        p.writeString(mStringData);
        p.writeIntArray(mVerData);
        p.writeInt(mMultipleId);
    }

    public static final Parcelable.Creator<MultipleDecodeData> CREATOR = new Parcelable.Creator<MultipleDecodeData>() {
        @Override
        public MultipleDecodeData createFromParcel(Parcel p) {
            return new MultipleDecodeData(p);
        }

        @Override
        public MultipleDecodeData[] newArray(int i) {
            return new MultipleDecodeData[i];
        }
    };
}
