/*
 * Keeps the rows shown while scanning tags, plus a status line counting them. startHighlight looks
 * for the row of a read tag id and adds one only if none exists (a stock row when a stock is
 * given, otherwise an unknown-tag row), then starts that row's animation, so a repeated read
 * replays the animation instead of adding a duplicate. Every element must be both a ViewModel and
 * an AnimatedItem, since the search and the highlight cast to both.
 */
package app.billing;

import androidx.appcompat.app.AppCompatActivity;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvirix.twics.inventorymanager.model.Stock;

import app.adapter.AnimatedItem;
import app.dispatch5.InventoryScanListener;

public final class ScanViewModel extends ViewModel {
    public final androidx.databinding.ObservableArrayList scanItems = new androidx.databinding.ObservableArrayList();
    public final MutableLiveData statusText = new MutableLiveData();
    public MutableLiveData resultText = new MutableLiveData();
    public InventoryScanListener reader;

    /** The stock ids the scan screen's detection view model has detected (shared by InventoryFragment). */
    public FlagLiveData<java.util.ArrayList<Long>> detectedStocks;

    public ScanViewModel() {
        this.updateStatus();
    }

    /**
     * postValue may be called from any thread; observers receive the text later on the main
     * thread. The constructor's call gives the initial count of zero.
     */
    public final void updateStatus() {
        String text = "\u8aad\u53d6\uff1a" + this.scanItems.size();
        this.statusText.postValue(text);
    }

    public final void startHighlight(AppCompatActivity activity, Stock stock, String tagId, String locationHint) {
        ViewModel existingItem = null;

        int index = 0;
        int size = scanItems.size();
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            }
            AnimatedItem item = (AnimatedItem) scanItems.get(index);
            // TextUtils.equals treats two nulls as equal, so a null tag id matches a row whose key
            // is null.
            if (TextUtils.equals(item.getKey(), tagId)) {
                break;
            }
            index++;
        }

        if (index >= 0) {
            existingItem = (ViewModel) this.scanItems.get(index);
            // Setting the same element again makes the observable list report a change at this
            // index, so bound views can redraw the row.
            this.scanItems.set(index, existingItem);
        }

        if (existingItem == null) {
            ViewModel newItem;
            if (stock == null) {
                newItem = new UnknownTagItem(activity, tagId, locationHint, this);
            } else {
                newItem = new KnownStockTagItem(activity, stock, tagId, this);
            }
            this.scanItems.add(newItem);
            this.updateStatus();
            existingItem = newItem;
        }

        AnimatedItem animatedItem = (AnimatedItem) existingItem;
        animatedItem.getAnimator().start();
    }
}
