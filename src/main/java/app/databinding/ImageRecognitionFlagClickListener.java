/*
 * On every click, sets the view model's flagClickEvent to true. viewModel must be assigned
 * beforehand, because onClick uses it without a null check.
 */
package app.databinding;

import android.view.View;

import com.norvirix.twics.inventorymanager.ui.imagerecognition.ImageRecognitionMlViewModel;

public final class ImageRecognitionFlagClickListener implements android.view.View.OnClickListener{
    public ImageRecognitionMlViewModel viewModel;

    @Override
    public void onClick(View view) {
        viewModel.flagClickEvent.setValue(Boolean.TRUE);
    }
}
