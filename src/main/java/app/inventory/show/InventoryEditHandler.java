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

import app.ui.ViewUtils;
import app.util.ClickUtils;

import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;

import app.misc.Q0_2;
import app.misc.i0_2;

import i0.P_2;
import app.sync3.b0_2;
import app.sync3.p0;

import java.util.Iterator;

import p1.G_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import kotlin.Unit;

/**
 * Multi-purpose Function1 whose field meanings depend on kind; the five-argument constructor
 * always makes kind 4, the edit gallery's first thumbnail.
 */
public final class InventoryEditHandler extends Lambda implements Function1 {
    public final int kind;
    public final Object holder;
    public final Object owner;
    public final Object itemBinding;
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
     * Note the argument order differs from the field order: booleanRef goes to stateRef and
     * objectRef goes to imageRef.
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
                // This branch handles the first thumbnail, so the index is fixed at 0.
                inventoryShowAdapter.viewModel.selectedAttachmentIndex = 0;
                ((ImageBindingBase) itemBinding).thumbnailImageSelected.setVisibility(0);
                InventoryCardBindingBase cardBinding = attachmentListHolder.binding;
                AppCompatImageView photo = cardBinding.photo;
                Object image = ((Ref.ObjectRef) imageRef).element;
                coil.ImageLoader imageLoader = coil.Coil.imageLoader(photo.getContext());
                coil.request.ImageRequest.Builder request = new coil.request.ImageRequest.Builder(photo.getContext());
                request.data(image);
                request.target(photo);
                imageLoader.enqueue(request.build());
                Ref.ObjectRef fileRef = (Ref.ObjectRef) stateRef;
                // Without a local file the photo's click listener is cleared, so an earlier
                // handler cannot open a stale file.
                if (fileRef.element == null) {
                    ViewUtils.setClickListener(cardBinding.photo, null);
                    return unit;
                }
                ClickUtils.setOnClick(cardBinding.photo, new FileUriClickHandler(inventoryShowAdapter, fileRef, 1));
                return unit;
            case 1:
                v0.E_2 effectScope = (v0.E_2) obj;
                PopupLayout popupLayout = (PopupLayout) holder;
                WindowManager.LayoutParams layoutParams = popupLayout.n0;
                WindowManager windowManager = popupLayout.m0;
                // The popup is added to the window before its content and parameters are applied;
                // the returned object is the effect's disposal handle.
                windowManager.addView(popupLayout, layoutParams);
                popupLayout.i((Function0) owner, (F1.z) itemBinding, (String) imageRef, (B1.k_2) stateRef);
                return new F1.b_2(popupLayout, 0);
            case 2:
                g1.F_2 drawScope = (g1.F_2) obj;
                drawScope.a();
                float cursorAlpha = ((k0.m_2) holder).b.f();
                // A fully transparent cursor is not drawn at all.
                if (cursorAlpha != 0.0f) {
                    long selection = ((v1.y_2) itemBinding).b;
                    int rangeMarker = G_2.c;
                    // The high 32 bits of the packed selection hold its start offset, which is
                    // mapped through the offset transform before layout lookup.
                    int transformedOffset = ((v1.s_2) owner).b((int) (selection >> 32));
                    p0 layoutResult = ((P_2) imageRef).d();
                    p1.E_2 textLayout;
                    O0.d_2 cursorRect;
                    if (layoutResult != null && (textLayout = layoutResult.a) != null) {
                        cursorRect = textLayout.c(transformedOffset);
                    } else {
                        // If no layout exists yet, an empty rect at the origin is used so drawing
                        // still proceeds.
                        cursorRect = new O0.d_2(0.0f, 0.0f, 0.0f, 0.0f);
                    }
                    float cursorWidth = drawScope.V(b0_2.a);
                    float halfWidth = cursorWidth / 2;
                    // Clamps the cursor centre so the whole stroke stays inside the canvas.
                    // Example: width 2 gives a half width of 1, so x stays within [1, canvasWidth
                    // - 1].
                    float cursorX = l5.d_2.j(l5.d_2.l(cursorRect.a + halfWidth, O0.f_2.d(drawScope.W.d()) - halfWidth), halfWidth);
                    long start = E.n_2.b(cursorX, cursorRect.b);
                    long end = E.n_2.b(cursorX, cursorRect.d);
                    drawScope.c((P0.o_2) stateRef, start, end, cursorWidth, 0, cursorAlpha, null, 3);
                }
                return unit;
            case 3:
                k0.z textInput = (k0.z) obj;
                k0.v_2 textNode = ((k0.f_2) owner).a;
                textInput.h = (v1.y_2) holder;
                textInput.i = (v1.m_2) itemBinding;
                textInput.c = (Function1) imageRef;
                textInput.d = (Function1) stateRef;
                // A missing node leaves these three inputs null instead of failing.
                textInput.e = textNode != null ? textNode.k0 : null;
                textInput.f = textNode != null ? textNode.l0 : null;
                textInput.g = textNode != null ? (Q0_2) g1.f_2.i(textNode, i0_2.q) : null;
                return unit;
            default:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                AttachmentGalleryHolder attachmentGalleryHolder = (AttachmentGalleryHolder) holder;
                Iterator it2 = attachmentGalleryHolder.thumbnails.iterator();
                while (it2.hasNext()) {
                    ((ImageBindingBase) it2.next()).thumbnailImageSelected.setVisibility(8);
                }
                ((InventoryEditViewModel) owner).selectedAttachmentIndex = 0;
                ((ImageBindingBase) itemBinding).thumbnailImageSelected.setVisibility(0);
                InventoryEditItemBindingBase inventoryEditItemBindingBase = attachmentGalleryHolder.binding;
                // Unlike the show screen, the first gallery item can be replaced; whether it can
                // be deleted comes from the captured flag.
                inventoryEditItemBindingBase.changePhotoButton.setEnabled(true);
                inventoryEditItemBindingBase.deleteButton.setEnabled(((Ref.BooleanRef) stateRef).element);
                inventoryEditItemBindingBase.photo.setImageBitmap((Bitmap) ((Ref.ObjectRef) imageRef).element);
                return unit;
        }
    }
}
