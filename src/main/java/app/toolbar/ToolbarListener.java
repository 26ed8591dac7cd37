package app.toolbar;

import android.view.View;

/**
 * The click listener a toolbar binding (app/databinding/ToolbarBinding2.mListener) is given for its
 * toolbar's buttons.
 */
public interface ToolbarListener extends View.OnClickListener {
}
