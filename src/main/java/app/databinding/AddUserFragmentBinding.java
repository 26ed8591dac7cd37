/*
 * Binds the add-user form's views to an AddUserViewModel whose ten LiveData fields (email,
 * location, note, expanded, last name, password, group, password confirmation, role, first name)
 * feed text fields, dropdowns, an expand toggle and a footer. All binding state is one long bit
 * mask, mDirtyFlags: onFieldChange sets the bit for whichever LiveData changed, invalidateAll sets
 * the full-rebind bit 0x800, and executeBindings snapshots and clears the mask, then reads and
 * pushes to views only the values whose bits are set. Each read also re-registers the LiveData
 * observer through updateLiveDataRegistration under the same local id, so later changes come back
 * to onFieldChange. Click listeners and eight text-change callbacks are created once and reused
 * across passes.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norvirix.twics.inventorymanager.ui.user.AddUserViewModel;

import androidx.databinding.ViewDataBinding;
import androidx.appcompat.content.res.AppCompatResources;
import ui.view.effects.BindingAdapters;
import com.norvirix.twics.inventorymanager.R;

/**
 * Holds the concrete view references taken from the bindings array and all binding state; view
 * fields such as actionButton and firstNameEdit come from the superclass constructor call, while
 * the footer and subtitle are kept here.
 */
public final class AddUserFragmentBinding extends AddUserBinding {

    /**
     * Eight text-change callbacks, two per class with ids 0 and 1; the full-rebind pass attaches
     * each to one field, for example mClickCallback0 to firstNameEdit and mClickCallback1 to
     * lastNameEdit, and locationDropdown gets none.
     */
    public final UserFieldCallback mClickCallback0;
    public final AddUserTextCallback mFocusCallback0;
    public final AddUserCallback mTextCallback0;
    public final AddUserTextSetter mCheckedCallback0;
    public final UserFieldCallback mClickCallback1;
    public final AddUserTextCallback mFocusCallback1;
    public final AddUserCallback mTextCallback1;
    public final AddUserTextSetter mCheckedCallback1;
    /**
     * Footer and subtitle come from bindings indices 2 and 3, which the superclass constructor
     * does not receive, so this class keeps them itself.
     */
    public final LinearLayout mFooterLayout;
    public final TextView mSubtitleView;
    /**
     * Click listeners are created lazily on the first pass with a non-null view model and then
     * kept, so later passes only swap their viewModel field instead of allocating new ones.
     */
    public AddUserSubmitListener mWatcher1;
    public AddUserClickListener mWatcher2;
    public AddUserToggleListener mWatcher3;
    /**
     * Bits 0 to 9 mark changed LiveData fields in the order of their registration ids (0 email, 1
     * location, 2 note, 3 expanded, 4 lastName, 5 password, 6 group, 7 passwordConfirmation, 8
     * role, 9 firstName); 0x800 requests a full rebind and 0x400 appears beside it in every
     * per-field mask. Reads and writes are guarded by synchronized (this).
     */
    public long mDirtyFlags;

    // Maps view ids without binding expressions to their index in the bindings array.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131296354, 17);
        sViewsWithIds.put(2131297437, 18);
        sViewsWithIds.put(2131296381, 19);
        sViewsWithIds.put(2131296383, 20);
        sViewsWithIds.put(2131296382, 21);
        sViewsWithIds.put(2131296384, 22);
        sViewsWithIds.put(2131296385, 23);
        sViewsWithIds.put(2131296421, 24);
        sViewsWithIds.put(2131296920, 25);
        sViewsWithIds.put(2131296921, 26);
        sViewsWithIds.put(2131297319, 27);
        sViewsWithIds.put(2131296606, 28);
        sViewsWithIds.put(2131296607, 29);
        sViewsWithIds.put(2131297827, 30);
        sViewsWithIds.put(2131297638, 31);
        sViewsWithIds.put(2131297676, 32);
        sViewsWithIds.put(2131297758, 33);
        sViewsWithIds.put(2131297221, 34);
        sViewsWithIds.put(2131297445, 35);
        sViewsWithIds.put(2131297113, 36);
        sViewsWithIds.put(2131297438, 37);
        sViewsWithIds.put(2131297444, 38);
        sViewsWithIds.put(2131297327, 39);
        sViewsWithIds.put(2131297326, 40);
        sViewsWithIds.put(2131297441, 41);
        sViewsWithIds.put(2131297450, 42);
        sViewsWithIds.put(2131296401, 43);
        sViewsWithIds.put(2131297439, 44);
        sViewsWithIds.put(2131297826, 45);
        sViewsWithIds.put(2131297451, 46);
    }

    /**
     * Maps the 47 views of the inflated layout first, because the private constructor needs the
     * array both for the super call and for its own fields.
     */
    public AddUserFragmentBinding(View view) {
        this(view, bindings(view));
    }

    private AddUserFragmentBinding(View view, Object[] bindings) {
        // Indices 0 to 16 hold views that carried binding tags in the layout and 17 to 46 come
        // from sViewsWithIds; each cast must match the view type at that index or construction
        // fails with ClassCastException.
        super(null, view, (TextView) bindings[16], (MaterialToolbar) bindings[17], (TextInputEditText) bindings[6], (LinearLayout) bindings[19], (TextView) bindings[21], (TextView) bindings[20], (LinearLayout) bindings[22], (TextView) bindings[23], (TextView) bindings[1], (MaterialAutoCompleteTextView) bindings[14], (TextView) bindings[43], (TextView) bindings[24], (TextView) bindings[28], (TextView) bindings[29], (TextInputEditText) bindings[12], (TextView) bindings[4], (LinearLayout) bindings[25], (TextView) bindings[26], (TextInputEditText) bindings[7], (TextView) bindings[36], (TextInputEditText) bindings[5], (TextView) bindings[34], (LinearLayout) bindings[27], (TextInputEditText) bindings[9], (TextInputEditText) bindings[11], (TextView) bindings[40], (TextView) bindings[39], (TextInputLayout) bindings[37], (TextInputLayout) bindings[41], (TextInputLayout) bindings[38], (TextInputLayout) bindings[35], (TextInputLayout) bindings[8], (TextInputLayout) bindings[10], (TextInputLayout) bindings[46], (MaterialAutoCompleteTextView) bindings[13], (TextView) bindings[31], (TextView) bindings[32], (TextView) bindings[33], (MaterialAutoCompleteTextView) bindings[15], (TextView) bindings[45], (TextView) bindings[30]);
        mClickCallback0 = new UserFieldCallback(this, 0);
        mFocusCallback0 = new AddUserTextCallback(this, 0);
        mTextCallback0 = new AddUserCallback(this, 0);
        mCheckedCallback0 = new AddUserTextSetter(this, 0);
        mClickCallback1 = new UserFieldCallback(this, 1);
        mFocusCallback1 = new AddUserTextCallback(this, 1);
        mTextCallback1 = new AddUserCallback(this, 1);
        mCheckedCallback1 = new AddUserTextSetter(this, 1);
        // Marks every bit until invalidateAll at the end of the constructor replaces the mask with
        // 0x800.
        mDirtyFlags = -1L;
        // Clears the binding tags mapBindings read to find these views; bindings[0], the root
        // LinearLayout, is cleared too, and setRootTag then attaches this binding to the root
        // view.
        actionButton.setTag(null);
        firstNameEdit.setTag(null);
        expandToggle.setTag(null);
        groupDropdown.setTag(null);
        noteEdit.setTag(null);
        submitText.setTag(null);
        emailEdit.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        mFooterLayout = (LinearLayout) bindings[2];
        mFooterLayout.setTag(null);
        mSubtitleView = (TextView) bindings[3];
        mSubtitleView.setTag(null);
        lastNameEdit.setTag(null);
        passwordEdit.setTag(null);
        passwordConfirmationEdit.setTag(null);
        passwordLayout.setTag(null);
        passwordConfirmationLayout.setTag(null);
        roleDropdown.setTag(null);
        locationDropdown.setTag(null);
        setRootTag(view);
        // Schedules the first pass, which runs every block because 0x800 is part of every mask in
        // executeBindings.
        invalidateAll();
    }

    private static Object[] bindings(View view) {
        // Walks the view tree and fills a 47-slot array; views without binding expressions are
        // placed using sViewsWithIds, and the first argument is a null DataBindingComponent.
        return ViewDataBinding.mapBindings(null, view, 47, null, sViewsWithIds);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshots and zeroes the mask under the lock, so a LiveData change that arrives while
        // views are being updated sets a fresh bit and triggers another pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // viewModel may be null; every LiveData read below then yields null, and registering null
        // under an id stops observing whatever was registered there before.
        AddUserViewModel viewModel = this.viewModel;
        String firstName;
        int footerVisibility;
        AddUserToggleListener toggleListener;
        Drawable toggleIcon;
        String lastName;
        String note;
        AddUserClickListener clickListener;
        AddUserSubmitListener submitListener;
        String email;
        String password;
        String location;
        String group;
        String passwordConfirmation;
        String role;
        // When no bit in 0xfff is set, the else branch leaves all locals null, and every later
        // check uses a mask inside 0xfff, so nothing is written to the views.
        if ((0xfffL & dirtyFlags) != 0L) {
            // Each field section tests its own bit together with 0xc00; for example a change to
            // lastName sets 0x10, only the 0xc10 section reads lastName and only lastNameEdit is
            // rewritten, while the other locals stay null but their setters are skipped by the
            // same masks.
            if ((dirtyFlags & 0xc01L) != 0L) {
                LiveData<?> emailData;
                if (viewModel != null) {
                    emailData = viewModel.email;
                } else {
                    emailData = null;
                }
                // Registers the observer under local id 0, which onFieldChange turns back into bit
                // 0x1, matching this 0xc01 mask.
                updateLiveDataRegistration(0, emailData);
                if (emailData != null) {
                    email = (String) emailData.getValue();
                } else {
                    email = null;
                }
            } else {
                email = null;
            }
            // Location is id 1 and bit 0x2, and its value is pushed only into locationDropdown.
            if ((dirtyFlags & 0xc02L) != 0L) {
                LiveData<?> locationData;
                if (viewModel != null) {
                    locationData = viewModel.location;
                } else {
                    locationData = null;
                }
                updateLiveDataRegistration(1, locationData);
                if (locationData != null) {
                    location = (String) locationData.getValue();
                } else {
                    location = null;
                }
            } else {
                location = null;
            }
            // Listeners are only wired when viewModel is non-null; otherwise null listeners reach
            // setOnClick in the 0xc00 block below.
            if ((dirtyFlags & 0xc00L) != 0L && viewModel != null) {
                submitListener = this.mWatcher1;
                if (submitListener == null) {
                    submitListener = new AddUserSubmitListener();
                    this.mWatcher1 = submitListener;
                }
                // Reassigning viewModel on the cached listener makes an existing click handler
                // follow a swapped view model.
                submitListener.viewModel = viewModel;
                clickListener = this.mWatcher2;
                if (clickListener == null) {
                    clickListener = new AddUserClickListener();
                    this.mWatcher2 = clickListener;
                }
                clickListener.viewModel = viewModel;
                toggleListener = this.mWatcher3;
                if (toggleListener == null) {
                    toggleListener = new AddUserToggleListener();
                    this.mWatcher3 = toggleListener;
                }
                toggleListener.viewModel = viewModel;
            } else {
                submitListener = null;
                clickListener = null;
                toggleListener = null;
            }
            if ((dirtyFlags & 0xc04L) != 0L) {
                LiveData<?> noteData;
                if (viewModel != null) {
                    noteData = viewModel.note;
                } else {
                    noteData = null;
                }
                updateLiveDataRegistration(2, noteData);
                if (noteData != null) {
                    note = (String) noteData.getValue();
                } else {
                    note = null;
                }
            } else {
                note = null;
            }
            long expandedFlags = dirtyFlags & 0xc08L;
            if (expandedFlags != 0L) {
                LiveData<?> expandedData;
                if (viewModel != null) {
                    expandedData = viewModel.expanded;
                } else {
                    expandedData = null;
                }
                updateLiveDataRegistration(3, expandedData);
                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // value shows the collapsed state: collapsed icon and footer hidden.
                boolean expanded = ViewDataBinding.safeUnbox(expandedData != null ? (Boolean) expandedData.getValue() : null);
                if (expandedFlags != 0L) {
                    dirtyFlags |= expanded ? 40960L : 20480L;
                }
                // The drawable is looked up through expandToggle's context, so it follows that
                // view's theme; the _2 icon is used while expanded.
                toggleIcon = expanded ? AppCompatResources.getDrawable(expandToggle.getContext(), R.drawable.ic_add_user_fragment_toggle_icon_2) : AppCompatResources.getDrawable(expandToggle.getContext(), R.drawable.ic_add_user_fragment_toggle_icon);
                // 8 is View.GONE and 0 is View.VISIBLE, so the footer is shown only while expanded
                // is true.
                if (!expanded) {
                    footerVisibility = 8;
                } else {
                    footerVisibility = 0;
                }
            } else {
                toggleIcon = null;
                // These defaults are never applied, because the toggle block below uses the same
                // 0xc08 mask as this branch.
                footerVisibility = 0;
            }
            if ((dirtyFlags & 0xc10L) != 0L) {
                LiveData<?> lastNameData;
                if (viewModel != null) {
                    lastNameData = viewModel.lastName;
                } else {
                    lastNameData = null;
                }
                updateLiveDataRegistration(4, lastNameData);
                if (lastNameData != null) {
                    lastName = (String) lastNameData.getValue();
                } else {
                    lastName = null;
                }
            } else {
                lastName = null;
            }
            // Password and confirmation values are written back into their fields like any other
            // text; their layouts get the visibility toggle only in the full-rebind block.
            if ((dirtyFlags & 0xc20L) != 0L) {
                LiveData<?> passwordData;
                if (viewModel != null) {
                    passwordData = viewModel.password;
                } else {
                    passwordData = null;
                }
                updateLiveDataRegistration(5, passwordData);
                if (passwordData != null) {
                    password = (String) passwordData.getValue();
                } else {
                    password = null;
                }
            } else {
                password = null;
            }
            if ((dirtyFlags & 0xc40L) != 0L) {
                LiveData<?> groupData;
                if (viewModel != null) {
                    groupData = viewModel.group;
                } else {
                    groupData = null;
                }
                updateLiveDataRegistration(6, groupData);
                if (groupData != null) {
                    group = (String) groupData.getValue();
                } else {
                    group = null;
                }
            } else {
                group = null;
            }
            if ((dirtyFlags & 0xc80L) != 0L) {
                LiveData<?> passwordConfirmationData;
                if (viewModel != null) {
                    passwordConfirmationData = viewModel.passwordConfirmation;
                } else {
                    passwordConfirmationData = null;
                }
                updateLiveDataRegistration(7, passwordConfirmationData);
                if (passwordConfirmationData != null) {
                    passwordConfirmation = (String) passwordConfirmationData.getValue();
                } else {
                    passwordConfirmation = null;
                }
            } else {
                passwordConfirmation = null;
            }
            // Role uses bit 0x100 (id 8) and firstName bit 0x200 (id 9), so their masks are 0xd00
            // and 0xe00.
            if ((dirtyFlags & 0xd00L) != 0L) {
                LiveData<?> roleData;
                if (viewModel != null) {
                    roleData = viewModel.role;
                } else {
                    roleData = null;
                }
                updateLiveDataRegistration(8, roleData);
                if (roleData != null) {
                    role = (String) roleData.getValue();
                } else {
                    role = null;
                }
            } else {
                role = null;
            }
            if ((dirtyFlags & 0xe00L) != 0L) {
                LiveData<?> firstNameData;
                if (viewModel != null) {
                    firstNameData = viewModel.firstName;
                } else {
                    firstNameData = null;
                }
                updateLiveDataRegistration(9, firstNameData);
                if (firstNameData != null) {
                    firstName = (String) firstNameData.getValue();
                } else {
                    firstName = null;
                }
            } else {
                firstName = null;
            }
        } else {
            firstName = null;
            password = null;
            passwordConfirmation = null;
            role = null;
            group = null;
            email = null;
            lastName = null;
            submitListener = null;
            toggleIcon = null;
            clickListener = null;
            toggleListener = null;
            note = null;
            footerVisibility = 0;
            location = null;
        }
        // Only the 0x400 and 0x800 bits rebind the click handlers; LiveData changes alone leave
        // them untouched.
        if ((dirtyFlags & 0xc00L) != 0L) {
            BindingAdapters.setOnClick(actionButton, clickListener);
            BindingAdapters.setOnClick(expandToggle, toggleListener);
            BindingAdapters.setOnClick(submitText, submitListener);
        }
        if ((0xe00L & dirtyFlags) != 0L) {
            BindingAdapters.setText(firstNameEdit, firstName);
        }
        // Initial full bind: attach text listeners and static view setup.
        if ((0x800L & dirtyFlags) != 0L) {
            // Because only invalidateAll sets 0x800 in this class, LiveData-driven passes never
            // reach here and never re-attach callbacks.
            BindingAdapters.setTextChangedListener(firstNameEdit, null, mClickCallback0);
            BindingAdapters.setTextChangedListener(groupDropdown, null, mFocusCallback0);
            BindingAdapters.setTextChangedListener(noteEdit, null, mTextCallback0);
            BindingAdapters.setTextChangedListener(emailEdit, null, mCheckedCallback0);
            TextView subtitleView = this.mSubtitleView;
            // The title string is formatted with the constant 0, so its format argument always
            // shows 0; String.format uses the default locale.
            BindingAdapters.setText(subtitleView, String.format(subtitleView.getResources().getString(R.string.add_user_fragment_title), Integer.valueOf(0)));
            BindingAdapters.setTextChangedListener(lastNameEdit, null, mClickCallback1);
            BindingAdapters.setTextChangedListener(passwordEdit, null, mFocusCallback1);
            BindingAdapters.setTextChangedListener(passwordConfirmationEdit, null, mTextCallback1);
            // The error icon is cleared on both password layouts so that an error set on them does
            // not take the end slot used by the visibility toggle.
            passwordLayout.setPasswordVisibilityToggleEnabled(true);
            passwordLayout.setErrorIconDrawable(null);
            passwordConfirmationLayout.setPasswordVisibilityToggleEnabled(true);
            passwordConfirmationLayout.setErrorIconDrawable(null);
            BindingAdapters.setTextChangedListener(roleDropdown, null, mCheckedCallback1);
        }
        if ((dirtyFlags & 0xc08L) != 0L) {
            TextView view = expandToggle;
            if (toggleIcon != null) {
                // setCompoundDrawablesRelative uses the drawable's current bounds, and a freshly
                // loaded drawable has empty bounds, so without this the icon would not be drawn.
                toggleIcon.setBounds(0, 0, toggleIcon.getIntrinsicWidth(), toggleIcon.getIntrinsicHeight());
            }
            // Only the end slot (index 2) is replaced; start, top and bottom drawables already on
            // the view are kept.
            Drawable[] compoundDrawablesRelative = view.getCompoundDrawablesRelative();
            view.setCompoundDrawablesRelative(compoundDrawablesRelative[0], compoundDrawablesRelative[1], toggleIcon,
                    compoundDrawablesRelative[3]);
            // Footer visibility shares the 0xc08 mask with the icon, so both update together.
            this.mFooterLayout.setVisibility(footerVisibility);
        }
        // Each setter runs under its field's mask, so a pass triggered by one field rewrites only
        // that view; setText receives null when the view model or the value is absent.
        if ((0xc40L & dirtyFlags) != 0L) {
            BindingAdapters.setText(groupDropdown, group);
        }
        if ((dirtyFlags & 0xc04L) != 0L) {
            BindingAdapters.setText(noteEdit, note);
        }
        if ((dirtyFlags & 0xc01L) != 0L) {
            BindingAdapters.setText(emailEdit, email);
        }
        if ((dirtyFlags & 0xc10L) != 0L) {
            BindingAdapters.setText(lastNameEdit, lastName);
        }
        if ((dirtyFlags & 0xc20L) != 0L) {
            BindingAdapters.setText(passwordEdit, password);
        }
        if ((0xc80L & dirtyFlags) != 0L) {
            BindingAdapters.setText(passwordConfirmationEdit, passwordConfirmation);
        }
        if ((0xd00L & dirtyFlags) != 0L) {
            BindingAdapters.setText(roleDropdown, role);
        }
        if ((dirtyFlags & 0xc02L) != 0L) {
            BindingAdapters.setText(locationDropdown, location);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including 0x800 after invalidateAll, counts as pending.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: 0x800 alone suffices, because every section mask in
            // executeBindings includes it, so bits pending from earlier changes are covered by the
            // full pass.
            mDirtyFlags = 2048L;
        }
        // requestRebind schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = true;
        // localFieldId is the id given to updateLiveDataRegistration; each id i from 0 to 9 sets
        // bit 1<<i, for example id 3 (expanded) sets 8 and so triggers the 0xc08 toggle section.
        switch (localFieldId) {
            case 0:
                {
                    MutableLiveData<?> liveData = (MutableLiveData<?>) object;
                    // fieldId 0 is the whole-object change LiveData observers report; any other
                    // fieldId returns false so no rebind is requested.
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 1L;
                        }
                    } else {
                        changed = false;
                    }
                    // Returning true tells the base class to request a rebind.
                    return changed;
                }
            case 1:
                {
                    MutableLiveData<?> liveData = (MutableLiveData<?>) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 2L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 2:
                {
                    MutableLiveData<?> liveData = (MutableLiveData<?>) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 4L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 3:
                {
                    MutableLiveData<?> liveData = (MutableLiveData<?>) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 8L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 4:
                {
                    MutableLiveData<?> liveData = (MutableLiveData<?>) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x10L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 5:
                {
                    MutableLiveData<?> liveData = (MutableLiveData<?>) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x20L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 6:
                {
                    MutableLiveData<?> liveData = (MutableLiveData<?>) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x40L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 7:
                {
                    MutableLiveData<?> liveData = (MutableLiveData<?>) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x80L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 8:
                {
                    MutableLiveData<?> liveData = (MutableLiveData<?>) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x100L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 9:
                {
                    MutableLiveData<?> liveData = (MutableLiveData<?>) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x200L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            default:
                // Ids outside 0 to 9 are never registered by this binding and request nothing.
                return false;
        }
    }
}
