/*
 * Reads the scanner settings of the current profile from the Scan Settings app's content provider.
 * getProfile() first checks that the app is installed and new enough. It then queries the
 * profiles_public table for the row with current_profile=1 and deserializes that row's settings
 * blob into a map. BarcodeScannerSettings.convertFromMap turns the map into the returned profile's
 * settings.
 */
package com.mellerix.bhtsdk.barcode;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.HashMap;
import java.util.Objects;

public class BarcodeProfileManager {
    private static final String TAG = BarcodeProfileManager.class.getSimpleName();

    private static final String PACKAGE_NAME = "com.mellerix.scansettings";
    private static final int VERSION_CODE_SCAN_SETTINGS_SUPPORT_PUBLIC_PROFILE = 1001300;
    private static final String VERSION_NAME_SCAN_SETTINGS_SUPPORT_PUBLIC_PROFILE = "1.00.13";

    // Columns for "profiles_public" table in public API database.
    private static final String COLUMN_BARCODE_SCANNER_SETTINGS = "barcode_scanner_settings"; // Value: barcode_scanner_settings (Serialized BLOB)

    /**
     * Selects the profile marked current; getProfile() requires exactly one such row.
     */
    private static final String SELECTION_DEFAULT_PROFILE = "current_profile=1";
    // Query for the Uri of public API.
    private static final Uri URI_CONTENT_PROFILES_PUBLIC = Uri.parse("content://com.mellerix.scansettings.provider/profiles_public");

    /**
     * Reads one serialized object and casts it to a map. Returns null when the bytes cannot be
     * read as an object stream or name an unknown class. Both streams are closed by
     * try-with-resources.
     */
    private static HashMap<String, Object> deserializeBlob(byte[] byteArray) {
        HashMap<String, Object> map = null;

        try (ByteArrayInputStream bais = new ByteArrayInputStream(byteArray)) {
            try (ObjectInputStream ois = new ObjectInputStream(bais)) {
                map = (HashMap<String, Object>) ois.readObject();
            }
        } catch (IOException | ClassNotFoundException e) {
            // The blob could not be deserialized; return what was read so far
        }

        return map;
    }

    public static BarcodeProfile getProfile(Context context) throws BarcodeException {
        Objects.requireNonNull(context, "Context must not be null.");
        BarcodeProfile profile = new BarcodeProfile();
        // isAvailable() either returns true or throws, so the query always runs when no exception
        // is raised.
        if (isAvailable(context)) {
            ContentResolver contentResolver = context.getContentResolver();
            Cursor cursor = contentResolver.query(URI_CONTENT_PROFILES_PUBLIC, new String[]{COLUMN_BARCODE_SCANNER_SETTINGS}, SELECTION_DEFAULT_PROFILE, null, null);
            try {
                if (cursor != null) {
                    // Zero rows or more than one row counts as an error; with exactly one row the
                    // while loop runs once. Every failure path below (no cursor, wrong row count,
                    // null blob, unreadable blob) throws UNKNOWN with the generic message.
                    if (cursor.getCount() == 1) {
                        while (cursor.moveToNext()) {
                            byte[] blob = cursor.getBlob(cursor.getColumnIndex(COLUMN_BARCODE_SCANNER_SETTINGS));
                            if (blob != null) {
                                HashMap<String, Object> settings = deserializeBlob(blob);
                                if (settings != null) {
                                    profile.scannerSettings = BarcodeScannerSettings.convertFromMap(settings);
                                } else {
                                    throw new BarcodeException(BarcodeException.ErrorCode.UNKNOWN);
                                }
                            } else {
                                throw new BarcodeException(BarcodeException.ErrorCode.UNKNOWN);
                            }
                        }
                    } else {
                        throw new BarcodeException(BarcodeException.ErrorCode.UNKNOWN);
                    }
                } else {
                    throw new BarcodeException(BarcodeException.ErrorCode.UNKNOWN);
                }
            } finally {
                // Closing in finally releases the cursor on the throwing paths as well as on
                // success.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        return profile;
    }

    /**
     * Follows the same pattern as BarcodeManager's check. For example, versionCode 1001299 fails
     * with "ScanSettings(<versionName>) is too old. 1.00.13 or newer is required."
     */
    private static boolean isAvailable(Context context) throws BarcodeException {
        PackageManager pm = context.getPackageManager();
        Objects.requireNonNull(pm);
        PackageInfo info;
        try {
            info = pm.getPackageInfo(PACKAGE_NAME, 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new BarcodeException("The Scan Settings must be installed.", e, BarcodeException.ErrorCode.SERVICE_NOT_INSTALLED);
        }

        if (info.versionCode < VERSION_CODE_SCAN_SETTINGS_SUPPORT_PUBLIC_PROFILE) {
            throw new BarcodeException("ScanSettings(" + info.versionName + ") is too old. " + VERSION_NAME_SCAN_SETTINGS_SUPPORT_PUBLIC_PROFILE + " or newer is required.", BarcodeException.ErrorCode.SERVICE_VERSION_TOO_OLD);
        }

        return true;
    }
}
