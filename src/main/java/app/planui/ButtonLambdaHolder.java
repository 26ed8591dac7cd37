/*
 * Keeps one static composable block built around SafeButtonLambda's shared instance.
 */
package app.planui;

import lambdas.ComposableBlock;

public abstract class ButtonLambdaHolder {
    public static final ComposableBlock composable = new ComposableBlock(-828320683, SafeButtonLambda.instance, false);
}
