/*
 * Binds an inventory edit form to InventoryEditViewModel2. Ten LiveData values from the view model
 * set the text of nine inputs, four labels and two input-layout placeholders. Each LiveData is
 * registered under a local id 0–9 in executeBindings. When one emits, onFieldChange routes that id
 * to a handler that sets bit 1<<id, and the next executeBindings reads only the changed values.
 * One Boolean, useAlternateLabels, switches every label and placeholder between two string
 * resources. Nine listeners are attached to the inputs on the first pass only, since only the
 * constructor's invalidateAll sets bit 0x800.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ui.view.effects.BindingAdapters;
import app.inventory.edit.InventoryEditViewModel2;

public final class InventoryEditBinding11 extends InputFormBinding {
    /**
     * Maps raw layout ids of views without binding expressions to slots 16–30, filled in the
     * static block; slot 17 becomes the toolbar and slot 30 a TextView, both handed to the base
     * class.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Listener type and index together tell the nine listeners apart; e.g. mNoteInputListener and
     * mEighthInputListener share a type but differ in index, 0 and 1.
     */
    public final FormTextChangeListener mNoteInputListener = new FormTextChangeListener(this, 0);
    public final FormInputChangeListener mFifthInputListener = new FormInputChangeListener(this, 0);
    public final FormFieldChangeListener mSixthInputListener = new FormFieldChangeListener(this, 0);
    public final FormValueChangeListener mSeventhInputListener = new FormValueChangeListener(this, 0);
    public final FormTextChangeListener mEighthInputListener = new FormTextChangeListener(this, 1);
    public final FormInputChangeListener mFirstInputListener = new FormInputChangeListener(this, 1);
    public final FormFieldChangeListener mSecondInputListener = new FormFieldChangeListener(this, 1);
    public final FormValueChangeListener mThirdInputListener = new FormValueChangeListener(this, 1);
    public final FormTextChangeListener mFourthInputListener = new FormTextChangeListener(this, 2);
    // Bits 0x1-0x200 follow the view model's live data fields, 0x800 requests a full rebind
    public long mDirtyFlags = -1L;
    /**
     * Views the base class does not expose; the constructor takes them from fixed slots of the
     * bindings array, e.g. mFirstLabel from slot 1 and mFourthLabel from slot 9.
     */
    public final TextView mFirstLabel;
    public final TextView mSecondLabel;
    public final TextInputEditText mNoteInput;
    public final TextInputEditText mFifthInput;
    public final TextInputEditText mSixthInput;
    public final TextInputEditText mSeventhInput;
    public final TextInputEditText mEighthInput;
    public final TextView mThirdLabel;
    public final TextView mFourthLabel;

    static {
        sViewsWithIds.put(2131297752, 16);
        sViewsWithIds.put(2131297751, 17);
        sViewsWithIds.put(2131296800, 18);
        sViewsWithIds.put(2131297078, 19);
        sViewsWithIds.put(2131297076, 20);
        sViewsWithIds.put(2131296752, 21);
        sViewsWithIds.put(2131297075, 22);
        sViewsWithIds.put(2131296749, 23);
        sViewsWithIds.put(2131296850, 24);
        sViewsWithIds.put(2131297080, 25);
        sViewsWithIds.put(2131297079, 26);
        sViewsWithIds.put(2131297077, 27);
        sViewsWithIds.put(2131297074, 28);
        sViewsWithIds.put(2131296748, 29);
        sViewsWithIds.put(2131297460, 30);
    }

    /**
     * True while any bit is set, so a LiveData change waiting for its pass also counts.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2048L;
        }
        requestRebind();
    }
    /**
     * localFieldId is the id passed to updateLiveDataRegistration for that LiveData, so this
     * switch and the registrations in executeBindings must use the same id for each value; e.g. id
     * 2 is noteText in both. Returning true lets the data binding runtime schedule a rebind, and
     * an id outside 0–9 returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only the id and fieldId matter here; the new value is read later, in
                // executeBindings.
                return onChangeViewModelSixthText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelSeventhText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelNoteText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelFifthText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelUseAlternateLabels((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5 :
                return onChangeViewModelFirstText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6 :
                return onChangeViewModelFourthText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 7 :
                return onChangeViewModelSecondText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 8 :
                return onChangeViewModelThirdText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 9 :
                return onChangeViewModelEighthText((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    // A field id of 0 means the whole value changed
    private boolean onChangeViewModelSixthText(androidx.lifecycle.MutableLiveData viewModelSixthText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSeventhText(androidx.lifecycle.MutableLiveData viewModelSeventhText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoteText(androidx.lifecycle.MutableLiveData viewModelNoteText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFifthText(androidx.lifecycle.MutableLiveData viewModelFifthText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 makes executeBindings reload all six label and placeholder strings at once.
     */
    private boolean onChangeViewModelUseAlternateLabels(androidx.lifecycle.MutableLiveData viewModelUseAlternateLabels, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstText(androidx.lifecycle.MutableLiveData viewModelFirstText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFourthText(androidx.lifecycle.MutableLiveData viewModelFourthText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondText(androidx.lifecycle.MutableLiveData viewModelSecondText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThirdText(androidx.lifecycle.MutableLiveData viewModelThirdText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 is matched by mask 0xe00 in executeBindings, for both the read and the view
     * update.
     */
    private boolean onChangeViewModelEighthText(androidx.lifecycle.MutableLiveData viewModelEighthText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * mapBindings fills 31 slots: the tagged views 0–15 and the id-only views 16–30 from
     * sViewsWithIds.
     */
    public InventoryEditBinding11(@NonNull View root) {
        this(root, mapBindings(null, root, 31, null, sViewsWithIds));
    }
    private InventoryEditBinding11(View root, Object[] bindings) {
        // The order of these slots must match the base constructor's parameters; swapping two
        // would put a value in the wrong view.
        super(null, root, ((TextInputLayout) bindings[13])
            , ((TextInputLayout) bindings[2])
            , ((TextView) bindings[30])
            , ((MaterialToolbar) bindings[17])
            , ((TextInputEditText) bindings[11])
            , ((TextInputEditText) bindings[8])
            , ((TextInputEditText) bindings[7])
            , ((TextInputEditText) bindings[10])
        );
        // Untags the views that carry binding expressions once mapBindings has found them; the
        // root layout is untagged but not kept in a field.
        this.firstLayout.setTag(null);
        this.secondLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mFirstLabel = (TextView) bindings[1];
        this.mFirstLabel.setTag(null);
        this.mSecondLabel = (TextView) bindings[12];
        this.mSecondLabel.setTag(null);
        this.mNoteInput = (TextInputEditText) bindings[14];
        this.mNoteInput.setTag(null);
        this.mFifthInput = (TextInputEditText) bindings[15];
        this.mFifthInput.setTag(null);
        this.mSixthInput = (TextInputEditText) bindings[3];
        this.mSixthInput.setTag(null);
        this.mSeventhInput = (TextInputEditText) bindings[4];
        this.mSeventhInput.setTag(null);
        this.mEighthInput = (TextInputEditText) bindings[5];
        this.mEighthInput.setTag(null);
        this.mThirdLabel = (TextView) bindings[6];
        this.mThirdLabel.setTag(null);
        this.mFourthLabel = (TextView) bindings[9];
        this.mFourthLabel.setTag(null);
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.thirdInput.setTag(null);
        this.fourthInput.setTag(null);
        setRootTag(root);
        // Sets 0x800, so the first bind both fills every view and attaches the text watchers.
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        // The flags are taken and cleared in one locked step; a LiveData that emits during this
        // pass sets its bit again for the next one.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // A null viewModel is allowed: each lookup then yields null, updateLiveDataRegistration
        // receives null for that id, and every text binds as null.
        InventoryEditViewModel2 viewModel = this.viewModel;
        String viewModelEighthText;
        String firstLabelText;
        String viewModelFifthText;
        String viewModelSixthText;
        String viewModelFirstText;
        String firstLayoutPlaceholder;
        String viewModelNoteText;
        String secondLayoutPlaceholder;
        String viewModelThirdText;
        String secondLabelText;
        String viewModelFourthText;
        String viewModelSeventhText;
        String fourthLabelText;
        String thirdLabelText;
        String viewModelSecondText;

        // Any of the twelve low bits means at least one value must be read. Every update mask
        // below lies within 0xfff, so when this branch is skipped no view is touched and the nulls
        // in the else branch are never applied.
        if ((dirtyFlags & 0xfffL) != 0L) {
            // Each read repeats the same steps: fetch the LiveData, re-register it under its local
            // id so later emissions reach onFieldChange, then take its current value. For example,
            // a noteText change sets 0x4, mask 0xc04 matches, and only that value is read.
            if ((dirtyFlags & 0xc01L) != 0L) {
                androidx.lifecycle.LiveData sixthTextData = viewModel != null ? viewModel.sixthText : null;
                updateLiveDataRegistration(0, sixthTextData);
                // An absent LiveData or an unset value leaves the text null.
                viewModelSixthText = sixthTextData != null ? (String) sixthTextData.getValue() : null;
            } else {
                viewModelSixthText = null;
            }
            if ((dirtyFlags & 0xc02L) != 0L) {
                androidx.lifecycle.LiveData seventhTextData = viewModel != null ? viewModel.seventhText : null;
                updateLiveDataRegistration(1, seventhTextData);
                viewModelSeventhText = seventhTextData != null ? (String) seventhTextData.getValue() : null;
            } else {
                viewModelSeventhText = null;
            }
            if ((dirtyFlags & 0xc04L) != 0L) {
                androidx.lifecycle.LiveData noteTextData = viewModel != null ? viewModel.noteText : null;
                updateLiveDataRegistration(2, noteTextData);
                viewModelNoteText = noteTextData != null ? (String) noteTextData.getValue() : null;
            } else {
                viewModelNoteText = null;
            }
            if ((dirtyFlags & 0xc08L) != 0L) {
                androidx.lifecycle.LiveData fifthTextData = viewModel != null ? viewModel.fifthText : null;
                updateLiveDataRegistration(3, fifthTextData);
                viewModelFifthText = fifthTextData != null ? (String) fifthTextData.getValue() : null;
            } else {
                viewModelFifthText = null;
            }
            // Mask 0xc10 covers the flag and full rebinds. safeUnbox turns a null or missing
            // Boolean into false, which picks the second resource of each pair.
            long alternateLabelsFlags = dirtyFlags & 0xc10L;
            if (alternateLabelsFlags != 0L) {
                androidx.lifecycle.LiveData alternateLabelsData = viewModel != null ? viewModel.useAlternateLabels : null;
                updateLiveDataRegistration(4, alternateLabelsData);
                boolean alternate = safeUnbox(alternateLabelsData != null ? (Boolean) alternateLabelsData.getValue() : null);
                if (alternateLabelsFlags != 0L) {
                    dirtyFlags |= alternate ? 11182080L : 5591040L;
                }
                // All six strings pick between two resources by the same flag, so they always
                // switch together; each is loaded from its own view's Resources.
                thirdLabelText = mThirdLabel.getResources().getString(alternate ? 2131887543 : 2131887475);
                firstLabelText = mFirstLabel.getResources().getString(alternate ? 2131887575 : 2131887484);
                fourthLabelText = mFourthLabel.getResources().getString(alternate ? 2131887547 : 2131887474);
                secondLabelText = mSecondLabel.getResources().getString(alternate ? 2131887574 : 2131887483);
                secondLayoutPlaceholder = secondLayout.getResources().getString(alternate ? 2131886478 : 2131886475);
                firstLayoutPlaceholder = firstLayout.getResources().getString(alternate ? 2131886477 : 2131886474);
            } else {
                secondLabelText = null;
                secondLayoutPlaceholder = null;
                thirdLabelText = null;
                firstLayoutPlaceholder = null;
                firstLabelText = null;
                fourthLabelText = null;
            }
            if ((dirtyFlags & 0xc20L) != 0L) {
                androidx.lifecycle.LiveData firstTextData = viewModel != null ? viewModel.firstText : null;
                updateLiveDataRegistration(5, firstTextData);
                viewModelFirstText = firstTextData != null ? (String) firstTextData.getValue() : null;
            } else {
                viewModelFirstText = null;
            }
            if ((dirtyFlags & 0xc40L) != 0L) {
                androidx.lifecycle.LiveData fourthTextData = viewModel != null ? viewModel.fourthText : null;
                updateLiveDataRegistration(6, fourthTextData);
                viewModelFourthText = fourthTextData != null ? (String) fourthTextData.getValue() : null;
            } else {
                viewModelFourthText = null;
            }
            if ((dirtyFlags & 0xc80L) != 0L) {
                androidx.lifecycle.LiveData secondTextData = viewModel != null ? viewModel.secondText : null;
                updateLiveDataRegistration(7, secondTextData);
                viewModelSecondText = secondTextData != null ? (String) secondTextData.getValue() : null;
            } else {
                viewModelSecondText = null;
            }
            // Mask 0xd00 is bit 0x100 plus 0xc00, and 0xe00 below is 0x200 plus 0xc00; like every
            // other read, they also run when bit 0x400 or 0x800 is set.
            if ((dirtyFlags & 0xd00L) != 0L) {
                androidx.lifecycle.LiveData thirdTextData = viewModel != null ? viewModel.thirdText : null;
                updateLiveDataRegistration(8, thirdTextData);
                viewModelThirdText = thirdTextData != null ? (String) thirdTextData.getValue() : null;
            } else {
                viewModelThirdText = null;
            }
            if ((dirtyFlags & 0xe00L) != 0L) {
                androidx.lifecycle.LiveData eighthTextData = viewModel != null ? viewModel.eighthText : null;
                updateLiveDataRegistration(9, eighthTextData);
                viewModelEighthText = eighthTextData != null ? (String) eighthTextData.getValue() : null;
            } else {
                viewModelEighthText = null;
            }
        } else {
            viewModelEighthText = null;
            secondLabelText = null;
            viewModelSecondText = null;
            viewModelFirstText = null;
            fourthLabelText = null;
            secondLayoutPlaceholder = null;
            viewModelSixthText = null;
            viewModelSeventhText = null;
            viewModelNoteText = null;
            viewModelFifthText = null;
            thirdLabelText = null;
            firstLayoutPlaceholder = null;
            firstLabelText = null;
            viewModelFourthText = null;
            viewModelThirdText = null;
        }
        // 出力を更新する
        if ((dirtyFlags & 0xc10L) != 0L) {
            // Only the first and second input layouts get a placeholder; the third and fourth
            // inputs have labels but no placeholder binding.
            firstLayout.setPlaceholderText(firstLayoutPlaceholder);
            secondLayout.setPlaceholderText(secondLayoutPlaceholder);
            BindingAdapters.setText(mFirstLabel, firstLabelText);
            BindingAdapters.setText(mSecondLabel, secondLabelText);
            BindingAdapters.setText(mThirdLabel, thirdLabelText);
            BindingAdapters.setText(mFourthLabel, fourthLabelText);
        }
        if ((dirtyFlags & 0xc04L) != 0L) {
            BindingAdapters.setText(mNoteInput, viewModelNoteText);
        }
        // Text watchers are set only on bit 0x800, so ordinary LiveData changes never set them
        // again.
        if ((dirtyFlags & 0x800L) != 0L) {
            BindingAdapters.setTextWatcher(mNoteInput, null, mNoteInputListener);
            BindingAdapters.setTextWatcher(mFifthInput, null, mFifthInputListener);
            BindingAdapters.setTextWatcher(mSixthInput, null, mSixthInputListener);
            BindingAdapters.setTextWatcher(mSeventhInput, null, mSeventhInputListener);
            BindingAdapters.setTextWatcher(mEighthInput, null, mEighthInputListener);
            BindingAdapters.setTextWatcher(firstInput, null, mFirstInputListener);
            BindingAdapters.setTextWatcher(secondInput, null, mSecondInputListener);
            BindingAdapters.setTextWatcher(thirdInput, null, mThirdInputListener);
            BindingAdapters.setTextWatcher(fourthInput, null, mFourthInputListener);
        }
        if ((dirtyFlags & 0xc08L) != 0L) {
            BindingAdapters.setText(mFifthInput, viewModelFifthText);
        }
        if ((dirtyFlags & 0xc01L) != 0L) {
            BindingAdapters.setText(mSixthInput, viewModelSixthText);
        }
        if ((dirtyFlags & 0xc02L) != 0L) {
            BindingAdapters.setText(mSeventhInput, viewModelSeventhText);
        }
        // The eighth input uses 0xe00, matching its read at bit 0x200.
        if ((dirtyFlags & 0xe00L) != 0L) {
            BindingAdapters.setText(mEighthInput, viewModelEighthText);
        }
        if ((dirtyFlags & 0xc20L) != 0L) {
            BindingAdapters.setText(firstInput, viewModelFirstText);
        }
        if ((dirtyFlags & 0xc80L) != 0L) {
            BindingAdapters.setText(secondInput, viewModelSecondText);
        }
        if ((dirtyFlags & 0xd00L) != 0L) {
            BindingAdapters.setText(thirdInput, viewModelThirdText);
        }
        if ((dirtyFlags & 0xc40L) != 0L) {
            BindingAdapters.setText(fourthInput, viewModelFourthText);
        }
    }
}
