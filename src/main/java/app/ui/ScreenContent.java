/*
 * Compose content lambda with three modes chosen by kind; content and contentFunction are read as
 * different types per mode. Kind 0 draws an icon button around a BoxContent icon. Kind 1 provides
 * the theme's title text style with color around a ContentLambda. Any other kind provides a given
 * TextStyle and color around a Function2.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import layout.BoxData;

import material.TextStyleKeys;
import material.TextStyleProvider;

import runtime.ComposerImpl;

import text.TextStyle;

import vector.ImageSource;

public final class ScreenContent extends Lambda implements Function2 {

    public final int kind;
    public final Object content;
    public final Object contentFunction;
    public final long color;

    /**
     * For kinds 1 and up; kind 0 must come from the other constructor because invoke casts
     * contentFunction to ImageSource.
     */
    public ScreenContent(long j, Object obj, Function2 function2, int i) {
        super(2);
        this.kind = i;
        this.color = j;
        this.content = obj;
        this.contentFunction = function2;
    }

    public ScreenContent(Function0 function0, ImageSource imageSource, long j) {
        super(2);
        this.kind = 0;
        this.content = function0;
        this.contentFunction = imageSource;
        this.color = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ComposerImpl composer = (ComposerImpl) obj;
                // Same flag check as BoxContent: mask 11 for kind 0, mask 3 for the others.
                if ((((Number) obj2).intValue() & 11) == 2 && composer.A()) {
                    composer.P();
                } else {
                    Function0 function0 = (Function0) this.content;
                    // A null click handler draws nothing and leaves the slot empty; for example,
                    // TitledScreenContent with a null onClick gets no navigation button.
                    if (function0 != null) {
                        ImageSource imageSource = (ImageSource) this.contentFunction;
                        long j = this.color;
                        material.IconButtons.iconButton(function0, null, false, null, null, composelambda.ComposableLambdas.remember(1190862474, new BoxContent(imageSource, j), composer), composer, 196608);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                ComposerImpl composer2 = (ComposerImpl) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.A()) {
                    composer2.P();
                } else {
                    // titleStyle comes from the provider held under TextStyleKeys.local in the
                    // composition.
                    TextStyle textStyleM = ((TextStyleProvider) composer2.l(TextStyleKeys.local)).titleStyle;
                    materialtext.ContentHost.provide(this.color, textStyleM, composelambda.ComposableLambdas.remember(1327513942, new lambdas.ContentLambda(7, (BoxData) this.content, (composelambda.ComposableFunction) this.contentFunction), composer2), composer2, 384);
                }
                return Unit.INSTANCE;
            default:
                ComposerImpl composer3 = (ComposerImpl) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.A()) {
                    composer3.P();
                } else {
                    materialtext.StyledContent.provide(this.color, (TextStyle) this.content, (Function2) this.contentFunction, composer3, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
