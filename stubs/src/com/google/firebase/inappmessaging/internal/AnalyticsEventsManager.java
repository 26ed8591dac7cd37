/*
 * Stand-in for com.google.firebase.inappmessaging.internal.AnalyticsEventsManager
 * (firebase-inappmessaging, not served by Maven Central): the analytics connector it listens on
 * and the handle of its "fiam" listener registration. Only the members the app's R8-merged
 * branch (app/dispatch5/TaggedHandler.subscribe) calls.
 */
package com.google.firebase.inappmessaging.internal;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;

import io.reactivex.rxjava3.core.FlowableEmitter;

public class AnalyticsEventsManager {

    /** Id of the analytics message that carries the triggered events ("events" extra). */
    public static final int EVENT_ID_FOR_FIAM = 2;

    public final AnalyticsConnector analyticsConnector;
    public AnalyticsConnector.AnalyticsConnectorHandle handle;

    public AnalyticsEventsManager(AnalyticsConnector analyticsConnector) {
        this.analyticsConnector = analyticsConnector;
    }

    /** Passes the names of the triggered analytics events on to the campaign-trigger stream. */
    public static class FiamAnalyticsConnectorListener implements AnalyticsConnector.AnalyticsConnectorListener {
        private final FlowableEmitter<String> emitter;

        public FiamAnalyticsConnectorListener(FlowableEmitter<String> emitter) {
            this.emitter = emitter;
        }

        @Override
        public void onMessageTriggered(int id, Bundle extras) {
            if (id == EVENT_ID_FOR_FIAM && extras != null) {
                String events = extras.getString("events");
                if (events != null) {
                    emitter.onNext(events);
                }
            }
        }
    }
}
