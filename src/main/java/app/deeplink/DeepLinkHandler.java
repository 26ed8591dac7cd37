/*
 * Exposes measurement calls (a status query and source and trigger registration) as futures over a
 * UriEventSource. Each of these calls builds a fresh coroutine scope on the background dispatcher
 * and starts its coroutine there with async. It then converts the resulting deferred into the
 * returned MigrationMap, so the caller gets a future instead of waiting.
 */
package app.deeplink;

import measurement.DeletionRequest;
import measurement.UriEventSource;
import measurement.WebSourceRequest;
import measurement.WebTriggerRequest;

import runtime.Intrinsics;

import android.net.Uri;
import android.view.InputEvent;

import coroutines.CoroutineLaunchUtil;
import coroutines.Dispatchers;

import concurrent.MigrationMap;

import util.DeviceUtil;

public final class DeepLinkHandler {
    public final UriEventSource service;

    /**
     * The service is fixed at construction; the coroutines receive this handler rather than the
     * service itself.
     */
    public DeepLinkHandler(UriEventSource service) {
        this.service = service;
    }

    public MigrationMap getMeasurementApiStatus() {
        return DeviceUtil.asFuture(CoroutineLaunchUtil.async(CoroutineLaunchUtil.newScope(Dispatchers.background), null, new ResolveLinkCoroutine(this, null), 3));
    }

    public MigrationMap deleteRegistrations(DeletionRequest deletionRequest) {
        Intrinsics.checkNotNullParameter(deletionRequest, "deletionRequest");
        throw null;
    }

    public MigrationMap registerSource(Uri attributionSource, InputEvent event) {
        Intrinsics.checkNotNullParameter(attributionSource, "attributionSource");
        // Only the URI is null-checked; the input event is passed to the coroutine unchecked.
        return DeviceUtil.asFuture(CoroutineLaunchUtil.async(CoroutineLaunchUtil.newScope(Dispatchers.background), null, new ResolveUriEventCoroutine(this, attributionSource, event, null), 3));
    }

    public MigrationMap registerTrigger(Uri trigger) {
        Intrinsics.checkNotNullParameter(trigger, "trigger");
        // Follows the same pattern as the source registration, but the coroutine gets only the
        // trigger URI.
        return DeviceUtil.asFuture(CoroutineLaunchUtil.async(CoroutineLaunchUtil.newScope(Dispatchers.background), null, new ResolveUriCoroutine(this, trigger, null), 3));
    }

    public MigrationMap registerWebSource(WebSourceRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        throw null;
    }

    public MigrationMap registerWebTrigger(WebTriggerRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        throw null;
    }
}
