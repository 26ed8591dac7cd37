package app.stocktake3;

import E.n_2;

import Sa.h_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.n0;

import app.dispatch5.MessageDialogFragment;

import preferences.AppPreferences;

/**
 * Base for the stocktake work fragment that supplies a wrapped component context and injects once
 * on attach; the cast in the attach paths means only a StocktakeWorkFragment may extend it.
 */
public abstract class StocktakeWorkFragmentBase extends MessageDialogFragment
        implements Ua.b_2 {
    public volatile Sa.f_2 componentManager;
    public h_2 componentContext;

    public final Object componentLock = new Object();
    public boolean contextFixed;
    public boolean injected = false;

    @Override
    public final Context I() {
        // With no host context and the fix flag unset, null is returned rather than a wrapper
        // around a missing context.
        if (super.I() == null && !contextFixed) return null;
        ensureComponentContext();
        return componentContext;
    }

    public final void ensureComponentContext() {
        // The wrapper and the flag are built once and reused; later calls leave them untouched
        // even if the host context changes.
        if (componentContext == null) {
            componentContext = new h_2(super.I(), this);
            contextFixed = AppPreferences.isGetContextFixDisabled(super.I());
        }
    }

    @Override
    public final Object e() {
        // Double-checked creation under componentLock, with a volatile field, so concurrent
        // callers share one manager instance.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new Sa.f_2(this);
                }
            }
        }
        return componentManager.e();
    }

    @Override
    public final n0 j() {
        return n_2.v(this, super.j());
    }

    @Override
    public final void j0(Activity activity) {
        this.y0 = true;
        h_2 context = componentContext;
        // Guards against reattaching to a different activity, which would leave componentContext
        // wrapping a stale context.
        h6.b_2.o(context == null || Sa.f_2.b(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // The injected flag makes injection run once even though both attach overloads can be
        // called.
        if (!injected) {
            injected = true;
            StocktakeWorkFragmentInjector component = (StocktakeWorkFragmentInjector) e();
            StocktakeWorkFragment fragment = (StocktakeWorkFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void k0(Context context) {
        super.k0(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            StocktakeWorkFragmentInjector component = (StocktakeWorkFragmentInjector) e();
            StocktakeWorkFragment fragment = (StocktakeWorkFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater r0(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.r0(savedInstanceState);
        // The inflater is cloned onto a wrapper so views inflated by this fragment see the
        // component context.
        return layoutInflater.cloneInContext(new h_2(layoutInflater, this));
    }
}
