/*
 * Binds a three-part selector to an ApprovalFilter value: leftBar, rootLayout and rightBar change
 * color and show an icon when their value is current, and a check mark shows when checked is true.
 * setChecked and setItem store a value, set a dirty bit and request a rebind, and executeBindings
 * recomputes only the affected views. Taps go through three IndexedClickAdapters to
 * onIndexedClick, which invokes the matching Action if one is assigned. Nothing is observed, so
 * onFieldChange always returns false.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import ui.view.effects.BindingAdapters;
import approval.ApprovalFilter;
import androidx.databinding.ViewDataBinding;
import app.view.callbacks.IndexedClickAdapter;
import app.view.callbacks.IndexedClickListener;
import lambdas.Action;

public final class StatusFilterBinding extends ImageStatusBinding implements IndexedClickListener {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Bits: 4 checked, 16 item, 32 invalidateAll. Mask 36 is checked plus full and 48 is item plus
     * full. Higher bits record which branch each comparison took.
     */
    public long dirtyFlags = -1L;

    public final LinearLayoutCompat leftBar;
    public final ImageView iconView;
    public final ConstraintLayout rootLayout;
    public final LinearLayoutCompat rightBar;
    /**
     * This statusIcon is slot 7 and hides the base class's field of the same name. The base's
     * field (slot 4) is reached here as pendingIcon.
     */
    public final ImageView statusIcon;

    static {
        viewIdMap.put(2131297778, 8);
    }

    public final IndexedClickAdapter statusListener;
    public final IndexedClickAdapter leftListener;
    public final IndexedClickAdapter rightListener;

    /** The base's views under the names this layout binds them by (statusIcon, badge). */
    public final ImageView pendingIcon = super.statusIcon;
    public final View checkMark = super.badge;
    /** The layout's variables: checked state, the approval filter shown, and the three tap handlers. */
    public Boolean checked;
    public ApprovalFilter item;
    public Action onLeftClick;
    public Action onStatusClick;
    public Action onRightClick;

    public StatusFilterBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 9, null, viewIdMap));
    }

    private StatusFilterBinding(View root, Object[] bindings) {
        // The base receives slots 4 and 5. The initializers then copy them into pendingIcon and
        // checkMark before the tags are cleared.
        super(null, root, ((ImageView) bindings[4]), ((View) bindings[5]));

        this.pendingIcon.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);

        this.leftBar = (LinearLayoutCompat) bindings[1];
        this.leftBar.setTag(null);

        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[3];
        this.rootLayout.setTag(null);

        this.rightBar = (LinearLayoutCompat) bindings[6];
        this.rightBar.setTag(null);

        this.statusIcon = (ImageView) bindings[7];
        this.statusIcon.setTag(null);

        this.checkMark.setTag(null);
        this.setRootTag(root);

        // listeners
        this.statusListener = new IndexedClickAdapter(this, 2);
        // Taps are routed as follows: 1 from leftBar to onLeftClick, 2 from rootLayout to
        // onStatusClick, 3 from rightBar to onRightClick. The adapters are attached in
        // executeBindings.
        this.leftListener = new IndexedClickAdapter(this, 1);
        this.rightListener = new IndexedClickAdapter(this, 3);

        // Sets bit 32, so the first pass attaches listeners and corner radii and sets every color
        // and visibility.
        invalidateAll();
    }

    @Override
    public final void onIndexedClick(View view, int index) {
        Action action;
        switch (index) {
            case 1: {
                action = this.onLeftClick;
                if (action != null) {
                    action.invoke();
                }
                break;
            }
            case 2: {
                action = this.onStatusClick;
                if (action != null) {
                    action.invoke();
                }
                break;
            }
            case 3: {
                action = this.onRightClick;
                if (action != null) {
                    action.invoke();
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String right0 = null;
        String all0 = null;
        String left0 = null;

        int checkMarkVisibility = 0;

        int leftBarBackgroundColor = 0;
        int allIconVisibility = 0;

        int rootLayoutBackgroundColor = 0;
        int pendingIconVisibility = 0;

        int rightBarBackgroundColor = 0;
        int statusIconVisibility = 0;

        Boolean value1 = this.checked;
        ApprovalFilter item2 = this.item;
        // The label strings are needed only on a full rebind, when the corner radii are applied.
        if ((dirtyFlags & 32L) != 0) {
            right0 = "right";
            all0 = "all";
            left0 = "left";
        }
        if ((dirtyFlags & 36L) != 0) {
            // safeUnbox maps a null checked value to false, so the check mark stays GONE until
            // setChecked(true).
            boolean isChecked = safeUnbox(value1);
            if ((dirtyFlags & 36L) != 0) {
                dirtyFlags |= (isChecked) ? 131072L : 65536L;
            }
            if (isChecked) {
                checkMarkVisibility = View.VISIBLE;
            } else {
                checkMarkVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 48L) != 0) {
            // These are reference comparisons against enum constants, so a null item matches none
            // of them, and every icon is GONE and every area takes the unselected color.
            boolean isAll2 = (ApprovalFilter.ALL == item2);
            boolean isPending2 = (ApprovalFilter.PENDING == item2);
            boolean isApproved2 = (ApprovalFilter.APPROVED == item2);
            if ((dirtyFlags & 48L) != 0) {
                dirtyFlags |= (isAll2) ? 33280L : 16640L;
            }
            if ((dirtyFlags & 48L) != 0) {
                dirtyFlags |= (isPending2) ? 8320L : 4160L;
            }
            if ((dirtyFlags & 48L) != 0) {
                dirtyFlags |= (isApproved2) ? 526336L : 263168L;
            }
            // Example: PENDING makes pendingIcon VISIBLE and gives rootLayout the first color,
            // while leftBar and rightBar take the second and iconView and statusIcon are GONE. ALL
            // instead highlights leftBar with iconView, and APPROVED highlights rightBar with
            // statusIcon.
            if (isAll2) {
                LinearLayoutCompat leftBar = this.leftBar;
                // Each area uses one color resource when its value is current and another
                // otherwise. The same two resource ids serve all three areas.
                leftBarBackgroundColor = getColorFromResource(leftBar, 2131100540);
            } else {
                LinearLayoutCompat leftBar = this.leftBar;
                leftBarBackgroundColor = getColorFromResource(leftBar, 2131100622);
            }
            if (isAll2) {
                allIconVisibility = View.VISIBLE;
            } else {
                allIconVisibility = View.GONE;
            }
            if (isPending2) {
                pendingIconVisibility = View.VISIBLE;
            } else {
                pendingIconVisibility = View.GONE;
            }
            if (isPending2) {
                ConstraintLayout rootLayout = this.rootLayout;
                rootLayoutBackgroundColor = getColorFromResource(rootLayout, 2131100540);
            } else {
                ConstraintLayout rootLayout = this.rootLayout;
                rootLayoutBackgroundColor = getColorFromResource(rootLayout, 2131100622);
            }
            if (isApproved2) {
                statusIconVisibility = View.VISIBLE;
            } else {
                statusIconVisibility = View.GONE;
            }
            if (isApproved2) {
                LinearLayoutCompat rightBar = this.rightBar;
                rightBarBackgroundColor = getColorFromResource(rightBar, 2131100540);
            } else {
                LinearLayoutCompat rightBar = this.rightBar;
                rightBarBackgroundColor = getColorFromResource(rightBar, 2131100622);
            }
        }
        if ((dirtyFlags & 48L) != 0) {
            this.pendingIcon.setVisibility(pendingIconVisibility);
            // A new ColorDrawable is created for each area on every item change.
            this.leftBar.setBackground(new ColorDrawable(leftBarBackgroundColor));
            this.iconView.setVisibility(allIconVisibility);
            this.rootLayout.setBackground(new ColorDrawable(rootLayoutBackgroundColor));
            this.rightBar.setBackground(new ColorDrawable(rightBarBackgroundColor));
            this.statusIcon.setVisibility(statusIconVisibility);
        }
        // Listeners and corner radii depend on no variable, so they are applied only when
        // invalidateAll has set bit 32.
        if ((dirtyFlags & 32L) != 0) {
            LinearLayoutCompat leftBar = this.leftBar;
            BindingAdapters.setOnClickListener(leftBar, this.leftListener);
            // leftBar and rightBar get radius 100 with their own label string, and checkMark gets
            // radius 8 with the string all.
            BindingAdapters.setCornerRadius(leftBar, left0, 100.0f);

            ConstraintLayout rootLayout = this.rootLayout;
            BindingAdapters.setOnClickListener(rootLayout, this.statusListener);

            LinearLayoutCompat rightBar = this.rightBar;
            BindingAdapters.setOnClickListener(rightBar, this.rightListener);
            BindingAdapters.setCornerRadius(rightBar, right0, 100.0f);

            View checkMark = this.checkMark;
            BindingAdapters.setCornerRadius(checkMark, all0, 8.0f);
        }
        if ((dirtyFlags & 36L) != 0) {
            this.checkMark.setVisibility(checkMarkVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setChecked(Boolean checked) {
        this.checked = checked;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(22);
        this.requestRebind();
    }

    @Override
    public final void setItem(ApprovalFilter item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(51);
        this.requestRebind();
    }

}
