/*
 * Drives a bottom tab bar of four tabs. selectTab attaches this listener to each tab, resets every
 * tab's label image to its off drawable, shows or hides the receiving and packing-slip tabs from
 * an account feature check, and then highlights the chosen tab. selectedId remembers that tab.
 * onClick compares the tapped view's id with it, so tapping the current tab does nothing, while
 * any other tab starts its activity through navigateTo. Label drawables are found by name at
 * runtime through getResourceId.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.list.InventoryListActivity;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipslist.CysaVelListActivity;
import com.norvirix.twics.inventorymanager.ui.receive.receivinglist.ReceivingListActivity;

import app.binding.AccountManager;

import app.binding.AccountFeature;

import kotlin.jvm.JvmClassMappingKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KClass;

import androidx.core.content.res.ResourcesCompat;

import kotlin.jvm.JvmClassMappingKt;

import app.concurrent.BindingAdapters;

import utils.ResourceLookup;

public final class HomeNavigationClickListener implements View.OnClickListener {
    public final Activity activity;
    /**
     * Id of the tab given to the last selectTab call. It stays 0 until then, and 0 matches no tab
     * id, so before selectTab every tab tap navigates.
     */
    public int selectedId;

    public HomeNavigationClickListener(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    /**
     * Resolves a drawable id from its resource name through the application context, so label
     * images can be chosen by strings such as "text_home_on".
     */
    public final int getResourceId(String name) {
        Context applicationContext = this.activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        return ResourceLookup.getDrawableIdByName(applicationContext, name);
    }

    /**
     * Starts the given activity class from the host activity. The host is not finished here, so it
     * stays on the back stack.
     */
    public final void navigateTo(KClass activityClass) {
        Intent intent = new Intent(this.activity, JvmClassMappingKt.getJavaClass(activityClass));
        // Bring an existing instance to the front without a transition animation
        intent.addFlags(131072);
        intent.addFlags(536870912);
        intent.addFlags(65536);
        this.activity.startActivity(intent, null);
    }

    /**
     * Paints the selected tab: its container gets the color_base_light background, the footer view
     * gets iconResId, and the image view gets textResId. All three ids must exist in the current
     * layout, or checkNotNull throws. The footer and image views must be AppCompatImageView, or
     * the casts fail.
     */
    public final void setTabState(int tabId, int footerId, int imageId, int iconResId, int textResId) {
        Activity activity = this.activity;
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) activity.findViewById(tabId);
        Intrinsics.checkNotNull(linearLayoutCompat);
        ThreadLocal threadLocal = new ThreadLocal();
        linearLayoutCompat.setBackgroundColor(ResourcesCompat.getColor(activity.getResources(), R.color.color_base_light, null));
        View footerView = activity.findViewById(footerId);
        Intrinsics.checkNotNull(footerView);
        ((AppCompatImageView) footerView).setImageResource(iconResId);
        View imageView = activity.findViewById(imageId);
        Intrinsics.checkNotNull(imageView);
        ((AppCompatImageView) imageView).setImageResource(textResId);
    }

    /**
     * Call only after the activity's layout is set, since every tab view is fetched with
     * findViewById and a missing one throws. All four label images are switched to off first, then
     * only the chosen tab is switched on.
     */
    public final void selectTab(int tabId) {
        this.selectedId = tabId;
        Activity activity = this.activity;
        View homeView = activity.findViewById(R.id.home);
        Intrinsics.checkNotNull(homeView);
        BindingAdapters.setClickListener(homeView, this);
        View homeImage = activity.findViewById(R.id.image_home);
        Intrinsics.checkNotNull(homeImage);
        ((AppCompatImageView) homeImage).setImageResource(getResourceId("text_home_off"));
        View inventoryListView = activity.findViewById(R.id.inventory_list);
        Intrinsics.checkNotNull(inventoryListView);
        BindingAdapters.setClickListener(inventoryListView, this);
        View inventoryListImage = activity.findViewById(R.id.image_inventory_list);
        Intrinsics.checkNotNull(inventoryListImage);
        ((AppCompatImageView) inventoryListImage).setImageResource(getResourceId("text_list_off"));
        // 0 and 8 are View.VISIBLE and View.GONE. The same value goes to both the receiving tab
        // and the packing-slip tab, so both depend on the PackingSlipAndPurchase feature.
        int visibility = new AccountManager(activity).isFunctionAvailable(AccountFeature.PackingSlipAndPurchase) ? 0 : 8;
        View receivingListView = activity.findViewById(R.id.receiving_list);
        Intrinsics.checkNotNull(receivingListView);
        receivingListView.setVisibility(visibility);
        // The same receiving view is fetched a second time to attach the click listener.
        View receivingListButton = activity.findViewById(R.id.receiving_list);
        Intrinsics.checkNotNull(receivingListButton);
        BindingAdapters.setClickListener(receivingListButton, this);
        View receivingImage = activity.findViewById(R.id.image_receiving);
        Intrinsics.checkNotNull(receivingImage);
        ((AppCompatImageView) receivingImage).setImageResource(getResourceId("text_list_in_off"));
        View cysaVelListView = activity.findViewById(R.id.packing_slips_list);
        Intrinsics.checkNotNull(cysaVelListView);
        cysaVelListView.setVisibility(visibility);
        View cysaVelListButton = activity.findViewById(R.id.packing_slips_list);
        Intrinsics.checkNotNull(cysaVelListButton);
        BindingAdapters.setClickListener(cysaVelListButton, this);
        View packingSlipImage = activity.findViewById(R.id.image_packingslip);
        Intrinsics.checkNotNull(packingSlipImage);
        ((AppCompatImageView) packingSlipImage).setImageResource(getResourceId("text_list_out_off"));
        // An id outside the four tabs matches no case, so every tab keeps its off label, while
        // selectedId still holds that id.
        switch (tabId) {
            case R.id.home /* 2131296872 */:
                // The fourth argument is a fixed footer drawable id, and the fifth is the on-state
                // label resolved by name.
                setTabState(R.id.home, R.id.footer_home, R.id.image_home, 2131231293, getResourceId("text_home_on"));
                break;
            case R.id.inventory_list /* 2131296972 */:
                setTabState(R.id.inventory_list, R.id.footer_inventory_list, R.id.image_inventory_list, 2131231330, getResourceId("text_list_on"));
                break;
            case R.id.packing_slips_list /* 2131297313 */:
                setTabState(R.id.packing_slips_list, R.id.footer_packingslip, R.id.image_packingslip, 2131231335, getResourceId("text_list_out_on"));
                break;
            case R.id.receiving_list /* 2131297390 */:
                setTabState(R.id.receiving_list, R.id.footer_receiving, R.id.image_receiving, 2131231324, getResourceId("text_list_in_on"));
                break;
        }
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        // Only the four tab ids react; taps on any other view that uses this listener do nothing.
        switch (view.getId()) {
            case R.id.home /* 2131296872 */:
                // The literal is the same id as this case label, so tapping the tab that is
                // already selected does not start its activity again.
                if (this.selectedId != 2131296872) {
                    navigateTo(Reflection.getOrCreateKotlinClass(HomeActivity.class));
                    break;
                }
                break;
            case R.id.inventory_list /* 2131296972 */:
                if (this.selectedId != 2131296972) {
                    navigateTo(Reflection.getOrCreateKotlinClass(InventoryListActivity.class));
                    break;
                }
                break;
            case R.id.packing_slips_list /* 2131297313 */:
                if (this.selectedId != 2131297313) {
                    navigateTo(Reflection.getOrCreateKotlinClass(CysaVelListActivity.class));
                    break;
                }
                break;
            case R.id.receiving_list /* 2131297390 */:
                if (this.selectedId != 2131297390) {
                    navigateTo(Reflection.getOrCreateKotlinClass(ReceivingListActivity.class));
                    break;
                }
                break;
        }
    }
}
