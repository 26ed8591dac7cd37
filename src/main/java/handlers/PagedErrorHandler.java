package handlers;

import app.cysavel.PagedLoadListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Error branch of a paged purchase load (PurchaseLoader.fetchPurchases): hands the failure to the page
 * listener. kind is the merged-callback selector the loader passes (8 for the purchase pages).
 */
public final class PagedErrorHandler extends Lambda<Object> implements Function1<Object, Object> {
    public final int kind;
    public final PagedLoadListener listener;

    public PagedErrorHandler(PagedLoadListener listener, int kind) {
        super(1);
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1) {
        Throwable error = (Throwable) p1;
        Intrinsics.checkNotNull(error);
        listener.onError(error);
        return Unit.INSTANCE;
    }
}
