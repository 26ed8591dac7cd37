/*
 * Abstract binding for a list screen that holds a LinearLayoutCompat container, a ListView and a
 * title TextView, set once in the constructor; it observes no fields (count 0).
 */
package app.databinding;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

public abstract class ListBindingBase extends androidx.databinding.ViewDataBinding {
    public final LinearLayoutCompat container;
    public final ListView listView;
    public final TextView titleText;

    public ListBindingBase(Object _bindingComponent, View _root, LinearLayoutCompat container, ListView listView, TextView titleText
        ) {
        super(_bindingComponent, _root, 0
        );
        this.container = container;
        this.listView = listView;
        this.titleText = titleText;
    }
}
