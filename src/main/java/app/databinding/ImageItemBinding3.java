/*
 * Binds a fixed row layout with an image, a text area, a name and an action view, and carries no
 * data variables. The id map tells mapBindings which slot of a five-slot array each view fills.
 * The constructor clears the root tag and requests a first rebind, and the dirty-flag methods only
 * record whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.norvirix.twics.inventorymanager.R;

public final class ImageItemBinding3
		extends ContentBindingBase {
	public static final SparseIntArray viewIdMap;
	public long mDirtyFlags;
	
	static {
		// Slot 0 holds the root layout, so these four ids take slots 1 to 4, which is why
		// mapBindings is asked for 5 slots.
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.image, 1);
		viewIdMap.put(R.id.text_layout, 2);
		viewIdMap.put(R.id.item_name, 3);
		viewIdMap.put(R.id.item_action, 4);
	}
	
	public ImageItemBinding3(View root) {
		this(root, mapBindings(null, root, 5, null, viewIdMap));
		
	}
	
	private ImageItemBinding3(View root,
			Object[] bindings) {
		super(
				0, root, null);
		mDirtyFlags = -1;
		((LinearLayoutCompat)bindings[0]).setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	
	@Override
	public final boolean onFieldChange(int localFieldId, Object state, int inheritedState) {
		return false;
	}
	
	@Override
	public final void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0L;
		}
	}
	
	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags == 0L) {
				return false;
			}
		}
		
		return true;
	}
	
	@Override
	public final void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 1L;
		}
		
		requestRebind();
	}
	
}
