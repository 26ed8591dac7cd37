/*
 * Binds the home screen layout to a HomeViewModel, driven by a bit set of dirty flags. Four
 * LiveData sources each own one bit, set through onFieldChange when they change: isBusy 1,
 * menuTitle 2, showNotice 4 and orderPointItems 8. invalidateAll sets 0x20 for a full refresh.
 * executeBindings takes and clears the flags under a lock, recomputes only the values whose mask
 * has a set bit, then writes them to the views under the same masks. The three click listeners are
 * cached in fields and reused across passes; only their view model is replaced.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.model.InventoriesOrderPointBelow;
import com.norvirix.twics.inventorymanager.ui.home.HomeViewModel;

import ui.view.effects.BindingAdapters;

public final class HomeFragmentBinding extends HomeBinding {
    /**
     * Maps layout ids to their slots, 8 through 15, in the array returned by mapBindings.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    public HomeClickListener2 openNoticeListener;
    public HomeClickListener noticeDescriptionListener;
    public HomeNoticeClickListener noticeTitleListener;
    /**
     * Starts at -1 with all bits set; the invalidateAll call at the end of the constructor
     * replaces it with 0x20.
     */
    public long dirtyFlags = -1L;
    public final LinearLayoutCompat noticeLayout;
    public final AppCompatTextView noticeTitle;
    public final AppCompatImageView noticeIcon;
    public final AppCompatTextView orderCountText;

    static {
        sViewIds.put(R.id.content_scroll, 8);
        sViewIds.put(R.id.menu_list, 9);
        sViewIds.put(R.id.home_footer_left, 10);
        sViewIds.put(R.id.home_orders_label, 11);
        sViewIds.put(R.id.home_footer_center, 12);
        sViewIds.put(R.id.home_orders_order_count_label, 13);
        sViewIds.put(R.id.home_orders_list_container, 14);
        sViewIds.put(R.id.home_orders_container, 15);
    }

    public HomeFragmentBinding(View view) {
        // 16 is the slot count: the eight ids in sViewIds plus the eight views read by index 0 to
        // 7 in the constructor.
        this(view, ViewDataBinding.mapBindings(null, view, 16, null, sViewIds));
    }

    private HomeFragmentBinding(View view, Object[] objArr) {
        // Hands the base binding its views by slot. Slots 8, 9 and 14 are read here but kept only
        // as locals.
        super(null, view, (AppCompatImageView) objArr[7], (LinearLayoutCompat) objArr[5], (RecyclerView) objArr[15], (LinearLayoutCompat) objArr[1], (AppCompatTextView) objArr[11], (LinearLayoutCompat) objArr[10], (AppCompatImageView) objArr[13], (AppCompatTextView) objArr[12]);
        Barrier barrier = (Barrier) objArr[14];
        Object contentView = objArr[8];
        // Only slot 8 is null-checked; every other slot is used directly and must be present.
        if (contentView != null) {
            ((View) contentView).setTag(null);
        }
        View menuList = (View) objArr[9];
        this.iconImage.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) objArr[2];
        this.noticeLayout = linearLayoutCompat;
        linearLayoutCompat.setTag(null);
        AppCompatTextView appCompatTextView = (AppCompatTextView) objArr[3];
        this.noticeTitle = appCompatTextView;
        appCompatTextView.setTag(null);
        AppCompatImageView appCompatImageView2 = (AppCompatImageView) objArr[4];
        this.noticeIcon = appCompatImageView2;
        appCompatImageView2.setTag(null);
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) objArr[6];
        this.orderCountText = appCompatTextView2;
        appCompatTextView2.setTag(null);
        this.listContainer.setTag(null);
        this.footerLayout.setTag(null);
        setRootTag(view);
        // The first bind is only scheduled here. Views get their values when the pending rebind
        // runs executeBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Snapshot and clear under the lock, so a change that arrives during this pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HomeViewModel homeViewModel = this.homeViewModel;
        HomeClickListener homeClickListener;
        String str;
        HomeNoticeClickListener homeNoticeClickListener;
        int noticeIconVisibility;
        int footerVisibility;
        String orderCount;
        HomeClickListener2 openNoticeClickListener;
        Drawable drawable;
        int listVisibility;
        // 0x3f covers the four LiveData bits plus 0x10 and 0x20. If none is set, all values stay
        // at their defaults and no view is touched, because each write below uses a narrower mask
        // of these bits.
        if ((0x3fL & flags) != 0L) {
            long busyFlags = flags & 0x31L;
            // 8 is View.GONE and 0 is View.VISIBLE. The footer starts gone and becomes visible
            // only when showNotice is true.
            footerVisibility = 8;
            if (busyFlags != 0L) {
                androidx.lifecycle.LiveData isBusy;
                if (homeViewModel != null) {
                    isBusy = homeViewModel.isBusy();
                } else {
                    isBusy = null;
                }
                // Registering under local id 0 ties this LiveData to onFieldChange id 0, which
                // sets bit 1. Passing null drops the earlier registration.
                updateLiveDataRegistration(0, isBusy);
                boolean busy = safeUnbox(isBusy != null ? (Boolean) isBusy.getValue() : null);
                if (busyFlags != 0L) {
                    flags |= busy ? 2048L : 1024L;
                }
                // The list container is visible while isBusy is true and gone otherwise. safeUnbox
                // turns a null value into false, so no value means gone.
                listVisibility = busy ? 0 : 8;
            } else {
                listVisibility = 0;
            }
            long noticeFlags = flags & 0x30L;
            if (noticeFlags != 0L) {
                Uri noticeUri;
                if (homeViewModel != null) {
                    // Each listener is created on first use and afterwards only pointed at the
                    // current view model, so the views keep the same listener objects across
                    // passes.
                    openNoticeClickListener = this.openNoticeListener;
                    if (openNoticeClickListener == null) {
                        openNoticeClickListener = new HomeClickListener2();
                        this.openNoticeListener = openNoticeClickListener;
                    }
                    openNoticeClickListener.value = homeViewModel;
                    String noticeUrl = homeViewModel.remoteConfig.getString("home_notice_url");
                    // An empty or missing home_notice_url yields no Uri, which hides noticeIcon;
                    // any other text shows it.
                    noticeUri = TextUtils.isEmpty(noticeUrl) ? null : Uri.parse(noticeUrl);
                    homeClickListener = this.noticeDescriptionListener;
                    if (homeClickListener == null) {
                        homeClickListener = new HomeClickListener();
                        this.noticeDescriptionListener = homeClickListener;
                    }
                    homeClickListener.viewModel = homeViewModel;
                    str = homeViewModel.remoteConfig.getString("home_notice_description");
                    homeNoticeClickListener = this.noticeTitleListener;
                    if (homeNoticeClickListener == null) {
                        homeNoticeClickListener = new HomeNoticeClickListener();
                        this.noticeTitleListener = homeNoticeClickListener;
                    }
                    homeNoticeClickListener.viewModel = homeViewModel;
                } else {
                    openNoticeClickListener = null;
                    str = null;
                    homeNoticeClickListener = null;
                    noticeUri = null;
                    homeClickListener = null;
                }
                boolean hasNoticeUri = noticeUri != null;
                if (noticeFlags != 0L) {
                    flags |= hasNoticeUri ? 128L : 64L;
                }
                noticeIconVisibility = hasNoticeUri ? 0 : 8;
            } else {
                openNoticeClickListener = null;
                noticeIconVisibility = 0;
                str = null;
                homeNoticeClickListener = null;
                homeClickListener = null;
            }
            if ((flags & 0x32L) != 0L) {
                androidx.lifecycle.LiveData menuTitle;
                if (homeViewModel != null) {
                    menuTitle = homeViewModel.menuTitle;
                } else {
                    menuTitle = null;
                }
                updateLiveDataRegistration(1, menuTitle);
                if (menuTitle != null) {
                    // menuTitle holds a Drawable, which is shown in iconImage.
                    drawable = (Drawable) menuTitle.getValue();
                } else {
                    drawable = null;
                }
            } else {
                drawable = null;
            }
            long showNoticeFlags = flags & 0x34L;
            if (showNoticeFlags != 0L) {
                androidx.lifecycle.LiveData showNotice;
                if (homeViewModel != null) {
                    showNotice = homeViewModel.showNotice;
                } else {
                    showNotice = null;
                }
                updateLiveDataRegistration(2, showNotice);
                boolean show = safeUnbox(showNotice != null ? (Boolean) showNotice.getValue() : null);
                if (showNoticeFlags != 0L) {
                    flags |= show ? 512L : 256L;
                }
                if (show) {
                    footerVisibility = 0;
                }
            } else {
                footerVisibility = 0;
            }
            if ((flags & 0x38L) != 0L) {
                androidx.lifecycle.LiveData navigationEvent;
                if (homeViewModel != null) {
                    navigationEvent = homeViewModel.orderPointItems;
                } else {
                    navigationEvent = null;
                }
                updateLiveDataRegistration(3, navigationEvent);
                InventoriesOrderPointBelow below;
                if (navigationEvent != null) {
                    below = (InventoriesOrderPointBelow) navigationEvent.getValue();
                } else {
                    below = null;
                }
                int totalCount = below != null ? below.getTotalCount() : 0;
                // No orderPointItems value counts as 0. For example, a totalCount of 3 is passed
                // as the single format argument to the resource string.
                orderCount = String.format(this.orderCountText.getResources().getString(2131887470), Integer.valueOf(totalCount));
            } else {
                orderCount = null;
            }
        } else {
            openNoticeClickListener = null;
            orderCount = null;
            drawable = null;
            noticeIconVisibility = 0;
            listVisibility = 0;
            str = null;
            homeNoticeClickListener = null;
            footerVisibility = 0;
            homeClickListener = null;
        }
        // Each write below uses the same mask as the value it reads, so a view changes only when
        // its source was recomputed in this pass.
        if ((0x32L & flags) != 0L) {
            this.iconImage.setImageDrawable(drawable);
        }
        if ((0x30L & flags) != 0L) {
            BindingAdapters.setOnClickListenerSafe(this.iconImage, homeClickListener);
            BindingAdapters.setOnClickListenerSafe(this.noticeLayout, homeNoticeClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noticeTitle, str);
            this.noticeIcon.setVisibility(noticeIconVisibility);
            BindingAdapters.setOnClickListenerSafe(this.listContainer, openNoticeClickListener);
        }
        if ((0x38L & flags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderCountText, orderCount);
        }
        // Elevation depends on no source, so it is applied only on a full refresh (0x20).
        if ((0x20L & flags) != 0L) {
            BindingAdapters.setViewElevation(this.listContainer, 4.0f);
        }
        if ((flags & 0x31L) != 0L) {
            this.listContainer.setVisibility(listVisibility);
        }
        if ((flags & 0x34L) != 0L) {
            this.footerLayout.setVisibility(footerVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any dirty bit is set, including the constructor's initial 0x20 until the
        // first pass runs.
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than adding to them: 0x20 alone is enough because every
            // recompute mask includes it.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    androidx.lifecycle.MutableLiveData data = (androidx.lifecycle.MutableLiveData) obj;
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 8L;
                        }
                        return true;
                    }
                } else {
                    androidx.lifecycle.MutableLiveData data = (androidx.lifecycle.MutableLiveData) obj;
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 4L;
                        }
                        return true;
                    }
                }
            } else {
                androidx.lifecycle.MutableLiveData data = (androidx.lifecycle.MutableLiveData) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2L;
                    }
                    return true;
                }
            }
        } else {
            androidx.lifecycle.MutableLiveData data = (androidx.lifecycle.MutableLiveData) obj;
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }
}
