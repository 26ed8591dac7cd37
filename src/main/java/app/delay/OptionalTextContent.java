/*
 * Draws either a stored text or a fallback content slot, chosen on each invocation by the Boolean
 * in showText. kind 0 renders the text with default arguments, while every other kind also passes
 * a color obtained from Y0.c_2.r.
 */
package app.delay;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import s0.C1_2;

import v0.T_2;
import v0.p_2;

public final class OptionalTextContent extends Lambda implements Function2 {

    public final int kind;
    public final T_2 showText;
    public final T_2 text;
    public final Function2 content;

    public OptionalTextContent(T_2 showText, T_2 text, Function2 content, int kind) {
        super(2);
        this.kind = kind;
        this.showText = showText;
        this.text = text;
        this.content = content;
    }


    @Override
    public final Object invoke(Object obj, Object changed) {
        switch (this.kind) {
            case 0:
                p_2 composer = (p_2)obj;
                // Only the branch calling P runs when changed masked with 11 equals 2 and A
                // returns true: 2 and 6 both mask to 2, while 3 masks to 3 and falls through to
                // drawing.
                if ((((Number)changed).intValue() & 11) == 2 && composer.A()) {
                    composer.P();
                } else if ((Boolean)this.showText.getValue()) {
                    // Each branch opens with its own U key and closes with r(false), so the two
                    // calls stay paired whichever branch runs.
                    composer.U(-1505629852);
                    String value = (String)this.text.getValue();
                    C1_2.b(value, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    composer.r(false);
                } else {
                    composer.U(-1505629762);
                    Function2 contentSlot;
                    // A null content slot leaves nothing drawn between U and r.
                    if ((contentSlot = this.content) != null) {
                        contentSlot.invoke(composer, 0);
                    }

                    composer.r(false);
                }

                return Unit.INSTANCE;
            default:
                p_2 composer2 = (p_2)obj;
                if ((((Number)changed).intValue() & 11) == 2 && composer2.A()) {
                    composer2.P();
                } else if ((Boolean)this.showText.getValue()) {
                    composer2.U(442723458);
                    String value2 = (String)this.text.getValue();
                    long color = Y0.c_2.r(2131099680, composer2);
                    C1_2.b(value2, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131066);
                    composer2.r(false);
                } else {
                    composer2.U(442723666);
                    Function2 contentSlot2;
                    if ((contentSlot2 = this.content) != null) {
                        contentSlot2.invoke(composer2, 0);
                    }

                    composer2.r(false);
                }

                return Unit.INSTANCE;
        }
    }
}
