/*
 * Row state for one stock item in the list. The constructor reads the list display preferences and
 * the stock to set visibility flags, the formatted quantity, and a multi-line summary that note
 * also holds. loadPhoto shows the stock's thumbnail when the photo flag is set. onClick asks,
 * through the host adapter's screen, for confirmation before the stock's quantity is changed.
 * Several fields alias others so the row binding can use its own names.
 */
package app.billing;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.adapter.StockItemAdapter;
import app.callbacks.DialogClickHandler;
import app.imageloader.ImageLoader;
import app.inventory.show.InventoryScreenAdapter;
import utils.DialogUtils;
import preferences.AppPreferences;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.activity.CustomScanTargetListActivity;
import com.norvirix.twics.inventorymanager.model.OptionalAttribute;
import com.norvirix.twics.inventorymanager.model.Stock;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class ScanTargetItem extends ViewModel {

    public Stock stock;
    public StockItemAdapter host;
    /**
     * Thumbnail size in pixels. -1 means not yet read; loadPhoto reads it once from the
     * thumbnail_size dimension and then reuses it.
     */
    public int imageSize = -1;

    public final FlagLiveData photoEnabled = new FlagLiveData(7);
    public final FlagLiveData showState = new FlagLiveData(8);
    public final MutableLiveData quantityText;
    public final FlagLiveData hasDetails;
    /**
     * The detail lines joined by the line separator without the last separator; empty when no
     * detail preference is on.
     */
    public String summary;
    /** The row binding's names for the same values (app/databinding/StockItemBinding). */
    public final FlagLiveData isShowImage = photoEnabled;
    public final FlagLiveData isShowNote = showState;
    public final MutableLiveData subtitle;
    public final FlagLiveData showDetails;
    public String note;

    public static final ImageLoader imageLoader = new ImageLoader();

    /**
     * Only wires up the live data and the aliases; stock stays null, so a stock must be set before
     * loadPhoto or onClick runs.
     */
    public ScanTargetItem(){
        new FlagLiveData(9);
        quantityText = new MutableLiveData();
        hasDetails = new FlagLiveData(10);
        subtitle = quantityText;
        showDetails = hasDetails;
    }

    public ScanTargetItem(Context c, Stock s) {
        super();
        FlagLiveData placeShown = new FlagLiveData(9);
        quantityText = new MutableLiveData();
        hasDetails = new FlagLiveData(10);
        subtitle = quantityText;
        showDetails = hasDetails;
        stock = s;
        photoEnabled.setValue(AppPreferences.isShowPhotoOnList(c));
        showState.setValue(AppPreferences.isDisplayQuantityOnStockList(c));
        placeShown.setValue(AppPreferences.isDisplayPlaceOnStockList(c));
        // quantityText stays unset (null) when the stock has no quantity.
        if (s.getQuantity() != null) {
            quantityText.setValue(app.device.AppUtils.formatNumber(s.getQuantity()));
        }
        // Each enabled section appends its value (nothing when null) and then a separator, and
        // sets hasDetails. For example, place A plus code B give A, separator, B, separator before
        // the last separator is cut.
        StringBuilder sb = new StringBuilder();
        if (AppPreferences.isDisplayPlaceOnStockList(c)) {
            hasDetails.setValue(true);
            sb.append(s.getPlace() == null ? "" : s.getPlace());
            sb.append(app.device.AppUtils.LINE_SEPARATOR);
        }
        if (AppPreferences.isDisplayStateOnStockList(c)) {
            hasDetails.setValue(true);
            sb.append(s.getState() == null ? "" : s.getState());
            sb.append(app.device.AppUtils.LINE_SEPARATOR);
        }
        if (AppPreferences.isDisplayCategoryOnStockList(c)) {
            hasDetails.setValue(true);
            s.addCategoryTextForDisplay(c, sb);
            sb.append(app.device.AppUtils.LINE_SEPARATOR);
        }
        if (AppPreferences.isDisplayCodeOnStockList(c)) {
            hasDetails.setValue(true);
            sb.append( s.getCode() == null ? "" : s.getCode());
            sb.append(app.device.AppUtils.LINE_SEPARATOR);
        }
        if (AppPreferences.isCheckedAtOnStockList(c)) {
            hasDetails.setValue(true);
            if (s.getCheckedAt() != null) {
                sb.append(app.device.AppUtils.formatDateTime(s.getCheckedAt()));
            }
            sb.append(app.device.AppUtils.LINE_SEPARATOR);
        }
        // Each listed attribute adds a line, empty when the stock lacks it, so the lines keep the
        // preference order.
        ArrayList<String> attrNames = AppPreferences.getInventoryAttributesOnStockList(c);
        if (attrNames.size() > 0) {
            hasDetails.setValue(true);
            HashMap<String, OptionalAttribute> optionalAttrs = s.getOptionalAttribute();
            for (String attrName : attrNames) {
                if (optionalAttrs != null && optionalAttrs.containsKey(attrName)) {
                    sb.append(Objects.requireNonNull(optionalAttrs.get(attrName)).getValue());
                }
                sb.append(app.device.AppUtils.LINE_SEPARATOR);
            }
        }
        // drop the trailing separator
        Boolean detailsShown = (Boolean) hasDetails.getValue();
        // hasDetails is true only after some section appended at least one separator, so the
        // length is at least 1 and setLength removes exactly one character.
        if (detailsShown != null && detailsShown) {
            sb.setLength(sb.length() - 1);
        }
        summary =  sb.toString();
        note = summary;
    }

    /**
     * Does nothing unless photoEnabled holds true. A photo file that does not exist is passed to
     * the loader as null, and the loader gets a square size for the photo child view.
     */
    public static void loadPhoto(ImageView parent, ScanTargetItem item){
        ImageView sub = parent.findViewById(R.id.photo);
        Boolean show = false;
        if (item.photoEnabled != null) {
            show = (Boolean) item.photoEnabled.getValue();
        }

        if (show != null && show) {
            Context context = parent.getContext();
            File file = item.stock.getPhotoFile(context);
            if (file != null && !file.exists()) {
                file = null;
            }
            if (item.imageSize < 0) {
                item.imageSize = context.getResources().getDimensionPixelSize(R.dimen.thumbnail_size);
            }
            imageLoader.loadImage(file, sub, item.imageSize, item.imageSize);
        }
    }

    /**
     * Ignores the click until a host adapter is set. Otherwise it takes the adapter's listener
     * target as a CustomScanTargetListActivity and shows a confirm dialog whose DialogClickHandler
     * carries that activity and the stock.
     */
    public void onClick(View view) {
        final StockItemAdapter action = host;
        if (action == null) {
            return;
        }
        Stock stock = this.stock;
        InventoryScreenAdapter screenAdapter = action.listener;
        CustomScanTargetListActivity handler = (CustomScanTargetListActivity) screenAdapter.target;
        {
            final DialogClickHandler confirmHandler = new DialogClickHandler(0, handler, stock);
            String title = handler.getString(R.string.label_confirm_change_quality);
            String message =
                    handler.getString(R.string.stock_quantity_set_message, stock.getTitle());
            DialogUtils.showConfirmDialog(handler, confirmHandler, title, message, true);
        }
    }
}
