/*
 * Holds the OCR alert feedback: the inherited sound, vibrator, LED and tone fields, plus a blink
 * pattern and a result mode. setDefault assigns them by device model. Every matching model gets a
 * buzzer, vibration, tone 10, a pattern of 100 on and 100 off repeated twice, and MODE1; only the
 * LED colour differs.
 */
package com.fendelin.autoid.sdk.scan.scanparams.userfeedback;

import com.fendelin.autoid.sdk.ModelUtil;

@SuppressWarnings("SpellCheckingInspection")
public class OcrAlert extends FeedbackParams
{
    public FeedbackPattern pattern = new FeedbackPattern();
    public ResultMode resultMode;

    public enum ResultMode {
        MODE1,
        MODE2,
        MODE3,
        MODE4
    }

    @Override
    public void setDefault()
    {
        // FB, 4D, DD and 3A get a yellow LED, and 6B gets orange. If no check is true, nothing is
        // assigned and the pattern object keeps its earlier values.
        if (ModelUtil.isFB() ||
            ModelUtil.is4D() ||
            ModelUtil.isDD()) {
            sound = SoundType.BUZZER;
            vibrator = true;
            led = Led.YELLOW;
            soundTone = 10;
            pattern.onPeriod = 100;
            pattern.offPeriod = 100;
            pattern.repeatCount = 2;
            resultMode = ResultMode.MODE1;
        } else if (ModelUtil.is3A()) {
            sound = SoundType.BUZZER;
            vibrator = true;
            led = Led.YELLOW;
            soundTone = 10;
            pattern.onPeriod = 100;
            pattern.offPeriod = 100;
            pattern.repeatCount = 2;
            resultMode = ResultMode.MODE1;
        } else if (ModelUtil.is6B()) {
            sound = SoundType.BUZZER;
            vibrator = true;
            led = Led.ORANGE;
            soundTone = 10;
            pattern.onPeriod = 100;
            pattern.offPeriod = 100;
            pattern.repeatCount = 2;
            resultMode = ResultMode.MODE1;
        }
    }
}
