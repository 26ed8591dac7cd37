/*
 * ThreadLocal whose kind picks the value each thread creates on its first get. Kind 0 gives an
 * executor for the current Looper, kinds 1 to 5 give DecimalFormat variants, kind 6 a Random, kind
 * 7 false and kind 8 the current thread's UI dispatcher. Any other kind gives 0L. Because each
 * thread gets its own instance, the formats, which are not thread-safe, are never shared.
 */
package app.concurrent;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.compose.ui.platform.AndroidUiDispatcher;



import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.Random;

import androidx.core.os.ExecutorCompat;

public final class ThreadLocalValues extends ThreadLocal {
    /** The app's quantity format (kind 1, as AppUtils.decimalFormat), as stocktake callers read it. */
    public static final ThreadLocalValues DEFAULT = new ThreadLocalValues(1);

    public final int kind;

    public ThreadLocalValues(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object initialValue() {
        switch (this.kind) {
            case 0:
                // Both Looper branches post to the current thread's Looper; a thread without a
                // Looper gets null, not an executor.
                return Looper.myLooper() == Looper.getMainLooper() ? ExecutorCompat.create(new Handler(Looper.getMainLooper())) : (Looper.myLooper() != null ? ExecutorCompat.create(new Handler(Looper.myLooper())) : null);
            case 1: {
                // 340 is DecimalFormat's own upper limit, so formatting keeps every fraction
                // digit, and setParseBigDecimal makes parse return BigDecimal. Without grouping,
                // 1234.5 formats as "1234.5" rather than "1,234.5".
                DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getNumberInstance(Locale.JAPAN);
                decimalFormat.setMaximumFractionDigits(340);
                decimalFormat.setParseBigDecimal(true);
                decimalFormat.setGroupingUsed(false);
                return decimalFormat;
            }
            case 2: {
                // Same as kind 1, but it uses the default locale current when this thread first
                // calls get.
                DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getNumberInstance();
                decimalFormat.setMaximumFractionDigits(340);
                decimalFormat.setParseBigDecimal(true);
                decimalFormat.setGroupingUsed(false);
                return decimalFormat;
            }
            case 3: {
                // Kinds 3 and 4 build identical formats that keep the default locale's grouping
                // separators.
                DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getNumberInstance();
                decimalFormat.setMaximumFractionDigits(340);
                decimalFormat.setParseBigDecimal(true);
                return decimalFormat;
            }
            case 4: {
                DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getNumberInstance();
                decimalFormat.setMaximumFractionDigits(340);
                decimalFormat.setParseBigDecimal(true);
                return decimalFormat;
            }
            case 5:
                // Example: 1234567.891 formats as "1,234,567.89", with at most two fraction digits
                // and groups of three, using the default locale's symbols.
                return new DecimalFormat("###,###,###.##");
            case 6:
                return new Random();
            case 7:
                return Boolean.FALSE;
            case 8:
                Choreographer instance = Choreographer.getInstance();
                Looper myLooper = Looper.myLooper();
                if (myLooper != null) {
                    // Returns the dispatcher bound to the calling thread.
                    return AndroidUiDispatcher.Companion.getCurrentThread();
                } else {
                    throw new IllegalStateException("no Looper on this thread".toString());
                }
            default:
                // Boxed as a Long, so callers must cast to Long, not Integer.
                return 0L;
        }
    }
}
