// stand-in for a Firebase In-App Messaging internal (firebase-inappmessaging, not served by Maven Central) that the R8-merged app/callback/LoadReceivingDetailsCoroutine reads; only used members
package app.callback;

import java.util.HashMap;
import java.util.Map;

/** In-App Messaging's stored install flags (fresh_install, test_device). */
public class AnalyticsLogger {
    private final Map<String, Boolean> flags = new HashMap<>();

    public synchronized void setFlag(String name, boolean value) {
        flags.put(name, value);
    }

    public synchronized boolean getFlag(String name, boolean fallback) {
        Boolean value = flags.get(name);
        return value == null ? fallback : value;
    }
}
