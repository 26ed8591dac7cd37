/*
 * Saves a purchase order PDF for sharing. It writes the received bytes to the app cache as
 * purchase_order followed by the order number and .pdf. It gets a content Uri through the
 * FileProvider whose authority is the package name plus .fileprovider, and stores it in the view
 * model's attachmentUri. invoke builds a fresh instance that carries the bytes, then runs
 * invokeSuspend on it straight away.
 */
package app.bravifen;

import android.net.Uri;

import androidx.core.content.FileProvider;

import kotlin.io.FilesKt;

import com.norvirix.twics.inventorymanager.InventoryManagerApplication;
import com.norvirix.twics.inventorymanager.ui.bravifen.confirm.BraviFenConfirmViewModel;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PurchaseOrderPdfSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The PDF content, set by create from the first argument; invokeSuspend casts it to byte[].
     */
    public Object pdfBytes;
    public final String orderNumber;
    public final BraviFenConfirmViewModel model;

    public PurchaseOrderPdfSaver(String str, BraviFenConfirmViewModel braviFenConfirmViewModel, Continuation continuation) {
        super(2, continuation);
        this.orderNumber = str;
        this.model = braviFenConfirmViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // A new instance per call keeps each run's bytes separate from other runs.
        PurchaseOrderPdfSaver purchaseOrderPdfSaver = new PurchaseOrderPdfSaver(this.orderNumber, this.model, continuation);
        purchaseOrderPdfSaver.pdfBytes = value;
        return purchaseOrderPdfSaver;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        PurchaseOrderPdfSaver purchaseOrderPdfSaver = (PurchaseOrderPdfSaver) create((byte[]) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        purchaseOrderPdfSaver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        byte[] bArr = (byte[]) this.pdfBytes;
        // The name depends only on the order number, so saving the same order again replaces the
        // earlier file. A null number gives the text null in the name.
        File file = new File(InventoryManagerApplication.instance.getCacheDir(), "purchase_order" + this.orderNumber + ".pdf");
        FilesKt.writeBytes(file, bArr);
        // The authority must match a FileProvider declared for the app, or this call throws.
        Uri uriD = FileProvider.getUriForFile(InventoryManagerApplication.appContext, InventoryManagerApplication.appContext.getPackageName() + ".fileprovider", file);
        model.attachmentUri = uriD;
        return Unit.INSTANCE;
    }
}
