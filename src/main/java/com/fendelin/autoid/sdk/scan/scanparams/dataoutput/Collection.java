/*
 * Collection output settings; setDefault empties order, subOrder and anyCharacter, sets interDelay
 * to 0 and leaves separator as it was.
 */
package com.fendelin.autoid.sdk.scan.scanparams.dataoutput;

public class Collection {

    public enum CodeSeparator {
    }

    public String order;
    public String subOrder;
    public CodeSeparator separator;
    public String anyCharacter;
    public int interDelay;

    public void setDefault() {
        order = "";
        subOrder = "";
        anyCharacter = "";
        interDelay = 0;
    }
}
