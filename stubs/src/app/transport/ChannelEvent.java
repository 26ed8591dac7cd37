// Stand-in for a library internal that a branch of the R8-merged app/dispatch4/Dispatcher uses (the gRPC Status of a transport shutdown). Only members used.
package app.transport;

/** Why a transport shut down. */
public class ChannelEvent {
}
