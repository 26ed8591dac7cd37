package app.stocktake2;

import kotlin.Unit;

import I0.n_2;

import Tb.o_2;

import kotlin.jvm.internal.Lambda;

import ac.G_2;

import common.SyncScheduler;

import s0.C1_2;

import v0.p_2;

/**
 * Lazy-list item body that shows a heading string followed by vertical spacing; one shared
 * instance is enough because it captures no state.
 */
public final class EmptyStateItem extends Lambda implements o_2 {
    public static final EmptyStateItem INSTANCE = new EmptyStateItem(3);

    @Override // Tb.o_2
    public final Object d(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.lazy.a_2 itemScope = (androidx.compose.foundation.lazy.a_2) obj;
        p_2 composer = (p_2) obj2;
        int flags = ((Number) obj3).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        // The flag test lets an already-composed item with unchanged input skip its work and call
        // P() instead of re-emitting text.
        if ((flags & 81) != 16 || !composer.A()) {
            C1_2.b(SyncScheduler.stringResource(2131887681, composer), null, Y0.c_2.r(2131099820, composer), G_2.h0(G_2.x(2131165373, composer), 4294967296L), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131058);
            d0.c_2.a(androidx.compose.foundation.layout.b_2.h(n_2.b, 0.0f, G_2.x(2131165834, composer), 1), composer);
        } else {
            composer.P();
        }
        return Unit.INSTANCE;
    }

    public EmptyStateItem(int i) {
        super(i);
    }
}
