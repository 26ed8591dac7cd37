/*
 * Recomputes one derived flag of GalviDorEditViewModel when an observed value changes, with the
 * integer type choosing the flag: type 0 sets hasChanges and type 1 sets titleEmptyState. The
 * incoming value is ignored, and each call rereads the view model instead.
 */
package app.galvidor.edit;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import com.norvirix.twics.inventorymanager.model.GalviDor;

import kotlin.jvm.internal.Intrinsics;
/**
 * フォームの変更を検知するリスナークラス
 */
public final class GalviDorFormObserver implements Observer {
    public final int type;
    public final GalviDorEditViewModel viewModel;

    public GalviDorFormObserver(GalviDorEditViewModel galviDorEditViewModel, int i) {
        type = i;
        viewModel = galviDorEditViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (type) {
            case 0:
                GalviDorEditViewModel galviDorEditViewModel = viewModel;
                Intrinsics.checkNotNullParameter(galviDorEditViewModel, "this$0");
                MutableLiveData hasChanges = galviDorEditViewModel.hasChanges;
                GalviDor galviDor = galviDorEditViewModel.galviDor;
                if (galviDor == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("galviDor");
                    throw null;
                }
                // TextUtils.equals treats two nulls as equal, so a stored memo "abc" against an
                // edited "abc" gives false, while "abc" against "abd" gives true.
                hasChanges.setValue(!TextUtils.equals(galviDor.getMemo(), (CharSequence) galviDorEditViewModel.memo.getValue()));
                return;
            default:
                GalviDorEditViewModel galviDorEditViewModel2 = viewModel;
                Intrinsics.checkNotNullParameter(galviDorEditViewModel2, "this$0");
                // A null or empty title gives true, which the save click treats as no validation
                // message.
                galviDorEditViewModel2.titleEmptyState.setValue(TextUtils.isEmpty((CharSequence) galviDorEditViewModel2.title.getValue()));
                return;
        }
    }
}
