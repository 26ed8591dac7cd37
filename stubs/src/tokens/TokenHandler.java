// stand-in for an unidentified library internal an R8-merged branch calls (androidx/lifecycle/h_2); only called members
package tokens;

import guides.Token;

/** Takes a received token; the int is the reason code the receiver passes. */
public interface TokenHandler {
    void handleToken(Token token, int reason);
}
