// stand-in for a Firebase In-App Messaging internal (firebase-inappmessaging, not served by Maven Central) that the R8-merged app/callback/LoadReceivingDetailsCoroutine reads; only used members
package app.callback;

/** In-App Messaging's test-device state: whether this is a test device, a fresh install, and the fetch count. */
public class InstallState {
    public boolean testDevice;
    public boolean freshInstall;
    public int fetchCount;
    public final AnalyticsLogger logger;

    public InstallState(AnalyticsLogger logger) {
        this.logger = logger;
        this.freshInstall = logger.getFlag("fresh_install", true);
        this.testDevice = logger.getFlag("test_device", false);
    }
}
