/*
 * Serves two callbacks as one Kotlin function object, chosen by selector. With 0 it sets the view
 * model's isEnabled to true; with any other value it sets isSaving to true. The LinearLayout
 * argument is only cast and null-checked and is otherwise unused.
 */
package app.home;

import android.widget.LinearLayout;

import com.norvirix.twics.inventorymanager.ui.home.HomeViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class HomeViewModelFlagSetter extends Lambda implements Function1 {

    public final int selector;
    public final HomeViewModel viewModel;

    public HomeViewModelFlagSetter(HomeViewModel viewModel, int selector) {
        super(1);
        this.selector = selector;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both branches cast obj to LinearLayout first, so an argument of another type throws
        // ClassCastException before any flag changes.
        switch (this.selector) {
            case 0: {
                LinearLayout linearLayout = (LinearLayout) obj;
                Intrinsics.checkNotNullParameter(linearLayout, "it");
                HomeViewModel vm = viewModel;
                vm.getClass();
                // MutableLiveData.setValue must be called on the main thread, so this function has
                // to be invoked there.
                vm.isEnabled.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }

            default: {
                LinearLayout linearLayout = (LinearLayout) obj;
                Intrinsics.checkNotNullParameter(linearLayout, "it");
                HomeViewModel vm = viewModel;
                vm.getClass();
                vm.isSaving.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
        }
    }
}
