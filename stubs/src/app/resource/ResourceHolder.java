// Stand-in for a library internal that a branch of the R8-merged app/dispatch5/MultiRoleHandler uses (kind 21's held handle; the Compose class is unidentified). Only members used.
package app.resource;

/** A handle kept in a state value. */
public class ResourceHolder {
}
