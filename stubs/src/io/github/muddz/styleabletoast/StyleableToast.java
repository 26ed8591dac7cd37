/*
 * Stand-in for io.github.muddz.styleabletoast.StyleableToast (StyleableToast), which Maven
 * Central does not serve. Shows the text as a plain android.widget.Toast; the style resource
 * is kept but not drawn.
 */
package io.github.muddz.styleabletoast;

import android.content.Context;
import android.text.Html;
import android.widget.LinearLayout;
import android.widget.Toast;

public class StyleableToast extends LinearLayout {

    public int style;
    public int duration;
    public String text;
    public boolean textIsHtml;
    private Toast toast;

    public StyleableToast(Context context) {
        super(context);
    }

    private StyleableToast(Context context, String text, int duration, int style) {
        super(context);
        this.text = text;
        this.duration = duration;
        this.style = style;
    }

    public static StyleableToast makeText(Context context, String text, int length, int style) {
        return new StyleableToast(context, text, length, style);
    }

    public static StyleableToast makeText(Context context, String text, int style) {
        return new StyleableToast(context, text, Toast.LENGTH_SHORT, style);
    }

    public void show() {
        CharSequence message = textIsHtml && text != null ? Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY) : text;
        toast = Toast.makeText(getContext(), message, duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.show();
    }

    /** Obfuscated builder fields the app sets directly: k0 text is HTML, n0 text, h0 duration, i0 style. */
    public boolean k0;
    public String n0;
    public int h0;
    public int i0;

    /**
     * Further obfuscated builder fields set by app/billing2/ActivityHolder's warning toast: a0 background
     * colour, f0 text colour, q0 gravity, W, b0..e0, g0 other sizes and ids, j0 text size, l0 and m0
     * flags. The plain Toast of this stand-in does not draw them.
     */
    public int a0;
    public int W;
    public int b0;
    public int c0;
    public int d0;
    public int e0;
    public int f0;
    public int g0;
    public float j0;
    public boolean l0;
    public boolean m0;
    public int q0;

    /** Obfuscated show(): takes the fields set above, then shows the toast. */
    public void a() {
        this.textIsHtml = k0;
        this.text = n0;
        this.duration = h0;
        this.style = i0;
        show();
    }

    public void cancel() {
        if (toast != null) {
            toast.cancel();
        }
    }
}
