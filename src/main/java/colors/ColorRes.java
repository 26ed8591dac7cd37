package colors;

/** colorResource under the name the compiled Compose Java of app/inventory/labels calls it by (compose.bridge.ColorRes). */
public final class ColorRes extends compose.bridge.ColorRes {
    private ColorRes() {
    }
}
