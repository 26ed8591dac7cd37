/*
 * One callback class serves several PDF export screen events and picks its behavior by the index
 * given at construction. Indices 0 to 3 receive values (an output URI, a list of maps, a Boolean
 * and an error string) and update the activity's bound views, re-running silent validation where
 * an input changed. Index 4, 5 and 6 and every other index receive a tapped button and open the
 * property picker, launch the system file creator, validate and build the PDF, or return home.
 * Each case that touches views reads the activity's binding, which must be set first.
 */
package app.pdf;

import app.callbacks.DialogClickListener;
import app.databinding.ToolbarFormBinding;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;
import com.norvirix.twics.inventorymanager.ui.pdf.PdfActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class PdfActivityHandler extends Lambda implements Function1 {
    /**
     * Supplies the binding, view model, property state and launcher that the cases read.
     */
    public final PdfActivity activity;
    /**
     * Fixed at construction and read on each invoke; any value other than 0 to 6 falls to the
     * home-navigation default.
     */
    public final int caseIndex;

    public PdfActivityHandler(PdfActivity pdfActivity, int i) {
        super(1);
        this.caseIndex = i;
        this.activity = pdfActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        String join;
        int i = this.caseIndex;
        final PdfActivity pdfActivity = this.activity;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0: {
                // Case 0: a null URI shows a resource string, otherwise the chosen file's path.
                Uri uri = (Uri) obj;
                if (uri == null) {
                    ToolbarFormBinding binding = pdfActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.messageText.setText(pdfActivity.getString(2131887508));
                } else {
                    ToolbarFormBinding binding = pdfActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.messageText.setText(uri.getPath());
                }
                // Recomputes validity with showErrors false, which refreshes validState and sets
                // errorMessage4 to null instead of filling it.
                int defaultIndex = PdfActivity.DEFAULT_INDEX;
                ((PdfViewModel) pdfActivity.getViewModel()).validateInputs(false);
                return unit;
            }
            case 1: {
                // Case 1: each map adds only its first key plus a newline, so [{A=..},{B=..}]
                // shows A, newline, B, newline; a null or empty list shows a resource string, and
                // a map with no keys makes first throw.
                List<HashMap<String, String>> list = (List) obj;
                ToolbarFormBinding binding = pdfActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (list == null || list.isEmpty()) {
                    join = pdfActivity.getString(2131887512);
                } else {
                    join = "";
                    for (HashMap<String, String> map : list) {
                        join = join + CollectionsKt.first(map.keySet()) + "\n";
                    }
                }
                binding.statusText.setText(join);
                // Same silent revalidation as case 0 after the selection text changes.
                int defaultIndex = PdfActivity.DEFAULT_INDEX;
                ((PdfViewModel) pdfActivity.getViewModel()).validateInputs(false);
                return unit;
            }
            case 2: {
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNull(bool);
                // Case 2: the Boolean only chooses between two color resources for the cancel
                // button tint; a null value fails the checkNotNull above.
                int colorRes = bool.booleanValue() ? 2131099747 : 2131100515;
                ToolbarFormBinding binding = pdfActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.cancelButton.setBackgroundTintList(ContextCompat.getColorStateList(pdfActivity, colorRes));
                return unit;
            }
            case 3: {
                // Case 3: an empty string skips the dialog, and errorMessage4 is set back to null
                // either way.
                String str = (String) obj;
                Intrinsics.checkNotNull(str);
                if (str.length() > 0) {
                    int defaultIndex = PdfActivity.DEFAULT_INDEX;
                    pdfActivity.showErrorDialog(str);
                }
                int defaultIndex = PdfActivity.DEFAULT_INDEX;
                ((PdfViewModel) pdfActivity.getViewModel()).errorMessage4.setValue(null);
                return unit;
            }
            case 4: {
                // Case 4: the tapped button is only null-checked; the dialog is built entirely
                // from activity state.
                Intrinsics.checkNotNullParameter((MaterialButton) obj, "it");
                int defaultIndex = PdfActivity.DEFAULT_INDEX;
                pdfActivity.getClass();
                // The title is a resource string with one foreground color span over its full
                // length.
                SpannableString spannableString = new SpannableString(pdfActivity.getString(2131887517));
                spannableString.setSpan(new ForegroundColorSpan(-16777216), 0, spannableString.length(), 0);
                ArrayList arrayList = new ArrayList();
                Iterable iterable = pdfActivity.propertyList;
                if (iterable == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("propertyList");
                    throw null;
                }
                Iterator it = iterable.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(pdfActivity);
                        builder.setTitle(spannableString);
                        // Not cancelable, so the dialog closes through its negative button, which
                        // dismisses it, or its positive button, handled by DialogClickListener
                        // with index 4.
                        builder.setCancelable(false);
                        String negativeText = pdfActivity.getString(2131886240);
                        DismissClickListener dismissListener = new DismissClickListener();
                        builder.setNegativeButton(negativeText, dismissListener);
                        builder.setPositiveButton(pdfActivity.getString(2131886869), new DialogClickListener(pdfActivity, 4));
                        CharSequence[] items = (CharSequence[]) arrayList.toArray(new String[0]);
                        boolean[] checked = pdfActivity.checkedProperties;
                        if (checked == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("checkedProperties");
                            throw null;
                        }
                        // PropertyChoiceListener is notified of each toggle and counts checked
                        // entries in this same array.
                        builder.setMultiChoiceItems(items, checked, new PropertyChoiceListener(pdfActivity));
                        builder.create().show();
                        return unit;
                    }
                    // Flattens every key of every map in propertyList, in iteration order, into
                    // the dialog items; checkedProperties supplies checked state by the same
                    // index, so its entries must line up with these flattened keys.
                    Set keySet = ((HashMap) it.next()).keySet();
                    Intrinsics.checkNotNullExpressionValue(keySet, "<get-keys>(...)");
                    CollectionsKt.addAll(arrayList, ((Collection) keySet).toArray(new String[0]));
                }
            }
            case 5: {
                Intrinsics.checkNotNullParameter((MaterialButton) obj, "it");
                // Case 5: asks the system document creator for a new openable PDF named stocklist-
                // plus the current date as yyyyMMdd; Locale.ENGLISH keeps the digits independent
                // of the device locale.
                Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
                intent.addCategory("android.intent.category.OPENABLE");
                intent.setType("application/pdf");
                Date date = new Date();
                String formattedDate = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(date);
                Intrinsics.checkNotNullExpressionValue(formattedDate, "format(...)");
                intent.putExtra("android.intent.extra.TITLE", "stocklist-" + formattedDate + ".pdf");
                // The chosen location comes back through the activity's launcher; if that was
                // never assigned, this throws instead of launching.
                ActivityResultLauncher launcher = pdfActivity.launcher;
                if (launcher != null) {
                    launcher.launch(intent);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("fileLocationPickerLauncher");
                throw null;
            }
            case 6: {
                // Case 6: validateInputs(true) publishes the joined error text to errorMessage4,
                // and an invalid form ends the tap there.
                Intrinsics.checkNotNullParameter((MaterialButton) obj, "it");
                int defaultIndex = PdfActivity.DEFAULT_INDEX;
                if (((PdfViewModel) pdfActivity.getViewModel()).validateInputs(true)) {
                    pdfActivity.createPdf();
                    // After createPdf, builds an analytics label of slash-terminated tokens:
                    // image, barcode and QR tokens for each enabled extra, then the first key of
                    // each selected output item; e.g. image and barcode on, QR off and items
                    // [{name=..}] give the image token, the barcode token, then name/.
                    String string = "";
                    if (Intrinsics.areEqual(((PdfViewModel) pdfActivity.getViewModel()).imageEnabled.getValue(), Boolean.TRUE)) {
                        string = "画像/";
                    }
                    if (Intrinsics.areEqual(((PdfViewModel) pdfActivity.getViewModel()).barcodeEnabled.getValue(), Boolean.TRUE)) {
                        string = string + "バーコード/";
                    }
                    if (Intrinsics.areEqual(((PdfViewModel) pdfActivity.getViewModel()).qrEnabled.getValue(), Boolean.TRUE)) {
                        string = string + "QRコード/";
                    }
                    List<HashMap<String, String>> outputItems = (List) ((PdfViewModel) pdfActivity.getViewModel()).selectedOutputItems.getValue();
                    if (outputItems != null) {
                        for (HashMap<String, String> map : outputItems) {
                            string = string + CollectionsKt.first(map.keySet()) + "/";
                        }
                    }
                    // Event parameters are the selected stock item count as text followed by that
                    // label.
                    pdfActivity.trackEventWithParams("一括操作一覧", "PDF作成タップ", CollectionsKt.listOf(new String[]{String.valueOf(((PdfViewModel) pdfActivity.getViewModel()).selectedStockItems.size()), string}));
                    return unit;
                }
                return unit;
            }
            default: {
                Intrinsics.checkNotNullParameter((MaterialButton) obj, "it");
                int defaultIndex = PdfActivity.DEFAULT_INDEX;
                pdfActivity.getClass();
                // Default: starts the home activity with a fixed set of intent flags.
                Intent homeIntent = new Intent(pdfActivity, HomeActivity.class);
                homeIntent.setFlags(268468224);
                pdfActivity.startActivity(homeIntent);
                return unit;
            }
        }
    }
}
