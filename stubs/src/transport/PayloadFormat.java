// stand-in for Firebase Sessions' event transport (Google datatransport, not served by Maven Central) as app/versions/BindingAction.reportSession calls it; only called members
package transport;

/** The encoding of the events a transport sends ("json"). */
public final class PayloadFormat {
    public final String name;

    public PayloadFormat(String name) {
        this.name = name;
    }
}
