package stocktake.ui;

/**
 * Stable composable wrappers, one per list item; each key must stay unique and fixed.
 */
public abstract class StocktakeComposables {
    public static final D0.c_2 headerLambda = new D0.c_2(
        1053459042, StocktakeItemContent.ITEM_HEADER, false);
    public static final D0.c_2 addLambda = new D0.c_2(
        1493250622, StocktakeItemContent.ITEM_ADD, false);
    public static final D0.c_2 helpLambda = new D0.c_2(
        -99112615, StocktakeItemContent.ITEM_HELP, false);
    public static final D0.c_2 footerLambda = new D0.c_2(
        601986860, StocktakeItemContent.ITEM_FOOTER, false);
    public static final D0.c_2 actionLambda = new D0.c_2(
        -706246412, StocktakeItemContent.ITEM_ACTION, false);
    public static final D0.c_2 labelLambda = new D0.c_2(
        -1140210093, StocktakeItemContent.ITEM_LABEL, false);
}
