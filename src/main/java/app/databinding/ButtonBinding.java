/*
 * Binds a bulk-operation confirm layout (a toolbar, a list and a button row) to a
 * BulkOperationConfirmViewModel. The view model's titleText LiveData drives the action button's
 * label and text color. Two reusable click listeners route taps on the button container and on the
 * action button to the view model's finish and save requests. Dirty bit 0x1 marks a title change
 * reported by onFieldChange and 0x4 a full invalidate; masks 0x7 and 0x6 decide which views a pass
 * rewrites.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import ui.view.effects.BindingAdapters;
import app.bulkoperation.BulkOperationConfirmViewModel;
import com.norvirix.twics.inventorymanager.R;

public final class ButtonBinding extends RecyclerToolbarBinding5 {

    /**
     * View IDs for the toolbar (slot 3) and the RecyclerView (slot 4), views that have IDs but no
     * expressions.
     */
    public static final SparseIntArray sparseViewIds = new SparseIntArray();
    static {
        sparseViewIds.put(2131297751, 3);
        sparseViewIds.put(2131297428, 4);
    }


    /**
     * firstClickListener holds the finish-request listener and secondClickListener the
     * save-request listener. Each is made on the first pass that has a view model and is reused
     * after that, with only its viewModel field replaced.
     */
    public SecondActionClickListener firstClickListener;
    public FirstActionClickListener secondClickListener;


    public long mDirtyFlags = -1L;

    public final LinearLayout buttonContainer;

    public final MaterialButton actionButton;
    public ButtonBinding(View root) {
        this(null, root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 5, null, sparseViewIds));

    }
    private ButtonBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[4], (MaterialButton) bindings[1], (MaterialToolbar) bindings[3]);
        // actionButton and confirmationButton name the same MaterialButton, from slot 1.
        this.actionButton = this.confirmationButton;
        ((LinearLayout) bindings[0]).setTag(null);
        this.buttonContainer = (LinearLayout) bindings[2];
        this.buttonContainer.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelTitleText((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitleText(androidx.lifecycle.MutableLiveData ViewModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelTitleTextValue = null;
        androidx.lifecycle.LiveData viewModelTitleText = null;
        SecondActionClickListener viewModelOnFinishRequest = null;
        boolean viewModelTitleTextValueIsEmpty = false;
        int buttonTextColor = 0;
        FirstActionClickListener viewModelOnSaveRequest = null;
        BulkOperationConfirmViewModel viewModel = this.viewModel;
        String buttonText = null;

        // 0x7 covers a title change, bit 0x2 and a full invalidate. A null view model leaves the
        // title null, so the pass shows the fallback label.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    viewModelTitleText = viewModel.titleText;
                }
            updateLiveDataRegistration(0, viewModelTitleText);


                if (viewModelTitleText != null) {
                    viewModelTitleTextValue = (String) viewModelTitleText.getValue();
                }


                // A null title counts as empty: null and "" both give true, while "Box 3" gives
                // false.
                viewModelTitleTextValueIsEmpty = (viewModelTitleTextValue != null ? viewModelTitleTextValue.length() : 0) == 0;
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelTitleTextValueIsEmpty) {
                        dirtyFlags |= 0x50L;
                }
                else {
                        dirtyFlags |= 0x28L;
                }
            }


                // Empty titles get button_button_text_color and other titles get
                // stock_form_focused_border_2, resolved through the button's context.
                buttonTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(actionButton, viewModelTitleTextValueIsEmpty ? R.color.button_button_text_color : R.color.stock_form_focused_border_2);

            // This is checked against 0x6, not 0x7, so a title change alone never touches the
            // listeners. Without a view model both listeners stay null, and null is what
            // bindClickHandler receives.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                // listeners are created once and reused
                viewModelOnFinishRequest = firstClickListener;
                if (viewModelOnFinishRequest == null) {
                    viewModelOnFinishRequest = new SecondActionClickListener();
                    firstClickListener = viewModelOnFinishRequest;
                }
                viewModelOnFinishRequest.viewModel = viewModel;
                viewModelOnSaveRequest = secondClickListener;
                if (viewModelOnSaveRequest == null) {
                    viewModelOnSaveRequest = new FirstActionClickListener();
                    secondClickListener = viewModelOnSaveRequest;
                }
                viewModelOnSaveRequest.viewModel = viewModel;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // an empty title falls back to a fixed button label
            buttonText = viewModelTitleTextValueIsEmpty ? actionButton.getResources().getString(2131886214) : viewModelTitleTextValue;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Taps on the container go to the finish listener, and taps on the action button go to
            // the save listener.
            BindingAdapters.bindClickHandler(this.buttonContainer, viewModelOnFinishRequest);
            BindingAdapters.bindClickHandler(this.actionButton, viewModelOnSaveRequest);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Label and color are written in the same step, so the color always matches whichever
            // of the fallback label or the title is showing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, buttonText);
            this.actionButton.setTextColor(buttonTextColor);
        }
    }
}
