/*
 * Static helpers that generated bindings call by name. Most methods are aliases that forward to a
 * few real setters, so text, click, text-watcher, corner and padding behaviour each lives in one
 * method. A change there reaches every alias.
 */
package ui.view.effects;

import android.util.TypedValue;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The binding adapters that the layouts' generated bindings call: text that is set only when it
 * changed, debounced click listeners, and outlines with rounded corners given in dp.
 */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    public static void setText(TextView view, CharSequence text) {
        // Data binding's setText returns early when the text is unchanged, so rebinding the same
        // value does no update and does not loop with a two-way text watcher.
        TextViewBindingAdapter.setText(view, text);
    }

    public static void setTextValue(TextView view, CharSequence text) {
        setText(view, text);
    }

    public static void setTextIfChanged(TextView view, CharSequence text) {
        setText(view, text);
    }

    public static void bindText(TextView view, CharSequence text) {
        setText(view, text);
    }

    public static void setTextOrHide(TextView view, CharSequence text) {
        setText(view, text);
        // Null or empty text hides the view with GONE, freeing its space. Any other text shows it
        // again, undoing an earlier hide.
        view.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }

    public static String getTextString(TextView view) {
        return TextViewBindingAdapter.getTextString(view);
    }

    public static String getTextValue(TextView view) {
        return getTextString(view);
    }

    /** The text size in sp (the binding's textSize adapter). */
    public static void applySize(TextView view, float sizeSp) {
        // Same as setTextSize below: the size is taken as sp, so it follows the user's font scale.
        view.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, sizeSp);
    }

    /** The checkedAttrChanged adapter: the listener hears every change of the checked state. */
    public static void setCheckedListener(android.widget.CompoundButton view, InverseBindingListener checkedAttrChanged) {
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(view, null, checkedAttrChanged);
    }

    public static void setTextWatcher(TextView view, TextViewBindingAdapter.OnTextChanged onTextChanged, InverseBindingListener textAttrChanged) {
        // Only onTextChanged and the inverse listener are attached; the before and after callbacks
        // are passed as null.
        TextViewBindingAdapter.setTextWatcher(view, null, onTextChanged, null, textAttrChanged);
    }

    public static void setTextChangedListener(TextView view, TextViewBindingAdapter.OnTextChanged onTextChanged, InverseBindingListener textAttrChanged) {
        setTextWatcher(view, onTextChanged, textAttrChanged);
    }

    public static void setTextListener(TextView view, TextViewBindingAdapter.OnTextChanged onTextChanged, InverseBindingListener textAttrChanged) {
        setTextWatcher(view, onTextChanged, textAttrChanged);
    }

    public static void bindTextChangedCallback(TextView view, TextViewBindingAdapter.OnTextChanged onTextChanged, InverseBindingListener textAttrChanged) {
        setTextWatcher(view, onTextChanged, textAttrChanged);
    }

    public static void setTextSize(TextView view, float sizeSp) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
    }

    /** android:onClick with android:clickable (as data binding's ViewBindingAdapter.setOnClick). */
    public static void setOnClick(View view, View.OnClickListener listener, boolean clickable) {
        setOnClick(view, listener);
        // Clickable is set after the listener because setting a click listener makes the view
        // clickable, and a false value would otherwise be lost.
        view.setClickable(clickable);
    }

    public static void setOnClick(View view, View.OnClickListener listener) {
        // A null listener clears the handler. Any other listener is wrapped in a
        // DebouncedClickListener, so every onClick alias in this class is debounced.
        view.setOnClickListener(listener == null ? null : new DebouncedClickListener(listener));
    }

    public static void setOnClickListener(View view, View.OnClickListener listener) {
        setOnClick(view, listener);
    }

    public static void setClickListener(View view, View.OnClickListener listener) {
        setOnClick(view, listener);
    }

    /** The onClick + clickable adapter under the name some bindings use (setOnClick with clickable). */
    public static void setClickListener(View view, View.OnClickListener listener, boolean clickable) {
        setOnClick(view, listener, clickable);
    }

    public static void setOnClickListenerIfChanged(View view, View.OnClickListener listener) {
        setOnClick(view, listener);
    }

    public static void setOnClickListenerSafe(View view, View.OnClickListener listener) {
        setOnClick(view, listener);
    }

    public static void bindClickHandler(View view, View.OnClickListener listener) {
        setOnClick(view, listener);
    }

    public static void bindClickListener(View view, View.OnClickListener listener) {
        setOnClick(view, listener);
    }

    public static void setIndexedClickAdapter(View view, View.OnClickListener listener) {
        setOnClick(view, listener);
    }

    public static void setListener(View view, View.OnClickListener listener) {
        setOnClick(view, listener);
    }

    public static void setListener(TextView view, TextViewBindingAdapter.OnTextChanged onTextChanged, InverseBindingListener textAttrChanged) {
        setTextWatcher(view, onTextChanged, textAttrChanged);
    }

    public static void setOnTouchListener(View view, View.OnTouchListener listener) {
        view.setOnTouchListener(listener);
    }

    /**
     * A touch on the view (its first finger down) runs the click handler, e.g. hiding the keyboard
     * when the form's background is touched; the touch itself is not consumed.
     */
    public static void setOnTouchListener(View view, View.OnClickListener listener) {
        view.setOnTouchListener(listener == null ? null : (v, event) -> {
            // Moves, lifts and further fingers are ignored, so one gesture gives one call. A null
            // listener removes the touch listener.
            if (event.getActionMasked() == android.view.MotionEvent.ACTION_DOWN) {
                listener.onClick(v);
            }
            return false;
        });
    }

    public static void setChecked(CompoundButton view, boolean checked) {
        // Data binding's setChecked changes the state only when it differs, so binding the same
        // value does not fire the checked listener.
        CompoundButtonBindingAdapter.setChecked(view, checked);
    }

    public static void setListener(CompoundButton view, InverseBindingListener checkedAttrChanged) {
        // Same as setCheckedListener: no app OnCheckedChangeListener is set, only the inverse
        // listener for two-way binding.
        CompoundButtonBindingAdapter.setListeners(view, null, checkedAttrChanged);
    }

    public static void setElevation(View view, float elevationDp) {
        // Converts from dp with the view's display metrics; for example, 4 dp at density 2 gives 8
        // px of elevation.
        view.setElevation(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, elevationDp, view.getResources().getDisplayMetrics()));
    }

    public static void setViewElevation(View view, float elevationDp) {
        setElevation(view, elevationDp);
    }

    public static void setCornerRadius(View view, float radiusDp) {
        // The radius goes to the provider still in dp, together with the view. Unlike the keyed
        // overload, all corners are rounded.
        view.setOutlineProvider(new DpRadiusOutlineProvider(radiusDp, view, OutlineEdge.ALL));
        // Without clipping, the outline would only shape the shadow; with it, the drawn content
        // follows the rounded corners.
        view.setClipToOutline(true);
    }

    public static void setCornerRadius(View view, String corners, float radiusDp) {
        // Here the radius is converted to pixels up front. An unknown key falls back to
        // OutlineEdge.ALL: "topLeft" rounds one corner, while "upper" rounds all four.
        float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radiusDp, view.getResources().getDisplayMetrics());
        view.setOutlineProvider(new FixedRadiusOutlineProvider(radius, OutlineEdge.fromKey(corners)));
        view.setClipToOutline(true);
    }

    public static void setRoundedCorners(View view, String corners, float radiusDp) {
        setCornerRadius(view, corners, radiusDp);
    }

    /**
     * setRadius, setDimension and setSize all set the all-corner dp radius.
     */
    public static void setRadius(View view, float radiusDp) {
        setCornerRadius(view, radiusDp);
    }

    public static void setDimension(View view, float radiusDp) {
        setCornerRadius(view, radiusDp);
    }

    public static void setSize(View view, float radiusDp) {
        setCornerRadius(view, radiusDp);
    }

    public static void setPadding(View view, float paddingDp) {
        // The pixel value is truncated, not rounded: 5 dp at density 2.625 is 13.125, which gives
        // 13 px on each side.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingDp, view.getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, padding);
    }

    public static void setPaddingDp(View view, float paddingDp) {
        setPadding(view, paddingDp);
    }

    public static boolean isWhitespace(char c) {
        // Character.isWhitespace counts space, tab and line breaks, but not the no-break space.
        return Character.isWhitespace(c);
    }
}
