/*
 * One class implements four callback interfaces, and the interface a caller uses decides how first
 * and second are read. onTabConfigured installs custom views for two tabs. createValue builds a
 * LibraryVersion from the first string and a value extracted with the container's Context.
 * applyZoom queues a zoom task on the delegate's executor. Only then looks at kind: it records a
 * remote-config fetch outcome, chains a fetch, or runs one realtime connection attempt with its
 * retry bookkeeping.
 */
package app.listeners;

import app.callbacks.TaskRunner;
import app.dispatch2.ComponentRegistrar2;
import app.dispatch2.DependencyContainer;
import app.runnables.PlanUpgradeDialog;
import app.runnables.ZoomState;
import app.selection.SelectionCallback;
import app.versions.LibraryVersion;
import app.wrappers.TaggedDelegate;
import futures.FutureCompleter;
import futures.FutureResolver;
import inventory.device.IncludedLayouts;
import remoteconfig.ConfigFetcher;
import remoteconfig.ConfigMetadata;
import remoteconfig.RealtimeHttpClient;
import runtime.Intrinsics;
import tabconfig.TabConfigurator;
import tasks.BackgroundTask;
import tasks.TaskContinuation;

import android.content.Context;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.Executor;

public final class TaskCallbacks implements FutureResolver,
        TaskContinuation,
        TabConfigurator,
        ComponentRegistrar2 {

    /**
     * Read only by then: 3 records the fetch status, 4 chains a fetch, and any other value handles
     * a realtime connection task.
     */
    public final int kind;

    public final Object first;

    public final Object second;

    public TaskCallbacks(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onTabConfigured(TabLayout.Tab tab, int position) {
        IncludedLayouts scanTabBinding = (IncludedLayouts) first;
        IncludedLayouts listTabBinding = (IncludedLayouts) second;
        Intrinsics.checkNotNullParameter(scanTabBinding, "$scanTabBinding");
        Intrinsics.checkNotNullParameter(listTabBinding, "$listTabBinding");
        // Position 0 gets the scan tab view and position 1 the list tab view. Any other position
        // is left unchanged.
        if (position != 0) {
            if (position != 1) {
                return;
            }
            tab.customView = (LinearLayout) listTabBinding.primary;
            TabLayout.TabView tabView = tab.view;
            // The tab's view may not exist yet. When it does, update() is called so it shows the
            // new custom view.
            if (tabView != null) {
                tabView.update();
            }
            return;
        }
        tab.customView = (LinearLayout) scanTabBinding.primary;
        TabLayout.TabView tabView = tab.view;
        if (tabView != null) {
            tabView.update();
        }
    }

    @Override
    public Object createValue(final DependencyContainer container) {
        // The Context is taken from the container, so this factory requires a Context to be
        // registered there.
        Context context = (Context) container.get(Context.class);
        String heartbeat = ((SelectionCallback) second).extract(context);
        return new LibraryVersion((String) first, heartbeat);
    }

    @Override
    public Object then(BackgroundTask task) throws Exception {
        switch (this.kind) {
            case 3: {
                ConfigFetcher fetcher = (ConfigFetcher) first;
                Date fetchTime = (Date) second;
                // On success, status -1 and the fetch time are stored in one edit. A throttling
                // exception stores 2 and any other exception stores 1, all under the metadata
                // lock. A failed task with no exception writes nothing.
                if (task.isSuccessful()) {
                    ConfigMetadata metadata = fetcher.metadata;
                    synchronized (metadata.lock) {
                        metadata.preferences.edit().putInt("last_fetch_status", -1)
                                .putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
                    }
                } else {
                    Exception e = task.getException();
                    if (e != null) {
                        if (e instanceof FirebaseRemoteConfigFetchThrottledException) {
                            ConfigMetadata metadata = fetcher.metadata;
                            synchronized (metadata.lock) {
                                metadata.preferences.edit().putInt("last_fetch_status", 2).apply();
                            }
                        } else {
                            ConfigMetadata metadata = fetcher.metadata;
                            synchronized (metadata.lock) {
                                metadata.preferences.edit().putInt("last_fetch_status", 1).apply();
                            }
                        }
                    }
                }
                // The incoming task is returned unchanged, so later continuations see the same
                // outcome.
                return task;
            }
            case 4: {
                HashMap map = (HashMap) second;
                // Starts a new fetch chained after this task, passing 0L and the given map.
                return ((ConfigFetcher) first).fetch(task, 0L, map);
            }
            default: {
                RealtimeHttpClient client = (RealtimeHttpClient) first;
                BackgroundTask connectionTask = (BackgroundTask) second;
                HttpURLConnection connection = null;
                Integer responseCode = null;
                try {
                    // A failed connection task becomes an IOException, which is caught below.
                    // responseCode then stays null, and the attempt counts as retryable.
                    if (!connectionTask.isSuccessful()) {
                        throw new IOException(connectionTask.getException());
                    }
                    // connectionRunning is set under the client's lock before the response is
                    // read, and it is cleared in finally on every path.
                    synchronized (client) {
                        client.connectionRunning = true;
                    }
                    connection = (HttpURLConnection) connectionTask.getResult();
                    responseCode = connection.getResponseCode();
                    // Only a 200 resets the remaining retries to 8 and clears the backoff before
                    // the listener is opened.
                    if (responseCode == 200) {
                        synchronized (client) {
                            client.retriesRemaining = 8;
                        }
                        client.metadata.setBackoff(0, ConfigMetadata.NO_BACKOFF);
                        client.openListener(connection).listen();
                    }
                } catch (IOException e) {
                    // Handled by the status evaluation below
                } finally {
                    // The connection is closed whether or not listening ran; it is still null if
                    // the task failed.
                    RealtimeHttpClient.closeConnection(connection);
                    synchronized (client) {
                        client.connectionRunning = false;
                    }
                    // A null code counts as retryable, as does any code isRetryable accepts. It is
                    // null when the task failed or an IOException came before the status was read.
                    // Each retryable outcome records a failure time.
                    boolean retryable = responseCode == null || RealtimeHttpClient.isRetryable(responseCode);
                    if (retryable) {
                        client.recordFailure(new Date(System.currentTimeMillis()));
                    }
                    // If isRetryable rejects a 403, the 403 takes the error branch with a message
                    // parsed from the error stream. Another rejected code, such as 404, uses the
                    // formatted message. A 200 or any retryable code schedules a retry instead.
                    if (!retryable && responseCode != 200) {
                        String message = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                                responseCode);
                        String errorMessage = responseCode == 403
                                ? RealtimeHttpClient.parseErrorMessage(connection.getErrorStream())
                                : message;
                        new FirebaseRemoteConfigServerException(responseCode, 0, errorMessage);
                        client.reportError();
                    } else {
                        client.scheduleRetry();
                    }
                }
                // This same value is returned whenever no exception escapes, whichever branch ran
                // above.
                return PlanUpgradeDialog.forResult(null);
            }
        }
    }

    @Override
    public Object applyZoom(FutureCompleter completer) {
        TaggedDelegate taggedDelegate = (TaggedDelegate) first;
        taggedDelegate.getClass();
        // The zoom change runs later on the delegate's executor as a TaskRunner of kind 20, and
        // this method returns the string at once without waiting for it.
        TaskRunner task = new TaskRunner(
                20, taggedDelegate, completer, (ZoomState) second);
        ((Executor) taggedDelegate.executor).execute(task);
        return "setZoomRatio";
    }
}
