package com.google.firebase.analytics.connector;

import android.os.Bundle;

/**
 * Stand-in for Firebase's analytics-connector AnalyticsConnector (served, but it runs only in a FirebaseApp made from the project's google-services values, which the tree does not hold (see the README)):
 * logs an event (origin, name, parameters). Only what app/callbacks/TaskRunner kind 24 calls.
 */
public interface AnalyticsConnector {
    void logEvent(String origin, String name, Bundle params);

    /** Registers a listener for the analytics events of one origin ("fiam"); the handle unregisters it. */
    AnalyticsConnectorHandle registerAnalyticsConnectorListener(String origin, AnalyticsConnectorListener listener);

    interface AnalyticsConnectorListener {
        void onMessageTriggered(int id, Bundle extras);
    }

    interface AnalyticsConnectorHandle {
        void unregister();
    }
}
