/*
 * Stand-in for the Fendelin handheld's device library, loaded from assets/DD.obj (not the app's
 * wrapper of the same name in src/main/java, which loads this one through a class loader of its
 * own and calls it by reflection). Only the members the app's scan screens call are here: the
 * manager made for a context, and the data listeners that get each read of the built-in scanner.
 * The scanner itself is not rebuilt: a trigger pull with a label in front of the reader comes only
 * from a test's own call of pullTrigger, and decodes that label for the listeners.
 */
package com.fendelin.autoid.sdk.scan;

import android.content.Context;

import com.fendelin.autoid.sdk.SdkStatus;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class ScanManager {

    /** Gets each read of the scanner, on the scanner's own thread. */
    public interface DataListener {
        void onDataReceived(DecodeResult result);
    }

    /** The managers that apps of this device made; the scanner serves them all. */
    private static final ArrayList<ScanManager> MANAGERS = new ArrayList<>();

    private final ArrayList<DataListener> dataListeners = new ArrayList<>();

    private ScanManager() {
    }

    public static ScanManager createScanManager(Context context) {
        ScanManager manager = new ScanManager();
        synchronized (MANAGERS) {
            MANAGERS.add(manager);
        }
        return manager;
    }

    public SdkStatus addDataListener(DataListener listener) {
        synchronized (dataListeners) {
            // Listeners are told apart by identity: the app hands in proxies, whose equals and
            // hashCode would go to its decode handler.
            if (indexOf(listener) >= 0) {
                return SdkStatus.ALREADY_EXIST;
            }
            dataListeners.add(listener);
            return SdkStatus.SUCCESS;
        }
    }

    public SdkStatus removeDataListener(DataListener listener) {
        synchronized (dataListeners) {
            int index = indexOf(listener);
            if (index < 0) {
                return SdkStatus.INVALID_PARAM;
            }
            dataListeners.remove(index);
            return SdkStatus.SUCCESS;
        }
    }

    private int indexOf(DataListener listener) {
        for (int i = 0; i < dataListeners.size(); i++) {
            if (dataListeners.get(i) == listener) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The trigger pulled with label (its encoded text) in front of the reader, or with nothing to
     * read (null or empty): the scanner decodes the label (its symbology from the text: EAN/UPC
     * digits with a valid check digit, else Code 128) and hands the result, or a timeout, to every
     * data listener registered at that moment, on the scanner's thread. Returns that thread.
     */
    public static Thread pullTrigger(String label) {
        final DecodeResult result;
        if (label == null || label.isEmpty()) {
            result = new DecodeResult(DecodeResult.Result.TIMEOUT);
        } else {
            result = new DecodeResult(DecodeResult.Result.SUCCESS);
            byte[] raw = label.getBytes(StandardCharsets.UTF_8);
            result.add(isEanUpc(label) ? "upcEanJan" : "code128", raw, new String(raw, StandardCharsets.UTF_8));
        }
        final ArrayList<DataListener> listeners = new ArrayList<>();
        synchronized (MANAGERS) {
            for (ScanManager manager : MANAGERS) {
                synchronized (manager.dataListeners) {
                    listeners.addAll(manager.dataListeners);
                }
            }
        }
        Thread scanner = new Thread(() -> {
            for (DataListener listener : listeners) {
                listener.onDataReceived(result);
            }
        }, "fendelin-scanner");
        scanner.start();
        return scanner;
    }

    /** EAN-13/JAN, UPC-A or EAN-8 digits whose last digit is the modulo-10 check digit. */
    private static boolean isEanUpc(String text) {
        int length = text.length();
        if ((length != 8 && length != 12 && length != 13) || !text.chars().allMatch(Character::isDigit)) {
            return false;
        }
        int sum = 0;
        for (int i = length - 2, weight = 3; i >= 0; i--, weight = 4 - weight) {
            sum += (text.charAt(i) - '0') * weight;
        }
        return (10 - sum % 10) % 10 == text.charAt(length - 1) - '0';
    }
}
