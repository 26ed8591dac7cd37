/*
 * Message holding a kind number and three strings, each string starting empty, with one shared
 * default instance registered with the base class when the class loads.
 */
package barcode.messages;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class BarcodeResult extends zzeh implements zzfn {
    private static final BarcodeResult DEFAULT_INSTANCE = new BarcodeResult();

    private int kindValue;

    private String firstText = "";

    private int _bitField0_;
    private String secondText = "";
    private String thirdText = "";

    static {
        zzeh.zzV(BarcodeResult.class, DEFAULT_INSTANCE);
    }

    public static BarcodeResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Maps the stored enum number to a kind; unknown numbers fall back to 1.
    public final int getKind() {
        int value = this.kindValue;
        int kind;
        // Worked values: a stored 0 gives 1, a stored 1 gives 2 and a stored 2 gives 3, while a
        // stored 7 sets kind 0 here and is handled by the check below.
        if (value != 0) {
            kind = 2;
            if (value != 1) {
                if (value != 2) {
                    kind = 0;
                } else {
                    kind = 3;
                }
            }
        } else {
            kind = 1;
        }
        if (kind == 0) {
            return 1;
        }
        return kind;
    }

    @Override
    public final Object zzg(int i, Object obj, Object obj2) {
        // The request code is shifted down by one: 0 returns 1, 2 builds the field layout with
        // KindVerifier among its entries, 3 a new empty instance, 4 a MessageBuilder over the
        // default, 5 the default itself, and anything else null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            return zzeh.zzS(DEFAULT_INSTANCE, "", new Object[]{"", "", KindVerifier.INSTANCE, "", "", ""});
        } else if (i2 == 3) {
            return new BarcodeResult();
        } else {
            if (i2 != 4) {
                return i2 != 5 ? null : DEFAULT_INSTANCE;
            }
            return new MessageBuilder(DEFAULT_INSTANCE);
        }
    }

    public final String getFirstText() {
        return this.firstText;
    }

    public final String getSecondText() {
        return this.secondText;
    }

    public final String getThirdText() {
        return this.thirdText;
    }
}
