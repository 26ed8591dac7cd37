/*
 * Stand-in for com.google.mlkit.vision.barcode.BarcodeScanner of ML Kit barcode scanning,
 * which is served, but its detectors run native code built for Android devices, which the JVM cannot load (see the README).
 */
package com.google.mlkit.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;
import java.util.List;

public interface BarcodeScanner extends Closeable {

    Task<List<Barcode>> process(InputImage image);

    /** Closeable's close: the app's overlays catch its IOException. */
    @Override
    void close() throws java.io.IOException;
}
