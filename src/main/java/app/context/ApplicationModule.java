/*
 * Holds one Android Context, set once at construction, in a public final field.
 */
package app.context;

import android.content.Context;

public final class ApplicationModule {
    public final Context context;

    public ApplicationModule(Context context) {
        this.context = context;
    }
}
