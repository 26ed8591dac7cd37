// Bridge for app/sync2/StartupTask's library branches (R8 copies of appcompat 1.6.1 AppCompatDelegate
// locale sync and profileinstaller's writer) onto the real libraries; the members used live there as
// private or package-private, so they are reached by reflection or through the public API.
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
        Context context = null;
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
