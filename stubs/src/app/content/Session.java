// stand-in for a Firebase In-App Messaging internal (a campaign; firebase-inappmessaging, not served by Maven Central) that the R8-merged app/callback/LoadReceivingDetailsCoroutine calls; only used members
package app.content;

import java.util.List;

/** An in-app messaging campaign: whether it is a test campaign, and its trigger conditions (app.triggers.Event). */
public interface Session {
    boolean isTest();

    List getConditions();
}
