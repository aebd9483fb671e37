/*
 * Builds one shared ConfigHolder when the class loads. It inserts five options into the config of
 * a new UseCaseConfigBuilder and wraps a snapshot of that config.
 */
package unnamed;

public final class DefaultSettingsHolder {

    public static final ConfigHolder DEFAULT_CONFIG;

    // Default option values collected into a read-only configuration
    static {
        ComposeUtils2 ratioStrategy = ComposeUtils2.RATIO_STRATEGY;
        // The same boxed zero is used for both the target aspect ratio and the output format.
        Integer zero = 0;
        SizeStrategy sizeStrategy = SizeStrategy.DEFAULT;
        SizeSelector sizeSelector = new SizeSelector(ratioStrategy, sizeStrategy);
        UseCaseConfigBuilder builder = new UseCaseConfigBuilder((byte) 4);
        ConfigOption priorityOption = UseCaseOptions.SURFACE_PRIORITY;
        Integer priority = 4;
        ConfigDelegate config = builder.config;
        config.insertOption(priorityOption, priority);
        config.insertOption(OutputOptions.TARGET_ASPECT_RATIO, zero);
        config.insertOption(OutputOptions.SIZE_SELECTOR, sizeSelector);
        config.insertOption(ConfigHolder.OUTPUT_FORMAT, zero);
        config.insertOption(InputOptions.DYNAMIC_RANGE, ArrayOps.DEFAULT);
        // The snapshot is taken only after all five insertions, so every option is present in
        // DEFAULT_CONFIG.
        DEFAULT_CONFIG = new ConfigHolder(ConfigSnapshots.of(config));
    }
}
