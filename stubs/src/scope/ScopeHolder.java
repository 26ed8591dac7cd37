// Stand-in for a library internal that a branch of the R8-merged app/dispatch6/ConnectionState uses (kind 20; the Compose scope class is unidentified).
package scope;

/** The coroutine scope holder of a Compose state. */
public class ScopeHolder {
}
