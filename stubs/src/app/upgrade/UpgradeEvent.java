// stand-in for an unidentified library internal that the R8-merged branch then of app/listeners/ResultCallbackAdapter calls; only the called members
package app.upgrade;

/** The outcome a Transform receives (not read by the branch). */
public class UpgradeEvent {
}
