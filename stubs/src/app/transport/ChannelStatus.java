// Stand-in for a library internal that a branch of the R8-merged app/dispatch4/Dispatcher uses (gRPC Status). Only members used.
package app.transport;

/** A call status. */
public class ChannelStatus {
    public final int code;

    public ChannelStatus(int code) {
        this.code = code;
    }
}
