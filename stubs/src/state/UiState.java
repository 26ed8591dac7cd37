// Stand-in for a library internal that a branch of the R8-merged app/dispatch6/ConnectionState uses (kind 20; the Compose state class is unidentified).
package state;

/** A UI state value held in snapshot state. */
public class UiState {
}
