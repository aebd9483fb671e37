/*
 * Shared font family singletons: a default family, plus sans-serif, serif and monospace built from
 * a generic name and a label.
 */
package unnamed;

public abstract class FontFamilies {
    public static final DefaultFontFamily defaultFamily = new DefaultFontFamily();

    public static final FontFamily sansSerif = new FontFamily("sans-serif", "FontFamily.SansSerif");

    public static final FontFamily serif = new FontFamily("serif", "FontFamily.Serif");

    public static final FontFamily monospace = new FontFamily("monospace", "FontFamily.Monospace");
}
