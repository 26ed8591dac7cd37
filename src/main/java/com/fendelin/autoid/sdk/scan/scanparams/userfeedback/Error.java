/*
 * Error feedback: setDefault gives a buzzer, vibration and a red LED at tone 15, pulsing three
 * times at 100 on and 100 off.
 */
package com.fendelin.autoid.sdk.scan.scanparams.userfeedback;

public class Error extends FeedbackParams {

    public final FeedbackPattern pattern = new FeedbackPattern();

    @Override
    public void setDefault() {
        sound = SoundType.BUZZER;
        vibrator = true;
        led = Led.RED;
        soundTone = 15;
        pattern.onPeriod = 100;
        pattern.offPeriod = 100;
        pattern.repeatCount = 3;
    }
}
