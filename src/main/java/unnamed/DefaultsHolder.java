/*
 * Shared ConfigWrapper built once from ConfigPreset.DEFAULT when the class initialises.
 */
package unnamed;

public abstract class DefaultsHolder {
    public static final ConfigWrapper defaults = new ConfigWrapper(ConfigPreset.DEFAULT);
}
