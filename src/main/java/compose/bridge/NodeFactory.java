package compose.bridge;

import kotlin.jvm.functions.Function0;

/* Java-callable bridge (helper "compose"): a name the compiled Compose Java of app/inventory/labels uses, mapped to the real Compose API. */
public final class NodeFactory implements Function0 {
    /** ComposeUiNode.Constructor (a new LayoutNode). */
    public final Function0 constructor;

    public NodeFactory(Function0 constructor) {
        this.constructor = constructor;
    }

    @Override
    public Object invoke() {
        return constructor.invoke();
    }
}
