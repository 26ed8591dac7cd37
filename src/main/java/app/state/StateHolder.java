/*
 * Gives the StateItem at an int index; no range is declared.
 */
package app.state;

public interface StateHolder {
    StateItem get(int index);
}
