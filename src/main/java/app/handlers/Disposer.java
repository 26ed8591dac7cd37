/*
 * Undoes a registration that a Compose effect set up, chosen by an integer kind and using the
 * stored target and argument. Kind 0 removes a LiveData observer, kinds 1 and 2 drop a listener
 * from a registry or a listener list, kind 3 releases one use of a WindowInsetsHolder, kind 4 puts
 * the argument back into a recycle pool, and kinds 5 and 6 unregister component callbacks from the
 * application context. Any other kind treats the target as a press state and cancels a press that
 * is still open. MultiActionLambda's case 0 builds a kind 0 Disposer around the observer it has
 * just registered.
 */
package app.handlers;

import app.animation.HostListener;
import app.animation.ListenerHost;
import app.animation.ListenerOwner;
import app.animation.RegisteredListener;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.interaction.PressInteraction;
import androidx.compose.foundation.layout.WindowInsetsHolder;

import android.content.ComponentCallbacks;

import androidx.core.view.ViewCompat;





import app.recycle.RecyclePool;

import java.util.WeakHashMap;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;

public final class Disposer implements DisposableEffectResult {
    /**
     * Decides how dispose casts target and argument. The constructor does not check the pair, so a
     * pair that does not fit the kind fails with ClassCastException only when dispose runs.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public Disposer(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void dispose() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((LiveData) target).removeObserver((Observer) argument);
                return;
            case 1:
                ((ListenerOwner) target).registry.removeListener((RegisteredListener) argument);
                return;
            case 2:
                ((ListenerHost) target).listeners.remove((HostListener) argument);
                return;
            case 3:
                WindowInsetsHolder holder = (WindowInsetsHolder) target;
                // The count is read and written through reflection, so the field must hold an
                // Integer. A count of 2 drops to 1 and nothing else happens, while a count of 1
                // reaches 0 and runs the teardown below.
                int remaining = (Integer) holderField(holder, "accessCount") - 1;
                setHolderField(holder, "accessCount", remaining);
                if (remaining == 0) {
                    WeakHashMap animatorMap = null;
                    View view = (View) argument;
                    // Passing null clears the view's insets listener and its insets animation
                    // callback. The holder's insetsListener field is then removed from the same
                    // view as an attach-state listener.
                    ViewCompat.setOnApplyWindowInsetsListener(view, null);
                    ViewCompat.setWindowInsetsAnimationCallback(view, null);
                    view.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) holderField(holder, "insetsListener"));
                    return;
                }
                return;
            case 4:
                ((RecyclePool) target).items.add(argument);
                return;
            case 5:
                ((Context) target).getApplicationContext().unregisterComponentCallbacks((ComponentCallbacks) argument);
                return;
            case 6:
                ((Context) target).getApplicationContext().unregisterComponentCallbacks((ComponentCallbacks) argument);
                return;
            default:
                // Kind 7 and every unmatched kind end here. The target must be a MutableState that
                // holds the current Press or null.
                MutableState pressState = (MutableState) target;
                PressInteraction.Press press = (PressInteraction.Press) pressState.getValue();
                // An open press gets a Cancel for that same press, so collectors of the
                // interaction source see it end. The state is cleared even when the source is
                // null, so a second dispose finds null and does nothing.
                if (press != null) {
                    PressInteraction.Cancel cancel = new PressInteraction.Cancel(press);
                    MutableInteractionSource interactionSource = (MutableInteractionSource) argument;
                    if (interactionSource != null) {
                        interactionSource.tryEmit(cancel);
                    }
                    pressState.setValue(null);
                    return;
                }
                return;
        }
    }

    /**
     * Kind 3 is foundation-layout's own WindowInsetsHolder.decrementAccessors: its access count and
     * insets listener are private, so they are read and written reflectively.
     */
    private static Object holderField(WindowInsetsHolder holder, String name) {
        try {
            // The field is looked up again on every call. A missing or inaccessible field becomes
            // an IllegalStateException that names the field, with the reflective error as its
            // cause.
            java.lang.reflect.Field field = WindowInsetsHolder.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(holder);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("WindowInsetsHolder." + name + " is not readable", e);
        }
    }

    private static void setHolderField(WindowInsetsHolder holder, String name, Object value) {
        try {
            java.lang.reflect.Field field = WindowInsetsHolder.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(holder, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("WindowInsetsHolder." + name + " is not writable", e);
        }
    }
}
