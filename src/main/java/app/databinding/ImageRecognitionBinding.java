/*
 * Binds the image-recognition screen to ImageRecognitionMlViewModel. executeBindings observes the
 * view model's attributesLoaded LiveData and, depending on whether its Uri value is null, shows or
 * hides findTextButton, recolors buttonAddImage and enables or disables the pick-image tap on
 * topLayout. Two listener wrappers are created once and then reused, with only their viewModel
 * field updated on each bind. A change to attributesLoaded arrives through onFieldChange slot 0,
 * sets bit 0x1 and leads to another executeBindings; invalidateAll sets 0x4 to redo everything.
 */
package app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.appbar.MaterialToolbar;
import com.norvirix.twics.inventorymanager.ui.imagerecognition.ImageRecognitionMlViewModel;
import com.norvirix.twics.inventorymanager.view.BlinkingTextView;
import com.norvirix.twics.inventorymanager.view.ImageRecognitionAnnotationCanvas;
import com.norvirix.twics.inventorymanager.view.OcrImageView;

import ui.view.effects.BindingAdapters;

public final class ImageRecognitionBinding extends OcrAnnotationBinding {

    public long dirtyFlags;
    public ImageRecognitionFlagClickListener flagClickListener;
    public ImageRecognitionClickListener clickListener;

    public ImageRecognitionBinding(Object componentTag, View rootView, OcrImageView findTextButton, ImageRecognitionAnnotationCanvas editingView, RelativeLayout constraintRoot, TextView buttonAddImage, LinearLayout rootLayout, LinearLayout topLayout, BlinkingTextView textView5, MaterialToolbar buttonCameraActivity) {
        super(componentTag, rootView, findTextButton, editingView, constraintRoot, buttonAddImage, rootLayout, topLayout, textView5, buttonCameraActivity);
        // Stores the views in this class's own fields as well, which executeBindings then reads.
        this.findTextButton = findTextButton;
        this.buttonAddImage = buttonAddImage;
        this.rootLayout = rootLayout;
        this.topLayout = topLayout;
    }

    /** The views this layout binds by these names (passed to the base in the same order). */
    public final OcrImageView findTextButton;
    public final TextView buttonAddImage;
    public final LinearLayout rootLayout;
    public final LinearLayout topLayout;

    /**
     * Pairs view ids that carry no binding expressions with their indexes 5 to 13 in the bindings
     * array.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(com.norvirix.twics.inventorymanager.R.id.constraintList, 5);
        VIEWS_WITH_IDS.put(com.norvirix.twics.inventorymanager.R.id.imageButtonModel, 6);
        VIEWS_WITH_IDS.put(com.norvirix.twics.inventorymanager.R.id.imageButtonCamera, 7);
        VIEWS_WITH_IDS.put(com.norvirix.twics.inventorymanager.R.id.guideLeft, 8);
        VIEWS_WITH_IDS.put(com.norvirix.twics.inventorymanager.R.id.containerButton1, 9);
        VIEWS_WITH_IDS.put(com.norvirix.twics.inventorymanager.R.id.aspectOptions, 10);
        VIEWS_WITH_IDS.put(com.norvirix.twics.inventorymanager.R.id.bottomLayout, 11);
        VIEWS_WITH_IDS.put(com.norvirix.twics.inventorymanager.R.id._all, 12);
        VIEWS_WITH_IDS.put(com.norvirix.twics.inventorymanager.R.id.bottomNavigationLayout, 13);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so changes made during the bind set new
            // bits rather than vanish.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ImageRecognitionMlViewModel viewModel = this.viewModel;
        long viewModelFlags = dirtyFlags & 0x7L;
        ImageRecognitionClickListener viewModelWrapperModelPickImage = null;
        Uri viewModelAttributesLoadedValue = null;
        int viewModelAttributesLoadedNullInt = 0;
        ImageRecognitionFlagClickListener viewModelFlagClickListenerWrapper;
        int buttonAddImageTextColor;
        boolean viewModelAttributesLoadedNotNull;
        if (viewModelFlags != 0) {
            // The root-layout listener depends only on bits 0x2 and 0x4, not on a LiveData change
            // (0x1); with a null view model the wrapper stays null and the listener is cleared
            // below.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                viewModelFlagClickListenerWrapper = flagClickListener;
                if (viewModelFlagClickListenerWrapper == null) {
                    // Created on first need and kept in the field, so later rebinds reuse one
                    // wrapper and only point it at the current view model.
                    viewModelFlagClickListenerWrapper = new ImageRecognitionFlagClickListener();
                    flagClickListener = viewModelFlagClickListenerWrapper;
                }
                viewModelFlagClickListenerWrapper.viewModel = viewModel;
            } else {
                viewModelFlagClickListenerWrapper = null;
            }
            androidx.lifecycle.LiveData viewModelAttributesLoadedLiveData;
            if (viewModel != null) {
                viewModelAttributesLoadedLiveData = viewModel.attributesLoaded;
                viewModelWrapperModelPickImage = clickListener;
                if (viewModelWrapperModelPickImage == null) {
                    viewModelWrapperModelPickImage = new ImageRecognitionClickListener();
                    clickListener = viewModelWrapperModelPickImage;
                }
                viewModelWrapperModelPickImage.viewModel = viewModel;
            } else {
                viewModelAttributesLoadedLiveData = null;
                viewModelWrapperModelPickImage = null;
            }
            // Registers slot 0 for the current LiveData, replacing any earlier one or stopping
            // observation when null, so its updates reach onFieldChange with localFieldId 0.
            updateLiveDataRegistration(0, viewModelAttributesLoadedLiveData);

            if (viewModelAttributesLoadedLiveData != null) {
                viewModelAttributesLoadedValue = (Uri) viewModelAttributesLoadedLiveData.getValue();
            }
            // Example: with no Uri loaded (value null), findTextButton gets visibility 8
            // (View.GONE), buttonAddImage gets the first color resource and the topLayout tap is
            // disabled; a non-null Uri gives visibility 0 (View.VISIBLE), the second color and an
            // enabled tap.
            boolean viewModelAttributesLoadedNull = viewModelAttributesLoadedValue == null;
            if (viewModelFlags != 0) {
                dirtyFlags |= viewModelAttributesLoadedNull ? 336L : 168L;
            }
            buttonAddImageTextColor = ViewDataBinding.getColorFromResource(buttonAddImage, viewModelAttributesLoadedNull ? 2131099722 : 2131100622);
            viewModelAttributesLoadedNotNull = !viewModelAttributesLoadedNull;
            if (viewModelAttributesLoadedNull) {
                viewModelAttributesLoadedNullInt = 8;
            }
        } else {
            viewModelFlagClickListenerWrapper = null;
            viewModelAttributesLoadedNotNull = false;
            buttonAddImageTextColor = 0;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.findTextButton.setVisibility(viewModelAttributesLoadedNullInt);
            this.buttonAddImage.setTextColor(buttonAddImageTextColor);
            // The adapter sets the listener and then the clickable flag, so topLayout responds
            // only while a Uri is loaded.
            ViewBindingAdapter.setOnClick(this.topLayout, viewModelWrapperModelPickImage, viewModelAttributesLoadedNotNull);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setClickListener(this.rootLayout, viewModelFlagClickListenerWrapper);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x4 alone passes both tests in executeBindings (0x7 and 0x6), so the next bind
            // refreshes every view.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAttributesLoaded((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelAttributesLoaded(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        // fieldId 0 is the whole-object change a LiveData reports, and other ids are ignored;
        // returning true makes the library request a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }
}
