// stand-in for the Android Beacon Library's (AltBeacon, served, but no Bluetooth radio is here (see the README)) BeaconManager service side as R8 named
// it for app/binding/BoundServiceConnection kind 4 (its BeaconServiceConnection): j = scheduled-scan-jobs flag,
// c = messenger of the bound BeaconService, b = consumers with their ConsumerInfo, b() = applySettings
package Id;

import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.util.LinkedHashMap;
import java.util.Map;

public final class e_2 {
    public Boolean j;
    public Messenger c;
    public final Map b = new LinkedHashMap<b_2, d_2>();

    /** Hands the current scan settings to the bound service (message 7 of BeaconService: settings). */
    public void b() {
        Messenger messenger = c;
        if (messenger == null) {
            return;
        }
        Message message = Message.obtain(null, 7, 0, 0);
        message.getData().putBoolean("scheduledScanJobs", Boolean.TRUE.equals(j));
        try {
            messenger.send(message);
        } catch (RemoteException e) {
            c = null;
        }
    }
}
