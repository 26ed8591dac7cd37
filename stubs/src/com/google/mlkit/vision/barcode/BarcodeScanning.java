/*
 * Stand-in for com.google.mlkit.vision.barcode.BarcodeScanning of ML Kit barcode scanning,
 * which is served, but its detectors run native code built for Android devices, which the JVM cannot load (see the README). The scanner it hands out decodes for real with ZXing
 * (com.google.zxing:core): the image's luminance (the Y plane of a camera frame, or the
 * bitmap's pixels) is binarized and every barcode of the wanted formats is read, on a
 * background thread, with its bounding box in image coordinates (for a one-dimensional code, the
 * read row widened to the height of its bars).
 */
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.Image;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BarcodeScanning {

    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient() {
        return new ZxingBarcodeScanner(new BarcodeScannerOptions.Builder().build());
    }

    public static BarcodeScanner getClient(BarcodeScannerOptions options) {
        return new ZxingBarcodeScanner(options);
    }

    static final class ZxingBarcodeScanner implements BarcodeScanner {
        private static final int[][] FORMATS = {
                {Barcode.FORMAT_CODE_128, BarcodeFormat.CODE_128.ordinal()},
                {Barcode.FORMAT_CODE_39, BarcodeFormat.CODE_39.ordinal()},
                {Barcode.FORMAT_CODE_93, BarcodeFormat.CODE_93.ordinal()},
                {Barcode.FORMAT_CODABAR, BarcodeFormat.CODABAR.ordinal()},
                {Barcode.FORMAT_DATA_MATRIX, BarcodeFormat.DATA_MATRIX.ordinal()},
                {Barcode.FORMAT_EAN_13, BarcodeFormat.EAN_13.ordinal()},
                {Barcode.FORMAT_EAN_8, BarcodeFormat.EAN_8.ordinal()},
                {Barcode.FORMAT_ITF, BarcodeFormat.ITF.ordinal()},
                {Barcode.FORMAT_QR_CODE, BarcodeFormat.QR_CODE.ordinal()},
                {Barcode.FORMAT_UPC_A, BarcodeFormat.UPC_A.ordinal()},
                {Barcode.FORMAT_UPC_E, BarcodeFormat.UPC_E.ordinal()},
                {Barcode.FORMAT_PDF417, BarcodeFormat.PDF_417.ordinal()},
                {Barcode.FORMAT_AZTEC, BarcodeFormat.AZTEC.ordinal()},
        };

        private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        private final ExecutorService executor = Executors.newSingleThreadExecutor();
        private boolean closed;

        ZxingBarcodeScanner(BarcodeScannerOptions options) {
            int wanted = options.getBarcodeFormats();
            EnumSet<BarcodeFormat> formats = EnumSet.noneOf(BarcodeFormat.class);
            for (int[] pair : FORMATS) {
                if (wanted == Barcode.FORMAT_ALL_FORMATS || (wanted & pair[0]) != 0) {
                    formats.add(BarcodeFormat.values()[pair[1]]);
                }
            }
            hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        }

        @Override
        public Task<List<Barcode>> process(InputImage image) {
            if (closed) {
                return Tasks.forException(new MlKitException("This detector is already closed!", MlKitException.UNAVAILABLE));
            }
            final LuminanceSource source;
            try {
                source = luminance(image);
            } catch (RuntimeException e) {
                return Tasks.forException(new MlKitException("Unsupported image: " + e.getMessage(), MlKitException.INVALID_ARGUMENT, e));
            }
            return Tasks.call(executor, () -> decode(source));
        }

        private List<Barcode> decode(LuminanceSource source) {
            MultiFormatReader reader = new MultiFormatReader();
            reader.setHints(hints);
            Result[] results;
            try {
                results = new GenericMultipleBarcodeReader(reader).decodeMultiple(new BinaryBitmap(new HybridBinarizer(source)), hints);
            } catch (NotFoundException e) {
                return Collections.emptyList();
            }
            List<Barcode> barcodes = new ArrayList<>();
            for (Result result : results) {
                barcodes.add(toBarcode(result, source));
            }
            return barcodes;
        }

        private static Barcode toBarcode(Result result, LuminanceSource source) {
            ResultPoint[] points = result.getResultPoints();
            // Corners here are ZXing's result points, whose count and place depend on the format
            // (for a QR code, the centres of its finder patterns plus any alignment point; for a
            // one-dimensional code, the two ends of the read row), unlike ML Kit, which gives the
            // four corners of the code clockwise from the top left.
            Point[] corners = new Point[points == null ? 0 : points.length];
            Rect box = null;
            if (points != null && points.length > 0) {
                int left = Integer.MAX_VALUE;
                int top = Integer.MAX_VALUE;
                int right = Integer.MIN_VALUE;
                int bottom = Integer.MIN_VALUE;
                for (int i = 0; i < points.length; i++) {
                    int x = (int) points[i].getX();
                    int y = (int) points[i].getY();
                    corners[i] = new Point(x, y);
                    left = Math.min(left, x);
                    top = Math.min(top, y);
                    right = Math.max(right, x);
                    bottom = Math.max(bottom, y);
                }
                box = new Rect(left, top, right, bottom);
                if (top == bottom) {
                    // A one-dimensional code is read along one row (its points lie on that row):
                    // the box takes in the rows above and below that still cross the bars.
                    box = barsExtent(source, box);
                }
            }
            int format = Barcode.FORMAT_UNKNOWN;
            for (int[] pair : FORMATS) {
                if (pair[1] == result.getBarcodeFormat().ordinal()) {
                    format = pair[0];
                }
            }
            // Only the product formats get a type other than text, unlike ML Kit, which parses the
            // value, so a QR code holding a URL gives TYPE_URL there but TYPE_TEXT here, and an
            // ISBN on an EAN-13 gives TYPE_ISBN there but TYPE_PRODUCT here.
            int type = (format == Barcode.FORMAT_EAN_13 || format == Barcode.FORMAT_EAN_8
                    || format == Barcode.FORMAT_UPC_A || format == Barcode.FORMAT_UPC_E) ? Barcode.TYPE_PRODUCT : Barcode.TYPE_TEXT;
            return new Barcode(result.getText(), result.getRawBytes(), format, type, box, corners);
        }

        /**
         * The rows around the read one whose dark/light changes between the code's ends are still
         * at least four fifths of the read row's: the height of the bars.
         */
        private static Rect barsExtent(LuminanceSource source, Rect row) {
            int left = Math.max(0, row.left);
            int right = Math.min(source.getWidth() - 1, row.right);
            if (right <= left) {
                return row;
            }
            int changes = changes(source, row.top, left, right);
            int top = row.top;
            while (top > 0 && changes(source, top - 1, left, right) * 5 >= changes * 4) {
                top--;
            }
            int bottom = row.top;
            while (bottom < source.getHeight() - 1 && changes(source, bottom + 1, left, right) * 5 >= changes * 4) {
                bottom++;
            }
            return new Rect(row.left, top, row.right, bottom);
        }

        private static int changes(LuminanceSource source, int y, int left, int right) {
            byte[] line = source.getRow(y, null);
            int sum = 0;
            for (int x = left; x <= right; x++) {
                sum += line[x] & 0xff;
            }
            int threshold = sum / (right - left + 1);
            int changes = 0;
            boolean dark = (line[left] & 0xff) < threshold;
            for (int x = left + 1; x <= right; x++) {
                boolean now = (line[x] & 0xff) < threshold;
                if (now != dark) {
                    changes++;
                    dark = now;
                }
            }
            return changes;
        }

        /**
         * The image's rotation is never read, so ZXing decodes the frame as stored and boxes and
         * corners come out in its unrotated coordinates, unlike ML Kit, which applies the rotation
         * and reports them for the upright image.
         */
        private static LuminanceSource luminance(InputImage image) {
            Bitmap bitmap = image.getBitmapInternal();
            if (bitmap != null) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                int[] pixels = new int[width * height];
                bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                return new RGBLuminanceSource(width, height, pixels);
            }
            Image media = image.getMediaImage();
            if (media == null) {
                throw new IllegalArgumentException("no image data");
            }
            Image.Plane plane = media.getPlanes()[0];
            ByteBuffer buffer = plane.getBuffer();
            int width = media.getWidth();
            int height = media.getHeight();
            int rowStride = plane.getRowStride();
            byte[] data = new byte[rowStride * height];
            buffer.rewind();
            buffer.get(data, 0, Math.min(data.length, buffer.remaining()));
            return new PlanarYUVLuminanceSource(data, rowStride, height, 0, 0, width, height, false);
        }

        @Override
        public void close() {
            closed = true;
            executor.shutdown();
        }
    }
}
