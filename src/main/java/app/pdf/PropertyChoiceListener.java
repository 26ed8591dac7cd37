/*
 * Watches toggles in the property multi-choice dialog and shows a warning toast whenever more
 * properties are checked than the activity's MAX_CHECKED allows.
 */
package app.pdf;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;
import android.widget.Toast;

import com.norvirix.twics.inventorymanager.ui.pdf.PdfActivity;

public final class PropertyChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    public final PdfActivity activity;


    public PropertyChoiceListener(PdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i, boolean isChecked) {
        PdfActivity pdfActivity = this.activity;
        Intrinsics.checkNotNullParameter(pdfActivity, "this$0");
        boolean[] checked = pdfActivity.checkedProperties;
        if (checked == null) {
            Intrinsics.throwUninitializedPropertyAccessException("checkedProperties");
            throw null;
        }
        // Counts true entries across the whole checkedProperties array rather than using the
        // toggled index or isChecked; e.g. with MAX_CHECKED 5, each toggle warns while six or more
        // entries are true.
        int checkedCount = 0;
        for (boolean item : checked) {
            if (item) {
                checkedCount++;
            }
        }
        // Warn when more properties are checked than allowed
        if (checkedCount > pdfActivity.MAX_CHECKED) {
            Toast.makeText(pdfActivity, pdfActivity.getText(2131887506), 0).show();
        }
    }
}
