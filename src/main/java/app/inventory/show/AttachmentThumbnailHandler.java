package app.inventory.show;

import app.databinding.ImageBindingBase;
import app.databinding.InventoryCardBindingBase;
import app.databinding.InventoryEditItemBindingBase;

import app.handlers.SubscriptionHandler;

import app.inventory.edit.AttachmentGalleryHolder;

import app.util.ClickUtils;

import android.graphics.Bitmap;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.norvirix.twics.inventorymanager.model.InventoryAttachment;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;

import d0.L_2;

import e1.J_2;
import e1.O_2;
import e1.P_2;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Multi-purpose Function1; kind chooses what holder, owner, itemBinding and item mean, and
 * position is an index or a width.
 */
public final class AttachmentThumbnailHandler extends Lambda implements Function1 {
    public final int kind;
    public final Object holder;
    public final Object owner;
    public final int position;
    public final Object itemBinding;
    public final Object item;

    public AttachmentThumbnailHandler(int position, int kind, Object holder, Object owner, Object itemBinding, Object item) {
        super(1);
        this.kind = kind;
        this.holder = holder;
        this.owner = owner;
        this.position = position;
        this.itemBinding = itemBinding;
        this.item = item;
    }

    @Override
    public final Object invoke(Object obj) {
        Object unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                AttachmentListHolder attachmentListHolder = (AttachmentListHolder) this.holder;
                // Clears every selection marker before marking the tapped one, so exactly one
                // thumbnail shows as selected.
                Iterator it = attachmentListHolder.thumbnails.iterator();
                while (it.hasNext()) {
                    ((ImageBindingBase) it.next()).thumbnailImageSelected.setVisibility(8);
                }
                InventoryShowAdapter inventoryShowAdapter = (InventoryShowAdapter) this.owner;
                // Remembers the tapped index so the selection survives a rebind.
                inventoryShowAdapter.viewModel.selectedAttachmentIndex = this.position;
                ((ImageBindingBase) this.itemBinding).thumbnailImageSelected.setVisibility(0);
                InventoryAttachment inventoryAttachment = (InventoryAttachment) this.item;
                InventoryCardBindingBase cardBinding = attachmentListHolder.binding;
                // PDFs load from their rendered bitmap, other attachments from their URL; both go
                // through the same image request into the main photo.
                if (inventoryAttachment.isPdf()) {
                    AppCompatImageView photo = cardBinding.photo;
                    Bitmap pdfImageBitmap = inventoryAttachment.getPdfImageBitmap();
                    coil.ImageLoader imageLoader = coil.Coil.imageLoader(photo.getContext());
                    coil.request.ImageRequest.Builder request = new coil.request.ImageRequest.Builder(photo.getContext());
                    request.data(pdfImageBitmap);
                    request.target(photo);
                    imageLoader.enqueue(request.build());
                } else {
                    AppCompatImageView photo = cardBinding.photo;
                    String url = inventoryAttachment.getUrl();
                    coil.ImageLoader imageLoader = coil.Coil.imageLoader(photo.getContext());
                    coil.request.ImageRequest.Builder request = new coil.request.ImageRequest.Builder(photo.getContext());
                    request.data(url);
                    request.target(photo);
                    imageLoader.enqueue(request.build());
                }
                // The photo's click handler is rebound on each selection so it acts on the
                // currently shown attachment.
                ClickUtils.setOnClick(cardBinding.photo, new SubscriptionHandler(3, inventoryShowAdapter, inventoryAttachment));
                return unit;
            case 1:
                O_2 placementScope = (O_2) obj;
                // Placement pass: placeables and yPositions are parallel arrays, so yPositions
                // must be at least as long as placeables.
                P_2[] placeables = (P_2[]) this.holder;
                int[] yPositions = (int[]) this.item;
                d0.r_2 columnPolicy = (d0.r_2) this.owner;
                int length = placeables.length;
                int index = 0;
                int placeIndex = 0;
                while (index < length) {
                    P_2 placeable = placeables[index];
                    Intrinsics.checkNotNull(placeable);
                    J_2 measureScope = (J_2) this.itemBinding;
                    Object parentDataValue = placeable.C();
                    L_2 parentData = parentDataValue instanceof L_2 ? (L_2) parentDataValue : null;
                    B1.k_2 layoutDirection = measureScope.getLayoutDirection();
                    d0.u_2 alignment = null;
                    if (parentData != null) {
                        alignment = parentData.c;
                    }
                    int width = this.position;
                    // Horizontal offset within the available width. A child's own alignment wins;
                    // otherwise the shared horizontal alignment is used. Example: width 100, child
                    // 40 wide, so 60 free space is split by that alignment.
                    int x = alignment != null ? alignment.a(width - placeable.W, layoutDirection) : columnPolicy.b.a(0, width - placeable.W, layoutDirection);
                    int y = yPositions[placeIndex];
                    O_2.d(placementScope, placeable, x, y);
                    index++;
                    placeIndex++;
                }
                return unit;
            default:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                AttachmentGalleryHolder attachmentGalleryHolder = (AttachmentGalleryHolder) this.holder;
                Iterator it2 = attachmentGalleryHolder.thumbnails.iterator();
                while (it2.hasNext()) {
                    ((ImageBindingBase) it2.next()).thumbnailImageSelected.setVisibility(8);
                }
                ((InventoryEditViewModel) this.owner).selectedAttachmentIndex = this.position;
                ((ImageBindingBase) this.itemBinding).thumbnailImageSelected.setVisibility(0);
                InventoryEditItemBindingBase inventoryEditItemBindingBase = attachmentGalleryHolder.binding;
                // In edit mode a selected existing attachment can be deleted but not replaced.
                inventoryEditItemBindingBase.changePhotoButton.setEnabled(false);
                inventoryEditItemBindingBase.deleteButton.setEnabled(true);
                InventoryAttachment inventoryAttachment2 = (InventoryAttachment) this.item;
                if (inventoryAttachment2.isPdf()) {
                    inventoryEditItemBindingBase.photo.setImageBitmap(inventoryAttachment2.getPdfImageBitmap());
                } else {
                    AppCompatImageView photo = inventoryEditItemBindingBase.photo;
                    String url = inventoryAttachment2.getUrl();
                    coil.ImageLoader imageLoader = coil.Coil.imageLoader(photo.getContext());
                    coil.request.ImageRequest.Builder request = new coil.request.ImageRequest.Builder(photo.getContext());
                    request.data(url);
                    request.target(photo);
                    imageLoader.enqueue(request.build());
                }
                return unit;
        }
    }
}
