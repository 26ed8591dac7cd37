/*
 * Holds every argument of a form field call and replays it: invoking the two-argument function
 * with a composer object calls BindingAdapters.d with all captured values in their constructor
 * order, followed by the composer and the three flag words, each passed through v0.d_2.V first.
 * Nothing is checked or changed on the way; nulls, empty strings and line counts reach the call
 * exactly as captured. The instance keeps no mutable state, so one object can be invoked any
 * number of times and each call forwards the same values.
 */
package app.delay;

import I0.q_2;

import P0.M_2;

import app.list.j;

import app.sync3.N_2;
import app.sync3.O_2;

import p1.H_2;

import s0.y1_2;

import kotlin.Unit;

import O.BindingAdapters;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import v0.p_2;

public final class FormFieldContent extends Lambda implements Function2 {
    public final String title;
    public final Function1 onValueChange;

    public final Function1 onSubmit;

    public final String placeholder;

    public final O_2 keyboardOptions;

    public final q_2 visualTransformation;

    public final boolean enabled;

    public final boolean readOnly;

    public final H_2 layout;

    public final Function2 leadingIcon;

    public final Function2 trailingIcon;

    public final Function2 supportingText;

    public final Function2 prefix;

    public final Function2 placeholderContent;

    public final Function2 errorContent;

    public final h3.k_2 interactionSource;

    public final N_2 colors;

    public final boolean singleLine;

    /**
     * maxLines and minLines are forwarded without any bounds check here.
     */
    public final int maxLines;

    public final int minLines;

    public final j modifier;

    public final M_2 contentPadding;

    public final y1_2 shape;

    public final String helperText;

    /**
     * The three flag words are stored untouched; invoke derives the values it forwards from them
     * on every call.
     */
    public final int flags;
    public final int changedFlags;
    public final int defaultFlags;

    public FormFieldContent(String title, Function1 onValueChange, Function1 onSubmit,
                            String placeholder, O_2 keyboardOptions, q_2 visualTransformation, boolean enabled, boolean readOnly, H_2 layout,
                            Function2 leadingIcon, Function2 trailingIcon, Function2 supportingText, Function2 prefix,
                            Function2 placeholderContent, Function2 errorContent, h3.k_2 interactionSource,
                            N_2 colors, boolean singleLine, int maxLines,
                            int minLines, j modifier, M_2 contentPadding, y1_2 shape, String helperText, int flags,
                            int changedFlags, int defaultFlags) {
        // Arity two matches invoke, which takes the composer object and a second integer argument.
        super(2);
        this.title = title;
        this.onValueChange = onValueChange;
        this.onSubmit = onSubmit;
        this.placeholder = placeholder;
        this.keyboardOptions = keyboardOptions;
        this.visualTransformation = visualTransformation;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.layout = layout;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.supportingText = supportingText;
        this.prefix = prefix;
        this.placeholderContent = placeholderContent;
        this.errorContent = errorContent;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.modifier = modifier;
        this.contentPadding = contentPadding;
        this.shape = shape;
        this.helperText = helperText;
        this.flags = flags;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        p_2 composer = (p_2)obj;
        ((Number)changed).intValue();
        // Bit 0 is forced on in flags before V sees it, so a stored 6 goes in as 7 and a stored 7
        // stays 7; the other two words go to V unchanged.
        int updatedFlags = v0.d_2.V(this.flags | 1);
        int updatedChangedFlags = v0.d_2.V(this.changedFlags);
        int updatedDefaultFlags = v0.d_2.V(this.defaultFlags);
        String title = this.title;
        j modifier = this.modifier;
        M_2 contentPadding = this.contentPadding;

        // Every argument here is positional, so adding or reordering a field means changing this
        // call to match the parameter list of BindingAdapters.d, with the composer always directly
        // before the three flag words.
        BindingAdapters.d(title, this.onValueChange, this.onSubmit, this.placeholder, this.keyboardOptions, this.visualTransformation, this.enabled, this.readOnly, this.layout, this.leadingIcon, this.trailingIcon, this.supportingText, this.prefix, this.placeholderContent, this.errorContent, this.interactionSource, this.colors, this.singleLine, this.maxLines, this.minLines, modifier, contentPadding, this.shape, this.helperText, composer, updatedFlags, updatedChangedFlags, updatedDefaultFlags);
        return Unit.INSTANCE;
    }
}
