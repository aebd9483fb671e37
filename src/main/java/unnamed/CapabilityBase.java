/*
 * Base class whose defaults report no capability: not enabled, and no given capability list is
 * supported.
 */
package unnamed;

public abstract class CapabilityBase {
   public boolean isEnabled() {
      return false;
   }

   public boolean supports(int[] caps) {
      return false;
   }
}
