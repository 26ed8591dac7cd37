/*
 * Stand-in for the Fendelin handheld's device library, loaded from assets/DD.obj (not the app's
 * wrapper of the same name in src/main/java): one read of the scanner, with the codes it decoded
 * (their symbology, raw bytes and text), as the app's wrapper reads it through getResult and the
 * three list getters.
 */
package com.fendelin.autoid.sdk.scan;

import java.util.ArrayList;

public class DecodeResult {

    /** How the read ended. */
    public enum Result {
        SUCCESS,
        TIMEOUT
    }

    private final Result result;
    private final ArrayList<String> codeTypes = new ArrayList<>();
    private final ArrayList<byte[]> rawData = new ArrayList<>();
    private final ArrayList<String> data = new ArrayList<>();

    DecodeResult(Result result) {
        this.result = result;
    }

    void add(String codeType, byte[] raw, String text) {
        codeTypes.add(codeType);
        rawData.add(raw);
        data.add(text);
    }

    public Result getResult() {
        return result;
    }

    public ArrayList<String> getCodeTypeList() {
        return new ArrayList<>(codeTypes);
    }

    public ArrayList<byte[]> getRawDataList() {
        ArrayList<byte[]> copy = new ArrayList<>();
        for (byte[] raw : rawData) {
            copy.add(raw.clone());
        }
        return copy;
    }

    public ArrayList<String> getDataList() {
        return new ArrayList<>(data);
    }
}
