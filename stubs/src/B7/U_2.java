// stand-in for Firebase Sessions' coroutine (served, but it runs only in a FirebaseApp made from the project's google-services values, which the tree does not hold (see the README), R8-named) that app/binding/BoundServiceConnection
// kind 2 launches when the session service connects: sends the messages drained from the client's queue
package B7;

import android.os.Message;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.dispatch6.g_2;

public final class U_2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final g_2 client;
    public final List messages;

    public U_2(g_2 client, List messages, Continuation completion) {
        super(2, completion);
        this.client = client;
        this.messages = messages;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new U_2(client, messages, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((U_2) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // in queue order; a message the service can't take goes back to the queue
        for (Object message : messages) {
            client.sendOrQueue((Message) message);
        }
        return Unit.INSTANCE;
    }
}
