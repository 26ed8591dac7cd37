/*
 * Handles the result of a request whose outcome matters only on failure. Kind 0 takes a response
 * body and only checks that it and the owner are non-null. Every other kind takes a Throwable and
 * records it with Firebase Crashlytics.
 */
package inventory.sync;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import okhttp3.ResponseBody;

import format.DateFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CrashReportHandler extends Lambda<Object> implements Function1<Object, Object> {

    public final int kind;

    public final DateFormatter owner;

    public CrashReportHandler(DateFormatter owner, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        DateFormatter formatter = this.owner;
        switch (kind) {
            case 0:
                ResponseBody r = (ResponseBody) p1;
                Intrinsics.checkNotNull(r);
                // The body is never read. The success path does nothing beyond these null checks.
                formatter.getClass();
                break;
            default:
                Throwable t = (Throwable) p1;
                Intrinsics.checkNotNull(t);
                formatter.getClass();
                // The failure is reported as a non-fatal exception and is not rethrown. The caller
                // still receives Unit.
                FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                crashlytics.recordException(t);
                break;
        }
        return unit;
    }
}
