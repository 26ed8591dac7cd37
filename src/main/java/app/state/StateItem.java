/*
 * A type with no members, returned by StateHolder.get for an index.
 */
package app.state;

public interface StateItem {
}
