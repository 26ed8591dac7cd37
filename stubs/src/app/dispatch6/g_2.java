// stand-in for Firebase Sessions' SessionLifecycleClient (served, but it runs only in a FirebaseApp made from the project's google-services values, which the tree does not hold (see the README)) as R8 named it and as
// app/binding/BoundServiceConnection kind 2 (its service connection) uses it: W = coroutine context the queued
// messages are sent on, X = messenger of the bound session service (null while unbound), Y = messages queued meanwhile
package app.dispatch6;

import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.util.concurrent.LinkedBlockingDeque;

import kotlin.coroutines.CoroutineContext;

public final class g_2 {
    public final CoroutineContext W;
    public Messenger X;
    public final LinkedBlockingDeque<Message> Y = new LinkedBlockingDeque<>(20);

    public g_2(CoroutineContext backgroundContext) {
        this.W = backgroundContext;
    }

    /** Sends the message to the bound service, or queues it while none is bound (the oldest is dropped when full). */
    public void sendOrQueue(Message message) {
        Messenger messenger = X;
        if (messenger != null) {
            try {
                messenger.send(message);
                return;
            } catch (RemoteException e) {
                // the service went away: keep the message for the next connection
            }
        }
        if (!Y.offer(message)) {
            Y.pollFirst();
            Y.offer(message);
        }
    }
}
