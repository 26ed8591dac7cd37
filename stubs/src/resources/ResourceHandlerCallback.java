// Glide's ResourceRecycler.ResourceRecyclerCallback is private; this is its handler for the R8-merged app/state/CallbackAdapter (kind 8, Glide's ResourceRecycler): message 1 recycles the resource it carries
package resources;

import android.os.Handler;
import android.os.Message;

import com.bumptech.glide.load.engine.Resource;

/** Recycles a resource posted to the main thread. */
public final class ResourceHandlerCallback implements Handler.Callback {
    public static final int RECYCLE_RESOURCE = 1;

    public ResourceHandlerCallback(int unused) {
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == RECYCLE_RESOURCE) {
            ((Resource<?>) message.obj).recycle();
            return true;
        }
        return false;
    }
}
