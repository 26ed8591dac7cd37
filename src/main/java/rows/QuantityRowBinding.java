package rows;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvirix.twics.inventorymanager.R;

/**
 * One quantity row of the stock detail header card (quantity, logical quantity, order point):
 * an icon, a title, the value with its unit and an optional summary line under it.
 */
public final class QuantityRowBinding {
    public final LinearLayout root;
    public final ImageView icon;
    public final TextView title;
    public final TextView value;
    public final TextView unit;
    public final TextView summary;

    public QuantityRowBinding(LinearLayout root, ImageView icon, TextView title, TextView value, TextView unit, TextView summary) {
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.value = value;
        this.unit = unit;
        this.summary = summary;
    }

    /** The row's views, found by id inside the row's root. */
    public static QuantityRowBinding bind(View view) {
        LinearLayout root = (LinearLayout) view;
        return new QuantityRowBinding(root,
                (ImageView) require(root, R.id.icon),
                (TextView) require(root, R.id.title),
                (TextView) require(root, R.id.value),
                (TextView) require(root, R.id.unit),
                (TextView) require(root, R.id.summary));
    }

    private static View require(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
