/*
 * Callback whose kind picks what invoke does with its five untyped fields, cast per branch. Kind 0
 * selects the first attachment slot of a show card. It hides all selection markers, records index
 * 0, marks the slot and loads the image held in imageRef through Coil. It gives the photo a
 * file-opening click only when stateRef holds a file. Kinds 1 to 3 hand the call to
 * ComposeLibraryBranches. The five-argument constructor fixes kind 4, whose default branch does
 * the same selection for the edit gallery's first slot and sets that slot's buttons.
 */
package app.inventory.show;

import app.databinding.ImageBindingBase;
import app.databinding.InventoryCardBindingBase;
import app.databinding.InventoryEditItemBindingBase;

import android.graphics.Bitmap;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.window.PopupLayout;

import app.inventory.edit.AttachmentGalleryHolder;

import app.concurrent.BindingAdapters;
import app.ui.ClickUtils;

import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;



import java.util.Iterator;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import kotlin.Unit;

public final class InventoryEditHandler extends Lambda implements Function1 {
    public final int kind;
    public final Object holder;
    public final Object owner;
    public final Object itemBinding;
    /**
     * In kind 0 and in the gallery branch, imageRef and stateRef are Refs whose elements are read
     * at call time. stateRef holds a File ref in kind 0 but a BooleanRef in the gallery branch.
     */
    public final Object imageRef;
    public final Object stateRef;

    public InventoryEditHandler(Object holder, Object owner, Object itemBinding, Object imageRef, Object stateRef, int kind) {
        super(1);
        this.kind = kind;
        this.holder = holder;
        this.owner = owner;
        this.itemBinding = itemBinding;
        this.imageRef = imageRef;
        this.stateRef = stateRef;
    }

    /**
     * booleanRef is stored as stateRef and objectRef as imageRef, the reverse of their parameter
     * order.
     */
    public InventoryEditHandler(AttachmentGalleryHolder attachmentGalleryHolder, InventoryEditViewModel inventoryEditViewModel, ImageBindingBase imageBindingBase, Ref.BooleanRef booleanRef, Ref.ObjectRef objectRef) {
        super(1);
        this.kind = 4;
        this.holder = attachmentGalleryHolder;
        this.owner = inventoryEditViewModel;
        this.itemBinding = imageBindingBase;
        this.stateRef = booleanRef;
        this.imageRef = objectRef;
    }

    @Override
    public final Object invoke(Object obj) {
        Object unit = Unit.INSTANCE;
        // Fields are copied to locals once so each branch can cast them to its own types.
        Object stateRef = this.stateRef;
        Object imageRef = this.imageRef;
        Object itemBinding = this.itemBinding;
        Object owner = this.owner;
        Object holder = this.holder;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                AttachmentListHolder attachmentListHolder = (AttachmentListHolder) holder;
                Iterator it = attachmentListHolder.thumbnails.iterator();
                while (it.hasNext()) {
                    ((ImageBindingBase) it.next()).thumbnailImageSelected.setVisibility(8);
                }
                InventoryShowAdapter inventoryShowAdapter = (InventoryShowAdapter) owner;
                // The first slot always stores index 0, whatever the thumbnail's place in the
                // list.
                inventoryShowAdapter.viewModel.selectedAttachmentIndex = 0;
                ((ImageBindingBase) itemBinding).thumbnailImageSelected.setVisibility(0);
                InventoryCardBindingBase cardBinding = attachmentListHolder.binding;
                AppCompatImageView photo = cardBinding.photo;
                // Coil accepts whatever object element holds as its data.
                Object image = ((Ref.ObjectRef) imageRef).element;
                coil.ImageLoader imageLoader = coil.Coil.imageLoader(photo.getContext());
                coil.request.ImageRequest.Builder request = new coil.request.ImageRequest.Builder(photo.getContext());
                request.data(image);
                request.target(photo);
                imageLoader.enqueue(request.build());
                Ref.ObjectRef fileRef = (Ref.ObjectRef) stateRef;
                // With no file to open, the photo's click listener is set to null instead of a
                // FileUriClickHandler.
                if (fileRef.element == null) {
                    BindingAdapters.setClickListener(cardBinding.photo, null);
                    return unit;
                }
                ClickUtils.setOnClick(cardBinding.photo, new FileUriClickHandler(inventoryShowAdapter, fileRef, 1));
                return unit;
            case 1:
                // Popup's DisposableEffect (Compose library): shows the window, applies the
                // parameters and returns the disposal handle.
                return ComposeLibraryBranches.popupEffect(obj, holder, owner, itemBinding, imageRef, stateRef);
            case 2:
                // The text field cursor's drawWithContent (Compose library).
                ComposeLibraryBranches.drawCursor(obj, holder, owner, itemBinding, imageRef, stateRef);
                return unit;
            case 3:
                // The legacy text input adapter's startInput (Compose library).
                ComposeLibraryBranches.startInput(obj, owner, holder, itemBinding, imageRef, stateRef);
                return unit;
            default:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                AttachmentGalleryHolder attachmentGalleryHolder = (AttachmentGalleryHolder) holder;
                Iterator it2 = attachmentGalleryHolder.thumbnails.iterator();
                while (it2.hasNext()) {
                    ((ImageBindingBase) it2.next()).thumbnailImageSelected.setVisibility(8);
                }
                ((InventoryEditViewModel) owner).selectedIndex = 0;
                ((ImageBindingBase) itemBinding).thumbnailImageSelected.setVisibility(0);
                InventoryEditItemBindingBase inventoryEditItemBindingBase = attachmentGalleryHolder.binding;
                // The other gallery slots disable change and enable delete. This slot instead
                // allows changing the photo and enables delete only when the BooleanRef is true.
                inventoryEditItemBindingBase.changePhotoButton.setEnabled(true);
                inventoryEditItemBindingBase.deleteButton.setEnabled(((Ref.BooleanRef) stateRef).element);
                // The bitmap is set directly, without Coil, so it appears at once.
                inventoryEditItemBindingBase.photo.setImageBitmap((Bitmap) ((Ref.ObjectRef) imageRef).element);
                return unit;
        }
    }
}
