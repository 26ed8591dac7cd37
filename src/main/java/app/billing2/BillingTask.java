package app.billing2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.billingclient.api.BillingClientImpl;

/**
 * The billing client's connection to the Play Store billing service, as BillingViewModel binds it.
 * Once bound the client is connected (state 2) and the listener hears OK; a lost service sets it
 * back to disconnected (state 0). With no Play Store on the device the bind never happens.
 */
public final class BillingTask implements ServiceConnection {
    public final Object lock = new Object();
    public final BillingClientImpl client;
    public BillingClientStateListener listener;
    public boolean disconnected;

    public BillingTask(BillingClientImpl client, BillingClientStateListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        BillingClientStateListener target;
        synchronized (lock) {
            if (disconnected) {
                return;
            }
            client.service = service;
            client.state = 2;
            target = listener;
        }
        if (target != null) {
            client.getUiHandler().post(() -> target.onBillingSetupFinished(BillingResults.ok));
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        synchronized (lock) {
            client.service = null;
            client.state = 0;
        }
    }
}
