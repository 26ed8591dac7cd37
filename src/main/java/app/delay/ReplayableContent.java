/*
 * Captures the arguments of a button call and, when invoked with a composer object, passes them to
 * ButtonBindingAdapter.c in constructor order, followed by the composer and two flag words that
 * each go through v0.d_2.V.
 */
package app.delay;

import G7.ButtonBindingAdapter;

import I0.q_2;

import P0.M_2;

import Tb.o_2;

import app.list.j;

import d0.H_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import s0.A_2;
import s0.v_2;

import v0.p_2;

public final class ReplayableContent extends Lambda implements Function2 {

    public final boolean enabled;
    public final q_2 value;
    public final Function0 onClick;
    public final long color;
    public final M_2 textStyle;
    public final v_2 colors;
    public final A_2 shape;
    public final Z.v_2 contentPadding;
    public final H_2 interactionSource;
    public final j modifier;
    public final o_2 scrollState;
    public final int flags;
    public final int changedFlags;

    /**
     * The scroll argument arrives as D0.c_2 and is stored in a field typed o_2, which the
     * assignment requires to be a supertype of D0.c_2.
     */
    public ReplayableContent(boolean enabled, q_2 value, Function0 onClick, long color, M_2 textStyle, v_2 colors, A_2 shape, Z.v_2 contentPadding, H_2 interactionSource, j modifier, D0.c_2 scrollState, int flags, int changedFlags) {
        super(2);
        this.enabled = enabled;
        this.value = value;
        this.onClick = onClick;
        this.color = color;
        this.textStyle = textStyle;
        this.colors = colors;
        this.shape = shape;
        this.contentPadding = contentPadding;
        this.interactionSource = interactionSource;
        this.modifier = modifier;
        this.scrollState = scrollState;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p_2 composer = (p_2) obj;
        ((Number) obj2).intValue();
        // flags has bit 0 set before V, so a stored 4 goes in as 5; changedFlags goes in
        // unchanged.
        int v = v0.d_2.V(this.flags | 1);
        int v2 = v0.d_2.V(this.changedFlags);
        H_2 source = this.interactionSource;
        // The field is only ever set from the D0.c_2 constructor parameter, so this downcast
        // matches what was stored.
        D0.c_2 content = (D0.c_2) this.scrollState;

        ButtonBindingAdapter.c(this.enabled, this.value, this.onClick, this.color, this.textStyle, this.colors, this.shape, this.contentPadding, source, this.modifier, content, composer, v, v2);
        return Unit.INSTANCE;
    }
}
