/*
 * ArrayAdapter for SelectionDialog rows. It starts from an empty list and inflates
 * simple_list_item_selectable_with_icon, with each item's text placed in R.id.label.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.List;

import com.norvirix.twics.inventorymanager.R;

public final class SelectionAdapter extends ArrayAdapter {
	public final SelectionDialog owner;

	public SelectionAdapter(SelectionDialog owner, Context context) {
		super(context, R.layout.simple_list_item_selectable_with_icon, R.id.label, (List) new java.util.ArrayList());
		this.owner = owner;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		Object item = this.getItem(position);
		// Null items are rejected with NullPointerException before any view work.
		java.util.Objects.requireNonNull(item);
		// super.getView inflates or reuses the row and sets its label text; the icon view is then
		// looked up inside that row.
		ImageView iconView = (ImageView) super.getView(position, convertView, parent).
				findViewById(R.id.icon);
		this.owner.requireContext();
		throw null;
	}
}
