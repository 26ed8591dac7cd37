/*
 * Compose content lambda with two drawing modes picked by kind. Kind 0 draws an icon from an
 * ImageSource and the long value. Kind 1 renders a SyncIndicator, either directly with the given
 * Modifier or inside a box node whose modifier is adjusted by two floats unpacked from the long.
 * ScreenContent creates kind 0 as the content of an icon button.
 */
package app.ui;

import app.coroutine.Alignments;
import app.coroutine.Modifier;
import app.coroutine.ModifierUtils;
import app.sync3.SyncIndicator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import measure.MeasurePolicy;

import node.NodeFactory;
import node.NodeSetter;

import runtime.ComposerImpl;
import runtime.CompositionLocalMap;

import vector.ImageSource;
import vector.ValueUtil;

public final class BoxContent extends Lambda implements Function2 {

    /**
     * Set only by the constructors: 0 for the ImageSource form, 1 for the Modifier form; invoke
     * casts content to the matching type.
     */
    public final int kind;
    public final long size;
    public final Object content;

    public BoxContent(long j, Modifier modifier) {
        super(2);
        this.kind = 1;
        this.size = j;
        this.content = modifier;
    }

    public BoxContent(ImageSource imageSource, long j) {
        super(2);
        this.kind = 0;
        this.content = imageSource;
        this.size = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ComposerImpl composer = (ComposerImpl) obj;
                // The second argument is a flags integer: when its bits under mask 11 equal 2 (for
                // example 2 or 6) and composer.A() is true, only composer.P() runs and nothing is
                // drawn. Kind 1 uses mask 3 instead.
                if ((((Number) obj2).intValue() & 11) == 2 && composer.A()) {
                    composer.P();
                } else {
                    long j = this.size;
                    material.IconViews.icon((ImageSource) this.content, null, null, j, composer, 48, 4);
                }
                return Unit.INSTANCE;
            default:
                ComposerImpl composer2 = (ComposerImpl) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.A()) {
                    composer2.P();
                } else {
                    long j2 = this.size;
                    // the packed value 9205357640488583168L marks an unspecified offset
                    if (j2 != 9205357640488583168L) {
                        composer2.U(1828881000);
                        // The high 32 bits become the first float and the low 32 bits the second;
                        // for example, a high word holding the bits of 4.0f and a low word holding
                        // those of 8.0f yield 4.0f and 8.0f.
                        Modifier modifierE = androidx.compose.foundation.layout.c_2.e((Modifier) this.content, Float.intBitsToFloat((int) (j2 >> 32)), Float.intBitsToFloat((int) (j2 & 4294967295L)), 0.0f, 0.0f, 12);
                        MeasurePolicy measurePolicy = layout.BoxLayouts.measurePolicy(Alignments.topStart, false);
                        int i = composer2.P;
                        CompositionLocalMap localMap = composer2.n();
                        Modifier modifierD = ModifierUtils.materialize(modifierE, composer2);
                        node.UiNode.Companion.getClass();
                        NodeFactory factory = node.UiNodeSetters.create;
                        // The node is built only when composer2.a is a runtime.Applier; otherwise
                        // invalidApplier is called before anything is emitted.
                        if (!(composer2.a instanceof runtime.Applier)) {
                            runtime.ComposeUtils.invalidApplier();
                            throw null;
                        }
                        composer2.X();
                        // When composer2.O is set a node is created from factory, otherwise g0 is
                        // called. Measure policy, local map and modifier are then set, and the key
                        // hash is written only when O is set or the stored value K() differs from
                        // i.
                        if (composer2.O) {
                            composer2.m(factory);
                        } else {
                            composer2.g0();
                        }
                        runtime.ComposeUtils.set(node.UiNodeSetters.setMeasurePolicy, measurePolicy, composer2);
                        runtime.ComposeUtils.set(node.UiNodeSetters.setLocalMap, localMap, composer2);
                        NodeSetter keyHashSetter = node.UiNodeSetters.setKeyHash;
                        if (composer2.O || !Intrinsics.areEqual(composer2.K(), Integer.valueOf(i))) {
                            ValueUtil.updateKeyHash(i, composer2, i, keyHashSetter);
                        }
                        runtime.ComposeUtils.set(node.UiNodeSetters.setModifier, modifierD, composer2);
                        // The indicator gets no Modifier here because the box carries it; each
                        // branch ends with r(false) after its own U key.
                        SyncIndicator.render(0, 1, null, composer2);
                        composer2.r(true);
                        composer2.r(false);
                    } else {
                        composer2.U(1829217412);
                        // Unspecified value: no box is built and the Modifier goes straight to the
                        // indicator.
                        SyncIndicator.render(0, 0, (Modifier) this.content, composer2);
                        composer2.r(false);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
