/*
 * Combines four composable bodies and one measure function in a single class, keyed by variant.
 * Variant 0 calls StockForm.renderAttribute, variant 1 calls StockForm.dateField, and variant 2
 * calls k1_2.b with six slot lambdas. Variant 3 computes content padding and invokes the content
 * lambda with it. Any other variant treats its arguments as a measure scope and constraints. That
 * path subcomposes the top bar, snackbar, FAB, bottom bar and main content in that order, derives
 * offsets from the slots measured earlier, and builds a variant-3 instance for the content
 * padding. It then hands every placeable to j1_2 for placement. The six generic fields mean
 * different things for each constructor.
 */
package app.inventory.labels;

import com.norvirix.twics.inventorymanager.model.InventoryAttribute;

import sheet.I_2;
import sheet.U_2;

import e1.G_2;
import e1.P_2;
import e1.a0_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import s0.j1_2;
import s0.k1_2;
import s0.l1_2;

public final class ConsecutiveRegistrationScaffoldContent extends Lambda implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    /**
     * In variant 2 and the measure path this is a FAB position code; in variant 3 it carries the
     * top bar height; in variants 0 and 1 it is change flags.
     */
    public final int flags;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * This constructor produces variant 2, and the measure path reads the same field layout.
     * There, fourth must also be a U_2 insets object, because the measure code casts it that way.
     */
    public ConsecutiveRegistrationScaffoldContent(
            int flags,
            Function2 topBar,
            D0.c_2 snackbar,
            Function2 fab,
            Function2 bottomBar,
            app.dorrilia.D_2 colors,
            Function2 mainContent
    ) {
        super(2);
        this.variant = 2;
        this.flags = flags;
        this.first = topBar;
        this.second = snackbar;
        this.third = fab;
        this.fourth = bottomBar;
        this.fifth = colors;
        this.sixth = mainContent;
    }

    /**
     * This constructor produces variant 0 and fills fields out of parameter order: placeholder in
     * third, onChanged in fourth, fieldHandler in fifth, modifier in sixth. Case 0 reads them back
     * using that mapping.
     */
    public ConsecutiveRegistrationScaffoldContent(
            InventoryAttribute attribute,
            String value,
            DispatchLambda onChanged,
            I0.q_2 modifier,
            Function1 fieldHandler,
            String placeholder,
            int flags
    ) {
        super(2);
        this.variant = 0;
        this.first = attribute;
        this.second = value;
        this.fourth = onChanged;
        this.sixth = modifier;
        this.fifth = fieldHandler;
        this.third = placeholder;
        this.flags = flags;
    }

    /**
     * The variant comes from the caller. The measure function passes 3 with insets, the measure
     * scope, the top bar placeables, the top bar height (in flags), the bottom bar placeables, the
     * bottom bar height (in fifth) and the content.
     */
    public ConsecutiveRegistrationScaffoldContent(
            Object value,
            Object nowCallback,
            Object onDateSelected,
            int flags,
            Object maxDate,
            Object minDate,
            D0.c_2 content,
            int variant
    ) {
        super(2);
        this.variant = variant;
        this.first = value;
        this.second = nowCallback;
        this.third = onDateSelected;
        this.flags = flags;
        this.fourth = maxDate;
        this.fifth = minDate;
        this.sixth = content;
    }

    /**
     * This constructor produces variant 1. The header goes into first and initialValue into
     * second, which is the order case 1 passes them to StockForm.dateField.
     */
    public ConsecutiveRegistrationScaffoldContent(
            String initialValue,
            String onValueChange,
            Function1 modifier,
            I0.q_2 onDone,
            Function1 enabled,
            String header,
            int flags
    ) {
        super(2);
        this.variant = 1;
        this.second = initialValue;
        this.third = onValueChange;
        this.fourth = modifier;
        this.sixth = onDone;
        this.fifth = enabled;
        this.first = header;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0: {
                v0.p_2 composer = (v0.p_2) p1;
                ((Number) p2).intValue();
                // Bit 1 is added to the stored flags before v0.d_2.V, so the p2 value is not
                // forwarded.
                int flags = v0.d_2.V(this.flags | 1);
                I0.q_2 modifier = (I0.q_2) this.sixth;
                DispatchLambda value = (DispatchLambda) (Function1) this.fourth;
                StockForm.renderAttribute((InventoryAttribute) this.first,(String) this.second, value,modifier, (Function1) this.fifth, (String) this.third, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                v0.p_2 composer = (v0.p_2) p1;
                ((Number) p2).intValue();
                int flags = v0.d_2.V(this.flags | 1);
                Function1 enabled = (Function1) this.fourth;
                I0.q_2 modifier = (I0.q_2) this.sixth;
                StockForm.dateField((String) this.second, (String) this.third, enabled, modifier, (Function1) this.fifth,(String) this.first, composer, flags);
                return Unit.INSTANCE;
            }
            case 3: {

                v0.p_2 composer = (v0.p_2) p1;
                // The body is skipped only when the low two bits equal 2 and composer.A() is true.
                // For example, p2 = 2 can skip, while p2 = 3 always runs.
                if ((((Number) p2).intValue() & 3) == 2 && composer.A()) {
                    composer.P();
                } else {
                    Function3 content = (Function3) this.sixth;

                    a0_2 scope = (a0_2) this.second;
                    sheet.B_2 local = new sheet.B_2((U_2) this.first, scope);

                    // With no top bar placeables, the top padding comes from the insets through
                    // local.d(). Otherwise the top bar height kept in flags is converted through
                    // scope.I.
                    float topPadding = ((List) this.third).isEmpty() ? local.d() : scope.I(this.flags);

                    // The Integer cast is evaluated only when bottom bar placeables exist. A null
                    // height then also falls back to the insets value local.c().
                    float bottomPadding = ((List) this.fourth).isEmpty() || (Integer) this.fifth == null
                            ? local.c()
                            :  scope.I((Integer) this.fifth);

                    // The start and end sides come from the insets and the current layout
                    // direction, so they swap under right-to-left.
                    I_2 padding = new I_2(
                            androidx.compose.foundation.layout.b_2.d(local, scope.getLayoutDirection()), topPadding,
                            androidx.compose.foundation.layout.b_2.c(local, scope.getLayoutDirection()), bottomPadding
                    );

                    // The content is invoked with change flags 0.
                    content.invoke(padding, composer, Integer.valueOf(0));
                }
                return Unit.INSTANCE;
            }
            case 2: {

                v0.p_2 composer = (v0.p_2) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.A()) {
                    composer.P();
                } else {
                    k1_2.b(
                            this.flags,
                            (Function2) this.first,
                            (D0.c_2) this.second,
                            (Function2) this.third,
                            (Function2) this.fourth,
                            (app.dorrilia.D_2) this.fifth,
                            (Function2) this.sixth,
                            composer,
                            0
                    );
                }

                return Unit.INSTANCE;
            }
            default:
                return invoke((a0_2) p1, (B1.a_2) p2);
        }
    }

    // Measures the top bar, snackbar, FAB, bottom bar and content slots, then lays them out.
    Object invoke(a0_2 measureScope, B1.a_2 p) {
        // maxWidth and maxHeight are the final layout size. relaxedConstraints is derived from the
        // incoming constraints and is used directly for the top bar, bottom bar and content.
        long rawConstraints = p.a;
        int maxWidth = B1.a_2.h(rawConstraints);
        int maxHeight = B1.a_2.g(rawConstraints);
        long relaxedConstraints = B1.a_2.a(rawConstraints, 0, 0, 0, 0, 10);

        // Each slot is subcomposed under its own l1_2 key, so the lambda for one slot does not
        // collide with another.
        List<G_2> topBarMeasurables = measureScope.r(
                l1_2.TopBar,
                (Function2) this.first
        );

        ArrayList<P_2> topBarPlaceables = new ArrayList<>(topBarMeasurables.size());
        int indexMeasurable = 0;
        int countMeasurable = topBarMeasurables.size();

        while (indexMeasurable < countMeasurable) {
            G_2 measurable = topBarMeasurables.get(indexMeasurable);
            topBarPlaceables.add(measurable.A(relaxedConstraints));
            indexMeasurable++;
        }

        // Picks the tallest top bar placeable. The comparison is strict, so ties keep the earlier
        // one: heights 40, 56, 56 select the second and give topBarHeight 56.
        P_2 topBarPlaceable;
        if (topBarPlaceables.isEmpty()) {
            topBarPlaceable = null;
        } else {
            topBarPlaceable = topBarPlaceables.get(0);
            int maxHeightCandidate = topBarPlaceable.X;
            int index = 1;

            if (CollectionsKt.getLastIndex(topBarPlaceables) >= 1) {
                while (true) {
                    P_2 candidate = topBarPlaceables.get(index);
                    int candidateHeight = candidate.X;

                    if (maxHeightCandidate < candidateHeight) {
                        maxHeightCandidate = candidateHeight;
                        topBarPlaceable = candidate;
                    }

                    if (index == topBarPlaceables.size() - 1) {
                        break;
                    }

                    index++;
                }
            }
        }

        // topBarHeight is 0 when the slot produced nothing.
        int topBarHeight = topBarPlaceable != null ? topBarPlaceable.X : 0;

        List<G_2> snackbarMeasurables = measureScope.r(
                l1_2.Snackbar,
                (Function2) this.second
        );

        ArrayList<P_2> snackbarPlaceables = new ArrayList<>(snackbarMeasurables.size());
        int indexSnackbar = 0;
        int countSnackbar = snackbarMeasurables.size();

        while (indexSnackbar < countSnackbar) {

            Object measurable = snackbarMeasurables.get(indexSnackbar);

            U_2 insets = (U_2) this.fourth;
            B1.k_2 layoutDirection = measureScope.getLayoutDirection();

            // Both inset offsets are negated before O.e_2.P combines them with relaxedConstraints.
            // Example: b and d of 16 each give -32 horizontally.
            int horizontalOffset =
                    -insets.b(measureScope, layoutDirection)
                            - insets.d(measureScope, measureScope.getLayoutDirection());

            int verticalOffset = -insets.c(measureScope);

            snackbarPlaceables.add(((G_2) measurable)
                    .A(O.e_2.P(
                            horizontalOffset,
                            relaxedConstraints,
                            verticalOffset
                    )));

            indexSnackbar++;
        }

        P_2 snackbarPlaceable;
        if (snackbarPlaceables.isEmpty()) {
            snackbarPlaceable = null;
        } else {
            snackbarPlaceable = snackbarPlaceables.get(0);
            int maxHeightCandidate = snackbarPlaceable.X;
            int index = 1;

            if (CollectionsKt.getLastIndex(snackbarPlaceables) >= 1) {
                while (true) {
                    Object candidateObj = snackbarPlaceables.get(index);
                    P_2 candidate = (P_2) candidateObj;
                    int candidateHeight = candidate.X;

                    if (maxHeightCandidate < candidateHeight) {
                        maxHeightCandidate = candidateHeight;
                        snackbarPlaceable = candidate;
                    }

                    if (index == snackbarPlaceables.size() - 1) {
                        break;
                    }

                    index++;
                }
            }
        }

        // heightA is the tallest snackbar height, or 0 when there is none; a 0 later disables the
        // snackbar offset.
        int heightA = snackbarPlaceable != null ? snackbarPlaceable.X : 0;
        // heightC ends up holding the width of the widest snackbar, and it is passed to j1_2 in
        // that form.
        int heightC;
        if (snackbarPlaceables.isEmpty()) {
            heightC = 0;
        } else {
            P_2 candidate0 = snackbarPlaceables.get(0);
            int bestWidth = candidate0.W;
            P_2 best = candidate0;
            int last = CollectionsKt.getLastIndex(snackbarPlaceables);

            if (last >= 1) {
                for (int i = 1; i < snackbarPlaceables.size(); i++) {
                    P_2 candidate = snackbarPlaceables.get(i);
                    int candidateWidth = candidate.W;
                    if (bestWidth < candidateWidth) {
                        bestWidth = candidateWidth;
                        best = candidate;
                    }
                }
            }

            heightC = best.W;
        }

        List<G_2> fabMeasurables = measureScope.r(
                l1_2.Fab,
                (Function2) this.third
        );

        ArrayList<P_2> fabPlaceables = new ArrayList<>(fabMeasurables.size());

        for (G_2 measurable : fabMeasurables) {

            U_2 insets = (U_2) this.fourth;
            B1.k_2 layoutDirection = measureScope.getLayoutDirection();

            int horizontalOffset =
                    -insets.b(measureScope, layoutDirection)
                            - insets.d(measureScope, measureScope.getLayoutDirection());

            int verticalOffset = -insets.c(measureScope);

            P_2 placeable = measurable.A(
                    O.e_2.P(horizontalOffset, relaxedConstraints, verticalOffset)
            );

            int placeableHeight = placeable.X;
            P_2 actual = null;

            // FAB placeables with zero width or zero height are dropped, so a FAB slot that
            // measures to nothing leaves fabPlacement null.
            if (placeableHeight != 0) {
                int placeableWidth = placeable.W;
                if (placeableWidth != 0) {
                    actual = placeable;
                }
            }

            if (actual != null) {
                fabPlaceables.add(actual);
            }
        }
        P6.n_2 fabPlacement;
        if (!fabPlaceables.isEmpty()) {

            P_2 maxWidthPlaceable;
            if (fabPlaceables.isEmpty()) {
                maxWidthPlaceable = null;
            } else {
                maxWidthPlaceable = fabPlaceables.get(0);
                int bestWidth = maxWidthPlaceable.W;
                int index = 1;

                if (CollectionsKt.getLastIndex(fabPlaceables) >= 1) {
                    while (true) {
                        Object candidateObj = fabPlaceables.get(index);
                        P_2 candidate = (P_2) candidateObj;
                        int candidateWidth = candidate.W;

                        if (bestWidth < candidateWidth) {
                            bestWidth = candidateWidth;
                            maxWidthPlaceable = candidate;
                        }

                        if (index == fabPlaceables.size() - 1) {
                            break;
                        }

                        index++;
                    }
                }
            }

            // This check cannot fail here, because the enclosing branch runs only when
            // fabPlaceables is non-empty.
            Intrinsics.checkNotNull(maxWidthPlaceable);
            int fabWidth = maxWidthPlaceable.W;

            P_2 maxHeightPlaceable;
            if (fabPlaceables.isEmpty()) {
                maxHeightPlaceable = null;
            } else {
                maxHeightPlaceable = fabPlaceables.get(0);
                int bestHeight = maxHeightPlaceable.X;
                int index = 1;

                if (CollectionsKt.getLastIndex(fabPlaceables) >= 1) {
                    while (true) {
                        Object candidateObj = fabPlaceables.get(index);
                        P_2 candidate = (P_2) candidateObj;
                        int candidateHeight = candidate.X;

                        if (bestHeight < candidateHeight) {
                            bestHeight = candidateHeight;
                            maxHeightPlaceable = candidate;
                        }

                        if (index == fabPlaceables.size() - 1) {
                            break;
                        }

                        index++;
                    }
                }
            }

            Intrinsics.checkNotNull(maxHeightPlaceable);
            int fabHeight = maxHeightPlaceable.X;

            // flags sets the FAB's horizontal position. With 0, the FAB sits at the start padding
            // under Ltr and is mirrored under Rtl. With 2 or 3, it goes to the opposite side. Any
            // other value centres it: maxWidth 400 and fabWidth 56 give (400-56)/2 = 172.
            boolean anchorStart = this.flags == 0;
            int fabOffsetX;

            if (anchorStart) {
                if (measureScope.getLayoutDirection() == B1.k_2.Ltr) {
                    int startPadding = measureScope.g0(k1_2.a);
                    fabOffsetX = startPadding;
                } else {
                    int rightEdge = maxWidth - measureScope.g0(k1_2.a);
                    fabOffsetX = rightEdge - fabWidth;
                }
            } else if (this.flags == 2 || this.flags == 3) {

                if (measureScope.getLayoutDirection() != B1.k_2.Ltr) {
                    fabOffsetX = measureScope.g0(k1_2.a);
                } else {
                    int rightEdge = maxWidth - measureScope.g0(k1_2.a);
                    fabOffsetX = rightEdge - fabWidth;
                }
            } else {
                fabOffsetX = (maxWidth - fabWidth) / 2;
            }

            // fabPlacement records the horizontal offset and the tallest FAB height, which is
            // later read as Y.
            fabPlacement = new P6.n_2(fabOffsetX, fabHeight, 7);

        } else {
            fabPlacement = null;
        }
        // The bottom bar lambda from fifth is wrapped in F0.a_2 and a D0.c_2 before
        // subcomposition.
        List<G_2> bottomBarMeasurables = measureScope.r(
                l1_2.BottomBar,
                new D0.c_2(-2146438447, new F0.a_2((Function2) this.fifth, 3), true)
        );

        ArrayList<P_2> bottomBarPlaceables = new ArrayList<>(bottomBarMeasurables.size());
        int index = 0;
        int count = bottomBarMeasurables.size();

        while (index < count) {

            G_2 measurable = bottomBarMeasurables.get(index);
            P_2 placeable = measurable.A(relaxedConstraints);
            bottomBarPlaceables.add(placeable);

            index++;
        }

        P_2 bottomBarPlaceable;
        if (bottomBarPlaceables.isEmpty()) {
            bottomBarPlaceable = null;
        } else {
            bottomBarPlaceable = bottomBarPlaceables.get(0);
            int maxHeightCandidate = bottomBarPlaceable.X;
            int idx = 1;

            if (CollectionsKt.getLastIndex(bottomBarPlaceables) >= 1) {
                while (true) {
                    P_2 candidate = bottomBarPlaceables.get(idx);
                    int candidateHeight = candidate.X;

                    if (maxHeightCandidate < candidateHeight) {
                        maxHeightCandidate = candidateHeight;
                        bottomBarPlaceable = candidate;
                    }

                    if (idx == bottomBarPlaceables.size() - 1) {
                        break;
                    }

                    idx++;
                }
            }
        }

        // bottomBarHeight is null, not 0, when there is no bottom bar; the null is what sends the
        // FAB and snackbar to their inset-based branches.
        Integer bottomBarHeight = bottomBarPlaceable != null ? bottomBarPlaceable.X : null;
        Integer fabTotalOffset = null;

        if (fabPlacement != null) {
            int base = fabPlacement.Y;
            int offsetAdjust;
            int fabHeightTotal;

            // The FAB offset is the FAB height plus the k1_2.a padding, plus either the bottom bar
            // height or, with no bottom bar or flags 3, the bottom inset. Example: bar 80, FAB 56,
            // padding 16 gives 152.
            if (bottomBarHeight != null && this.flags != 3) {

                offsetAdjust = bottomBarHeight.intValue() + base;
                fabHeightTotal = measureScope.g0(k1_2.a);

            } else {

                offsetAdjust = measureScope.g0(k1_2.a) + base;
                U_2 insets = (U_2) this.fourth;
                fabHeightTotal = insets.c(measureScope);
            }

            fabTotalOffset = fabHeightTotal + offsetAdjust;
        }

        int snackbarOffset = 0;

        // The snackbar sits its own height above the first available of the FAB offset, the bottom
        // bar height and the bottom inset. Example: snackbar 48, no FAB, bar 80 gives 128.
        if (heightA != 0) {

            int contentHeight;

            if (fabTotalOffset != null) {
                contentHeight = fabTotalOffset;
            } else if (bottomBarHeight != null) {
                contentHeight = bottomBarHeight;
            } else {
                U_2 insets = (U_2) this.fourth;
                contentHeight = insets.c(measureScope);
            }

            snackbarOffset = heightA + contentHeight;
        }

        // Variant 3 reads topBarHeight from flags and bottomBarHeight from fifth to compute the
        // content padding.
        ConsecutiveRegistrationScaffoldContent contentMeasure = new ConsecutiveRegistrationScaffoldContent(
                (U_2) this.fourth,
                measureScope,
                topBarPlaceables,
                topBarHeight,
                bottomBarPlaceables,
                bottomBarHeight,
                (D0.c_2) this.sixth,
                3
        );

        // Main content is subcomposed last, so the padding it receives reflects the slots measured
        // before it.
        List<G_2> mainContentMeasurables = measureScope.r(
                l1_2.MainContent,
                new D0.c_2(-1213360416, contentMeasure, true)
        );

        ArrayList<P_2> mainContentPlaceables = new ArrayList<>(mainContentMeasurables.size());
        int idx = 0;
        int mainContentCount = mainContentMeasurables.size();

        while (idx < mainContentCount) {

            G_2 measurable = mainContentMeasurables.get(idx);
            P_2 placeable = measurable.A(relaxedConstraints);
            mainContentPlaceables.add(placeable);

            idx++;
        }

        // j1_2 receives every placeable list and every derived offset. measureScope.Z then reports
        // a layout of the full maxWidth by maxHeight.
        j1_2 layoutMeasure = new j1_2(
                mainContentPlaceables,
                topBarPlaceables,
                snackbarPlaceables,
                bottomBarPlaceables,
                fabPlacement,
                maxWidth,
                heightC,
                (U_2)  this.fourth,
                measureScope,
                maxHeight,
                snackbarOffset,
                bottomBarHeight,
                fabPlaceables,
                fabTotalOffset
        );

        return measureScope.Z(
                maxWidth,
                maxHeight,
                Hb.y_2.W,
                layoutMeasure
        );
    }

}
