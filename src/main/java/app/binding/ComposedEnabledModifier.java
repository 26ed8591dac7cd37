/*
 * Builds a clickable Modifier during composition whose click is enabled only when the constructor
 * flag is set and a remembered boolean state, created as true, is still true. The same state's
 * value keys a launched effect, so the effect restarts whenever the state flips. The effect and
 * the click handler are each remembered inside their own replaceable group and rebuilt only when
 * $key or $onClick changes. Every startReplaceableGroup is matched by an end call in the same
 * order, so adding or removing a remembered value means keeping those pairs balanced.
 */
package app.binding;

import app.coroutine.Modifier;
import app.coroutine.ModifierCompanion;

import androidx.compose.foundation.ClickableKt;

import compose.ComposeUtils;
import compose.Composer;
import compose.ComposerCompanion;
import compose.MutableState;
import compose.StateMarker;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ComposedEnabledModifier extends Lambda implements Function3 {
    public final boolean $enabled;
    public final long $key;
    public final Function0 $onClick;

    /**
     * super(3) sets the Lambda arity to three: the receiver Modifier, the Composer and the
     * changed-flags integer that invoke unpacks.
     */
    public ComposedEnabledModifier(long key, Function0 onClick, boolean enabled) {
        super(3);
        this.$key = key;
        this.$enabled = enabled;
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changed) {
        Modifier modifier = (Modifier) receiver;
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        Intrinsics.checkNotNullParameter(modifier, "$this$composed");
        composer.startReplaceableGroup(-383625706);
        composer.startReplaceableGroup(-1960632410);
        Object rememberedState = composer.rememberedValue();
        StateMarker empty = ComposerCompanion.EMPTY;
        // rememberedValue returns the EMPTY sentinel only when nothing has been stored in this
        // slot yet, so the state is created once with TRUE and later recompositions reuse it with
        // whatever value it has reached.
        if (rememberedState == empty) {
            rememberedState = ComposeUtils.mutableStateOf(Boolean.TRUE, StateMarker.DEFAULT_POLICY);
            composer.updateRememberedValue(rememberedState);
        }
        MutableState enabledState = (MutableState) rememberedState;
        composer.end(false);
        // The state's value is read here and passed as the effect key, so launchedEffect cancels
        // and relaunches the effect each time it changes.
        boolean booleanValue = ((Boolean) enabledState.getValue()).booleanValue();
        composer.startReplaceableGroup(-1960632338);
        long key = this.$key;
        boolean keyChanged = composer.changed(key);
        Object rememberedEffect = composer.rememberedValue();
        // The effect object is rebuilt when $key differs from the previous composition or on first
        // composition; otherwise the stored instance is kept.
        if (keyChanged || rememberedEffect == empty) {
            rememberedEffect = new StatementList(key, enabledState, null);
            composer.updateRememberedValue(rememberedEffect);
        }
        Function2 effect = (Function2) rememberedEffect;
        composer.end(false);
        ComposeUtils.launchedEffect(effect, Boolean.valueOf(booleanValue), composer);
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        // Short-circuit: with $enabled false the state is not read and the click stays disabled;
        // with $enabled true the state decides, e.g. state false gives clickEnabled false.
        boolean enabled = false;
        if (this.$enabled) {
            enabled = ((Boolean) enabledState.getValue()).booleanValue();
        }
        boolean clickEnabled = enabled;
        composer.startReplaceableGroup(-1960632147);
        boolean onClickChanged = composer.changed(this.$onClick);
        Function0 onClick = this.$onClick;
        Object rememberedOnClick = composer.rememberedValue();
        // Same remember pattern as the effect: the handler built from onClick and the shared state
        // is replaced only when $onClick changes.
        if (onClickChanged || rememberedOnClick == empty) {
            rememberedOnClick = new MigrationMap(0, onClick, enabledState);
            composer.updateRememberedValue(rememberedOnClick);
        }
        Function0 onClickAction = (Function0) rememberedOnClick;
        composer.end(false);
        Modifier clickableModifier = ClickableKt.clickable(companion, clickEnabled, null, onClickAction, 6);
        // Closes the outermost group, the first one opened in invoke.
        composer.end(false);
        return clickableModifier;
    }
}
