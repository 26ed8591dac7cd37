// Stand-in for a library internal that a branch of the R8-merged app/dispatch4/Dispatcher uses (an unidentified library callback imported by the merged class). Only members used.
package app.packing;

/** Holds a list callback. */
public interface PackedListCallbackHolder {
}
