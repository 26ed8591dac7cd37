/*
 * Provides three composable bodies, and `variant` picks which one runs. Variants 0 and 1 are
 * bottom-sheet contents. Each reads a stock from a state holder and, only when one is present,
 * calls StockForm.renderStockForm with a title from j5.a_2.C, a callback, and the shared snackbar
 * and scanning states. Variant 1 also marks the form as a duplicate when the stock's code matches
 * a key in the view model's commonIds map. Any other variant builds a modifier: it remembers a
 * k0.m_2 and, when four conditions hold, wraps the incoming modifier through
 * androidx.compose.ui.draw.a_2.c; otherwise it returns I0.n_2.b.
 */
package app.inventory.labels;

import P0.O_2;

import app.lambdas.SwitchLambda;

import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.consecutive_registration.ConsecutiveRegistrationScanViewModel;

import app.misc.U0_2;
import app.misc.V0_2;
import app.misc.i0_2;

import i0.P_2;
import app.sync3.a0_2;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import p1.G_2;

import s0.s1_2;

import v0.D0_2;
import v0.N_2;
import v0.T_2;

public final class ConsecutiveRegistrationOverlayContent extends Lambda implements Function3 {
    /**
     * Values 0 and 1 expect a sheet scope in p1 and an int of change flags in p3; every other
     * value takes the modifier branch, which ignores p3.
     */
    public final int variant;
    /**
     * The four state fields are typed Object because their types differ by branch. In the default
     * branch they hold a P0.o_2, a P_2, a v1.y_2 and a v1.s_2; in the sheet branches they hold a
     * D0_2, the view model, an s1_2 and a T_2.
     */
    public final Object stockState;
    public final Object viewModel;
    public final Object snackbarState;
    public final Object scanningState;

    public ConsecutiveRegistrationOverlayContent(
            Object stockState,
            Object viewModel,
            Object snackbarState,
            Object scanningState,
            int variant
    ) {
        // Arity 3 matches the three arguments that Function3.invoke receives.
        super(3);
        this.variant = variant;
        this.stockState = stockState;
        this.viewModel = viewModel;
        this.snackbarState = snackbarState;
        this.scanningState = scanningState;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.variant) {
            case 0: {
                d0.s_2 $this$ModalBottomSheet = (d0.s_2) p1;
                v0.p_2 $composer = (v0.p_2) p2;
                int changedFlags = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter($this$ModalBottomSheet, "$this$ModalBottomSheet");
                // The body is skipped only when the masked flags equal 16 and composer.A() is
                // true. For example, flags 18 give 18 & 81 = 16, so they can skip, while flags 17
                // give 17 and always render.
                if ((changedFlags & 81) == 16 && $composer.A()) {
                    $composer.P();
                } else {
                    D0_2 state = (D0_2) stockState;
                    // Nothing is drawn when the holder is null or its value is null, so the sheet
                    // stays empty.
                    boolean shouldRender = (state != null ? (Pair) state.getValue() : null) != null;
                    if (shouldRender) {
                        Pair part = (Pair) state.getValue();
                        Stock stock = part != null ? (Stock) part.getFirst() : null;
                        // shouldRender already guarantees the Pair is present, so this exception
                        // only fires when the Pair's first element is null.
                        if (stock == null) throw new IllegalStateException("Stock is empty".toString());
                        String title = j5.a_2.C(2131887612, $composer);
                        ConsecutiveRegistrationScanViewModel model = (ConsecutiveRegistrationScanViewModel) viewModel;
                        // The save callback captures the model and the same state holder, so it
                        // can act on the stock being shown.
                        DispatchLambda onSave = new DispatchLambda(1, model, (T_2) state);
                        // Variant 0 always passes false for the duplicate flag.
                        StockForm.renderStockForm(
                                stock,
                                model,
                                (s1_2) snackbarState,
                                title,
                                onSave,
                                false,
                                (T_2) this.scanningState,
                                $composer,
                                72,
                                32
                        );
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                d0.s_2 $this$ModalBottomSheet = (d0.s_2) p1;
                v0.p_2 $composer = (v0.p_2) p2;
                int changedFlags = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter($this$ModalBottomSheet, "$this$ModalBottomSheet");
                if ((changedFlags & 81) == 16 && $composer.A()) {
                    $composer.P();
                } else {
                    D0_2 state = (D0_2) stockState;
                    // Unlike variant 0, this holder stores the Stock itself rather than a Pair.
                    boolean shouldRender = (state != null ? (Stock) state.getValue() : null) != null;
                    if (shouldRender) {
                        Stock stock = (Stock) state.getValue();
                        if (stock == null) throw new IllegalStateException("Stock is empty".toString());
                        String title = j5.a_2.C(2131886315, $composer);
                        ConsecutiveRegistrationScanViewModel viewModel = (ConsecutiveRegistrationScanViewModel) this.viewModel;
                        // If commonIds yields no map, isDuplicate stays false and the form renders
                        // as new.
                        Map it = (Map) viewModel.commonIds.d();
                        boolean isDuplicate = false;
                        if (it != null) {
                            // MapsKt.toList turns each entry into a Pair of key and value, and
                            // only the key is compared. Intrinsics.areEqual treats two null codes
                            // as equal. The loop stops at the first match: with keys whose codes
                            // are "A" and "B" and a scanned code "B", it stops on the second pair.
                            Iterable par = (Iterable) MapsKt.toList(it);
                            boolean e = par instanceof Collection;
                            if (!e || !((Collection) par).isEmpty()) {
                                Iterator iterator = par.iterator();
                                do {
                                    if (!iterator.hasNext()) {
                                        break;
                                    }
                                    Object element = iterator.next();
                                    Pair formPart = (Pair) element;
                                    Stock a = (Stock) formPart.getFirst();
                                    Stock b = (Stock) state.getValue();
                                    if (Intrinsics.areEqual(a.getCode(), b != null ? b.getCode() : null)) {
                                        isDuplicate = true;
                                        break;
                                    }
                                } while (true);
                            }
                        }
                        // This variant passes the SwitchLambda where variant 0 passes its save
                        // callback.
                        SwitchLambda onSwitch = new SwitchLambda(viewModel, 18);
                        StockForm.renderStockForm(
                                stock,
                                viewModel,
                                (s1_2) snackbarState,
                                title,
                                onSwitch,
                                isDuplicate,
                                (T_2) this.scanningState,
                                $composer,
                                72,
                                0
                        );
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                I0.q_2 $this$composed = (I0.q_2) p1;
                v0.p_2 composer = (v0.p_2) p2;
                ((Number) p3).intValue();
                // This group is closed by the composer.r(false) just before the return. Each inner
                // branch opens and closes its own group, so every path stays balanced.
                composer.U(-84507373);
                // This is the remember pattern: if the slot holds the empty sentinel v0.l_2.a, a
                // new k0.m_2 is created and stored, so later recompositions reuse the same
                // instance.
                Object infiniteTransition = composer.K();
                N_2 empty = v0.l_2.a;
                if (infiniteTransition == empty) {
                    infiniteTransition = new k0.m_2();
                    composer.d0(infiniteTransition);
                }
                k0.m_2 infiniteTransition1 = (k0.m_2) infiniteTransition;
                P0.o_2 path = (P0.o_2) stockState;
                // bool is true unless stockState is an O_2 whose field a equals exactly 16L.
                boolean color = path instanceof O_2 && ((O_2) path).a == 16L;
                boolean bool = !color;
                P_2 textState;
                v1.y_2 value;
                I0.q_2 result;
                // The conditions short-circuit, so textState and value are assigned only as far as
                // evaluation gets; both are read only inside the branch, where all four conditions
                // have run.
                if (((V0_2) (U0_2) composer.l(i0_2.r)).a() && (textState = (P_2) viewModel).b() && G_2.b((value = (v1.y_2) snackbarState).b) && bool) {
                    composer.U(808320157);
                    long selection = value.b;
                    G_2 range = new G_2(selection);
                    boolean changed = composer.i(infiniteTransition1);
                    Object rememberedValue = composer.K();
                    // The a0_2 is rebuilt when composer.i reports that infiniteTransition1
                    // changed, or on first use.
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new a0_2(infiniteTransition1, null);
                        composer.d0(rememberedValue);
                    }
                    Function2 function2 = (Function2) rememberedValue;
                    v0.d_2.f(value.a, range, function2, composer);
                    // Non-short-circuit | makes every composer.i and composer.g call run on each
                    // pass. If any of the five reports a change, a new D9.k_2 is stored.
                    boolean valueCache = composer.i(infiniteTransition1) | composer.i((v1.s_2) scanningState) | composer.g(value) | composer.i(textState);
                    boolean bool2 = valueCache | composer.g(path);
                    Object rememberedValue2 = composer.K();
                    if (bool2 || rememberedValue2 == empty) {
                        D9.k_2 drawBehind = new D9.k_2(infiniteTransition1, (v1.s_2) this.scanningState, (v1.y_2) this.snackbarState, (P_2) this.viewModel, (P0.o_2) this.stockState, 2);
                        composer.d0(drawBehind);
                        rememberedValue2 = drawBehind;
                    }
                    // The lambda receives all five captured values, and the result is the incoming
                    // modifier extended through androidx.compose.ui.draw.a_2.c.
                    result = androidx.compose.ui.draw.a_2.c($this$composed, (Function1) rememberedValue2);
                    composer.r(false);
                } else {
                    composer.U(809534830);
                    composer.r(false);
                    // When any condition fails, the fixed modifier I0.n_2.b is returned.
                    result = I0.n_2.b;
                }
                composer.r(false);
                return result;
            }
        }
    }
}
