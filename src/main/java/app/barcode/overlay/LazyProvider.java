/*
 * A function object passed to LazyKt.lazy so the ML Kit barcode scanner client is created on first
 * access. The client is built with options that InventoryVariantMapper.detectorOptions derives
 * from the context. index chooses a branch, and both branches build the client the same way.
 */
package app.barcode.overlay;

import android.content.Context;

import helpers.InventoryVariantMapper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.google.mlkit.vision.barcode.BarcodeScanning;

public final class LazyProvider extends Lambda implements Function0 {
    public final int index;
    public final Context context;

    public LazyProvider(Context context, int index) {
        // super(0) declares arity 0, matching Function0's no-argument invoke.
        super(0);
        this.index = index;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return BarcodeScanning.getClient(InventoryVariantMapper.detectorOptions(this.context));
            default:
                return BarcodeScanning.getClient(InventoryVariantMapper.detectorOptions(this.context));
        }
    }
}
