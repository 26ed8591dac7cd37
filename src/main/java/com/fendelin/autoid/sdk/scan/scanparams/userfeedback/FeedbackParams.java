/*
 * Shared base for feedback settings: sound, vibrator, LED colour and tone fields. Each subclass
 * supplies its own setDefault values.
 */
package com.fendelin.autoid.sdk.scan.scanparams.userfeedback;

public abstract class FeedbackParams {

    public enum Led {
        DISABLE,
        GREEN,
        RED,
        YELLOW,
        CYAN,
        MAGENTA,
        BLUE,
        WHITE,
        ORANGE;
    }

    public enum SoundType {
        DISABLE,
        BUZZER;
    }

    public SoundType sound;
    public boolean vibrator;
    public Led led;
    public int soundTone;

    public abstract void setDefault();
}
