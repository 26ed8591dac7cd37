/*
 * Stand-in for com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay
 * (firebase-inappmessaging-display, not served by Maven Central): the message on screen and the
 * callbacks for it, read by the impression timer (app/dispatch5/TaggedHandler.onFinish). No
 * campaign is fetched, so both stay null until a message is shown. Only called members.
 */
package com.google.firebase.inappmessaging.display;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.model.InAppMessage;

public class FirebaseInAppMessagingDisplay {
    public InAppMessage inAppMessage;
    public FirebaseInAppMessagingDisplayCallbacks callbacks;
}
