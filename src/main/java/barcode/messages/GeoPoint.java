/*
 * Message holding two doubles, x and y, with a shared default instance registered when the class
 * loads; zzg dispatches on its request code minus one, the same way BarcodeResult does.
 */
package barcode.messages;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class GeoPoint extends zzeh implements zzfn {
    private static final GeoPoint DEFAULT_INSTANCE;
    private int _bitField0_;
    private byte memoizedInit = 2;
    private double x;
    private double y;

    static {
        GeoPoint geoPoint = new GeoPoint();
        DEFAULT_INSTANCE = geoPoint;
        zzeh.zzV(GeoPoint.class, geoPoint);
    }

    public static GeoPoint getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final double getX() {
        return x;
    }

    public final double getY() {
        return y;
    }

    @Override
    public final Object zzg(int i, Object obj, Object obj2) {
        int i2 = i - 1;
        if (i2 == 0) {
            return Byte.valueOf(memoizedInit);
        }
        if (i2 == 2) {
            return zzeh.zzS(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }
        if (i2 == 3) {
            return new GeoPoint();
        }
        if (i2 == 4) {
            return new MessageBuilder(DEFAULT_INSTANCE);
        }
        if (i2 == 5) {
            return DEFAULT_INSTANCE;
        }
        // Codes not handled above, such as 2, store 0 in memoizedInit when obj is null and 1
        // otherwise; code 1 then returns that byte instead of the initial 2.
        memoizedInit = obj == null ? (byte) 0 : (byte) 1;
        return null;
    }
}
