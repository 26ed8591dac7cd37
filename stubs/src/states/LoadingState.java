// stand-in for an unidentified library internal an R8-merged branch calls (androidx/lifecycle/h_2); only called members
package states;

/** The "still loading" value of a LoadingController state (h_2 kind 22 cancels only then). */
public class LoadingState {
}
