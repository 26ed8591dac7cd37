package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;

/**
 * The condition editor's drop-down list (column, operator and option pickers of
 * searchcondition/SearchConditionEditHandler): a ListPopupWindow whose anchor and item-click listener the
 * callers set as fields before show(), which hands them to the window. app/inventory/bravifen/
 * ItemClickHandler closes it as a ListPopupWindow.
 */
public class ListPopup extends ListPopupWindow {
    /** The view the list drops down from. */
    public View anchorView;
    /** Told of the picked row. */
    public AdapterView.OnItemClickListener itemClickListener;

    public ListPopup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /** The popup takes the focus and closes on an outside touch. */
    public void makeModal() {
        setModal(true);
    }

    @Override
    public void show() {
        if (anchorView != null) {
            setAnchorView(anchorView);
        }
        if (itemClickListener != null) {
            setOnItemClickListener(itemClickListener);
        }
        super.show();
    }
}
