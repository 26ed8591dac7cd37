/*
 * Feedback settings for scan events, held as five final parts: success, error, OCR alert, data
 * send and trigger.
 */
package com.fendelin.autoid.sdk.scan.scanparams;

import com.fendelin.autoid.sdk.scan.scanparams.userfeedback.DataSend;
import com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error;
import com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert;
import com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success;
import com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Trigger;

public class UserFeedback {

    public final Success success = new Success();
    public final Error error = new Error();
    public final OcrAlert ocrAlert = new OcrAlert();
    public final DataSend dataSend = new DataSend();
    public final Trigger trigger = new Trigger();

    /**
     * Resets all five parts in declaration order through their own setDefault; a part added to
     * this class is only reset if it is also called here.
     */
    public void setDefault() {
        success.setDefault();
        error.setDefault();
        ocrAlert.setDefault();
        dataSend.setDefault();
        trigger.setDefault();
    }
}
