/*
 * Inverse-binding listener that copies state from one of the quantity transfer binding's two stock
 * rows back into its confirmable view model. branch picks the row and what is copied: 0 and 2 push
 * the first or second row's state object into firstStockDetail or secondStockDetail, while 1 and
 * any other value write the row's stock into the StockDetailViewModel those LiveData currently
 * hold. A null view model or LiveData makes onChange do nothing.
 */
package app.databinding;

import app.billing.StockDetailViewModel;
import inventory.move.ConfirmableViewModel;
import com.norvirix.twics.inventorymanager.model.Stock;

public final class LiveDataRefresher implements androidx.databinding.InverseBindingListener {
    /**
     * The observable property id this listener reacts to in a; the two host constructors set 54 or
     * 9.
     */
    public final int propertyId;

    public int branch;
    public QuantityTransferBindingImpl host;

    public LiveDataRefresher(final int propertyId) {
        this.propertyId = propertyId;
    }

    public LiveDataRefresher(QuantityTransferBindingImpl host, int adapterPos) {
        this(54);
        branch = adapterPos;
        this.host = host;
    }

    /**
     * marker is not read; it only selects this overload, which watches property 9 instead of 54.
     */
    public LiveDataRefresher(QuantityTransferBindingImpl host, int adapterPos, boolean marker) {
        this(9);
        branch = adapterPos;
        this.host = host;
    }

    // 0 stands for "all properties changed"
    public final void a(final androidx.databinding.Observable sender, final int id) {
        // Example: with propertyId 54, a call with id 54 or 0 runs onChange and any other id is
        // ignored.
        if (id == propertyId || id == 0) {
            onChange();
        }
    }

    @Override
    public final void onChange() {
        switch (branch) {
            case 0:
                final StockDetailViewModel firstDetail = host.firstStockRow.state;
                final ConfirmableViewModel firstViewModel = host.viewModel;
                if (firstViewModel != null) {
                    final androidx.lifecycle.LiveData firstLiveData = firstViewModel.firstStockDetail;
                    if (firstLiveData != null) {
                        ((androidx.lifecycle.MutableLiveData) firstLiveData).setValue(firstDetail);
                        return;
                    }
                }
                return;
            case 1:
                final Stock firstStock = host.firstStockRow.stock;
                final ConfirmableViewModel stockViewModel = host.viewModel;
                if (stockViewModel != null) {
                    final androidx.lifecycle.LiveData stockLiveData = stockViewModel.firstStockDetail;
                    if (stockLiveData != null) {
                        final StockDetailViewModel p1 = (StockDetailViewModel) stockLiveData
                                .getValue();
                        if (p1 != null && firstStock != null) {
                            // The stock is written onto the existing value object without
                            // setValue, so observers of firstStockDetail are not notified; a
                            // missing value or stock leaves it unchanged.
                            p1.stock = firstStock;
                        }
                        return;
                    }
                }
                return;
            case 2:
                final StockDetailViewModel secondDetail = host.secondStockRow.state;
                final ConfirmableViewModel secondViewModel = host.viewModel;
                if (secondViewModel != null) {
                    final androidx.lifecycle.LiveData secondLiveData = secondViewModel.secondStockDetail;
                    if (secondLiveData != null) {
                        ((androidx.lifecycle.MutableLiveData) secondLiveData).setValue(secondDetail);
                        return;
                    }
                }
                return;
            default:
                final Stock secondStock = host.secondStockRow.stock;
                final ConfirmableViewModel lastViewModel = host.viewModel;
                if (lastViewModel != null) {
                    final androidx.lifecycle.LiveData lastLiveData = lastViewModel.secondStockDetail;
                    if (lastLiveData != null) {
                        final StockDetailViewModel p2 = (StockDetailViewModel) lastLiveData
                                    .getValue();
                        if (p2 != null && secondStock != null) {
                            p2.stock = secondStock;
                        }
                        return;
                    }
                }
                break;
        }
    }

    }
