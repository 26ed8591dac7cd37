/*
 * Plain holder for a row's three text views and its root layout, whose fields the caller fills in.
 */
package app.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ListRowViews
{
    public TextView firstText;
    public TextView secondText;
    public TextView thirdText;
    public RelativeLayout root;

    public ListRowViews()
    {
    }

}
