/*
 * Thumbnail and layout callback whose int kind picks one of three branches, with the untyped
 * fields cast differently in each. Kind 0 handles a tap on a thumbnail in a show card. It hides
 * every selection marker in the holder's list, stores the position in the adapter's view model,
 * marks the tapped thumbnail, loads the attachment into the card photo through Coil and rebinds
 * the photo's click. Kind 1 places Compose children of a column at given heights. Any other kind
 * repeats the tap flow for the edit gallery and also toggles its change and delete buttons.
 */
package app.inventory.show;

import app.databinding.ImageBindingBase;
import app.databinding.InventoryCardBindingBase;
import app.databinding.InventoryEditItemBindingBase;

import app.handlers.SubscriptionHandler;

import app.inventory.edit.AttachmentGalleryHolder;

import app.ui.ClickUtils;

import android.graphics.Bitmap;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.norvirix.twics.inventorymanager.model.InventoryAttachment;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;

import androidx.compose.foundation.layout.RowColumnParentData;

import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.foundation.layout.CrossAxisAlignment;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class AttachmentThumbnailHandler extends Lambda implements Function1 {
    public final int kind;
    /**
     * Typed as Object because each branch casts it differently. In kind 1, holder is the Placeable
     * array, owner the horizontal alignment, itemBinding the MeasureScope, item the y offsets and
     * position the column width.
     */
    public final Object holder;
    public final Object owner;
    public final int position;
    public final Object itemBinding;
    public final Object item;

    /**
     * Parameters come in a different order from the fields, position first and then kind, and
     * callers must keep that order.
     */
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
                // Throws NullPointerException when the clicked view is null, before any state
                // changes.
                Intrinsics.checkNotNullParameter((View) obj, "it");
                AttachmentListHolder attachmentListHolder = (AttachmentListHolder) this.holder;
                // Every marker is hidden first (8 is View.GONE) and only then the tapped one is
                // shown (0 is View.VISIBLE), so only the tapped thumbnail's marker is left
                // showing.
                Iterator it = attachmentListHolder.thumbnails.iterator();
                while (it.hasNext()) {
                    ((ImageBindingBase) it.next()).thumbnailImageSelected.setVisibility(8);
                }
                InventoryShowAdapter inventoryShowAdapter = (InventoryShowAdapter) this.owner;
                inventoryShowAdapter.viewModel.displayMode = this.position;
                ((ImageBindingBase) this.itemBinding).thumbnailImageSelected.setVisibility(0);
                InventoryAttachment inventoryAttachment = (InventoryAttachment) this.item;
                InventoryCardBindingBase cardBinding = attachmentListHolder.binding;
                // A PDF attachment loads the bitmap from getPdfImageBitmap and any other
                // attachment loads its URL. Both go through Coil's enqueue, which loads
                // asynchronously into the photo view.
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
                // The photo's click is bound to this attachment on each tap, so tapping the photo
                // acts on the thumbnail selected last.
                ClickUtils.setOnClick(cardBinding.photo, new SubscriptionHandler(3, inventoryShowAdapter, inventoryAttachment));
                return unit;
            case 1:
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                Placeable[] placeables = (Placeable[]) this.holder;
                int[] yPositions = (int[]) this.item;
                androidx.compose.ui.Alignment.Horizontal columnPolicy = (androidx.compose.ui.Alignment.Horizontal) this.owner;
                int length = placeables.length;
                int index = 0;
                int placeIndex = 0;
                // index and placeIndex advance together, so yPositions must hold at least as many
                // entries as placeables, or the loop throws ArrayIndexOutOfBoundsException.
                while (index < length) {
                    Placeable placeable = placeables[index];
                    // A null entry in placeables throws NullPointerException here.
                    Intrinsics.checkNotNull(placeable);
                    MeasureScope measureScope = (MeasureScope) this.itemBinding;
                    Object parentDataValue = placeable.getParentData();
                    RowColumnParentData parentData = parentDataValue instanceof RowColumnParentData ? (RowColumnParentData) parentDataValue : null;
                    androidx.compose.ui.unit.LayoutDirection layoutDirection = measureScope.getLayoutDirection();
                    CrossAxisAlignment alignment = null;
                    if (parentData != null) {
                        alignment = parentData.getCrossAxisAlignment();
                    }
                    int width = this.position;
                    // x uses the child's own cross-axis alignment from its RowColumnParentData
                    // when one is set, else the column's horizontal alignment, over width minus
                    // child width. For width 100 and a child 40 wide, centring splits the 60 spare
                    // pixels and gives x = 30.
                    int x = alignment != null ? alignment.align$foundation_layout_release(width - placeable.getWidth(), layoutDirection, placeable, 0) : columnPolicy.align(0, width - placeable.getWidth(), layoutDirection);
                    int y = yPositions[placeIndex];
                    placementScope.place(placeable, x, y, 0f);
                    index++;
                    placeIndex++;
                }
                return unit;
            default:
                // Edit-gallery tap: same marker handling as kind 0, but the position goes to
                // InventoryEditViewModel.selectedIndex.
                Intrinsics.checkNotNullParameter((View) obj, "it");
                AttachmentGalleryHolder attachmentGalleryHolder = (AttachmentGalleryHolder) this.holder;
                Iterator it2 = attachmentGalleryHolder.thumbnails.iterator();
                while (it2.hasNext()) {
                    ((ImageBindingBase) it2.next()).thumbnailImageSelected.setVisibility(8);
                }
                ((InventoryEditViewModel) this.owner).selectedIndex = this.position;
                ((ImageBindingBase) this.itemBinding).thumbnailImageSelected.setVisibility(0);
                InventoryEditItemBindingBase inventoryEditItemBindingBase = attachmentGalleryHolder.binding;
                // A chosen attachment slot can be deleted but can't have its photo changed.
                // InventoryEditHandler's first slot instead enables change and sets delete from a
                // flag.
                inventoryEditItemBindingBase.changePhotoButton.setEnabled(false);
                inventoryEditItemBindingBase.deleteButton.setEnabled(true);
                InventoryAttachment inventoryAttachment2 = (InventoryAttachment) this.item;
                if (inventoryAttachment2.isPdf()) {
                    // PDF bitmaps are set straight on the view, synchronously, while URLs still go
                    // through Coil.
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
