// stand-in for an unidentified library internal that an R8-merged branch calls (app/dispatch5/TaggedHandler kind 27 and buildResult); only the called members
package Za;

/** A message type; Y is its shared default instance. */
public class h1_2 {
    public static final h1_2 Y = new h1_2();
}
