package host;

/**
 * What a request callback needs of the screen that sent the request: the owner (the fragment),
 * the view it was sent from (its context shows the error toast), a flag and the kind of request
 * (21 = the plan subscription of LorreLixFragment.subscribePlan). inventory.sync.ResponseErrorHandler
 * reads owner and view.
 */
public final class InputHost {
    public final Object owner;
    public final Object view;
    public final boolean flag;
    public final int kind;

    public InputHost(Object owner, Object view, boolean flag, int kind) {
        this.owner = owner;
        this.view = view;
        this.flag = flag;
        this.kind = kind;
    }
}
