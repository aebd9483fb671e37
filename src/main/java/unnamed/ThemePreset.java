package unnamed;

/**
 * One of the reader's accent presets ({@link ReaderThemes#themes}): its id, its display name and
 * its accent colour (packed) for the light and the dark theme.
 */
public final class ThemePreset {
    public final String id;
    public final String name;
    public final long lightColor;
    public final long darkColor;

    public ThemePreset(String id, String name, long lightColor, long darkColor) {
        this.id = id;
        this.name = name;
        this.lightColor = lightColor;
        this.darkColor = darkColor;
    }
}
