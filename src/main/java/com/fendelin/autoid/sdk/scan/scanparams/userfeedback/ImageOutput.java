/*
 * Holds settings for saving the scanned image. setDefault leaves saving off, with VGA size,
 * quality 5, middle distance and no illumination.
 */
package com.fendelin.autoid.sdk.scan.scanparams.userfeedback;

public class ImageOutput
{
    public enum Save
    {
        DISABLE,
        SAVE_AFTER_SCAN_SUCCESS;
    }

    public enum SaveSize
    {
        SIZE_VGA,
        SIZE_1_MEGA_PIX,
        SIZE_2_MEGA_PIX,
        SIZE_5_MEGA_PIX,
        SIZE_8_MEGA_PIX;
    }

    /**
     * getValue returns 1, 2 and 3 for NEAR, MIDDLE and FAR, one more than each constant's ordinal.
     */
    public enum Distance
    {
        NEAR(1),
        MIDDLE(2),
        FAR(3);

        Distance(int value) {
            this.value = value;
        }

        int value;

        public int getValue() {
            return value;
        }
    }

    public Save save;
    public SaveSize saveSize;
    public int quality;
    public Distance distance;
    public boolean illumination;

    public void setDefault()
    {
        save = Save.DISABLE;
        saveSize = SaveSize.SIZE_VGA;
        quality = 5;
        distance = Distance.MIDDLE;
        illumination = false;

    }
}
