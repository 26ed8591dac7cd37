// Stand-in for a library internal that a branch of the R8-merged app/dispatch5/MultiRoleHandler uses (kind 21: a Compose state value with its policy; the class is unidentified). Only members used.
package app.state;

/** A value with the policy that decides when it changed. */
public class StateValue {
    public final Object policy;
    public Object value;

    public StateValue(Object policy, Object value) {
        this.policy = policy;
        this.value = value;
    }
}
