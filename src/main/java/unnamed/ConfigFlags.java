/*
 * Immutable value holding a ConfigType together with enabled and visible flags, fixed at
 * construction.
 */
package unnamed;

public final class ConfigFlags {
  public final ConfigType config;
  public final boolean enabled;
  public final boolean visible;

  public ConfigFlags(ConfigType config, boolean enabled, boolean visible) {
    this.config = config;
    this.enabled = enabled;
    this.visible = visible;
  }
}
