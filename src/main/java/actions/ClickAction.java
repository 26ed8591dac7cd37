package actions;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;

import com.norvirix.twics.inventorymanager.model.Purchase;
import com.norvirix.twics.inventorymanager.model.PurchaseItem;
import com.norvirix.twics.inventorymanager.ui.receive.receivinglist.ReceivingListActivity;

import app.inventory.bravifen.RecordListAdapter;
import app.receive.PurchaseDatePickerListener;
import app.receive.PurchaseItemBinder;
import app.util.DateUtils;
import app.util.MainExecutors;

import java.util.Calendar;
import java.util.Date;

import kotlin.Unit;

/**
 * Row clicks of the receiving screens, one class for several (R8 merged them); kind picks the
 * screen and what the two captured objects are.
 * <ul>
 * <li>25: the purchase date row of a receiving details item (owner: its PurchaseItemBinder,
 * target: the PurchaseItem): opens a date picker on the item's purchase date (today when none
 * is set); the picked date is written through PurchaseDatePickerListener kind 0.</li>
 * <li>29: a purchase row of the receiving list (owner: the RecordListAdapter, target: the
 * Purchase): opens the purchase's details screen.</li>
 * </ul>
 */
public final class ClickAction implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object target;

    public ClickAction(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        invoke(view);
    }

    public final Object invoke(Object view) {
        switch (this.kind) {
            case 25: {
                PurchaseItemBinder holder = (PurchaseItemBinder) this.owner;
                PurchaseItem purchaseItem = (PurchaseItem) this.target;
                Calendar calendar = Calendar.getInstance();
                String purchaseDate = purchaseItem.getPurchaseDate();
                Date date = purchaseDate != null ? DateUtils.parseDate(purchaseDate, "yyyy-MM-dd'T'HH:mm:ssZ") : null;
                if (date != null) {
                    calendar.setTime(date);
                }
                Context context = holder.owner.context;
                DatePickerDialog dialog = new DatePickerDialog(context,
                        new PurchaseDatePickerListener(0, holder.owner, purchaseItem),
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                MainExecutors.showDialog(dialog, context);
                return Unit.INSTANCE;
            }
            case 29: {
                RecordListAdapter adapter = (RecordListAdapter) this.owner;
                Purchase purchase = (Purchase) this.target;
                if (adapter.context instanceof ReceivingListActivity) {
                    ((ReceivingListActivity) adapter.context).openPurchase(purchase);
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("ClickAction kind " + this.kind + " is not handled");
        }
    }
}
