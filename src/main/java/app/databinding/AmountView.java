package app.databinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The type of the packing slip list's CysaVelListBinding.emptyState: a message and an action button
 * whose click the screen supplies through {@link #setOnActionClickListener} (the list's binding
 * hands that click to its "not delivered yet" check row instead).
 */
public class AmountView extends LinearLayout {
    private final TextView messageView;
    private final Button actionButton;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        addView(messageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        actionButton = new Button(context);
        actionButton.setVisibility(View.GONE);
        addView(actionButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
    }

    public void setActionText(CharSequence text) {
        actionButton.setText(text);
    }

    /** The action button shows only while a listener is set. */
    public void setOnActionClickListener(View.OnClickListener listener) {
        actionButton.setOnClickListener(listener);
        actionButton.setVisibility(listener == null ? View.GONE : View.VISIBLE);
    }
}
