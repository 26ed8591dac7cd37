package app.material;

/** Spacing constants the compiled Compose Java of app/inventory/labels reads: margin = material3's menu vertical margin (48 dp). */
public final class Spacing {
    private Spacing() {
    }

    public static final float margin = 48.0F;
}
