package com.fendelin.autoid.sdk.scan;

import android.os.Parcel;
import android.os.Parcelable;

import com.fendelin.autoid.sdk.ModelUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Result status plus the list of decoded codes. Per-index getters fall back to a shared empty
 * DecodeData instead of returning null or throwing.
 */
public class DecodeResult implements Serializable, Parcelable {
    private final Result mDecodeResult;
    private final ArrayList<DecodeData> mDecodeDataArray;

    public DecodeResult(Result decodeResult, ArrayList<DecodeData> decodeDataArray) {
        mDecodeResult = decodeResult;
        // Always a new list of copies, so later changes to the caller's list or its items do not
        // show here; a null list gives an empty result.
        mDecodeDataArray = new ArrayList<>();
        if (decodeDataArray != null) {
            for (int i = 0; i < decodeDataArray.size(); i++) {
                mDecodeDataArray.add(new DecodeData(decodeDataArray.get(i)));
            }
        }
    }

    public DecodeResult(Parcel p) {
        // The enum goes through the Parcel as Serializable, and the list as typed Parcelables.
        mDecodeResult = (Result) p.readSerializable();
        mDecodeDataArray = p.createTypedArrayList(DecodeData.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Get code Type of value at index 0 stored in DecodeResultArray.
     * Returns empty string if there is no data.
     */
    public String getCodeType() {
        return getDecodeData().getCodeType();
    }

    /**
     * Get codetye list of data stored in DecodeResultArray.
     * Returns null if ModelUtil.is3A() or ModelUtil.is6B() is true.
     */
    public List<String> getCodeTypeList() {
        // On these models the list getters return null instead of a list, so callers must handle
        // null; the single-value getters still work.
        if (ModelUtil.is3A() || ModelUtil.is6B()) {
            return null;
        }
        ArrayList<String> codeTypelist = new ArrayList<>();
        for (DecodeData data : mDecodeDataArray) {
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
     * Returns null if ModelUtil.is3A() or ModelUtil.is6B() is true.
     */
    public List<String> getDataList() {
        if (ModelUtil.is3A() || ModelUtil.is6B()) {
            return null;
        }
        ArrayList<String> datalist = new ArrayList<>();
        for (DecodeData data : mDecodeDataArray) {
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
     * Get DecodeData of value at index 0.
     * Returns empty decodeData if there is no data.
     */
    public DecodeData getDecodeData() {
        return getDecodeData(0);
    }

    /**
     * Get DecodeData array of value at index specified.
     * Returns empty decodeData if there is no data.
     * => Refer to {@link DecodeData}
     *
     * @param index required if there are multiple decodedata, can be obtained from mDecodeDataArray from 0 to "mDecodeDataArray" - 1
     */
    public DecodeData getDecodeData(int index) {
        // An index out of range returns the shared empty instance; for example, with 2 items,
        // index 2 or -1 gives an empty code type and data.
        if (index < 0 || getDecodeDataCount() <= index) {
            return mNullResult;
        }
        return mDecodeDataArray.get(index);
    }

    /**
     * Get the list of all DecodeData stored in DecodeResultArray.
     * Returns empty list if there is no data.
     * => Refer to {@link DecodeData}
     */
    public ArrayList<DecodeData> getDecodeDataList() {
        // Returns the internal list without copying, so changes made by a caller alter this
        // result.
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
     * Get raw read data list of data stored in DecodeResultArray.
     * Returns null if ModelUtil.is3A() or ModelUtil.is6B() is true.
     */
    public List<byte[]> getRawDataList() {
        if (ModelUtil.is3A() || ModelUtil.is6B()) {
            return null;
        }
        ArrayList<byte[]> rawdatalist = new ArrayList<>();
        for (DecodeData data : mDecodeDataArray) {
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

    @Override
    public void writeToParcel(Parcel p, int flags) {
        p.writeSerializable(mDecodeResult);
        p.writeTypedList(mDecodeDataArray);
    }

    public static final Parcelable.Creator<DecodeResult> CREATOR = new Parcelable.Creator<DecodeResult>() {

        @Override
        public DecodeResult createFromParcel(Parcel p) {
            return new DecodeResult(p);
        }

        @Override
        public DecodeResult[] newArray(int i) {
            return new DecodeResult[i];
        }
    };

    /**
     * One shared empty instance. It is only safe because its fields are final; its zero-length raw
     * array has nothing to write to.
     */
    private static final DecodeData mNullResult = new DecodeData();

    /**
     * Status of one read; SUCCESS_TEMPORARY and UPDATE_COLLECTION_DATA are values separate from
     * SUCCESS.
     */
    public enum Result {
        SUCCESS,
        ALERT,
        TIMEOUT,
        CANCELED,
        FAILED,
        OCR_MULTI_DATES,
        OCR_MULTI_DATES_ALERT,
        UPDATE_COLLECTION_DATA,
        SUCCESS_TEMPORARY

    }
}
