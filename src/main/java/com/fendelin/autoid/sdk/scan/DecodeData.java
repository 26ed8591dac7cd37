/*
 * Holds one decoded item, made of a code type, raw bytes and a string form, and carries it between
 * components through Parcelable or Java serialization. The full constructor and the copy
 * constructor both clone the byte array, but getRawData returns the stored array itself, so a
 * caller can still change its contents.
 */
package com.fendelin.autoid.sdk.scan;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class DecodeData implements Serializable, Parcelable {

    private final String mCodeType;
    private final byte[] mRawData;
    private final String mStringData;

    public DecodeData(String codeType, byte[] rawData, String data) {
        mCodeType = codeType;
        // clone() throws NullPointerException on a null rawData, so callers must pass at least an
        // empty array.
        mRawData = rawData.clone();
        mStringData = data;
    }

    public DecodeData(DecodeData other) {
        mCodeType = other.mCodeType;
        mRawData = other.mRawData.clone();
        mStringData = other.mStringData;
    }

    /**
     * The empty item has empty strings and a zero-length array, so none of its getters returns
     * null.
     */
    public DecodeData() {
        mCodeType = "";
        mRawData = new byte[0];
        mStringData = "";
    }

    /**
     * Reads the fields in the same order writeToParcel writes them; changing one side without the
     * other misaligns the parcel.
     */
    public DecodeData(Parcel p) {
        mCodeType = p.readString();
        mRawData = p.createByteArray();
        mStringData = p.readString();
    }

    @Override
    public int describeContents() {
        return 0;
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

    @Override
    public void writeToParcel(Parcel p, int flags) {
        p.writeString(mCodeType);
        p.writeByteArray(mRawData);
        p.writeString(mStringData);
    }

    public static final Parcelable.Creator<DecodeData> CREATOR = new Parcelable.Creator<DecodeData>() {

        @Override
        public DecodeData createFromParcel(Parcel p) {
            return new DecodeData(p);
        }

        @Override
        public DecodeData[] newArray(int i) {
            return new DecodeData[i];
        }
    };
}
