// Bridge to a live androidx.appcompat.app.AppCompatDelegateImpl (its private mContext, read by reflection): name kept because the first-commit importer app/sync2/StartupTask (appcompat 1.6.1 AppCompatDelegate's locale sync, R8-merged) names it.
package delegate;

import android.content.Context;

import java.lang.reflect.Field;

/** A live appcompat delegate (AppCompatDelegateImpl) seen through its context (mContext). */
public class LoadReceivingDetailsCoroutine extends MigrationMap {
    public final Context context;

    public LoadReceivingDetailsCoroutine(Context context) {
        this.context = context;
    }

    /** The view of a real delegate. */
    public static LoadReceivingDetailsCoroutine of(Object delegate) {
        Context context;
        try {
            final Field field = delegate.getClass().getDeclaredField("mContext");
            field.setAccessible(true);
            context = (Context) field.get(delegate);
        } catch (ReflectiveOperationException | ClassCastException e) {
            context = null;
        }
        return new LoadReceivingDetailsCoroutine(context);
    }
}
