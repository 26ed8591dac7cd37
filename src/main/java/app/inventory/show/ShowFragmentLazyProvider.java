/*
 * Zero-argument lambda bound to an AttachmentPreviewFragment, whose kind chooses what it produces.
 * Kind 0 reads the INVENTORY_ATTACHMENT parcelable from the fragment arguments. Kind 1 decodes the
 * image at THUMBNAIL_IMAGE_URI into a bitmap. Any other kind fetches ShowFragmentViewModel from
 * the fragment's ViewModelStore. Kinds 0 and 1 return null when the arguments or the needed
 * entries are missing, and each invoke recomputes its result.
 */
package app.inventory.show;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.norvirix.twics.inventorymanager.model.InventoryAttachment;

import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import guide.GuideHelper;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

import app.device.AppUtils;

import java.io.File;

public final class ShowFragmentLazyProvider extends Lambda implements Function0 {
    public final int kind;
    public final AttachmentPreviewFragment fragment;

    public ShowFragmentLazyProvider(AttachmentPreviewFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int which = this.kind;

        if (which != 0) {
            if (which != 1) {
                AttachmentPreviewFragment owner = this.fragment;
                ViewModelProvider.Factory viewModelStore = owner.getDefaultViewModelProviderFactory();
                ViewModelStore factory = owner.getViewModelStore();
                CreationExtras extras = owner.getDefaultViewModelCreationExtras();
                ViewModelProvider provider = new ViewModelProvider(factory, viewModelStore, extras);
                KClass modelClass = Reflection.getOrCreateKotlinClass(ShowFragmentViewModel.class);
                String qualifiedName = modelClass.getQualifiedName();
                // getQualifiedName is null for local and anonymous classes, which cannot be stored
                // under a named key.
                if (qualifiedName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels".toString());
                }

                // This key has the same form that ViewModelProvider.get(Class) builds, so this
                // returns the same instance as any other default lookup of ShowFragmentViewModel
                // in this store.
                String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName);
                return provider.get(key, ShowFragmentViewModel.class);
            }

            AttachmentPreviewFragment owner = this.fragment;
            Bundle arguments = owner.getArguments();
            if (arguments != null) {
                Uri uri = (Uri) GuideHelper.getParcelable(arguments, "THUMBNAIL_IMAGE_URI", Uri.class);
                if (uri != null) {
                    if (uri.getPath() != null) {
                        String path = uri.getPath();
                        File file = new File(path);
                        // The bitmap is bounded to a square of 80% of the screen width: a
                        // 1080-pixel-wide screen gives 864 by 864. A URI without a path falls
                        // through to null.
                        int size = (int) (AppUtils.getScreenSize(owner.requireContext()).x * 0.8);
                        Bitmap bitmap = AppUtils.decodeScaledBitmapFromLambda(size, size, file.getAbsolutePath());
                        return bitmap;
                    }
                }
            }

            return null;
        } else {
            AttachmentPreviewFragment owner = this.fragment;
            Bundle arguments = owner.getArguments();
            if (arguments != null) {
                InventoryAttachment attachment = (InventoryAttachment) GuideHelper.getParcelable(arguments, "INVENTORY_ATTACHMENT", InventoryAttachment.class);
                return attachment;
            } else {
                return null;
            }
        }
    }
}
