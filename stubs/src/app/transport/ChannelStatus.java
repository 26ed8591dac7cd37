// Bridge to io.grpc.Status (final, so wrapped): name kept because the first-commit importer app/dispatch4/Dispatcher (forwardStatus, an R8-merged gRPC listener) names it; R8 passes the status by its code value.
package app.transport;

import io.grpc.Status;

/** A call status: the real Status of the given code value. */
public class ChannelStatus {
    public final int code;
    public final Status status;

    public ChannelStatus(int code) {
        this.code = code;
        this.status = Status.fromCodeValue(code);
    }
}
