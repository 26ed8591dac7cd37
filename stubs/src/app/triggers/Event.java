// stand-in for a Firebase In-App Messaging internal (a campaign trigger; firebase-inappmessaging, not served by Maven Central) that the R8-merged app/callback/LoadReceivingDetailsCoroutine calls; only used members
package app.triggers;

/** A campaign's trigger condition: a fixed trigger or a named analytics event. */
public interface Event {
    Object getTrigger();

    Named getEvent();

    /** The analytics event a condition waits for. */
    interface Named {
        String getName();
    }
}
