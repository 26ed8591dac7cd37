package app.databinding;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.norvirix.twics.inventorymanager.ui.home.HomeViewModel;

/**
 * Publishes the notice link from remote config so the observer of isError (HomeObserver kind 11) opens it.
 */
public final class HomeNoticeClickListener implements android.view.View.OnClickListener {
    public HomeViewModel viewModel;

    @Override
    public void onClick(View view) {
        HomeViewModel homeViewModel = this.viewModel;
        androidx.lifecycle.LiveData noticeLink = homeViewModel.isError;
        // An empty or missing config value is published as null, not as an empty Uri.
        String noticeUrl = homeViewModel.remoteConfig.getString("home_notice_url");
        ((androidx.lifecycle.MutableLiveData) noticeLink).setValue(TextUtils.isEmpty(noticeUrl) ? null : Uri.parse(noticeUrl));
    }
}
