package adapter;

import android.database.Cursor;

import androidx.recyclerview.widget.RecyclerView;

import recycler.BaseViewHolder;

/**
 * A list whose rows are the rows of a Cursor (a stock search result): the cursor is in data, and
 * there are as many rows as it holds (none without a cursor).
 */
public abstract class BaseListAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /** The Cursor of the rows, or null before the first result. */
    public Object data;

    @Override
    public int getItemCount() {
        Cursor cursor = (Cursor) data;
        return cursor == null || cursor.isClosed() ? 0 : cursor.getCount();
    }

    /** The next result's Cursor, shown once refresh runs (the move screen sets it, then refreshes). */
    public Cursor cursor;

    /** Shows the rows of cursor. */
    public void refresh() {
        data = cursor;
        notifyDataSetChanged();
    }
}
