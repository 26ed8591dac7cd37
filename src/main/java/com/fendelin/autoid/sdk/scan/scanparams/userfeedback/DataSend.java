/*
 * setDefault turns off all data-send feedback (no sound, vibration or LED) and sets sound tone 15.
 */
package com.fendelin.autoid.sdk.scan.scanparams.userfeedback;

public class DataSend extends FeedbackParams {


    @Override
    public void setDefault() {
        sound = SoundType.DISABLE;
        vibrator = false;
        led = Led.DISABLE;
        soundTone = 15;
    }
}
