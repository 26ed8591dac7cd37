package app.billing2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * A purchases-updated broadcast receiver of the billing client; BillingViewModel unregisters the
 * client's receivers when it ends the connection. The stand-in client registers none, so
 * unregister only acts on a receiver that was registered.
 */
public final class BillingReceiver extends BroadcastReceiver {
    public boolean registered;

    public void register(Context context, android.content.IntentFilter filter) {
        context.registerReceiver(this, filter);
        registered = true;
    }

    public void unregister(Context context) {
        if (registered) {
            context.unregisterReceiver(this);
            registered = false;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Purchase updates come from the Play Store only; there is none here.
    }
}
