package sorting

/**
 * The host of an option list that the user sorts by dragging (InventoryRecyclerAdapter kind 0):
 * the rows' actions (delete, edit) report to the screen it carries (app.callback.TargetHolder).
 */
interface ActionCallback
