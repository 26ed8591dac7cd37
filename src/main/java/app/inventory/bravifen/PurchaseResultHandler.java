/*
 * Logs a general analytics event when a purchase registration succeeds. The event is tagged with
 * whether any held LoadingStock has a unit price and whether any has an estimated delivery date.
 * Errors are accepted but produce no event. The same list also backs a lookup that returns the
 * encoder of the first entry that handles a given class.
 */
package app.inventory.bravifen;

import kotlin.collections.CollectionsKt;

import inventory.sync.PurchaseResponseCallback;
import com.bumptech.glide.load.ResourceEncoder;
import app.evaluation.LibraryCalls;
import kotlin.jvm.internal.Intrinsics;

import com.norvirix.twics.inventorymanager.InventoryManagerApplication;
import com.norvirix.twics.inventorymanager.model.LoadingStock;
import com.norvirix.twics.inventorymanager.model.PurchaseStatus;
import com.norvirix.twics.inventorymanager.ui.receive.data.PurchaseResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class PurchaseResultHandler implements PurchaseResponseCallback {
    /**
     * Read by both onSuccess and get. The no-argument constructor leaves it empty, in which case
     * both labels take their absent form.
     */
    public final ArrayList loadingStocks;

    public PurchaseResultHandler() {
        this.loadingStocks = new ArrayList();
    }

    @Override // inventory.sync.PurchaseResponseCallback
    public void onError(Throwable ex) {
        Intrinsics.checkNotNullParameter(ex, "ex");
    }

    @Override // inventory.sync.PurchaseResponseCallback
    public void onSuccess(PurchaseResponse result) {
        Object next;
        Object next2;
        Intrinsics.checkNotNullParameter(result, "result");
        ArrayList arrayList = this.loadingStocks;
        Iterator it = arrayList.iterator();
        // Stops at the first stock with a unit price; next2 stays null only when none has one.
        while (true) {
            next = null;
            if (!it.hasNext()) {
                next2 = null;
                break;
            }
            next2 = it.next();
            if (((LoadingStock) next2).mUnitPrice != null) {
                break;
            }
        }
        // These labels mean unit price present or absent; the date labels below mean scheduled
        // date present or absent.
        String str = next2 != null ? "単価あり" : "単価なし";
        Iterator it2 = arrayList.iterator();
        while (true) {
            if (!it2.hasNext()) {
                break;
            }
            Object next3 = it2.next();
            if (((LoadingStock) next3).mEstimatedPurchaseDeliveryDate != null) {
                next = next3;
                break;
            }
        }
        Collection collection = (Collection) CollectionsKt.listOf(new String[]{str, next != null ? "予定日あり" : "予定日なし"});
        // The event name, the PURCHASED status value and the two labels, price label first, are
        // passed to the logger.
        InventoryManagerApplication.instance.logGeneralEventWithOptions("入庫データ登録完了", PurchaseStatus.PURCHASED.getValue(), (String[]) collection.toArray(new String[0]));
    }

    /**
     * Returns the value of the first entry whose class is a supertype of cls, or null when none
     * matches; entries are checked in list order.
     * (Glide's ResourceEncoderRegistry.get, merged here by R8; its Entry class is package-private,
     * so handles/encoder are reached through LibraryCalls.)
     */
    public synchronized ResourceEncoder get(Class cls) {
        ArrayList list = this.loadingStocks;
        // The size is read once before the loop. Because the method is synchronized, concurrent
        // calls to get do not interleave with each other.
        int size = list.size();
        for (int i = 0; i < size; i++) {
            Object entry = list.get(i);
            if (LibraryCalls.<Boolean>callOwn(entry, "handles", cls)) {
                return LibraryCalls.get(entry, entry.getClass(), "encoder");
            }
        }
        return null;
    }

    public PurchaseResultHandler(ArrayList loadingStocks) {
        this.loadingStocks = loadingStocks;
    }
}
