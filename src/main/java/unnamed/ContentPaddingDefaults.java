/*
 * Holds shared padding and height constants for content, and builds colour styles from the current
 * content colours.
 */
package unnamed;

public abstract class ContentPaddingDefaults {
    public static final Padding wideInsets;
    public static final Padding narrowInsets;
    public static final float largeHeight;
    public static final float smallHeight;

    /**
     * Lazily builds the default style once per `ContentColor` object and caches it there; later
     * calls return the cached instance. The disabled content colour uses alpha 0.38.
     */
    public static ContentStyle defaultTextStyle(ContentColor contentColor) {
        if (contentColor.defaultContentStyle == null) {
            long l = Color2.defaultColor;
            contentColor.defaultContentStyle = new ContentStyle(l, LocalContentColor.colorOf(contentColor, 26), l, Color2.withAlpha(0.38f, LocalContentColor.colorOf(contentColor, 18)));
        }
        return contentColor.defaultContentStyle;
    }

    /**
     * A colour value of 16 counts as "not given" and falls back to the default style's matching
     * colour. For example, with `l` equal to 16 the content colour comes from the default style.
     * The container and both disabled colours depend only on `travelerColor`.
     */
    public static ContentStyle mergeTextStyle(long l, Composer composer) {
        long l2 = Color2.travelerColor;
        ContentStyle defaultTextStyle = defaultTextStyle((ContentColor) composer.consume(LocalContentColor.key));
        return new ContentStyle(l2 != 16 ? l2 : defaultTextStyle.containerColor, l != 16 ? l : defaultTextStyle.contentColor, l2 != 16 ? l2 : defaultTextStyle.disabledContainerColor, l2 == 16 ? defaultTextStyle.disabledContentColor : l2);
    }

    static {
        // The constants are assigned once, when the class is first initialised; any failing check
        // throws from there.
        wideInsets = new Padding(24.0f, 8.0f, 24.0f, 8.0f);
        // every padding side has to be non-negative
        if (!(16.0f >= 0.0f)) {
            Preconditions.throwIllegalArgument("Start padding must be non-negative");
        }
        if (!(8.0f >= 0.0f)) {
            Preconditions.throwIllegalArgument("Top padding must be non-negative");
        }
        if (!(24.0f >= 0.0f)) {
            Preconditions.throwIllegalArgument("End padding must be non-negative");
        }
        if (!(8.0f >= 0.0f)) {
            Preconditions.throwIllegalArgument("Bottom padding must be non-negative");
        }
        narrowInsets = new Padding(12.0f, 8.0f, 12.0f, 8.0f);
        if (!(12.0f >= 0.0f)) {
            Preconditions.throwIllegalArgument("Start padding must be non-negative");
        }
        if (!(8.0f >= 0.0f)) {
            Preconditions.throwIllegalArgument("Top padding must be non-negative");
        }
        if (!(16.0f >= 0.0f)) {
            Preconditions.throwIllegalArgument("End padding must be non-negative");
        }
        if (!(8.0f >= 0.0f)) {
            Preconditions.throwIllegalArgument("Bottom padding must be non-negative");
        }
        largeHeight = 58.0f;
        smallHeight = 40.0f;
    }
}
