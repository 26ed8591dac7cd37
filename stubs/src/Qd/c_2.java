// Stand-in for a library internal that a branch of the R8-merged app/dispatch6/SharedPrefs uses (an unidentified message (toast) library: the message shown; obfuscated name). Only members used.
package Qd;

/** A message to show: b its text. */
public class c_2 {
    public final CharSequence b;

    public c_2(CharSequence text) {
        this.b = text;
    }
}
