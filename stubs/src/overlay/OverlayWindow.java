// stand-in for an unidentified library internal that R8-merged app/binding/ViewActionClickListener (kind 24, which no app
// code builds) calls: a popup overlay whose layout may name a view that a tap on the overlay is passed on to; only called members
package overlay;

import android.view.View;
import android.widget.PopupWindow;

public final class OverlayWindow {
    public final Layout layout;
    public final PopupWindow popup;

    public OverlayWindow(View content, View clickTarget) {
        this.layout = new Layout(clickTarget);
        this.popup = new PopupWindow(content);
    }

    /** The overlay's layout: clickTarget = the view under the overlay that receives its taps (may be null). */
    public static final class Layout {
        public final View clickTarget;

        public Layout(View clickTarget) {
            this.clickTarget = clickTarget;
        }
    }
}
