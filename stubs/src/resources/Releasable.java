// stand-in for an unidentified library internal an R8-merged branch calls (androidx/lifecycle/h_2); only called members
package resources;

/** Something held while a task runs and released after it, even when the task throws (h_2 kind 9). */
public interface Releasable {
    void release();
}
