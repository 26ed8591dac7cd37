// Stand-in for a library internal that a branch of the R8-merged app/dispatch6/SharedPrefs uses (FirebaseApp (served, but it runs only in a FirebaseApp made from the project's google-services values, which the tree does not hold (see the README)); obfuscated name). Only members used.
package t6;

import android.content.Context;

/** A Firebase app: its context and persistence key. */
public class g_2 {
    public final Context a;
    private final String persistenceKey;

    public g_2(Context context, String persistenceKey) {
        this.a = context;
        this.persistenceKey = persistenceKey;
    }

    /** Checks that the app was not deleted. */
    public void a() {
    }

    /** The key that names this app's persisted files. */
    public String d() {
        return persistenceKey;
    }
}
