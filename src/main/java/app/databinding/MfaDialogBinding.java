/*
 * Binding for the MFA dialog that looks up its six views by id instead of binding data. inflate
 * builds the layout, bind collects the views and tags the root, and the data-binding hooks do
 * nothing. Callers set text and listeners on the exposed fields themselves.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.norvirix.twics.inventorymanager.R;

/**
 * Binding of the MFA method dialog: its title, prompt, the code input and three buttons.
 */
public class MfaDialogBinding extends ViewDataBinding {

    public final TextView titleText;
    public final TextView messageText;
    public final TextView authenticateButton;
    public final TextView reSendButton;
    public final TextView cancelButton;
    /** The verification code the user types. */
    public final EditText authcodeInput;

    public MfaDialogBinding(Object bindingComponent, View root, TextView titleText, TextView messageText, TextView authenticateButton, TextView reSendButton, TextView cancelButton, EditText authcodeInput) {
        // Zero observable local fields, because no variables are bound.
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.messageText = messageText;
        this.authenticateButton = authenticateButton;
        this.reSendButton = reSendButton;
        this.cancelButton = cancelButton;
        this.authcodeInput = authcodeInput;
    }

    public static MfaDialogBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout parameters are not resolved against any container.
        return inflate(inflater, null, false);
    }

    public static MfaDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added afterwards, so bind always receives the
        // layout's own root. When attachToParent is true, the parent must be non-null or addView
        // throws.
        View root = inflater.inflate(R.layout.mfa_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MfaDialogBinding bind(View root) {
        MfaDialogBinding binding = new MfaDialogBinding(null, root, (TextView) root.findViewById(R.id.title_text), (TextView) root.findViewById(R.id.message_text), (TextView) root.findViewById(R.id.authenticate_button), (TextView) root.findViewById(R.id.re_send_button), (TextView) root.findViewById(R.id.cancel_button), (EditText) root.findViewById(R.id.authcode_input));
        // Tags the root with this binding so the binding can later be looked up from the view.
        binding.setRootTag(root);
        return binding;
    }

    @Override
    public void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
