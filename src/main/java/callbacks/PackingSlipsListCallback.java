package callbacks;

import java.util.List;

/**
 * Told of a loaded page of the packing-slip list, or of the error that replaced it (the list's
 * view-model callback, app/state/CallbackAdapter).
 */
public interface PackingSlipsListCallback {
    /** A page of packing slips; isInit, when given, whether it is the first page. */
    void onCysaVelLoaded(List cysaVel, Boolean isInit);

    void onCysaVelError(Throwable ex);
}
