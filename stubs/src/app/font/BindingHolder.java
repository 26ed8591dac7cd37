// Stand-in for a library internal that a branch of the R8-merged app/dispatch6/ConnectionState uses (kind 27; the library is unidentified).
package app.font;

/** A holder the kind-27 role keeps. */
public class BindingHolder {
}
