/*
 * Listener for a loaded list with a completion flag, or for its error.
 */
package app.cysavel;

import java.util.List;

public interface PagedLoadListener {
    void onLoaded(List cysaVel, Boolean completed);
    void onError(Throwable error);
}
