/*
 * Adds a plain message, read when the quantity dialog opens, and live title and stock values, with
 * the title starting empty.
 */
package app.stocktake;

import androidx.lifecycle.MutableLiveData;

import com.norvirix.twics.inventorymanager.model.Stock;

import app.inventory.ui.SearchViewModel;

public class StocktakeViewModel extends SearchViewModel {
    public String message;
    public final MutableLiveData<String> titleLive = new MutableLiveData<String>("");
    public final MutableLiveData<Stock> stockLive = new MutableLiveData<Stock>();
}
