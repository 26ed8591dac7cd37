package com.mellerix.bhtsdk.barcode;

import java.util.Objects;

/**
 * Notification settings.
 */
public class NotificationSettings {
    public NotificationSettings() {
    }

    /**
     * Checks the sound, vibrate and LED objects and the sound's reference fields for null; an
     * empty goodDecodeFilePath passes.
     */
    public static void requireNonNull(NotificationSettings notification) {
        Objects.requireNonNull(notification, "notification must not be null.");
        NotificationSound.requireNonNull(notification.sound);
        Objects.requireNonNull(notification.vibrate, "notification.vibrate must not be null.");
        Objects.requireNonNull(notification.led, "notification.led must not be null.");
    }

    /**
     * Audio usage type of the notification sound.
     */
    public enum UsageType {

        /**
         * Uses the ringtone as audio attribute.
         */
        RINGTONE(0),

        /**
         * Uses the media as audio attribute.
         */
        MEDIA(1),

        /**
         * Uses the alarm as audio attribute.
         */
        ALARM(2),
        ;

        private final int id;

        UsageType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Notification sound settings.
     */
    public static class NotificationSound {
        /**
         * Notify with sound.
         */
        public boolean enabled = true;

        /**
         * Audio attribution (default:RINGTONE).
         */
        public UsageType usageType = UsageType.RINGTONE;

        /**
         * File path of the alternative sound for good decode beep
         */
        public String goodDecodeFilePath = "";

        /**
         * An empty goodDecodeFilePath is allowed here; only null is rejected.
         */
        public static void requireNonNull(NotificationSound sound) {
            Objects.requireNonNull(sound, "sound must not be null.");
            Objects.requireNonNull(sound.usageType, "sound.usageType must not be null.");
            Objects.requireNonNull(sound.goodDecodeFilePath, "sound.goodDecodeFilePath must not be null.");
        }
    }

    /**
     * Notification sound.
     */
    public NotificationSound sound = new NotificationSound();

    /**
     * Notification vibrate setting.
     */
    public static class NotificationVibrate {
        /**
         * Notify with vibrate.
         */
        public boolean enabled = false;
    }

    /**
     * Notification vibrate.
     */
    public NotificationVibrate vibrate = new NotificationVibrate();

    /**
     * Notification LED (Light-Emitting Diode) setting.
     */
    public static class NotificationLed {
        /**
         * Notify with LED (Light-Emitting Diode).
         */
        public boolean enabled = true;
    }

    /**
     * Notification LED.
     */
    public NotificationLed led = new NotificationLed();
}
