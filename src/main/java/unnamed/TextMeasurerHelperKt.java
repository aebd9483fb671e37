package unnamed;

/**
 * Copy of compose-ui-text TextMeasurerHelperKt.rememberTextMeasurer (a TextMeasurer remembered for the font resolver, density and layout direction), moved unchanged out of UiHelpers3, whose app code calls none of it.
 * The real library is used; this file stays out of the build.
 */
public final class TextMeasurerHelperKt {
    public static final ImageRequestLoader rememberImageRequestLoader(Composer composer) {
        FontFamily.Resolver density2 = (FontFamily.Resolver) composer.consume(CompositionLocalKeys.localDensity2);
        Density density = (Density) composer.consume(CompositionLocalKeys.localDensity);
        LayoutDirection layoutDirection = (LayoutDirection) composer.consume(CompositionLocalKeys.localLayoutDirection);
        boolean invalid = composer.changed(density2) | composer.changed(density) | composer.changed(layoutDirection)
                | composer.changed(8);
        Object loader = composer.rememberedValue();
        if (invalid || loader == EmptyComposerState.EMPTY) {
            loader = new ImageRequestLoader(density2, density, layoutDirection);
            composer.updateRememberedValue(loader);
        }
        return (ImageRequestLoader) loader;
    }
}
