// Stand-in for a library internal that a branch of the R8-merged app/dispatch6/SharedPrefs uses (an unidentified message (toast) library: the host that shows messages; obfuscated name). Only members used.
package Qd;

/** Shows messages and clears those it showed. */
public interface b_2 {
    void j(c_2 message);

    void clear();
}
