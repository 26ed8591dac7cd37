// stand-in for an unidentified library internal that an R8-merged branch calls (app/dispatch5/TaggedHandler.buildResult; Z read by app/evaluation/DispatchTask, app/popup/compose/PopupShowAction); only the called members
package g7;

/** A holder built from a source message (W) with three repeated slots (X, Y, Z). */
public class q_2 {
    public Object W;
    public Object X;
    public Object Y;
    public Object Z;
}
