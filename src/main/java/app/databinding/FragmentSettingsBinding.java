/*
 * Resolves every view of fragment_settings when bound and throws at once, naming the field, if any
 * is missing, so the settings screen never sees a null field. A binding comes from inflate, which
 * inflates detached and optionally attaches, or from bind on an existing tree.
 * switchOptimalInventory is not a separate view but a second reference to the
 * optimal-inventory-level switch.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.norvirix.twics.inventorymanager.R;

/**
 * View binding of layout fragment_settings (app.settings2.SettingsFragment): the settings menu
 * buttons, the admin, Zaicon, order-point and optimal-level blocks and the version text.
 */
public final class FragmentSettingsBinding implements ViewBinding {
    /**
     * The root stays private and is returned by getRoot.
     */
    private final View rootView;
    public final TextView buttonAddUser;
    public final TextView buttonContact;
    public final TextView buttonEditCategory;
    public final TextView buttonEditOptionalAttribute;
    public final TextView buttonEditOptionalAttributePromotion;
    public final TextView buttonEditPlace;
    public final TextView buttonEditUnit;
    public final TextView buttonFeedback;
    public final TextView buttonUserGroupList;
    public final TextView buttonUserInfo;
    public final TextView buttonUserList;
    public final LinearLayout layoutAdminSettings;
    public final LinearLayout layoutOptimalInventoryLevel;
    public final LinearLayout layoutOrderPoint;
    public final LinearLayout layoutZaicon;
    public final Spinner spinnerOrderPoint;
    public final SwitchCompat switchOptimalInventoryLevel;
    public final SwitchCompat switchOrderPoint;
    public final SwitchCompat switchUseZaicon;
    public final TextView textItemSettings;
    public final TextView textOrderPointLabel;
    public final TextView textOrderPointNote;
    public final TextView textVersion;
    /** The part of the order-point block shown while order points are on (mail time and note). */
    public final LinearLayout orderPointLayout;
    public final TextView orderPointMailLabel;
    public final TextView textOrderPointMailAuthentication;
    /** The optimal-inventory-level switch under the name OrderPointUpdater reads it by. */
    public final SwitchCompat switchOptimalInventory;

    private FragmentSettingsBinding(View rootView) {
        this.rootView = rootView;
        // Lookups run in field order, so when several views are missing the exception names only
        // the first one in this list.
        this.buttonAddUser = require(rootView, R.id.button_add_user, "buttonAddUser");
        this.buttonContact = require(rootView, R.id.button_contact, "buttonContact");
        this.buttonEditCategory = require(rootView, R.id.button_edit_category, "buttonEditCategory");
        this.buttonEditOptionalAttribute = require(rootView, R.id.button_edit_optional_attribute, "buttonEditOptionalAttribute");
        this.buttonEditOptionalAttributePromotion = require(rootView, R.id.button_edit_optional_attribute_promotion, "buttonEditOptionalAttributePromotion");
        this.buttonEditPlace = require(rootView, R.id.button_edit_place, "buttonEditPlace");
        this.buttonEditUnit = require(rootView, R.id.button_edit_unit, "buttonEditUnit");
        this.buttonFeedback = require(rootView, R.id.button_feedback, "buttonFeedback");
        this.buttonUserGroupList = require(rootView, R.id.button_user_group_list, "buttonUserGroupList");
        this.buttonUserInfo = require(rootView, R.id.button_user_info, "buttonUserInfo");
        this.buttonUserList = require(rootView, R.id.button_user_list, "buttonUserList");
        this.layoutAdminSettings = require(rootView, R.id.layout_admin_settings, "layoutAdminSettings");
        this.layoutOptimalInventoryLevel = require(rootView, R.id.layout_optimal_inventory_level, "layoutOptimalInventoryLevel");
        this.layoutOrderPoint = require(rootView, R.id.layout_order_point, "layoutOrderPoint");
        this.layoutZaicon = require(rootView, R.id.layout_zaicon, "layoutZaicon");
        this.spinnerOrderPoint = require(rootView, R.id.spinner_order_point, "spinnerOrderPoint");
        this.switchOptimalInventoryLevel = require(rootView, R.id.switch_optimal_inventory_level, "switchOptimalInventoryLevel");
        this.switchOrderPoint = require(rootView, R.id.switch_order_point, "switchOrderPoint");
        this.switchUseZaicon = require(rootView, R.id.switch_use_zaicon, "switchUseZaicon");
        this.textItemSettings = require(rootView, R.id.text_item_settings, "textItemSettings");
        this.textOrderPointLabel = require(rootView, R.id.text_order_point_label, "textOrderPointLabel");
        this.textOrderPointNote = require(rootView, R.id.text_order_point_note, "textOrderPointNote");
        this.textVersion = require(rootView, R.id.text_version, "textVersion");
        this.orderPointLayout = require(rootView, R.id.order_point_layout, "orderPointLayout");
        this.orderPointMailLabel = require(rootView, R.id.order_point_mail_label, "orderPointMailLabel");
        this.textOrderPointMailAuthentication = require(rootView, R.id.text_order_point_mail_authentication, "textOrderPointMailAuthentication");
        // Assigned after the checked lookup above, so it is never null and is the same object; a
        // listener or checked state set through either field affects the one switch.
        this.switchOptimalInventory = this.switchOptimalInventoryLevel;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentSettingsBinding bind(View rootView) {
        // rootView itself is not checked here; a null root fails with a NullPointerException at
        // the first lookup in the constructor.
        return new FragmentSettingsBinding(rootView);
    }

    public static FragmentSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false still lets the inflater build the root's
        // layout params from its XML.
        View root = inflater.inflate(R.layout.fragment_settings, parent, false);
        // Attaching after inflation means attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast to T is unchecked because T comes from the assignment target; a view of the wrong
     * type throws ClassCastException at the field assignment in the constructor, not here.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T require(View rootView, int id, String name) {
        T view = rootView.findViewById(id);
        if (view == null) {
            // The message carries the field name, for example "Missing required view with ID:
            // textVersion".
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        return view;
    }
}
