// stand-in for an unidentified library internal that the R8-merged branch then of app/listeners/ResultCallbackAdapter calls; only the called members
package app.upgrade;

/** The request the branch's next step is made for. */
public class UpgradeRequest {
}
