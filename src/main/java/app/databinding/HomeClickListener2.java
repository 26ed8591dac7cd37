package app.databinding;

import android.view.View;

import com.norvirix.twics.inventorymanager.ui.home.HomeViewModel;

public final class HomeClickListener2 implements View.OnClickListener {
    public HomeViewModel value;

    /**
     * Marks the home view model as being in error; value must be set before a click, or this
     * throws.
     */
    @Override
    public void onClick(View v) {
        HomeViewModel homeViewModel = this.value;
        // The order-point message link (the list container with the order count): HomeObserver
        // kind 2 opens the list of stocks below their order point. The notice has its own
        // listener (HomeNoticeClickListener).
        homeViewModel.resultEvent.setValue(Boolean.TRUE);
    }
}
