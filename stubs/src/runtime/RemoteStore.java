// stand-in for Firebase Sessions' event transport (Google datatransport, not served by Maven Central) as app/versions/BindingAction.reportSession calls it; only called members
package runtime;

import transport.PayloadFormat;
import transport.PayloadTransport;

/** The transport factory: a transport for a name, an encoding and a payload transformer. */
public interface RemoteStore {
    PayloadTransport getTransport(String name, PayloadFormat format, Object transformer);
}
