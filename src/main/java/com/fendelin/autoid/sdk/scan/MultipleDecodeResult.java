package com.fendelin.autoid.sdk.scan;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Result of a multiple-recognition read. Unlike DecodeResult, its list getters never return null
 * and have no model check.
 */
public class MultipleDecodeResult implements Serializable, Parcelable {
    private final Result mDecodeResult;
    private final ArrayList<MultipleDecodeData> mDecodeDataArray;

    public MultipleDecodeResult(Result decodeResult, ArrayList<MultipleDecodeData> decodeDataArray) {
        mDecodeResult = decodeResult;
        // Stores deep copies; a null input list gives an empty result.
        mDecodeDataArray = new ArrayList<MultipleDecodeData>();
        if (decodeDataArray != null) {
            for (int i = 0; i < decodeDataArray.size(); i++) {
               MultipleDecodeData temp = decodeDataArray.get(i);
                mDecodeDataArray.add(new MultipleDecodeData(decodeDataArray.get(i)));
            }
        }
    }

    public MultipleDecodeResult(Parcel p) {
        mDecodeResult = (Result) p.readSerializable();
        mDecodeDataArray = p.createTypedArrayList(MultipleDecodeData.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /** 
     * Get code ID of value at index 0 stored in DecodeResultArray.
     * Returns 0 if there is no data.
     */
    public int getCodeId() {
        // With no data this returns 0, which cannot be told apart from a real code ID of 0.
        return getDecodeData().getCodeId();
    }

    /**
     * Get code ID list of data stored in DecodeResultArray.
     */
    public List<Integer> getCodeIdList() {
        ArrayList<Integer> codeIdlist = new ArrayList<>();
        for (MultipleDecodeData data : mDecodeDataArray) {
            codeIdlist.add(data.getCodeId());
        }
        return codeIdlist;
    }
    
    /**
     * Get code Type of value at index 0 stored in DecodeResultArray.
     * Returns empty string if there is no data.
     */
    public String getCodeType() {
        return getDecodeData().getCodeType();
    }

    /**
     * Get codetype list of data stored in DecodeResultArray.
     */
    public List<String> getCodeTypeList() {
        ArrayList<String> codeTypelist = new ArrayList<>();
        for (MultipleDecodeData data : mDecodeDataArray) {
            codeTypelist.add(data.getCodeType());
        }
        return codeTypelist;
    }

    /**
     * Get read data of value at index 0 stored in DecodeResultArray.
     * Returns empty string if there is no data.
     */
    public String getData() {
        return getDecodeData().getData();
    }
    
    /**
     * Get data list of data stored in DecodeResultArray.
     */
    public List<String> getDataList() {
        ArrayList<String> datalist = new ArrayList<>();
        for (MultipleDecodeData data : mDecodeDataArray) {
            datalist.add(data.getData());
        }
        return datalist;
    }

    /**
     * It returns the number of data stored in DecodeResultArray.
     */
    public int getDecodeDataCount() {
        return mDecodeDataArray.size();
    }

    /**
     * Get MultipleDecodeData of value at index 0.
     * Returns empty decodeData if there is no data.
     */
    public MultipleDecodeData getDecodeData() {
        return getDecodeData(0);
    }

    /**
     * Get MultipleDecodeData array of value at index specified.
     * Returns empty decodeData if there is no data.
     * => Refer to {@link MultipleDecodeData}
     *
     * @param index required if there are multiple decodedata, can be obtained from mDecodeDataArray from 0 to "mDecodeDataArray" - 1
     */
    public MultipleDecodeData getDecodeData(int index) {
        // An out-of-range index returns the shared empty item instead of throwing.
        if (index < 0 || getDecodeDataCount() <= index) {
            return mNullResult;
        }
        return mDecodeDataArray.get(index);
    }

    /**
     * Get the list of all MultipleDecodeData stored in DecodeResultArray.
     * Returns empty list if there is no data.
     * => Refer to {@link MultipleDecodeData}
     */
    public ArrayList<MultipleDecodeData> getDecodeDataList() {
        // The internal list itself is exposed, not a copy.
        return mDecodeDataArray;
    }

    /**
     * Get raw read data of value at index 0 stored in DecodeResultArray.
     * Returns empty byte array if there is no data.
     */
    public byte[] getRawData() {
        return getDecodeData().getRawData();
    }

    /**
     * Get raw read data of list stored in DecodeResultArray.
     */
    public List<byte[]> getRawDataList() {
        ArrayList<byte[]> rawdatalist = new ArrayList<byte[]>();
        for(MultipleDecodeData data: mDecodeDataArray) {
            rawdatalist.add(data.getRawData());
        }
        return rawdatalist;
    }

    /**
     * It returns acquisition result.
     * => Refer to {@link Result}
     */
    public Result getResult() {
        return mDecodeResult;
    }

    /**
     * It returns verification data. (if any)
     */
    public int[] getVerData() {
        // With no data this is a zero-length array, not null.
        return getDecodeData().getVerData();
    }

    /**
     * It returns verification data list.
     */
    public List<int[]> getVerDataList() {
        ArrayList<int[]> verdatalist = new ArrayList<int[]>();
        for (MultipleDecodeData data : mDecodeDataArray) {
            verdatalist.add(data.getVerData());
        }
        return verdatalist;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        // Must stay in the same order as the Parcel constructor reads.
        p.writeSerializable(mDecodeResult);
        p.writeTypedList(mDecodeDataArray);
    }

    public static final Parcelable.Creator<MultipleDecodeResult> CREATOR = new Parcelable.Creator<MultipleDecodeResult>() {

        @Override
        public MultipleDecodeResult createFromParcel(Parcel p) {
            return new MultipleDecodeResult(p);
        }

        @Override
        public MultipleDecodeResult[] newArray(int i) {
            return new MultipleDecodeResult[i];
        }
    };

    /**
     * A shared empty item; every out-of-range lookup returns this same object.
     */
    private static final MultipleDecodeData mNullResult = new MultipleDecodeData();


    /**
     * It represents the result of the read operation of the multiple recognition set.
     */
    public enum Result {
        FIXED,
        TIMEOUT,
        READCANCEL,
        FAILED,
        READSTART,
        READING
    }
}
