package app.dispatch4;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Method;

/**
 * RecyclerView's package-private child bookkeeping, which the child-helper branch of Dispatcher
 * (a copy of RecyclerView's ChildHelper callback) calls: dispatchChildDetached tells the adapter
 * and the child-attach listeners that a child is about to be removed.
 */
public final class RecyclerInternals {
    private RecyclerInternals() {
    }

    public static void dispatchChildDetached(RecyclerView recyclerView, View child) {
        try {
            final Method method = RecyclerView.class.getDeclaredMethod("dispatchChildDetached", View.class);
            method.setAccessible(true);
            method.invoke(recyclerView, child);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("RecyclerView.dispatchChildDetached", e);
        }
    }
}
