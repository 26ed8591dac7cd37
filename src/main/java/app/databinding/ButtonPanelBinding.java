/*
 * Wraps one inflated button-panel layout: its root, two buttons and two text views. Either inflate
 * method inflates a layout without attaching it to the given parent. bind then looks up each
 * required child by id and builds the binding, or throws an exception naming the first id it can't
 * find. The constructor also stores the same views under a second set of names (title, message,
 * OK, stop, negative), so both sets of fields point to the same objects.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.button.MaterialButton;
import com.norvirix.twics.inventorymanager.R;

public final class ButtonPanelBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final MaterialButton buttonPanelNegativeButton;

    @NonNull
    public final MaterialButton buttonPanelPositiveButton;

    @NonNull
    public final TextView buttonPanelTxtInput;

    @NonNull
    public final TextView buttonPanelTxtMessage;

    /** The names the coach-mark steps use for the same views: title, message, OK and stop. */
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final MaterialButton buttonOK;
    @NonNull
    public final MaterialButton buttonStopGuide;
    /**
     * Same object as buttonStopGuide and buttonPanelNegativeButton; all three names act on one
     * button.
     */
    @NonNull
    public final MaterialButton negativeButton;

    /**
     * Does no lookup of its own; bind passes in the views it has already found.
     */
    public ButtonPanelBinding(@NonNull LinearLayoutCompat rootView,
                              @NonNull MaterialButton buttonPanelNegativeButton, @NonNull MaterialButton buttonPanelPositiveButton,
                              @NonNull TextView buttonPanelTxtInput,
                              @NonNull TextView buttonPanelTxtMessage ) {
        this.rootView = rootView;
        this.buttonPanelNegativeButton = buttonPanelNegativeButton;
        this.buttonPanelPositiveButton = buttonPanelPositiveButton;
        this.buttonPanelTxtInput = buttonPanelTxtInput;
        this.buttonPanelTxtMessage = buttonPanelTxtMessage;
        // These assignments only alias the fields above and create no new views, so a change made
        // through either name acts on the same view.
        this.titleView = buttonPanelTxtInput;
        this.messageView = buttonPanelTxtMessage;
        this.buttonOK = buttonPanelPositiveButton;
        this.buttonStopGuide = buttonPanelNegativeButton;
        this.negativeButton = buttonPanelNegativeButton;
    }

    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater, @NonNull FrameLayout frameLayout) {
        // attachToRoot is false, so the view gets layout params from frameLayout but is not added
        // to it; the caller has to add getRoot() itself.
        View view = inflater.inflate(R.layout.alt_three_buttons_idea_layout, frameLayout, false);
        return bind(view);
    }


    @NonNull
    public static ButtonPanelBinding inflateAlt(@NonNull LayoutInflater inflater, @NonNull FrameLayout frameLayout) {
        // Same steps as inflate with another layout, which must also contain all five ids that
        // bind checks and have a LinearLayoutCompat root.
        View view = inflater.inflate(R.layout.button_panel_third_layout_idea, frameLayout, false);
        return bind(view);
    }

    @NonNull
    private static ButtonPanelBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before the null check, so breaking out of this block leaves id
        // at the first missing view, and the code after the block reports that id.
        missingId:
        {
            id = R.id.button_panel_negative_button;
            MaterialButton buttonPanelNegativeButton =
                    (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (buttonPanelNegativeButton == null) {
                break missingId;
            }

            id = R.id.button_panel_positive_button;
            MaterialButton buttonPanelPositiveButton =
                    (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (buttonPanelPositiveButton == null) {
                break missingId;
            }

            // Required to exist, but not kept as a field
            id = R.id.button_panel_top_layout;
            LinearLayout buttonPanelTopLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (buttonPanelTopLayout == null) {
                break missingId;
            }

            id = R.id.button_panel_txt_input;
            TextView buttonPanelTxtInput = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (buttonPanelTxtInput == null) {
                break missingId;
            }

            id = R.id.button_panel_txt_message;
            TextView buttonPanelTxtMessage = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (buttonPanelTxtMessage == null) {
                break missingId;
            }

            // The cast means the layout's top view must be a LinearLayoutCompat; any other root
            // type throws ClassCastException here.
            return new ButtonPanelBinding((LinearLayoutCompat) rootView, buttonPanelNegativeButton,
                    buttonPanelPositiveButton, buttonPanelTxtInput,
                    buttonPanelTxtMessage);
        }
        // getResourceName gives the id's full package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
