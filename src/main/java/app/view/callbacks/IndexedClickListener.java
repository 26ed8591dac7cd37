/*
 * Receives a click together with the list position it belongs to.
 */
package app.view.callbacks;

import android.view.View;

public interface IndexedClickListener {
    void onIndexedClick(View v, int position);
}
