// Stand-in for a Firebase In-App Messaging internal (firebase-inappmessaging is not on Maven Central; U6 is the R8
// package of its classes in this tree: the fiam analytics-connector listener U6.b_2 and DisplayCallbacks U6.o_2
// that app/dispatch2/SwitchDispatcher and app/dispatch5/TaggedHandler name). Which class it is is not known; it holds
// the two flags app/runnables/DispatchRunnable kind 28 combines (X stays set only while Y is clear). Only those members.
package U6;

public final class p_2 {
    public boolean X;
    public boolean Y;
}
