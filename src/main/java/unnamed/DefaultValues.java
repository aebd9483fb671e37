/*
 * Singleton that creates a shared default padding and one OptionsHolder once, when the class is
 * first loaded.
 */
package unnamed;

public final class DefaultValues {

    public static final ViewPort defaultPadding;

    public static final DefaultValues INSTANCE = new DefaultValues();

    public static final OptionsHolder options;

    static {
        defaultPadding = ComposeHelper.createDefaultPadding(0.0f, 0.0f, null, 7);
        options = new OptionsHolder();
    }
}
