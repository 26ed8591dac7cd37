package refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh listener of a list screen; a SwipeRefreshLayout calls onRefresh when the user
 * pulls the list down.
 */
public interface RefreshListener extends SwipeRefreshLayout.OnRefreshListener {
    @Override
    void onRefresh();
}
