/*
 * Callback that receives the adapter position of a clicked list row.
 */
package app.device;

public interface ItemClickListener {
    public void onItemClick(int position);
}
