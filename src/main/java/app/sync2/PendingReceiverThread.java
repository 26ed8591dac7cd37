/*
 * Runs the service work for an asynchronously handled broadcast on its own thread. It disconnects
 * the Sp1Service when BillingStrings.isActive reports its state active, or stops listening when
 * the state is 4, then finishes the pending result.
 */
package app.sync2;

import common.BillingStrings;

import android.content.BroadcastReceiver;

import bluetooth.receiver.MultiActionReceiver;

import com.norvirix.twics.inventorymanager.service.Sp1Service;

public final class PendingReceiverThread extends Thread {
    public final MultiActionReceiver owner;
    public final BroadcastReceiver.PendingResult pendingResult;

    public PendingReceiverThread(MultiActionReceiver consumer, BroadcastReceiver.PendingResult pendingBox) {
        super();
        owner = consumer;
        pendingResult = pendingBox;
    }

    @Override
    public final void run() {
        Sp1Service service = (Sp1Service)owner.getTarget();

        if (BillingStrings.isActive(service.state)) {
            service.disconnect();
        } else if (service.state == 4) {
            service.stopListening();
        }

        // finish runs after either branch and also when neither applies, so the broadcast that
        // handed over this PendingResult is completed once the service work is done.
        pendingResult.finish();
    }
}
