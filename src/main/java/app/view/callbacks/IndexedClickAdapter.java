/*
 * Turns a View click into an indexed callback, passing on the clicked view with the position fixed
 * when the adapter was created.
 */
package app.view.callbacks;

import android.view.View;

public final class IndexedClickAdapter implements View.OnClickListener {

    public final int position;

    public final IndexedClickListener listener;

    public IndexedClickAdapter(IndexedClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) { listener.onIndexedClick(v, position); }

}
