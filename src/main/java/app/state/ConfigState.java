/*
 * Plain mutable pair of an enabled flag and a count, with no behavior.
 */
package app.state;

public final class ConfigState {
    public boolean enabled;
    public int count;
}
