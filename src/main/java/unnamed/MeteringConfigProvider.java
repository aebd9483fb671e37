/*
 * Builds a single ConfigMap in the constructor and returns that same map from every getConfig
 * call. getMeteringMode always reports METERING_REPEATING.
 */
package unnamed;

import java.util.UUID;

public final class MeteringConfigProvider
implements MeteringProvider {
    public final ConfigMap config;

    public MeteringConfigProvider() {
        ConfigMap configMap = ConfigMap.create();
        ValueProvider valueProvider = new ValueProvider();
        configMap.insertOption(MeteringProvider.DEFAULT_KEY, valueProvider);
        configMap.insertOption(ImageInputConfig.INPUT_FORMAT, 34);
        configMap.insertOption(ConfigKeys.CLASS_KEY, ResourceTintHelper.class);
        // The random UUID suffix gives each provider instance a different ID, even though the
        // class part is the same.
        String string2 = ResourceTintHelper.class.getCanonicalName() + "-" + UUID.randomUUID();
        configMap.insertOption(ConfigKeys.ID_KEY, string2);
        this.config = configMap;
    }

    @Override
    public final ConfigSource getConfig() {
        return this.config;
    }

    @Override
    public final MeteringMode getMeteringMode() {
        return MeteringMode.METERING_REPEATING;
    }
}
