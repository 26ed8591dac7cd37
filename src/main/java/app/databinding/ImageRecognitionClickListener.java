/*
 * On every click, sets the view model's triggerClickEvent to true. viewModel must be assigned
 * beforehand, because onClick uses it without a null check.
 */
package app.databinding;

import android.view.View;

import com.norvirix.twics.inventorymanager.ui.imagerecognition.ImageRecognitionMlViewModel;

public final class ImageRecognitionClickListener implements android.view.View.OnClickListener{
    public ImageRecognitionMlViewModel viewModel;

    @Override
    public void onClick(View view) {
        viewModel.triggerClickEvent.setValue(Boolean.TRUE);
    }
}
