/*
 * Binds a layout of a toolbar, an empty-state text and a list under a root LinearLayoutCompat,
 * with no data variables. The id map places these views in slots 1 to 3 of a four-slot array, and
 * the constructor hands them to the base class. The dirty-flag methods only record whether a
 * rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.norvirix.twics.inventorymanager.R;

public final class ToolbarListBinding5
		extends RecyclerToolbarBindingBase {
	public static final SparseIntArray viewIdMap;
	public long mDirtyFlags;
	
	static {
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.toolbar, 1);
		viewIdMap.put(R.id.empty_text, 2);
		viewIdMap.put(R.id.list, 3);
	}
	
	public ToolbarListBinding5(View root) {
		this(root, mapBindings(null, root, 4, null, viewIdMap));
		
	}
	
	private ToolbarListBinding5(View root,
			Object[] bindings) {
		super(
				root,
				(TextView)bindings[2], (RecyclerView)bindings[3],
				(MaterialToolbar)bindings[1], null);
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
			// executeBindings has nothing to update, so this bit only keeps hasPendingBindings
			// true until the next pass clears it.
			mDirtyFlags = 2L;
		}
		
		requestRebind();
	}
	
}
