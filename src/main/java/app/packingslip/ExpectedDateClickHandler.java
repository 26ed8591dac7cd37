/*
 * One Function1 class serves three unrelated callbacks chosen by the mode field, and the four
 * shared fields hold different objects per mode, so each read casts them to the type that mode's
 * constructor stored. Modes 0 and 1 open a clearable date picker seeded with the item's current
 * expected delivery or purchase date when the row is editable, and otherwise show the
 * feature-restriction layout on the hosting activity. Any other mode draws the node's content and
 * then an image overlay while a supplied condition holds. invoke returns Unit in every case.
 */
package app.packingslip;

import android.content.Context;
import android.os.Parcelable;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirix.twics.inventorymanager.model.PackingSlipItem;
import com.norvirix.twics.inventorymanager.model.PurchaseItem;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsActivity;
import com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsActivity;

import app.binding.AccountFeature;
import app.dialog.ClearableDatePickerDialog;
import app.dispatch5.MultiRoleHandler;
import app.dispatch6.ConnectionState;
import app.dispatch6.MultiStateHolder;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.ImageBitmap;
import app.input.InputHost;
import layouts.IncludedLayouts;
import app.receive.PurchaseDatePickerListener;
import app.receive.PurchaseItemBinder;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.drawscope.DrawTransform;
import stocktake.ui.ComposeBridge;
import app.util.DateUtils;
import app.util.MainExecutors;

import java.util.Calendar;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ExpectedDateClickHandler extends Lambda implements Function1 {

    /**
     * Selects the branch in invoke: 0 for a packing-slip item, 1 for a purchase item, any other
     * value for the drawing path.
     */
    public final int mode;
    public final Object owner;
    /**
     * In modes 0 and 1 this decides between opening the picker and showing the restriction layout;
     * in the drawing path it decides whether the image is mirrored horizontally.
     */
    public final boolean editable;
    public final Object item;
    public final Object host;

    /**
     * Used for modes 0 and 1: owner is the row's view holder, item the packing-slip or purchase
     * item, and host the adapter whose context is checked when the row is not editable.
     */
    public ExpectedDateClickHandler(boolean hasAllBaseUnits, RecyclerView.ViewHolder baseViewHolder, Parcelable parcelable, RecyclerView.Adapter baseAdapter2, int mode) {
        super(1);
        this.mode = mode;
        this.editable = hasAllBaseUnits;
        this.owner = baseViewHolder;
        this.item = parcelable;
        this.host = baseAdapter2;
    }

    /**
     * This constructor always sets mode 2; the fields are reused to hold the visibility supplier,
     * the mirror flag, the geometry and the bounds.
     */
    // Mode 2 is Compose foundation's text selection handle drawing (drawSelectionHandle: the
    // handle image, mirrored for a left handle, tinted by the color filter), merged in by R8.
    public ExpectedDateClickHandler(Function0 isValue, boolean drawBorder, ImageBitmap rotationDegrees, ColorFilter borderRadius) {
        super(1);
        mode = 2;
        // The supplier is called on each draw, so the overlay can appear or disappear without
        // building a new handler.
        this.owner = isValue;
        this.editable = drawBorder;
        this.item = rotationDegrees;
        this.host = borderRadius;
    }

    @Override
    public final Object invoke(Object obj) {
        Date date;
        switch (this.mode) {
            case 0: {  // Expected Delivery Date Click action handler
                if (this.editable) {
                    PackingSlipItemViewHolder viewHolder = (PackingSlipItemViewHolder) this.owner;

                    // The calendar starts at the current time, so when the item has no date or the
                    // stored text fails to parse, the picker opens on today.
                    Calendar calendar = Calendar.getInstance();
                    PackingSlipItem packingSlipItem = (PackingSlipItem) this.item;
                    String estimatedDeliveryDate = packingSlipItem.getEstimatedDeliveryDate();
                    if (estimatedDeliveryDate != null) {
                        date = DateUtils.parseDate(estimatedDeliveryDate, "yyyy-MM-dd'T'HH:mm:ssZ");
                    } else {
                        date = null;
                    }
                    if (date != null) calendar.setTime(date);

                    // Listener mode 0 writes the picked value into the expected delivery date, and
                    // ConnectionState code 12 is handed to the dialog as its second callback.
                    // Calendar.MONTH is zero-based like DatePicker, so it passes through
                    // unchanged.
                    ClearableDatePickerDialog pickerDialog = new ClearableDatePickerDialog(
                            viewHolder.fragment.context,
                            new DeliveryDateSetListener(0, viewHolder.fragment, packingSlipItem),
                            new ConnectionState(12, packingSlipItem, viewHolder.fragment),
                            calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.DAY_OF_MONTH)
                    );
                    MainExecutors.showDialog(pickerDialog, viewHolder.fragment.context);
                } else {
                    // When editing is not allowed, the restriction layout appears only if the
                    // adapter's context is the details activity; with any other context the tap
                    // does nothing.
                    Context context = ((DetailsAdapter) this.host).context;
                    CysaVelDetailsActivity cysaVelDetailsActivity = null;
                    if (context instanceof CysaVelDetailsActivity) {
                        cysaVelDetailsActivity = (CysaVelDetailsActivity) context;
                    }
                    if (cysaVelDetailsActivity != null) {
                        new IncludedLayouts(cysaVelDetailsActivity, AccountFeature.ExpectedDeliveryDate).show();
                    }
                }
            }
            break;

            case 1: {  // Expected Purchase Date Click action handler
                if (this.editable) {
                    PurchaseItemBinder viewHolder = (PurchaseItemBinder) this.owner;

                    Calendar calendar = Calendar.getInstance();
                    PurchaseItem purchaseItem = (PurchaseItem) this.item;
                    String estimatedPurchaseDate = purchaseItem.getEstimatedPurchaseDate();
                    if (estimatedPurchaseDate != null) {
                        date = DateUtils.parseDate(estimatedPurchaseDate, "yyyy-MM-dd'T'HH:mm:ssZ");
                    } else {
                        date = null;
                    }
                    if (date != null) calendar.setTime(date);

                    // This follows the same flow as mode 0 but for the purchase item: listener
                    // mode 1 and InputHost code 24 go to the picker, using the binder owner's
                    // context.
                    ClearableDatePickerDialog pickerDialog = new ClearableDatePickerDialog(
                            viewHolder.owner.context,
                            new PurchaseDatePickerListener(1, viewHolder.owner, purchaseItem),
                            new InputHost(24, purchaseItem, viewHolder.owner),
                            calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.DAY_OF_MONTH)
                    );
                    MainExecutors.showDialog(pickerDialog, viewHolder.owner.context);
                } else {
                    Context context = ((DetailsAdapter) this.host).context;
                    ReceivingDetailsActivity receivingDetailsActivity = null;
                    if (context instanceof ReceivingDetailsActivity) {
                        receivingDetailsActivity = (ReceivingDetailsActivity) context;
                    }
                    if (receivingDetailsActivity != null) {
                        new IncludedLayouts(receivingDetailsActivity, AccountFeature.ExpectedPurchaseDate).show();
                    }
                }
            }
            break;

            default: {  // draws the content, then the overlay (mirrored horizontally when flagged)
                // drawContent runs first so the image is painted above the node's own content, and
                // it runs even when the supplier returns false.
                ContentDrawScope drawScope = (ContentDrawScope) obj;

                drawScope.drawContent();
                Boolean bool = (Boolean) ((Function0) this.owner).invoke();

                if (bool.booleanValue()) {
                    boolean value = this.editable;
                    ColorFilter borderRadius = (ColorFilter) this.host;
                    ImageBitmap rotationDegrees = (ImageBitmap) this.item;

                    if (value) {
                        // Mirroring saves the canvas, scales x by -1 around the draw center,
                        // draws, then restores. The draw size is read before and written back
                        // afterwards, so later drawing sees the original state.
                        DrawContext canvas = drawScope.getDrawContext();
                        long center = ComposeBridge.drawCenter(drawScope);

                        DrawContext saveCount = canvas;
                        long savedTimestamp = ComposeBridge.drawSize(saveCount);
                        saveCount.getCanvas().save();

                        // try/finally makes restore run even if drawing throws, which keeps save
                        // and restore balanced on the shared canvas.
                        try {
                            DrawTransform androidCanvas = saveCount.getTransform();
                            ComposeBridge.scaleAround(androidCanvas, -1.0f, 1.0f, center);

                            ComposeBridge.drawImageTinted(drawScope, rotationDegrees, borderRadius);
                        } finally {
                            saveCount.getCanvas().restore();
                            ComposeBridge.setDrawSize(saveCount, savedTimestamp);
                        }
                    } else {
                        // The unmirrored path draws the same tinted image with no canvas
                        // transform.
                        ComposeBridge.drawImageTinted(drawScope, rotationDegrees, borderRadius);
                    }
                }
            }
            break;
        }
        return Unit.INSTANCE;
    }
}
