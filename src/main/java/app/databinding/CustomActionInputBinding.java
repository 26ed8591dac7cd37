/*
 * Binds one custom-action input row to an each-time view model: eight of its LiveData fields, plus
 * a plain content object, drive a text field, a drop-down, two text-input layouts and an action
 * button. Each observed LiveData owns one dirty bit, 0x1 to 0x80, matching local field ids 0 to 7.
 * A new view model sets 0x100 and a full invalidation sets 0x200. Change callbacks and setters
 * only set bits and ask for a rebind; executeBindings later takes and clears the bits, re-reads
 * just the affected values and pushes them to the views, including the date picker click listener
 * it creates and hands the current view model.
 */
package app.databinding;

import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.billing.EachTimeViewModel;
import ui.view.effects.BindingAdapters;
import androidx.databinding.ViewDataBinding;
import app.dispatch6.ActionListHost;
import app.versions.BindingAction;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norvirix.twics.inventorymanager.data.entity.CustomActionContent;

public final class CustomActionInputBinding extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;
    /**
     * Created lazily by executeBindings the first time the input is editable, then reused across
     * passes with its viewModel refreshed.
     */
    public DatePickerClickListener dateClickListener;
    /**
     * Text watcher for the drop-down; it is installed only during a full rebind (bit 0x200), so a
     * later change to this field takes effect after the next invalidateAll.
     */
    public BindingAction dropdownTextWatcher;
    /**
     * The text field's counterpart of dropdownTextWatcher, installed under the same full-rebind
     * rule.
     */
    public ActionListHost editTextWatcher;
    /**
     * Every shown access holds this object's lock; zero means nothing waits to be bound.
     */
    public long dirtyFlags;
    public final MaterialButton actionButton;
    public final TextInputLayout titleLayout;
    public final AutoCompleteTextView dropdownView;
    public final ConstraintLayout rootLayout;
    public final TextInputEditText inputView;
    public final TextInputLayout hintLayout;
    /**
     * Plain field: assigning it directly, without setViewModel, marks nothing dirty.
     */
    public EachTimeViewModel viewModel;

    /**
     * Bit 0x100 lies in every section's mask in executeBindings, so all LiveData are re-read and
     * re-registered against the new view model on the next pass.
     */
    public final void setViewModel(EachTimeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(66);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId == 0) {
            return onChangeViewModelDigits((androidx.lifecycle.LiveData) obj, fieldId);
        } else if (localFieldId == 1) {
            return onChangeViewModelIsLayoutVisible((androidx.lifecycle.LiveData) obj, fieldId);
        } else if (localFieldId == 2) {
            return onChangeViewModelIsButtonVisible((androidx.lifecycle.LiveData) obj, fieldId);
        } else if (localFieldId == 3) {
            return onChangeViewModelIsFocusable((androidx.lifecycle.LiveData) obj, fieldId);
        } else if (localFieldId == 4) {
            return onChangeViewModelInputType((androidx.lifecycle.LiveData) obj, fieldId);
        } else if (localFieldId == 5) {
            return onChangeViewModelMaxLines((androidx.lifecycle.LiveData) obj, fieldId);
        } else if (localFieldId == 6) {
            return onChangeViewModelText((androidx.lifecycle.MutableLiveData) obj, fieldId);
        } else if (localFieldId != 7) {
            return false;
        } else {
            return onChangeViewModelIsEditable((androidx.lifecycle.LiveData) obj, fieldId);
        }
    }

    /**
     * Handlers for local fields 0 to 7 share one shape: on fieldId 0, meaning the LiveData's value
     * itself changed, they set their own bit (0x1 here, up to 0x80 for isEditable) and report
     * true; any other fieldId is ignored.
     */
    private boolean onChangeViewModelDigits(androidx.lifecycle.LiveData viewModelDigits,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLayoutVisible(androidx.lifecycle.LiveData viewModelIsLayoutVisible,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsButtonVisible(androidx.lifecycle.LiveData viewModelIsButtonVisible,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsFocusable(androidx.lifecycle.LiveData viewModelIsFocusable,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelInputType(androidx.lifecycle.LiveData viewModelInputType,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMaxLines(androidx.lifecycle.LiveData viewModelMaxLines,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * The only handler taking a MutableLiveData; its bit, 0x40, drives the text of both the
     * drop-down and the text field.
     */
    private boolean onChangeViewModelText(androidx.lifecycle.MutableLiveData viewModelText,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsEditable(androidx.lifecycle.LiveData viewModelIsEditable,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Snapshots the bits and clears them under the lock, so a change arriving mid-pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once; a null view model turns every LiveData below into null, which clears its
        // registration and falls back to null text, or to false or 0 through safeUnbox.
        EachTimeViewModel viewModel = this.viewModel;
        java.lang.String viewModelDigitsPojoGet;
        int titleLayoutVISIBLEViewGONE;
        int viewModelInputTypePojoGet;
        int viewModelMaxLinesPojoGet;
        java.lang.String viewModelContentDisplayText;
        java.lang.String viewModelTextPojoGet;
        int actionButtonViewVISIBLEViewGONE;
        int hintLayoutVISIBLEViewGONE;
        boolean viewModelIsEditableGetValueBoolean;
        boolean viewModelIsFocusableGetValueBoolean;

        // 0x3ff covers all ten request bits; with none set every local takes its default and no
        // LiveData is touched.
        if ((0x3ffL & dirtyFlags) != 0L) {
            // Each block tests its own bit together with 0x300, so a new view model or a full
            // rebind refreshes it too; here 0x301 for digits.
            if ((dirtyFlags & 0x301L) != 0L) {
                androidx.lifecycle.LiveData viewModelDigits;
                if (viewModel != null) {
                    viewModelDigits = viewModel.digits;
                } else {
                    viewModelDigits = null;
                }
                // Registering on each pass moves the observer from an old view model's LiveData to
                // the new one's, or drops it when the LiveData is null.
                updateLiveDataRegistration(0, viewModelDigits);
                if (viewModelDigits != null) {
                    viewModelDigitsPojoGet = (java.lang.String) viewModelDigits.getValue();
                } else {
                    viewModelDigitsPojoGet = null;
                }
            } else {
                viewModelDigitsPojoGet = null;
            }

            // Same mask as the later visibility update of both layouts, so values computed here
            // are only used when that update runs.
            long dirtyFlagsFor8 = dirtyFlags & 0x302L;
            // The button starts as GONE (8) and turns VISIBLE (0) only when isButtonVisible holds
            // true; null counts as false.
            actionButtonViewVISIBLEViewGONE = 8;
            if (dirtyFlagsFor8 != 0L) {
                androidx.lifecycle.LiveData viewModelIsLayoutVisible;
                if (viewModel != null) {
                    viewModelIsLayoutVisible = viewModel.isLayoutVisible;
                } else {
                    viewModelIsLayoutVisible = null;
                }
                updateLiveDataRegistration(1, viewModelIsLayoutVisible);
                boolean viewModelIsLayoutVisibleGetValueBoolean = safeUnbox(
                        viewModelIsLayoutVisible != null ? (java.lang.Boolean) viewModelIsLayoutVisible.getValue() : null);
                if (dirtyFlagsFor8 != 0L) {
                    dirtyFlags |= viewModelIsLayoutVisibleGetValueBoolean ? 163840L : 81920L;
                }
                // The two layouts swap: true gives titleLayout VISIBLE (0) and hintLayout GONE
                // (8); false or null gives the reverse.
                titleLayoutVISIBLEViewGONE = viewModelIsLayoutVisibleGetValueBoolean ? 0 : 8;
                if (viewModelIsLayoutVisibleGetValueBoolean) {
                    hintLayoutVISIBLEViewGONE = 8;
                } else {
                    hintLayoutVISIBLEViewGONE = 0;
                }
            } else {
                // These defaults never reach the views, since the layouts are only updated under
                // the same 0x302 mask.
                hintLayoutVISIBLEViewGONE = 0;
                titleLayoutVISIBLEViewGONE = 0;
            }

            long dirtyFlagsFor10 = dirtyFlags & 0x304L;
            if (dirtyFlagsFor10 != 0L) {
                androidx.lifecycle.LiveData viewModelIsButtonVisible;
                if (viewModel != null) {
                    viewModelIsButtonVisible = viewModel.isButtonVisible;
                } else {
                    viewModelIsButtonVisible = null;
                }
                updateLiveDataRegistration(2, viewModelIsButtonVisible);
                boolean viewModelIsButtonVisibleGetValueBoolean = safeUnbox(
                        viewModelIsButtonVisible != null ? (java.lang.Boolean) viewModelIsButtonVisible.getValue() : null);
                if (dirtyFlagsFor10 != 0L) {
                    dirtyFlags |= viewModelIsButtonVisibleGetValueBoolean ? 2048L : 1024L;
                }
                if (viewModelIsButtonVisibleGetValueBoolean) {
                    actionButtonViewVISIBLEViewGONE = 0;
                }
            } else {
                actionButtonViewVISIBLEViewGONE = 0;
            }

            if ((dirtyFlags & 0x308L) != 0L) {
                androidx.lifecycle.LiveData viewModelIsFocusable;
                if (viewModel != null) {
                    viewModelIsFocusable = viewModel.isFocusable;
                } else {
                    viewModelIsFocusable = null;
                }
                updateLiveDataRegistration(3, viewModelIsFocusable);
                viewModelIsFocusableGetValueBoolean = safeUnbox(
                        viewModelIsFocusable != null ? (java.lang.Boolean) viewModelIsFocusable.getValue() : null);
            } else {
                viewModelIsFocusableGetValueBoolean = false;
            }

            if ((dirtyFlags & 0x310L) != 0L) {
                androidx.lifecycle.LiveData viewModelInputType;
                if (viewModel != null) {
                    viewModelInputType = viewModel.inputType;
                } else {
                    viewModelInputType = null;
                }
                updateLiveDataRegistration(4, viewModelInputType);
                // A null inputType unboxes to 0.
                viewModelInputTypePojoGet = safeUnbox(
                        viewModelInputType != null ? (java.lang.Integer) viewModelInputType.getValue() : null);
            } else {
                viewModelInputTypePojoGet = 0;
            }

            if ((dirtyFlags & 0x320L) != 0L) {
                androidx.lifecycle.LiveData viewModelMaxLines;
                if (viewModel != null) {
                    viewModelMaxLines = viewModel.maxLines;
                } else {
                    viewModelMaxLines = null;
                }
                updateLiveDataRegistration(5, viewModelMaxLines);
                // A null maxLines unboxes to 0, and that 0 is still passed to setMaxLines.
                viewModelMaxLinesPojoGet = safeUnbox(
                        viewModelMaxLines != null ? (java.lang.Integer) viewModelMaxLines.getValue() : null);
            } else {
                viewModelMaxLinesPojoGet = 0;
            }

            if ((dirtyFlags & 0x340L) != 0L) {
                androidx.lifecycle.LiveData viewModelText;
                if (viewModel != null) {
                    viewModelText = viewModel.text;
                } else {
                    viewModelText = null;
                }
                updateLiveDataRegistration(6, viewModelText);
                if (viewModelText != null) {
                    viewModelTextPojoGet = (java.lang.String) viewModelText.getValue();
                } else {
                    viewModelTextPojoGet = null;
                }
            } else {
                viewModelTextPojoGet = null;
            }

            // content is a plain field, not LiveData, so its display text is refreshed only when
            // the view model is replaced or on a full rebind, never by an observed change.
            if ((dirtyFlags & 0x300L) != 0L) {
                CustomActionContent viewModelContent;
                if (viewModel != null) {
                    viewModelContent = viewModel.content;
                } else {
                    viewModelContent = null;
                }
                if (viewModelContent != null) {
                    viewModelContentDisplayText = viewModelContent.displayText;
                } else {
                    viewModelContentDisplayText = null;
                }
            } else {
                viewModelContentDisplayText = null;
            }

            long dirtyFlagsFor5 = dirtyFlags & 0x380L;
            if (dirtyFlagsFor5 != 0L) {
                androidx.lifecycle.LiveData viewModelIsEditable;
                if (viewModel != null) {
                    viewModelIsEditable = viewModel.isEditable;
                } else {
                    viewModelIsEditable = null;
                }
                updateLiveDataRegistration(7, viewModelIsEditable);
                viewModelIsEditableGetValueBoolean = safeUnbox(
                        viewModelIsEditable != null ? (java.lang.Boolean) viewModelIsEditable.getValue() : null);
                // Bit 0x2000 records that isEditable was re-read and is true, for the date picker
                // block below; 0x1000 marks false.
                if (dirtyFlagsFor5 != 0L) {
                    if (viewModelIsEditableGetValueBoolean) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
            } else {
                viewModelIsEditableGetValueBoolean = false;
            }
        } else {
            viewModelDigitsPojoGet = null;
            actionButtonViewVISIBLEViewGONE = 0;
            viewModelIsEditableGetValueBoolean = false;
            titleLayoutVISIBLEViewGONE = 0;
            hintLayoutVISIBLEViewGONE = 0;
            viewModelInputTypePojoGet = 0;
            viewModelMaxLinesPojoGet = 0;
            viewModelIsFocusableGetValueBoolean = false;
            viewModelTextPojoGet = null;
            viewModelContentDisplayText = null;
        }

        // The date picker listener is reused and only attached while the input is editable.
        DatePickerClickListener viewModelDatePickerClickListener;
        // Needs both the editable-true bit and a view model; the listener object survives across
        // passes and just receives the current view model.
        if ((dirtyFlags & 0x2000L) != 0L && viewModel != null) {
            viewModelDatePickerClickListener = this.dateClickListener;
            if (viewModelDatePickerClickListener == null) {
                viewModelDatePickerClickListener = new DatePickerClickListener();
                this.dateClickListener = viewModelDatePickerClickListener;
            }
            viewModelDatePickerClickListener.viewModel = viewModel;
        } else {
            viewModelDatePickerClickListener = null;
        }
        long dirtyFlagsForEditable = dirtyFlags & 0x380L;
        // Keeps the listener only when isEditable was re-read this pass and is true; otherwise
        // null goes to the click-listener update below.
        if (dirtyFlagsForEditable == 0L || !viewModelIsEditableGetValueBoolean) {
            viewModelDatePickerClickListener = null;
        }

        if ((dirtyFlags & 0x304L) != 0L) {
            this.actionButton.setVisibility(actionButtonViewVISIBLEViewGONE);
        }

        // Both layouts carry the same hint, so whichever one is visible shows the content's
        // display text.
        if ((dirtyFlags & 0x300L) != 0L) {
            this.titleLayout.setHint(viewModelContentDisplayText);
            this.hintLayout.setHint(viewModelContentDisplayText);
        }

        if ((dirtyFlags & 0x302L) != 0L) {
            this.titleLayout.setVisibility(titleLayoutVISIBLEViewGONE);
            this.hintLayout.setVisibility(hintLayoutVISIBLEViewGONE);
        }

        if ((0x340L & dirtyFlags) != 0L) {
            // Both editors receive the same text value, null included.
            BindingAdapters.setText(this.dropdownView, viewModelTextPojoGet);
            BindingAdapters.setText(this.inputView, viewModelTextPojoGet);
        }

        if ((0x200L & dirtyFlags) != 0L) {
            // Runs only on a full rebind, since 0x200 comes only from invalidateAll.
            BindingAdapters.setTextWatcher(this.dropdownView, null, dropdownTextWatcher);
            BindingAdapters.setTextWatcher(this.inputView, null, editTextWatcher);
        }

        // setInputType is applied only when the build SDK level is at least 3.
        if ((dirtyFlags & 0x310L) != 0L && ViewDataBinding.getBuildSdkInt() >= 3) {
            this.inputView.setInputType(viewModelInputTypePojoGet);
        }

        if ((dirtyFlags & 0x301L) != 0L) {
            TextInputEditText inputViewLocal = this.inputView;
            // A non-null digits string limits typing to its characters; a null one removes only a
            // DigitsKeyListener, leaving any other key listener in place.
            if (viewModelDigitsPojoGet != null) {
                inputViewLocal.setKeyListener(DigitsKeyListener.getInstance(viewModelDigitsPojoGet));
            } else if (inputViewLocal.getKeyListener() instanceof DigitsKeyListener) {
                inputViewLocal.setKeyListener(null);
            }
        }

        if ((0x320L & dirtyFlags) != 0L) {
            this.inputView.setMaxLines(viewModelMaxLinesPojoGet);
        }

        if ((dirtyFlags & 0x308L) != 0L) {
            // Both focus flags follow one value, so a non-focusable field also can't take focus by
            // touch.
            this.inputView.setFocusable(viewModelIsFocusableGetValueBoolean);
            this.inputView.setFocusableInTouchMode(viewModelIsFocusableGetValueBoolean);
        }

        // Runs whenever isEditable was re-read, passing the listener (null unless editable)
        // together with the flag.
        if (dirtyFlagsForEditable != 0L) {
            BindingAdapters.setClickListener(this.inputView,
                    viewModelDatePickerClickListener,
                    viewModelIsEditableGetValueBoolean);
        }
    }

    public CustomActionInputBinding(
            Object bindingComponent,
            View view,
            MaterialButton actionButtonValue,
            TextInputLayout titleLayoutValue,
            AutoCompleteTextView dropdownViewValue,
            ConstraintLayout rootLayoutValue,
            TextInputEditText inputViewValue,
            TextInputLayout hintLayoutValue) {
        // 8 is the number of observable local fields, matching ids 0 to 7 in onFieldChange.
        super(bindingComponent, view, 8);
        this.actionButton = actionButtonValue;
        this.titleLayout = titleLayoutValue;
        this.dropdownView = dropdownViewValue;
        this.rootLayout = rootLayoutValue;
        this.inputView = inputViewValue;
        this.hintLayout = hintLayoutValue;
    }

    // The each-time rows of InventoryRecyclerAdapter (kind 7) name the input's views this way.

    /** The typed value (quantity or text) of the each-time input. */
    public TextInputLayout getEdittextQuantity() {
        // The hint layout is VISIBLE only when isLayoutVisible is false or null.
        return hintLayout;
    }

    /** The drop-down of a select-type each-time input. */
    public AutoCompleteTextView getSelectInput() {
        return dropdownView;
    }

    /** The view the place list pops up under. */
    public TextInputLayout getPlaceAnchor() {
        // titleLayout is VISIBLE only when isLayoutVisible is true.
        return titleLayout;
    }

    /** The button that opens the place list. */
    public MaterialButton getPlaceButton() {
        // VISIBLE only when isButtonVisible holds true.
        return actionButton;
    }
}
