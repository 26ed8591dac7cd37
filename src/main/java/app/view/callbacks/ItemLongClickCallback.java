package app.view.callbacks;

/**
 * A list row binding whose long click opens the row's item (app/databinding/ListItemBinding, read
 * back by CustomActionLongClickListener's row branch).
 */
public interface ItemLongClickCallback {
}
