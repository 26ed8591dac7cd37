/*
 * Composes a top app bar: the title via SimpleTextContent kind 0, a navigation icon button via
 * ScreenContent kind 0 that appears only when onClick is non-null, and actions via AddUserTarget
 * wrapping content. Bar colors come from a color resource and Colors.contentColor, each falling
 * back to theme defaults that are built once and cached on the Theme.
 */
package app.ui;

import app.geometry.Colors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import layout.AddUserTarget;

import material.BarColors;
import material.Theme;
import material.ThemeLocal;
import material.TopBarDefaults;

import runtime.ComposerImpl;

import tokens.Palette;

import vector.ImageSource;

public final class TitledScreenContent extends Lambda implements Function2 {
    public final String title;
    public final Function0 onClick;
    public final ImageSource modifier;
    public final long color;
    public final Function2 content;

    public TitledScreenContent(String str, Function0 function0, ImageSource imageSource, long j, Function2 function2) {
        super(2);
        this.title = str;
        this.onClick = function0;
        this.modifier = imageSource;
        this.color = j;
        this.content = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl composer = (ComposerImpl) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.A()) {
            composer.P();
        } else {
            float barHeight = TopBarDefaults.height;
            long jR0 = resources.ColorRes.colorResource(2131100500, composer);
            long j = Colors.contentColor;
            Theme themeOrientation = (Theme) composer.l(ThemeLocal.local);
            BarColors colorScheme = themeOrientation.cachedColors;
            // Built on first use from the theme's palette entries and stored in
            // themeOrientation.cachedColors, so later calls reuse the same BarColors.
            if (colorScheme == null) {
                float f = Palette.height;
                long jC = ThemeLocal.color(themeOrientation, 35);
                long jC2 = ThemeLocal.color(themeOrientation, Palette.scrolledContainer);
                long jC3 = ThemeLocal.color(themeOrientation, Palette.navigationIcon);
                long jC4 = ThemeLocal.color(themeOrientation, Palette.title);
                long jC5 = ThemeLocal.color(themeOrientation, Palette.actionIcon);
                colorScheme = new BarColors(jC, jC2, jC3, jC4, jC5);
                themeOrientation.cachedColors = colorScheme;
            }
            // 16 is the packed value of an unspecified color
            if (jR0 == 16) {
                jR0 = colorScheme.container;
            }
            // The single contentColor feeds the scrolled container, navigation icon, title and
            // action icon colors; only when it is unspecified does each take its own scheme value.
            long j2 = j != 16 ? j : colorScheme.scrolledContainer;
            long j3 = j != 16 ? j : colorScheme.navigationIcon;
            // The BarColors arguments are, in order, container, scrolledContainer, navigationIcon,
            // title and actionIcon, matching the scheme fields used as fallbacks.
            material.TopBars.topBar(composelambda.ComposableLambdas.remember(-1475497828, new SimpleTextContent(this.title, 0), composer), null, composelambda.ComposableLambdas.remember(-49101990, new ScreenContent(this.onClick, this.modifier, this.color), composer), composelambda.ComposableLambdas.remember(1120426001, new AddUserTarget(this.content, 1), composer), 0.0f, null, new BarColors(jR0, j2, j3, j != 16 ? j : colorScheme.title, j != 16 ? j : colorScheme.actionIcon), composer, 3462);
        }
        return Unit.INSTANCE;
    }
}
