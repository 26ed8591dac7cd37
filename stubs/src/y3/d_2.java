// stand-in for an unidentified library internal that an R8-merged branch calls (app/dispatch5/TaggedHandler(Context), kind 29); only the called members
package y3;

import android.content.Context;

/** Wraps the application context of the context it is built with. */
public class d_2 {
    public final Context context;

    public d_2(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
