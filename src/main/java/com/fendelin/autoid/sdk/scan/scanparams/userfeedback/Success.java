/*
 * Success feedback: setDefault gives a buzzer and a green LED without vibration at tone 15, and
 * resets the final pattern and image output to their own defaults.
 */
package com.fendelin.autoid.sdk.scan.scanparams.userfeedback;

public class Success extends FeedbackParams {

    public final FeedbackPattern pattern = new FeedbackPattern();
    public final ImageOutput image = new ImageOutput();

    @Override
    public void setDefault() {
        sound = SoundType.BUZZER;
        vibrator = false;
        led = Led.GREEN;
        soundTone = 15;
        pattern.setDefault();
        image.setDefault();
    }
}
