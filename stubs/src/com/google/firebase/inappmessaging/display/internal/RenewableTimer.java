/*
 * Stand-in for com.google.firebase.inappmessaging.display.internal.RenewableTimer
 * (firebase-inappmessaging-display, not served by Maven Central): only its callback type, which the
 * app's R8-merged app/dispatch5/TaggedHandler implements (onFinish of the impression timer).
 */
package com.google.firebase.inappmessaging.display.internal;

public class RenewableTimer {
    public interface Callback {
        void onFinish();
    }
}
