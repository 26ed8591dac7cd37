/*
 * Handles a home screen request. Kind 0 reads the response body as JSON and passes its
 * is_device_limit_over flag to the home view model's errorEvent. Every other kind records the
 * Throwable through the view model's crashlytics field. Checked I/O and JSON exceptions escape
 * invoke unchanged through rethrowUnchecked.
 */
package inventory.sync;

import com.norvirix.twics.inventorymanager.ui.home.HomeViewModel;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import holder.ViewModelHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HomeLimitHandler extends Lambda implements Function1 {

    public final int kind;

    public final ViewModelHolder owner;

    public HomeLimitHandler(ViewModelHolder owner, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1) {
        try {
            int kind = this.kind;
            Unit unit = Unit.INSTANCE;
            ViewModelHolder holder = this.owner;
            switch (kind) {
                case 0:
                    ResponseBody r = (ResponseBody) p1;
                    Intrinsics.checkNotNull(r);
                    holder.getClass();
                    // string() reads and consumes the whole body and can throw an IOException,
                    // which the catch below passes on.
                    String content = r.string();
                    // An empty body is skipped without touching the view model.
                    if (content.length() > 0) {
                        // A body that is not a JSON object, or that lacks a boolean
                        // is_device_limit_over key, makes the JSONObject constructor or getBoolean
                        // throw JSONException.
                        JSONObject json = new JSONObject(content);
                        HomeViewModel vm = (HomeViewModel) holder.viewModel;
                        vm.errorEvent.k(json.getBoolean("is_device_limit_over"));
                    }
                    break;
                default:
                    Throwable t = (Throwable) p1;
                    Intrinsics.checkNotNull(t);
                    holder.getClass();
                    HomeViewModel vmError = (HomeViewModel) holder.viewModel;
                    vmError.crashlytics.recordException(t);
                    break;
            }
            return unit;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    // Rethrows checked exceptions (I/O, JSON) unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The generic cast is erased at runtime, so the original exception propagates. The
        // RuntimeException return type only lets the caller write throw.
        throw (T) thrown;
    }
}
