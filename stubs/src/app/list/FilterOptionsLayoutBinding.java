// Stand-in for a library internal that a branch of the R8-merged app/dispatch4/Dispatcher uses (an unidentified library callback). Only members used.
package app.list;

/** A listener that can be released. */
public interface FilterOptionsLayoutBinding {
    void release();
}
