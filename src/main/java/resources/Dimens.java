package resources;

/** dimensionResource / TextUnit helpers under the name the compiled Compose Java of app/inventory/labels calls them by (compose.bridge.Dimens). */
public final class Dimens extends compose.bridge.Dimens {
    private Dimens() {
    }
}
