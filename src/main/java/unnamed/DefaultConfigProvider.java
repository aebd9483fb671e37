/*
 * Supplies the shared Defaults.config as its configuration and holds a Lock over a new object.
 */
package unnamed;

public final class DefaultConfigProvider implements CameraConfig {
   public final Lock lock = new Lock(new Object());

   @Override
   public final Config getConfig() {
      return Defaults.config;
   }
}
