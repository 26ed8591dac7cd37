// stand-in for an unserved Google library internal (Firebase / CameraX, not on Maven Central) that the R8-merged app/callback/LoadReceivingDetailsCoroutine calls; only used members
package app.fetch;

import java.util.List;

/** A fetched in-app messaging configuration: its campaigns (app.content.Session). */
public interface ConfigSnapshot {
    List getItems();
}
