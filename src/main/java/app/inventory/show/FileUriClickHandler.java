/*
 * Click callback for an image view that turns the File held in a shared Ref into a file Uri and
 * passes it to the adapter listener's showThumbnail. When the listener is null the click does
 * nothing. Both kinds run the same code.
 */
package app.inventory.show;

import android.net.Uri;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.File;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class FileUriClickHandler extends Lambda implements Function1 {
    public final int kind;
    public final InventoryShowAdapter adapter;
    /**
     * A Ref, so the File used is whatever element holds at click time, not at construction.
     */
    public final Ref.ObjectRef fileRef;

    public FileUriClickHandler(InventoryShowAdapter inventoryShowAdapter, Ref.ObjectRef objectRef, int kind) {
        super(1);
        this.kind = kind;
        this.adapter = inventoryShowAdapter;
        this.fileRef = objectRef;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((AppCompatImageView) obj, "it");
                // The listener is read on each click, so a listener set after this handler was
                // built still receives the Uri.
                ShowListener inventoryScreenAdapter = this.adapter.listener;
                if (inventoryScreenAdapter != null) {
                    Ref.ObjectRef objectRef = this.fileRef;
                    // Uri.fromFile throws NullPointerException on a null File.
                    // InventoryEditHandler installs this handler only after checking that element
                    // is non-null.
                    Uri fromFile = Uri.fromFile((File) objectRef.element);
                    Intrinsics.checkNotNullExpressionValue(fromFile, "fromFile(...)");
                    inventoryScreenAdapter.showThumbnail(fromFile);
                }
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter((AppCompatImageView) obj, "it");
                ShowListener inventoryScreenAdapter2 = this.adapter.listener;
                if (inventoryScreenAdapter2 != null) {
                    Ref.ObjectRef objectRef2 = this.fileRef;
                    Uri fromFile2 = Uri.fromFile((File) objectRef2.element);
                    Intrinsics.checkNotNullExpressionValue(fromFile2, "fromFile(...)");
                    inventoryScreenAdapter2.showThumbnail(fromFile2);
                }
                return Unit.INSTANCE;
        }
    }
}
