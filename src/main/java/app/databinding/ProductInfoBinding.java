/*
 * Binds a product row layout on top of ThumbnailRowBinding, which receives the root, two icons and
 * the footer from slots 0, 1, 3 and 5 of the mapped views. executeBindings snapshots the dirty
 * bits and, mask by mask, sets empty or null texts, hides the price views, picks locale-dependent
 * icons, and sets visibilities and text colors. None of these values come from a view model here.
 * onFieldChange reacts only to LiveData slot 0 by setting bit 1, while invalidateAll sets bit
 * 0x10, which drives the full pass.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.device.AppUtils;
import com.norvirix.twics.inventorymanager.R;

public final class ProductInfoBinding extends ThumbnailRowBinding {
    /**
     * Two views found by resource id are placed in slots 16 and 17 of the 18 mapped views; no
     * field here keeps them.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set; the constructor's invalidateAll overwrites it with 0x10.
     */
    public long mDirtyFlags = -1L;
    public final TextView endText;
    public final LinearLayoutCompat detailRow;
    public final TextView skuValue;
    public final TextView quantityLabel;
    public final TextView noteText;
    public final TextView nameValue;
    public final TextView priceValue;
    public final TextView statusText;
    public final TextView startText;
    public final TextView priceLabel;
    public final TextView unitText;
    public final TextView subtotalText;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296657, 16);
        sViewsWithIds.put(2131297644, 17);
    }

    public ProductInfoBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 18, null, sViewsWithIds));
    }

    // The views are mapped from the layout before the superclass constructor runs.
    private ProductInfoBinding(View root, Object[] bindings) {
        super(null, root,
                (LinearLayout) bindings[0],
                (ImageView) bindings[1],
                (ImageView) bindings[3],
                (LinearLayoutCompat) bindings[5]);
        this.rootLayout.setTag(null);
        this.iconStart.setTag(null);
        this.iconEnd.setTag(null);
        this.priceLabel = (TextView) bindings[10];
        this.priceLabel.setTag(null);
        this.priceValue = (TextView) bindings[11];
        this.priceValue.setTag(null);
        this.quantityLabel = (TextView) bindings[12];
        this.quantityLabel.setTag(null);
        this.detailRow = (LinearLayoutCompat) bindings[13];
        this.detailRow.setTag(null);
        this.nameValue = (TextView) bindings[14];
        this.nameValue.setTag(null);
        this.skuValue = (TextView) bindings[15];
        this.skuValue.setTag(null);
        this.startText = (TextView) bindings[2];
        this.startText.setTag(null);
        this.endText = (TextView) bindings[4];
        this.endText.setTag(null);
        this.unitText = (TextView) bindings[6];
        this.unitText.setTag(null);
        this.subtotalText = (TextView) bindings[7];
        this.subtotalText.setTag(null);
        this.statusText = (TextView) bindings[8];
        this.statusText.setTag(null);
        this.noteText = (TextView) bindings[9];
        this.noteText.setTag(null);
        this.footer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flag;
        synchronized (this) {
            flag = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int endVisibility = 0;
        int textColor;
        // safeUnbox turns the null Integer into 0, so textColor is 0 on either branch, and 0 is
        // what setTextColor receives below.
        if ((flag & 0x12L) != 0L) {
            textColor = androidx.databinding.ViewDataBinding.safeUnbox((Integer) null);
        } else {
            textColor = 0;
        }
        long priceFlag = flag & 0x14L;
        String nameStr;
        String statusStr;
        String priceStr;
        int priceVisibility;
        // Under 0x14 the texts become empty strings and the price views get 8 (View.GONE); the
        // other branch's values are never applied, because they are used only under the same mask.
        if (priceFlag != 0L) {
            if (priceFlag != 0L) {
                flag |= 0x800L;
            }
            app.concurrent.ThreadLocalValues format = AppUtils.decimalFormat;
            nameStr = "";
            statusStr = "";
            priceStr = "";
            priceVisibility = 8;
        } else {
            priceVisibility = 0;
            nameStr = null;
            statusStr = null;
            priceStr = null;
        }
        long rowFlag = flag & 0x1dL;
        boolean visible;
        int startVisibility;
        // 0x1d is 1|4|8|0x10, so a LiveData change on slot 0 or a full rebind enters here.
        if (rowFlag != 0L) {
            // Passing null leaves slot 0 with no LiveData registered, so no later change reaches
            // onFieldChange from it.
            updateLiveDataRegistration(0, null);
            // The null Boolean unboxes to false, so visible is false and the 0x200020 bits are the
            // ones added.
            visible = androidx.databinding.ViewDataBinding.safeUnbox((Boolean) null);
            if (rowFlag != 0L) {
                if (visible) {
                    flag |= 0x400040L;
                } else {
                    flag |= 0x200020L;
                }
            }
            // Under 0x18, which a full rebind's 0x10 satisfies, both icons and both side texts get
            // 8 (View.GONE).
            long iconFlag = flag & 0x18L;
            if (iconFlag != 0L) {
                if (iconFlag != 0L) {
                    flag |= 0x200L;
                }
                if ((flag & 0x18L) != 0L) {
                    flag |= 0x80000L;
                }
                startVisibility = 8;
                endVisibility = 8;
            } else {
                startVisibility = 0;
            }
        } else {
            startVisibility = 0;
            visible = false;
        }
        long localeFlag = flag & 0x10L;
        if (localeFlag != 0L && localeFlag != 0L) {
            flag |= AppUtils.isJapaneseLocale() ? 65792L : 32896L;
        }
        int footerVisibility;
        // With visible true the 0x40 bit hides the footer here; with visible false the next block
        // hides it, so under 0x1d the footer is hidden either way.
        if ((flag & 0x400040L) != 0L) {
            if ((flag & 0x40L) != 0L) {
                flag |= 0x2000L;
            }
            if ((flag & 0x400000L) != 0L) {
                flag |= 0x20000L;
            }
            if ((flag & 0x40L) != 0L) {
                footerVisibility = 8;
            } else {
                footerVisibility = 0;
            }
        } else {
            footerVisibility = 0;
        }
        long visibilityFlag = flag & 0x1dL;
        int detailVisibility;
        // Worked: visible is false, so detailRow and footer both get 8 (View.GONE) whenever 0x1d
        // is set.
        if (visibilityFlag != 0L) {
            if (!visible) {
                footerVisibility = 8;
            }
            detailVisibility = visible ? 0 : 8;
        } else {
            footerVisibility = 0;
            detailVisibility = 0;
        }
        // Each icon takes one of two drawables depending on isJapaneseLocale, which is asked again
        // for each icon.
        if ((flag & 0x10L) != 0L) {
            ImageView startIcon = this.iconStart;
            boolean japanese = AppUtils.isJapaneseLocale();
            startIcon.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.iconStart.getContext(), japanese ? R.drawable.ic_item_row_binding3_2 : R.drawable.ic_item_row_binding3));
            ImageView endIcon = this.iconEnd;
            Context context;
            int drawableId;
            if (AppUtils.isJapaneseLocale()) {
                context = this.iconEnd.getContext();
                drawableId = 2131231428;
            } else {
                context = this.iconEnd.getContext();
                drawableId = 2131231427;
            }
            endIcon.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(context, drawableId));
        }
        // The start icon and text share startVisibility, and the end icon and text share
        // endVisibility.
        if ((flag & 0x18L) != 0L) {
            this.iconStart.setVisibility(startVisibility);
            this.iconEnd.setVisibility(endVisibility);
            this.startText.setVisibility(startVisibility);
            this.endText.setVisibility(endVisibility);
        }
        // unitText shows the same string as nameValue, and the SKU, quantity, side, subtotal and
        // note texts are reset to null.
        if ((flag & 0x14L) != 0L) {
            this.priceLabel.setVisibility(priceVisibility);
            this.priceValue.setVisibility(priceVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceValue, priceStr);
            this.quantityLabel.setVisibility(priceVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantityLabel, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameValue, nameStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skuValue, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startText, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endText, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitText, nameStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtotalText, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, statusStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteText, null);
        }
        // visibilityFlag equals rowFlag, since none of the bits added since then fall inside 0x1d.
        if (visibilityFlag != 0L) {
            this.detailRow.setVisibility(detailVisibility);
            this.footer.setVisibility(footerVisibility);
        }
        if ((flag & 0x12L) != 0L) {
            this.startText.setTextColor(textColor);
            this.endText.setTextColor(textColor);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x10 alone reaches the 0x10, 0x12, 0x14, 0x18 and 0x1d masks, so one call redoes
            // every view update in executeBindings.
            this.mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object cause, int fieldId) {
        // Only slot 0 is handled; any other index reports no change.
        if (index != 0) {
            return false;
        }
        return onchangeVm$itemClickedContext((androidx.lifecycle.MutableLiveData) cause, fieldId);
    }

    private boolean onchangeVm$itemClickedContext(androidx.lifecycle.MutableLiveData parameter, int flag) {
        // A value change sets bit 1, which lies only in 0x1d, so the next pass redoes the row,
        // detail and footer visibility work but no texts, icons or colors.
        if (flag == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
