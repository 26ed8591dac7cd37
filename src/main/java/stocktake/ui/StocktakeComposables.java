/*
 * Holds six static composable lambdas, each built once at class load by
 * ComposeBridge.lambdaInstance from a fixed key, one StocktakeItemContent singleton and false.
 * They map one to one onto the header, add, help, footer, action and label item bodies. Being
 * static final, every use shares the same instance.
 */
package stocktake.ui;

public abstract class StocktakeComposables {
    public static final androidx.compose.runtime.internal.ComposableLambda headerLambda = ComposeBridge.lambdaInstance(
        1053459042, StocktakeItemContent.ITEM_HEADER, false);
    public static final androidx.compose.runtime.internal.ComposableLambda addLambda = ComposeBridge.lambdaInstance(
        1493250622, StocktakeItemContent.ITEM_ADD, false);
    public static final androidx.compose.runtime.internal.ComposableLambda helpLambda = ComposeBridge.lambdaInstance(
        -99112615, StocktakeItemContent.ITEM_HELP, false);
    public static final androidx.compose.runtime.internal.ComposableLambda footerLambda = ComposeBridge.lambdaInstance(
        601986860, StocktakeItemContent.ITEM_FOOTER, false);
    public static final androidx.compose.runtime.internal.ComposableLambda actionLambda = ComposeBridge.lambdaInstance(
        -706246412, StocktakeItemContent.ITEM_ACTION, false);
    public static final androidx.compose.runtime.internal.ComposableLambda labelLambda = ComposeBridge.lambdaInstance(
        -1140210093, StocktakeItemContent.ITEM_LABEL, false);
}
