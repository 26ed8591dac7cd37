package stocktake.ui;

import ac.G_2;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.TypedValue;

import androidx.compose.foundation.BorderModifierNodeElement;
import androidx.compose.foundation.layout.FillElement;

import com.norvirix.twics.inventorymanager.model.Stocktake;

import d0.M_2;
import d0.N_2;

import e1.H_2;

import app.misc.O_2;

import I0.Modifier;

import P0.SolidColor;

import s0.C1_2;
import s0.e1_2;

import v0.a0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Arrays;

import org.xmlpull.v1.XmlPullParserException;

// Card body of a stocktake list item: failure notice, status and title,
// update type badge and checked/total counts with the progress rate.
public final class StocktakeCardContent extends Lambda implements Function3 {
    public final Stocktake stocktake;
    public final Stocktake.Status status;

    public StocktakeCardContent(Stocktake.Status status, Stocktake stocktake) {
        super(3);
        this.status = status;
        this.stocktake = stocktake;
    }

    /**
     * Draws the card column. The leading composer.U group opened below must be closed by its own
     * composer.r(false) whether or not the failure row is shown, so the group structure stays the
     * same across recompositions.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        try {
            d0.s_2 columnScope = (d0.s_2) obj;
            v0.p_2 composer = (v0.p_2) obj2;
            int changed = ((Number) obj3).intValue();
            Intrinsics.checkNotNullParameter(columnScope, "$this$Card");
            // Bits 0x51 of changed tell whether this lambda's inputs are unchanged. When they are
            // and the composer can skip, the whole body is skipped and Unit is returned.
            if ((changed & 0x51) == 16 && composer.A()) {
                composer.P();
            } else {
                I0.n_2 modifierCompanion = I0.n_2.b;
                Modifier cardPadding = androidx.compose.foundation.layout.b_2.g(modifierCompanion, G_2.x(2131165822, composer), G_2.x(2131165834, composer));
                d0.r_2 columnMeasurePolicy = d0.q_2.a(d0.i.c, I0.b_2.i0, composer, 0);
                int compositeKeyHash = composer.P;
                a0_2 localMap = composer.n();
                Modifier modifierMaterialized = I0.a_2.d(cardPadding, composer);
                g1.j.I.getClass();
                g1.n_2 constructor = g1.i.b;
                // Every node below is emitted through the same applier, so this check is done once
                // and reused before each emitted layout.
                boolean hasApplier = composer.a instanceof v0.e_2;
                if (!hasApplier) {
                    v0.d_2.G();
                    throw null;
                }
                composer.X();
                // While inserting, a new layout node is created. Otherwise the existing node is
                // reused and only its properties are updated below.
                if (composer.O) {
                    composer.m(constructor);
                } else {
                    composer.g0();
                }
                g1.h_2 setMeasurePolicy = g1.i.e;
                v0.d_2.S(setMeasurePolicy, columnMeasurePolicy, composer);
                g1.h_2 setCompositionLocals = g1.i.d;
                v0.d_2.S(setCompositionLocals, localMap, composer);
                g1.h_2 setCompositeKeyHash = g1.i.f;
                // The key hash is written only on insert or when the stored value differs, which
                // avoids a redundant update on each recomposition.
                if (composer.O || !Intrinsics.areEqual(composer.K(), Integer.valueOf(compositeKeyHash))) {
                    U0.C_2.l(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                }
                g1.h_2 setModifier = g1.i.c;
                v0.d_2.S(setModifier, modifierMaterialized, composer);
                // This group wraps the optional failure row, so its appearing or disappearing does
                // not shift the slots of what follows.
                composer.U(-1620402809);
                // Only FINISH_FAILED shows the warning icon and message row above the title.
                if (status == Stocktake.Status.FINISH_FAILED) {
                    Modifier modifierPadding = androidx.compose.foundation.layout.b_2.e(modifierCompanion, androidx.compose.foundation.layout.b_2.b(0.0f, 0.0f, 0.0f, 8, 7));
                    N_2 rowMeasurePolicy = M_2.a(d0.i.a, I0.b_2.f0, composer, 0);
                    int compositeKeyHash2 = composer.P;
                    a0_2 localMap2 = composer.n();
                    Modifier modifierMaterialized2 = I0.a_2.d(modifierPadding, composer);
                    if (!hasApplier) {
                        v0.d_2.G();
                        throw null;
                    }
                    composer.X();
                    if (composer.O) {
                        composer.m(constructor);
                    } else {
                        composer.g0();
                    }
                    v0.d_2.S(setMeasurePolicy, rowMeasurePolicy, composer);
                    v0.d_2.S(setCompositionLocals, localMap2, composer);
                    if (composer.O || !Intrinsics.areEqual(composer.K(), Integer.valueOf(compositeKeyHash2))) {
                        U0.C_2.l(compositeKeyHash2, composer, compositeKeyHash2, setCompositeKeyHash);
                    }
                    v0.d_2.S(setModifier, modifierMaterialized2, composer);
                    Context context = (Context) composer.l(O_2.b);
                    Resources resources = h6.b_2.E(composer);
                    Resources.Theme theme = context.getTheme();
                    Configuration configuration = resources.getConfiguration();
                    boolean themeChanged = composer.g(resources) | composer.g(theme);
                    boolean zChanged = composer.g(configuration) | themeChanged;
                    Object objRememberedValue = composer.K();
                    // The vector icon is parsed again only when resources, theme or configuration
                    // changed, or on first composition. Otherwise the remembered value is reused.
                    if (zChanged || objRememberedValue == v0.l_2.a) {
                        TypedValue typedValue = new TypedValue();
                        resources.getValue(2131231283, typedValue, true);
                        XmlResourceParser resourceXml = resources.getXml(2131231283);
                        // Skips ahead to the first start tag (2) or end of document (1). A
                        // resource with no start tag is rejected below.
                        int next = resourceXml.next();
                        while (next != 2 && next != 1) {
                            next = resourceXml.next();
                        }
                        if (next != 2) {
                            throw new XmlPullParserException("No start tag found");
                        }
                        // Passing changingConfigurations lets the parsed vector record which
                        // configuration changes affect it.
                        objRememberedValue = l5.d_2.O(theme, resources, resourceXml, typedValue.changingConfigurations).a;
                        composer.d0(objRememberedValue);
                    }
                    U0.f_2 imageVector = (U0.f_2) objRememberedValue;
                    // Icon is 22 wide and 22 high.
                    float iconSize = 22;
                    Modifier iconModifier = androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.i(iconSize), iconSize);
                    // The icon's content description is the empty string.
                    S3.a_2.b(U0.b_2.c(imageVector, composer), "", iconModifier, I0.b_2.a0, e1.k_2.a, 1.0f, null, composer, 440, 0);
                    C1_2.b(j5.a_2.C(2131886393, composer), null, Y0.c_2.r(2131100499, composer), G_2.h0(G_2.x(2131165373, composer), 4294967296L), null, u1.k_2.a0, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131026);
                    // Closes the failure row opened above. The following r(false) closes the group
                    // from U(-1620402809).
                    composer.r(true);
                }
                composer.r(false);
                FillElement fillElement = androidx.compose.foundation.layout.c_2.a;
                I0.h_2 verticalAlignment = I0.b_2.g0;
                d0.b_2 horizontalArrangement = d0.i.a;
                N_2 rowMeasurePolicy2 = M_2.a(horizontalArrangement, verticalAlignment, composer, 48);
                int compositeKeyHash3 = composer.P;
                a0_2 localMap3 = composer.n();
                Modifier modifierMaterialized3 = I0.a_2.d(fillElement, composer);
                if (!hasApplier) {
                    v0.d_2.G();
                    throw null;
                }
                composer.X();
                if (composer.O) {
                    composer.m(constructor);
                } else {
                    composer.g0();
                }
                v0.d_2.S(setMeasurePolicy, rowMeasurePolicy2, composer);
                v0.d_2.S(setCompositionLocals, localMap3, composer);
                if (composer.O || !Intrinsics.areEqual(composer.K(), Integer.valueOf(compositeKeyHash3))) {
                    U0.C_2.l(compositeKeyHash3, composer, compositeKeyHash3, setCompositeKeyHash);
                }
                v0.d_2.S(setModifier, modifierMaterialized3, composer);
                // Group for the optional spinner, kept balanced by the r(false) after it.
                composer.U(1996205194);
                if (status == Stocktake.Status.FINISHING) {
                    // Only FINISHING shows a progress indicator, sized 26 by 22 with 4 of end
                    // padding, before the status label.
                    e1_2.a(androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.i(26), 22), androidx.compose.foundation.layout.b_2.b(0.0f, 0.0f, 4, 0.0f, 11)), 0L, 0.0f, 0L, 0, composer, 6, 30);
                }
                composer.r(false);
                StocktakeListComponentsKt.StatusLabel(status, composer, 0);
                C1_2.b(stocktake.getTitle(), null, Y0.c_2.r(2131099820, composer), G_2.h0(G_2.x(2131165373, composer), 4294967296L), null, u1.k_2.a0, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131026);
                // Closes the status and title row.
                composer.r(true);
                Modifier modifierPaddingTop = androidx.compose.foundation.layout.b_2.i(fillElement, 0.0f, G_2.x(2131165816, composer), 0.0f, 0.0f, 13);
                I0.h_2 verticalAlignment2 = I0.b_2.h0;
                N_2 rowMeasurePolicy3 = M_2.a(d0.i.g, verticalAlignment2, composer, 54);
                int compositeKeyHash4 = composer.P;
                a0_2 localMap4 = composer.n();
                Modifier modifierMaterialized4 = I0.a_2.d(modifierPaddingTop, composer);
                if (!hasApplier) {
                    v0.d_2.G();
                    throw null;
                }
                composer.X();
                if (composer.O) {
                    composer.m(constructor);
                } else {
                    composer.g0();
                }
                v0.d_2.S(setMeasurePolicy, rowMeasurePolicy3, composer);
                v0.d_2.S(setCompositionLocals, localMap4, composer);
                if (composer.O || !Intrinsics.areEqual(composer.K(), Integer.valueOf(compositeKeyHash4))) {
                    U0.C_2.l(compositeKeyHash4, composer, compositeKeyHash4, setCompositeKeyHash);
                }
                v0.d_2.S(setModifier, modifierMaterialized4, composer);
                // STOCKED and CANCELLED show no update type badge. A 1-wide spacer keeps the
                // counts aligned to the end of the row.
                if (status != Stocktake.Status.STOCKED && status != Stocktake.Status.CANCELLED) {
                    composer.U(1996206463);
                    float borderWidth = G_2.x(2131165281, composer);
                    long borderColor = Y0.c_2.r(2131099697, composer);
                    h0.d_2 borderShape = h0.e_2.a(G_2.x(2131165279, composer));
                    SolidColor borderBrush = new SolidColor(borderColor);
                    // Badge with a rounded border and horizontal padding, drawn in a box.
                    Modifier modifierPaddingVertical = androidx.compose.foundation.layout.b_2.h(new BorderModifierNodeElement(borderWidth, borderBrush, borderShape), G_2.x(2131165822, composer), 0.0f, 2);
                    H_2 boxMeasurePolicy = d0.m_2.e(I0.b_2.W, false);
                    int compositeKeyHash5 = composer.P;
                    a0_2 localMap5 = composer.n();
                    Modifier modifierMaterialized5 = I0.a_2.d(modifierPaddingVertical, composer);
                    if (!hasApplier) {
                        v0.d_2.G();
                        throw null;
                    }
                    composer.X();
                    if (composer.O) {
                        composer.m(constructor);
                    } else {
                        composer.g0();
                    }
                    v0.d_2.S(setMeasurePolicy, boxMeasurePolicy, composer);
                    v0.d_2.S(setCompositionLocals, localMap5, composer);
                    if (composer.O || !Intrinsics.areEqual(composer.K(), Integer.valueOf(compositeKeyHash5))) {
                        U0.C_2.l(compositeKeyHash5, composer, compositeKeyHash5, setCompositeKeyHash);
                    }
                    v0.d_2.S(setModifier, modifierMaterialized5, composer);
                    String updateType = stocktake.getUpdateType();
                    String updateTypeLabel;
                    // UNIT and any unrecognised update type show the same label. Only BULK shows a
                    // different one.
                    if (Intrinsics.areEqual(updateType, Stocktake.UpdateType.UNIT.getValue())) {
                        composer.U(-1682647726);
                        updateTypeLabel = j5.a_2.C(2131887728, composer);
                        composer.r(false);
                    } else if (Intrinsics.areEqual(updateType, Stocktake.UpdateType.BULK.getValue())) {
                        composer.U(-1682647601);
                        updateTypeLabel = j5.a_2.C(2131887725, composer);
                        composer.r(false);
                    } else {
                        composer.U(-1682647503);
                        updateTypeLabel = j5.a_2.C(2131887728, composer);
                        composer.r(false);
                    }
                    C1_2.b(updateTypeLabel, null, Y0.c_2.r(2131099695, composer), G_2.h0(G_2.x(2131165373, composer), 4294967296L), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131058);
                    // Closes the badge box, then the badge group.
                    composer.r(true);
                    composer.r(false);
                } else {
                    composer.U(1996207767);
                    d0.c_2.a(androidx.compose.foundation.layout.c_2.i(1), composer);
                    composer.r(false);
                }
                // Counts row: caption, "checked / total" and the rate, all vertically centred.
                N_2 rowMeasurePolicy4 = M_2.a(horizontalArrangement, verticalAlignment2, composer, 48);
                int compositeKeyHash6 = composer.P;
                a0_2 localMap6 = composer.n();
                Modifier modifierMaterialized6 = I0.a_2.d(modifierCompanion, composer);
                if (!hasApplier) {
                    v0.d_2.G();
                    throw null;
                }
                composer.X();
                if (composer.O) {
                    composer.m(constructor);
                } else {
                    composer.g0();
                }
                v0.d_2.S(setMeasurePolicy, rowMeasurePolicy4, composer);
                v0.d_2.S(setCompositionLocals, localMap6, composer);
                if (composer.O || !Intrinsics.areEqual(composer.K(), Integer.valueOf(compositeKeyHash6))) {
                    U0.C_2.l(compositeKeyHash6, composer, compositeKeyHash6, setCompositeKeyHash);
                }
                v0.d_2.S(setModifier, modifierMaterialized6, composer);
                C1_2.b(j5.a_2.C(2131887716, composer), null, Y0.c_2.r(2131099817, composer), G_2.h0(G_2.x(2131165367, composer), 4294967296L), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131058);
                Modifier countModifier = androidx.compose.foundation.layout.b_2.h(modifierCompanion, G_2.x(2131165816, composer), 0.0f, 2);
                // Example: counts "12" and "40" give "12 / 40".
                C1_2.b(String.format("%s / %s", Arrays.copyOf(new Object[]{stocktake.getDisplayCheckedItemsCount(), stocktake.getDisplayItemsCount()}, 2)), countModifier, Y0.c_2.r(2131099695, composer), G_2.h0(G_2.x(2131165370, composer), 4294967296L), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131056);
                Modifier rateModifier = androidx.compose.foundation.layout.b_2.h(modifierCompanion, G_2.x(2131165816, composer), 0.0f, 2);
                // The doubled percent sign prints a literal %, so a rate of "30" shows as "30%".
                C1_2.b(String.format("%s%%", Arrays.copyOf(new Object[]{stocktake.getDisplayProgressRate()}, 1)), rateModifier, Y0.c_2.r(2131100544, composer), G_2.h0(G_2.x(2131165370, composer), 4294967296L), null, u1.k_2.a0, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131024);
                // These three closes end the counts row, the bottom row and the outer column, in
                // that order.
                composer.r(true);
                composer.r(true);
                composer.r(true);
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // Checked exceptions from parsing, such as XmlPullParserException, pass through
            // unchanged and are not wrapped.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions from the vector resource parsing without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception leave a method that declares no throws
        // clause.
        throw (T) thrown;
    }
}
