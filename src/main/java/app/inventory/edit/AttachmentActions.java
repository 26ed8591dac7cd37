/*
 * Handles confirm, cancel and scan callbacks for the inventory edit screen; mode decides what
 * confirm does. In mode 0, confirm either marks one attachment deleted or, when nothing is
 * selected, sets the unit-valid flag, then clears the selection and redraws the adapter. Any other
 * mode saves through InventoryEditActivity.save. Cancel does nothing in any mode, and onAction
 * opens the code scanner whatever the mode.
 */
package app.inventory.edit;

import androidx.lifecycle.MutableLiveData;

import app.device.ActionListener;
import app.device.AppUtils;
import app.dialog.ScreenCallbacks;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;

import com.norvirix.twics.inventorymanager.model.InventoryAttachment;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;
import com.norvirix.twics.inventorymanager.ui.inventories.scan.CodeScannerActivity;

import java.util.ArrayList;
import java.util.List;

public final class AttachmentActions implements ScreenCallbacks, ActionListener {
    public final int mode;
    public final InventoryEditActivity activity;

    public AttachmentActions(InventoryEditActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        InventoryEditActivity act = this.activity;
        switch (mode) {
            case 0: {
                AppUtils.logEvent(act, "画像・ファイル", "写真を削除");
                int flag = InventoryEditActivity.DEFAULT_FLAG;
                InventoryEditViewModel viewModel = (InventoryEditViewModel) act.getViewModel();
                int selectedIdx = viewModel.selectedIndex;
                // Index 0 means no attachment is selected, so nothing is deleted and only the
                // unit-valid flag is set.
                if (selectedIdx == 0) {
                    viewModel.isUnitValid().setValue(Boolean.TRUE);
                } else {
                    // The selected index is one-based; mark that attachment as deleted.
                    int targetIdx = selectedIdx - 1;
                    // A new list is built and set, but the attachment objects in it are the same
                    // ones, changed in place.
                    ArrayList result = new ArrayList();
                    MutableLiveData liveData = viewModel.getAttachmentsData();

                    List current = (List) liveData.getValue();
                    if (current != null) {
                        int i = 0;
                        for (Object item : current) {
                            int idx = i++;
                            // The counter only turns negative once more than Integer.MAX_VALUE
                            // items overflow it, and that is reported as an index overflow.
                            if (idx < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            InventoryAttachment att = (InventoryAttachment) item;
                            // Deletion is sticky: an attachment already marked deleted stays
                            // deleted, and a null flag counts as not deleted. For example,
                            // selectedIndex 3 gives targetIdx 2, so the third item is marked while
                            // the others keep their earlier flag.
                            att.setDeleted(Intrinsics.areEqual(att.isDeleted(), Boolean.TRUE) || idx == targetIdx);
                            result.add(att);
                        }
                    }
                    // If the LiveData held null, an empty list is set here.
                    liveData.setValue(result);
                    // A deleted attachment is a change to save.
                    viewModel.isFormDirty().setValue(Boolean.TRUE);
                }
                // The selection is reset on both branches, so a second confirm without a new
                // selection takes the index-0 path.
                viewModel.selectedIndex = 0;
                InventoryEditAdapter adapterRef = act.adapter;
                if (adapterRef != null) {
                    // The adapter must be initialized by now; otherwise an
                    // UninitializedPropertyAccessException is thrown instead of a redraw.
                    adapterRef.notifyDataSetChanged();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            }
            default: {
                InventoryEditActivity.save(act);
                return;
            }
        }
    }

    @Override
    public void onCancel() {
        switch (mode) {
            default: {
                return;
            }
        }
    }

    @Override
    public void onAction() {
        InventoryEditActivity act = this.activity;
        Intent intent = new Intent(act, CodeScannerActivity.class);
        // CLEAR_TOP closes any activities above an existing scanner in the task, and the scanner's
        // result comes back through ocrResultLauncher.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("ARG_PURPOSE", "READ_CODE");
        act.ocrResultLauncher.launch(intent);
    }
}
