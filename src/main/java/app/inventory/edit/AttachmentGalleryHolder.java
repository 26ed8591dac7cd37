/*
 * Fills one row of the edit screen: it binds the view model to the row, rebuilds the strip of
 * image tiles from scratch on each call, and loads the large preview for the selected tile. Coil
 * loads image files and URLs. PDF previews run as coroutines on the IO dispatcher, and their jobs
 * are kept so the next bind can cancel them. The selection index counts the main photo as 0 and
 * list attachment k as k + 1.
 */
package app.inventory.edit;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LiveData;

import preferences.AppPreferences;
import app.concurrent.BindingAdapters;
import app.databinding.ImageBindingBase;
import app.databinding.InventoryEditBinding15;
import app.databinding.InventoryEditItemBindingBase;
import app.device.AppUtils;
import app.inventory.show.AttachmentThumbnailHandler;
import app.inventory.show.InventoryEditHandler;
import app.ui.dispatch.DispatchRunnable;
import coil.ImageLoader;
import coil.Coil;
import kotlin.collections.CollectionsKt;
import coil.request.ImageRequest;
import kotlinx.coroutines.Dispatchers;
import actions.AddAttachmentAction;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.model.InventoryAttachment;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

/**
 * Builds the photo strip in this order: the main photo tile, one tile per attachment that is not
 * deleted, then an add button. The thumbnails list is cleared at the start of every bind, so it
 * holds only the current tiles.
 */
public final class AttachmentGalleryHolder extends RecyclerView.ViewHolder {
    /**
     * One binding serves the whole row. bindViewModel casts it to InventoryEditBinding15, so it
     * must be that subclass or the cast throws.
     */
    public final InventoryEditItemBindingBase binding;
    public final InventoryEditAdapter fragment;
    /**
     * Holds the ImageBindingBase of the main-photo tile and of each attachment tile shown in the
     * latest bind, in strip order. The trailing add tile is not stored here.
     */
    public final ArrayList thumbnails;
    /**
     * Holds one job per PDF tile launched in the latest bind. The next bind cancels every job here
     * and then empties the list.
     */
    private final ArrayList<Job> pdfJobs = new ArrayList<>();

    public AttachmentGalleryHolder(InventoryEditAdapter inventoryEditAdapter, InventoryEditItemBindingBase inventoryEditItemBindingBase) {
        super(inventoryEditItemBindingBase.root);
        this.fragment = inventoryEditAdapter;
        this.binding = inventoryEditItemBindingBase;
        this.thumbnails = new ArrayList();
    }

    public final void bindViewModel(InventoryEditViewModel vm) {
        Intrinsics.checkNotNullParameter(vm, "vm");

        InventoryEditBinding15 viewModel = (InventoryEditBinding15) this.binding;
        viewModel.viewModel = vm;
        // The dirty bit is set under the binding's own lock before the notify and rebind, so the
        // rebind sees the new view model.
        synchronized (viewModel) {
            viewModel.mDirtyFlags |= 1;
        }
        viewModel.notifyPropertyChanged(67);
        viewModel.requestRebind();

        // Posting queues the runnable on the photo view's main-thread queue, so it runs after this
        // bind returns rather than inside it.
        this.binding.photo.post(new DispatchRunnable(this, 21));

        // The old tiles and jobs are dropped before the strip is rebuilt. Cancelling stops PDF
        // renders started by the previous bind, whose tiles are no longer in the container.
        this.binding.container.removeAllViews();
        this.thumbnails.clear();
        for (Job job : this.pdfJobs) {
            job.cancel((CancellationException) null);
        }
        this.pdfJobs.clear();

        InventoryEditAdapter adapter = this.fragment;
        InventoryEditItemBindingBase binding = this.binding;

        int i = vm.selectedIndex;
        // These are Ref cells because the same cells are handed to InventoryEditHandler below.
        // objectRef starts as the placeholder image, and booleanRef records whether a real photo
        // bitmap was decoded.
        Ref.ObjectRef objectRef = new Ref.ObjectRef();

        objectRef.element = BindingAdapters.placeholder();
        Ref.BooleanRef booleanRef = new Ref.BooleanRef();
        try {
            // A photo is looked up only when isUnitValid is not TRUE, so false and null both
            // count. A pending selection takes precedence over the stock's saved photo file, and a
            // null photo file keeps the placeholder.
            if (!Intrinsics.areEqual(vm.isUnitValid().getValue(), Boolean.TRUE)) {
                LiveData stateFlow = vm.getPendingSelection();
                if (stateFlow.getValue() == null) {
                    File photoFile = adapter.stock.getPhotoFile(adapter.context);
                    if (photoFile != null) {
                        // The bitmap is decoded at a square size of 0.8 times the x value from
                        // AppUtils.areaCode, truncated toward zero. For example, an x of 1080
                        // gives 864 by 864.
                        int iAreaCode = (int) (AppUtils.areaCode(adapter.context).x * 0.8);
                        objectRef.element = AppUtils.getBitmapAttachmentLocation(iAreaCode, iAreaCode, photoFile.getAbsolutePath());
                        booleanRef.element = true;
                    }
                } else {
                    int iAreaCode2 = (int) (AppUtils.areaCode(adapter.context).x * 0.8);
                    objectRef.element = AppUtils.getBitmapAttachmentLocation(iAreaCode2, iAreaCode2, ((File) stateFlow.getValue()).getAbsolutePath());
                    booleanRef.element = true;
                }
            }
            if (booleanRef.element) {
                binding.subtitleText.setText(R.string.exceptionCameraPermissionFront);
            } else {
                binding.subtitleText.setText(R.string.displayTextNotSet);
            }
        } catch (FileNotFoundException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        // The large preview shows the main photo only while it is selected. The title is enabled
        // only when a real photo was decoded, while the subtitle is always enabled.
        if (i == 0) {
            AppCompatImageView photo = binding.photo;
            Object data = objectRef.element;
            ImageLoader imageLoader = Coil.imageLoader(photo.getContext());
            ImageRequest.Builder request = new ImageRequest.Builder(photo.getContext());
            request.data(data);
            request.target(photo);
            imageLoader.enqueue(request.build());
            binding.subtitleText.setEnabled(true);
            binding.titleText.setEnabled(booleanRef.element);
        }

        ImageBindingBase imageBindingBaseInflate = ImageBindingBase.inflate(LayoutInflater.from(adapter.context));

        this.thumbnails.add(imageBindingBaseInflate);
        View selectedMarker = imageBindingBaseInflate.thumbnailImageSelected;
        // 0 is View.VISIBLE and 8 is View.GONE. The tile's image comes from the same cell as the
        // preview, and the cast requires both the placeholder and the decoded value to be a
        // Bitmap.
        selectedMarker.setVisibility(i == 0 ? 0 : 8);
        imageBindingBaseInflate.thumbnailImage.setImageBitmap((Bitmap) objectRef.element);
        InventoryEditHandler inventoryEditHandler = new InventoryEditHandler(this, vm, imageBindingBaseInflate, booleanRef, objectRef);
        View view = imageBindingBaseInflate.root;
        AppPreferences.setClickListener(view, inventoryEditHandler);
        binding.container.addView(view);

        int i2 = vm.selectedIndex;

        List attachments = (List) vm.getAttachments().getValue();

        if (attachments != null) {
            // i3 is the list index, which includes deleted attachments, and i4 = i3 + 1 is the
            // selection index. Deleted items therefore still use up a number. With the list
            // [deleted A, B], B gets 2 even though it is the first attachment tile shown.
            int i3 = 0;
            for (Object next : attachments) {
                int i4 = i3 + 1;
                // The index can only go negative after Integer.MAX_VALUE items, and then iteration
                // stops with an overflow exception.
                if (i3 < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                InventoryAttachment attachment = (InventoryAttachment) next;

                if (!Intrinsics.areEqual(attachment.isDeleted(), Boolean.TRUE)) {
                    ImageBindingBase imageBindingBaseInflate2 = ImageBindingBase.inflate(LayoutInflater.from(this.fragment.context));
                    this.thumbnails.add(imageBindingBaseInflate2);
                    if (attachment.isPdf()) {
                        // PDF thumbnails are rendered off the main thread
                        this.pdfJobs.add(BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new app.inventory.show.PdfPreviewLoader(attachment, imageBindingBaseInflate2, null)));
                    } else {
                        ImageView thumbnailImage = imageBindingBaseInflate2.thumbnailImage;
                        String url = attachment.getUrl();
                        ImageLoader imageLoader = Coil.imageLoader(thumbnailImage.getContext());
                        ImageRequest.Builder request = new ImageRequest.Builder(thumbnailImage.getContext());
                        request.data(url);
                        request.target(thumbnailImage);
                        imageLoader.enqueue(request.build());
                    }
                    InventoryEditItemBindingBase itemBinding = this.binding;
                    // For the selected attachment, the marker is shown and the large preview is
                    // loaded. A PDF uses whatever getPdfImageBitmap returns at this moment,
                    // without waiting for the background render launched above.
                    if (i2 == i4) {
                        View selectedMarker2 = imageBindingBaseInflate2.thumbnailImageSelected;
                        selectedMarker2.setVisibility(0);
                        if (attachment.isPdf()) {
                            itemBinding.photo.setImageBitmap(attachment.getPdfImageBitmap());
                        } else {
                            AppCompatImageView appCompatImageView6 = itemBinding.photo;
                            String url2 = attachment.getUrl();
                            ImageLoader imageLoader = Coil.imageLoader(appCompatImageView6.getContext());
                            ImageRequest.Builder request = new ImageRequest.Builder(appCompatImageView6.getContext());
                            request.data(url2);
                            request.target(appCompatImageView6);
                            imageLoader.enqueue(request.build());
                        }
                    }
                    // The handler receives i4, so a click refers to the same numbering that is
                    // compared with selectedIndex here.
                    AttachmentThumbnailHandler attachmentThumbnailHandler = new AttachmentThumbnailHandler(i4, 2, this, vm, imageBindingBaseInflate2, attachment);
                    View view3 = imageBindingBaseInflate2.root;
                    AppPreferences.setClickListener(view3, attachmentThumbnailHandler);
                    itemBinding.container.addView(view3);
                }
                i3 = i4;
            }
        }
        // The add tile always comes last. It has no selection marker logic and is not stored in
        // thumbnails.
        ImageBindingBase imageBindingBaseInflate3 = ImageBindingBase.inflate(LayoutInflater.from(this.fragment.context));

        InventoryEditAdapter fragment = this.fragment;

        imageBindingBaseInflate3.thumbnailImage.setImageResource(R.drawable.background_disabled_light);

        AppPreferences.setClickListener(imageBindingBaseInflate3.root, new AddAttachmentAction(fragment, 2));

        this.binding.container.addView(imageBindingBaseInflate3.root);
    }
}
