/*
 * Binds a login form to FormViewModel. The login id and password LiveData fill the two inputs, and
 * edits flow back through inverse listeners. Four click callbacks each hide the keyboard, then set
 * an action flag or open the forgot-password URL. executeBindings works from bits in pendingFlags:
 * 0x1 means the password changed, 0x2 the login id changed, 0x8 a full refresh, and 0x4 re-reads
 * both values. Listener setup runs only on a full refresh, which invalidateAll requests and the
 * constructor triggers.
 */
package app.databinding;

import ui.view.effects.BindingAdapters;

import android.content.Intent;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.view.callbacks.IndexedClickAdapter;
import app.view.callbacks.IndexedClickListener;
import app.inventory.show.InventoryScreenAdapter;
import relay.TextChangeRelay;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norvirix.twics.inventorymanager.InventoryManagerApplication;

import forms.FormViewModel;

public final class LoginBindingImpl extends FormFieldsBinding implements IndexedClickListener {

    public static final SparseIntArray sViewsWithIds;

    public long pendingFlags;

    /**
     * Installed on the login id input in the inverse-binding slot of setTextWatcher, so typing
     * there is reported through it for two-way binding.
     */
    public final TextChangeRelay passwordToggleHandler = new TextChangeRelay(this, 15);

    /**
     * Plays the same role for the password input.
     */
    public final InventoryScreenAdapter clearButtonHandler = new InventoryScreenAdapter(this, 15);

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Click ids are 3 for the first action, 1 for the root layout, 4 for the second action and 2
     * for the forgot-password link; onIndexedClick switches on them.
     */
    public final IndexedClickAdapter hideCallback;
    public final IndexedClickAdapter showCallback;
    public final IndexedClickAdapter passwordCallback;
    public final IndexedClickAdapter forgotPasswordCallback;

    // Views that only have ids, mapped to binding indices 7-12
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297102, 7);
        sViewsWithIds.put(2131297107, 8);
        sViewsWithIds.put(2131297106, 9);
        sViewsWithIds.put(2131297103, 10);
        sViewsWithIds.put(2131297101, 11);
        sViewsWithIds.put(2131297108, 12);
    }

    public LoginBindingImpl(View view) {
        // Thirteen slots, 0 to 12: the root and the six views with binding expressions fill 0 to
        // 6, and the six id-only views fill 7 to 12.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 13, null, sViewsWithIds));
    }

    private LoginBindingImpl(View view, Object[] d) {
        super(null, view,
                (TextInputEditText) d[1], (TextInputEditText) d[3],
                (TextView) d[5], (TextInputLayout) d[2], (TextView) d[4], (TextView) d[6]);

        // Replaced by 0x8 when the constructor ends with invalidateAll.
        this.pendingFlags = -1L;

        // Clears the tags that mapBindings used to find these views.
        this.loginIdInput.setTag(null);
        this.passwordInput.setTag(null);
        this.firstActionText.setTag(null);
        this.passwordLayout.setTag(null);
        this.forgotPasswordText.setTag(null);
        this.secondActionText.setTag(null);

        // The root is kept in a field so it can receive click callback 1.
        ConstraintLayout root = (ConstraintLayout) d[0];
        this.rootLayout = root;
        root.setTag(null);

        this.setRootTag(view);

        this.hideCallback = new IndexedClickAdapter(this, 3);
        this.showCallback = new IndexedClickAdapter(this, 1);
        this.passwordCallback = new IndexedClickAdapter(this, 4);
        this.forgotPasswordCallback = new IndexedClickAdapter(this, 2);

        this.invalidateAll();
    }

    // Click dispatcher for the callbacks created in the constructor, keyed by their id.
    @Override
    public final void onIndexedClick(View view, int sourceId) {
        // Every branch does nothing when no view model is bound, and each one hides the keyboard
        // first.
        switch (sourceId) {
            case 3: {
                FormViewModel form3 = this.formViewModel;
                if (form3 != null) {
                    FormViewModel wrap3 = form3;
                    if (wrap3 != null) {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                        FormViewModel inner3 = wrap3;
                        inner3.getClass();
                        FormViewModel.hideKeyboard(view);
                        inner3.firstActionClicked.setValue(Boolean.TRUE);
                    }
                }
                return;
            }
            // A tap on the root layout only hides the keyboard and sets no flag.
            case 1: {
                FormViewModel form1 = this.formViewModel;
                if (form1 != null) {
                    FormViewModel wrap1 = form1;
                    if (wrap1 != null) {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                        FormViewModel inner1 = wrap1;
                        inner1.getClass();
                        FormViewModel.hideKeyboard(view);
                    }
                }
                return;
            }
            case 4: {
                FormViewModel form4 = this.formViewModel;
                if (form4 != null) {
                    FormViewModel wrap4 = form4;
                    if (wrap4 != null) {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                        FormViewModel inner4 = wrap4;
                        inner4.getClass();
                        FormViewModel.hideKeyboard(view);
                        inner4.secondActionClicked.setValue(Boolean.TRUE);
                    }
                }
                return;
            }
            case 2: {
                FormViewModel form2 = this.formViewModel;
                if (form2 != null) {
                    FormViewModel wrap2 = form2;
                    if (wrap2 != null) {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                        FormViewModel inner2 = wrap2;
                        inner2.getClass();
                        FormViewModel.hideKeyboard(view);
                        // Read from the application component at each tap rather than stored.
                        String forgotUrl = InventoryManagerApplication.instance
                                .getLazyComponent().getStringValue("url_forgot_password");
                        // Opened by the system through a VIEW intent started from the tapped
                        // view's context.
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(forgotUrl));
                        view.getContext().startActivity(intent);
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Bits are read and cleared under the lock, so changes that arrive during this pass
            // mark the binding dirty again.
            flags = this.pendingFlags;
            this.pendingFlags = 0L;
        }

        FormViewModel viewModel = this.formViewModel;
        String loginIdVal = null;
        String credentialVal = null;

        // Example: a password change gives flags 0x1. Since 0x1 & 0xD is nonzero, slot 0 is
        // re-registered and the password re-read. Since 0x1 & 0xE is 0, loginIdVal stays null, but
        // the login id text is not touched because its write is guarded by the same mask.
        if ((0xfL & flags) != 0L) {
            // observed field 0
            if ((flags & 0xdL) != 0L) {
                LiveData passwordData = viewModel != null ? viewModel.password : null;
                this.updateLiveDataRegistration(0, passwordData);
                if (passwordData != null) {
                    credentialVal = (String) passwordData.getValue();
                }
            }
            // observed field 1
            if ((flags & 0xeL) != 0L) {
                LiveData loginIdData = viewModel != null ? viewModel.loginId : null;
                this.updateLiveDataRegistration(1, loginIdData);
                if (loginIdData != null) {
                    loginIdVal = (String) loginIdData.getValue();
                }
            }
        }

        // TextViewBindingAdapter.setText skips text equal to what is shown, so writing back a
        // value the user just typed does not reset the cursor or loop through the inverse
        // listener.
        if ((0xeL & flags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginIdInput, loginIdVal);
        }

        // One-time setup of listeners and view properties
        if ((8L & flags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginIdInput, null, null, null, this.passwordToggleHandler);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, this.clearButtonHandler);
            BindingAdapters.setOnClick(this.firstActionText, this.hideCallback);
            BindingAdapters.setCornerRadius(this.firstActionText, 8.0F);
            TextInputLayout layout = this.passwordLayout;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layout, "view");
            // Enables the toggle that shows or hides the password characters.
            layout.setPasswordVisibilityToggleEnabled(true);
            BindingAdapters.setOnClick(this.forgotPasswordText, this.forgotPasswordCallback);
            BindingAdapters.setOnClick(this.secondActionText, this.passwordCallback);
            BindingAdapters.setCornerRadius(this.secondActionText, 8.0F);
            BindingAdapters.setOnClick(this.rootLayout, this.showCallback);
        }

        if ((flags & 0xdL) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, credentialVal);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // There are no included bindings, so only this binding's bits count.
            return this.pendingFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-refresh bit alone. Every mask tested in
            // executeBindings (0xF, 0xD, 0xE and 8) contains 0x8, so the next pass rebinds
            // everything.
            this.pendingFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object observable, int mode) {
        // Slot 0 is the password LiveData and slot 1 the login id, as registered in
        // executeBindings. Only change id 0, which LiveData observers send, marks either one
        // dirty.
        if (fieldId != 0) {
            if (fieldId != 1) {
                return false;
            }
            MutableLiveData field1Val = (MutableLiveData) observable;
            if (mode == 0) {
                synchronized (this) {
                    this.pendingFlags |= 2L;
                }
                return true;
            }
            return false;
        } else {
            MutableLiveData field0Val = (MutableLiveData) observable;
            if (mode == 0) {
                synchronized (this) {
                    this.pendingFlags |= 1L;
                }
                return true;
            }
            return false;
        }
    }
}
