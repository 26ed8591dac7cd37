/*
 * Receives loaded slips with a completion flag, or the load error.
 */
package app.cysavel;

import java.util.List;

public interface PagedListCallback {
    void onListLoaded(List cysaVel, Boolean completed);
    void onListError(Throwable error);
}
