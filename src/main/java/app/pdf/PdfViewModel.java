/*
 * Holds the PDF export form state as LiveData: which extras (image, barcode, QR) are on, the
 * chosen output items and file URI, plus the selected stock rows. validateInputs checks all of
 * these together, stores the outcome in validState and, when asked, the joined error text in
 * errorMessage4.
 */
package app.pdf;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;

import app.ui.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

public final class PdfViewModel extends BaseViewModel implements LifecycleObserver {
    /**
     * A plain list rather than LiveData, so changing it publishes nothing until validateInputs
     * runs again.
     */
    public ArrayList selectedStockItems;
    /**
     * Image and barcode start enabled and QR disabled, so a new form passes the content rule with
     * no output items chosen.
     */
    public final MutableLiveData imageEnabled = new MutableLiveData(Boolean.TRUE);
    /** The flag the photo row's tap flips (ToggleFlagClickListener): the photo row shows imageEnabled. */
    public final MutableLiveData flagEnabled = imageEnabled;
    public final MutableLiveData barcodeEnabled = new MutableLiveData(Boolean.TRUE);
    public final MutableLiveData qrEnabled = new MutableLiveData(Boolean.FALSE);
    public final MutableLiveData outputFileUri = new MutableLiveData();
    public final MutableLiveData selectedOutputItems = new MutableLiveData();
    public final MutableLiveData validState = new MutableLiveData(Boolean.FALSE);
    public final MutableLiveData errorMessage4 = new MutableLiveData();

    public PdfViewModel() {
        this.selectedStockItems = new ArrayList<>();
    }

    public final boolean validateInputs(boolean showErrors) {
        ArrayList arrayList = new ArrayList();
        boolean isValid;
        // Any enabled extra satisfies the content rule; only when all three are off must
        // selectedOutputItems be non-null and non-empty.
        if (Intrinsics.areEqual(this.imageEnabled.getValue(), Boolean.TRUE) || Intrinsics.areEqual(this.barcodeEnabled.getValue(), Boolean.TRUE) || Intrinsics.areEqual(this.qrEnabled.getValue(), Boolean.TRUE)) {
            isValid = true;
        } else {
            List list = (List) this.selectedOutputItems.getValue();
            if (list == null || list.isEmpty()) {
                arrayList.add("出力項目を１つ以上選択してください");
                isValid = false;
            } else {
                isValid = true;
            }
        }
        // Each failing check adds its own message and forces false; e.g. all extras off, no items,
        // no stock rows and no URI give three messages and false.
        if (this.selectedStockItems.isEmpty()) {
            arrayList.add("在庫データを１つ以上選択してください");
            isValid = false;
        }
        if (this.outputFileUri.getValue() == null) {
            arrayList.add("出力先のPDFファイルを指定してください");
            isValid = false;
        }
        this.validState.setValue(Boolean.valueOf(isValid));
        // Messages join with newlines and limit -1 means no truncation; with showErrors false the
        // error text becomes null even when the form is invalid.
        this.errorMessage4.setValue(showErrors ? CollectionsKt.joinToString(arrayList, "\n", "", "", -1, "...", null) : null);
        return isValid;
    }
}
