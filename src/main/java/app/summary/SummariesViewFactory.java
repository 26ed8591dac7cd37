/*
 * Supplier that builds a data helper from the summaries view's context, with the helper type
 * chosen by kind.
 */
package app.summary;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import android.content.Context;

import com.norvirix.twics.inventorymanager.view.InventoryVariantSummariesView;

import inventory.sync.DatabaseRepository;

import inventory.sync.SyncRunner;

public final class SummariesViewFactory extends Lambda implements Function0 {
    public final int kind;
    public final InventoryVariantSummariesView view;

    public SummariesViewFactory(InventoryVariantSummariesView inventoryVariantSummariesView, int kind) {
        super(0);
        this.kind = kind;
        this.view = inventoryVariantSummariesView;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 yields a DatabaseRepository, and any other kind yields a SyncRunner. Each call
        // builds a new object from the view's context as it is at that moment; nothing is cached
        // here.
        switch (this.kind) {
            case 0:
                Context context = this.view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                return new DatabaseRepository(context);
            default:
                Context context2 = this.view.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                return new SyncRunner(context2);
        }
    }
}
