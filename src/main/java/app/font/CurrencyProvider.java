/*
 * Supplies a value chosen by an integer kind fixed at construction, and builds string pairs whose
 * key is always "currency". get() maps kinds 0 to 4 to specific sources; any other kind uses the
 * default branch. The results of kind 2 and the default branch are cast to int before boxing.
 */
package app.font;

import com.google.android.gms.internal.measurement.zzmz;
import com.google.android.gms.internal.measurement.zzpb;
import com.google.android.gms.internal.measurement.zzpg;
import com.google.android.gms.internal.measurement.zzpt;

import app.trie.NamedStringPair;
import app.trie.PairFactory;
import app.trie.StringPair;

public final class CurrencyProvider implements ConfirmDialogFragment, PairFactory {
    public final int kind;

    public CurrencyProvider(int i) {
        this.kind = i;
    }

    // The given key is ignored; the pair is always keyed as currency
    @Override
    public StringPair createPair(String str, String str2) {
        return new NamedStringPair("currency", str2);
    }

    @Override
    public Object get() {
        // Kinds outside 0–4, including negatives, all reach the default branch.
        switch (this.kind) {
            case 0:
                return zzpb.zza();
            case 1:
                return zzpt.zza();
            case 2:
                return (int) zzmz.zzac();
            case 3:
                return zzpg.zzf();
            case 4:
                return zzpg.zzb();
            default:
                return (int) zzmz.zzab();
        }
    }
}
