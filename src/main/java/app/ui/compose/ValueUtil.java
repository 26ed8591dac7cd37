/*
 * Static helpers: an arithmetic formula, hash-combining steps, exception builders, fixed
 * int-to-name tables, parsers for two saved UI choices, and small StringBuilder steps. Each hash
 * helper computes (hash of value + accumulator) * multiplier, and VectorGroup.hashCode chains
 * them. The int-flag null checks throw NullPointerExceptions whose stack traces sanitizeStackTrace
 * cuts, so they begin at the caller.
 */
package app.ui.compose;

import java.util.List;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import app.device.DeviceUtil;

import io.reactivex.rxjava3.exceptions.Exceptions;

import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

import app.runnables.BillingStrings;

import app.evaluation.LibraryCalls;

import kotlin.jvm.internal.Intrinsics;

public abstract class ValueUtil {
    /**
     * Computes (f - f2) * f3 + f4. For example, f=3, f2=1, f3=2, f4=5 gives 2 * 2 + 5 = 9.
     */
    public static float lerp(float f, float f2, float f3, float f4) {
        return ((f - f2) * f3) + f4;
    }

    /**
     * Int overflow wraps silently. Argument order differs per helper; here the boolean comes
     * first, so true, 0, 31 gives 1231 * 31 = 38161.
     */
    public static int hashBooleanCombine(boolean z, int i, int i2) {
        return (Boolean.hashCode(z) + i) * i2;
    }

    /**
     * Takes the accumulator first, then the float, then the multiplier. This is the order
     * VectorGroup.hashCode nests these calls in.
     */
    public static int hashFloatCombine(int i, float f, int i2) {
        return (Float.hashCode(f) + i) * i2;
    }

    /**
     * Here the int value comes first and the accumulator second: hashIntCombine(7, 10, 31) gives
     * (7 + 10) * 31 = 527.
     */
    public static int hashIntCombine(int i, int i2, int i3) {
        return (Integer.hashCode(i) + i2) * i3;
    }

    /**
     * The list goes last and its own hashCode is used, so a null list throws NullPointerException.
     */
    public static int hashListCombine(int i, int i2, List<? extends Object> list) {
        return (list.hashCode() + i) * i2;
    }

    /**
     * Long.hashCode folds the 64 bits into an int before the accumulator is added.
     */
    public static int hashLongCombine(int i, long j, int i2) {
        return (Long.hashCode(j) + i) * i2;
    }

    /**
     * RxJava's fatal check runs on th first, so a fatal error propagates instead of being wrapped.
     * The result carries message str and cause th2, which need not be th, and it is returned, not
     * thrown.
     */
    public static NullPointerException newNullPointerWithCause(Throwable th, String str, Throwable th2) {
        Exceptions.throwIfFatal(th);
        NullPointerException nullPointerException = new NullPointerException(str);
        nullPointerException.initCause(th2);
        return nullPointerException;
    }

    /** The same as newNullPointerWithCause (the name Rx's subscribe wrappers in app/binding call). */
    public static NullPointerException nullPointerWithCause(Throwable th, String str, Throwable th2) {
        return newNullPointerWithCause(th, str, th2);
    }

    /** The same as newNullPointerWithCause (the name the add-line submit, app/inventory/packingslip/InputActivityLambda, calls). */
    public static NullPointerException wrapError(Throwable th, String str, Throwable th2) {
        return newNullPointerWithCause(th, str, th2);
    }

    public static String appendChar(String str, char c2) {
        return new StringBuilder(str).append(c2).toString();
    }

    /**
     * Appends to the caller's builder, which stays changed, and returns the whole builder text,
     * not just the appended part.
     */
    public static String appendFloatAndChar(StringBuilder sb, float f, char c2) {
        sb.append(f);
        sb.append(c2);
        return sb.toString();
    }

    public static void validateFiveInts(int i, int i2, int i3, int i4, int i5) {
        DeviceUtil.check(i);
        DeviceUtil.check(i2);
        DeviceUtil.check(i3);
        DeviceUtil.check(i4);
        DeviceUtil.check(i5);
    }

    /**
     * An int of 0 stands for a null reference and throws Kotlin's parameter-is-null exception
     * naming str, with the trace cut to start at the caller. Any non-zero value returns with no
     * effect.
     */
    public static void requireNonNull(int i, String str) {
        if (i == 0) {
            NullPointerException nullPointerException = parameterIsNull(str);
            sanitizeStackTrace(nullPointerException, Intrinsics.class.getName());
            throw nullPointerException;
        }
    }

    /**
     * Maps 1, 2 and 3 to names. Any other value reaches throw null, which throws
     * NullPointerException.
     */
    public static String registrationModeName(int i) {
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    throw null;
                }
                return "NOT_REGISTER";
            }
            return "SELECT_EACH_TIME";
        }
        return "REGISTER";
    }

    /**
     * Maps 1 through 6 to INITIALIZE, RESOURCE_CACHE, DATA_CACHE, SOURCE, ENCODE and FINISHED, so
     * 3 gives DATA_CACHE. Any other value, zero included, yields the text "null", not a null
     * reference.
     */
    public static String stageName(int i) {
        return i != 1 ? i != 2 ? i != 3 ? i != 4 ? i != 5 ? i != 6 ? "null" : "FINISHED" : "ENCODE" : "SOURCE" : "DATA_CACHE" : "RESOURCE_CACHE" : "INITIALIZE";
    }

    /**
     * 1 gives TLS, 2 gives PLAINTEXT, and anything else gives the text "null".
     */
    public static String protocolName(int i) {
        return i != 1 ? i != 2 ? "null" : "PLAINTEXT" : "TLS";
    }

    /** The scan area kind stored under SP_KEY_SCAN_AREA_KIND (see parseScanAreaKind). */
    public static int scanAreaKind(String str) {
        return parseScanAreaKind(str);
    }

    /**
     * Matching is exact and case-sensitive: SQUARE gives 1 and RECTANGLE gives 2. So "square"
     * throws IllegalArgumentException with str appended to the message, and null throws
     * NullPointerException before any comparison.
     */
    public static int parseScanAreaKind(String str) {
        if (str == null) {
            throw new NullPointerException("Name is null");
        }
        if (str.equals("SQUARE")) {
            return 1;
        }
        if (str.equals("RECTANGLE")) {
            return 2;
        }
        throw new IllegalArgumentException("No enum constant com.norvirix.twics.inventorymanager.shared_preference_dao.UiSelectionDao.SCAN_AREA_KIND.".concat(str));
    }

    /**
     * Follows the same scheme as parseScanAreaKind: BASIC gives 1, SUMMARY gives 2, and any other
     * name throws.
     */
    public static int parseScanUnit(String str) {
        if (str == null) {
            throw new NullPointerException("Name is null");
        }
        if (str.equals("BASIC")) {
            return 1;
        }
        if (str.equals("SUMMARY")) {
            return 2;
        }
        throw new IllegalArgumentException("No enum constant com.norvirix.twics.inventorymanager.shared_preference_dao.UiSelectionDao.SCAN_DEFAULT_UNIT.".concat(str));
    }

    /**
     * Only a null frame passes; any non-null frame throws ClassCastException.
     */
    public static void failIfNotNull(CoroutineStackFrame continuationFrame) {
        if (continuationFrame != null) {
            throw new ClassCastException();
        }
    }

    /**
     * As in requireNonNull, 0 means null and the trace is cut the same way. The message comes from
     * BillingStrings.concat applied to str and " must not be null".
     */
    public static void requireNotNull(int i, String str) {
        if (i == 0) {
            NullPointerException nullPointerException = new NullPointerException(BillingStrings.concat(str, " must not be null"));
            sanitizeStackTrace(nullPointerException, Intrinsics.class.getName());
            throw nullPointerException;
        }
    }

    public static void applyProperty(int i, Composer composer, int i2, Function2 propertySetter) {
        composer.updateRememberedValue(Integer.valueOf(i));
        composer.apply(Integer.valueOf(i2), propertySetter);
    }

    /**
     * The StringBuilder step R8 outlined from a Compose geometry toString: the packed Offset j as
     * Offset's own toString gives it (a value-class member, mangled, so called by name), then str.
     */
    public static void appendLong(long j, String str, StringBuilder sb) {
        sb.append((Object) LibraryCalls.callStatic("androidx.compose.ui.geometry.Offset", "toString-impl", j));
        sb.append(str);
    }

    /**
     * Kotlin's parameter-is-null exception for parameter str (Intrinsics keeps its message builder
     * private): the one Intrinsics.checkNotNullParameter throws for a null argument.
     */
    private static NullPointerException parameterIsNull(String str) {
        try {
            // Passing null makes the check fail, so the exception Kotlin builds for parameter str
            // is captured and returned, not thrown.
            Intrinsics.checkNotNullParameter(null, str);
        } catch (NullPointerException e) {
            return e;
        }
        // Reached only if the check did not throw; the message is then the bare parameter name.
        return new NullPointerException(str);
    }

    /**
     * Drops the stack frames above and including the last one of classNameToDrop, so the trace starts
     * at the caller (what Intrinsics' package-private sanitizeStackTrace does).
     */
    private static <T extends Throwable> T sanitizeStackTrace(T throwable, String classNameToDrop) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        // Stays -1 when no frame matches, and copying from index 0 then keeps the whole trace.
        int lastIntrinsic = -1;
        for (int i = 0; i < stackTrace.length; i++) {
            // ValueUtil frames count too, so helper frames go with the Intrinsics ones, and the
            // last match anywhere wins. For example, frames Intrinsics, ValueUtil.parameterIsNull,
            // ValueUtil.requireNonNull, Caller.run give index 2 and leave only Caller.run.
            if (classNameToDrop.equals(stackTrace[i].getClassName()) || ValueUtil.class.getName().equals(stackTrace[i].getClassName())) {
                lastIntrinsic = i;
            }
        }
        throwable.setStackTrace(java.util.Arrays.copyOfRange(stackTrace, lastIntrinsic + 1, stackTrace.length));
        return throwable;
    }
}
