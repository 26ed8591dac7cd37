package com.fendelin.autoid.sdk.notification;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;

import com.fendelin.autoid.sdk.ModelUtil;
import com.fendelin.autoid.sdk.ReflectionUtil;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * <p>
 * Control the LED and the buzzer on the device.
 * </p>
 */
public abstract class Notification {
    /**
     * Class indication.
     */
    public static final String CLASS_NOTIFICATION = "com.fendelin.autoid.sdk.notification.Notification";

    /**
     * Class indication.
     */
    public static final String CLASS_NOTIFICATION_LED = "com.fendelin.autoid.sdk.notification.Notification.Led";

    /**
     * Stays null if the constructor throws before the class loader is built.
     */
    protected ReflectionUtil mRefUtil;

    /**
     * Indicates the color of the LED.
     */
    public enum Led {
        /**
         * Blue
         */
        BLUE,
        /**
         * Cyan
         */
        CYAN,
        /**
         * Disabled
         */
        DISABLE,
        /**
         * Green
         */
        GREEN,
        /**
         * Magenta
         */
        MAGENTA,
        /**
         * Red
         */
        RED,
        /**
         * White
         */
        WHITE,
        /**
         * Yellow
         */
        YELLOW,
        /**
         * Orange
         */
        ORANGE
    }

    /**
     * Stays null on load failure; every method then returns false or does nothing.
     */
    protected Object mNotification = null;

    /**
     * Load the model-specific implementation from the assets and create the notification.
     *
     * @param context
     * @param model
     */
    public Notification(Context context, String model) {
        AssetManager assetManager = context.getResources().getAssets();
        try {
            String classPath = context.getFilesDir().getAbsolutePath() + "/" + model + ".jar";
            String soPath = context.getFilesDir().getAbsolutePath();
            // 読み込みファイルを一時的にコピーする
            File cpjar = new File(classPath);
            // Unlike DeviceInfo, the file is made writable before the asset is opened, so a
            // missing asset still leaves the old copy writable.
            cpjar.setWritable(true);

            InputStream in = assetManager.open(model + ".obj");
            try {
                FileOutputStream fos = context.openFileOutput(model + ".jar", Context.MODE_PRIVATE);
                try {
                    byte[] buffer = new byte[1024];
                    int length = 0;
                    while ((length = in.read(buffer)) != -1) {
                        fos.write(buffer, 0, length);
                    }
                } finally {
                    fos.close();
                }
            } finally {
                in.close();
            }
            // Made read-only again after each copy.
            cpjar.setReadOnly();

            // コピーした一時ファイルを読み込む
            mRefUtil = new ReflectionUtil(new DexClassLoader(classPath, soPath, null, null));
            // Invokes the static factory inside the loaded jar; a failure is only logged below.
            mNotification = mRefUtil.invokeMethod(null, "createNotification", CLASS_NOTIFICATION, new Class<?>[]{Context.class}, new Object[]{context});
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * To create Notification to be used for the buzzer and LED operation.
     * <p>
     * When you set null in the argument context, null is returned.
     * </p>
     *
     * @param context The Context of the application process returned by the getApplicationContext() method of the Context class.
     * @return On success: Notification, When failing: null
     */
    public static Notification createNotification(final Context context) {
        //Acquire the model name.
        final String model = Build.MODEL;
        if (context == null) {
            return null;
        }
        // Unlike DeviceInfo, any device that is not FB, 3A or 6B (including DD) gets the 4D jar.
        if (ModelUtil.isFB()) {
            return new NotificationFB(context);
        } else if (ModelUtil.is3A()) {
            return new Notification3A(context);
        } else if (ModelUtil.is6B()) {
            return new Notification6B(context);
        } else {
            return new Notification4D(context);
        }
    }

    /**
     * Release the resource of the notification.
     */
    public void releaseNotification() {
        if (mNotification == null) {
            return;
        }
        mRefUtil.invokeMethod(mNotification, "releaseNotification", CLASS_NOTIFICATION, null, null);
        mNotification = null;
    }

    /**
     * Initiate the operation of the buzzer on a specific pattern.
     *
     * @param onCycleMs  The sound on cycle (ms)
     * @param offCycleMs The sound off cycle (ms)
     * @param onLength   The on length
     * @param offLength  The off length
     * @return Whether the buzzer was started. False if not initialized.
     */
    public boolean startBuzzer(int onCycleMs, int offCycleMs, int onLength, int offLength) {
        if (mNotification == null) {
            return false;
        }
        // Unboxing throws NullPointerException if the reflective call returns null.
        return (Boolean) mRefUtil.invokeMethod(mNotification, "startBuzzer", CLASS_NOTIFICATION, new Class<?>[]{int.class, int.class, int.class, int.class}, new Object[]{onCycleMs, offCycleMs, onLength, offLength});
    }

    /**
     * Initiate the LED.
     *
     * @param led          LED color
     * @param onCycleMs    LED on cycle (ms)
     * @param offCycleMs   LED off cycle (ms)
     * @param repeatLength Repeat count of the LED blinking
     * @return Whether the LED was started. False if not initialized.
     */
    public boolean startLed(Led led, int onCycleMs, int offCycleMs, int repeatLength) {
        if (mNotification == null) {
            return false;
        }
        // Resolve the Led enum inside the loaded implementation class
        Class<?> notificationClass = mRefUtil.getClassObject(CLASS_NOTIFICATION);
        // The jar's own Led enum is needed as the parameter type; the local constant is mapped to
        // it by name, so the names in both enums must match.
        Class<?> ledClass = mRefUtil.getEnumClass(notificationClass, "Led");
        Object eLed = mRefUtil.getEnumObj(ledClass, led.toString());

        // A null return from the reflective call makes this unboxing throw.
        return (Boolean) mRefUtil.invokeMethod(mNotification, "startLed", CLASS_NOTIFICATION, new Class<?>[]{ledClass, int.class, int.class, int.class}, new Object[]{eLed, onCycleMs, offCycleMs, repeatLength});

    }

    /**
     * Stop the buzzer.
     */
    public void stopBuzzer() {
        if (mNotification == null) {
            return;
        }
        mRefUtil.invokeMethod(mNotification, "stopBuzzer", CLASS_NOTIFICATION, null, null);
    }

    /**
     * Stop the LED.
     */
    public void stopLed() {
        if (mNotification == null) {
            return;
        }
        mRefUtil.invokeMethod(mNotification, "stopLed", CLASS_NOTIFICATION, null, null);
    }
}
