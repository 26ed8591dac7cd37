/*
 * Loads the Android Keystore as a Kotlin no-argument function, with INSTANCE as the shared object;
 * any failure, checked or unchecked, leaves invoke unchanged through sneakyThrow's erased cast.
 */
package app.device;

import java.security.KeyStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KeyStoreSupplier extends Lambda implements Function0 {
    public static final KeyStoreSupplier INSTANCE = new KeyStoreSupplier(0);

    public KeyStoreSupplier(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // The Android Keystore has to be loaded, with a null parameter, before its entries can
            // be read.
            keyStore.load((KeyStore.LoadStoreParameter)null);
            return keyStore;
        } catch (Throwable thrown) {
            throw KeyStoreSupplier.<RuntimeException>sneakyThrow(thrown);
        }
    }

    // 検査例外をそのまま呼び出し元へ送出する
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
