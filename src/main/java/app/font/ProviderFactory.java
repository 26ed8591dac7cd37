/*
 * Combines a kind-selected value supplier, a list factory, a corruption handler that rethrows, and
 * a helper that reads an installed package's signatures. get() picks a source by kind, and any
 * kind other than 0 to 4 uses the default branch.
 */
package app.font;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

import androidx.datastore.core.CorruptionException;

import com.google.android.gms.internal.measurement.zzmz;
import com.google.android.gms.internal.measurement.zznr;
import com.google.android.gms.internal.measurement.zzou;
import com.google.android.gms.internal.measurement.zzov;
import com.google.android.gms.internal.measurement.zzpg;

import java.util.ArrayList;

import t2.CorruptionHandler;
import t4.ServiceBinder;

public class ProviderFactory implements ConfirmDialogFragment, ServiceBinder, CorruptionHandler {
    public final int kind;

    public ProviderFactory(int i) {
        this.kind = i;
    }

    @Override
    public Object handleCorruption(CorruptionException corruptionException) {
        // Rethrows the checked exception without declaring it
        throw sneakyThrow(corruptionException);
    }

    // 64 = PackageManager.GET_SIGNATURES
    public Signature[] getSignatures(PackageManager packageManager, String str) throws PackageManager.NameNotFoundException {
        // Throws NameNotFoundException when no package with that name is installed.
        return packageManager.getPackageInfo(str, 64).signatures;
    }

    @Override
    public Object createList() {
        // Each call returns a new mutable list, so callers never share one.
        return new ArrayList();
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                return zzmz.zzaw();
            case 1:
                return zzov.zza();
            case 2:
                // Kind 2's result is cast to int before boxing.
                return (int) zzmz.zzae();
            case 3:
                return zzou.zzb();
            case 4:
                return zzpg.zzd();
            default:
                return zznr.zza();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as an unchecked type, so the compiler does not require a
        // declaration; the erased cast leaves the original exception to propagate unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
