// stand-in for a Firebase Messaging internal (its notification-intent handling; firebase-messaging is served, but it runs only in a FirebaseApp made from the project's google-services values, which the tree does not hold: see the README) that the R8-merged app/callback/LoadReceivingDetailsCoroutine calls; only used members
package app.messaging;

import android.content.Intent;

/**
 * Firebase Messaging's handling of a notification intent once its task completes; the stand-in
 * messaging keeps the last one handed over (there is no analytics backend).
 */
public final class IntentHelper {
    private static volatile Intent lastIntent;

    private IntentHelper() {
    }

    public static void handleIntent(Intent intent) {
        lastIntent = intent;
    }

    public static Intent lastIntent() {
        return lastIntent;
    }
}
