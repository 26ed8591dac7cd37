/*
 * Where scanned data is sent: as key strokes, as an intent, or through a collection, each a final
 * part created with the holder.
 */
package com.fendelin.autoid.sdk.scan.scanparams;

import com.fendelin.autoid.sdk.scan.scanparams.dataoutput.Collection;
import com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput;
import com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput;

public class DataOutput {

    public final KeyStrokeOutput keyStrokeOutput = new KeyStrokeOutput();
    public final IntentOutput intentOutput = new IntentOutput();
    public final Collection collection = new Collection();

    /**
     * Resets each channel through its own setDefault, so key-stroke and intent output end
     * disabled.
     */
    public void setDefault() {
        keyStrokeOutput.setDefault();
        intentOutput.setDefault();
        collection.setDefault();
    }
}
