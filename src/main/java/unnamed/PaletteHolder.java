/*
 * Creates, once at class load, the two shared ActionHolder instances wrapping the light and dark
 * palette factories.
 */
package unnamed;

public abstract class PaletteHolder {
    public static final ActionHolder lightPalette;
    public static final ActionHolder darkPalette;

    static {
        lightPalette = new ActionHolder(LightPaletteFactory.INSTANCE);
        darkPalette = new ActionHolder(DarkPaletteFactory.INSTANCE);
    }
}
