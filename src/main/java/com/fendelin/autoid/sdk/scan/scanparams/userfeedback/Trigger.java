/*
 * Trigger feedback defaults: sound, vibration and LED are all off, the tone is 15, and the pattern
 * is a single 100 on-period with no off-period.
 */
package com.fendelin.autoid.sdk.scan.scanparams.userfeedback;

@SuppressWarnings("SpellCheckingInspection")
public class Trigger extends FeedbackParams
{
    public FeedbackPattern pattern = new FeedbackPattern();

    @Override
    public void setDefault()
    {
        sound = SoundType.DISABLE;
        vibrator = false;
        led = Led.DISABLE;
        soundTone = 15;
        pattern.onPeriod = 100;
        pattern.offPeriod = 0;
        pattern.repeatCount = 1;
    }
}
