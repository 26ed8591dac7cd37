/*
 * RecyclerView adapter that draws one stock's detail screen from a list of string keys.
 * getItemViewType turns each key into one of five view types, onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder fills that holder from the stock, the view
 * model and the attachment list. Every holder keeps a reference back to this adapter and reads its
 * context, viewModel and attachments through it. Because holders are recycled, the header row
 * first clears or hides everything it may add or show, and only then rebuilds it.
 */
package app.inventory.show;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

import app.binding.AccountFeature;
import app.binding.AccountManager;

import app.callbacks.ViewActionHandler;

import androidx.databinding.DataBindingUtil;

import app.concurrent.BindingAdapters;

import inventory.CategoriesType;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

import helpers.PlanUpgradeDialog;
import app.runnables.DispatchRunnable;

import kotlin.Pair;

import kotlinx.coroutines.Dispatchers;

import app.inventory.dao.AttributeListBinding;

import app.databinding.ImageBindingBase;
import app.databinding.InventoryCardBindingBase;
import databinding.InventoryCardBindingImpl;
import app.databinding.InventoryShowCardBinding2;
import app.databinding.InventoryShowCardBindingBase;
import app.databinding.ItemSummaryBinding2;
import app.databinding.ScanHeaderBinding;
import app.databinding.TwoTextBaseBinding;

import app.sync.LambdaDispatch;

import guide.GuideHelper;


import coil.ImageLoader;
import coil.Coil;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import preferences.AppPreferences;

import androidx.recyclerview.widget.RecyclerView;

import coil.request.ImageRequest;

import rows.QuantityRowBinding;


import kotlin.text.StringsKt;


import app.device.AppUtils;

import app.billing.StockDetailViewModel;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norvirix.twics.inventorymanager.model.InventoryAttachment;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.inventories.show.InventoryShowViewModel;
import com.norvirix.twics.inventorymanager.view.InventoryCategoriesView;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import com.norvirix.twics.inventorymanager.R;

public final class InventoryShowAdapter extends RecyclerView.Adapter {
    /**
     * Row keys: header_title, header and footer select fixed rows; any other key is a
     * one-character prefix followed by a field or attribute name.
     */
    public List items;
    public final InventoryShowViewModel viewModel;
    public final Stock stock;
    public final Context context;
    /**
     * Attachments shown as thumbnails in the header row; null until assigned, and both header
     * loops treat null as having no attachments.
     */
    public List attachments;
    public ShowListener listener;
    /** The screen's callback for the rows (InventoryShowActivity sets its photoCallback here). */
    public InventoryShowCallback callback;

    /**
     * Starts with an empty items list, so getItemCount is 0 and nothing is bound until items is
     * replaced.
     */
    public InventoryShowAdapter(Stock data, InventoryShowViewModel vm, Context context) {
        super();
        List list = EmptyList.INSTANCE;

        this.stock = data;
        this.items = list;
        this.viewModel = vm;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int n) {
        // Keys are matched exactly; a key that is none of the three fixed names must be at least
        // one character long, since substring(1) throws on an empty string.
        String key = (String) this.items.get(n);
        if (Intrinsics.areEqual(key, "header_title")) return 0;
        if (Intrinsics.areEqual(key, "header")) return 1;
        if (Intrinsics.areEqual(key, "footer")) return 4;

        // Optional attributes carry a one-character prefix before their name
        String attributeName = key.substring(1);
        // A row becomes type 3 when GuideHelper judges it a link from its name, its stored value
        // and the view model's onFileSelected; otherwise it is a plain text row of type 2.
        // Built-in field keys go through the same check, using their name after the first
        // character.
        return GuideHelper.isLinkAttribute(attributeName, this.stock.findOptionalAttribute(attributeName), this.viewModel.onFileSelected) ? 3 : 2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Dispatches on the holder's own view type, which onCreateViewHolder used to pick the
        // holder class, so each cast below matches the holder that was created.
        int viewType = holder.getItemViewType();
        // Title row: shows the stock's title and categories, makes the binding's state layout
        // visible (0 is View.VISIBLE) and gives it a click action dispatched through
        // LambdaDispatch.
        if (viewType == 0) {
            final PhotoViewHolder owner = (PhotoViewHolder) holder;
            AttributeListBinding binding = owner.binding;
            TextView titleView = (TextView) binding.holder;
            final InventoryShowAdapter adapter = owner.adapter;
            titleView.setText(adapter.stock.getTitle());
            ((InventoryCategoriesView) binding.dependency).showCategories(adapter.stock.getCategory(), CategoriesType.NORMAL);
            View copyView = (LinearLayout) binding.state;
            copyView.setVisibility(0);
            AppPreferences.setOnClick((LinearLayout) binding.state, new LambdaDispatch(adapter, 5));
            return;
        }
        // Header card: binds two view models into the data binding, then builds the photo,
        // thumbnails, quantity rows, place and variants by hand.
        if (viewType == 1) {
            AttachmentListHolder owner = (AttachmentListHolder) holder;
            final Stock stock2 = this.stock;

            InventoryCardBindingBase binding = owner.binding;
            InventoryShowViewModel vm = owner.adapter.viewModel;
            // Setting the field does not notify the binding, so the dirty flag is raised under the
            // binding's lock, a rebind is requested, and executePendingBindings applies it now
            // rather than on the next frame.
            InventoryCardBindingImpl bindingImpl = (InventoryCardBindingImpl) binding;
            bindingImpl.viewModel = vm;
            synchronized (bindingImpl) {
                bindingImpl.dirtyFlags |= 1L;
            }
            bindingImpl.requestRebind(67);
            bindingImpl.executePendingBindings();

            // A new StockDetailViewModel is built and loaded with this stock on every bind; it is
            // bound the same way, under its own dirty bit.
            final StockDetailViewModel stockDetailViewModel = new StockDetailViewModel();
            stockDetailViewModel.loadStock(owner.adapter.context, stock2);

            InventoryCardBindingImpl stateBinding = (InventoryCardBindingImpl) owner.binding;
            stateBinding.viewModelState = stockDetailViewModel;
            synchronized (stateBinding) {
                stateBinding.dirtyFlags |= 2L;
            }
            stateBinding.requestRebind(33);
            stateBinding.executePendingBindings();

            // The runnable is posted to the photo view, so it runs later on the main thread's
            // queue, after this bind returns.
            owner.binding.photo.post(new DispatchRunnable(owner, 9));
            // Thumbnails from the previous bind of this recycled holder are removed, and the
            // selection list cleared, before new ones are added; otherwise each rebind would
            // append a second set.
            owner.binding.thumbnailContainer.removeAllViews();
            owner.selectedThumbnails.clear();
            InventoryCardBindingBase cardBinding = owner.binding;
            final InventoryShowAdapter ownerAdapter = owner.adapter;
            // displayMode picks what the large photo shows: 0 is the stock's own photo, and n
            // above 0 is the attachment at list position n minus 1.
            int displayMode = ownerAdapter.viewModel.displayMode;
            // Both values live in Ref boxes because the click handlers created below capture the
            // boxes, not the values. The bitmap starts as a placeholder and stays one if no photo
            // file exists or it cannot be opened.
            final Ref.ObjectRef bitmapRef = new Ref.ObjectRef();
            bitmapRef.element = BindingAdapters.createPlaceholder();
            Ref.ObjectRef fileRef = new Ref.ObjectRef();

            try {
                // No photo file: the large image is cleared and no photo click is set. The
                // placeholder in bitmapRef is still used for the main thumbnail and, in mode 0, is
                // loaded into the large image.
                if ((fileRef.element = stock2.getPhotoFile(ownerAdapter.context)) == null) {
                    AppCompatImageView photo = cardBinding.photo;
                    photo.setImageDrawable(null);
                } else {
                    // The photo is decoded to fit a square of 80% of the screen width, for example
                    // 864 by 864 on a 1080-pixel-wide screen.
                    int size = (int) (AppUtils.getScreenSize(ownerAdapter.context).x * 0.8);
                    bitmapRef.element = AppUtils.decodeScaledBitmap(size, size, ((File) fileRef.element).getAbsolutePath());
                    AppPreferences.setOnClick(cardBinding.photo, new FileUriClickHandler(ownerAdapter, fileRef, 0));
                }
            } catch (FileNotFoundException e) {
                // A missing file is reported through photoLoadError and to Crashlytics instead of
                // failing the bind, and binding continues with the placeholder.
                ownerAdapter.viewModel.photoLoadError.setValue(Boolean.TRUE);
                FirebaseCrashlytics.getInstance().recordException(e);
            }

            // Only in mode 0 does the stock's own bitmap go into the large image through Coil; in
            // other modes the selected attachment fills it below.
            if (displayMode == 0) {
                AppCompatImageView photo = cardBinding.photo;
                Object data = bitmapRef.element;
                ImageLoader loader = Coil.imageLoader(photo.getContext());
                ImageRequest.Builder request = new ImageRequest.Builder(photo.getContext());
                request.data(data);
                request.target(photo);
                loader.enqueue(request.build());
            }

            // The stock's own photo gets a thumbnail only when at least one attachment exists, so
            // a stock without attachments shows no thumbnail strip. Its divider is visible (0)
            // only in mode 0 and otherwise gone (8).
            Collection attachmentCollection = (Collection) ownerAdapter.attachments;
            if (attachmentCollection != null && !attachmentCollection.isEmpty()) {
                ImageBindingBase thumbnail = ImageBindingBase.inflate(LayoutInflater.from(ownerAdapter.context));
                ArrayList selected = owner.selectedThumbnails;
                selected.add(thumbnail);
                View divider = thumbnail.divider;
                divider.setVisibility(displayMode == 0 ? 0 : 8);
                thumbnail.image.setImageBitmap((Bitmap) bitmapRef.element);
                // The handler gets the shared bitmap and file boxes, so a click reads whatever
                // they hold at that moment.
                InventoryEditHandler editHandler = new InventoryEditHandler(owner, owner.adapter, thumbnail, bitmapRef, fileRef, 0);
                View root = thumbnail.root;
                AppPreferences.setOnClick(root, editHandler);
                cardBinding.thumbnailContainer.addView(root);
            }

            InventoryShowAdapter listAdapter = owner.adapter;
            int selectedIndex = listAdapter.viewModel.displayMode;
            List attachmentList = listAdapter.attachments;
            if (attachmentList != null) {
                // index counts every attachment, deleted ones included, so itemPosition stays tied
                // to the list position. With [A, B deleted, C] and displayMode 3, C is selected,
                // although only A and C get thumbnails.
                int index = 0;
                for (Object item : attachmentList) {
                    int itemPosition = index + 1;
                    // Guards against the int counter wrapping past Integer.MAX_VALUE;
                    // throwIndexOverflow throws, so the throw null after it is not reached.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    final InventoryAttachment attachment = (InventoryAttachment) item;
                    // isDeleted is compared with TRUE, so a null flag counts as not deleted and
                    // the attachment is shown.
                    if (!Intrinsics.areEqual(attachment.isDeleted(), Boolean.TRUE)) {
                        ImageBindingBase thumbnail = ImageBindingBase.inflate(LayoutInflater.from(listAdapter.context));
                        ArrayList selected = owner.selectedThumbnails;
                        selected.add(thumbnail);
                        // PDF previews are produced in a coroutine on the IO dispatcher by
                        // PdfPreviewLoader, which receives the thumbnail binding; other
                        // attachments are loaded from their URL by Coil.
                        if (attachment.isPdf()) {
                            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PdfPreviewLoader(attachment, thumbnail, null));
                        } else {
                            ImageView image = thumbnail.image;
                            String url = attachment.getUrl();
                            ImageLoader loader = Coil.imageLoader(image.getContext());
                            ImageRequest.Builder request = new ImageRequest.Builder(image.getContext());
                            request.data(url);
                            request.target(image);
                            loader.enqueue(request.build());
                        }

                        InventoryCardBindingBase rowBinding = owner.binding;
                        // For the selected attachment the divider is shown and the large image is
                        // set: a PDF uses its stored preview bitmap directly, and other types load
                        // their URL into it.
                        if (selectedIndex == itemPosition) {
                            View divider = thumbnail.divider;
                            divider.setVisibility(0);
                            if (attachment.isPdf()) {
                                rowBinding.photo.setImageBitmap(attachment.getPdfImageBitmap());
                            } else {
                                AppCompatImageView photo = rowBinding.photo;
                                String url = attachment.getUrl();
                                ImageLoader loader = Coil.imageLoader(photo.getContext());
                                ImageRequest.Builder request = new ImageRequest.Builder(photo.getContext());
                                request.data(url);
                                request.target(photo);
                                loader.enqueue(request.build());
                            }
                        }

                        // The click handler is given the attachment's 1-based position, matching
                        // displayMode's numbering.
                        AttachmentThumbnailHandler thumbnailHandler = new AttachmentThumbnailHandler(itemPosition, 0, owner, listAdapter, thumbnail, attachment);
                        View root = thumbnail.root;
                        AppPreferences.setOnClick(root, thumbnailHandler);
                        rowBinding.thumbnailContainer.addView(root);
                    }
                    index = itemPosition;
                }
            }

            // Quantity row: icon, title, formatted quantity and unit, with the conversion summary
            // hidden unless the stock converts its quantity by unit.
            QuantityRowBinding quantityRow = owner.binding.quantityRow;
            InventoryShowAdapter rowAdapter = owner.adapter;
            ((ImageView) quantityRow.icon).setImageResource(2131231300);
            ((TextView) quantityRow.title).setText(rowAdapter.context.getString(2131887676));
            ((TextView) quantityRow.value).setText(AppUtils.formatNumber(stock2.getQuantity()));
            ((TextView) quantityRow.unit).setText(stock2.getUnit());
            View summary = (TextView) quantityRow.summary;
            summary.setVisibility(8);
            if (stock2.isQuantityAutoConversionByUnit()) {
                View summaryView = (TextView) quantityRow.summary;
                summaryView.setVisibility(0);
                // The summary is wrapped in full-width parentheses: for a summary of 3 with the
                // conversion unit name case it starts "（3case". When a remainder exists, the
                // resource separator, the remainder and the stock's unit follow before "）".
                StringBuilder builder = new StringBuilder("（");
                builder.append(AppUtils.formatNumber(stock2.getQuantitySummary()));
                builder.append(stock2.getQuantityAutoConversionByUnitName());
                if (stock2.isQuantitySummaryRemainder()) {
                    builder.append(rowAdapter.context.getString(2131887769));
                    builder.append(AppUtils.formatNumber(stock2.getQuantitySummaryRemainder()));
                    builder.append(stock2.getUnit());
                }
                String summaryText = builder.append("）").toString();
                ((TextView) quantityRow.summary).setText(summaryText);
            }

            // Optional rows are hidden first and shown only when the account has the feature, so a
            // recycled holder does not keep a row shown by an earlier bind.
            View logicalRoot = (LinearLayout) owner.binding.logicalRow.root;
            logicalRoot.setVisibility(8);
            if (new AccountManager(owner.adapter.context).isFunctionAvailable(AccountFeature.LogicalQuantity)) {
                QuantityRowBinding logicalRow = owner.binding.logicalRow;
                InventoryShowAdapter logicalAdapter = owner.adapter;
                View logicalRowRoot = (LinearLayout) logicalRow.root;
                logicalRowRoot.setVisibility(0);
                ((ImageView) logicalRow.icon).setImageResource(2131231302);
                ((TextView) logicalRow.title).setText(logicalAdapter.context.getString(2131887055));
                ((TextView) logicalRow.value).setText(AppUtils.formatNumber(stock2.getLogicalQuantity()));
                ((TextView) logicalRow.unit).setText(stock2.getUnit());
                View logicalSummary = (TextView) logicalRow.summary;
                logicalSummary.setVisibility(8);
            }

            View orderPointRoot = (LinearLayout) owner.binding.orderPointRow.root;
            orderPointRoot.setVisibility(8);
            if (new AccountManager(owner.adapter.context).isFunctionAvailable(AccountFeature.OrderPoint)) {
                QuantityRowBinding orderPointRow = owner.binding.orderPointRow;
                InventoryShowAdapter orderPointAdapter = owner.adapter;
                View orderPointRowRoot = (LinearLayout) orderPointRow.root;
                orderPointRowRoot.setVisibility(0);
                ((ImageView) orderPointRow.icon).setImageResource(2131231306);
                ((TextView) orderPointRow.title).setText(orderPointAdapter.context.getString(2131887041));
                ((TextView) orderPointRow.value).setText(AppUtils.formatNumber(stock2.getOrderPoint()));
                ((TextView) orderPointRow.unit).setText(stock2.getUnit());
                View orderPointSummary = (TextView) orderPointRow.summary;
                orderPointSummary.setVisibility(8);
            }

            owner.binding.placeText.setText(stock2.getPlace());
            View variantLayout = owner.binding.variantLayout;
            // The variant section is hidden unless the view model's variants list is non-empty,
            // and its container is emptied before the rows are rebuilt.
            variantLayout.setVisibility(8);
            List variants = owner.adapter.viewModel.variants;
            if (variants != null && !((Collection) variants).isEmpty()) {
                View shownVariantLayout = owner.binding.variantLayout;
                shownVariantLayout.setVisibility(0);
                owner.binding.variantContainer.removeAllViews();
                InventoryShowAdapter variantAdapter = owner.adapter;
                List variantList = variantAdapter.viewModel.variants;
                if (variantList != null) {
                    // Each pair's first value is the label text and its second a number shown
                    // through intValue, so 2.7 is shown as 2.
                    for (Pair variant : (List<Pair>) variantList) {
                        ViewGroup container = owner.binding.variantContainer;
                        LayoutInflater inflater = LayoutInflater.from(variantAdapter.context);
                        TwoTextBaseBinding variantRow = (TwoTextBaseBinding) DataBindingUtil.inflate(
                                inflater,
                                2131493096,
                                null,
                                false
                        );
                        variantRow.secondaryText.setText((CharSequence) variant.getFirst());
                        variantRow.primaryText.setText(String.valueOf(((Number) variant.getSecond()).intValue()));
                        container.addView(variantRow.root);
                    }
                }
            }

        }
        else if (viewType == 2){
            // Text row: the transparent background is bound first, then label and value are chosen
            // by the key's prefix.
            DetailViewHolder detailViewHolder = (DetailViewHolder) holder;
            Stock data2 = this.stock;
            String field2 = (String) this.items.get(position);
            ItemSummaryBinding2 itemSummaryBinding2 = detailViewHolder.binding;
            itemSummaryBinding2.backgroundColor = android.R.color.transparent;
            synchronized (itemSummaryBinding2) {
                itemSummaryBinding2.dirtyFlags |= 2L;
            }
            itemSummaryBinding2.requestRebind(3);
            itemSummaryBinding2.executePendingBindings();
            // Keys starting with '_' are optional attributes; others (update_date, user_group,
            // ...) are built-in field names whose label and value come from the stock.
            boolean matches = StringsKt.startsWith(field2, '_', false);
            if (matches) {
                String substring = field2.substring(1);
                detailViewHolder.binding.setLabel(substring);
                detailViewHolder.binding.setAmount(data2.findOptionalAttribute(substring));
            } else {
                String string = PlanUpgradeDialog.labelFor(detailViewHolder.adapter.context, field2);
                detailViewHolder.binding.setLabel(string);
                String displayValueByFieldName = data2.getDisplayValueByFieldName(field2);
                detailViewHolder.binding.setAmount(displayValueByFieldName);
            }
        } else if (viewType == 3) {
            ThumbnailViewHolder linkHolder = (ThumbnailViewHolder) holder;
            Stock linkStock = this.stock;
            // Link row: the key's text after its first character is the attribute name, shown as
            // the label.
            String field3 = (String) this.items.get(position);
            String attributeName = field3.substring(1);
            ScanHeaderBinding scanHeaderBinding = linkHolder.binding;
            scanHeaderBinding.countText.setText(attributeName);
            String attributeValue = linkStock.findOptionalAttribute(attributeName);
            // With no stored value the method returns before parsing, so no link text or click
            // action is set by this bind.
            if (attributeValue == null) {
                return;
            }

            // parseLink splits the stored value into display text (first) and URL (second). The
            // URL may be null, and then no click action is attached.
            Pair link = GuideHelper.parseLink(attributeValue);
            String linkText = (String) link.getFirst();
            String linkUrl = (String) link.getSecond();
            TextView linkTextView = scanHeaderBinding.titleText;
            linkTextView.setText(linkText);
            TextView linkUrlView = scanHeaderBinding.subtitleText;
            linkUrlView.setText(linkUrl);
            if (linkUrl == null) {
                return;
            }

            // The click target is the URL text view, not the whole row.
            AppPreferences.setOnClick(scanHeaderBinding.subtitleText, (View.OnClickListener) new ViewActionHandler(4, linkHolder.adapter, linkUrl));
        }else {
            // Types outside 0 to 4 fail here with an exception, as they do in onCreateViewHolder.
            if (holder.getItemViewType() != 4) {
                throw new IllegalStateException("Unknown viewType=" + holder.getItemViewType());
            }
            StockViewHolder stockViewHolder = (StockViewHolder) holder;
            InventoryShowCardBindingBase cardBindingBase = stockViewHolder.binding;
            InventoryShowViewModel footerViewModel = stockViewHolder.adapter.viewModel;
            // Footer: the view model is bound with the same dirty-flag, rebind and
            // immediate-execute sequence as the header card.
            InventoryShowCardBinding2 footerBinding = (InventoryShowCardBinding2) cardBindingBase;
            footerBinding.mViewModel = footerViewModel;
            synchronized (footerBinding) {
                footerBinding.mDirtyFlags |= 1L;
            }

            footerBinding.requestRebind(67);
            footerBinding.executePendingBindings();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type maps to one layout and one holder class that onBindViewHolder casts back
        // to; these five branches must stay in step with getItemViewType and the bind code.
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == 0) {
            View view = inflater.inflate(2131493075, parent, false);
            // The title row binds the already inflated view directly, while the other types go
            // through DataBindingUtil.inflate.
            AttributeListBinding attributeListBinding = AttributeListBinding.bind(view);
            PhotoViewHolder photoViewHolder = new PhotoViewHolder(this, attributeListBinding);
            return photoViewHolder;
        } else if (viewType == 1) {
            final InventoryCardBindingBase cardBinding = (InventoryCardBindingBase) DataBindingUtil.inflate(inflater, R.layout.inventory_show_header_item, parent, false);
            AttachmentListHolder attachmentListHolder = new AttachmentListHolder(this, cardBinding);
            return attachmentListHolder;
        } else if (viewType == 2) {
            ItemSummaryBinding2 summaryBinding = (ItemSummaryBinding2) DataBindingUtil.inflate(inflater, R.layout.inventory_show_string_item, parent, false);
            DetailViewHolder detailViewHolder = new DetailViewHolder(this, summaryBinding);
            return detailViewHolder;
        } else if (viewType == 3) {
            ScanHeaderBinding scanHeaderBinding = (ScanHeaderBinding) DataBindingUtil.inflate(inflater, R.layout.inventory_show_link_type_optional_attribute, parent, false);
            ThumbnailViewHolder thumbnailViewHolder = new ThumbnailViewHolder(this, scanHeaderBinding);
            return thumbnailViewHolder;
        } else if (viewType == 4) {
            final InventoryShowCardBindingBase showCardBinding = (InventoryShowCardBindingBase) DataBindingUtil.inflate(inflater, R.layout.inventory_show_footer_item, parent, false);
            StockViewHolder stockViewHolder = new StockViewHolder(this, showCardBinding);
            return stockViewHolder;
        } else {
            String message = "Unknown viewType=" + viewType;
            throw new IllegalStateException(message);
        }
    }
}
