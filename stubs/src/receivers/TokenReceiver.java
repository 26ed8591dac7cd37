// stand-in for an unidentified library internal an R8-merged branch calls (androidx/lifecycle/h_2); only called members
package receivers;

/** Receives a token and passes it to its helper, a tokens.TokenHandler (h_2 kind 25). */
public class TokenReceiver {
    public Object helper;
}
