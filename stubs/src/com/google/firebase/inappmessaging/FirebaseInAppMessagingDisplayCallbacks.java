/*
 * Stand-in for com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
 * (firebase-inappmessaging, not served by Maven Central): what the display reports back for the
 * message on screen. Only called members.
 */
package com.google.firebase.inappmessaging;

public interface FirebaseInAppMessagingDisplayCallbacks {
    /** The message stayed on screen long enough to count as seen. */
    void impressionDetected();
}
