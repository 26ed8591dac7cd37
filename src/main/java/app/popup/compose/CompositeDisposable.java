/*
 * Runs one teardown step when dispose() is called; the step is picked by the kind given at
 * construction. Kind 0 and the default case (any kind outside 0 to 5) both dispose the Composition
 * held in AbstractComposeView's private composition field, clear that field and request a layout.
 * Before that, the default case dismisses the ComponentDialog. After it, kind 0 also clears the
 * lifecycle owner and removes the PopupLayout from its WindowManager. Kinds 1 to 5 each clear or
 * release a single object. Private members are reached through three reflective helpers, and each
 * helper turns any reflection failure into an IllegalStateException.
 */
package app.popup.compose;

import android.view.WindowManager;

import androidx.compose.ui.window.PopupLayout;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.activity.ComponentDialog;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.Composition;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.ui.layout.PinnableContainer;
import androidx.compose.ui.platform.AbstractComposeView;
import androidx.compose.ui.platform.DisposableSaveableStateRegistry;

/**
 * Built with a kind and a target. dispose() casts the target to the type that kind expects, so a
 * mismatched pair only fails, with a ClassCastException, when dispose() runs.
 */
public final class CompositeDisposable implements DisposableEffectResult {
    public CompositeDisposable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void dispose() {
        switch (kind) {
            case 0: {
                final PopupLayout host = ((PopupLayout) target);
                // The composition is read before the field is cleared so that it can still be
                // disposed; a null field, as found after an earlier dispose, skips that call.
                Composition composition = (Composition) fieldOf(AbstractComposeView.class, host, "composition");
                if (composition != null) {
                    composition.dispose();
                }
                setFieldOf(AbstractComposeView.class, host, "composition", null);
                host.requestLayout();
                ViewTreeLifecycleOwner.set(host, null);
                final WindowManager windowManager = (WindowManager) fieldOf(PopupLayout.class, host, "windowManager");
                // removeViewImmediate detaches the popup from the window synchronously, after the
                // lifecycle owner tag has been set to null.
                windowManager.removeViewImmediate(host);
                return;
            }
            case 1: {
                final Object self = target;
                // The field is looked up on the target's runtime class only, so _content must be
                // declared on that exact class or an IllegalStateException is thrown.
                setFieldOf(self.getClass(), self, "_content", null);
                return;
            }
            case 2: {
                final LazyLayoutPrefetchState self = (LazyLayoutPrefetchState) target;
                self.setPrefetchHandleProvider$foundation_release(null);
                return;
            }
            case 3: {
                final PinnableContainer.PinnedHandle self = (PinnableContainer.PinnedHandle) target;
                // The count is read once through reflection and unboxed, then release() runs that
                // many times: a count of 3 gives three releases, and 0 gives none.
                final int size = (Integer) callOf(self.getClass(), self, "getPinsCount");
                for (int i = 0; i < size; i += 1) {
                    self.release();
                }
                return;
            }
            case 4: {
                final DisposableSaveableStateRegistry self = (DisposableSaveableStateRegistry) target;
                self.dispose();
                return;
            }
            case 5: {
                final TextFieldSelectionManager self = (TextFieldSelectionManager) target;
                self.hideSelectionToolbar$foundation_release();
                return;
            }
            default: {
                final ComponentDialog host = ((ComponentDialog) target);
                host.dismiss();
                // dialogLayout is found on the dialog's runtime class, while composition is looked
                // up on AbstractComposeView, because getDeclaredField does not search
                // superclasses.
                final AbstractComposeView view = (AbstractComposeView) fieldOf(host.getClass(), host, "dialogLayout");
                final Composition composition = (Composition) fieldOf(AbstractComposeView.class, view, "composition");
                if (composition != null) {
                    composition.dispose();
                }
                setFieldOf(AbstractComposeView.class, view, "composition", null);
                view.requestLayout();
                return;
            }
        }
    }

    public final int kind;
    public final Object target;

    // The kinds are Compose's own onDispose steps (Popup, LazyLayout item content and prefetch,
    // pinnable items, ProvideAndroidCompositionLocals, CoreTextField, ModalBottomSheet) with the
    // library's calls inlined by R8; the private state they touch is reached reflectively.

    private static Object fieldOf(Class<?> declaringClass, Object owner, String name) {
        try {
            java.lang.reflect.Field field = declaringClass.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(declaringClass.getName() + "." + name + " is not readable", e);
        }
    }

    private static void setFieldOf(Class<?> declaringClass, Object owner, String name, Object value) {
        try {
            java.lang.reflect.Field field = declaringClass.getDeclaredField(name);
            field.setAccessible(true);
            field.set(owner, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(declaringClass.getName() + "." + name + " is not writable", e);
        }
    }

    /**
     * An exception thrown by the invoked method itself arrives as an InvocationTargetException,
     * which is a ReflectiveOperationException, so it is also rethrown as an IllegalStateException.
     */
    private static Object callOf(Class<?> declaringClass, Object owner, String name) {
        try {
            java.lang.reflect.Method method = declaringClass.getDeclaredMethod(name);
            method.setAccessible(true);
            return method.invoke(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(declaringClass.getName() + "." + name + " is not callable", e);
        }
    }
}
