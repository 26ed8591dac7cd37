package app.inventory.labels;

import android.net.Uri;

import androidx.core.content.FileProvider;

import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.consecutive_registration.ConsecutiveRegistrationScanActivity;
import com.norvirix.twics.inventorymanager.ui.consecutive_registration.ConsecutiveRegistrationScanViewModel;

import java.io.File;
import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Click on the stock form's thumbnail (kind 0): takes a new photo of that code, as the screen's take-photo action
 * does for the current code (a fresh photo file replaces the old one, then the camera opens on it).
 */
public final class ThumbnailClick extends Lambda implements Function0 {
    public final ConsecutiveRegistrationScanViewModel model;
    public final String commonId;
    public final int kind;

    public ThumbnailClick(ConsecutiveRegistrationScanViewModel model, String commonId, int kind) {
        super(0);
        this.model = model;
        this.commonId = commonId;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (!(model.getContext() instanceof ConsecutiveRegistrationScanActivity)) {
            return Unit.INSTANCE;
        }
        ConsecutiveRegistrationScanActivity activity = (ConsecutiveRegistrationScanActivity) model.getContext();
        File file;
        try {
            file = Stock.createTempPhotoFile(activity);
        } catch (IOException e) {
            return Unit.INSTANCE;
        }
        model.replacePhoto(file, commonId);
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        activity.takePictureLauncher.launch(uri);
        return Unit.INSTANCE;
    }
}
