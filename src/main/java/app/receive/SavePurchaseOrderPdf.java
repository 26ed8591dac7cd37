/*
 * Coroutine body that writes a byte array to a PDF file in the application's cache directory and
 * then posts that File to the view model's updatedItems. create stores the bytes in a fresh
 * instance bound to the same order number and view model. invoke runs that instance's
 * invokeSuspend at once with Unit, so the write happens before invoke returns.
 */
package app.receive;

import com.norvirix.twics.inventorymanager.InventoryManagerApplication;
import com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.FilesKt;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

import java.io.File;

public final class SavePurchaseOrderPdf extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object bytes;
    public final String orderNumber;
    public final ReceivingDetailsViewModel viewModel;

    public SavePurchaseOrderPdf(String str, ReceivingDetailsViewModel receivingDetailsViewModel, Continuation continuation) {
        super(2, continuation);
        this.orderNumber = str;
        this.viewModel = receivingDetailsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SavePurchaseOrderPdf savePurchaseOrderPdf = new SavePurchaseOrderPdf(this.orderNumber, this.viewModel, continuation);
        savePurchaseOrderPdf.bytes = obj;
        return savePurchaseOrderPdf;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casting to byte[] makes any other argument type fail here with a ClassCastException.
        SavePurchaseOrderPdf purchaseStatusMapping = (SavePurchaseOrderPdf) create(((byte[]) obj), ((Continuation) obj2));
        Unit unit = Unit.INSTANCE;
        purchaseStatusMapping.invokeSuspend(unit);
        return unit;
    }

    // Writes the PDF bytes to the cache directory and publishes the resulting file.
    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        byte[] bArr = (byte[]) this.bytes;
        // The order number is appended with no separator: "42" gives purchase_order42.pdf, and
        // null gives purchase_ordernull.pdf.
        File file = new File(InventoryManagerApplication.instance.getCacheDir(), "purchase_order" + this.orderNumber + ".pdf");
        // writeBytes replaces any earlier file of the same name, so reusing an order number
        // overwrites the previous PDF.
        FilesKt.writeBytes(file, bArr);
        // The file is published only after writeBytes has returned.
        this.viewModel.updatedItems.postValue(file);
        return Unit.INSTANCE;
    }
}
