// stand-in for an unidentified library internal an R8-merged branch calls (androidx/lifecycle/h_2); only called members
package guides;

/** The token a TokenReceiver hands on to its handler (h_2 kind 25). */
public class Token {
}
