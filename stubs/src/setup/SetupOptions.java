// stand-in for an unidentified library internal whose options the R8-merged app/state/CallbackAdapter (kind 14) takes in a constructor; only the type
package setup;

/** Options of a setup step. */
public final class SetupOptions {
}
