/*
 * A zero-argument Kotlin factory that makes a new Paint on each call; the two shared instances
 * differ only in type, one giving a plain Paint, the other a Paint with the PorterDuff CLEAR
 * transfer mode.
 */
package spotlight.ui;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PaintFactory extends Lambda implements Function0 {
    public static final PaintFactory PLAIN_PAINT = new PaintFactory(0, 0);
    public static final PaintFactory CLEAR_PAINT = new PaintFactory(0, 1);
    public final int type;

    /**
     * The first argument is the Lambda arity; both shared instances pass 0, matching Function0.
     */
    public PaintFactory(int arity, int type) {
        super(arity);
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                return new Paint();
            default: {
                // Paint that clears the pixels it draws over
                Paint paint = new Paint();
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                return paint;
            }
        }
    }
}
