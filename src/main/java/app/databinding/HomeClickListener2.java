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
        // The notice's link from remote config; HomeActivity opens it (HomeObserver kind 11). No link, no page.
        String noticeUrl = homeViewModel.remoteConfig.getString("home_notice_url");
        homeViewModel.isError.setValue(android.text.TextUtils.isEmpty(noticeUrl) ? null : android.net.Uri.parse(noticeUrl));
    }
}
