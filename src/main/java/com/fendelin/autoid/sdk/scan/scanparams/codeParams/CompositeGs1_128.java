/*
 * Decode type for composite GS1-128 codes; the field starts null.
 */
package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

public class CompositeGs1_128 {

    public enum DecodeType {
    }

    public DecodeType type;
}
