/*
 * Observer callback bound to a ScreenActivityBase, with kind picking the job. Kind 0 shows
 * errorMessage text in an error dialog, kind 1 resolves an errorResource id to a string and shows
 * it, and any other kind copies a Boolean into the view model's ready.
 */
package app.ui;

import app.planui.ScreenActivityBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentCallback extends Lambda implements Function1 {

    public final int kind;
    public final ScreenActivityBase fragment;

    public FragmentCallback(ScreenActivityBase screenActivityBase, int i) {
        super(1);
        this.kind = i;
        this.fragment = screenActivityBase;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                Intrinsics.checkNotNull(str);
                ScreenActivityBase screenActivityBase = this.fragment;
                screenActivityBase.showErrorDialog(str);
                // Reset after showing so the same error is not shown again when LiveData
                // redelivers its latest value.
                screenActivityBase.getViewModel().errorMessage.setValue(null);
                return Unit.INSTANCE;
            case 1:
                Integer num = (Integer) obj;
                // A null id would throw here, before getString is reached.
                Intrinsics.checkNotNull(num);
                int iIntValue = num.intValue();
                ScreenActivityBase screenActivityBase2 = this.fragment;
                String string = screenActivityBase2.getString(iIntValue);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                screenActivityBase2.showErrorDialog(string);
                screenActivityBase2.getViewModel().errorResource.setValue(null);
                return Unit.INSTANCE;
            default:
                this.fragment.getViewModel().ready.setValue((Boolean) obj);
                return Unit.INSTANCE;
        }
    }
}
