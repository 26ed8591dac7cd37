// stand-in for a CameraX camera2 quirk internal (CameraX is served, but no camera device is here: see the README) that the R8-merged app/state/CallbackAdapter (kind 1) reads; only used members
package devicequirks;

/** Devices whose camera callbacks must run on a wrapped executor. */
public final class ExecutorQuirk {
}
