/*
 * Animates a color inside composition by keeping a remembered converter, rebuilt only when the
 * target color's color space changes, and handing it to the generic value animator.
 */
package unnamed;

public abstract class ColorAnimationKt {
    static {
        BookPagePolicy.initSpec(0.0F, 0.0F, null, 7);
    }

    public static final ReadableState animateColor(long targetValue,
                                                          ElementSpec animationSpec,
                                                          String label, Composer $composer, int $changed, int $default) {
        // Bit 4 of $default marks the label as omitted, so the fixed default label is used
        // instead.
        String resolvedLabel = ($default & 4) != 0 ? "ColorAnimation" : label;
        // The converter depends only on the color space, so a new color in the same space reuses
        // the remembered converter.
        boolean invalid$iv = $composer.changed(Color2.colorSpaceOf(targetValue));
        Object value$iv = $composer.rememberedValue();
        // EMPTY means nothing has been remembered yet, as on first composition.
        if (invalid$iv || value$iv == ComposerCompanion.EMPTY) {
            ColorSpaceRef colorSpace = Color2.colorSpaceOf(targetValue);
            ActionFunction toVector = ActionFunction.KIND_26;
            Predicate2 fromVector = new Predicate2(colorSpace, (byte) 7);
            VectorConverter defaultConverter = Converters.DEFAULT_CONVERTER;
            VectorConverter converter = new VectorConverter(toVector, fromVector);
            $composer.updateRememberedValue(converter);
            value$iv = converter;
        }
        VectorConverter converter = (VectorConverter) value$iv;

        return AnimateUtils.animateValue(new Color2(targetValue), converter,
                animationSpec, null, resolvedLabel, $composer, ($changed << 3) & 896 | ($changed << 6) & 57344, 8);
    }
}
