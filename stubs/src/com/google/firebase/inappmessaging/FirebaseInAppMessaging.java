/*
 * Stand-in for com.google.firebase.inappmessaging.FirebaseInAppMessaging
 * (firebase-inappmessaging), which Maven Central does not serve. No campaign is ever fetched,
 * so nothing is shown; the suppression flag is kept as the app sets it.
 */
package com.google.firebase.inappmessaging;

public class FirebaseInAppMessaging {

    private static final FirebaseInAppMessaging INSTANCE = new FirebaseInAppMessaging();

    private boolean messagesSuppressed;
    private boolean automaticDataCollectionEnabled = true;

    private FirebaseInAppMessaging() {
    }

    public static FirebaseInAppMessaging getInstance() {
        return INSTANCE;
    }

    public synchronized void setMessagesSuppressed(Boolean areMessagesSuppressed) {
        messagesSuppressed = areMessagesSuppressed != null && areMessagesSuppressed;
    }

    public synchronized boolean areMessagesSuppressed() {
        return messagesSuppressed;
    }

    public synchronized void setAutomaticDataCollectionEnabled(boolean isAutomaticCollectionEnabled) {
        automaticDataCollectionEnabled = isAutomaticCollectionEnabled;
    }

    public synchronized boolean isAutomaticDataCollectionEnabled() {
        return automaticDataCollectionEnabled;
    }
}
