/*
 * Caps a dialog's height when run. If the scroll view is taller than maxHeight, the dialog window
 * is resized to width by maxHeight; otherwise the layout is left alone.
 */
package app.dialog;

import android.app.Dialog;
import android.view.Window;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.widget.NestedScrollView;

public final class DialogResizer implements Runnable {
    public final int maxHeight;
    public final NestedScrollView scrollView;
    public final Dialog dialog;
    public final int width;

    public DialogResizer(NestedScrollView nestedScrollView, int i, Dialog dialog, int i2) {
        this.scrollView = nestedScrollView;
        this.maxHeight = i;
        this.dialog = dialog;
        this.width = i2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        NestedScrollView nestedScrollView = this.scrollView;
        int i = this.maxHeight;
        // getHeight is 0 before layout, so this has an effect only when run after the view is
        // measured, for example when posted to it.
        if (nestedScrollView.getHeight() > i) {
            Window windowLayout = this.dialog.getWindow();
            Intrinsics.checkNotNull(windowLayout);
            windowLayout.setLayout(this.width, i);
        }
    }
}
