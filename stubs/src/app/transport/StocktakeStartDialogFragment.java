// Stand-in for a library internal that a branch of the R8-merged app/dispatch4/Dispatcher uses (gRPC Metadata (the headers of a call)). Only members used.
package app.transport;

/** Call headers. */
public class StocktakeStartDialogFragment {
}
