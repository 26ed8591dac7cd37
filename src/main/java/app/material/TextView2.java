package app.material;

/** The material3 Text under the name the compiled Compose Java of app/inventory/labels calls it by (compose.bridge.TextView2). */
public final class TextView2 extends compose.bridge.TextView2 {
    private TextView2() {
    }
}
