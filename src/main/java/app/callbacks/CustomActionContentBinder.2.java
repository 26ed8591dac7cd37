/*
 * Routes each value the custom action content screen observes to the view or dialog it drives,
 * chosen by the action id fixed at construction. The activity supplies both the inflated binding,
 * whose views are updated, and the edit view model, whose selected content and input flags decide
 * whether the click branches act. Each value branch casts the incoming object to the type its id
 * expects (Boolean, String, Integer, a content or a view), so an id paired with a source of
 * another type fails with a ClassCastException. Every branch ends by returning the Unit2 instance.
 */
package app.callbacks;

// The rest of CustomActionContentBinder (every branch but 6, which is in the build in
// CustomActionContentBinder.java): written against the older custom-action screen's data binding
// (CustomActionContentBinding: action, first and second buttons, value and content layouts, hint)
// and its activity getters (inflateBinding, getBaseBinding, s0), which this version's screen lacks.

import android.content.Context;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.activity.CustomActionContentActivity;
import com.norvirix.twics.inventorymanager.data.entity.CustomActionContent;
import com.norvirix.twics.inventorymanager.model.InventoryAttribute;
import com.norvirix.twics.inventorymanager.model.Place;

import java.util.Calendar;
import java.util.Collection;
import java.util.Date;

import functions.Function1;
import runtime.Intrinsics;
import runtime.Lambda;
import types.Unit2;
import app.actions.BindingAction;
import app.billing.CustomActionEditViewModel;
import app.billing.DatePickerListener;
import app.databinding.CustomActionContentBinding;
import app.dates.DateParser;
import app.dialog.ClearableDatePickerDialog;
import app.dispatch5.ListDialogFragment;
import app.listeners.IndexedKeys;

/**
 * One instance serves one binding; the action id and the activity are its only state, both final,
 * so a binder never changes which view it drives.
 */
public final class CustomActionContentBinder extends Lambda implements Function1 {
    /**
     * Selects the branch of invoke: ids 0 to 5 and 7 to 12 have their own cases, and every other
     * id falls to the focusability branch.
     */
    public final int actionId;
    public final CustomActionContentActivity activity;

    public CustomActionContentBinder(CustomActionContentActivity customActionContentActivity, int actionId) {
        super(1);
        this.actionId = actionId;
        this.activity = customActionContentActivity;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        final CustomActionContentActivity customActionContentActivity = this.activity;
        switch (this.actionId) {
            // Makes the value field clickable or not from a Boolean.
            case 0:
                Boolean bool = (Boolean) obj;
                CustomActionContentBinding customActionContentBindingInflateBinding = customActionContentActivity.inflateBinding();
                Intrinsics.checkNotNull(bool);
                ((TextInputEditText) customActionContentBindingInflateBinding.textInput).setClickable(bool.booleanValue());
                break;
            // A tap on the value field acts only when the model marks the input as a date input
            // and a content is selected; the content's input type then picks a date picker, the
            // selectable option flag, or a recorded exception.
            case 1:
                TextInputEditText textInputEditText = (TextInputEditText) obj;
                Intrinsics.checkNotNullParameter(textInputEditText, "view");
                Boolean bool2 = Boolean.TRUE;
                if (Intrinsics.areEqual(customActionContentActivity.getBaseBinding().isDateInput.d(), (Object) bool2)) {
                    CustomActionEditViewModel baseBinding = customActionContentActivity.getBaseBinding();
                    CustomActionContent customActionContent = (CustomActionContent) baseBinding.selectedContent.d();
                    if (customActionContent != null && Intrinsics.areEqual(baseBinding.isDateInput.d(), (Object) bool2)) {
                        // The type is compared with the string forms of the attribute type enum,
                        // so a content whose input type names neither Date nor Selectable ends in
                        // the Crashlytics report instead of a dialog.
                        final String inputType = customActionContent.getInputType();
                        if (Intrinsics.areEqual(inputType, InventoryAttribute.InventoryAttributeType.Date.toString())) {
                            textInputEditText.requestFocus();
                            // Seeded with now, then overwritten by the field's text when it parses
                            // as yyyy/MM/dd; an empty or unparsable field leaves today, so the
                            // picker never opens on a blank date.
                            final Calendar calendar = Calendar.getInstance();
                            if (!TextUtils.isEmpty(textInputEditText.getText().toString())) {
                                Date parsedDate = DateParser.parse(textInputEditText.getText().toString(), "yyyy/MM/dd");
                                if (parsedDate != null) {
                                    calendar.setTime(parsedDate);
                                }
                            }
                            // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; MONTH
                            // is zero-based, so a date in March gives month 2.
                            int year = calendar.get(1);
                            int month = calendar.get(2);
                            int day = calendar.get(5);
                            Context context = textInputEditText.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            // The picked date goes to DatePickerListener mode 0 and the clear
                            // action to BindingAction kind 29, both bound to the same edit view
                            // model.
                            new ClearableDatePickerDialog(context, new DatePickerListener(baseBinding, 0), new BindingAction(baseBinding, 29), year, month, day).show();
                        } else {
                            if (Intrinsics.areEqual(inputType, InventoryAttribute.InventoryAttributeType.Selectable.toString())) {
                                textInputEditText.requestFocus();
                                baseBinding.isSelectableOptionInput.k(bool2);
                            } else {
                                // Recorded rather than thrown, so an unexpected input type leaves
                                // the screen running with no picker shown.
                                FirebaseCrashlytics.getInstance().recordException(new IllegalArgumentException(IndexedKeys.concat("Unsupported inputType=", customActionContent.getInputType())));
                            }
                        }
                    }
                }
                break;
            // Shows the action button for true and removes it from the layout (GONE, not
            // INVISIBLE) for false.
            case 2:
                Boolean bool3 = (Boolean) obj;
                Intrinsics.checkNotNull(bool3);
                if (bool3.booleanValue()) {
                    ((Button) customActionContentActivity.inflateBinding().actionButton).setVisibility(0);
                } else {
                    ((Button) customActionContentActivity.inflateBinding().actionButton).setVisibility(8);
                }
                break;
            case 3:
                // A button click whose view is only null-checked; TRUE goes to the loading flag
                // only when the model is in place input mode and the selected content's input type
                // is exactly Place.
                Intrinsics.checkNotNullParameter((Button) obj, "it");
                if (Intrinsics.areEqual(customActionContentActivity.getBaseBinding().isPlaceInput.d(), (Object) Boolean.TRUE)) {
                    CustomActionEditViewModel baseBinding2 = customActionContentActivity.getBaseBinding();
                    Boolean bool4 = Boolean.TRUE;
                    CustomActionContent customActionContent = (CustomActionContent) baseBinding2.selectedContent.d();
                    if (customActionContent != null && Intrinsics.areEqual(baseBinding2.isPlaceInput.d(), (Object) bool4) && Intrinsics.areEqual(customActionContent.getInputType(), "Place")) {
                        baseBinding2.isLoading.k(bool4);
                    }
                }
                break;
            // Cases 4 and 5 put the given label strings on the first and second buttons.
            case 4:
                ((MaterialButton) customActionContentActivity.inflateBinding().firstButton).setText((String) obj);
                break;
            case 5:
                ((MaterialButton) customActionContentActivity.inflateBinding().secondButton).setText((String) obj);
                break;
            // The selected content changed; it may be null, and the checks below treat null like a
            // content without an id or one needing no value.
            case 7:
                CustomActionContent customActionContent3 = (CustomActionContent) obj;
                if (customActionContent3 != null) {
                    // Initialised with the activity before its action type is read below.
                    customActionContent3.init(customActionContentActivity);
                }
                // For example, a content whose action type needs a value shows the value layout,
                // while a null content or one needing no value hides it.
                if (customActionContent3 == null || !customActionContent3.isActionTypeNeedValueToSet()) {
                    ((TextInputLayout) customActionContentActivity.inflateBinding().valueLayout).setVisibility(8);
                } else {
                    ((TextInputLayout) customActionContentActivity.inflateBinding().valueLayout).setVisibility(0);
                }
                // An id marks a chosen content: the content layout and divider appear and the hint
                // invites a change; without one both are hidden and the hint asks for a selection.
                if ((customActionContent3 != null ? customActionContent3.id : null) == null) {
                    ((LinearLayout) customActionContentActivity.inflateBinding().contentLayout).setVisibility(8);
                    ((View) customActionContentActivity.inflateBinding().contentDivider).setVisibility(8);
                    ((TextView) customActionContentActivity.inflateBinding().hintText).setText(customActionContentActivity.getResources().getString(R.string.custom_action_content_select_content));
                } else {
                    ((LinearLayout) customActionContentActivity.inflateBinding().contentLayout).setVisibility(0);
                    ((View) customActionContentActivity.inflateBinding().contentDivider).setVisibility(0);
                    ((TextView) customActionContentActivity.inflateBinding().hintText).setText(customActionContentActivity.getResources().getString(R.string.custom_action_change_content));
                }
                break;
            // On true, opens a list dialog of the selected content's attribute options, titled
            // with its display text, under tag TAG_SELECTABLE_OPTION; false does nothing, and so
            // does a missing selection.
            case 8:
                Boolean bool5 = (Boolean) obj;
                Intrinsics.checkNotNull(bool5);
                if (bool5.booleanValue()) {
                    CustomActionContent customActionContent4 = (CustomActionContent) customActionContentActivity.getBaseBinding().selectedContent.d();
                    if (customActionContent4 != null) {
                        Collection selectableOptions = customActionContent4.inventoryAttribute.getSelectableOptions();
                        Intrinsics.checkNotNull(selectableOptions);
                        ListDialogFragment listDialogFragmentNewInstance = ListDialogFragment.newInstance(customActionContent4.displayText, (String) null, (String[]) selectableOptions.toArray(new String[0]));
                        listDialogFragmentNewInstance.hasCallbackButton = true;
                        listDialogFragmentNewInstance.R0(customActionContentActivity.s0(), "TAG_SELECTABLE_OPTION");
                    }
                }
                break;
            // On true, lists every place for the place input; when getAllValues returns null the
            // user is told a place is needed instead (Toast length 0 is LENGTH_SHORT).
            case 9:
                Boolean bool6 = (Boolean) obj;
                Intrinsics.checkNotNull(bool6);
                if (bool6.booleanValue()) {
                    String[] allValues = Place.getAllValues(customActionContentActivity);
                    if (allValues == null) {
                        Toast.makeText(customActionContentActivity, R.string.plan_need_place, 0).show();
                    } else {
                        ListDialogFragment listDialogFragmentNewInstance2 = ListDialogFragment.newInstance(customActionContentActivity.getString(R.string.custom_action_input_place), (String) null, allValues);
                        listDialogFragmentNewInstance2.hasCallbackButton = true;
                        listDialogFragmentNewInstance2.R0(customActionContentActivity.s0(), "TAG_CHOOSE_PLACE");
                    }
                }
                break;
            // Cases 10 to 12 apply the field's input type, allowed digit characters and maximum
            // line count from the model.
            case 10:
                Integer num = (Integer) obj;
                CustomActionContentBinding customActionContentBindingInflateBinding2 = customActionContentActivity.inflateBinding();
                Intrinsics.checkNotNull(num);
                ((TextInputEditText) customActionContentBindingInflateBinding2.textInput).setInputType(num.intValue());
                break;
            case 11:
                String str = (String) obj;
                // A null digit set keeps the field's current key listener instead of clearing it.
                if (str != null) {
                    ((TextInputEditText) customActionContentActivity.inflateBinding().textInput).setKeyListener(DigitsKeyListener.getInstance(str));
                }
                break;
            case 12:
                Integer num2 = (Integer) obj;
                CustomActionContentBinding customActionContentBindingInflateBinding3 = customActionContentActivity.inflateBinding();
                Intrinsics.checkNotNull(num2);
                ((TextInputEditText) customActionContentBindingInflateBinding3.textInput).setMaxLines(num2.intValue());
                break;
            // Every id without its own case lands here, so its value must be a Boolean; focusable
            // and focusable-in-touch-mode are set together so key and touch focus always agree.
            default:
                Boolean bool7 = (Boolean) obj;
                CustomActionContentBinding customActionContentBindingInflateBinding4 = customActionContentActivity.inflateBinding();
                Intrinsics.checkNotNull(bool7);
                boolean zBooleanValue = bool7.booleanValue();
                ((TextInputEditText) customActionContentBindingInflateBinding4.textInput).setFocusable(zBooleanValue);
                ((TextInputEditText) customActionContentActivity.inflateBinding().textInput).setFocusableInTouchMode(bool7.booleanValue());
                break;
        }
        return Unit2.INSTANCE;
    }
}

