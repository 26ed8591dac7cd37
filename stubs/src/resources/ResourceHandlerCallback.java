// Bridge to com.bumptech.glide.load.engine.ResourceRecycler$ResourceRecyclerCallback (package-private, built through LibraryCalls; handleMessage forwards to it): name kept because the first-commit importer app/state/CallbackAdapter (kind 8, Glide's ResourceRecycler) names it.
package resources;

import android.os.Handler;
import android.os.Message;
import app.evaluation.LibraryCalls;

/** Recycles a resource posted to the main thread: the real Glide callback does it. */
public final class ResourceHandlerCallback implements Handler.Callback {
    public static final int RECYCLE_RESOURCE = 1;
    private final Handler.Callback callback = LibraryCalls.construct("com.bumptech.glide.load.engine.ResourceRecycler$ResourceRecyclerCallback");

    public ResourceHandlerCallback(int unused) {
    }

    @Override
    public boolean handleMessage(Message message) {
        return callback.handleMessage(message);
    }
}
