// stand-in for a Firebase In-App Messaging internal (a fetched campaign list; firebase-inappmessaging, not served by Maven Central) that the R8-merged app/callback/LoadReceivingDetailsCoroutine calls; only used members
package app.fetch;

import java.util.List;

/** A fetched in-app messaging configuration: its campaigns (app.content.Session). */
public interface ConfigSnapshot {
    List getItems();
}
